/*
 * Declares the binding type for the episodes layout. It exposes the recycler view and holds three
 * bindable values whose setters a subclass supplies. It also offers static factories. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_mwpodcast_episodes, and the bind overloads wrap an already inflated view. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import com.valralor.therock.newmvvm.fragments.podcasts.MWPodcastEpisodesFragment;
import com.valralor.therock.newmvvm.models.MWPodcastItem;
import com.valralor.therock.newmvvm.views.MWVerticalRecyclerView;

public abstract class FragmentMwpodcastEpisodesBinding extends ViewDataBinding {
    /**
     * The subclass constructor supplies this from the mapped views, and it stays fixed for the
     * binding's lifetime.
     */
    @NonNull
    public final MWVerticalRecyclerView rcvPodcastEpisodes;

    /**
     * Protected so that subclass setters can write it directly. The getter returns the last value
     * set, or null before any call.
     */
    @Bindable
    protected MWPodcastEpisodesFragment mFragment;

    /**
     * Starts at 0 until set. FragmentMwpodcastEpisodesBindingImpl compares it with zero to choose
     * the ProgressBar's visibility.
     */
    @Bindable
    protected int mPodcastsSize;

    @Bindable
    protected MWPodcastItem mSelectedPodcast;

    /**
     * FragmentMwpodcastEpisodesBindingImpl passes 0 for _localFieldCount, so ViewDataBinding
     * tracks no observable fields for it.
     */
    protected FragmentMwpodcastEpisodesBinding(Object _bindingComponent, View _root, int _localFieldCount, MWVerticalRecyclerView rcvPodcastEpisodes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvPodcastEpisodes = rcvPodcastEpisodes;
    }

    public abstract void setFragment(@Nullable MWPodcastEpisodesFragment fragment);

    @Nullable
    public MWPodcastEpisodesFragment getFragment() {
        return mFragment;
    }

    public abstract void setPodcastsSize(int PodcastsSize);

    public int getPodcastsSize() {
        return mPodcastsSize;
    }

    public abstract void setSelectedPodcast(@Nullable MWPodcastItem SelectedPodcast);

    @Nullable
    public MWPodcastItem getSelectedPodcast() {
        return mSelectedPodcast;
    }

    @NonNull
    public static FragmentMwpodcastEpisodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentMwpodcastEpisodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMwpodcastEpisodesBinding>inflateInternal(inflater, R.layout.fragment_mwpodcast_episodes, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMwpodcastEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentMwpodcastEpisodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is not attached to any parent.
        return ViewDataBinding.<FragmentMwpodcastEpisodesBinding>inflateInternal(inflater, R.layout.fragment_mwpodcast_episodes, null, false, component);
    }

    public static FragmentMwpodcastEpisodesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static FragmentMwpodcastEpisodesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects view to be the root of R.layout.fragment_mwpodcast_episodes.
        return (FragmentMwpodcastEpisodesBinding)bind(component, view, R.layout.fragment_mwpodcast_episodes);
    }
}
