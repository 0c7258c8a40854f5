package com.renvolia.framework.firebaseauth.controller.fragment.password;

import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.firebaseauth.controller.fragment.AFBFragment;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.password.AFBForgotPasswordFragmentVM;

/** The forgot-password screen. */
public abstract class AFBForgotPasswordFragment<VM extends AFBForgotPasswordFragmentVM<?>, CB extends AFBForgotPasswordFragmentCallback, B extends ViewDataBinding> extends AFBFragment<VM, CB, B> {
}
