// Stand-in for the older hosted Firebase client: one node of the stand-in's JSON tree.
package com.firebase.client;

public class DataSnapshot {
    private final com.google.firebase.database.DataSnapshot snapshot;

    DataSnapshot(com.google.firebase.database.DataSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    public <T> T getValue(Class<T> valueType) {
        return snapshot.getValue(valueType);
    }
}
