package com.renvolia.framework.firebaseauth.viewmodel;

import androidx.databinding.BaseObservable;

import com.renvolia.framework.firebaseauth.model.AFBUserType;

/**
 * What the sign-in layer's view models share: their view (the activity or screen) and the user
 * record.
 */
public abstract class AFBViewModel<V> extends BaseObservable {
    protected V view;
    protected AFBUserType user;

    public void init(AFBUserType user) {
        this.user = user;
    }

    public void setView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }
}
