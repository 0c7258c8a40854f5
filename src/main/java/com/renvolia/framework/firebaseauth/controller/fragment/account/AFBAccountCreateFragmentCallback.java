package com.renvolia.framework.firebaseauth.controller.fragment.account;

import com.renvolia.framework.firebaseauth.controller.fragment.AFBFragmentCallback;

/** What the account creation screen asks of its activity. */
public interface AFBAccountCreateFragmentCallback extends AFBFragmentCallback {
}
