package com.renvolia.firebase.controller.fragment.login.loginsignup;

import com.valralor.therock.newmvvm.fragments.login.MWLoginFragmentCallback;

/**
 * The welcome screen's callback type under the name its users import; the interface itself is
 * newmvvm's MWLoginFragmentCallback.
 */
public interface MWLoginSignUpFragmentCallback extends MWLoginFragmentCallback {
}
