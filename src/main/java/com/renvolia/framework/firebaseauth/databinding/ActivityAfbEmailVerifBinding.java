/*
 * Binding for the e-mail verification activity's layout, typed to its view model. The mapper
 * builds it at index 2 after checking the root's tag, and the rest is in AFBActivityBinding.
 */
package com.renvolia.framework.firebaseauth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renvolia.framework.firebaseauth.viewmodel.activity.emailverif.AFBEmailVerifActivityVM;

/** Binding of activity_afb_email_verif. */
public class ActivityAfbEmailVerifBinding extends AFBActivityBinding<AFBEmailVerifActivityVM<?>> {
    public ActivityAfbEmailVerifBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
