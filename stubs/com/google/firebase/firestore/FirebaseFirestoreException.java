// STAND-IN for com.google.firebase.firestore.FirebaseFirestoreException (firebase-firestore), which
// no registry serves here: a failed read or write of the in-memory FirebaseFirestore stand-in.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
