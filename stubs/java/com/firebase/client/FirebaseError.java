// Stand-in for the older hosted Firebase client: why a listener was cancelled.
package com.firebase.client;

public class FirebaseError {
    private final String message;

    FirebaseError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
