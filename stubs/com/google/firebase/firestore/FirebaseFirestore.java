// STAND-IN for com.google.firebase.firestore.FirebaseFirestore (firebase-firestore), which no
// registry serves here. Documents are kept in memory, by path "collection/id", for the life of the
// process; reads and writes answer with completed Tasks (play-services-tasks).
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private final Map<String, Map<String, Object>> documents = new HashMap<>();
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public synchronized void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        this.settings = settings;
    }

    public synchronized FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** A copy of the stored fields, or null when there is no document at the path. */
    synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = documents.get(path);
        return data == null ? null : copy(data);
    }

    synchronized void write(String path, Map<String, Object> data) {
        documents.put(path, copy(data));
    }

    /** Sets the given top-level fields of an existing document; false when it does not exist. */
    synchronized boolean merge(String path, Map<String, Object> fields) {
        Map<String, Object> data = documents.get(path);
        if (data == null) {
            return false;
        }
        data.putAll(copy(fields));
        return true;
    }

    /** Deep copy, so callers never share lists or maps with the store (arrays come back as ArrayList). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> copy(Map<String, Object> data) {
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<String, Object> e : data.entrySet()) {
            out.put(e.getKey(), copyValue(e.getValue()));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Object copyValue(Object value) {
        if (value instanceof Map) {
            return copy((Map<String, Object>) value);
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<Object>) value) {
                out.add(copyValue(o));
            }
            return out;
        }
        return value;
    }
}
