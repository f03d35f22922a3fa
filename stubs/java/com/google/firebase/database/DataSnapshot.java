/* Stand-in for a Realtime Database snapshot: the value at one path when it was taken. */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {
    private final String key;
    private final Object node;

    DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node;
    }

    /** The children in key order; none for a leaf or an empty place. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> out = new ArrayList<>();
        if (node instanceof TreeMap) {
            for (Map.Entry<?, ?> e : ((TreeMap<?, ?>) node).entrySet()) {
                out.add(new DataSnapshot((String) e.getKey(), e.getValue()));
            }
        }
        return out;
    }

    public DataSnapshot child(String path) {
        List<String> keys = FirebaseDatabase.split(Collections.<String>emptyList(), path);
        String last = keys.isEmpty() ? key : keys.get(keys.size() - 1);
        return new DataSnapshot(last, FirebaseDatabase.at(node, keys));
    }

    /** null if nothing is here, the stored object for a leaf, a new Map for an inner node. */
    public Object getValue() {
        return value(node);
    }

    private static Object value(Object node) {
        if (!(node instanceof TreeMap)) {
            return node;
        }
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> e : ((TreeMap<?, ?>) node).entrySet()) {
            out.put((String) e.getKey(), value(e.getValue()));
        }
        return out;
    }
}
