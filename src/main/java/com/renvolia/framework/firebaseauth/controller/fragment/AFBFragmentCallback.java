package com.renvolia.framework.firebaseauth.controller.fragment;

/**
 * What a sign-in screen asks of the activity hosting it (AFBActivity implements it).
 */
public interface AFBFragmentCallback {
    /** Ends the login process and goes home. */
    void showHome();
}
