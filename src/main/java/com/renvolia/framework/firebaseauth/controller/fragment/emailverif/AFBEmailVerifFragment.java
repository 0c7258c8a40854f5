package com.renvolia.framework.firebaseauth.controller.fragment.emailverif;

import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.firebaseauth.controller.fragment.AFBFragment;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.emailverif.AFBEmailVerifFragmentVM;

/** The e-mail verification screen. */
public abstract class AFBEmailVerifFragment<VM extends AFBEmailVerifFragmentVM<?>, CB extends AFBEmailVerifFragmentCallback, B extends ViewDataBinding> extends AFBFragment<VM, CB, B> {
}
