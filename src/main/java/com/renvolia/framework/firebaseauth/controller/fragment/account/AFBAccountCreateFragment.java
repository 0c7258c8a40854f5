package com.renvolia.framework.firebaseauth.controller.fragment.account;

import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.firebaseauth.controller.fragment.AFBFragment;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.account.AFBAccountCreateFragmentVM;

/** The account creation screen. */
public abstract class AFBAccountCreateFragment<VM extends AFBAccountCreateFragmentVM<?>, CB extends AFBAccountCreateFragmentCallback, B extends ViewDataBinding> extends AFBFragment<VM, CB, B> {
}
