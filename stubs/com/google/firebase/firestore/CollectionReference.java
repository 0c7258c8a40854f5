// STAND-IN for com.google.firebase.firestore.CollectionReference (firebase-firestore), which no
// registry serves here: a collection of the in-memory FirebaseFirestore stand-in.
package com.google.firebase.firestore;

public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path + "/" + documentPath);
    }
}
