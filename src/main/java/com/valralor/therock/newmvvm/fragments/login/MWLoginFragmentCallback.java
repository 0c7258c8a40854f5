/*
 * Marker interface that adds no members to the inherited login and sign-up fragment callback
 * contract.
 */
package com.valralor.therock.newmvvm.fragments.login;

import com.renvolia.framework.firebaseauth.controller.fragment.loginsignup.AFBLoginSignUpFragmentCallback;

public interface MWLoginFragmentCallback extends AFBLoginSignUpFragmentCallback {
}
