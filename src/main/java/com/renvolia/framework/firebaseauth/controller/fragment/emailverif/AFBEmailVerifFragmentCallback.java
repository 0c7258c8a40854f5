package com.renvolia.framework.firebaseauth.controller.fragment.emailverif;

import com.renvolia.framework.firebaseauth.controller.fragment.AFBFragmentCallback;

/** What the e-mail verification screen asks of its activity. */
public interface AFBEmailVerifFragmentCallback extends AFBFragmentCallback {
}
