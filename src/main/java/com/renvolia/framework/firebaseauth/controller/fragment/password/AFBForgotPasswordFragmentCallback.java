package com.renvolia.framework.firebaseauth.controller.fragment.password;

import com.renvolia.framework.firebaseauth.controller.fragment.AFBFragmentCallback;

/** What the forgot-password screen asks of its activity. */
public interface AFBForgotPasswordFragmentCallback extends AFBFragmentCallback {
}
