// STAND-IN for com.google.firebase.auth.GetTokenResult (firebase-auth), which no registry serves
// here: the id token a FirebaseUser stand-in made.
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
