package com.renvolia.framework.firebaseauth.viewmodel.fragment;

import androidx.databinding.Bindable;

import com.renvolia.framework.firebaseauth.BR;
import com.renvolia.framework.firebaseauth.model.AFBUserType;

/**
 * A screen that asks for an e-mail (welcome, forgot password): the address, starting from the
 * record's, and the error shown under it.
 */
public abstract class AFBEmailFragmentVM<V extends AFBFragmentVM.ViewInterface<?>> extends AFBFragmentVM<V> {
    @Bindable
    public String email;
    @Bindable
    public String emailError;

    @Override
    public void init(AFBUserType user) {
        super.init(user);
        email = user != null ? user.getEmail() : null;
    }

    protected void setEmailError(String error) {
        emailError = error;
        notifyPropertyChanged(BR.emailError);
    }
}
