/*
 * Binding for the forgot-password activity's layout, typed to its view model. The mapper builds it
 * at index 3 after checking the root's tag, and the rest of its work is in AFBActivityBinding.
 */
package com.renvolia.framework.firebaseauth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renvolia.framework.firebaseauth.viewmodel.activity.password.AFBForgotPasswordActivityVM;

/** Binding of activity_afb_forgot_password. */
public class ActivityAfbForgotPasswordBinding extends AFBActivityBinding<AFBForgotPasswordActivityVM<?>> {
    public ActivityAfbForgotPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
