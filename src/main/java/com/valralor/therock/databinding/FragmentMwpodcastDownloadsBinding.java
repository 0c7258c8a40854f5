/*
 * Declares the binding for the podcast downloads layout: an episode list view and an empty-list
 * message view. It also declares three bindable variables, the fragment, a content-returned flag
 * and the selected podcast. The getters return what the subclass's setters store, and the static
 * factories inflate or bind the fragment_mwpodcast_downloads layout.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.valralor.therock.R;

public abstract class FragmentMwpodcastDownloadsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.valralor.therock.newmvvm.views.MWVerticalRecyclerView rcvPodcastEpisodes;
    @NonNull
    public final android.widget.TextView txtEmptyListMsgEpisodes;
    // variables
    @Bindable
    protected com.valralor.therock.newmvvm.fragments.podcasts.MWPodcastDownloadsFragment mFragment;
    @Bindable
    protected boolean mHasContentReturned;
    /**
     * May be null; getSelectedPodcast returns whatever the subclass's setter last stored.
     */
    @Bindable
    protected com.valralor.therock.newmvvm.models.MWPodcastItem mSelectedPodcast;

    protected FragmentMwpodcastDownloadsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.valralor.therock.newmvvm.views.MWVerticalRecyclerView rcvPodcastEpisodes
        , android.widget.TextView txtEmptyListMsgEpisodes
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvPodcastEpisodes = rcvPodcastEpisodes;
        this.txtEmptyListMsgEpisodes = txtEmptyListMsgEpisodes;
    }

    //getters
    @Nullable
    public com.valralor.therock.newmvvm.fragments.podcasts.MWPodcastDownloadsFragment getFragment() {
        return mFragment;
    }
    public boolean getHasContentReturned() {
        return mHasContentReturned;
    }
    @Nullable
    public com.valralor.therock.newmvvm.models.MWPodcastItem getSelectedPodcast() {
        return mSelectedPodcast;
    }

    //setters
    public abstract void setFragment(@Nullable com.valralor.therock.newmvvm.fragments.podcasts.MWPodcastDownloadsFragment Fragment);
    public abstract void setHasContentReturned(boolean HasContentReturned);
    public abstract void setSelectedPodcast(@Nullable com.valralor.therock.newmvvm.models.MWPodcastItem SelectedPodcast);

    @NonNull
    public static FragmentMwpodcastDownloadsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMwpodcastDownloadsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate overload ends in inflateInternal with this layout; the ones without a
        // component pass DataBindingUtil.getDefaultComponent().
        return (FragmentMwpodcastDownloadsBinding)androidx.databinding.ViewDataBinding.<FragmentMwpodcastDownloadsBinding>inflateInternal(inflater, R.layout.fragment_mwpodcast_downloads, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMwpodcastDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMwpodcastDownloadsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses no parent and does not attach, so the caller must attach the returned root view.
        return (FragmentMwpodcastDownloadsBinding)androidx.databinding.ViewDataBinding.<FragmentMwpodcastDownloadsBinding>inflateInternal(inflater, R.layout.fragment_mwpodcast_downloads, null, false, bindingComponent);
    }
    public static FragmentMwpodcastDownloadsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMwpodcastDownloadsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to an existing view inflated from this layout rather than inflating a new one.
        return (FragmentMwpodcastDownloadsBinding)bind(bindingComponent, view, R.layout.fragment_mwpodcast_downloads);
    }
}
