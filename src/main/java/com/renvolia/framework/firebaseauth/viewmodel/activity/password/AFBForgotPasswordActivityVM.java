package com.renvolia.framework.firebaseauth.viewmodel.activity.password;

import com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM;

/** View model of the activity hosting the forgot-password screen. */
public class AFBForgotPasswordActivityVM<V extends AFBForgotPasswordActivityVM.ViewInterface<?>> extends AFBActivityVM<V> {
    public interface ViewInterface<VM> extends AFBActivityVM.ViewInterface<VM> {
    }
}
