/*
 * Stand-in for the Realtime Database client: an in-memory tree, one per process. Inner nodes are
 * TreeMaps that are never changed once in the tree (a write copies the maps along its path), so a
 * snapshot can keep the node it was given. Value listeners are posted to the main looper.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private Object root;
    private final List<Watch> watches = new ArrayList<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, split(Collections.<String>emptyList(), path));
    }

    static List<String> split(List<String> base, String path) {
        List<String> out = new ArrayList<>(base);
        // Keys are not checked here, unlike the real client, which throws a DatabaseException for
        // a path holding '.', '#', '$', '[' or ']'.
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return Collections.unmodifiableList(out);
    }

    synchronized void set(List<String> path, Object value) {
        Object old = root;
        root = with(root, path, 0, toTree(value));
        for (Watch w : watches) {
            Object after = at(root, w.path);
            if (!Objects.equals(at(old, w.path), after)) {
                post(w, after);
            }
        }
    }

    synchronized void watch(List<String> path, ValueEventListener listener) {
        Watch w = new Watch(path, listener);
        watches.add(w);
        post(w, at(root, path));
    }

    private static void post(Watch w, Object node) {
        String key = w.path.isEmpty() ? null : w.path.get(w.path.size() - 1);
        DataSnapshot snap = new DataSnapshot(key, node);
        new Handler(Looper.getMainLooper()).post(() -> w.listener.onDataChange(snap));
    }

    static Object at(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof TreeMap)) {
                return null;
            }
            node = ((TreeMap<?, ?>) node).get(key);
        }
        return node;
    }

    private static Object with(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) {
            return value;
        }
        TreeMap<String, Object> copy = new TreeMap<>();
        if (node instanceof TreeMap) {
            for (Map.Entry<?, ?> e : ((TreeMap<?, ?>) node).entrySet()) {
                copy.put((String) e.getKey(), e.getValue());
            }
        }
        String key = path.get(i);
        Object child = with(copy.get(key), path, i + 1, value);
        if (child == null) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? null : copy;
    }

    /** A Map becomes an inner node of its entries (null or empty ones dropped); else a leaf. */
    private static Object toTree(Object value) {
        if (!(value instanceof Map)) {
            // Leaves are kept as the objects given, so an Integer reads back as an Integer and a
            // List or bean stays one leaf, unlike the real client, which reads whole numbers as
            // Long and stores Lists and beans as children.
            return value;
        }
        TreeMap<String, Object> node = new TreeMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            Object child = toTree(e.getValue());
            if (child != null) {
                node.put(String.valueOf(e.getKey()), child);
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static final class Watch {
        final List<String> path;
        final ValueEventListener listener;

        Watch(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
