/*
 * Binding for the password activity's layout, typed to its view model. The mapper builds it at
 * index 5 after checking the root's tag, and the rest of its work is in AFBActivityBinding.
 */
package com.renvolia.framework.firebaseauth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renvolia.framework.firebaseauth.viewmodel.activity.password.AFBPasswordActivityVM;

/** Binding of activity_afb_password. */
public class ActivityAfbPasswordBinding extends AFBActivityBinding<AFBPasswordActivityVM<?>> {
    public ActivityAfbPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
