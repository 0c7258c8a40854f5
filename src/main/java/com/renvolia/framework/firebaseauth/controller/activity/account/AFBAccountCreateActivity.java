package com.renvolia.framework.firebaseauth.controller.activity.account;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.renvolia.framework.firebaseauth.controller.activity.AFBActivity;
import com.renvolia.framework.firebaseauth.viewmodel.activity.account.AFBAccountCreateActivityVM;

/** The activity hosting the account creation screen. */
public abstract class AFBAccountCreateActivity<VM extends AFBAccountCreateActivityVM<?>, B extends ViewDataBinding, FC extends Class<? extends Fragment>> extends AFBActivity<VM, B, FC> {
}
