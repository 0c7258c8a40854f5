package com.renvolia.framework.firebaseauth.controller.fragment.loginsignup;

import com.renvolia.framework.firebaseauth.controller.fragment.AFBFragmentCallback;

/** What the welcome (login or sign-up) screen asks of its activity. */
public interface AFBLoginSignUpFragmentCallback extends AFBFragmentCallback {
}
