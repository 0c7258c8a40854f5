package com.valralor.therock.newmvvm.auth.controller.fragment.login.account;

import com.renvolia.framework.firebaseauth.controller.fragment.account.AFBAccountCreateFragmentCallback;

/**
 * Marker type that adds no methods to AFBAccountCreateFragmentCallback.
 */
public interface MWAccountCreateFragmentCallback extends AFBAccountCreateFragmentCallback {
}
