// STAND-IN for com.google.firebase.auth.SignInMethodQueryResult (firebase-auth), which no registry
// serves here: the sign-in methods the FirebaseAuth stand-in knows for an address.
package com.google.firebase.auth;

import java.util.List;

public class SignInMethodQueryResult {
    private final List<String> signInMethods;

    SignInMethodQueryResult(List<String> signInMethods) {
        this.signInMethods = signInMethods;
    }

    public List<String> getSignInMethods() {
        return signInMethods;
    }
}
