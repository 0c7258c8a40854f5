/*
 * Binding for the account-creation activity's layout, typed to its view model. The mapper builds
 * it at index 0 after checking the root's tag, and the rest of its work is in AFBActivityBinding.
 */
package com.renvolia.framework.firebaseauth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renvolia.framework.firebaseauth.viewmodel.activity.account.AFBAccountCreateActivityVM;

/** Binding of activity_afb_account_create. */
public class ActivityAfbAccountCreateBinding extends AFBActivityBinding<AFBAccountCreateActivityVM<?>> {
    public ActivityAfbAccountCreateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
