// STAND-IN for com.google.firebase.firestore.DocumentReference (firebase-firestore), which no
// registry serves here: get / set / update of one in-memory document, answered with completed Tasks.
// As in Firestore, update fails when the document does not exist.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(getId(), firestore.read(path)));
    }

    public Task<Void> set(Map<String, Object> data) {
        firestore.write(path, data);
        return Tasks.forResult(null);
    }

    public Task<Void> update(Map<String, Object> data) {
        if (!firestore.merge(path, data)) {
            return Tasks.forException(new FirebaseFirestoreException("No document to update: " + path));
        }
        return Tasks.forResult(null);
    }
}
