package com.google.firebase.database;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Stand-in for the Firebase Realtime Database SDK (not served here): see FirebaseDatabase.
 * A location with an optional filter: children whose child (or key) equals a value, or the last n
 * children by key.
 */
public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    private String orderChild;
    private boolean orderKey;
    private Object equalValue;
    private int limitLast = -1;

    Query(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    private Query copy() {
        Query query = new Query(database, path);
        query.orderChild = orderChild;
        query.orderKey = orderKey;
        query.equalValue = equalValue;
        query.limitLast = limitLast;
        return query;
    }

    /** Children are always kept in key order, so this only makes equalTo compare keys. */
    public Query orderByKey() {
        Query query = copy();
        query.orderKey = true;
        return query;
    }

    public Query orderByChild(String child) {
        Query query = copy();
        query.orderChild = child;
        return query;
    }

    public Query equalTo(String value) {
        Query query = copy();
        query.equalValue = value;
        return query;
    }

    public Query limitToLast(int limit) {
        Query query = copy();
        query.limitLast = limit;
        return query;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener, false);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(listener);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(this, listener, true);
    }

    DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    /** A copy of what this query sees now. */
    Object view() {
        Object node = FirebaseDatabase.copy(database.read(path));
        if (!(node instanceof Map) || (equalValue == null && limitLast < 0)) {
            return node;
        }
        TreeMap<String, Object> children = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            Object child = entry.getValue();
            Object compared = orderKey ? entry.getKey()
                    : child instanceof Map ? ((Map<?, ?>) child).get(orderChild) : null;
            if (equalValue == null || Objects.equals(equalValue, compared)) {
                children.put((String) entry.getKey(), child);
            }
        }
        while (limitLast >= 0 && children.size() > limitLast) {
            children.pollFirstEntry();
        }
        return children;
    }
}
