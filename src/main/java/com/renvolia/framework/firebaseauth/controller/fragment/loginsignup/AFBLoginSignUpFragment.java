package com.renvolia.framework.firebaseauth.controller.fragment.loginsignup;

import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.firebaseauth.controller.fragment.AFBFragment;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.loginsignup.AFBLoginSignUpFragmentVM;

/** The welcome (login or sign-up) screen. */
public abstract class AFBLoginSignUpFragment<VM extends AFBLoginSignUpFragmentVM<?>, CB extends AFBLoginSignUpFragmentCallback, B extends ViewDataBinding> extends AFBFragment<VM, CB, B> {
}
