package com.renvolia.framework.firebaseauth.controller.activity.password;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.renvolia.framework.firebaseauth.controller.activity.AFBActivity;
import com.renvolia.framework.firebaseauth.viewmodel.activity.password.AFBPasswordActivityVM;

/** The activity hosting the password (login) screen. */
public abstract class AFBPasswordActivity<VM extends AFBPasswordActivityVM<?>, B extends ViewDataBinding, FC extends Class<? extends Fragment>> extends AFBActivity<VM, B, FC> {
}
