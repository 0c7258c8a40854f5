package com.renvolia.framework.firebaseauth.controller.fragment.almostdone;

import com.renvolia.framework.firebaseauth.controller.fragment.AFBFragmentCallback;

/** What the "almost done" screen asks of its activity. */
public interface AFBAlmostDoneFragmentCallback extends AFBFragmentCallback {
}
