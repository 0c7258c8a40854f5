package com.renvolia.framework.firebaseauth.controller.activity.emailverif;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.renvolia.framework.firebaseauth.controller.activity.AFBActivity;
import com.renvolia.framework.firebaseauth.viewmodel.activity.emailverif.AFBEmailVerifActivityVM;

/** The activity hosting the e-mail verification screen. */
public abstract class AFBEmailVerifActivity<VM extends AFBEmailVerifActivityVM<?>, B extends ViewDataBinding, FC extends Class<? extends Fragment>> extends AFBActivity<VM, B, FC> {
}
