package com.renvolia.framework.firebaseauth.controller.activity.almostdone;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.renvolia.framework.firebaseauth.controller.activity.AFBActivity;
import com.renvolia.framework.firebaseauth.viewmodel.activity.almostdone.AFBAlmostDoneActivityVM;

/** The activity hosting the "almost done" screen. */
public abstract class AFBAlmostDoneActivity<VM extends AFBAlmostDoneActivityVM<?>, B extends ViewDataBinding, FC extends Class<? extends Fragment>> extends AFBActivity<VM, B, FC> {
}
