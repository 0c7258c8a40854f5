package com.renvolia.framework.firebaseauth.viewmodel.activity.password;

import com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM;

/** View model of the activity hosting the password screen. */
public class AFBPasswordActivityVM<V extends AFBPasswordActivityVM.ViewInterface<?>> extends AFBActivityVM<V> {
    public interface ViewInterface<VM> extends AFBActivityVM.ViewInterface<VM> {
    }
}
