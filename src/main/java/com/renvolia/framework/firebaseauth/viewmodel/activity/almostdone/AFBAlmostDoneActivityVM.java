package com.renvolia.framework.firebaseauth.viewmodel.activity.almostdone;

import com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM;

/** View model of the activity hosting the "almost done" screen. */
public class AFBAlmostDoneActivityVM<V extends AFBAlmostDoneActivityVM.ViewInterface<?>> extends AFBActivityVM<V> {
    public interface ViewInterface<VM> extends AFBActivityVM.ViewInterface<VM> {
    }
}
