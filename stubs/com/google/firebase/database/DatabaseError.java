package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database SDK (not served here): see FirebaseDatabase.
 * Why a read was refused.
 */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
