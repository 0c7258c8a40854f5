package com.renvolia.framework.firebaseauth.viewmodel.activity;

import com.renvolia.framework.firebaseauth.viewmodel.AFBViewModel;

/**
 * Base of the sign-in activities' view models: the activity (view) hosting a sign-in screen.
 */
public abstract class AFBActivityVM<V extends AFBActivityVM.ViewInterface<?>> extends AFBViewModel<V> {
    /** Closes the activity. */
    protected void finishTask() {
        if (view != null) {
            view.finishTask();
        }
    }

    /** What a sign-in activity offers its view model (AFBActivity implements finishTask). */
    public interface ViewInterface<VM> {
        void bindData(VM viewModel);

        void finishTask();
    }
}
