// Stand-in for the hosted Firebase Realtime Database client: a path in the stand-in's JSON tree.
package com.google.firebase.database;

public class DatabaseReference extends Query {
    DatabaseReference(String path) {
        super(path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path + "/" + pathString.replaceAll("^/+|/+$", ""));
    }

    /**
     * A no-op here; the real client caches this path.
     */
    public void keepSynced(boolean keepSynced) {
    }
}
