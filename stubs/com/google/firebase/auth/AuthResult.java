// STAND-IN for com.google.firebase.auth.AuthResult (firebase-auth), which no registry serves here:
// the user a create or sign-in of the FirebaseAuth stand-in gave.
package com.google.firebase.auth;

public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
