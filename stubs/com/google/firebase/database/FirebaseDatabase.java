/*
 * Holds the whole tree in memory and loads it afresh for each instance, so nothing goes to or
 * comes from a server, and no rules or offline cache apply, unlike the real SDK.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Stand-in for the Firebase Realtime Database SDK (com.google.firebase:firebase-database is not
 * served here, and its server can't be had). A small working database in the app's process: a
 * tree whose children are ordered by key, starting from data.json beside this file. Listeners are
 * called on the main thread after the call that caused them returns, each with a copy of the data
 * taken then: a value listener when it is added and again whenever its data changes, a
 * single-value listener once.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final TreeMap<String, Object> root;
    private final List<Registration> registrations = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private long lastPush;

    private static class Registration {
        final Query query;
        final ValueEventListener listener;
        boolean pending;
        boolean removed;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    private FirebaseDatabase() {
        try (InputStream in = FirebaseDatabase.class.getResourceAsStream("data.json")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            root = fromJson(new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Can't read the database's starting data", e);
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    private static TreeMap<String, Object> fromJson(JSONObject json) throws JSONException {
        TreeMap<String, Object> node = new TreeMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            node.put(key, value instanceof JSONObject ? fromJson((JSONObject) value) : value);
        }
        return node;
    }

    static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        TreeMap<String, Object> copy = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            copy.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }

    /** Time-based, and one more than the last one when the clock hasn't moved on. */
    String nextPushKey() {
        // Real push keys are 20 characters, a timestamp plus random characters from a 64-symbol
        // alphabet; these are a dash and 19 decimal digits of microseconds, which also sort by
        // time within one instance.
        lastPush = Math.max(System.currentTimeMillis() * 1000, lastPush + 1);
        return String.format("-%019d", lastPush);
    }

    Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    /** Sets (or, for null, removes) the value at path, then tells each listener whose data changed. */
    @SuppressWarnings("unchecked")
    void write(List<String> path, Object value) {
        List<Object> before = new ArrayList<>();
        for (Registration registration : registrations) {
            before.add(registration.query.view());
        }
        if (path.isEmpty()) {
            root.clear();
        } else {
            List<Map<String, Object>> parents = new ArrayList<>();
            Map<String, Object> node = root;
            for (String key : path.subList(0, path.size() - 1)) {
                parents.add(node);
                Object child = node.get(key);
                if (!(child instanceof Map)) {
                    if (value == null) {
                        return;
                    }
                    child = new TreeMap<String, Object>();
                    node.put(key, child);
                }
                node = (Map<String, Object>) child;
            }
            String last = path.get(path.size() - 1);
            if (value == null) {
                node.remove(last);
                // A node left with no children is gone too.
                for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
                    parents.get(i).remove(path.get(i));
                    node = parents.get(i);
                }
            } else {
                // A map is copied deeply, but any other object, such as a model class, is stored
                // as it is and not turned into named fields as the real SDK does.
                node.put(last, copy(value));
            }
        }
        for (int i = 0; i < registrations.size(); i++) {
            if (!Objects.equals(before.get(i), registrations.get(i).query.view())) {
                deliver(registrations.get(i));
            }
        }
    }

    void listen(Query query, ValueEventListener listener, boolean once) {
        Registration registration = new Registration(query, listener);
        if (!once) {
            registrations.add(registration);
        }
        deliver(registration);
    }

    void unlisten(ValueEventListener listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration registration = it.next();
            if (registration.listener == listener) {
                registration.removed = true;
                it.remove();
            }
        }
    }

    private void deliver(final Registration registration) {
        if (registration.pending) {
            return;
        }
        registration.pending = true;
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                registration.pending = false;
                if (registration.removed) {
                    return;
                }
                registration.listener.onDataChange(
                        new DataSnapshot(registration.query.getRef(), registration.query.view()));
            }
        });
    }
}
