package com.renvolia.framework.firebaseauth.controller.fragment.password;

import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.firebaseauth.controller.fragment.AFBFragment;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.password.AFBPasswordFragmentVM;

/** The password (login) screen. */
public abstract class AFBPasswordFragment<VM extends AFBPasswordFragmentVM<?>, CB extends AFBPasswordFragmentCallback, B extends ViewDataBinding> extends AFBFragment<VM, CB, B> {
}
