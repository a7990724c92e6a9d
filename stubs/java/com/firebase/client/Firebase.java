// Stand-in for the older hosted Firebase client: a path of the same JSON tree that the
// com.google.firebase.database stand-in serves, which it hands on to.
package com.firebase.client;

import android.content.Context;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public class Firebase {
    private final DatabaseReference reference;
    private final Map<ValueEventListener, com.google.firebase.database.ValueEventListener> added = new HashMap<>();

    public Firebase(String url) {
        // Uses only the URL's path, not its host, unlike the real client, which connects to the
        // named database.
        reference = FirebaseDatabase.getInstance().getReference().child(URI.create(url).getPath());
    }

    /**
     * Empty; the real client stores the context.
     */
    public static void setAndroidContext(Context context) {
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        com.google.firebase.database.ValueEventListener wrapper = new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                listener.onDataChange(new DataSnapshot(snapshot));
            }

            @Override
            public void onCancelled(DatabaseError error) {
                listener.onCancelled(new FirebaseError(error.toException().getMessage()));
            }
        };
        added.put(listener, wrapper);
        reference.addValueEventListener(wrapper);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        reference.removeEventListener(added.remove(listener));
    }
}
