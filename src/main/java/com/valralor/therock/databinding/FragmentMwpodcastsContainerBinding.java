/*
 * Declares the binding type for the podcasts container layout. It holds a FrameLayout, and the
 * owning fragment is its only bindable value. The static inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.fragment_mwpodcasts_container, and the bind
 * overloads wrap an existing root view. The forms without a component use
 * DataBindingUtil.getDefaultComponent(). Setting the fragment is left to a subclass.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.fragments.podcasts.MWPodcastsContainerFragment;

public abstract class FragmentMwpodcastsContainerBinding extends ViewDataBinding {
    /**
     * A final field, set once in the constructor from the mapped views.
     */
    @NonNull
    public final FrameLayout lytPodcastsContentFrame;

    /**
     * Null until a subclass setter assigns it. getFragment returns it unchanged.
     */
    @Bindable
    protected MWPodcastsContainerFragment mFragment;

    /**
     * Forwards the component, root and observed-field count to ViewDataBinding, then stores the
     * frame.
     */
    protected FragmentMwpodcastsContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout lytPodcastsContentFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytPodcastsContentFrame = lytPodcastsContentFrame;
    }

    public abstract void setFragment(@Nullable MWPodcastsContainerFragment fragment);

    @Nullable
    public MWPodcastsContainerFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentMwpodcastsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters for the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentMwpodcastsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMwpodcastsContainerBinding>inflateInternal(inflater, R.layout.fragment_mwpodcasts_container, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMwpodcastsContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentMwpodcastsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the returned root view unattached.
        return ViewDataBinding.<FragmentMwpodcastsContainerBinding>inflateInternal(inflater, R.layout.fragment_mwpodcasts_container, null, false, component);
    }

    public static FragmentMwpodcastsContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static FragmentMwpodcastsContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects view to be the root of R.layout.fragment_mwpodcasts_container.
        return (FragmentMwpodcastsContainerBinding)bind(component, view, R.layout.fragment_mwpodcasts_container);
    }
}
