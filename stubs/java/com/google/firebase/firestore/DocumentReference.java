/* Stand-in for a Firestore document reference: a path in the in-memory FirebaseFirestore. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore db;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore db, String collectionPath, String id) {
        this.db = db;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(db, collectionPath + "/" + id + "/" + name);
    }

    /** Replaces the document with a copy of data as it is now; finished at once. */
    @SuppressWarnings("unchecked")
    public Task<Void> set(Map<String, Object> data) {
        db.put(collectionPath, id, (Map<String, Object>) copy(data));
        return Tasks.forResult(null);
    }

    private static Object copy(Object value) {
        if (value instanceof Map) {
            Map<Object, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.put(e.getKey(), copy(e.getValue()));
            }
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) value) {
                out.add(copy(o));
            }
            return out;
        }
        // Leaves are stored as given, so an Integer stays an Integer; real Firestore reads whole
        // numbers back as Long.
        return value;
    }
}
