package com.renvolia.framework.firebaseauth.controller.fragment.password;

import com.renvolia.framework.firebaseauth.controller.fragment.AFBFragmentCallback;

/** What the password (login) screen asks of its activity. */
public interface AFBPasswordFragmentCallback extends AFBFragmentCallback {
}
