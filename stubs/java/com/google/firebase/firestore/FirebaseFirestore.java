/*
 * Stand-in for the Firestore client: an in-memory store, one per process. Each collection path
 * ("a", "a/doc/b", ...) maps to its documents by id; a document is a copy of the map last set.
 */
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    synchronized void put(String collectionPath, String id, Map<String, Object> data) {
        collections.computeIfAbsent(collectionPath, k -> new TreeMap<>()).put(id, data);
    }

    synchronized List<DocumentSnapshot> documents(String collectionPath) {
        List<DocumentSnapshot> out = new ArrayList<>();
        TreeMap<String, Map<String, Object>> docs = collections.get(collectionPath);
        if (docs != null) {
            for (Map.Entry<String, Map<String, Object>> e : docs.entrySet()) {
                out.add(new DocumentSnapshot(e.getKey(), e.getValue()));
            }
        }
        return out;
    }
}
