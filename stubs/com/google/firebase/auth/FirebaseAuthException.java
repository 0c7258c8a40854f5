// STAND-IN for com.google.firebase.auth.FirebaseAuthException (firebase-auth), which no registry
// serves here: a failed call of the FirebaseAuth stand-in, with its ERROR_* code.
package com.google.firebase.auth;

public class FirebaseAuthException extends Exception {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
