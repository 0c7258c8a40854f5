/*
 * Shows one radio channel's page: station header, live on-air and now-playing details, contact
 * options, content belts, a display ad and an image ad, and lets the user start the live stream or
 * play episodes. onCreate reads the channel id and brand and builds the adapters and view models,
 * and onViewCreated triggers the first load. refreshViewModel fetches channel content from the API
 * and starts a database chain: the now-playing observer requests on-air data, and the on-air
 * observer may start a show-specific image ad feed. A Handler repeats the refresh every ten
 * minutes between onResume and onStop, and taps are routed by parent container type and logged to
 * analytics.
 */
package com.valralor.therock.newmvvm.fragments.radio;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.valralor.therock.MWApplication;
import com.valralor.therock.R;
import com.valralor.therock.databinding.FragmentMwchannelBinding;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;
import com.valralor.therock.newmvvm.adapters.MWChannelContentAdapter;
import com.valralor.therock.newmvvm.adapters.MWContactOptionsAdapter;
import com.valralor.therock.newmvvm.adapters.MWStationsAdapter;
import com.valralor.therock.newmvvm.database.AppDatabase;
import com.valralor.therock.newmvvm.fragments.MWBaseFragment;
import com.valralor.therock.newmvvm.fragments.myrova.MWMyRovaContainerFragment;
import com.valralor.therock.newmvvm.fragments.search.MWSearchContainerFragment;
import com.valralor.therock.newmvvm.models.MWChannelContentItem;
import com.valralor.therock.newmvvm.models.MWNowPlayingItem;
import com.valralor.therock.newmvvm.models.MWOnAirItem;
import com.valralor.therock.newmvvm.models.MWPodcastItem;
import com.valralor.therock.newmvvm.models.MWShowItem;
import com.valralor.therock.newmvvm.models.MWStationItem;
import com.valralor.therock.newmvvm.models.RepositoryReqResModels;
import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.Injector;
import com.valralor.therock.newmvvm.utils.MWAnalyticsHelper;
import com.valralor.therock.newmvvm.utils.MWUtils;
import com.valralor.therock.newmvvm.utils.MWViewUtils;
import com.valralor.therock.newmvvm.viewmodels.MWChannelViewModel;
import com.valralor.therock.newmvvm.viewmodels.MWOnAirViewModel;
import com.valralor.therock.newmvvm.viewmodels.MWShowViewModel;
import com.valralor.therock.newmvvm.viewmodels.MWStationViewModel;
import com.segment.analytics.Properties;
import com.renvolia.framework.model.okhttp3.AimAdvert;
import com.renvolia.framework.model.okhttp3.AimAdvertAdUnit;
import com.renvolia.framework.model.okhttp3.AimAdvertFeed;
import com.renvolia.framework.player.OnDemandInfo;
import com.renvolia.framework.player.OnDemandItem;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

/**
 * Implements five callback interfaces, and this instance is handed to each caller. The adapters
 * get it in their constructors, the application through addOnAirDatabaseRefreshListener, the ad
 * feed and mwApp.monitor as an Observer, and the host activity through the setFragmentFor calls in
 * onCreateView.
 */
public class MWChannelFragment extends MWBaseFragment implements MWViewUtils.RecyclerAdapterItemSelectedListener,
                                                                 MWViewUtils.OnAddToFavouriteListener,
                                                                 MWApplication.OnAirDatabaseRefreshListener,
                                                                 Observer,
                                                                 MWRadioActivity.PlayerStateListener {

    /**
     * Created in onCreateView, while the LiveData observers that write into it are registered
     * earlier in onCreate. They can do so because LiveData only delivers to a fragment owner once
     * it is started, which comes after the view exists.
     */
    private FragmentMwchannelBinding binding;
    /**
     * View models come from the same factory, built around the app database; see the init methods.
     */
    private MWChannelViewModel channelViewModel;
    private MWStationViewModel stationViewModel;
    private MWOnAirViewModel onAirViewModel;
    private MWShowViewModel showViewModel;
    private MWContactOptionsAdapter contactOptionsAdapter;
    private MWStationsAdapter recommendedAdapter;
    /**
     * One adapter per content belt. They share this fragment as their selection listener, so
     * onItemSelectedListener tells their items apart by class.
     */
    private MWChannelContentAdapter latestEpisodesAdapter, moreEpisodesAdapter, showSponsorsAdapter, articlesAdapter, competitionsAdapter, audioAdapter, videosAdapter, relatedAdapter;
    /**
     * Read from the fragment arguments in onCreate. Both stay null when there are no arguments,
     * and loadAd then does nothing.
     */
    private String channelId, brand;
    /**
     * Looked up from the database only on the first content load, so it is null until then. The
     * contact, play and analytics paths check it before use.
     */
    private MWStationItem stationItem;
    /**
     * Holds the latest on-air item that has a title, start and end time. When an update lacks
     * these, it holds a fallback built from the station instead.
     */
    private MWOnAirItem onAirItem;
    /**
     * The last channel content received; the belt titles used as analytics belt names are read
     * from it.
     */
    private MWChannelContentItem channelContentItem;
    /**
     * Rebuilt on every loadAd call, and the previous instance is destroyed first.
     */
    private PublisherAdView adView;
    /**
     * Image ad feed for the current show. It is created in initChannelAds and observed by
     * update().
     */
    private AimAdvertFeed channelAds = null;
    /**
     * Link of the image advert shown, opened by onChannelAdsClickListener. It stays null until the
     * feed delivers an image advert.
     */
    private String channelAdsUrl = null;
    /**
     * False until the first ten-minute tick, so only the first content load looks up the station,
     * sets the toolbar and logs screen analytics.
     */
    private boolean subsequentRefresh;
    /**
     * Together with the runnable below, drives the periodic refresh; onResume and onStop start and
     * stop it.
     */
    private Handler tenMinutesUpdateHandler;
    private Runnable tenMinutesUpdateRunnable;

    /**
     * Order matters: stationViewModel is created before the channel observer that reads it is
     * registered, and the adapters exist before any observer passes them data.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Keys must match those used by whoever builds this fragment's arguments; a missing
            // key gives null.
            channelId = getArguments().getString("INTENT_EXTRA_CHANNEL_ID");
            brand = getArguments().getString("INTENT_EXTRA_CHANNEL_BRAND");
        }
        getActivityCustom().showMainToolbar(true);
        initTenMinutesUpdater();
        initAdapters();
        initStationsViewModel();
        initShowViewModel();
        initChannelViewModel();
        initOnAirViewModel();
    }

    /**
     * The no-argument Handler binds to the calling thread's looper, here the main thread. The
     * runnable marks the refresh as subsequent, reloads, then reposts itself, so it runs once
     * every ten minutes until its callbacks are removed.
     */
    private void initTenMinutesUpdater() {
        tenMinutesUpdateHandler = new Handler();
        tenMinutesUpdateRunnable = new Runnable() {
            @Override
            public void run() {
                subsequentRefresh = true;
                refreshViewModel();
                tenMinutesUpdateHandler.postDelayed(tenMinutesUpdateRunnable, TimeUnit.MINUTES.toMillis(10));
            }
        };
        // First posting happens here in onCreate; onResume removes and reposts it, so at most one
        // run is pending.
        tenMinutesUpdateHandler.postDelayed(tenMinutesUpdateRunnable, TimeUnit.MINUTES.toMillis(10));
    }

    /**
     * All adapters are built before the views exist; the binding reaches them through the public
     * getters at the end of the class.
     */
    private void initAdapters() {
        contactOptionsAdapter = new MWContactOptionsAdapter(getActivity(), this);
        recommendedAdapter = new MWStationsAdapter(getActivity(), this);
        latestEpisodesAdapter = new MWChannelContentAdapter(getActivity(), this);
        moreEpisodesAdapter = new MWChannelContentAdapter(getActivity(), this);
        showSponsorsAdapter = new MWChannelContentAdapter(getActivity(), this);
        articlesAdapter = new MWChannelContentAdapter(getActivity(), this);
        competitionsAdapter = new MWChannelContentAdapter(getActivity(), this);
        audioAdapter = new MWChannelContentAdapter(getActivity(), this);
        videosAdapter = new MWChannelContentAdapter(getActivity(), this);
        relatedAdapter = new MWChannelContentAdapter(getActivity(), this);
    }

    /**
     * Returns early when there is no config or when the "ads"/"channelAds" value is missing or
     * empty; otherwise starts an ad feed for the given show.
     */
    private void initChannelAds(String showId) {
        if (mwApp.config == null) return;

        String gaAdsUrl = "";
        if (mwApp.config.hasValue("ads", "channelAds") && !mwApp.config.getValue("ads", "channelAds").isEmpty())
            gaAdsUrl = mwApp.config.getValue("ads", "channelAds");
        else return;

        if (gaAdsUrl != null) {
            // Fills the show placeholder; for example a template of the form X#SHOW_ID#Y with show
            // id 42 becomes X42Y.
            if (gaAdsUrl.contains("#SHOW_ID#")) gaAdsUrl = gaAdsUrl.replace("#SHOW_ID#", showId);

            channelAds = new AimAdvertFeed();
            channelAds.setUpdateInterval(-1);
            channelAds.setUrl(gaAdsUrl);
            // The observer is added before startFeed so the feed's notification reaches update().
            channelAds.addObserver(this);
            channelAds.startFeed();
        }
    }

    /**
     * Dispatches on the notifying Observable. The ad feed sets the image ad, and mwApp.monitor
     * re-checks the play button.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (o != null) {
            if (o == channelAds) {
                try {
                    // Uses the first unit whose type is "image" and binds the first advert's image
                    // URL and link. The break stops at that first image unit even when it has no
                    // adverts.
                    for (AimAdvertAdUnit adUnit : channelAds.getAdUnits()) {
                        if (adUnit.getType().equals("image")) {
                            if (adUnit.getAdverts() != null && !adUnit.getAdverts().isEmpty()) {
                                binding.setChannelAds(((AimAdvert) adUnit.getAdverts().get(0)).getImageUrl());
                                channelAdsUrl = ((AimAdvert) adUnit.getAdverts().get(0)).getLinkUrl();
                            }
                            break;
                        }
                    }
                    // Detaching after the first processed notification means later feed updates do
                    // not change the shown ad.
                    channelAds.deleteObserver(this);
                } catch (Exception ignored) {}
            }
            else if (o == mwApp.monitor) {
                checkControls();
            }
        }
    }

    /**
     * The play button is hidden only while something is playing and the current station's id
     * equals this channelId. For example, playing another station, or playing nothing, shows it.
     */
    private void checkControls() {
        if (mwApp.isPlaying()) {
            if (mwApp.currentRovaStation != null && mwApp.currentRovaStation.id.equals(channelId)) {
                binding.setPlayButtonVisible(false);
            } else {
                binding.setPlayButtonVisible(true);
            }
        } else {
            binding.setPlayButtonVisible(true);
        }
    }

    /**
     * Requests a medium-rectangle ad only when brand, channelId and the "ads"/"dfpPrefix" value
     * are all present. It runs after every content update, including the ten-minute refreshes, so
     * each refresh destroys the old view and requests a new ad.
     */
    private void loadAd() {
        if (brand != null && channelId != null && mwApp.config.hasValue("ads", "dfpPrefix")) {
            try {
                if (adView != null) adView.destroy();
                adView = new PublisherAdView(mwApp);
                adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
                String gaAdsUrl = mwApp.config.getValue("ads", "dfpPrefix");
                // The unit id is prefix + brand + "/" + channelId; for example, prefix P, brand b
                // and channel c give Pb/c.
                gaAdsUrl += brand + "/" + channelId;
                adView.setAdUnitId(gaAdsUrl);
                Log.d("MWChannelFragment", "gaAdsUrl: " + gaAdsUrl);
                PublisherAdRequest adRequest = new PublisherAdRequest.Builder().
                        addCustomTargeting("kw", "ad1").
                        addCustomTargeting("channel", brand).
                        build();
                adView.loadAd(adRequest);
                adView.setAdListener(adListener);

                // Centred layout params are set now because onAdLoaded adds this view into
                // binding.lytAd.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                adView.setLayoutParams(layoutParams);

                adView.setContentDescription(getString(R.string.talkback_channel_ad));
                // Kept out of accessibility until onAdLoaded marks it important, so screen readers
                // skip an empty ad.
                adView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both observers use this fragment as lifecycle owner, so they stop receiving once it is
     * destroyed.
     */
    private void initChannelViewModel() {
        channelViewModel = ViewModelProviders.of(this, Injector.provideMWViewModelFactory(AppDatabase.getDatabaseInstance(getActivity()))).get(MWChannelViewModel.class);

        channelViewModel.channelContent.observe(this, new androidx.lifecycle.Observer<MWChannelContentItem>() {
            @Override
            public void onChanged(@Nullable MWChannelContentItem mwChannelContentItem) {
                if (mwChannelContentItem != null) {
                    // Only the first load binds the station, because later timer refreshes set
                    // subsequentRefresh.
                    if (!subsequentRefresh) {
                        // The station is looked up by the id in the received content, not by
                        // channelId. If no station is found, stationItem stays null and the belts
                        // get null as their station.
                        stationItem = stationViewModel.getStationByIdFromDB(mwChannelContentItem.id);
                        if (stationItem != null) {
                            binding.setStationItem(stationItem);
                            contactOptionsAdapter.setStationItem(stationItem);
                            getActivityCustom().setStationItemInToolbar(stationItem);
                            getActivityCustom().requestStationLogoFocusForAccessibility();
                            logAnalytics();
                        }
                        // Resets the contact options list to its first item after the station is
                        // bound.
                        binding.rcvContactControls.scrollToPosition(0);
                    }
                    channelContentItem = mwChannelContentItem;
                    binding.setContentItem(mwChannelContentItem);
                    relatedAdapter.setRelated(mwChannelContentItem.related, stationItem);
                    latestEpisodesAdapter.setLatestEpisodes(mwChannelContentItem.latestEpisodes, stationItem);
                    moreEpisodesAdapter.setMoreEpisodes(mwChannelContentItem.moreEpisodes, stationItem);
                    showSponsorsAdapter.setShowSponsors(mwChannelContentItem.showSponsors, stationItem);
                    articlesAdapter.setArticles(mwChannelContentItem.articles, stationItem);
                    competitionsAdapter.setCompetitions(mwChannelContentItem.competitions, stationItem);
                    audioAdapter.setAudio(mwChannelContentItem.audio, stationItem);
                    videosAdapter.setVideos(mwChannelContentItem.videos, stationItem);
                    recommendedAdapter.setRecommendedStations(mwChannelContentItem.recommended, stationItem);
                    // Reloads the display ad after every content delivery; see loadAd.
                    loadAd();
                }
            }
        });
        channelViewModel.networkErrors.observe(this, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(@Nullable String errorMessage) {
                // The same generic network toast is shown whatever message arrives.
                MWViewUtils.showToast(getActivity(), R.string.mw_generic_network_error);
            }
        });
    }

    private void initOnAirViewModel() {
        onAirViewModel = ViewModelProviders.of(this, Injector.provideMWViewModelFactory(AppDatabase.getDatabaseInstance(getActivity()))).get(MWOnAirViewModel.class);

        onAirViewModel.nowPlayingItem.observe(this, new androidx.lifecycle.Observer<MWNowPlayingItem>() {
            @Override
            public void onChanged(@Nullable MWNowPlayingItem mwNowPlayingItem) {
                if (mwNowPlayingItem != null) {
                    DLog.i("MEDIA_WORKS", "onChanged nowPlayingItem: " + mwNowPlayingItem.title);
                    binding.setNowPlaying(mwNowPlayingItem);
                }
                // Runs on every now-playing change, even a null one, to fetch this channel's
                // on-air record. This continues the chain started by refreshOnAirFromDb.
                RepositoryReqResModels.MWOnAirFeedDatabaseRequest request = new RepositoryReqResModels.MWOnAirFeedDatabaseRequest(channelId);
                onAirViewModel.getOnAirFromDatabase(request);
            }
        });

        onAirViewModel.onAirItem.observe(this, new androidx.lifecycle.Observer<MWOnAirItem>() {
            @Override
            public void onChanged(@Nullable MWOnAirItem mwOnAirItem) {
                // An item counts as valid only with a title, start and end time. Each valid item
                // with a non-empty showId starts a new image ad feed for that show.
                if (mwOnAirItem != null && mwOnAirItem.title != null && mwOnAirItem.startTime != null && mwOnAirItem.endTime != null) {
                    if (MWUtils.isStringNotNullOrEmpty(mwOnAirItem.showId)) initChannelAds(mwOnAirItem.showId);
                    onAirItem = mwOnAirItem;
                } else {
                    // The fallback uses the station name as title and its short description as
                    // display time. If stationItem is also null, onAirItem keeps its previous
                    // value, which may be null.
                    if (stationItem != null) {
                        MWOnAirItem defaultItem = new MWOnAirItem();
                        defaultItem.title = stationItem.name;
                        defaultItem.displayTime = stationItem.shortDescription;
                        onAirItem = defaultItem;
                    }
                }
                // Binds whatever onAirItem holds, including null.
                binding.setOnAir(onAirItem);
            }
        });
    }

    private void initStationsViewModel() {
        stationViewModel = ViewModelProviders.of(this, Injector.provideMWViewModelFactory(AppDatabase.getDatabaseInstance(getActivity()))).get(MWStationViewModel.class);
    }

    private void initShowViewModel() {
        showViewModel = ViewModelProviders.of(this, Injector.provideMWViewModelFactory(AppDatabase.getDatabaseInstance(getActivity()))).get(MWShowViewModel.class);
    }

    /**
     * Needs stationItem to be non-null; its only caller checks first. The screen title is
     * "channel-" plus the escaped channelId, so channel abc gives channel-abc if escaping leaves
     * it unchanged.
     */
    private void logAnalytics() {
        Properties properties = mwAnalyticsHelper.getDefaultProperties();
        properties.putValue("radio-brand", stationItem.brandName);
        properties.putValue("radio-channel", stationItem.name);
        properties.putValue("channel-type", stationItem.type);
        String title = "channel-%1$s";
        title = String.format(title, MWAnalyticsHelper.escapeAlphaNumericCharacters(channelId));
        mwAnalyticsHelper.logScreenAnalytics(title, properties);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mwchannel, container, false);
        // The layout gets this fragment and the activity, so it can call the public click handlers
        // and adapter getters.
        binding.setFragment(this);
        binding.setActivity(getActivityCustom());
        // Marquee scrolling in a TextView only runs while it is selected, so both long texts are
        // selected up front.
        binding.txtTitle.setSelected(true);
        binding.txtArtist.setSelected(true);

        // Registers this fragment with the activity for the bottom sheet, player state and
        // add-to-favourite callbacks.
        getActivityCustom().setFragmentForBottomSheet(this);
        getActivityCustom().setFragmentForPlayerState(this);
        getActivityCustom().setFragmentForAddToFavourite(this);
        getActivityCustom().hideDownloadsIconInPodcastsTab(true);
        // Sets the initial play button state before any monitor notification arrives.
        checkControls();

        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Only loads when not restored from saved state; a restored fragment waits for the timer
        // or the retained LiveData values.
        if (savedInstanceState == null) {
            refreshViewModel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts the station back in the toolbar and hides the downloads icon again, since onStop
        // undoes both.
        if (stationItem != null) getActivityCustom().setStationItemInToolbar(stationItem);
        getActivityCustom().hideDownloadsIconInPodcastsTab(true);
        // Observes mwApp.monitor so that update() re-runs checkControls on playback changes;
        // onStop removes the observer again.
        if (mwApp != null && mwApp.monitor != null) {
            try {
                mwApp.monitor.addObserver(this);
            } catch (Exception e) {
                Log.d(MWChannelFragment.class.getSimpleName(), e.getLocalizedMessage());
            }
        }
        // The application then calls timeToRefreshOnAirFromDatabase; onStop removes this listener.
        mwApp.addOnAirDatabaseRefreshListener(this);
        // Removing before posting leaves only one pending run, since onCreate already posted one.
        tenMinutesUpdateHandler.removeCallbacks(tenMinutesUpdateRunnable);
        tenMinutesUpdateHandler.postDelayed(tenMinutesUpdateRunnable, TimeUnit.MINUTES.toMillis(10));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The contact options always return to collapsed when leaving the page.
        forceCollapseContactOptions();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the toolbar station; onResume restores it.
        getActivityCustom().setStationItemInToolbar(null);
        getActivityCustom().hideDownloadsIconInPodcastsTab(false);
        mwApp.removeSelfFromOnAirDatabaseRefreshList(this);
        // Stops the ten-minute refresh. onResume posts it again.
        tenMinutesUpdateHandler.removeCallbacks(tenMinutesUpdateRunnable);
        try {
            // The ad feed observer is detached and the feed dropped only when a link was already
            // captured.
            if (channelAdsUrl != null && channelAds != null) {
                channelAds.deleteObserver(this);
                channelAds = null;
            }
            if (mwApp.monitor != null) {
                mwApp.monitor.deleteObserver(this);
            }
        } catch (Exception ignored) {}
    }

    /**
     * Builds the content URL from config by filling the station placeholder. For example, a
     * template of the form U#STATION_ID# with channel c becomes Uc. An exception here, such as
     * from a null config value, is logged and also skips the on-air refresh that follows.
     */
    private void refreshViewModel() {
        try {
            String channelContentUrl = mwApp.getUrlFromConfig("channelContentUrl");
            if (channelContentUrl.contains("#STATION_ID#")) channelContentUrl = channelContentUrl.replace("#STATION_ID#", channelId);
            RepositoryReqResModels.MWChannelContentApiRequest apiRequest = new RepositoryReqResModels.MWChannelContentApiRequest(channelContentUrl);
            channelViewModel.getChannelContentFromApi(apiRequest);
            refreshOnAirFromDb();
        }
        catch(Exception e) {
            DLog.d("MEDIA_WORKS", "Exception with refreshViewModel: " + e);
        }
    }

    @Override
    public void onBuffering(boolean buffering) {
        // Buffering is shown only for the stream of this channel, not for another station.
        if (mwApp.currentRovaStation != null && mwApp.currentRovaStation.id.equals(channelId)) {
            binding.setPlayBufferVisible(buffering);
        }
    }

    @Override
    public void timeToRefreshOnAirFromDatabase() {
        refreshOnAirFromDb();
    }

    /**
     * Starts the database chain: now-playing first, whose observer then requests on-air data.
     */
    private void refreshOnAirFromDb() {
        RepositoryReqResModels.MWOnAirFeedDatabaseRequest request = new RepositoryReqResModels.MWOnAirFeedDatabaseRequest(channelId);
        onAirViewModel.getNowPlayingFromDatabase(request);
    }

    /**
     * The host must be MWRadioActivity, otherwise the cast throws; getActivity() returns null when
     * the fragment is detached.
     */
    private MWRadioActivity getActivityCustom() {
        return (MWRadioActivity) getActivity();
    }

    /**
     * The parameter shadows the channelId field, and a local stationViewModel shadows the field.
     * Nothing happens when there is no parent fragment or the station is not in the database.
     */
    private void openRelatedOrRecommendedChannel(String channelId) {
        DLog.i("MEDIA_WORKS", "openRelatedOrRecommendedChannel " + channelId);
        MWStationViewModel stationViewModel = ViewModelProviders.of(this, Injector.provideMWViewModelFactory(AppDatabase.getDatabaseInstance(getActivity()))).get(MWStationViewModel.class);
        MWStationItem item = stationViewModel.getStationByIdFromDB(channelId);
        if (getParentFragment() != null && item != null) {
            // For each container type, history is recorded with this class before the new channel
            // is loaded. The radio container takes the station id and brand in its first two
            // slots, and the other containers take them in the third and fourth.
            if (getParentFragment() instanceof MWRadioContainerFragment) {
                setRadioHistory(MWChannelFragment.class, item.id, item.brand, null, null, null, null);
                getActivityCustom().loadRadioContainerFragment(item.id, item.brand, null, null, null, null);
            } else if (getParentFragment() instanceof MWMyRovaContainerFragment) {
                setMyRovaHistory(MWChannelFragment.class, null, null, item.id, item.brand, null, null);
                getActivityCustom().loadMyRovaContainerFragment(null, null, item.id, item.brand, null, null);
            }else if (getParentFragment() instanceof MWSearchContainerFragment) {
                setSearchHistory(MWChannelFragment.class, null, null, item.id, item.brand, null, null);
                getActivityCustom().loadSearchContainerFragment(null, null, item.id, item.brand, null, null);
            }
        }
    }

    /**
     * Takes a link and loads it into the current container's web view slot, the fifth argument.
     * Callers pass article, sponsor, video, website and ad links; without a matching parent
     * nothing happens.
     */
    private void openWebFragment(String weblinkId) {
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof MWRadioContainerFragment) {
                setRadioHistory(MWChannelFragment.class, null, null, null, null, weblinkId, null);
                getActivityCustom().loadRadioContainerFragment(null, null, null, null, weblinkId, null);
            } else if (getParentFragment() instanceof MWMyRovaContainerFragment) {
                setMyRovaHistory(MWChannelFragment.class, null, null, null, null, weblinkId, null);
                getActivityCustom().loadMyRovaContainerFragment(null, null, null, null, weblinkId, null);
            } else if (getParentFragment() instanceof MWSearchContainerFragment) {
                setSearchHistory(MWChannelFragment.class, null, null, null, null, weblinkId, null);
                getActivityCustom().loadSearchContainerFragment(null, null, null, null, weblinkId, null);
            }
        }
    }

    /**
     * Same routing as openWebFragment, but the link goes in the sixth slot, reserved for
     * competitions.
     */
    private void openCompetitionWebFragment(String competitionWeblinkId) {
        DLog.i("MEDIA_WORKS", "openCompetitionWebFragment " + competitionWeblinkId);
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof MWRadioContainerFragment) {
                setRadioHistory(MWChannelFragment.class, null, null, null, null, null, competitionWeblinkId);
                getActivityCustom().loadRadioContainerFragment(null, null, null, null, null, competitionWeblinkId);
            } else if (getParentFragment() instanceof MWMyRovaContainerFragment) {
                setMyRovaHistory(MWChannelFragment.class, null, null, null, null, null, competitionWeblinkId);
                getActivityCustom().loadMyRovaContainerFragment(null, null, null, null, null, competitionWeblinkId);
            } else if (getParentFragment() instanceof MWSearchContainerFragment) {
                setSearchHistory(MWChannelFragment.class, null, null, null, null, null, competitionWeblinkId);
                getActivityCustom().loadSearchContainerFragment(null, null, null, null, null, competitionWeblinkId);
            }
        }
    }

    @Override
    public void onItemSelectedListener(int position, Object object) {
        DLog.i("MEDIA_WORKS", "onItemSelectedListener");
        if (object instanceof Drawable) {
            DLog.i("MEDIA_WORKS", "Contact option position: " + position);
            String actionType = null;
            // Positions 0 to 3 map to phone, SMS, web and Facebook. Any other position runs no
            // action, and the event is logged without a get-in-touch-action.
            switch (position) {
                case 0: contactByPhone(); actionType = "call"; break;
                case 1: contactBySMS(); actionType = "text"; break;
                case 2: contactByWeb(); actionType = "website"; break;
                case 3: contactByFacebook(); actionType = "facebook"; break;
            }
            Properties properties = mwAnalyticsHelper.getDefaultProperties();
            properties.putValue("content-type", "radio");
            if (stationItem != null) {
                properties.putValue("radio-brand", stationItem.brandName);
                properties.putValue("radio-channel", stationItem.name);
                properties.putValue("channel-type", stationItem.type);
            }
            if (onAirItem != null) properties.putValue("radio-show", onAirItem.title);
            if (actionType != null) properties.putValue("get-in-touch-action", actionType);
            mwAnalyticsHelper.logActionAnalytics("get-in-touch", properties);
        } else {
            // Each content type sets its own properties and opens its target. The belt name always
            // comes from channelContentItem.titles, so these taps rely on content having loaded.
            Properties properties = mwAnalyticsHelper.getDefaultProperties();
            if (object instanceof MWChannelContentItem.Related) {
                MWChannelContentItem.Related item = (MWChannelContentItem.Related) object;
                properties.putValue("content-type", "radio");
                MWStationItem stationItem = stationViewModel.getStationByIdFromDB(item.stationId);
                if (stationItem != null) {
                    properties.putValue("radio-brand", stationItem.brandName);
                    properties.putValue("radio-channel", stationItem.name);
                    properties.putValue("channel-type", stationItem.type);
                }
                properties.putValue("belt-name", channelContentItem.titles.related);
                // The tapped station is looked up twice: once here for analytics and again in
                // openRelatedOrRecommendedChannel.
                openRelatedOrRecommendedChannel(((MWChannelContentItem.Related) object).stationId);
            } else if (object instanceof MWChannelContentItem.Recommended) {
                MWChannelContentItem.Recommended item = (MWChannelContentItem.Recommended) object;
                properties.putValue("content-type", "radio");
                MWStationItem stationItem = stationViewModel.getStationByIdFromDB(item.stationId);
                if (stationItem != null) {
                    properties.putValue("radio-brand", stationItem.brandName);
                    properties.putValue("radio-channel", stationItem.name);
                    properties.putValue("channel-type", stationItem.type);
                }
                properties.putValue("belt-name", channelContentItem.titles.recommended);
                openRelatedOrRecommendedChannel(((MWChannelContentItem.Recommended) object).stationId);
            } else if (object instanceof MWChannelContentItem.LatestEpisode) {
                MWChannelContentItem.LatestEpisode item = (MWChannelContentItem.LatestEpisode) object;
                properties.putValue("content-type", "podcast");
                properties.putValue("podcast", item.title);
                properties.putValue("belt-name", channelContentItem.titles.latestEpisodes);
                DLog.i("MEDIA_WORKS", "Podcast " + item.title);
                try {
                    // Sets the current podcast first, then prepares the on-demand item. If one
                    // results, playback resumes from its saved furthest position, cast to int, or
                    // from 0 when no info exists. Any exception, for example a missing show
                    // lookup, is logged and skips playback.
                    mwApp.currentPodcast = constructPodcastItemFromLatestEpisode(item);
                    mwApp.initOnDemand(getSingleOnDemandItemFromLatestEpisode(item));
                    if (mwApp.currentOnDemand != null) {
                        OnDemandInfo onDemandInfo = mwApp.getOnDemandInfo(mwApp.currentOnDemand.id);
                        int resumePosition = 0;
                        if (onDemandInfo != null) resumePosition = (int)onDemandInfo.furthestPosition;
                        mwApp.startOnDemand(resumePosition);
                    }
                } catch (Exception e) {
                    DLog.d("MEDIA_WORKS", "Exception with initOnDemand: " + e);
                }
            } else if (object instanceof MWChannelContentItem.MoreEpisode) {
                MWChannelContentItem.MoreEpisode item = (MWChannelContentItem.MoreEpisode) object;
                properties.putValue("content-type", "podcast");
                properties.putValue("podcast", item.title);
                properties.putValue("belt-name", channelContentItem.titles.moreEpisodes);
                DLog.i("MEDIA_WORKS", "Podcast " + item.title);
                try {
                    mwApp.currentPodcast = constructPodcastItemFromMoreEpisode(item);
                    mwApp.initOnDemand(getSingleOnDemandItemFromMoreEpisode(item));
                    if (mwApp.currentOnDemand != null) {
                        OnDemandInfo onDemandInfo = mwApp.getOnDemandInfo(mwApp.currentOnDemand.id);
                        int resumePosition = 0;
                        if (onDemandInfo != null) resumePosition = (int)onDemandInfo.furthestPosition;
                        mwApp.startOnDemand(resumePosition);
                    }
                } catch (Exception e) {
                    DLog.d("MEDIA_WORKS", "Exception with initOnDemand: " + e);
                }
            } else if (object instanceof MWChannelContentItem.ShowSponsor) {
                MWChannelContentItem.ShowSponsor item = (MWChannelContentItem.ShowSponsor) object;
                properties.putValue("content-type", "sponsor");
                properties.putValue("belt-name", channelContentItem.titles.showSponsors);
                properties.putValue("navigation-link", item.linkUrl);
                openWebFragment(((MWChannelContentItem.ShowSponsor) object).linkUrl);
            } else if (object instanceof MWChannelContentItem.Article) {
                MWChannelContentItem.Article item = (MWChannelContentItem.Article) object;
                properties.putValue("content-type", "article");
                properties.putValue("belt-name", channelContentItem.titles.articles);
                properties.putValue("navigation-link", item.linkUrl);
                openWebFragment(((MWChannelContentItem.Article) object).linkUrl);
            } else if (object instanceof MWChannelContentItem.Audio) {
                MWChannelContentItem.Audio item = (MWChannelContentItem.Audio) object;
                properties.putValue("content-type", "audio clip");
                properties.putValue("belt-name", channelContentItem.titles.audio);
                DLog.i("MEDIA_WORKS", "Audio " + item.title);
                try {
                    mwApp.currentPodcast = constructPodcastItemFromAudio(item);
                    mwApp.initOnDemand(getSingleOnDemandItemFromAudio(item));
                    if (mwApp.currentOnDemand != null) {
                        OnDemandInfo onDemandInfo = mwApp.getOnDemandInfo(mwApp.currentOnDemand.id);
                        int resumePosition = 0;
                        if (onDemandInfo != null) resumePosition = (int)onDemandInfo.furthestPosition;
                        mwApp.startOnDemand(resumePosition);
                    }
                    // Only reached when starting playback threw nothing, so a failed start logs no
                    // episode title.
                    properties.putValue("podcast-episode", mwApp.currentPodcast.title);
                } catch (Exception e) {
                    DLog.d("MEDIA_WORKS", "Exception with initOnDemand: " + e);
                }
            } else if (object instanceof MWChannelContentItem.Video) {
                MWChannelContentItem.Video item = (MWChannelContentItem.Video) object;
                properties.putValue("content-type", "od video");
                properties.putValue("video-title", item.title);
                properties.putValue("belt-name", channelContentItem.titles.videos);
                openWebFragment(((MWChannelContentItem.Video) object).videoUrl);
            } else if (object instanceof MWChannelContentItem.Competition) {
                MWChannelContentItem.Competition item = (MWChannelContentItem.Competition) object;
                properties.putValue("content-type", "competition");
                properties.putValue("belt-name", channelContentItem.titles.competitions);
                properties.putValue("navigation-link", item.linkUrl);
                openCompetitionWebFragment(((MWChannelContentItem.Competition)object).linkUrl);
            }
            // Belt positions are logged one-based: the first item, at position 0, is sent as 1.
            properties.putValue("position-in-belt", position + 1);
            mwAnalyticsHelper.logActionAnalytics("more-channels-selected", properties);
        }
    }

    /**
     * Only logs; no belt action is tied to the more control here.
     */
    @Override
    public void onMoreClickListener(int position, Object object) {
        DLog.i("MEDIA_WORKS", "onMoreClickListener");
    }

    @Override
    public void onAddToFavourite(int position, MWStationItem stationItem) {
        // Analytics is logged only when adding, that is while the flag is still false, before it
        // is flipped below.
        if (!stationItem.addedToFav) {
            Properties properties = mwAnalyticsHelper.getDefaultProperties();
            properties.putValue("content-type", "radio");
            properties.putValue("radio-brand", stationItem.brandName);
            properties.putValue("radio-channel", stationItem.name);
            mwAnalyticsHelper.logActionAnalytics("add-favourite", properties);
        }
        stationItem.addedToFav = !stationItem.addedToFav;
        ArrayList<String> favoriteStationIds = stationViewModel.getFavoritedStationIdsFromDB();
        if (favoriteStationIds != null) favoriteStationIds.add(stationItem.id);
        // The station is stored with its new flag state, and the toast below picks the added or
        // removed message from that same state.
        stationViewModel.addOrRemoveStationToFavorites(getContext(), stationItem.id, stationItem.addedToFav);
        MWViewUtils.showToast(getActivityCustom(), stationItem.addedToFav ? R.string.my_rova_snackbar_message_added_to_my_rova : R.string.my_rova_snackbar_message_removed_from_my_rova);
    }

    /**
     * The show name comes from a database lookup by the episode's showId. A failed lookup throws
     * here and is caught by the caller's try block.
     */
    private MWPodcastItem constructPodcastItemFromLatestEpisode(MWChannelContentItem.LatestEpisode latestEpisode) {
        MWShowItem showItem = showViewModel.getShowById(latestEpisode.showId);

        MWPodcastItem podcastItem = new MWPodcastItem();
        podcastItem.title = latestEpisode.title;
        podcastItem.showId = latestEpisode.showId;
        podcastItem.showName = showItem.title;
        return podcastItem;
    }

    private MWPodcastItem constructPodcastItemFromMoreEpisode(MWChannelContentItem.MoreEpisode moreEpisode) {
        MWShowItem showItem = showViewModel.getShowById(moreEpisode.showId);

        MWPodcastItem podcastItem = new MWPodcastItem();
        podcastItem.title = moreEpisode.title;
        podcastItem.showId = moreEpisode.showId;
        podcastItem.showName = showItem.title;
        return podcastItem;
    }

    /**
     * Audio clips have no show, so the audio belt title fills showId and the show name is empty.
     */
    private MWPodcastItem constructPodcastItemFromAudio(MWChannelContentItem.Audio audio) {
        MWPodcastItem podcastItem = new MWPodcastItem();
        podcastItem.title = audio.title;
        podcastItem.showId = channelContentItem.titles.audio;
        podcastItem.showName = "";
        return podcastItem;
    }

    /**
     * The description is HTML, so it is rendered to text, newlines are removed and it is trimmed.
     * The audio URL fills two slots.
     */
    private OnDemandItem getSingleOnDemandItemFromLatestEpisode(MWChannelContentItem.LatestEpisode latestEpisode) {
        OnDemandItem onDemandItem = new OnDemandItem(latestEpisode.title,
                Html.fromHtml(latestEpisode.description).toString().replaceAll("\n", "").trim(),
                latestEpisode.audioUrl,
                latestEpisode.audioUrl,
                latestEpisode.imageUrl,
                null);

        return onDemandItem;
    }

    private OnDemandItem getSingleOnDemandItemFromMoreEpisode(MWChannelContentItem.MoreEpisode moreEpisode) {
        OnDemandItem onDemandItem = new OnDemandItem(moreEpisode.title,
                Html.fromHtml(moreEpisode.description).toString().replaceAll("\n", "").trim(),
                moreEpisode.audioUrl,
                moreEpisode.audioUrl,
                moreEpisode.imageUrl,
                null);

        return onDemandItem;
    }

    /**
     * Unlike the episode builders, the clip description is passed as-is, without HTML rendering.
     */
    private OnDemandItem getSingleOnDemandItemFromAudio(MWChannelContentItem.Audio audio) {
        OnDemandItem onDemandItem = new OnDemandItem(audio.title,
                audio.description,
                audio.audioUrl,
                audio.audioUrl,
                audio.imageUrl,
                null);

        return onDemandItem;
    }

    /**
     * Opens an SMS composer for the station number, prefilled with the station prefix when there
     * is one. Nothing happens when stationItem is null, and an error toast shows when the number
     * is missing.
     */
    private void contactBySMS() {
        if (stationItem != null) {
            if (MWUtils.isStringNotNullOrEmpty(stationItem.smsNumber)) {
                Uri smsNumberUri = Uri.parse("smsto:" + stationItem.smsNumber);
                Intent intent = new Intent(Intent.ACTION_SENDTO, smsNumberUri);
                if (MWUtils.isStringNotNullOrEmpty(stationItem.smsPrefix)) intent.putExtra("sms_body", stationItem.smsPrefix);
                startActivity(intent);
            } else {
                showContactError(getString(R.string.player_error_no_sms));
            }
        }
    }

    /**
     * Without CALL_PHONE it only requests the permission, with request code 1002, and places no
     * call; call() runs here only once permission is already granted.
     */
    private void contactByPhone() {
        if (ContextCompat.checkSelfPermission(getActivityCustom(), android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivityCustom(), new String[]{android.Manifest.permission.CALL_PHONE}, 1002);
        } else {
            call();
        }
    }

    /**
     * Uses ACTION_CALL, which dials directly and needs CALL_PHONE. A SecurityException from a
     * revoked permission is caught and printed.
     */
    public void call() {
        try {
            if (stationItem != null) {
                if (MWUtils.isStringNotNullOrEmpty(stationItem.studioPhone)) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + stationItem.studioPhone));
                    startActivity(intent);
                } else {
                    showContactError(getString(R.string.player_error_no_phone));
                }
            }
        }
        catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public void showContactError(String error) {
        MWViewUtils.showToast(getActivity(), error);
    }

    /**
     * Unlike SMS and phone, this shows the error toast also when stationItem is null.
     */
    public void contactByFacebook() {
        if (stationItem != null && MWUtils.isStringNotNullOrEmpty(stationItem.facebookUrl)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stationItem.facebookUrl));
            startActivity(intent);
        } else {
            showContactError(getString(R.string.player_error_no_facebook));
        }
    }

    /**
     * Opens the station website inside the app through openWebFragment, not in an external
     * browser.
     */
    public void contactByWeb() {
        if (stationItem != null && MWUtils.isStringNotNullOrEmpty(stationItem.websiteUrl)) {
            openWebFragment(stationItem.websiteUrl);
        } else {
            showContactError(getString(R.string.player_error_no_web));
        }
    }

    /**
     * The current end margin tells the state: 0 means expanded, so it collapses to the fixed width
     * with the collapsed margin. Otherwise it expands to full width, and the adapter's padding
     * follows each change.
     */
    public void onContactOptionsMoreClickListener() {
        try {
            RelativeLayout.LayoutParams rcvContactControlsLayoutParams;
            if (((RelativeLayout.LayoutParams)binding.rcvContactControls.getLayoutParams()).getMarginEnd() == 0) {
                rcvContactControlsLayoutParams = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.contact_area_width), ViewGroup.LayoutParams.WRAP_CONTENT);
                rcvContactControlsLayoutParams.setMarginEnd((int) getResources().getDimension(R.dimen.contact_area_collapsed_margin));
                rcvContactControlsLayoutParams.addRule(RelativeLayout.START_OF, binding.lytContactOptions.getId());
                contactOptionsAdapter.expandPaddingBetweenOptions(false);
            } else {
                rcvContactControlsLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rcvContactControlsLayoutParams.setMarginEnd(0);
                rcvContactControlsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                contactOptionsAdapter.expandPaddingBetweenOptions(true);
            }
            binding.rcvContactControls.setLayoutParams(rcvContactControlsLayoutParams);
        } catch (Exception e) {
            DLog.d("MEDIA_WORKS", "Exception with onContactOptionsMoreClickListener: " + e);
        }
    }

    /**
     * Always applies the collapsed layout from onContactOptionsMoreClickListener, whatever the
     * current state.
     */
    private void forceCollapseContactOptions() {
        try {
            RelativeLayout.LayoutParams rcvContactControlsLayoutParams;
            rcvContactControlsLayoutParams = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.contact_area_width), ViewGroup.LayoutParams.WRAP_CONTENT);
            rcvContactControlsLayoutParams.setMarginEnd((int) getResources().getDimension(R.dimen.contact_area_collapsed_margin));
            rcvContactControlsLayoutParams.addRule(RelativeLayout.START_OF, binding.lytContactOptions.getId());
            contactOptionsAdapter.expandPaddingBetweenOptions(false);
            binding.rcvContactControls.setLayoutParams(rcvContactControlsLayoutParams);
        } catch (Exception e) {
            DLog.d("MEDIA_WORKS", "Exception with onContactOptionsMoreClickListener: " + e);
        }
    }

    /**
     * Records MWRecentlyPlayedFragment as the history class and passes channelId in the same slot
     * the container uses for a station.
     */
    public void onRecentlyPlayedClickListener() {
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof MWRadioContainerFragment) {
                setRadioHistory(MWRecentlyPlayedFragment.class, channelId, null, null, null, null, null);
                getActivityCustom().loadRadioContainerFragment(channelId, null, null, null, null, null);
            } else if (getParentFragment() instanceof MWMyRovaContainerFragment) {
                setMyRovaHistory(MWRecentlyPlayedFragment.class, null, null, channelId, null, null, null);
                getActivityCustom().loadMyRovaContainerFragment(null, null, channelId, null, null, null);
            } else if (getParentFragment() instanceof MWSearchContainerFragment) {
                setSearchHistory(MWRecentlyPlayedFragment.class, null, null, channelId, null, null, null);
                getActivityCustom().loadSearchContainerFragment(null, null, channelId, null, null, null);
            }
        }
    }

    public void onChannelPlayStopClickListener(Object item, MWOnAirItem onAirItem) {
        // A geoblocked station only shows an alert, and nothing is streamed.
        if (stationItem != null && stationItem.geoBlocked) {
            DLog.w("MEDIA_WORKS", "stationItem.geoBlocked");
            MWViewUtils.showAlertDialog(getActivityCustom(), null, getString(R.string.geoblocked_station_message), getString(R.string.ok), null, null);
            return;
        }
        // A now-playing item is used as it is, and an on-air item supplies thumbnail and title;
        // any other type leaves an empty item.
        MWNowPlayingItem nowPlayingItem = new MWNowPlayingItem();
        if (item instanceof MWNowPlayingItem) {
            nowPlayingItem = (MWNowPlayingItem) item;
        } else if (item instanceof MWOnAirItem) {
            nowPlayingItem.imageUrl = ((MWOnAirItem) item).thumbnailUrl;
            nowPlayingItem.title = ((MWOnAirItem) item).title;
        }

        // Clearing the podcast and on-demand state before setting now-playing and initialising the
        // stream makes the app treat this as live playback.
        mwApp.currentPodcast = null;
        mwApp.currentOnDemand = null;
        mwApp.currentNowPlaying = nowPlayingItem;
        mwApp.initStream(stationItem);
        // The parameter onAirItem, not the field, becomes the current on-air show, and it is set
        // before streaming starts.
        if (onAirItem != null) {
            DLog.i("MEDIA_WORKS", "onAirItem " + onAirItem.title);
            mwApp.currentOnAirShow = onAirItem;
        }
        mwApp.startStreaming();

        if (stationItem != null) getActivityCustom().setPlayerBarRovaIconColor(stationItem.tintColour);
    }

    public void onChannelAdsClickListener() {
        // Does nothing until update() has captured an advert link.
        if (MWUtils.isStringNotNullOrEmpty(channelAdsUrl)) {
            openWebFragment(channelAdsUrl);
        }
    }

    /**
     * Public getters let the binding, which receives this fragment through setFragment, attach
     * each belt's adapter.
     */
    public MWContactOptionsAdapter getContactOptionsAdapter() {
        return contactOptionsAdapter;
    }

    public MWStationsAdapter getRecommendedAdapter() {
        return recommendedAdapter;
    }

    public MWChannelContentAdapter getLatestEpisodesAdapter() {
        return latestEpisodesAdapter;
    }

    public MWChannelContentAdapter getMoreEpisodesAdapter() {
        return moreEpisodesAdapter;
    }

    public MWChannelContentAdapter getShowSponsorsAdapter() {
        return showSponsorsAdapter;
    }

    public MWChannelContentAdapter getArticlesAdapter() {
        return articlesAdapter;
    }

    public MWChannelContentAdapter getCompetitionsAdapter() {
        return competitionsAdapter;
    }

    public MWChannelContentAdapter getAudioAdapter() {
        return audioAdapter;
    }

    public MWChannelContentAdapter getVideosAdapter() {
        return videosAdapter;
    }

    public MWChannelContentAdapter getRelatedAdapter() {
        return relatedAdapter;
    }

    /**
     * Swaps the loaded ad into binding.lytAd and flips the presence flag the layout binds to. Both
     * outcomes clear the container first, so at most one ad view is shown.
     */
    public AdListener adListener = new AdListener() {
        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            binding.setIsAdPresent(false);
            binding.lytAd.removeAllViews();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // The container is cleared before adding, because adView was created fresh and a
            // previous one may still be inside.
            binding.setIsAdPresent(true);
            binding.lytAd.removeAllViews();

            /** make focusable... */
            adView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            binding.lytAd.setContentDescription(getString(R.string.talkback_channel_ad));
            binding.lytAd.setFocusable(true);
            binding.lytAd.addView(adView);
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
        }
    };
}
