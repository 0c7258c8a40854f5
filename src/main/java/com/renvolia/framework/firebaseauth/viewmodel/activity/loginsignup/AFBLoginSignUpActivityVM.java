package com.renvolia.framework.firebaseauth.viewmodel.activity.loginsignup;

import com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM;

/** View model of the activity hosting the welcome (login or sign-up) screen. */
public class AFBLoginSignUpActivityVM<V extends AFBLoginSignUpActivityVM.ViewInterface<?>> extends AFBActivityVM<V> {
    public interface ViewInterface<VM> extends AFBActivityVM.ViewInterface<VM> {
    }
}
