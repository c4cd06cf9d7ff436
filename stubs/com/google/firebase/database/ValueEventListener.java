package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database SDK (not served here): see FirebaseDatabase.
 * Receives the data at a location, or the reason the read was refused.
 */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
