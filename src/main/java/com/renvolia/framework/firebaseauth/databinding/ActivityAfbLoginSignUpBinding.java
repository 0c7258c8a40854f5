/*
 * Binding for the welcome (login or sign-up) activity's layout, typed to its view model. The
 * mapper builds it at index 4 after checking the root's tag, and the rest is in
 * AFBActivityBinding.
 */
package com.renvolia.framework.firebaseauth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renvolia.framework.firebaseauth.viewmodel.activity.loginsignup.AFBLoginSignUpActivityVM;

/** Binding of activity_afb_login_sign_up. */
public class ActivityAfbLoginSignUpBinding extends AFBActivityBinding<AFBLoginSignUpActivityVM<?>> {
    public ActivityAfbLoginSignUpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
