/*
 * Declares the binding surface for the fragment_mwmyrova layout: four views that the layout names,
 * and six bindable values, namely an MWMyRovaFragment and five boolean flags. Setters are
 * abstract, so a concrete subclass decides how each change refreshes the views. Getters return the
 * stored field as is. The static inflate and bind methods create a binding for that layout or
 * attach one to a view already inflated from it.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.fragments.myrova.MWMyRovaFragment;

public abstract class FragmentMwmyrovaBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout lytMyRova;

    @NonNull
    public final TextView txtTitleFavouriteAction;

    @NonNull
    public final TextView txtTitleFavouriteChannels;

    @NonNull
    public final TextView txtTitleMyPodcasts;

    /**
     * Protected so the subclass setters can write it; getFragment returns whatever was last
     * stored, or null before any set.
     */
    @Bindable
    protected MWMyRovaFragment mFragment;

    /**
     * Boolean fields default to false, so each of these getters returns false until its setter
     * runs.
     */
    @Bindable
    protected boolean mHasContentReturned;

    @Bindable
    protected boolean mChannelsVisible;

    @Bindable
    protected boolean mShowsVisible;

    @Bindable
    protected boolean mEditChannels;

    @Bindable
    protected boolean mEditShows;

    /**
     * The four view arguments are kept in public final fields and cannot be replaced after
     * construction.
     */
    protected FragmentMwmyrovaBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout lytMyRova, TextView txtTitleFavouriteAction, TextView txtTitleFavouriteChannels,
        TextView txtTitleMyPodcasts) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytMyRova = lytMyRova;
        this.txtTitleFavouriteAction = txtTitleFavouriteAction;
        this.txtTitleFavouriteChannels = txtTitleFavouriteChannels;
        this.txtTitleMyPodcasts = txtTitleMyPodcasts;
    }

    public abstract void setFragment(@Nullable MWMyRovaFragment fragment);
    @Nullable
    public MWMyRovaFragment getFragment() {
        return mFragment;
    }

    public abstract void setHasContentReturned(boolean hasContentReturned);
    public boolean getHasContentReturned() {
        return mHasContentReturned;
    }

    public abstract void setChannelsVisible(boolean channelsVisible);
    public boolean getChannelsVisible() {
        return mChannelsVisible;
    }

    public abstract void setShowsVisible(boolean showsVisible);
    public boolean getShowsVisible() {
        return mShowsVisible;
    }

    public abstract void setEditChannels(boolean editChannels);
    public boolean getEditChannels() {
        return mEditChannels;
    }

    public abstract void setEditShows(boolean editShows);
    public boolean getEditShows() {
        return mEditShows;
    }

    /**
     * Passes the default component from DataBindingUtil to the deprecated overload, which inflates
     * R.layout.fragment_mwmyrova.
     */
    @NonNull
    public static FragmentMwmyrovaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMwmyrovaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentMwmyrovaBinding>inflateInternal(inflater, R.layout.fragment_mwmyrova, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMwmyrovaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMwmyrovaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Passes no parent and attachToRoot false, so the returned root is detached and the caller
        // must place it.
        return ViewDataBinding.<FragmentMwmyrovaBinding>inflateInternal(inflater, R.layout.fragment_mwmyrova, null, false, bindingComponent);
    }
    public static FragmentMwmyrovaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMwmyrovaBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds a view already inflated from fragment_mwmyrova; the cast requires the result to be
        // this binding type.
        return (FragmentMwmyrovaBinding)bind(bindingComponent, view, R.layout.fragment_mwmyrova);
    }
}
