package com.renvolia.framework.firebaseauth.firebase;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * The Firebase side of the sign-in layer: the auth service and its signed-in account.
 */
public class AFBFirebase {
    private static AFBFirebase instance;

    public static synchronized AFBFirebase getInstance() {
        if (instance == null) {
            instance = new AFBFirebase();
        }
        return instance;
    }

    public FirebaseAuth getAuth() {
        return FirebaseAuth.getInstance();
    }

    /** The signed-in account, or null. */
    public FirebaseUser getCurrentUser() {
        return getAuth().getCurrentUser();
    }
}
