package com.renvolia.framework.firebaseauth.controller.activity.loginsignup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.renvolia.framework.firebaseauth.controller.activity.AFBActivity;
import com.renvolia.framework.firebaseauth.viewmodel.activity.loginsignup.AFBLoginSignUpActivityVM;

/** The activity hosting the welcome (login or sign-up) screen. */
public abstract class AFBLoginSignUpActivity<VM extends AFBLoginSignUpActivityVM<?>, B extends ViewDataBinding, FC extends Class<? extends Fragment>> extends AFBActivity<VM, B, FC> {
}
