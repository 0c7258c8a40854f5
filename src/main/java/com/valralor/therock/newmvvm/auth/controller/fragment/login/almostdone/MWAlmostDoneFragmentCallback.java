package com.valralor.therock.newmvvm.auth.controller.fragment.login.almostdone;

import com.renvolia.framework.firebaseauth.controller.fragment.almostdone.AFBAlmostDoneFragmentCallback;

/**
 * Marker type that adds no methods to AFBAlmostDoneFragmentCallback.
 */
public interface MWAlmostDoneFragmentCallback extends AFBAlmostDoneFragmentCallback {
}
