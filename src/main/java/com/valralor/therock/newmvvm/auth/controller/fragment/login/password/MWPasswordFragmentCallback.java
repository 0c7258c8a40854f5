package com.valralor.therock.newmvvm.auth.controller.fragment.login.password;

import com.renvolia.framework.firebaseauth.controller.fragment.password.AFBPasswordFragmentCallback;

/**
 * Callback interface to password fragment
 */
public interface MWPasswordFragmentCallback extends AFBPasswordFragmentCallback
{}
