/*
 * Shows the radio home screen: a horizontal row of primary stations and, under it, the secondary
 * stations of whichever primary station is centred, plus now-playing, on-air and advert panels
 * filled through the layout binding. Three view models are created in onCreate, and their LiveData
 * observers push results into the binding, while onViewCreated starts the first primary-station
 * and advert loads. When the primary list arrives, the saved position is restored and passed to
 * onStationPositionChange. That method records primaryStation, requests its secondary stations and
 * now-playing data, retints the screen and may start the player bar. Each now-playing update then
 * requests on-air data for that same station.
 */
package com.valralor.therock.newmvvm.fragments.radio;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.valralor.therock.MWApplication;
import com.valralor.therock.R;
import com.valralor.therock.databinding.FragmentMwradioBinding;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;
import com.valralor.therock.newmvvm.adapters.MWStationsAdapter;
import com.valralor.therock.newmvvm.database.AppDatabase;
import com.valralor.therock.newmvvm.fragments.MWBaseFragment;
import com.valralor.therock.newmvvm.models.MWAdvertItem;
import com.valralor.therock.newmvvm.models.MWNowPlayingItem;
import com.valralor.therock.newmvvm.models.MWOnAirItem;
import com.valralor.therock.newmvvm.models.MWStationItem;
import com.valralor.therock.newmvvm.models.RepositoryReqResModels;
import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.Injector;
import com.valralor.therock.newmvvm.utils.MWViewUtils;
import com.valralor.therock.newmvvm.viewmodels.MWAdvertsViewModel;
import com.valralor.therock.newmvvm.viewmodels.MWOnAirViewModel;
import com.valralor.therock.newmvvm.viewmodels.MWStationViewModel;
import com.valralor.therock.newmvvm.views.MWHorizontalSnappyRecyclerView;
import com.renvolia.framework.utils.WakeLocker;

import java.util.ArrayList;

/**
 * Serves as item-click listener for both station adapters, station-position listener, scroll
 * listener for the outer NestedScrollView, and on-air refresh listener registered with the
 * application.
 */
public class MWRadioFragment extends MWBaseFragment implements MWViewUtils.RecyclerAdapterItemSelectedListener,
        MWHorizontalSnappyRecyclerView.StationsPositionListener, NestedScrollView.OnScrollChangeListener,
        MWApplication.OnAirDatabaseRefreshListener {
    /**
     * Index into the primary list to centre; it is read from the RADIO_STATION_SCROLL_POSITION
     * setting on each primary list update and reset to 0 when it is past the end.
     */
    private int currentPosition = 0;
    private MWStationViewModel stationsViewModel;
    private MWOnAirViewModel onAirViewModel;
    private MWAdvertsViewModel advertsViewModel;
    private FragmentMwradioBinding binding;
    /**
     * Station at the centred position, set only in onStationPositionChange; the now-playing and
     * on-air observers and refreshViewModels read its id, name and description.
     */
    private MWStationItem primaryStation;
    /**
     * Last shadow state sent to the binding, so scrolling further down does not rebind the shadow
     * on every scroll event.
     */
    private boolean toolbarShadowVisible;
    private MWStationsAdapter primaryStationsAdapter;
    private MWStationsAdapter secondaryStationsAdapter;
    /**
     * True when the latest secondary list is empty; onScrollChange then keeps the outer scroll
     * view pinned at the top.
     */
    private boolean isVerticalScrollDisabled;

    public MWStationsAdapter getPrimaryStationsAdapter() {
        return primaryStationsAdapter;
    }

    public MWStationsAdapter getSecondaryStationsAdapter() {
        return secondaryStationsAdapter;
    }

    public MWRadioFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Two separate adapters, one per list, both reporting clicks back to this fragment; they
        // exist before the observers below can fill them.
        primaryStationsAdapter = new MWStationsAdapter(getActivity(), this);
        secondaryStationsAdapter = new MWStationsAdapter(getActivity(), this);
        // Observers use this fragment as lifecycle owner, so LiveData delivers to them only once
        // it is started, which is after onCreateView has assigned binding.
        initStationsViewModel();
        initOnAirViewModel();
        initAdvertsViewModel();
        checkRadioFragmentHistory();

        // When started by an alarm, a wake lock is taken and the window stays on over the lock
        // screen, and the user is asked once to stop (or snooze) the alarm.
        if (mwApp.settings.contains("AlarmStart")) {
            WakeLocker.acquire(getActivity().getApplicationContext());
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            // The flag is deleted and saved at once, so the wake lock, window flags and dialog
            // happen only once per alarm start.
            mwApp.settings.delete("AlarmStart");
            mwApp.settings.save();
            getActivityCustom().showAlarmDialog();
        }

        //Set focus on Rova White logo in status bar for accessibility services
        getActivityCustom().requestRovaWhiteLogoFocusForAccessibility();
    }

    private void initStationsViewModel() {
        // Scoped to this fragment, so the same view model and its LiveData values are returned
        // when the fragment is recreated.
        stationsViewModel = ViewModelProviders.of(this,
                Injector.provideMWViewModelFactory(AppDatabase.getDatabaseInstance(getActivity())))
                .get(MWStationViewModel.class);

        //Setup primary stations LiveData
        stationsViewModel.primaryStations.observe(this, new Observer<ArrayList<MWStationItem>>() {
            @Override
            public void onChanged(@Nullable ArrayList<MWStationItem> primaryStations) {
                if (primaryStations != null) {
                    // Example: a saved position of 5 with 3 stations falls back to 0 below; with
                    // no saved key the first station is used.
                    currentPosition = mwApp.settings.contains("RADIO_STATION_SCROLL_POSITION")
                            ? mwApp.settings.getInt("RADIO_STATION_SCROLL_POSITION")
                            : 0;

                    primaryStationsAdapter.setStations(primaryStations, true);

                    DLog.d("Station POS", "RADIO_STATION_SCROLL_POSITION get: " + currentPosition);

                    if (currentPosition >= primaryStations.size()) {
                        currentPosition = 0;
                        DLog.d("Station POS", "currentPosition >= primaryStations.size() set: " + 0);
                    }

                    // Clears the loading state set in onViewCreated.
                    binding.setHasContentReturned(true);

                    // Runs the station-change work for the restored position: secondary load,
                    // colours, player bar and now playing.
                    onStationPositionChange(currentPosition);

                    setCenterLogoPaddingOnLaunch();

                    binding.rcvPrimaryStations.scrollToPosition(currentPosition);

                    //Nudge the primary stations RecyclerView slightly
                    binding.rcvPrimaryStations.scrollBy(40, 0);
                } else
                    DLog.d("Station POS", "Primary Stations is null");
            }
        });

        //Setup primary stations LiveData for reporting network error
        stationsViewModel.networkErrors.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String error) {

                // The error text is ignored and the same generic message is always shown; content
                // is still marked as returned so the loading state ends.
                MWViewUtils.showToast(getActivity(), R.string.mw_generic_network_error);

                binding.setHasContentReturned(true);
            }
        });

        //Setup secondary stations LiveData
        stationsViewModel.secondaryStations.observe(this, new Observer<ArrayList<MWStationItem>>() {
            @Override
            public void onChanged(@Nullable ArrayList<MWStationItem> secondaryStations) {
                if (secondaryStations != null) {
                    // The scale layout animation is set again before each new list, so the items
                    // animate in every time the secondary list changes.
                    MWViewUtils.setRecyclerViewLayoutAnimation(getActivity(), binding.rcvSecondaryStations,
                            AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_anim_scale));

                    secondaryStationsAdapter.setStations(secondaryStations, false);

                    // Returns the outer view to the top so the new secondary list is seen from its
                    // start.
                    binding.scrlRadioFragment.smoothScrollTo(0, 0);

                    isVerticalScrollDisabled = secondaryStations.isEmpty();
                }
            }
        });

        //Setup secondary stations LiveData for errors
        stationsViewModel.secondaryStationsErrors.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String error) {
                DLog.d("MEDIA_WORKS", "secondaryStationsErrors: " + error);
                // Unlike primary-list network errors, the error text itself is shown here.
                MWViewUtils.showToast(getActivity(), error);
            }
        });
    }

    private void initOnAirViewModel() {
        onAirViewModel = ViewModelProviders.of(this,
                Injector.provideMWViewModelFactory(AppDatabase.getDatabaseInstance(getActivity())))
                .get(MWOnAirViewModel.class);

        //Setup now playing LiveData
        onAirViewModel.nowPlayingItem.observe(this, new Observer<MWNowPlayingItem>() {
            @Override
            public void onChanged(@Nullable MWNowPlayingItem currentNowPlaying) {
                // A placeholder is used when there is no item or it has no brand id; its title is
                // the station description only before the player bar is initiated.
                MWNowPlayingItem emptyNowPlaying = new MWNowPlayingItem();
                if (currentNowPlaying == null || currentNowPlaying.brandId == null) {
                    if (!mwApp.isPlayerBarInitiated) {
                        emptyNowPlaying.title = primaryStation.shortDescription;
                    }
                    currentNowPlaying = emptyNowPlaying;
                }

                binding.setNowPlaying(currentNowPlaying);

                //Now Playing
                if (!mwApp.isPlayerBarInitiated) {
                    // Only the first update while the bar is not initiated builds the player bar
                    // and stores the item in the application; later updates just rebind.
                    mwApp.isPlayerBarInitiated = true;
                    mwApp.currentNowPlaying = currentNowPlaying;

                    //Initialise player bar
                    getActivityCustom().initPersistentPlayerBar(currentNowPlaying, primaryStation.name);
                }

                //On Air
                RepositoryReqResModels.MWOnAirFeedDatabaseRequest request =
                        new RepositoryReqResModels.MWOnAirFeedDatabaseRequest(primaryStation.id);
                // Every now-playing update chains an on-air database request for the same centred
                // station, whose result arrives in the onAirItem observer below.
                onAirViewModel.getOnAirFromDatabase(request);
            }
        });

        //Setup on air LiveData
        onAirViewModel.onAirItem.observe(this, new Observer<MWOnAirItem>() {
            @Override
            public void onChanged(@Nullable MWOnAirItem onAirItem) {
                // Same fallback as now playing: no item or no brand id gives a placeholder built
                // from the station name and short description.
                if (onAirItem == null || onAirItem.brandId == null) {
                    //Empty on air for station when brand id is null
                    onAirItem = new MWOnAirItem();
                    onAirItem.title = primaryStation.name;
                    onAirItem.displayTime = primaryStation.shortDescription;
                    binding.setOnAir(onAirItem);
                } else
                    binding.setOnAir(onAirItem);
            }
        });
    }

    private void initAdvertsViewModel() {
        advertsViewModel = ViewModelProviders.of(this,
                Injector.provideMWViewModelFactory(AppDatabase.getDatabaseInstance(getActivity())))
                .get(MWAdvertsViewModel.class);

        advertsViewModel.imageAdvert.observe(this, new Observer<MWAdvertItem>() {
            @Override
            public void onChanged(@Nullable MWAdvertItem imageAdvert) {
                // Null adverts are ignored, so the last bound advert stays on screen.
                if (imageAdvert != null)
                    binding.setAdvert(imageAdvert);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mwradio, container, false);
        binding.setFragment(this);
        // Snapping is attached only to the secondary list; the primary list is the custom snappy
        // view.
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(binding.rcvSecondaryStations);
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Loads start only on a fresh creation; on recreation the view models scoped to this
        // fragment keep their values, which LiveData delivers again to the new observers.
        if (savedInstanceState == null) {
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_anim_scale);
            binding.rcvSecondaryStations.setLayoutAnimation(controller);

            // Shows the loading state until the primary list or a network error sets it back to
            // true.
            binding.setHasContentReturned(false);

            binding.scrlRadioFragment.setOnScrollChangeListener(this);

            stationsViewModel.loadPrimaryStations();

            advertsViewModel.getImageAdvert();

            // Screen analytics is logged one second after the view is created.
            binding.scrlRadioFragment.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mwAnalyticsHelper.logScreenAnalytics("radio-home");
                }
            }, 1000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered from onResume until onStop, so application refresh signals then call
        // timeToRefreshOnAirFromDatabase.
        mwApp.addOnAirDatabaseRefreshListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        mwApp.removeSelfFromOnAirDatabaseRefreshList(this);
    }

    @Override
    public void onItemSelectedListener(int position, Object object) {
        // Only station items react: the chosen station is recorded in the radio history and the
        // activity opens its channel container.
        if (object instanceof MWStationItem) {
            MWStationItem selectedStation = (MWStationItem) object;
            DLog.i("MEDIA_WORKS", "onItemSelectedListener " + selectedStation.name);

            setRadioHistory(MWChannelFragment.class, selectedStation.id, selectedStation.brand,
                    null, null, null, null);

            getActivityCustom().loadRadioContainerFragment(selectedStation.id, selectedStation.brand,
                    null, null, null, null);
        }
    }

    @Override
    public void onMoreClickListener(int position, Object object) {
    }

    @Override
    public void timeToRefreshOnAirFromDatabase() {
        refreshViewModels();
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // While there are no secondary stations, every scroll resets the outer view to the top, so
        // it cannot be scrolled.
        if (isVerticalScrollDisabled) {
            v.setScrollY(0);
        } else {
            // Example: scrollY 25 turns the shadow on once; scrollY 10 or less turns it off and
            // rebinds it on each such event.
            if (scrollY > 10) {
                if (!toolbarShadowVisible) {
                    toolbarShadowVisible = true;
                    binding.setToolbarShadowVisible(true);
                }
            } else {
                toolbarShadowVisible = false;
                binding.setToolbarShadowVisible(false);
            }
        }
    }

    private MWRadioActivity getActivityCustom() {
        return ((MWRadioActivity) getActivity());
    }

    private void saveCurrentScrollPosition(int currentPosition) {
        // Saved at once so the same station is centred the next time the primary list is
        // delivered.
        mwApp.settings.set("RADIO_STATION_SCROLL_POSITION", currentPosition);
        mwApp.settings.save();

        DLog.d("Station POS", "RADIO_STATION_SCROLL_POSITION set: " + currentPosition);
    }

    /**
     * Used to set padding on primary station RecyclerView to centralise the station with Rova logo
     */
    private void setCenterLogoPaddingOnLaunch() {
        try {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // Example: a 1080-pixel-wide screen gives 360 pixels on each side, leaving the middle
            // third for the centred item.
            int padding = metrics.widthPixels / 3;
            binding.rcvPrimaryStations.setPadding(padding, 0, padding, 0);
        } catch (Exception ex) {
            DLog.w("MEDIA_WORKS", "Exception with setCenterLogoPaddingOnLaunch: " + ex.toString());
            // If reading the metrics throws, a fixed 275 pixels per side is used instead.
            binding.rcvPrimaryStations.setPadding(275, 0, 275, 0);
        }
    }

    @Override
    public void onStationPositionChange(int newPosition) {
        DLog.i("MEDIA_WORKS", "onStationPositionChange " + newPosition);

        // Nothing happens until the primary list has loaded with at least one station; newPosition
        // must then be a valid index into it.
        if (stationsViewModel.primaryStations.getValue() == null) return;
        if (stationsViewModel.primaryStations.getValue().isEmpty()) return;

        primaryStation = stationsViewModel.primaryStations.getValue().get(newPosition);

        RepositoryReqResModels.MWSecondaryStationsRequest request =
                new RepositoryReqResModels.MWSecondaryStationsRequest(primaryStation.brand, primaryStation.id);
        // The result arrives in the secondaryStations observer, which also resets scrolling and
        // the scroll lock.
        stationsViewModel.loadSecondaryStations(request);

        GradientDrawable stationBackgroundGradient =
                MWViewUtils.constructBackgroundGradient(getActivityCustom(), primaryStation.tintColour);

        if (stationBackgroundGradient != null) {
            binding.setStationBackground(stationBackgroundGradient);
        }

        getActivityCustom().setStationColorInToolbar(primaryStation.tintColour);

        getActivityCustom().changeNotificationBarColor(Color.parseColor(primaryStation.tintColour), true);

        saveCurrentScrollPosition(newPosition);

        // Must run after primaryStation is set, because its last branch streams that station.
        initiatePlayerBar();

        //On Air Feed from Database
        refreshViewModels();

        //Open the station requested on the activity, if any, then clear the request
        if (getActivityCustom().stationId != null && getActivityCustom().stationBrand != null) {
            setRadioHistory(MWChannelFragment.class, getActivityCustom().stationId,
                    getActivityCustom().stationBrand, null, null, null, null);

            getActivityCustom().loadRadioContainerFragment(getActivityCustom().stationId,
                    getActivityCustom().stationBrand, null, null, null, null);

            getActivityCustom().stationId = null;
            getActivityCustom().stationBrand = null;
        }
    }

    private void initiatePlayerBar() {
        // Does nothing once isPlayerBarInitiated is set, whether here or by the now-playing
        // observer.
        if (!mwApp.isPlayerBarInitiated) {
            DLog.i("MEDIA_WORKS", "Initiate Player Bar");

            // Three cases: a live stream already playing, an on-demand item playing, or nothing
            // playing, where the centred station starts streaming.
            if (mwApp.isPlaying()) {
                DLog.w("MEDIA_WORKS", "Previously streaming station");

                //Restore the previously streaming station
                if (mwApp.currentRovaStation == null || mwApp.settings.contains("PREVIOUS_STREAMING_STATION_ID")) {
                    DLog.d("MEDIA_WORKS", "contains(Constants.PREVIOUS_STREAMING_STATION_ID)");

                    String previousStationId = mwApp.settings.getString("PREVIOUS_STREAMING_STATION_ID");

                    mwApp.currentRovaStation = stationsViewModel.getStationByIdFromDB(previousStationId);

                    if (mwApp.currentRovaStation != null) {
                        if (mwApp.currentNowPlaying != null) {
                            getActivityCustom().initPersistentPlayerBar(mwApp.currentNowPlaying,
                                    mwApp.currentRovaStation.name);
                        } else {
                            //if now playing is null then use station description instead
                            MWNowPlayingItem nowPlaying = new MWNowPlayingItem();
                            nowPlaying.title = mwApp.currentRovaStation.shortDescription;
                            getActivityCustom().initPersistentPlayerBar(nowPlaying, mwApp.currentRovaStation.name);
                        }
                    }
                }

                // Set even when the lookup returned no station and no bar was built.
                mwApp.isPlayerBarInitiated = true;
            } else if (mwApp.isOnDemandPlaying() && mwApp.currentOnDemand != null) {
                DLog.w("MEDIA_WORKS", "Previous podcast");
                //An on demand item is still playing
                MWNowPlayingItem nowPlaying = new MWNowPlayingItem();
                nowPlaying.title = mwApp.currentOnDemand.title;
                getActivityCustom().initPersistentPlayerBar(nowPlaying, mwApp.currentOnDemand.description);
                mwApp.isPlayerBarInitiated = true;
            } else {
                DLog.w("MEDIA_WORKS", "Scrolled station");

                //else start streaming the station that was scrolled to
                mwApp.currentRovaStation = primaryStation;
                mwApp.initStream(mwApp.currentRovaStation);
                MWNowPlayingItem nowPlaying = new MWNowPlayingItem();
                nowPlaying.title = mwApp.currentRovaStation.shortDescription;
                getActivityCustom().initPersistentPlayerBar(nowPlaying, mwApp.currentRovaStation.name);
            }
        }
    }

    private void refreshViewModels() {
        // Skipped before the first station change; the result comes back through the
        // nowPlayingItem observer, which then requests on air.
        if (primaryStation != null) {
            RepositoryReqResModels.MWOnAirFeedDatabaseRequest request =
                    new RepositoryReqResModels.MWOnAirFeedDatabaseRequest(primaryStation.id);
            onAirViewModel.getNowPlayingFromDatabase(request);
        }
    }

    public void onAdvertClickListener(MWAdvertItem advert) {
        // Opens the advert's link in the radio container with no station or brand.
        getActivityCustom().loadRadioContainerFragment(null, null, null, null, advert.linkUrl, null);
    }
}
