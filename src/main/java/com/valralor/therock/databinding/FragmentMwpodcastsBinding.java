/*
 * Declares the binding type for the podcasts layout. It exposes the channel recycler view and
 * keeps a fragment, a content flag and a selected show as bindable values set through abstract
 * setters. It also offers static inflate and bind factories. Each factory ends with
 * R.layout.fragment_mwpodcasts, and the variants without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.fragments.podcasts.MWPodcastsFragment;
import com.valralor.therock.newmvvm.models.MWShowItem;
import com.valralor.therock.newmvvm.views.MWVerticalRecyclerView;

public abstract class FragmentMwpodcastsBinding extends ViewDataBinding {
    /**
     * The subclass constructor passes this in from slot 2 of the mapped views. It is final and
     * cannot be replaced.
     */
    @NonNull
    public final MWVerticalRecyclerView rcvPodcastChannels;

    @Bindable
    protected MWPodcastsFragment mFragment;

    /**
     * False until set. FragmentMwpodcastsBindingImpl uses a true value to hide the ProgressBar.
     */
    @Bindable
    protected boolean mHasContentReturned;

    /**
     * FragmentMwpodcastsBindingImpl only stores this through its setter and never reads it when
     * views are bound.
     */
    @Bindable
    protected MWShowItem mSelectedShow;

    /**
     * FragmentMwpodcastsBindingImpl passes 0 as _localFieldCount, so there are no observable
     * fields to track.
     */
    protected FragmentMwpodcastsBinding(Object _bindingComponent, View _root, int _localFieldCount, MWVerticalRecyclerView rcvPodcastChannels) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvPodcastChannels = rcvPodcastChannels;
    }

    public abstract void setFragment(@Nullable MWPodcastsFragment fragment);

    @Nullable
    public MWPodcastsFragment getFragment() {
        return mFragment;
    }

    public abstract void setHasContentReturned(boolean HasContentReturned);

    public boolean getHasContentReturned() {
        return mHasContentReturned;
    }

    public abstract void setSelectedShow(@Nullable MWShowItem SelectedShow);

    @Nullable
    public MWShowItem getSelectedShow() {
        return mSelectedShow;
    }

    @NonNull
    public static FragmentMwpodcastsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root serves only to build the inflated view's layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentMwpodcastsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMwpodcastsBinding>inflateInternal(inflater, R.layout.fragment_mwpodcasts, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMwpodcastsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentMwpodcastsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the root view gets no parent layout parameters and no
        // attachment.
        return ViewDataBinding.<FragmentMwpodcastsBinding>inflateInternal(inflater, R.layout.fragment_mwpodcasts, null, false, component);
    }

    public static FragmentMwpodcastsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static FragmentMwpodcastsBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of R.layout.fragment_mwpodcasts for this cast to hold.
        return (FragmentMwpodcastsBinding)bind(component, view, R.layout.fragment_mwpodcasts);
    }
}
