// Stand-in for the hosted Firebase Realtime Database client: serves one JSON tree read from a file
// (the system property firebase.data, by default the sample stubs/data/database.json).
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** The tree is read from its file on each load; there is nothing more to keep. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
