// Stand-in for the older hosted Firebase client: a path of the same JSON tree that the
// com.google.firebase.database stand-in serves, which it hands on to.
package com.firebase.client;

import android.content.Context;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;

import java.net.URI;

public class Firebase {
    private final String path;

    public Firebase(String url) {
        path = URI.create(url).getPath();
    }

    public static void setAndroidContext(Context context) {
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        FirebaseDatabase.getInstance().getReference().child(path).addValueEventListener(
                new com.google.firebase.database.ValueEventListener() {
                    @Override
                    public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                        listener.onDataChange(new DataSnapshot(snapshot));
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        listener.onCancelled(new FirebaseError(error.toException().getMessage()));
                    }
                });
        return listener;
    }
}
