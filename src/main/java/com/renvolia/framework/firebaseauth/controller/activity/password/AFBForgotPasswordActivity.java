package com.renvolia.framework.firebaseauth.controller.activity.password;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.renvolia.framework.firebaseauth.controller.activity.AFBActivity;
import com.renvolia.framework.firebaseauth.viewmodel.activity.password.AFBForgotPasswordActivityVM;

/** The activity hosting the forgot-password screen. */
public abstract class AFBForgotPasswordActivity<VM extends AFBForgotPasswordActivityVM<?>, B extends ViewDataBinding, FC extends Class<? extends Fragment>> extends AFBActivity<VM, B, FC> {
}
