/*
 * Binding for the "almost done" activity's layout, typed to its view model. The mapper builds it
 * at index 1 after checking the root's tag, and the rest is in AFBActivityBinding.
 */
package com.renvolia.framework.firebaseauth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renvolia.framework.firebaseauth.viewmodel.activity.almostdone.AFBAlmostDoneActivityVM;

/** Binding of activity_afb_almost_done. */
public class ActivityAfbAlmostDoneBinding extends AFBActivityBinding<AFBAlmostDoneActivityVM<?>> {
    public ActivityAfbAlmostDoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
