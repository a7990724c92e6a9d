// Stand-in for the hosted Firebase Realtime Database client: a failure to read the tree.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
