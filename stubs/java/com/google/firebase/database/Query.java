// Stand-in for the hosted Firebase Realtime Database client: listens to a path of the JSON tree that
// the system property firebase.data names (by default stubs/data/database.json). Each listener hears
// the tree as it is when it is added, on the main looper, as the hosted client delivers it.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Query {
    static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    /** Key order: keys that are 32-bit integers first, by value; then the others as strings. */
    private static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asInt(a), y = asInt(b);
        if (x != null && y != null && !x.equals(y)) {
            return x.compareTo(y);
        }
        if ((x == null) != (y == null)) {
            return x != null ? -1 : 1;
        }
        return a.compareTo(b);
    };

    final String path;
    private final List<Object> listeners = new ArrayList<>();

    Query(String path) {
        this.path = path;
    }

    public Query orderByKey() {
        return new Query(path);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        deliver(listener, () -> {
            String previous = null;
            for (Map.Entry<String, JsonNode> child : children().entrySet()) {
                listener.onChildAdded(new DataSnapshot(child.getKey(), child.getValue(),
                        new DatabaseReference(path + "/" + child.getKey())), previous);
                previous = child.getKey();
            }
        }, listener::onCancelled);
        return listener;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        deliver(listener, () -> {
            String key = path.substring(path.lastIndexOf('/') + 1);
            listener.onDataChange(new DataSnapshot(key, node(), new DatabaseReference(path)));
        }, listener::onCancelled);
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        listeners.remove(listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }

    private interface OnError {
        void onCancelled(DatabaseError error);
    }

    private void deliver(Object listener, Runnable load, OnError onError) {
        listeners.add(listener);
        // Each listener hears the tree only once; unlike the real client, later changes to the
        // file never reach it.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!listeners.contains(listener)) {
                return;
            }
            try {
                load.run();
            } catch (DatabaseException e) {
                onError.onCancelled(new DatabaseError(e.getMessage()));
            }
        });
    }

    /** The node at this path, or a missing node where the tree holds nothing. */
    JsonNode node() {
        String file = System.getProperty("firebase.data", "stubs/data/database.json");
        try {
            return MAPPER.readTree(new File(file)).at(path);
        } catch (IOException e) {
            throw new DatabaseException("Cannot read " + file + ": " + e.getMessage());
        }
    }

    private Map<String, JsonNode> children() {
        Map<String, JsonNode> children = new TreeMap<>(KEY_ORDER);
        JsonNode node = node();
        if (node.isObject()) {
            node.fields().forEachRemaining(field -> children.put(field.getKey(), field.getValue()));
        }
        return children;
    }

    private static Integer asInt(String key) {
        try {
            // Unlike the real client, which takes only plain decimal forms as integers, this also
            // counts "+7" and "007" as 7.
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
