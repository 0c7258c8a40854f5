package com.renvolia.framework.firebaseauth.viewmodel.activity.account;

import com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM;

/** View model of the activity hosting the account creation screen. */
public class AFBAccountCreateActivityVM<V extends AFBAccountCreateActivityVM.ViewInterface<?>> extends AFBActivityVM<V> {
    public interface ViewInterface<VM> extends AFBActivityVM.ViewInterface<VM> {
    }
}
