/* Stand-in for a Realtime Database reference: a path in the in-memory FirebaseDatabase tree. */
package com.google.firebase.database;

import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase db;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase db, List<String> path) {
        this.db = db;
        this.path = path;
    }

    /** A reference below this one; path may hold several slash-separated keys. */
    public DatabaseReference child(String path) {
        return new DatabaseReference(db, FirebaseDatabase.split(this.path, path));
    }

    /** The last key of the path, or null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public DatabaseReference getRef() {
        return this;
    }

    /** Stores value here, creating parents; a Map stores its entries as children; null removes. */
    public void setValue(Object value) {
        db.set(path, value);
    }

    /** Calls onDataChange now and after each change of the value here, on the main looper. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.watch(path, listener);
        return listener;
    }
}
