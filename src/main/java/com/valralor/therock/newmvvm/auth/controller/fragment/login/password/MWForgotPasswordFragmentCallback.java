/*
 * Forgot-password callback type; declares nothing beyond its inherited contract.
 */
package com.valralor.therock.newmvvm.auth.controller.fragment.login.password;

import com.renvolia.framework.firebaseauth.controller.fragment.password.AFBForgotPasswordFragmentCallback;

public interface MWForgotPasswordFragmentCallback extends AFBForgotPasswordFragmentCallback {

}
