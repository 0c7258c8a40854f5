package com.renvolia.framework.firebaseauth.controller.fragment.almostdone;

import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.firebaseauth.controller.fragment.AFBFragment;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.almostdone.AFBAlmostDoneFragmentVM;

/** The "almost done" screen. */
public abstract class AFBAlmostDoneFragment<VM extends AFBAlmostDoneFragmentVM<?>, CB extends AFBAlmostDoneFragmentCallback, B extends ViewDataBinding> extends AFBFragment<VM, CB, B> {
}
