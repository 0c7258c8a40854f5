package com.renvolia.firebase.controller.fragment.login.emailverif;

import com.renvolia.framework.firebaseauth.controller.fragment.emailverif.AFBEmailVerifFragmentCallback;

/**
 * The app-level callback type of the e-mail verification screen. It declares no methods of its own.
 */
public interface MWEmailVerifFragmentCallback extends AFBEmailVerifFragmentCallback {
}
