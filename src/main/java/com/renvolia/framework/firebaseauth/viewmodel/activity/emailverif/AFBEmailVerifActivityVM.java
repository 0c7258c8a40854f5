package com.renvolia.framework.firebaseauth.viewmodel.activity.emailverif;

import com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM;

/** View model of the activity hosting the e-mail verification screen. */
public class AFBEmailVerifActivityVM<V extends AFBEmailVerifActivityVM.ViewInterface<?>> extends AFBActivityVM<V> {
    public interface ViewInterface<VM> extends AFBActivityVM.ViewInterface<VM> {
    }
}
