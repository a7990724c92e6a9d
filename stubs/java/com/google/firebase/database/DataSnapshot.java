// Stand-in for the hosted Firebase Realtime Database client: one node of the stand-in's JSON tree.
package com.google.firebase.database;

import com.fasterxml.jackson.databind.JsonNode;

public class DataSnapshot {
    private final String key;
    private final JsonNode value;
    private final DatabaseReference ref;

    DataSnapshot(String key, JsonNode value, DatabaseReference ref) {
        this.key = key;
        this.value = value;
        this.ref = ref;
    }

    public String getKey() {
        return key;
    }

    public DatabaseReference getRef() {
        return ref;
    }

    /** Maps the node by property name, ignoring unknown keys; null where the path holds nothing. */
    public <T> T getValue(Class<T> valueType) {
        if (value.isMissingNode() || value.isNull()) {
            return null;
        }
        return Query.MAPPER.convertValue(value, valueType);
    }
}
