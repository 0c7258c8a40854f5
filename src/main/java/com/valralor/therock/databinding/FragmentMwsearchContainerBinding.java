/*
 * Declares the typed binding for the search container layout, whose single exposed view is a
 * FrameLayout, plus one bindable fragment variable with a public getter and an abstract setter.
 * Instances come from the static inflate and bind overloads, all tied to
 * fragment_mwsearch_container. The overloads without a component argument pass the application
 * default from DataBindingUtil.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentMwsearchContainerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout lytSearchContentFrame;
    // variables
    @Bindable
    protected com.valralor.therock.newmvvm.fragments.search.MWSearchContainerFragment mFragment;

    /**
     * Stores the frame located by a subclass; _localFieldCount is passed on to size the base
     * class's table of observed fields.
     */
    protected FragmentMwsearchContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout lytSearchContentFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytSearchContentFrame = lytSearchContentFrame;
    }
    public abstract void setFragment(@Nullable com.valralor.therock.newmvvm.fragments.search.MWSearchContainerFragment Fragment);
    /**
     * Returns null until a fragment has been set.
     */
    @Nullable
    public com.valralor.therock.newmvvm.fragments.search.MWSearchContainerFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentMwsearchContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMwsearchContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout, adding it to root only when attachToRoot is true,
        // and returns the binding for the new tree.
        return androidx.databinding.ViewDataBinding.<FragmentMwsearchContainerBinding>inflateInternal(inflater, com.valralor.therock.R.layout.fragment_mwsearch_container, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMwsearchContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMwsearchContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false leave the new tree unattached; the caller adds the
        // root view itself.
        return androidx.databinding.ViewDataBinding.<FragmentMwsearchContainerBinding>inflateInternal(inflater, com.valralor.therock.R.layout.fragment_mwsearch_container, null, false, bindingComponent);
    }
    public static FragmentMwsearchContainerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMwsearchContainerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds because the layout id passed is fragment_mwsearch_container.
        return (FragmentMwsearchContainerBinding)bind(bindingComponent, view, com.valralor.therock.R.layout.fragment_mwsearch_container);
    }
}
