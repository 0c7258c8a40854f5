/*
 * Declares the typed binding for the search screen layout. Public fields expose its views: for
 * each content section (articles, channels, competitions, podcasts, videos) a container, a
 * recycler view and a show-more row, plus an included search-filter binding. The bindable fields
 * hold the fragment and a set of boolean switches; each has a public getter here and an abstract
 * setter, so how a new value reaches the views is decided by the concrete subclass. Instances are
 * obtained only through the static inflate and bind overloads, all resolving to the
 * fragment_mwsearch layout with either the default or a given binding component.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMwsearchBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout lytArticlesContainer;
    @NonNull
    public final android.widget.LinearLayout lytChannelsContainer;
    @NonNull
    public final android.widget.LinearLayout lytCompetitionContainer;
    /**
     * This is the included layout's own binding, not a plain view; the views inside the filter
     * search layout are reached through it.
     */
    @NonNull
    public final com.valralor.therock.databinding.LayoutSearchBinding lytIncludedFilterSearch;
    @NonNull
    public final android.widget.LinearLayout lytPodcastsContainer;
    @NonNull
    public final android.widget.LinearLayout lytVideosContainer;
    @NonNull
    public final com.valralor.therock.newmvvm.views.MWVerticalRecyclerView rcvArticles;
    @NonNull
    public final com.valralor.therock.newmvvm.views.MWVerticalRecyclerView rcvChannels;
    @NonNull
    public final com.valralor.therock.newmvvm.views.MWVerticalRecyclerView rcvCompetitions;
    @NonNull
    public final com.valralor.therock.newmvvm.views.MWVerticalRecyclerView rcvPodcasts;
    @NonNull
    public final com.valralor.therock.newmvvm.views.MWVerticalRecyclerView rcvVideos;
    @NonNull
    public final android.widget.LinearLayout txtShowMoreArticles;
    @NonNull
    public final android.widget.LinearLayout txtShowMoreChannels;
    @NonNull
    public final android.widget.LinearLayout txtShowMoreCompetitions;
    @NonNull
    public final android.widget.LinearLayout txtShowMorePodcasts;
    @NonNull
    public final android.widget.LinearLayout txtShowMoreVideos;

    // variables
    @Bindable
    protected com.valralor.therock.newmvvm.fragments.search.MWSearchFragment mFragment;

    @Bindable
    protected boolean mShowArticles;

    @Bindable
    protected boolean mShowChannels;

    @Bindable
    protected boolean mShowCompetitions;

    @Bindable
    protected boolean mShowLessArticlesText;

    @Bindable
    protected boolean mShowLessChannelsText;

    @Bindable
    protected boolean mShowLessCompetitionsText;

    @Bindable
    protected boolean mShowLessPodcastsText;

    @Bindable
    protected boolean mShowLessVideosText;

    /**
     * The show-more flags are not uniform across sections: articles, competitions and videos have
     * both a Text and a TextVisibility field, while channels and podcasts have only the
     * TextVisibility one.
     */
    @Bindable
    protected boolean mShowMoreArticlesText;

    @Bindable
    protected boolean mShowMoreArticlesTextVisibility;

    @Bindable
    protected boolean mShowMoreChannelsTextVisibility;

    @Bindable
    protected boolean mShowMoreCompetitionsText;

    @Bindable
    protected boolean mShowMoreCompetitionsTextVisibility;

    @Bindable
    protected boolean mShowMorePodcastsTextVisibility;

    @Bindable
    protected boolean mShowMoreVideosText;

    @Bindable
    protected boolean mShowMoreVideosTextVisibility;

    @Bindable
    protected boolean mShowPodcasts;

    @Bindable
    protected boolean mShowVideos;
    @Bindable
    protected boolean mSearchQueryNotEmpty;

    /**
     * Receives views already located and cast by a subclass, in exactly this parameter order, and
     * only stores them; _localFieldCount sizes the base class's table of observed fields.
     */
    protected FragmentMwsearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout lytArticlesContainer
        , android.widget.LinearLayout lytChannelsContainer
        , android.widget.LinearLayout lytCompetitionContainer
        , com.valralor.therock.databinding.LayoutSearchBinding lytIncludedFilterSearch
        , android.widget.LinearLayout lytPodcastsContainer
        , android.widget.LinearLayout lytVideosContainer
        , com.valralor.therock.newmvvm.views.MWVerticalRecyclerView rcvArticles
        , com.valralor.therock.newmvvm.views.MWVerticalRecyclerView rcvChannels
        , com.valralor.therock.newmvvm.views.MWVerticalRecyclerView rcvCompetitions
        , com.valralor.therock.newmvvm.views.MWVerticalRecyclerView rcvPodcasts
        , com.valralor.therock.newmvvm.views.MWVerticalRecyclerView rcvVideos
        , android.widget.LinearLayout txtShowMoreArticles
        , android.widget.LinearLayout txtShowMoreChannels
        , android.widget.LinearLayout txtShowMoreCompetitions
        , android.widget.LinearLayout txtShowMorePodcasts
        , android.widget.LinearLayout txtShowMoreVideos
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytArticlesContainer = lytArticlesContainer;
        this.lytChannelsContainer = lytChannelsContainer;
        this.lytCompetitionContainer = lytCompetitionContainer;
        this.lytIncludedFilterSearch = lytIncludedFilterSearch;
        // Registers the included binding as contained in this one, so the data binding library
        // treats it as part of this binding rather than as a separate root.
        setContainedBinding(this.lytIncludedFilterSearch);
        this.lytPodcastsContainer = lytPodcastsContainer;
        this.lytVideosContainer = lytVideosContainer;
        this.rcvArticles = rcvArticles;
        this.rcvChannels = rcvChannels;
        this.rcvCompetitions = rcvCompetitions;
        this.rcvPodcasts = rcvPodcasts;
        this.rcvVideos = rcvVideos;
        this.txtShowMoreArticles = txtShowMoreArticles;
        this.txtShowMoreChannels = txtShowMoreChannels;
        this.txtShowMoreCompetitions = txtShowMoreCompetitions;
        this.txtShowMorePodcasts = txtShowMorePodcasts;
        this.txtShowMoreVideos = txtShowMoreVideos;
    }
    /**
     * The getter returns null until a fragment has been set, since the field starts unset.
     */
    public abstract void setFragment(@Nullable com.valralor.therock.newmvvm.fragments.search.MWSearchFragment Fragment);
    @Nullable
    public com.valralor.therock.newmvvm.fragments.search.MWSearchFragment getFragment() {
        return mFragment;
    }

    /**
     * Getters here only read the stored field; they neither trigger bindings nor reflect a value
     * until the subclass setter has stored it.
     */
    public abstract void setShowArticles(boolean ShowArticles);
    public boolean getShowArticles() {
        return mShowArticles;
    }

    public abstract void setShowChannels(boolean ShowChannels);
    public boolean getShowChannels() {
        return mShowChannels;
    }

    public abstract void setShowCompetitions(boolean ShowCompetitions);
    public boolean getShowCompetitions() {
        return mShowCompetitions;
    }

    public abstract void setShowLessArticlesText(boolean ShowLessArticlesText);
    public boolean getShowLessArticlesText() {
        return mShowLessArticlesText;
    }

    public abstract void setShowLessChannelsText(boolean ShowLessChannelsText);
    public boolean getShowLessChannelsText() {
        return mShowLessChannelsText;
    }

    public abstract void setShowLessCompetitionsText(boolean ShowLessCompetitionsText);
    public boolean getShowLessCompetitionsText() {
        return mShowLessCompetitionsText;
    }

    public abstract void setShowLessPodcastsText(boolean ShowLessPodcastsText);
    public boolean getShowLessPodcastsText() {
        return mShowLessPodcastsText;
    }

    public abstract void setShowLessVideosText(boolean ShowLessVideosText);
    public boolean getShowLessVideosText() {
        return mShowLessVideosText;
    }

    public abstract void setShowMoreArticlesText(boolean ShowMoreArticlesText);
    public boolean getShowMoreArticlesText() {
        return mShowMoreArticlesText;
    }

    public abstract void setShowMoreArticlesTextVisibility(boolean ShowMoreArticlesTextVisibility);
    public boolean getShowMoreArticlesTextVisibility() {
        return mShowMoreArticlesTextVisibility;
    }

    public abstract void setShowMoreChannelsTextVisibility(boolean ShowMoreChannelsTextVisibility);
    public boolean getShowMoreChannelsTextVisibility() {
        return mShowMoreChannelsTextVisibility;
    }

    public abstract void setShowMoreCompetitionsText(boolean ShowMoreCompetitionsText);
    public boolean getShowMoreCompetitionsText() {
        return mShowMoreCompetitionsText;
    }

    public abstract void setShowMoreCompetitionsTextVisibility(boolean ShowMoreCompetitionsTextVisibility);
    public boolean getShowMoreCompetitionsTextVisibility() {
        return mShowMoreCompetitionsTextVisibility;
    }

    public abstract void setShowMorePodcastsTextVisibility(boolean ShowMorePodcastsTextVisibility);
    public boolean getShowMorePodcastsTextVisibility() {
        return mShowMorePodcastsTextVisibility;
    }

    public abstract void setShowMoreVideosText(boolean ShowMoreVideosText);
    public boolean getShowMoreVideosText() {
        return mShowMoreVideosText;
    }

    public abstract void setShowMoreVideosTextVisibility(boolean ShowMoreVideosTextVisibility);
    public boolean getShowMoreVideosTextVisibility() {
        return mShowMoreVideosTextVisibility;
    }

    public abstract void setShowPodcasts(boolean ShowPodcasts);
    public boolean getShowPodcasts() {
        return mShowPodcasts;
    }

    public abstract void setShowVideos(boolean ShowVideos);
    public boolean getShowVideos() {
        return mShowVideos;
    }
    public abstract void setSearchQueryNotEmpty(boolean SearchQueryNotEmpty);
    public boolean getSearchQueryNotEmpty() {
        return mSearchQueryNotEmpty;
    }
    /**
     * Uses the application default binding component, which is null unless one was registered with
     * DataBindingUtil.setDefaultComponent.
     */
    @NonNull
    public static FragmentMwsearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload taking the component as a plain Object; the non-deprecated overloads
     * delegate here with the default component.
     */
    @Deprecated
    @NonNull
    public static FragmentMwsearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout, adding it to root when attachToRoot is true as
        // LayoutInflater does, and returns the binding created for the new view tree.
        return androidx.databinding.ViewDataBinding.<FragmentMwsearchBinding>inflateInternal(inflater, com.valralor.therock.R.layout.fragment_mwsearch, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, for callers that attach the returned root view themselves.
     */
    @NonNull
    public static FragmentMwsearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMwsearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the new tree is attached nowhere and its
        // root's layout params are not resolved against a container.
        return androidx.databinding.ViewDataBinding.<FragmentMwsearchBinding>inflateInternal(inflater, com.valralor.therock.R.layout.fragment_mwsearch, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentMwsearchBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMwsearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The library returns the binding for this view and layout id; the cast holds because the
        // id passed is fragment_mwsearch.
        return (FragmentMwsearchBinding)bind(bindingComponent, view, com.valralor.therock.R.layout.fragment_mwsearch);
    }
}
