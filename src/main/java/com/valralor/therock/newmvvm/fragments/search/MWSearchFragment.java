/*
 * Runs a search screen that shows matching radio channels, podcasts, videos, articles and
 * competitions in five separate lists. Each change to the inherited filter text is debounced by
 * 300 ms on a Handler. The delayed task then either sends one request to MWSearchViewModel, built
 * from the configured search URL, or clears the results and hides every section. Five LiveData
 * observers push the results into five MWSearchAdapter instances and toggle each section's
 * visibility and its "show more" link. The adapters report row heights back through onGetHeight,
 * which sizes each list and stores the heights that the show-more toggles animate between.
 * Choosing a result saves the filter text to settings so onCreate can restore it, then navigates
 * or opens a web view.
 */
package com.valralor.therock.newmvvm.fragments.search;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.valralor.therock.R;
import com.valralor.therock.databinding.FragmentMwsearchBinding;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;
import com.valralor.therock.newmvvm.activities.MWWebActivity;
import com.valralor.therock.newmvvm.adapters.MWSearchAdapter;
import com.valralor.therock.newmvvm.database.AppDatabase;
import com.valralor.therock.newmvvm.fragments.MWBaseFragment;
import com.valralor.therock.newmvvm.fragments.podcasts.MWPodcastEpisodesFragment;
import com.valralor.therock.newmvvm.fragments.radio.MWChannelFragment;
import com.valralor.therock.newmvvm.models.MWArticleItem;
import com.valralor.therock.newmvvm.models.MWCompetitionItem;
import com.valralor.therock.newmvvm.models.MWShowItem;
import com.valralor.therock.newmvvm.models.MWStationItem;
import com.valralor.therock.newmvvm.models.MWVideoItem;
import com.valralor.therock.newmvvm.models.RepositoryReqResModels;
import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.Injector;
import com.valralor.therock.newmvvm.utils.MWUtils;
import com.valralor.therock.newmvvm.utils.MWViewUtils;
import com.valralor.therock.newmvvm.viewmodels.MWSearchViewModel;
import com.valralor.therock.newmvvm.viewmodels.MWShowViewModel;
import com.valralor.therock.newmvvm.viewmodels.MWStationViewModel;
import com.valralor.therock.newmvvm.views.MWBottomSheetView;
import com.segment.analytics.Properties;
import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;

public class MWSearchFragment extends MWBaseFragment implements MWViewUtils.RecyclerAdapterItemSelectedListener,
        MWSearchAdapter.OnAdapterItemViewsLaidOutListener, MWViewUtils.OnAddToFavouriteListener {
    /**
     * Used to read favourite station ids for marking results and to persist favourite toggles.
     */
    private MWStationViewModel stationViewModel;
    /**
     * Used only to persist podcast subscribe and unsubscribe changes from the bottom sheet.
     */
    private MWShowViewModel showViewModel;
    /**
     * Performs the search request; its five result LiveData streams drive the five lists.
     */
    private MWSearchViewModel searchViewModel;
    /**
     * Set in onCreateView; the debounced runnable and all observers write section visibility
     * through it.
     */
    private FragmentMwsearchBinding binding;

    /**
     * One adapter per result section, all created in onCreate with this fragment as item, layout
     * and favourite listener.
     */
    private MWSearchAdapter channelsAdapter, showsAdapter, videosAdapter, articlesAdapter, competitionAdapter;

    /**
     * Show whose more button opened the bottom sheet; onBottomSheetButton1ClickListener acts on
     * it.
     */
    private MWShowItem selectedShow;

    /**
     * Adapter position of selectedShow, so only that row is refreshed after a subscribe toggle.
     */
    private int selectedShowPosition;

    /**
     * Per-section expanded state; false means the list is collapsed and the link offers "show
     * more".
     */
    private boolean showLessChannelsText, showLessPodcastsText, showLessVideoText, showLessArticleText, showLessCompetitionText;

    /**
     * Height of all rows in a section (row height times item count), the target when expanding.
     */
    private int channelRecyclerFullHeight, podcastRecyclerFullHeight, videoRecyclerFullHeight, articleRecyclerFullHeight, competitionRecyclerFullHeight;
    /**
     * Collapsed height of a section: one row when it has fewer than 3 items, otherwise 3 rows.
     */
    private int channelRecyclerInitialHeight, podcastRecyclerInitialHeight, videoRecyclerInitialHeight, articleRecyclerInitialHeight, competitionRecyclerInitialHeight;

    /**
     * Debounced search task; only the last one posted within 300 ms runs.
     */
    private Runnable runnable;
    private Handler handler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DLog.i("MEDIA_WORKS", "onCreate");

        // A retained instance keeps its fields, adapters and handler across configuration changes,
        // while onCreateView still inflates a new binding.
        setRetainInstance(true);

        // Each adapter receives this fragment three times, as item-selection, layout-height and
        // add-to-favourite listener.
        this.channelsAdapter = new MWSearchAdapter(getActivity(), this, this, this);
        this.showsAdapter = new MWSearchAdapter(getActivity(), this, this, this);
        this.videosAdapter = new MWSearchAdapter(getActivity(), this, this, this);
        this.articlesAdapter = new MWSearchAdapter(getActivity(), this, this, this);
        this.competitionAdapter = new MWSearchAdapter(getActivity(), this, this, this);

        this.handler = new Handler();
        this.runnable = new Runnable() {
            @Override
            public void run () {
                // Drives the empty-query state in the layout from the current filter text.
                binding.setSearchQueryNotEmpty(MWUtils.isStringNotNullOrEmpty(filter.get()));
                if (MWUtils.isStringNotNullOrEmpty(filter.get())) {
                    // The request URL is the configured "searchUrl" value with the filter text
                    // appended URL-encoded.
                    final String searchUrl = mwApp.getUrlFromConfig("searchUrl");
                    searchViewModel.getSearchFromApi(new RepositoryReqResModels.MWSearchRequest(searchUrl + Uri.encode(filter.get())));
                } else {
                    // Empty query: the channel, podcast and video adapters get empty lists, and
                    // all five sections and their show-more links are hidden.
                    channelsAdapter.setFilteredData(new ArrayList<MWStationItem>());
                    showsAdapter.setFilteredData(new ArrayList<MWShowItem>());
                    videosAdapter.setFilteredData(new ArrayList<MWVideoItem>());
                    binding.setShowChannels(false);
                    binding.setShowMoreChannelsTextVisibility(false);
                    binding.setShowPodcasts(false);
                    binding.setShowMorePodcastsTextVisibility(false);
                    binding.setShowVideos(false);
                    binding.setShowMoreVideosTextVisibility(false);
                    binding.setShowArticles(false);
                    binding.setShowMoreArticlesTextVisibility(false);
                    binding.setShowCompetitions(false);
                    binding.setShowMoreCompetitionsTextVisibility(false);
                }
            }
        };

        // Debounce typing: run the search 300ms after the last filter change
        this.filter.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Removing the pending task before posting again means a burst of keystrokes
                // produces one search, 300 ms after the last change.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 300);
            }
        });

        // The backup is written by onItemSelectedListener before navigating away. The callback
        // above is already registered, so restoring the text here also schedules a search. The key
        // is deleted afterwards, so the restore happens only once.
        if (mwApp.settings.contains("MW_SEARCH_FILTER_TEXT_BACKUP")) {
            filter.set(mwApp.settings.getString("MW_SEARCH_FILTER_TEXT_BACKUP"));
            mwApp.settings.delete("MW_SEARCH_FILTER_TEXT_BACKUP");
            mwApp.settings.save();
        }

        // The show and station view models are created before the search observers, because the
        // station observer reads favourites from stationViewModel.
        initShowsViewModel();
        initStationsViewModel();
        initSearchViewModel();
        checkSearchFragmentHistory();

        this.mwAnalyticsHelper.logScreenAnalytics("search");

        getActivityCustom().requestRovaOrangeLogoFocusForAccessibility();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Both the fragment layout and the included filter layout are bound to this fragment, so
        // their click handlers and the filter field resolve to its methods and fields.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mwsearch, container, false);
        binding.setFragment(this);
        binding.lytIncludedFilterSearch.setFragment(this);
        // Registers this fragment with the activity so bottom sheet button clicks reach
        // onBottomSheetButton1ClickListener and onBottomSheetCancelClickListener.
        getActivityCustom().setFragmentForBottomSheet(this);
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen hides the keyboard and closes any open subscribe sheet.
        MWViewUtils.hideSoftKeyboard(getActivityCustom());
        getActivityCustom().getBottomSheetView().collapse();
    }

    private void initSearchViewModel() {
        // The view model is scoped to this fragment and built by a factory that has the app
        // database, as are the other two.
        this.searchViewModel = ViewModelProviders.of(this, Injector.provideMWViewModelFactory(
                AppDatabase.getDatabaseInstance(getActivity()))).get(MWSearchViewModel.class);

        // A null result list is ignored, so the channel section keeps its previous state.
        searchViewModel.searchStationResults.observe(this, new Observer<ArrayList<MWStationItem>>() {
            @Override
            public void onChanged(@Nullable ArrayList<MWStationItem> filteredStations) {
                //Got the stations from the viewmodel
                if (filteredStations != null) {
                    DLog.d("MEDIA_WORKS", "filteredStations " + filteredStations.size());

                    //Mark the stations that are added to favourites
                    ArrayList<String> favStationIds = stationViewModel.getFavoritedStationIdsFromDB();
                    // Stations whose id is in the favourites table from the database get
                    // addedToFav set before reaching the adapter. Nothing is marked when either
                    // list is empty, and null items are skipped.
                    if (!Utils.isEmpty(favStationIds) && !Utils.isEmpty(filteredStations)) {
                        for (MWStationItem stationItem : filteredStations) {
                            if (stationItem != null && favStationIds.contains(stationItem.id)) {
                                stationItem.addedToFav = true;
                            }
                        }
                    }

                    channelsAdapter.setFilteredData(filteredStations);
                    binding.setShowChannels(!filteredStations.isEmpty());
                    // The show-more link appears only with more than 3 results, matching the 3-row
                    // collapsed height set in onGetHeight.
                    binding.setShowMoreChannelsTextVisibility(filteredStations.size() > 3);
                }
            }
        });

        // Podcast results are shown as-is; a non-empty list reveals the section.
        searchViewModel.searchShowResults.observe(this, new Observer<ArrayList<MWShowItem>>() {
            @Override
            public void onChanged(@Nullable ArrayList<MWShowItem> filteredShows) {
                //Got the shows from ViewModel
                if (filteredShows != null) {
                    DLog.d("MEDIA_WORKS", "filteredShows: " + filteredShows.size());
                    showsAdapter.setFilteredData(filteredShows);
                    binding.setShowPodcasts(!filteredShows.isEmpty());
                    binding.setShowMorePodcastsTextVisibility(filteredShows.size() > 3);
                }
            }
        });

        // Same pattern for videos: a null list is ignored, and more than 3 items reveal the
        // show-more link.
        searchViewModel.searchVideosResults.observe(this, new Observer<ArrayList<MWVideoItem>>() {
            @Override
            public void onChanged(@Nullable ArrayList<MWVideoItem> filteredVideos) {
                //Got the videos from ViewModel
                if (filteredVideos != null) {
                    DLog.d("MEDIA_WORKS", "filteredVideos: " + filteredVideos.size());
                    videosAdapter.setFilteredData(filteredVideos);
                    binding.setShowVideos(!filteredVideos.isEmpty());
                    binding.setShowMoreVideosTextVisibility(filteredVideos.size() > 3);
                }
            }
        });

        // Same pattern for articles.
        searchViewModel.searchArticlesResults.observe(this, new Observer<ArrayList<MWArticleItem>>() {
            @Override
            public void onChanged(@Nullable ArrayList<MWArticleItem> filteredArticles) {
                //Got the Articles from ViewModel
                if (filteredArticles != null) {
                    DLog.d("MEDIA_WORKS", "filteredArticles: " + filteredArticles.size());
                    articlesAdapter.setFilteredData(filteredArticles);
                    binding.setShowArticles(!filteredArticles.isEmpty());
                    binding.setShowMoreArticlesTextVisibility(filteredArticles.size() > 3);
                }
            }
        });

        // Same pattern for competitions, feeding competitionAdapter.
        searchViewModel.searchCompetitionsResults.observe(this, new Observer<ArrayList<MWCompetitionItem>>() {
            @Override
            public void onChanged(@Nullable ArrayList<MWCompetitionItem> filteredArticles) {
                //Got the Competitions from ViewModel
                if (filteredArticles != null) {
                    DLog.d("MEDIA_WORKS", "filteredArticles: " + filteredArticles.size());
                    competitionAdapter.setFilteredData(filteredArticles);
                    binding.setShowCompetitions(!filteredArticles.isEmpty());
                    binding.setShowMoreCompetitionsTextVisibility(filteredArticles.size() > 3);
                }
            }
        });
    }

    private void initShowsViewModel() {
        this.showViewModel = ViewModelProviders.of(this, Injector.provideMWViewModelFactory(
                AppDatabase.getDatabaseInstance(getActivity()))).get(MWShowViewModel.class);
    }

    private void initStationsViewModel() {
        this.stationViewModel = ViewModelProviders.of(this, Injector.provideMWViewModelFactory(
                AppDatabase.getDatabaseInstance(getActivity()))).get(MWStationViewModel.class);
    }

    /**
     * Handles a tap on any search result; the item's runtime type picks the action.
     */
    @Override
    public void onItemSelectedListener(int position, Object item) {
        DLog.i("MEDIA_WORKS", "onItemSelectedListener");
        // While the subscribe sheet is open, a tap only closes it and does not navigate.
        if (bottomSheet().isExpanded()) {
            bottomSheet().collapse();
            return;
        }
        // Saves the current query so that onCreate can restore it and rerun the search when the
        // fragment is created again.
        mwApp.settings.set("MW_SEARCH_FILTER_TEXT_BACKUP", filter.get());
        mwApp.settings.save();
        if (item instanceof MWStationItem) {
            MWStationItem stationItem =  (MWStationItem) item;
            DLog.i("MEDIA_WORKS", "onItemSelectedListener " + stationItem.id);

            // Records the channel screen with the station id and brand as search history, then
            // opens it in the search container.
            setSearchHistory(MWChannelFragment.class, null,
                    null, stationItem.id, stationItem.brand, null, null);
            getActivityCustom().loadSearchContainerFragment(null, null,
                    stationItem.id, stationItem.brand, null, null);
        } else if (item instanceof MWShowItem) {
            MWShowItem showItem = (MWShowItem) item;
            String showId = showItem.showId;
            String showTitle = showItem.title;
            DLog.i("MEDIA_WORKS", "itemSelected showId " + showId);
            // Podcast results record the episodes screen with show id and title, then open it in
            // the search container.
            setSearchHistory(MWPodcastEpisodesFragment.class, showId,
                    showTitle, null, null, null, null);
            getActivityCustom().loadSearchContainerFragment(showId, showTitle,
                    null, null, null, null);
        } else if (item instanceof MWVideoItem) {
            // Videos, competitions and articles are not opened in-app; each URL is passed to
            // MWWebActivity under the same extra key.
            String videoUrl = ((MWVideoItem) item).videoUrl;
            Intent intent = new Intent(getActivity(), MWWebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("INTENT_EXTRA_WEBVIEW_URL", videoUrl);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (item instanceof MWCompetitionItem) {
            String URL = ((MWCompetitionItem) item).linkUrl;
            Intent intent = new Intent(getActivity(), MWWebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("INTENT_EXTRA_WEBVIEW_URL", URL);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (item instanceof MWArticleItem) {
            String URL = ((MWArticleItem) item).linkUrl;
            Intent intent = new Intent(getActivity(), MWWebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("INTENT_EXTRA_WEBVIEW_URL", URL);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onMoreClickListener(int position, Object item) {
        DLog.i("MEDIA_WORKS", "onMoreClickListener");
        // Only podcast items have a more action. It stores the show and position for the button
        // handler and labels the button by the current subscription state.
        if (item instanceof MWShowItem) {
            selectedShowPosition = position;
            selectedShow = (MWShowItem) item;
            getActivityCustom().setBottomSheetTitle(selectedShow.title);
            getActivityCustom().setBottomSheetButton1Text(selectedShow.subscribed ? getString(R.string.bottom_sheet_unsubscribe) : getString(R.string.bottom_sheet_subscribe));
            bottomSheet().expand();
        }
    }

    /**
     * Flips a station's favourite flag, persists it through the station view model and shows a
     * toast for the new state; analytics are logged only when adding.
     */
    @Override
    public void onAddToFavourite(int position, MWStationItem stationItem) {
        if (!stationItem.addedToFav) {
            Properties defaultProperties = mwAnalyticsHelper.getDefaultProperties();
            defaultProperties.putValue("content-type", "radio");
            mwAnalyticsHelper.logActionAnalytics("add-favourite", defaultProperties);
        }
        stationItem.addedToFav = !stationItem.addedToFav;
        final ArrayList<String> favoritedIds = stationViewModel.getFavoritedStationIdsFromDB();

        if (favoritedIds != null) {
            favoritedIds.add(stationItem.id);
        }
        stationViewModel.addOrRemoveStationToFavorites(getContext(), stationItem.id, stationItem.addedToFav);

        MWViewUtils.showToast(getActivityCustom(), stationItem.addedToFav ? R.string.my_rova_snackbar_message_added_to_my_rova : R.string.my_rova_snackbar_message_removed_from_my_rova);
    }

    @Override
    public void onBottomSheetButton1ClickListener() {
        DLog.i("MEDIA_WORKS", "onSubscribeClickListener");
        // Relies on selectedShow having been set by onMoreClickListener. The flag is flipped
        // first, so the view model, feed and refreshed row all see the new state.
        selectedShow.subscribed = !selectedShow.subscribed;
        // The current time is passed along with the new subscription state.
        showViewModel.subscribeOrUnsubscribeShow(getContext(), selectedShow.showId, selectedShow.subscribed, System.currentTimeMillis());
        mwApp.showFeed.subscribeOrUnsubscribe(selectedShow.showId);
        showsAdapter.refreshItem(selectedShowPosition);
        bottomSheet().collapse();
        // Only subscribing is logged, as an add-favourite action for the podcast.
        if (selectedShow.subscribed) {
            //Analytics
            Properties defaultProperties = mwAnalyticsHelper.getDefaultProperties();
            defaultProperties.putValue("content-type", "podcast");
            defaultProperties.putValue("podcast", selectedShow.title);
            mwAnalyticsHelper.logActionAnalytics("add-favourite",
                    defaultProperties);
        }
    }

    @Override
    public void onBottomSheetCancelClickListener() {
        DLog.i("MEDIA_WORKS", "onCancelClickListener");
        bottomSheet().collapse();
    }

    /**
     * Toggles the channel list between its full height and its collapsed height, both recorded in
     * onGetHeight; the first click expands.
     */
    public void onShowMoreChannelsClickListener() {
        DLog.i("MEDIA_WORKS", "onShowMoreChannelsClickListener");
        showLessChannelsText = !showLessChannelsText;
        if (showLessChannelsText) {
            MWViewUtils.expandViewWithAnimation(binding.rcvChannels, channelRecyclerFullHeight);
        } else {
            MWViewUtils.collapseViewWithAnimation(binding.rcvChannels, channelRecyclerInitialHeight);
        }
        binding.setShowLessChannelsText(showLessChannelsText);
    }

    /**
     * Same toggle for the podcast list.
     */
    public void onShowMorePodcastsClickListener() {
        DLog.i("MEDIA_WORKS", "onShowMorePodcastsClickListener");
        showLessPodcastsText = !showLessPodcastsText;
        if (showLessPodcastsText) {
            MWViewUtils.expandViewWithAnimation(binding.rcvPodcasts, podcastRecyclerFullHeight);
        } else {
            MWViewUtils.collapseViewWithAnimation(binding.rcvPodcasts, podcastRecyclerInitialHeight);
        }
        binding.setShowLessPodcastsText(showLessPodcastsText);
    }

    /**
     * Same toggle for the video list.
     */
    public void onShowMoreVideosClickListener() {
        DLog.i("MEDIA_WORKS", "onShowMoreVideosClickListener");
        showLessVideoText = !showLessVideoText;

        if (showLessVideoText) {
            MWViewUtils.expandViewWithAnimation(binding.rcvVideos, videoRecyclerFullHeight);
        } else {
            MWViewUtils.collapseViewWithAnimation(binding.rcvVideos, videoRecyclerInitialHeight);
        }
        binding.setShowLessVideosText(showLessVideoText);
    }

    /**
     * Same toggle for the article list.
     */
    public void onShowMoreArticlesClickListener() {
        DLog.i("MEDIA_WORKS", "onShowMoreArticleClickListener");
        showLessArticleText = !showLessArticleText;

        if (showLessArticleText) {
            MWViewUtils.expandViewWithAnimation(binding.rcvArticles, articleRecyclerFullHeight);
        } else {
            MWViewUtils.collapseViewWithAnimation(binding.rcvArticles, articleRecyclerInitialHeight);
        }

        binding.setShowLessArticlesText(showLessArticleText);
    }

    /**
     * Same toggle for the competition list.
     */
    public void onShowMoreCompetitionsClickListener() {
        DLog.i("MEDIA_WORKS", "onShowMoreCompetitionsClickListener");
        showLessCompetitionText = !showLessCompetitionText;

        if (showLessCompetitionText) {
            MWViewUtils.expandViewWithAnimation(binding.rcvCompetitions, competitionRecyclerFullHeight);
        } else {
            MWViewUtils.collapseViewWithAnimation(binding.rcvCompetitions, competitionRecyclerInitialHeight);
        }

        binding.setShowLessCompetitionsText(showLessCompetitionText);
    }

    // Helpers -------------------------------------------------------------------------------------
    private MWRadioActivity getActivityCustom() {
        // Assumes the hosting activity is an MWRadioActivity; the cast throws otherwise.
        return (MWRadioActivity) getActivity();
    }

    private MWBottomSheetView bottomSheet() {
        return getActivityCustom().getBottomSheetView();
    }

    public MWSearchAdapter getChannelsAdapter() {
        return channelsAdapter;
    }

    public MWSearchAdapter getShowsAdapter() {
        return showsAdapter;
    }

    public MWSearchAdapter getVideosAdapter() {
        return videosAdapter;
    }

    public MWSearchAdapter getArticlesAdapter() {
        return articlesAdapter;
    }

    public MWSearchAdapter getCompetitionAdapter() {
        return competitionAdapter;
    }

    /**
     * Called by an adapter with one row's height, its section index and its item count. Section 0
     * is channels, 1 podcasts, 2 videos, 3 articles and 4 competitions.
     */
    @Override
    public void onGetHeight(int height, int position, int listSize) {
        int finalItemHeight;
        // Fewer than 3 items collapse to one row, otherwise to 3 rows. For example, height 100
        // with 2 items gives collapsed 100 and full 200, and 5 items give collapsed 300 and full
        // 500.
        if (listSize < 3) {
            finalItemHeight = height;
        } else {
            finalItemHeight = 3 * height;
        }
        // Any index outside 0 to 4 matches no case and changes nothing.
        switch (position) {
            case 0:
                ViewGroup.LayoutParams channelLayoutParams = binding.rcvChannels.getLayoutParams();
                channelLayoutParams.height = finalItemHeight;
                binding.rcvChannels.setLayoutParams(channelLayoutParams);
                // The full height assumes every row has the reported height.
                channelRecyclerFullHeight = height * listSize;
                // The collapsed height is recorded from the layout params, so collapsing returns to
                // exactly the height set here.
                channelRecyclerInitialHeight = channelLayoutParams.height;
                // Reapplies the list's layout animation after resizing, as each case does for its
                // own list.
                MWViewUtils.setRecyclerViewLayoutAnimation(getActivity(), binding.rcvChannels, null);
                break;
            case 1:
                ViewGroup.LayoutParams podcastParams = binding.rcvPodcasts.getLayoutParams();
                podcastParams.height = finalItemHeight;
                binding.rcvPodcasts.setLayoutParams(podcastParams);
                podcastRecyclerFullHeight = height * listSize;
                podcastRecyclerInitialHeight = podcastParams.height;
                MWViewUtils.setRecyclerViewLayoutAnimation(getActivity(), binding.rcvPodcasts, null);
                break;
            case 2:
                ViewGroup.LayoutParams videoParams = binding.rcvVideos.getLayoutParams();
                videoParams.height = finalItemHeight;
                binding.rcvVideos.setLayoutParams(videoParams);
                videoRecyclerFullHeight = height * listSize;
                videoRecyclerInitialHeight = videoParams.height;
                MWViewUtils.setRecyclerViewLayoutAnimation(getActivity(), binding.rcvVideos, null);
                break;
            case 3:
                ViewGroup.LayoutParams articleParams = binding.rcvArticles.getLayoutParams();
                articleParams.height = finalItemHeight;
                binding.rcvArticles.setLayoutParams(articleParams);
                articleRecyclerFullHeight = height * listSize;
                articleRecyclerInitialHeight = articleParams.height;
                MWViewUtils.setRecyclerViewLayoutAnimation(getActivity(), binding.rcvArticles, null);
                break;
            case 4:
                ViewGroup.LayoutParams competitionParams = binding.rcvCompetitions.getLayoutParams();
                competitionParams.height = finalItemHeight;
                binding.rcvCompetitions.setLayoutParams(competitionParams);
                competitionRecyclerFullHeight = height * listSize;
                competitionRecyclerInitialHeight = competitionParams.height;
                MWViewUtils.setRecyclerViewLayoutAnimation(getActivity(), binding.rcvCompetitions, null);
                break;
        }
    }
}
