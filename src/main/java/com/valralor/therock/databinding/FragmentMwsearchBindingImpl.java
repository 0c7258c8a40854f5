/*
 * Binds the search screen layout to a search fragment and a set of boolean flags. Each flag setter
 * stores its value, sets its own bit in mDirtyFlags and requests a rebind; executeBindings later
 * takes and clears those bits and updates only the views whose bits are set. The five result
 * sections (channels, podcasts, videos, competitions, articles) each get a container visibility, a
 * recycler adapter read from the fragment, a show-more label with an arrow that can turn, and a
 * click listener that calls back into the fragment. An included search layout binding is kept in
 * step by passing invalidation, the lifecycle owner and execution on to it. The constructor must
 * end with invalidateAll so that the first pass sets every view.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.R;

/**
 * Implements the listener interface so that the five click listeners built in the constructor all
 * arrive in _internalCallbackOnClick, each with its own source id.
 */
public class FragmentMwsearchBindingImpl extends com.valralor.therock.databinding.FragmentMwsearchBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout: the search layout is placed inside binding slot 1, the
     * RelativeLayout, and its binding object lands in slot 29 of the array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 30 matches the slot count passed to mapBindings, so slots 0 to 29 cover
        // every view the constructor casts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1, 
            new String[] {"layout_search"},
            new int[] {29},
            new int[] {com.valralor.therock.R.layout.layout_search});
        // No extra view table is supplied, so every slot is filled from the layout's tagged views
        // and the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Shown or hidden by emptyMessageVisibility, which the section chain in executeBindings turns
     * to GONE once any section is shown.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Each ImageView is an arrow turned to 180 or 0 degrees next to the label in a TextView: 12
     * with 13 for podcasts, 17 with 18 for videos, 22 with 23 for competitions, 27 with 28 for
     * articles, and 7 with 8 for channels.
     */
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.ImageView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.ImageView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    /**
     * Its text is chosen by searchQueryNotEmpty, between the no-results string and the prompt
     * string.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Click listeners built once in the constructor. Each passes a fixed id to
     * _internalCallbackOnClick: 50 gives 1 (channels), 51 gives 2 (podcasts), 52 gives 3 (videos),
     * 53 gives 4 (competitions) and 54 gives 5 (articles). The number in a field's name is not its
     * id, so match listeners by the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    /**
     * mapBindings walks the root view and returns the 30 slots, with the include binding in slot
     * 29; the private constructor then casts them into typed fields.
     */
    public FragmentMwsearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentMwsearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. The included search binding is local field
        // 0, which is why onFieldChange handles only id 0. The other arguments hand the superclass
        // its named views by slot index.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (com.valralor.therock.databinding.LayoutSearchBinding) bindings[29]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (com.valralor.therock.newmvvm.views.MWVerticalRecyclerView) bindings[25]
            , (com.valralor.therock.newmvvm.views.MWVerticalRecyclerView) bindings[5]
            , (com.valralor.therock.newmvvm.views.MWVerticalRecyclerView) bindings[20]
            , (com.valralor.therock.newmvvm.views.MWVerticalRecyclerView) bindings[10]
            , (com.valralor.therock.newmvvm.views.MWVerticalRecyclerView) bindings[15]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            );
        // Tags are cleared once mapBindings has found the views, so the views keep no leftover
        // marker; the order of these calls does not matter.
        this.lytArticlesContainer.setTag(null);
        this.lytChannelsContainer.setTag(null);
        this.lytCompetitionContainer.setTag(null);
        this.lytPodcastsContainer.setTag(null);
        this.lytVideosContainer.setTag(null);
        // The private view fields come from the same array. Each slot's type is fixed by the
        // layout, so a mismatched cast would throw here, when the binding is created.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView22 = (android.widget.ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView27 = (android.widget.ImageView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rcvArticles.setTag(null);
        this.rcvChannels.setTag(null);
        this.rcvCompetitions.setTag(null);
        this.rcvPodcasts.setTag(null);
        this.rcvVideos.setTag(null);
        this.txtShowMoreArticles.setTag(null);
        this.txtShowMoreChannels.setTag(null);
        this.txtShowMoreCompetitions.setTag(null);
        this.txtShowMorePodcasts.setTag(null);
        this.txtShowMoreVideos.setTag(null);
        // Records this binding on the root view so that the binding can later be found from the
        // view.
        setRootTag(root);
        // listeners
        mCallback50 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        mCallback51 = new com.valralor.therock.generated.callback.OnClickListener(this, 2);
        mCallback52 = new com.valralor.therock.generated.callback.OnClickListener(this, 3);
        mCallback54 = new com.valralor.therock.generated.callback.OnClickListener(this, 5);
        mCallback53 = new com.valralor.therock.generated.callback.OnClickListener(this, 4);
        // Must come last: it sets the full-rebind bit only after every field exists, so the first
        // executeBindings pass sets every view, adapter and listener.
        invalidateAll();
    }

    /**
     * 0x200000 is part of every mask tested in executeBindings, so setting that bit alone makes
     * every block run. The included layout is invalidated as well, so both rebind in the same
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending bits, and nothing is lost: the
                // full bit covers every block those bits would have triggered.
                mDirtyFlags = 0x200000L;
                mDirtyFlags_1 = 0x0L;
        }
        lytIncludedFilterSearch.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true when either dirty word holds any bit or the included binding has work pending.
     * The two words are read under the lock; the include is checked after the lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (lytIncludedFilterSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Calls the setter that matches the numeric variable id and returns false for any other id, so
     * the caller can tell that nothing was set. Each id is the same one that its setter passes to
     * notifyPropertyChanged. The boolean casts unbox, so a null or non-Boolean value for a flag id
     * throws.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (249 == variableId) {
            setFragment((com.valralor.therock.newmvvm.fragments.search.MWSearchFragment) variable);
        }
        else if (141 == variableId) {
            setShowLessChannelsText((boolean) variable);
        }
        else if (123 == variableId) {
            setShowMoreChannelsTextVisibility((boolean) variable);
        }
        else if (151 == variableId) {
            setShowLessVideosText((boolean) variable);
        }
        else if (210 == variableId) {
            setShowCompetitions((boolean) variable);
        }
        else if (102 == variableId) {
            setShowLessArticlesText((boolean) variable);
        }
        else if (150 == variableId) {
            setShowMoreVideosText((boolean) variable);
        }
        else if (109 == variableId) {
            setShowMorePodcastsTextVisibility((boolean) variable);
        }
        else if (203 == variableId) {
            setShowVideos((boolean) variable);
        }
        else if (171 == variableId) {
            setShowLessCompetitionsText((boolean) variable);
        }
        else if (180 == variableId) {
            setShowChannels((boolean) variable);
        }
        else if (206 == variableId) {
            setShowArticles((boolean) variable);
        }
        else if (47 == variableId) {
            setShowMoreCompetitionsText((boolean) variable);
        }
        else if (245 == variableId) {
            setShowMoreArticlesText((boolean) variable);
        }
        else if (137 == variableId) {
            setShowMoreArticlesTextVisibility((boolean) variable);
        }
        else if (253 == variableId) {
            setSearchQueryNotEmpty((boolean) variable);
        }
        else if (234 == variableId) {
            setShowPodcasts((boolean) variable);
        }
        else if (54 == variableId) {
            setShowMoreCompetitionsTextVisibility((boolean) variable);
        }
        else if (252 == variableId) {
            setShowMoreVideosTextVisibility((boolean) variable);
        }
        else if (70 == variableId) {
            setShowLessPodcastsText((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment and sets bit 0x2. executeBindings tests 0x200002 to read all five
     * adapters again, so changing the fragment replaces every recycler adapter in the next pass.
     * notifyPropertyChanged tells observers of this binding, and requestRebind schedules that
     * pass.
     */
    @Override
    public void setFragment(@Nullable com.valralor.therock.newmvvm.fragments.search.MWSearchFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }
    /**
     * Each flag setter follows the same pattern with its own bit. Here the bit is 0x4, tested as
     * 0x200004 (full bit plus 0x4) to choose the channels label text and the rotation of its
     * arrow.
     */
    @Override
    public void setShowLessChannelsText(boolean ShowLessChannelsText) {
        this.mShowLessChannelsText = ShowLessChannelsText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    /**
     * Bit 0x8, tested as 0x200008, drives the visibility of the channels show-more label.
     */
    @Override
    public void setShowMoreChannelsTextVisibility(boolean ShowMoreChannelsTextVisibility) {
        this.mShowMoreChannelsTextVisibility = ShowMoreChannelsTextVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    /**
     * Bit 0x10, tested as 0x200010, chooses the videos label text and the rotation of its arrow.
     */
    @Override
    public void setShowLessVideosText(boolean ShowLessVideosText) {
        this.mShowLessVideosText = ShowLessVideosText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    /**
     * Bit 0x20 drives the competitions container through mask 0x200020. It is also part of the
     * 0x221a20 group that makes the empty-message chain run again.
     */
    @Override
    public void setShowCompetitions(boolean ShowCompetitions) {
        this.mShowCompetitions = ShowCompetitions;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }
    /**
     * Bit 0x40, tested as 0x200040, chooses the articles label text and the rotation of its arrow.
     */
    @Override
    public void setShowLessArticlesText(boolean ShowLessArticlesText) {
        this.mShowLessArticlesText = ShowLessArticlesText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setShowMoreVideosText(boolean ShowMoreVideosText) {
        this.mShowMoreVideosText = ShowMoreVideosText;
    }
    /**
     * Bit 0x100, tested as 0x200100, drives the visibility of the podcasts show-more label.
     */
    @Override
    public void setShowMorePodcastsTextVisibility(boolean ShowMorePodcastsTextVisibility) {
        this.mShowMorePodcastsTextVisibility = ShowMorePodcastsTextVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    /**
     * Bit 0x200 drives the videos container through 0x200200 and is part of the 0x221a20 section
     * group.
     */
    @Override
    public void setShowVideos(boolean ShowVideos) {
        this.mShowVideos = ShowVideos;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    /**
     * Bit 0x400, tested as 0x200400, chooses the competitions label text and the rotation of its
     * arrow.
     */
    @Override
    public void setShowLessCompetitionsText(boolean ShowLessCompetitionsText) {
        this.mShowLessCompetitionsText = ShowLessCompetitionsText;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }
    /**
     * Bit 0x800 drives the channels container through 0x200800. Channels is the first link of the
     * section chain that decides the empty message.
     */
    @Override
    public void setShowChannels(boolean ShowChannels) {
        this.mShowChannels = ShowChannels;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 drives the articles container through 0x201000. Articles is the last link of the
     * section chain, whose result hides the empty message.
     */
    @Override
    public void setShowArticles(boolean ShowArticles) {
        this.mShowArticles = ShowArticles;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }
    @Override
    public void setShowMoreCompetitionsText(boolean ShowMoreCompetitionsText) {
        this.mShowMoreCompetitionsText = ShowMoreCompetitionsText;
    }
    @Override
    public void setShowMoreArticlesText(boolean ShowMoreArticlesText) {
        this.mShowMoreArticlesText = ShowMoreArticlesText;
    }
    /**
     * Bit 0x8000, tested as 0x208000, drives the visibility of the articles show-more label.
     */
    @Override
    public void setShowMoreArticlesTextVisibility(boolean ShowMoreArticlesTextVisibility) {
        this.mShowMoreArticlesTextVisibility = ShowMoreArticlesTextVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    /**
     * Bit 0x10000, tested as 0x210000, chooses which empty-message string mboundView3 shows.
     */
    @Override
    public void setSearchQueryNotEmpty(boolean SearchQueryNotEmpty) {
        this.mSearchQueryNotEmpty = SearchQueryNotEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }
    /**
     * Bit 0x20000 drives the podcasts container through 0x220000 and is part of the 0x221a20
     * section group.
     */
    @Override
    public void setShowPodcasts(boolean ShowPodcasts) {
        this.mShowPodcasts = ShowPodcasts;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }
    /**
     * Bit 0x40000, tested as 0x240000, drives the visibility of the competitions show-more label.
     */
    @Override
    public void setShowMoreCompetitionsTextVisibility(boolean ShowMoreCompetitionsTextVisibility) {
        this.mShowMoreCompetitionsTextVisibility = ShowMoreCompetitionsTextVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    /**
     * Bit 0x80000, tested as 0x280000, drives the visibility of the videos show-more label.
     */
    @Override
    public void setShowMoreVideosTextVisibility(boolean ShowMoreVideosTextVisibility) {
        this.mShowMoreVideosTextVisibility = ShowMoreVideosTextVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }
    /**
     * Bit 0x100000, tested as 0x300000, chooses the podcasts label text and the rotation of its
     * arrow.
     */
    @Override
    public void setShowLessPodcastsText(boolean ShowLessPodcastsText) {
        this.mShowLessPodcastsText = ShowLessPodcastsText;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the included binding so that live data bound there observes the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lytIncludedFilterSearch.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the included search binding, is observed. Any other local id returns
     * false, and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLytIncludedFilterSearch((com.valralor.therock.databinding.LayoutSearchBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0, the all-properties id, means the whole included binding reported a change. It
     * sets bit 0x1 and returns true so the superclass schedules a rebind. Any other field id
     * returns false.
     */
    private boolean onChangeLytIncludedFilterSearch(com.valralor.therock.databinding.LayoutSearchBinding LytIncludedFilterSearch, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Works in four stages: snapshot the flags, compute display values for the dirty groups, run
     * the section chain for the empty message, then apply each value to its views under the same
     * mask that produced it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // The snapshot and clear happen under the lock. A setter that runs during this pass sets
        // its bit on the cleared field, so its change is picked up by the next pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Fields are copied into locals so the whole pass works on one set of values. The chain
        // further down overwrites some of these locals, but never the fields themselves.
        com.valralor.therock.newmvvm.fragments.search.MWSearchFragment fragment = mFragment;
        boolean showLessChannelsText = mShowLessChannelsText;
        boolean showMoreChannelsTextVisibility = mShowMoreChannelsTextVisibility;
        boolean showLessVideosText = mShowLessVideosText;
        boolean showCompetitions = mShowCompetitions;
        boolean showLessArticlesText = mShowLessArticlesText;
        boolean showMorePodcastsTextVisibility = mShowMorePodcastsTextVisibility;
        boolean showVideos = mShowVideos;
        boolean showLessCompetitionsText = mShowLessCompetitionsText;
        boolean showChannels = mShowChannels;
        boolean showArticles = mShowArticles;
        boolean showMoreArticlesTextVisibility = mShowMoreArticlesTextVisibility;
        boolean searchQueryNotEmpty = mSearchQueryNotEmpty;
        boolean showPodcasts = mShowPodcasts;
        boolean showMoreCompetitionsTextVisibility = mShowMoreCompetitionsTextVisibility;
        boolean showMoreVideosTextVisibility = mShowMoreVideosTextVisibility;
        boolean showLessPodcastsText = mShowLessPodcastsText;
        // Defaults: adapters and strings are null and ints are 0. Since View.VISIBLE is 0,
        // emptyMessageVisibility stays visible unless the chain finds a section to show.
        com.valralor.therock.newmvvm.adapters.MWSearchAdapter fragmentShowsAdapter = null;
        com.valralor.therock.newmvvm.adapters.MWSearchAdapter fragmentVideosAdapter = null;
        com.valralor.therock.newmvvm.adapters.MWSearchAdapter fragmentCompetitionAdapter = null;
        com.valralor.therock.newmvvm.adapters.MWSearchAdapter fragmentChannelsAdapter = null;
        com.valralor.therock.newmvvm.adapters.MWSearchAdapter fragmentArticlesAdapter = null;
        java.lang.String showLessChannelsTextString = null;
        int showLessChannelsTextRotation = 0;
        int showMoreChannelsTextVisibilityInt = 0;
        java.lang.String showLessVideosTextString = null;
        int showLessVideosTextRotation = 0;
        int showCompetitionsVisibility = 0;
        java.lang.String showLessArticlesTextString = null;
        int showLessArticlesTextRotation = 0;
        int showMorePodcastsTextVisibilityInt = 0;
        int showVideosVisibility = 0;
        java.lang.String showLessCompetitionsTextString = null;
        int showLessCompetitionsTextRotation = 0;
        int showChannelsVisibility = 0;
        int showArticlesVisibility = 0;
        int showMoreArticlesTextVisibilityInt = 0;
        java.lang.String searchQueryNotEmptyString = null;
        int showPodcastsVisibility = 0;
        int showMoreCompetitionsTextVisibilityInt = 0;
        int showMoreVideosTextVisibilityInt = 0;
        java.lang.String showLessPodcastsTextString = null;
        int showLessPodcastsTextRotation = 0;
        int emptyMessageVisibility = 0;

        // Adapters are read only when the fragment bit 0x2 or the full bit is set. With a null
        // fragment they stay null, and the recyclers below are then given null adapters.
        if ((dirtyFlags & 0x200002L) != 0) {
                if (fragment != null) {
                    // read fragment.videosAdapter
                    fragmentVideosAdapter = fragment.getVideosAdapter();
                    // read fragment.articlesAdapter
                    fragmentArticlesAdapter = fragment.getArticlesAdapter();
                    // read fragment.competitionAdapter
                    fragmentCompetitionAdapter = fragment.getCompetitionAdapter();
                    // read fragment.channelsAdapter
                    fragmentChannelsAdapter = fragment.getChannelsAdapter();
                    // read fragment.showsAdapter
                    fragmentShowsAdapter = fragment.getShowsAdapter();
                }
        }
        // The high bits OR-ed into the local dirtyFlags here and in later blocks record which
        // branch a flag took; they exist only for this pass. For example, showLessChannelsText
        // true gives the less-stations string and rotation 180, while false gives the
        // more-stations string and rotation 0.
        if ((dirtyFlags & 0x200004L) != 0) {
                if (showLessChannelsText) {
                        dirtyFlags |= 0x80000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000000L;
                }
            // read showLessChannelsText ? @string/search_show_less_stations : @string/search_show_more_stations
            showLessChannelsTextString = ((showLessChannelsText) ? (mboundView8.getResources().getString(R.string.search_show_less_stations)) : (mboundView8.getResources().getString(R.string.search_show_more_stations)));
            // read showLessChannelsText ? 180 : 0
            showLessChannelsTextRotation = ((showLessChannelsText) ? (180) : (0));
        }
        // A true flag gives VISIBLE and a false one gives GONE, so the hidden label takes no
        // layout space.
        if ((dirtyFlags & 0x200008L) != 0) {
                // read showMoreChannelsTextVisibility ? View.VISIBLE : View.GONE
                showMoreChannelsTextVisibilityInt = ((showMoreChannelsTextVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x200010L) != 0) {
                if (showLessVideosText) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x200000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x100000000000000L;
                }
            // read showLessVideosText ? 180 : 0
            showLessVideosTextRotation = ((showLessVideosText) ? (180) : (0));
            // read showLessVideosText ? @string/search_show_less_videos : @string/search_show_more_videos
            showLessVideosTextString = ((showLessVideosText) ? (mboundView18.getResources().getString(R.string.search_show_less_videos)) : (mboundView18.getResources().getString(R.string.search_show_more_videos)));
        }
        // This is computed from the flag's own value before the chain below rewrites
        // showCompetitions, so the container shows only its own flag. The same holds for the other
        // four containers.
        if ((dirtyFlags & 0x200020L) != 0) {
                if (showCompetitions) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            // read showCompetitions ? View.VISIBLE : View.GONE
            showCompetitionsVisibility = ((showCompetitions) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x200040L) != 0) {
            // read showLessArticlesText ? 180 : 0
            showLessArticlesTextRotation = ((showLessArticlesText) ? (180) : (0));
            // read showLessArticlesText ? @string/search_show_less_articles : @string/search_show_more_articles
            showLessArticlesTextString = ((showLessArticlesText) ? (mboundView28.getResources().getString(R.string.search_show_less_articles)) : (mboundView28.getResources().getString(R.string.search_show_more_articles)));
        }
        if ((dirtyFlags & 0x200100L) != 0) {
                if (showMorePodcastsTextVisibility) {
                        dirtyFlags |= 0x800000000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000000L;
                }
                // read showMorePodcastsTextVisibility ? View.VISIBLE : View.GONE
                showMorePodcastsTextVisibilityInt = ((showMorePodcastsTextVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x200200L) != 0) {
                if (showVideos) {
                        dirtyFlags |= 0x2000000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000000L;
                }
            // read showVideos ? View.VISIBLE : View.GONE
            showVideosVisibility = ((showVideos) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x200400L) != 0) {
                if (showLessCompetitionsText) {
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags |= 0x8000000000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags |= 0x4000000000000000L;
                }
            // read showLessCompetitionsText ? @string/search_show_less_competitions : @string/search_show_more_competitions
            showLessCompetitionsTextString = ((showLessCompetitionsText) ? (mboundView23.getResources().getString(R.string.search_show_less_competitions)) : (mboundView23.getResources().getString(R.string.search_show_more_competitions)));
            // read showLessCompetitionsText ? 180 : 0
            showLessCompetitionsTextRotation = ((showLessCompetitionsText) ? (180) : (0));
        }
        // 0x221a20 is the full bit plus the five section bits: podcasts 0x20000, articles 0x1000,
        // channels 0x800, videos 0x200 and competitions 0x20. A change to any one section makes
        // this block and the later empty-message chain run.
        if ((dirtyFlags & 0x221a20L) != 0) {

            // The channels container value is derived only when the channels bit or the full bit
            // is set, even though the outer block also runs for changes to other sections.
            if ((dirtyFlags & 0x200800L) != 0) {
                    if (showChannels) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
            if ((dirtyFlags & 0x221a20L) != 0) {
                    if (showChannels) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                if ((dirtyFlags & 0x200800L) != 0) {
                        // read showChannels ? View.VISIBLE : View.GONE
                        showChannelsVisibility = ((showChannels) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // The articles container value comes from the unchained flag, so it does not depend on the
        // other sections.
        if ((dirtyFlags & 0x201000L) != 0) {
                if (showArticles) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            // read showArticles ? View.VISIBLE : View.GONE
            showArticlesVisibility = ((showArticles) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x208000L) != 0) {
                if (showMoreArticlesTextVisibility) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            // read showMoreArticlesTextVisibility ? View.VISIBLE : View.GONE
            showMoreArticlesTextVisibilityInt = ((showMoreArticlesTextVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // With a non-empty query the no-results string is used; otherwise the prompt string is
        // used.
        if ((dirtyFlags & 0x210000L) != 0) {
                if (searchQueryNotEmpty) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            // read searchQueryNotEmpty ? @string/empty_list_message_search_no_results : @string/empty_list_message_search
            searchQueryNotEmptyString = ((searchQueryNotEmpty) ? (mboundView3.getResources().getString(R.string.empty_list_message_search_no_results)) : (mboundView3.getResources().getString(R.string.empty_list_message_search)));
        }
        if ((dirtyFlags & 0x220000L) != 0) {
                if (showPodcasts) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            // read showPodcasts ? View.VISIBLE : View.GONE
            showPodcastsVisibility = ((showPodcasts) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x240000L) != 0) {
                // read showMoreCompetitionsTextVisibility ? View.VISIBLE : View.GONE
                showMoreCompetitionsTextVisibilityInt = ((showMoreCompetitionsTextVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x280000L) != 0) {
                if (showMoreVideosTextVisibility) {
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000L;
                }
            // read showMoreVideosTextVisibility ? View.VISIBLE : View.GONE
            showMoreVideosTextVisibilityInt = ((showMoreVideosTextVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x300000 is the full bit plus the podcasts label bit 0x100000. A true flag gives
        // the less-podcasts string and turns the arrow 180 degrees.
        if ((dirtyFlags & 0x300000L) != 0) {
                if (showLessPodcastsText) {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x4000000000000L;
                }
            // read showLessPodcastsText ? 180 : 0
            showLessPodcastsTextRotation = ((showLessPodcastsText) ? (180) : (0));
            // read showLessPodcastsText ? @string/search_show_less_podcasts : @string/search_show_more_podcasts
            showLessPodcastsTextString = ((showLessPodcastsText) ? (mboundView13.getResources().getString(R.string.search_show_less_podcasts)) : (mboundView13.getResources().getString(R.string.search_show_more_podcasts)));
        }

        // Only marks local branch bits for podcasts; no display value changes here.
        if ((dirtyFlags & 0x40000000000L) != 0) {

                if ((dirtyFlags & 0x220000L) != 0) {

                        if (showPodcasts) {
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000L;
                        }
                }
        }
        // the sections are chained so that the last one is true when any section is shown
        if ((dirtyFlags & 0x221a20L) != 0) {

                    // showPodcasts = showChannels ? true : showPodcasts;
                    showPodcasts = ((showChannels) ? (true) : (showPodcasts));
                if ((dirtyFlags & 0x221a20L) != 0) {

                        if (showPodcasts) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                }
        }
        else {
                    // showPodcasts = false
                    showPodcasts = false;
        }
        // This step and the ones after it only mark local branch bits; the display values are set
        // by the chain assignments.
        if ((dirtyFlags & 0x400000L) != 0) {

                if ((dirtyFlags & 0x200200L) != 0) {

                        if (showVideos) {
                                dirtyFlags |= 0x2000000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000000000L;
                        }
                }
        }
        // Second link: videos becomes true if podcasts or videos is true. Example: channels true
        // and the rest false makes podcasts true, then videos, competitions and articles true, so
        // the message is hidden. With all five false, every link stays false and the message keeps
        // 0, View.VISIBLE.
        if ((dirtyFlags & 0x221a20L) != 0) {

                    // showVideos = showPodcasts ? true : showVideos;
                    showVideos = ((showPodcasts) ? (true) : (showVideos));
                if ((dirtyFlags & 0x221a20L) != 0) {

                        if (showVideos) {
                                dirtyFlags |= 0x200000000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000000L;
                        }
                }
        }
        else {
                    // showVideos = false
                    showVideos = false;
        }
        if ((dirtyFlags & 0x100000000000L) != 0) {

                if ((dirtyFlags & 0x200020L) != 0) {

                        if (showCompetitions) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                }
        }
        // When no section bit is dirty, the else branches set the locals to false. That result is
        // never applied, because the empty-message view is updated only under the same 0x221a20
        // mask.
        if ((dirtyFlags & 0x221a20L) != 0) {

                    // showCompetitions = showVideos ? true : showCompetitions;
                    showCompetitions = ((showVideos) ? (true) : (showCompetitions));
                if ((dirtyFlags & 0x221a20L) != 0) {

                        if (showCompetitions) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                }
        }
        else {
                    // showCompetitions = false
                    showCompetitions = false;
        }
        if ((dirtyFlags & 0x1000000L) != 0) {

                if ((dirtyFlags & 0x201000L) != 0) {

                        if (showArticles) {
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                        }
                }
        }
        // Last link: articles ends up true when any of the five flags is true, and that single
        // value decides the empty message below.
        if ((dirtyFlags & 0x221a20L) != 0) {

                    // showArticles = showCompetitions ? true : showArticles;
                    showArticles = ((showCompetitions) ? (true) : (showArticles));
                if ((dirtyFlags & 0x221a20L) != 0) {

                        if (showArticles) {
                                dirtyFlags |= 0x20000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000000L;
                        }
                }
                // the empty-results message is hidden once any section is shown
                if (showArticles) {
                            emptyMessageVisibility = android.view.View.GONE;
                }
        }
        // View updates start here. Each write is guarded by the same mask as the value it uses, so
        // a value left at its default is never applied. Example: only showVideos changed, so
        // dirtyFlags is 0x200; 0x200200 and 0x221a20 match, and only lytVideosContainer and
        // mboundView2 are updated.
        if ((dirtyFlags & 0x201000L) != 0) {
            this.lytArticlesContainer.setVisibility(showArticlesVisibility);
        }
        if ((dirtyFlags & 0x200800L) != 0) {
            this.lytChannelsContainer.setVisibility(showChannelsVisibility);
        }
        if ((dirtyFlags & 0x200020L) != 0) {
            this.lytCompetitionContainer.setVisibility(showCompetitionsVisibility);
        }
        if ((dirtyFlags & 0x220000L) != 0) {
            this.lytPodcastsContainer.setVisibility(showPodcastsVisibility);
        }
        if ((dirtyFlags & 0x200200L) != 0) {
            this.lytVideosContainer.setVisibility(showVideosVisibility);
        }
        if ((dirtyFlags & 0x300000L) != 0) {
            // setRotation exists from API level 11, so older platforms skip the arrow rotation but
            // still get the label text.
            if(getBuildSdkInt() >= 11) {
                this.mboundView12.setRotation(showLessPodcastsTextRotation);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, showLessPodcastsTextString);
        }
        if ((dirtyFlags & 0x200010L) != 0) {
            if(getBuildSdkInt() >= 11) {
                this.mboundView17.setRotation(showLessVideosTextRotation);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, showLessVideosTextString);
        }
        // Runs whenever any section flag changed and applies the chained result: GONE if any
        // section is shown, otherwise the default 0.
        if ((dirtyFlags & 0x221a20L) != 0) {
            this.mboundView2.setVisibility(emptyMessageVisibility);
        }
        if ((dirtyFlags & 0x200400L) != 0) {
            if(getBuildSdkInt() >= 11) {
                this.mboundView22.setRotation(showLessCompetitionsTextRotation);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, showLessCompetitionsTextString);
        }
        if ((dirtyFlags & 0x200040L) != 0) {
            if(getBuildSdkInt() >= 11) {
                this.mboundView27.setRotation(showLessArticlesTextRotation);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, showLessArticlesTextString);
        }
        if ((dirtyFlags & 0x210000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, searchQueryNotEmptyString);
        }
        if ((dirtyFlags & 0x200004L) != 0) {
            if(getBuildSdkInt() >= 11) {
                this.mboundView7.setRotation(showLessChannelsTextRotation);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, showLessChannelsTextString);
        }
        // All five recyclers get their adapters together. The podcasts recycler receives the
        // fragment's shows adapter.
        if ((dirtyFlags & 0x200002L) != 0) {
            this.rcvArticles.setAdapter(fragmentArticlesAdapter);
            this.rcvChannels.setAdapter(fragmentChannelsAdapter);
            this.rcvCompetitions.setAdapter(fragmentCompetitionAdapter);
            this.rcvPodcasts.setAdapter(fragmentShowsAdapter);
            this.rcvVideos.setAdapter(fragmentVideosAdapter);
        }
        // Listeners are attached only on full-bit passes, meaning the constructor's first pass or
        // a pass after invalidateAll, because the listener objects never change.
        if ((dirtyFlags & 0x200000L) != 0) {
            this.txtShowMoreArticles.setOnClickListener(mCallback54);
            this.txtShowMoreChannels.setOnClickListener(mCallback50);
            this.txtShowMoreCompetitions.setOnClickListener(mCallback53);
            this.txtShowMorePodcasts.setOnClickListener(mCallback51);
            this.txtShowMoreVideos.setOnClickListener(mCallback52);
        }
        // The show-more label visibilities each have their own mask, so changing one label's flag
        // leaves the other four labels untouched.
        if ((dirtyFlags & 0x208000L) != 0) {
            this.txtShowMoreArticles.setVisibility(showMoreArticlesTextVisibilityInt);
        }
        if ((dirtyFlags & 0x200008L) != 0) {
            this.txtShowMoreChannels.setVisibility(showMoreChannelsTextVisibilityInt);
        }
        if ((dirtyFlags & 0x240000L) != 0) {
            this.txtShowMoreCompetitions.setVisibility(showMoreCompetitionsTextVisibilityInt);
        }
        if ((dirtyFlags & 0x200100L) != 0) {
            this.txtShowMorePodcasts.setVisibility(showMorePodcastsTextVisibilityInt);
        }
        if ((dirtyFlags & 0x280000L) != 0) {
            this.txtShowMoreVideos.setVisibility(showMoreVideosTextVisibilityInt);
        }
        // Runs the included binding's pending work in the same pass, after this layout's own
        // views.
        executeBindingsOn(lytIncludedFilterSearch);
    }

    /**
     * Receives clicks from the five listeners and calls the fragment method for the matching id.
     * mFragment is read once, so a concurrent setFragment cannot change it between the null check
     * and the call. With no fragment set, or with an unknown id, a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.valralor.therock.newmvvm.fragments.search.MWSearchFragment fragment = mFragment;
        boolean fragmentJavaLangObjectNull = (fragment) != (null);
        switch(sourceId) {
            case 1: {
                if (fragmentJavaLangObjectNull) {
                    fragment.onShowMoreChannelsClickListener();
                }
                break;
            }
            case 2: {
                if (fragmentJavaLangObjectNull) {
                    fragment.onShowMorePodcastsClickListener();
                }
                break;
            }
            case 3: {
                if (fragmentJavaLangObjectNull) {
                    fragment.onShowMoreVideosClickListener();
                }
                break;
            }
            case 4: {
                if (fragmentJavaLangObjectNull) {
                    fragment.onShowMoreCompetitionsClickListener();
                }
                break;
            }
            case 5: {
                if (fragmentJavaLangObjectNull) {
                    fragment.onShowMoreArticlesClickListener();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both words start at all ones, but the constructor's invalidateAll replaces them before any
     * pass runs. mDirtyFlags holds the setter bits and the full bit 0x200000. mDirtyFlags_1 is
     * cleared by invalidateAll and executeBindings and read by hasPendingBindings.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
