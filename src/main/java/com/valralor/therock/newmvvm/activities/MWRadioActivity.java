/*
 * Hosts the app's main screen: a bottom navigation bar with five tabs (radio, podcasts, my rova,
 * search, settings), a toolbar, a persistent player bar and a bottom sheet. Each tab has a root
 * fragment and a container fragment. Per-tab navigation history is kept as string keys in
 * mwApp.settings: the load and back methods write those keys and clear them, and the containers
 * are opened with the same values as Bundle arguments. Player state arrives from the app monitor,
 * Chromecast, the on-air view model and the custom player-state callback, and is funnelled through
 * setPlayerState into the player bar icons. onCreate must run clearSharedPrefHistory before
 * receiveFirebaseNotificationData, because the notification path writes fresh history keys that
 * the clear would otherwise wipe. Listeners are registered in onResume and removed in onStop.
 */
package com.valralor.therock.newmvvm.activities;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.valralor.therock.MWApplication;
import com.valralor.therock.R;
import com.valralor.therock.databinding.ActivityMwradioBinding;
import com.valralor.therock.newmvvm.database.AppDatabase;
import com.valralor.therock.newmvvm.database.FirebaseDatabaseManager;
import com.valralor.therock.newmvvm.fragments.MWBaseFragment;
import com.valralor.therock.newmvvm.fragments.myrova.MWMyRovaContainerFragment;
import com.valralor.therock.newmvvm.fragments.myrova.MWMyRovaFragment;
import com.valralor.therock.newmvvm.fragments.podcasts.MWPodcastDownloadsFragment;
import com.valralor.therock.newmvvm.fragments.podcasts.MWPodcastEpisodesFragment;
import com.valralor.therock.newmvvm.fragments.podcasts.MWPodcastsContainerFragment;
import com.valralor.therock.newmvvm.fragments.podcasts.MWPodcastsFragment;
import com.valralor.therock.newmvvm.fragments.radio.MWAllChannelsFragment;
import com.valralor.therock.newmvvm.fragments.radio.MWChannelFragment;
import com.valralor.therock.newmvvm.fragments.radio.MWRadioContainerFragment;
import com.valralor.therock.newmvvm.fragments.radio.MWRadioFragment;
import com.valralor.therock.newmvvm.fragments.search.MWSearchContainerFragment;
import com.valralor.therock.newmvvm.fragments.search.MWSearchFragment;
import com.valralor.therock.newmvvm.fragments.settings.MWAlarmDialogFragment;
import com.valralor.therock.newmvvm.fragments.settings.MWAlarmFragment;
import com.valralor.therock.newmvvm.fragments.settings.MWDataUsageFragment;
import com.valralor.therock.newmvvm.fragments.settings.MWHelpFragment;
import com.valralor.therock.newmvvm.fragments.settings.MWRegionFragment;
import com.valralor.therock.newmvvm.fragments.settings.MWSettingsAppFragment;
import com.valralor.therock.newmvvm.fragments.settings.MWSettingsContainerFragment;
import com.valralor.therock.newmvvm.fragments.settings.MWSettingsFragment;
import com.valralor.therock.newmvvm.fragments.settings.MWSettingsProfileFragment;
import com.valralor.therock.newmvvm.fragments.settings.MWSleepTimerFragment;
import com.valralor.therock.newmvvm.fragments.settings.MWSnoozeDialogFragment;
import com.valralor.therock.newmvvm.models.MWNowPlayingItem;
import com.valralor.therock.newmvvm.models.MWStationItem;
import com.valralor.therock.newmvvm.models.RepositoryReqResModels;
import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.Injector;
import com.valralor.therock.newmvvm.utils.MWViewUtils;
import com.valralor.therock.newmvvm.viewmodels.MWOnAirViewModel;
import com.valralor.therock.newmvvm.views.MWBottomSheetView;
import com.valralor.therock.receiver.MWAlarmReceiver;
import com.segment.analytics.Properties;
import com.renvolia.framework.chromecast.AimChromecast;
import com.renvolia.framework.player.StreamingApplication;
import com.renvolia.framework.utils.AIMFragmentTransaction;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Observable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the bottom-navigation selection handler, the alarm and snooze dialog callback target,
 * the app's on-demand and on-air refresh listener, and the base activity's location and
 * player-state callback, so most of its public methods are entered from outside rather than from
 * its own flow.
 */
public class MWRadioActivity extends MWBaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener,
        MWAlarmDialogFragment.AlarmDialogListener, MWSnoozeDialogFragment.SnoozeDialogListener,
        MWApplication.OnDemandEventsListener, MWApplication.OnAirDatabaseRefreshListener, MWBaseActivity.CustomLocationListener,
        MWBaseActivity.CustomPlayerStateListener {

    /**
     * When true, onCreateOptionsMenu never inflates the downloads menu, even on the podcasts
     * screens; set through hideDownloadsIconInPodcastsTab, which also rebuilds the menu.
     */
    private boolean forceHideDownloadsIcon;
    private MWOnAirViewModel onAirViewModel;
    /**
     * Data-binding root for the layout; the toolbar and player bar are reached through its
     * included bindings, and every setter below writes into those bindings rather than touching
     * views directly.
     */
    private ActivityMwradioBinding binding;
    /**
     * Built once in onCreate over the bottom sheet and its background layouts; onPause collapses
     * it and onKeyDown collapses it on back before any navigation happens.
     */
    private MWBottomSheetView mwBottomSheetView;
    /**
     * Single slot: each call to setFragmentForPlayerState replaces the previous listener, and
     * callPlayerStateListener skips the call while it is null.
     */
    private PlayerStateListener playerStateListener;
    /**
     * Receives permission results for request codes 1001 and 1004, but only while the current
     * fragment is not a radio container; see onRequestPermissionsResult.
     */
    private CustomPermissionResultListener customPermissionResultListener;
    /**
     * Minutes added to the current time when snooze is chosen: the config's misc/snoozeTimeMins,
     * as on the intro's snooze path.
     */
    private int snoozeTimeMins = 1;
    /**
     * Set only from a launch intent carrying a stationId extra, together with stationBrand, and
     * then copied into the radio history keys.
     */
    public String stationId = null;
    public String stationBrand = null;

    /**
     * Order matters here: binding and toolbar first, since later steps write into the binding;
     * history is cleared before the notification data is read, so keys written for a notification
     * survive; init runs before the view model so the player bar shows a state before any
     * now-playing item arrives.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class is expected to set up mwApp and the location and refresh helpers used
        // below.
        super.onCreate(savedInstanceState);
        DLog.i("MEDIA_WORKS", "onCreate");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mwradio);
        binding.setActivity(this);
        binding.includedToolbar.setActivity(this);
        // An empty title keeps the action bar from showing a label over the custom toolbar layout.
        binding.includedToolbar.tlbMain.setTitle("");
        setSupportActionBar(binding.includedToolbar.tlbMain);
        // The bottom sheet view takes both the sheet layout and its background so it can drive
        // them together.
        mwBottomSheetView = new MWBottomSheetView(this, binding.lytBottomSheet, binding.lytBottomSheetBackground);
        clearSharedPrefHistory();
        init();
        initOnAirViewModel();
        checkLocation();

        // Receive notification data passed with the launch intent
        receiveFirebaseNotificationData();

        // Init automatic downloading of podcast episodes
        initAutoDownload();

        // Get user favourites and subscriptions
        FirebaseDatabaseManager.getInstance().getUserFavouritesAndSubscriptions(MWRadioActivity.this,
                mwApp.getUser_2(), MWRadioActivity.this);

        initToolbar();
    }

    /**
     * Each logo URL comes from the config's img section when present; a null config or a missing
     * key falls back to a string resource, so the toolbar always gets some URL.
     */
    private void initToolbar() {
        if (mwApp.config != null && mwApp.config.getValue("img", "rovaLogo") != null) {
            binding.includedToolbar.setRovaLogo(mwApp.config.getValue("img", "rovaLogo"));
        } else {
            binding.includedToolbar.setRovaLogo(getString(R.string.img_rova_logo_fallback));
        }

        if (mwApp.config != null && mwApp.config.getValue("img", "rovaLogoWhite") != null) {
            binding.includedToolbar.setRovaLogoWhite(mwApp.config.getValue("img", "rovaLogoWhite"));
        } else {
            binding.includedToolbar.setRovaLogoWhite(getString(R.string.img_rova_logo_white_fallback));
        }
    }

    /**
     * Chooses the first screen from the launch intent extras, checked in the order stationId,
     * podcastId, launchUrl; the first key present wins. Every branch loads the radio root at once,
     * and any deeper screen is loaded after a delay on top of it. With no extras, or with none of
     * these keys, only the radio root is loaded.
     */
    private void receiveFirebaseNotificationData() {
        // Receive notification data passed with the launch intent
        if (this.getIntent() != null && this.getIntent().getExtras() != null) {
            Bundle bundle = this.getIntent().getExtras();
            // A bundle holding both stationId and podcastId takes this branch only.
            if (bundle.containsKey("stationId")) {
                DLog.i("MEDIA_WORKS_FIREBASE", "ROVA_NOTIFICATION_KEY_STATION_ID");
                // The radio root goes in first so the tab has its base screen even when the
                // station data below turns out to be missing.
                loadRadioFragment();

                // Get station id and load relevant data
                this.stationId = getIntent().getExtras().getString("stationId");
                // getStationBrand resolves the brand for the id; a null or empty id or brand skips
                // the deep link and leaves the user on the radio root.
                this.stationBrand = getStationBrand(this.stationId);
                DLog.d("MEDIA_WORKS_FIREBASE", "Firebase notif stationId: " + (this.stationId != null ? this.stationId : "MISSING"));
                DLog.d("MEDIA_WORKS_FIREBASE", "Firebase notif stationBrand: " + (this.stationBrand != null ? this.stationBrand : "MISSING"));

                if (this.stationId != null && !this.stationId.isEmpty() && this.stationBrand != null && !this.stationBrand.isEmpty()) {
                    // Class.toString() yields "class " followed by the fully qualified name, so
                    // the stored value is the string "class
                    // com.valralor.therock.newmvvm.fragments.radio.MWChannelFragment"; readers
                    // compare against the same toString form.
                    mwApp.settings.set("mw_radio_history", MWChannelFragment.class.toString());
                    mwApp.settings.set("MW_RADIO_HISTORY_SELECTED_CHANNEL_ID", this.stationId);
                    mwApp.settings.set("MW_RADIO_HISTORY_SELECTED_CHANNEL_BRAND", this.stationBrand);
                    mwApp.settings.save();

                    // Copied into effectively final locals for the anonymous Runnable; the fields
                    // could change before the delayed run.
                    final String channelId = this.stationId;
                    final String channelBrand = this.stationBrand;
                    // The delayed call runs after the radio root transaction has been issued, so
                    // loadRadioContainerFragment finds a non-container mCurrentFragment and builds
                    // a new container with these arguments.
                    loadAfterOneSecond(new Runnable() {
                        @Override
                        public void run() {
                            loadRadioContainerFragment(channelId, channelBrand, null, null, null, null);
                        }
                    });
                }
            } else if (bundle.containsKey("podcastId")) {
                DLog.i("MEDIA_WORKS_FIREBASE", "ROVA_NOTIFICATION_KEY_PODCAST_ID");
                loadRadioFragment();

                // Get podcast id and load relevant data
                final String podcastId = getIntent().getExtras().getString("podcastId");
                // getShowName resolves a display name for the id; both values must be non-empty
                // for the podcast deep link, otherwise the podcasts root is shown instead.
                final String showName = getShowName(podcastId);

                DLog.d("MEDIA_WORKS_FIREBASE", "Firebase notif podcastId: " + (podcastId != null ? podcastId : "MISSING"));
                DLog.d("MEDIA_WORKS_FIREBASE", "Firebase notif showName: " + (showName != null ? showName : "MISSING"));

                if (podcastId != null && !podcastId.isEmpty() && showName != null && !showName.isEmpty()) {
                    mwApp.settings.set("mw_podcasts_history", MWPodcastEpisodesFragment.class.toString());
                    mwApp.settings.set("MW_PODCASTS_HISTORY_SELECTED_SHOW_ID", podcastId);
                    mwApp.settings.set("MW_PODCASTS_HISTORY_SELECTED_SHOW_NAME", showName);
                    mwApp.settings.save();

                    loadAfterOneSecond(new Runnable() {
                        @Override
                        public void run() {
                            // The bottom navigation is switched to podcasts before the container
                            // loads so the selected tab matches the screen.
                            setBottomNavigationSelectedItem(R.id.bottom_navigation_action_podcasts);
                            loadPodcastsContainerFragment(podcastId, showName, null, null);
                        }
                    });
                } else {
                    // A podcast notification without usable id or name still lands on the podcasts
                    // tab, at its root.
                    loadAfterOneSecond(new Runnable() {
                        @Override
                        public void run() {
                            setBottomNavigationSelectedItem(R.id.bottom_navigation_action_podcasts);
                            loadPodcastsFragment();
                        }
                    });
                }
            } else if (bundle.containsKey("launchUrl")) {
                DLog.i("MEDIA_WORKS_FIREBASE", "ROVA_NOTIFICATION_KEY_LAUNCH_URL");
                loadRadioFragment();

                // The URL goes into the webview slot of the radio container; the competition URL
                // stays null, so loadRadioContainerFragment hides the orange logo for this case.
                final String url = getIntent().getExtras().getString("launchUrl");
                if (url != null && !url.isEmpty()) {
                    loadAfterOneSecond(new Runnable() {
                        @Override
                        public void run() {
                            loadRadioContainerFragment(null, null, null, null, url, null);
                        }
                    });
                }
            } else {
                loadRadioFragment();
            }
        } else {
            loadRadioFragment();
            DLog.i("MEDIA_WORKS", "loadingRadioFragment");
        }
    }

    /**
     * Posts the runnable on a Handler bound to the calling thread's looper; from onCreate that is
     * the main thread, so the runnable may touch views. The delay is 1300 ms.
     */
    private void loadAfterOneSecond(Runnable runnable) {
        final Handler handler = new Handler();
        handler.postDelayed(runnable, 1300);
    }

    /**
     * Removes every tab's history and selection key and the search filter backup, then saves once;
     * a fresh activity therefore opens every tab at its root. Deleting a key that is not present
     * is part of the normal path on a first launch.
     */
    private void clearSharedPrefHistory() {
        DLog.i("MEDIA_WORKS", "clearSharedPrefHistory");
        // Tab histories
        mwApp.settings.delete("mw_radio_history");
        mwApp.settings.delete("mw_podcasts_history");
        mwApp.settings.delete("mw_myrova_history");
        mwApp.settings.delete("mw_search_history");
        mwApp.settings.delete("mw_settings_history");
        // Radio
        mwApp.settings.delete("MW_RADIO_HISTORY_SELECTED_CHANNEL_ID");
        mwApp.settings.delete("MW_RADIO_HISTORY_SELECTED_CHANNEL_BRAND");
        mwApp.settings.delete("MW_RADIO_HISTORY_SELECTED_CHANNEL_WEBVIEW_URL");
        mwApp.settings.delete("MW_RADIO_HISTORY_SELECTED_CHANNEL_COMPETITION_URL");
        mwApp.settings.delete("MW_RADIO_HISTORY_SELECTED_SHOW_ID");
        mwApp.settings.delete("MW_RADIO_HISTORY_SELECTED_SHOW_NAME");
        // Podcasts
        mwApp.settings.delete("MW_PODCASTS_HISTORY_SELECTED_SHOW_ID");
        mwApp.settings.delete("MW_PODCASTS_HISTORY_SELECTED_SHOW_NAME");
        mwApp.settings.delete("MW_PODCASTS_HISTORY_SELECTED_CHANNEL_ID");
        mwApp.settings.delete("MW_PODCASTS_HISTORY_SELECTED_CHANNEL_BRAND");
        mwApp.settings.delete("MW_PODCASTS_HISTORY_DOWNLOADS_FRAGMENT");
        // MyRova
        mwApp.settings.delete("MW_MY_ROVA_HISTORY_PODCAST_SHOW_ID");
        mwApp.settings.delete("MW_MY_ROVA_HISTORY_PODCAST_SHOW_NAME");
        mwApp.settings.delete("MW_MY_ROVA_HISTORY_CHANNEL_ID");
        mwApp.settings.delete("MW_MY_ROVA_HISTORY_CHANNEL_BRAND");
        mwApp.settings.delete("MW_MY_ROVA_HISTORY_CHANNEL_WEBVIEW_URL");
        mwApp.settings.delete("MW_MY_ROVA_HISTORY_CHANNEL_COMPETITION_URL");
        // Search
        mwApp.settings.delete("MW_SEARCH_HISTORY_PODCAST_SHOW_ID");
        mwApp.settings.delete("MW_SEARCH_HISTORY_PODCAST_SHOW_NAME");
        mwApp.settings.delete("MW_SEARCH_HISTORY_CHANNEL_ID");
        mwApp.settings.delete("MW_SEARCH_HISTORY_CHANNEL_BRAND");
        mwApp.settings.delete("MW_SEARCH_HISTORY_CHANNEL_WEBVIEW_URL");
        mwApp.settings.delete("MW_SEARCH_HISTORY_CHANNEL_COMPETITION_URL");
        // Settings
        mwApp.settings.delete("MW_SETTINGS_HISTORY_SELECTED_CHANNEL_ID");
        mwApp.settings.delete("MW_SETTINGS_HISTORY_SELECTED_CHANNEL_BRAND");
        mwApp.settings.delete("MW_SETTINGS_HISTORY_SELECTED_SHOW_ID");
        mwApp.settings.delete("MW_SETTINGS_HISTORY_SELECTED_SHOW_NAME");
        // Search filter text (for search history logic)
        mwApp.settings.delete("MW_SEARCH_FILTER_TEXT_BACKUP");
        // A single save after all deletes persists the whole clear.
        mwApp.settings.save();
    }

    /**
     * Asks Firebase for the instance id asynchronously and logs its token; a failed task logs the
     * exception and stops before getResult, which would otherwise be read on a failed task.
     */
    private void logFirebaseToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            DLog.w("MEDIA_WORKS", "getInstanceId failed: " + task.getException());
                            return;
                        }
                        // Get new Instance ID token
                        String token = task.getResult().getToken();
                        DLog.i("MEDIA_WORKS", "onNewToken: " + token);
                    }
                });
    }

    /**
     * Registers for on-demand events and seeds the player bar icon: when an on-demand item is
     * loaded its state is used, otherwise the live stream's state.
     */
    private void init() {
        mwApp.setOnDemandEventsListener(this);

        if (mwApp.currentOnDemand != null) {
            setPlayerState(mwApp.getOnDemandState());
        } else {
            setPlayerState(mwApp.getPlayerState());
        }
    }

    /**
     * Reads app/appVersionCode from the config and shows a non-cancelable update dialog when it
     * parses to a number above 293. A value that does not parse is caught and only logged. Since
     * this runs from onResume, the dialog is shown again on every resume while the config holds
     * such a value.
     */
    private void checkUpdate() {
        if (mwApp.config != null && mwApp.config.hasValue("app", "appVersionCode")) {
            String version = mwApp.config.getValue("app", "appVersionCode");
            try {
                // For example "300" parses to 300, 300 > 293, so the dialog is shown; "abc" throws
                // NumberFormatException into the catch below.
                int newVersion = Integer.valueOf(version);
                if (newVersion > 293) {
                    // setCancelable(false) leaves the button as the only way out, and its click
                    // opens the store listing through MWViewUtils.
                    new AlertDialog.Builder(this)
                            .setCancelable(false)
                            .setTitle(R.string.app_new_version_dialog_title)
                            .setMessage(R.string.app_new_version_dialog_message)
                            .setPositiveButton(R.string.app_new_version_dialog_ok_button, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    MWViewUtils.openPlayStoreForUpdate(MWRadioActivity.this);
                                }
                            })
                            .show();
                }
            } catch (Exception e) {
                DLog.d("MEDIA_WORKS", "Something is wrong with versionCode in config: " + e);
            }
        }
    }

    /**
     * Builds the on-air view model through the injector's factory over the app database and
     * observes its now-playing item with this activity as the lifecycle owner, so updates stop
     * when the activity is destroyed.
     */
    private void initOnAirViewModel() {
        onAirViewModel = ViewModelProviders.of(this,
                Injector.provideMWViewModelFactory(AppDatabase.getDatabaseInstance(this))).get(MWOnAirViewModel.class);
        onAirViewModel.nowPlayingItem.observe(this, new Observer<MWNowPlayingItem>() {
            @Override
            public void onChanged(@Nullable MWNowPlayingItem nowPlayingItem) {
                // Only update from the live feed when no on-demand item is loaded
                if (mwApp.currentOnDemand == null) {
                    // A live item is shown as delivered; a null item means nothing is known, so a
                    // placeholder is built from the current on-air show (title and thumbnail) or,
                    // failing that, the station name and large logo, or empty strings when there
                    // is no station.
                    if (nowPlayingItem != null) {
                        updatePlayerBar(nowPlayingItem, mwApp.currentRovaStation != null ? mwApp.currentRovaStation.name : "");
                    } else {
                        MWNowPlayingItem item = new MWNowPlayingItem();
                        if (mwApp.currentOnAirShow != null && mwApp.currentOnAirShow.title != null) {
                            item.title = mwApp.currentOnAirShow.title;
                            item.imageUrl = mwApp.currentOnAirShow.thumbnailUrl;
                        } else {
                            item.title = mwApp.currentRovaStation != null ? mwApp.currentRovaStation.name : "";
                            item.imageUrl = mwApp.currentRovaStation != null ? mwApp.currentRovaStation.largeLogoUrl : "";
                        }

                        updatePlayerBar(item, mwApp.currentRovaStation != null ? mwApp.currentRovaStation.name : "");
                    }
                }

            }
        });
    }

    /**
     * Called from the app's refresh list, which this activity joins in onResume and leaves in
     * onStop; with no current station there is no id to query, so nothing is requested. Results
     * come back through the nowPlayingItem observer above.
     */
    @Override
    public void timeToRefreshOnAirFromDatabase() {
        if (mwApp.currentRovaStation != null) {
            RepositoryReqResModels.MWOnAirFeedDatabaseRequest onAirFeedDatabaseRequest =
                    new RepositoryReqResModels.MWOnAirFeedDatabaseRequest(mwApp.currentRovaStation.id);
            onAirViewModel.getNowPlayingFromDatabase(onAirFeedDatabaseRequest);
        }
    }

    /**
     * Fills the player bar for the first time. Station playback gets the station tint; on-demand
     * playback gets a null tint. If neither a station with a now-playing item nor an on-demand
     * item is set, only the marquee selection and activity are applied. nowPlayingItem must be
     * non-null, as its title is read for the log.
     */
    public void initPersistentPlayerBar(MWNowPlayingItem nowPlayingItem, String stationName) {

        DLog.i("MEDIA_WORKS", "initPersistentPlayerBar nowPlayingItem: " + nowPlayingItem.title);
        binding.includedPlayerBar.setActivity(this);
        // Selecting the title and description TextViews is what lets marquee scrolling run on
        // them.
        binding.includedPlayerBar.txtNowPlayingTitle.setSelected(true);
        binding.includedPlayerBar.txtNowPlayingDesc.setSelected(true);

        if (mwApp.currentRovaStation != null && mwApp.currentNowPlaying != null) {
            // The title joins item title and artist with the R.string.dash text; with no artist
            // only the title remains.
            binding.includedPlayerBar.setTitle(nowPlayingItem.title + (nowPlayingItem.artist != null ? getString(R.string.dash) + nowPlayingItem.artist : ""));
            binding.includedPlayerBar.setStationName(stationName);
            binding.includedPlayerBar.setTintColour(mwApp.currentRovaStation.tintColour);
        } else if (mwApp.currentOnDemand != null) {
            DLog.w("MEDIA_WORKS", "mwApp.currentOnDemand != null");

            binding.includedPlayerBar.setTitle(nowPlayingItem.title + (nowPlayingItem.artist != null ? getString(R.string.dash) + nowPlayingItem.artist : ""));
            binding.includedPlayerBar.setStationName(stationName);
            binding.includedPlayerBar.setTintColour(null);
        }
    }

    /**
     * Writes title, station name and icon state into the player bar. A null title becomes "Default
     * Title" and a null station name becomes "Default Station"; the artist is still appended after
     * the default, for example title null and artist "X" gives "Default Title" plus the dash text
     * plus "X".
     */
    @Override
    public void updatePlayerBar(MWNowPlayingItem nowPlayingItem, String stationName) {
        String title = nowPlayingItem.title != null ? nowPlayingItem.title : "Default Title";
        title += (nowPlayingItem.artist != null ? getString(R.string.dash) + nowPlayingItem.artist : "");

        binding.includedPlayerBar.setTitle(title);
        binding.includedPlayerBar.setStationName(stationName != null ? stationName : "Default Station");
        binding.includedPlayerBar.txtNowPlayingTitle.setSelected(true);
        binding.includedPlayerBar.txtNowPlayingDesc.setSelected(true);

        // On-demand playback clears the station tint and takes its icon from the on-demand state;
        // live playback takes the stream state and keeps whatever tint is set.
        if (mwApp.currentOnDemand != null) {
            binding.includedPlayerBar.setTintColour(null);

            setPlayerState(mwApp.getOnDemandState());
        } else {
            setPlayerState(mwApp.getPlayerState());
        }
    }

    /**
     * Installs a delegate on the orange logo that, each time the logo gains accessibility focus,
     * sets screen-reader traversal to follow the given view. A later call replaces the delegate,
     * so only the latest viewId applies.
     */
    public void setViewForAccessibilityAfterHeaderOrange(final int viewId) {
        binding.includedToolbar.imgRovaLogoOrange.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                super.onPopulateAccessibilityEvent(host, event);
                if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    host.setAccessibilityTraversalAfter(viewId);
                }
            }
        });
    }

    // Getters and setters
    public MWBottomSheetView getBottomSheetView() {
        return mwBottomSheetView;
    }

    /**
     * The binding's fragment variable lets the layout route bottom sheet actions to the given
     * fragment.
     */
    public void setFragmentForBottomSheet(MWBaseFragment mwBaseFragment) {
        binding.setFragment(mwBaseFragment);
    }

    public void setFragmentForPlayerState(PlayerStateListener playerStateListener) {
        this.playerStateListener = playerStateListener;
    }

    public void setCustomPermissionResultListener(CustomPermissionResultListener customPermissionResultListener) {
        this.customPermissionResultListener = customPermissionResultListener;
    }

    public void setFragmentForAddToFavourite(MWViewUtils.OnAddToFavouriteListener onAddToFavouriteListener) {
        binding.includedToolbar.setAddToFavClickListener(onAddToFavouriteListener);
    }

    /**
     * Forwards the buffering flag to the registered fragment; showBuffering passes true and
     * showPlay and showPauseOrStop pass false.
     */
    public void callPlayerStateListener(boolean bufferingState) {
        if (playerStateListener != null) {
            playerStateListener.onBuffering(bufferingState);
        }
    }

    /**
     * Toggles the main toolbar and resets the station colour to "#00000000", an ARGB value with
     * zero alpha, so a colour left by an earlier station screen does not carry over.
     */
    public void showMainToolbar(boolean show) {
        DLog.i("MEDIA_WORKS", "showMainToolbar");
        if (binding != null && binding.includedToolbar != null) {
            binding.includedToolbar.setMainToolbarVisible(show);

            // Reset previous color
            String color = "#00000000";
            setStationColorInToolbar(color);
        }
    }

    /**
     * invalidateOptionsMenu makes onCreateOptionsMenu run again, where the flag is read.
     */
    public void hideDownloadsIconInPodcastsTab(boolean hide) {
        forceHideDownloadsIcon = hide;
        invalidateOptionsMenu();
    }

    public void setStationColorInToolbar(String color) {
        binding.includedToolbar.setStationColor(color);
    }

    public void setStationItemInToolbar(MWStationItem stationItem) {
        binding.includedToolbar.setStationItem(stationItem);
    }

    public void setAllStationsTitleInToolbar(boolean isAllstations) {
        binding.includedToolbar.setIsAllStations(isAllstations);
    }

    public void setRecentlyPlayedTitleInToolbar(boolean isRecentlyPlayedStations) {
        binding.includedToolbar.setIsRecentlyPlayed(isRecentlyPlayedStations);
    }

    public void setShowOrangeRovaLogoInToolbar(boolean showOrangeRovaLogo) {
        binding.includedToolbar.setShowOrangeRovaLogo(showOrangeRovaLogo);
    }

    public void setBottomSheetTitle(String title) {
        binding.setBottomSheetTitle(title);
    }

    public void setBottomSheetButton1Text(String text) {
        binding.setBottomSheetButton1Text(text);
    }

    /**
     * Changing the selected item through the view also fires onNavigationItemSelected, which loads
     * that tab's root unless it is already showing.
     */
    public void setBottomNavigationSelectedItem(@IdRes int itemId) {
        binding.bottomNavigation.setSelectedItemId(itemId);
    }

    /**
     * Toggles playback from the player bar. While anything plays, it pauses through the app;
     * isProcedureInProgress is raised first unless on-demand is already paused. Otherwise a
     * current station is started live, or refused with a dialog when geo-blocked. With no station,
     * an on-demand item is restarted from position 0 if stopped, or resumed if paused. With
     * neither station nor on-demand item the tap does nothing.
     */
    public void onPlayerbarPlayStopClickListener() {
        if (mwApp.isPlaying() || mwApp.isOnDemandPlaying()) {

            if (!mwApp.isOnDemandPaused())
                mwApp.isProcedureInProgress = true;

            mwApp.procedureForPlayerBarPause();
        } else {
            if (mwApp.currentRovaStation != null) {
                if (mwApp.currentRovaStation.geoBlocked) {
                    DLog.w("MEDIA_WORKS", "stationItem.geoBlocked");
                    MWViewUtils.showAlertDialog(MWRadioActivity.this, null, getString(R.string.geoblocked_station_message),
                            getString(R.string.ok), null, null);
                } else {
                    mwApp.startStreaming();
                }

            } else if (mwApp.currentOnDemand != null) {
                if (mwApp.isOnDemandStopped()) {
                    mwApp.startOnDemand(0);
                } else {
                    mwApp.pauseResumeOnDemand();
                }
            }
        }
    }

    /**
     * Opens the full player only when something is loaded, either a station or an on-demand item.
     */
    public void onPlayerbarOpenClickListener() {
        // Open player
        if (mwApp.currentRovaStation != null || mwApp.currentOnDemand != null) {
            Intent intent = new Intent(MWRadioActivity.this, MWPlayerActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Shows the current station's channel screen inside whichever tab is showing. Each tab has its
     * own history keys, so the branch writes that tab's channel id and brand and loads its
     * container. If the tab's stored channel id already equals the current station id, ignoring
     * case, the method returns without reloading. A loaded podcast takes precedence over the
     * station.
     */
    public void onPlayerbarRovaIconClickListener() {
        DLog.d("MEDIA_WORKS", "mCurrentFragment " + mCurrentFragment.getClass().getName());

        if (mwApp.currentPodcast != null) {
            if (mwApp.isOnDemandPlaying() || mwApp.isOnDemandPaused()) {

            }
        } else if (mwApp.currentRovaStation != null) {
            if (mCurrentFragment instanceof MWRadioFragment || mCurrentFragment instanceof MWRadioContainerFragment) {
                // Example: the stored id "ABC" and a station id "abc" match under
                // equalsIgnoreCase, so no reload happens.
                if (mwApp.settings.contains("MW_RADIO_HISTORY_SELECTED_CHANNEL_ID") &&
                        mwApp.settings.getString("MW_RADIO_HISTORY_SELECTED_CHANNEL_ID").equalsIgnoreCase(mwApp.currentRovaStation.id)) {
                    return;
                }

                mwApp.settings.set("mw_radio_history", MWChannelFragment.class.toString());
                mwApp.settings.set("MW_RADIO_HISTORY_SELECTED_CHANNEL_ID", mwApp.currentRovaStation.id);
                mwApp.settings.set("MW_RADIO_HISTORY_SELECTED_CHANNEL_BRAND", mwApp.currentRovaStation.brand);
                mwApp.settings.save();

                // The radio container takes the channel as its first two arguments, while the
                // podcasts, my rova and search containers take it in their third and fourth slots;
                // the settings container takes it first again.
                loadRadioContainerFragment(mwApp.currentRovaStation.id, mwApp.currentRovaStation.brand, null, null, null, null);
            } else if (mCurrentFragment instanceof MWPodcastsFragment || mCurrentFragment instanceof MWPodcastsContainerFragment) {
                if (mwApp.settings.contains("MW_PODCASTS_HISTORY_SELECTED_CHANNEL_ID") &&
                        mwApp.settings.getString("MW_PODCASTS_HISTORY_SELECTED_CHANNEL_ID").equalsIgnoreCase(mwApp.currentRovaStation.id)) {
                    return;
                }

                mwApp.settings.set("mw_podcasts_history", MWChannelFragment.class.toString());
                mwApp.settings.set("MW_PODCASTS_HISTORY_SELECTED_CHANNEL_ID", mwApp.currentRovaStation.id);
                mwApp.settings.set("MW_PODCASTS_HISTORY_SELECTED_CHANNEL_BRAND", mwApp.currentRovaStation.brand);
                mwApp.settings.save();

                loadPodcastsContainerFragment(null, null, mwApp.currentRovaStation.id, mwApp.currentRovaStation.brand);
            } else if (mCurrentFragment instanceof MWMyRovaFragment || mCurrentFragment instanceof MWMyRovaContainerFragment) {
                if (mwApp.settings.contains("MW_MY_ROVA_HISTORY_CHANNEL_ID") &&
                        mwApp.settings.getString("MW_MY_ROVA_HISTORY_CHANNEL_ID").equalsIgnoreCase(mwApp.currentRovaStation.id)) {
                    return;
                }

                mwApp.settings.set("mw_myrova_history", MWChannelFragment.class.toString());
                mwApp.settings.set("MW_MY_ROVA_HISTORY_CHANNEL_ID", mwApp.currentRovaStation.id);
                mwApp.settings.set("MW_MY_ROVA_HISTORY_CHANNEL_BRAND", mwApp.currentRovaStation.brand);
                mwApp.settings.save();

                loadMyRovaContainerFragment(null, null, mwApp.currentRovaStation.id, mwApp.currentRovaStation.brand, null, null);
            } else if (mCurrentFragment instanceof MWSearchFragment || mCurrentFragment instanceof MWSearchContainerFragment) {
                if (mwApp.settings.contains("MW_SEARCH_HISTORY_CHANNEL_ID") &&
                        mwApp.settings.getString("MW_SEARCH_HISTORY_CHANNEL_ID").equalsIgnoreCase(mwApp.currentRovaStation.id)) {
                    return;
                }

                mwApp.settings.set("mw_search_history", MWChannelFragment.class.toString());
                mwApp.settings.set("MW_SEARCH_HISTORY_CHANNEL_ID", mwApp.currentRovaStation.id);
                mwApp.settings.set("MW_SEARCH_HISTORY_CHANNEL_BRAND", mwApp.currentRovaStation.brand);
                mwApp.settings.save();

                loadSearchContainerFragment(null, null, mwApp.currentRovaStation.id, mwApp.currentRovaStation.brand, null, null);
            } else if (mCurrentFragment instanceof MWSettingsFragment || mCurrentFragment instanceof MWSettingsContainerFragment) {
                if (mwApp.settings.contains("MW_SETTINGS_HISTORY_SELECTED_CHANNEL_ID") &&
                        mwApp.settings.getString("MW_SETTINGS_HISTORY_SELECTED_CHANNEL_ID").equalsIgnoreCase(mwApp.currentRovaStation.id)) {
                    return;
                }

                mwApp.settings.set("mw_settings_history", MWChannelFragment.class.toString());
                mwApp.settings.set("MW_SETTINGS_HISTORY_SELECTED_CHANNEL_ID", mwApp.currentRovaStation.id);
                mwApp.settings.set("MW_SETTINGS_HISTORY_SELECTED_CHANNEL_BRAND", mwApp.currentRovaStation.brand);
                mwApp.settings.save();

                loadSettingsContainerFragment(mwApp.currentRovaStation.id, mwApp.currentRovaStation.brand, null, null);
            }
        }
    }

    public void setPlayerBarRovaIconColor(String tintColour) {
        binding.includedPlayerBar.setTintColour(tintColour);
    }

    /**
     * Switches the radio tab to the all-channels screen: the history class is set and every radio
     * selection key is written as null before the container is reloaded with no arguments.
     */
    public void onAllChannelsIconClickListener() {
        mwApp.settings.set("mw_radio_history", MWAllChannelsFragment.class.toString());
        mwApp.settings.set("MW_RADIO_HISTORY_SELECTED_CHANNEL_ID", null);
        mwApp.settings.set("MW_RADIO_HISTORY_SELECTED_CHANNEL_BRAND", null);
        mwApp.settings.set("MW_RADIO_HISTORY_SELECTED_CHANNEL_WEBVIEW_URL", null);
        mwApp.settings.set("MW_RADIO_HISTORY_SELECTED_CHANNEL_COMPETITION_URL", null);
        mwApp.settings.set("MW_RADIO_HISTORY_SELECTED_SHOW_ID", null);
        mwApp.settings.set("MW_RADIO_HISTORY_SELECTED_SHOW_NAME", null);
        mwApp.settings.save();

        loadRadioContainerFragment(null, null, null, null, null, null);
    }

    /**
     * A null URL shows a toast instead of launching the video screen; a non-null URL is passed
     * under INTENT_EXTRA_STATION_VIDEO_URL.
     */
    public void onVideoIconClickListener(String videoUrl) {
        DLog.i("MEDIA_WORKS", "onVideoIconClickListener");
        if (videoUrl != null) {
            Intent mwVideoActivityIntent = new Intent(MWRadioActivity.this, MWVideoActivity.class);
            mwVideoActivityIntent.putExtra("INTENT_EXTRA_STATION_VIDEO_URL", videoUrl);
            startActivity(mwVideoActivityIntent);
        } else {
            MWViewUtils.showToast(MWRadioActivity.this, R.string.video_icon_invalid_url_error);
        }
    }

    // End of getters and setters

    @Override
    public void onResume() {
        super.onResume();

        if (mwApp.currentOnDemand != null) {
            setPlayerState(mwApp.getOnDemandState());
        } else {
            setPlayerState(mwApp.getPlayerState());
        }

        // Paired with onStop: the on-air refresh and custom player-state listeners are active only
        // between resume and stop.
        mwApp.addOnAirDatabaseRefreshListener(this);
        setCustomPlayerStateListener(this);
        checkUpdate();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Leaving the screen always collapses the bottom sheet, so it reopens collapsed.
        mwBottomSheetView.collapse();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Also clears the location listener, so a location result arriving while stopped does not
        // call back into this activity.
        mwApp.removeSelfFromOnAirDatabaseRefreshList(this);
        setCustomLocationListener(null);
        setCustomPlayerStateListener(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DLog.i("MEDIA_WORKS", "onDestroy");

        // An on-demand item that is not playing is dropped; a playing one is kept so playback
        // survives the activity. The player bar is marked as not initiated so the next activity
        // sets it up again.
        if (!mwApp.isOnDemandPlaying()) {
            mwApp.currentOnDemand = null;
        }
        mwApp.isPlayerBarInitiated = false;
    }

    /**
     * Play icon, its spoken label and no spinner; the state listener is told buffering ended.
     */
    public void showPlay() {
        binding.includedPlayerBar.setPlayerButton(getDrawable(
                R.drawable.rova_playbar_play));
        binding.includedPlayerBar.setTalkBackPlayerButton(getString(
                R.string.talkback_play_button));
        binding.includedPlayerBar.setShowBuffering(false);
        callPlayerStateListener(false);
    }

    /**
     * true shows pause, used for on-demand items; false shows stop, used for live streams that
     * cannot be paused.
     */
    public void showPauseOrStop(boolean showPause) {
        DLog.i("MEDIA_WORKS", "showPauseOrStop showPause " + showPause);
        if (showPause) {
            binding.includedPlayerBar.setPlayerButton(getDrawable(
                    R.drawable.rova_playbar_pause));
            binding.includedPlayerBar.setTalkBackPlayerButton(getString(
                    R.string.talkback_pause_button));
        } else {
            binding.includedPlayerBar.setPlayerButton(getDrawable(
                    R.drawable.rova_playbar_stop));
            binding.includedPlayerBar.setTalkBackPlayerButton(getString(
                    R.string.talkback_stop_button));
        }
        binding.includedPlayerBar.setShowBuffering(false);
        callPlayerStateListener(false);
    }

    /**
     * The empty drawable leaves room for the buffering indicator, which is switched on here.
     */
    public void showBuffering() {
        binding.includedPlayerBar.setPlayerButton(getDrawable(
                R.drawable.rova_playbar_empty));
        binding.includedPlayerBar.setTalkBackPlayerButton(getString(
                R.string.talkback_buffering_button));
        binding.includedPlayerBar.setShowBuffering(true);
        callPlayerStateListener(true);
    }

    /**
     * Observer callback for the app monitor and Chromecast. After the activity is destroyed,
     * updates are ignored so views are not touched. From the monitor only PlayerState values are
     * applied, and any exception while applying is caught and logged. From Chromecast only the
     * DISCONNECTED connection state is acted on, by showing play.
     */
    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);

        if (destroyed)
            return;

        if (observable == app.monitor) {
            try {
                if (data != null) {
                    if (data.getClass() == StreamingApplication.PlayerState.class) {
                        StreamingApplication.PlayerState state = (StreamingApplication.PlayerState) data;
                        setPlayerState(state);
                    }
                }
            } catch (Exception e) {
                DLog.d("MEDIA_WORKS", "Exception with update: " + e.toString());
            }
        } else if (observable == AimChromecast.getInstance()) {
            if (data != null) {
                if (data.getClass() == AimChromecast.ConnectionState.class) {
                    if (data == AimChromecast.ConnectionState.DISCONNECTED) {
                        showPlay();
                    }
                }
            }
        }

    }

    /**
     * Maps a player state to icons: STOPPED, IDLE and PAUSED show play, BUFFERING shows the
     * spinner, and PLAYING shows pause for on-demand or stop for live. PROGRESS changes the icon
     * only while a Chromecast session is connected and playing. state must be non-null, as it is
     * logged first.
     */
    public void setPlayerState(StreamingApplication.PlayerState state) {
        DLog.i("MEDIA_WORKS", "setPlayerState " + state.toString());

        if (state == StreamingApplication.PlayerState.STOPPED || state == StreamingApplication.PlayerState.IDLE) {
            showPlay();
        } else if (state == StreamingApplication.PlayerState.BUFFERING) {
            showBuffering();
        } else if (state == StreamingApplication.PlayerState.PLAYING) {
            showPauseOrStop(mwApp.currentOnDemand != null);
        } else if (state == StreamingApplication.PlayerState.PAUSED) {
            showPlay();
        } else if (state == StreamingApplication.PlayerState.PROGRESS) {

            // Playing through Chromecast
            if (AimChromecast.getInstance().isConnected()) {
                if (AimChromecast.getInstance().isPlaying()) {
                    showPauseOrStop(mwApp.currentOnDemand != null);
                }
            }

        } else if (state == StreamingApplication.PlayerState.COMPLETE) {

        }
    }

    /**
     * Skipped while the activity is finishing so a late callback does not update a player bar that
     * is being torn down.
     */
    @Override
    public void setCustomState(StreamingApplication.PlayerState state) {
        DLog.i("MEDIA_WORKS", "setCustomState");

        if (!isFinishing()) {
            setPlayerState(state);
        }
    }

    /**
     * Loads the chosen tab's root unless that tab's root or container is already current, which
     * keeps a deep screen when its own tab is tapped again. Each tap is logged to analytics with
     * the tab name, then the menu is rebuilt.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The item is checked by hand because returning false tells BottomNavigationView not to
        // mark it selected itself.
        item.setChecked(true);

        Properties analyticsProperties = mwAnalyticsHelper.getDefaultProperties();

        switch (item.getItemId()) {
            case R.id.bottom_navigation_action_radio:
                analyticsProperties.putValue("navigation-link", "Radio");
                if (!(mCurrentFragment instanceof MWRadioFragment) &&
                        !(mCurrentFragment instanceof MWRadioContainerFragment)) {
                    loadRadioFragment();
                }
                break;

            case R.id.bottom_navigation_action_podcasts:
                analyticsProperties.putValue("navigation-link", "Podcasts");
                if (!(mCurrentFragment instanceof MWPodcastsFragment) &&
                        !(mCurrentFragment instanceof MWPodcastsContainerFragment)) {
                    loadPodcastsFragment();
                }
                break;

            case R.id.bottom_navigation_action_my_rova:
                analyticsProperties.putValue("navigation-link", "My rova");
                if (!(mCurrentFragment instanceof MWMyRovaFragment) &&
                        !(mCurrentFragment instanceof MWMyRovaContainerFragment)) {
                    loadMyRovaFragment();
                }
                break;

            case R.id.bottom_navigation_action_search:
                analyticsProperties.putValue("navigation-link", "Search");
                if (!(mCurrentFragment instanceof MWSearchFragment) &&
                        !(mCurrentFragment instanceof MWSearchContainerFragment)) {
                    loadSearchFragment();
                }
                break;

            case R.id.bottom_navigation_action_settings:
                analyticsProperties.putValue("navigation-link", "Settings");
                if (!(mCurrentFragment instanceof MWSettingsFragment) &&
                        !(mCurrentFragment instanceof MWSettingsContainerFragment)) {
                    loadSettingsFragment();
                }
                break;
        }
        mwAnalyticsHelper.logActionAnalytics("navigation-tray-select", analyticsProperties);
        invalidateOptionsMenu();
        return false;
    }

    /**
     * Radio root: no back button and the main toolbar hidden; the talkback header is set before
     * the transaction.
     */
    private void loadRadioFragment() {
        loadTalkBackHeader(getString(R.string.talkback_toolbar_radio));
        hideBackButton();
        showMainToolbar(false);

        new AIMFragmentTransaction.Builder(MWRadioFragment.class, this)
                .build()
                .execute();
    }

    /**
     * Shows the radio container with the given arguments, any of which may be null. If a radio
     * container is already current, it is told to switch in place; otherwise a new one is created
     * with the values under INTENT_EXTRA_* keys. The orange logo is shown when both webview and
     * competition URLs are set or a podcast show is given, for example webview set but competition
     * null with no show hides it.
     */
    public void loadRadioContainerFragment(String channelId, String channelBrand, String podcastShowId,
                                           String podcastShowName, String rovaWebviewUrl, String rovaCompetitionUrl) {
        invalidateOptionsMenu();
        showBackButton();
        showMainToolbar(true);

        if ((rovaWebviewUrl != null && rovaCompetitionUrl != null) || podcastShowId != null) {
            setShowOrangeRovaLogoInToolbar(true);
        } else {
            setShowOrangeRovaLogoInToolbar(false);
        }

        if (mCurrentFragment instanceof MWRadioContainerFragment) {
            DLog.w("MEDIA_WORKS", "mCurrentFragment instanceof MWRadioContainerFragment");

            ((MWRadioContainerFragment) mCurrentFragment).loadSpecificFragment(channelId, channelBrand,
                    podcastShowId, podcastShowName, rovaWebviewUrl, rovaCompetitionUrl);
        } else {
            DLog.w("MEDIA_WORKS", "loadRadioContainerFragment");
            Bundle bundle = new Bundle();
            bundle.putString("INTENT_EXTRA_CHANNEL_ID", channelId);
            bundle.putString("INTENT_EXTRA_CHANNEL_BRAND", channelBrand);
            bundle.putString("INTENT_EXTRA_PODCAST_SHOW_ID", podcastShowId);
            bundle.putString("INTENT_EXTRA_PODCAST_SHOW_NAME", podcastShowName);
            bundle.putString("INTENT_EXTRA_WEBVIEW_URL", rovaWebviewUrl);
            bundle.putString("INTENT_EXTRA_COMPETITION_URL", rovaCompetitionUrl);

            new AIMFragmentTransaction.Builder(MWRadioContainerFragment.class, this)
                    .setArgs(bundle)
                    .build()
                    .execute();
        }
    }

    /**
     * Podcasts root shows the main toolbar but clears the station item, so no station branding
     * stays from another tab.
     */
    private void loadPodcastsFragment() {
        loadTalkBackHeader(getString(R.string.talkback_toolbar_podcasts));
        hideBackButton();
        showMainToolbar(true);
        setStationItemInToolbar(null);

        new AIMFragmentTransaction.Builder(MWPodcastsFragment.class, this)
                .build()
                .execute();
    }

    /**
     * Same pattern as the radio container: an existing podcasts container switches in place,
     * otherwise a new one is built. Its Bundle keys pair show id and name with channel id and
     * brand; all four null is used to reopen it on the downloads screen.
     */
    public void loadPodcastsContainerFragment(String podcastShowId, String podcastShowName,
                                              String podcastsChannelId, String podcastsChannelBrand) {
        invalidateOptionsMenu();
        showBackButton();
        showMainToolbar(true);
        setStationItemInToolbar(null);

        if (mCurrentFragment instanceof MWPodcastsContainerFragment) {
            DLog.w("MEDIA_WORKS", "loadPodcastsContainerFragment mCurrentFragment instanceof MWPodcastsContainerFragment");

            ((MWPodcastsContainerFragment) mCurrentFragment).loadSpecificPodcastsFragment(podcastShowId,
                    podcastShowName, podcastsChannelId, podcastsChannelBrand);
        } else {
            DLog.w("MEDIA_WORKS", "loadPodcastsContainerFragment");
            Bundle bundle = new Bundle();
            bundle.putString("INTENT_EXTRA_PODCAST_SHOW_ID", podcastShowId);
            bundle.putString("INTENT_EXTRA_PODCAST_SHOW_NAME", podcastShowName);
            bundle.putString("INTENT_EXTRA_CHANNEL_ID", podcastsChannelId);
            bundle.putString("INTENT_EXTRA_CHANNEL_BRAND", podcastsChannelBrand);

            new AIMFragmentTransaction.Builder(MWPodcastsContainerFragment.class, this)
                    .setArgs(bundle)
                    .build()
                    .execute();
        }
    }

    public void loadTalkBackHeader(String talkBackHeader) {
        binding.includedToolbar.setTalkbackMainHeader(talkBackHeader);
    }

    private void loadMyRovaFragment() {
        loadTalkBackHeader(getString(R.string.talkback_toolbar_my_rova));
        hideBackButton();
        showMainToolbar(true);

        new AIMFragmentTransaction.Builder(MWMyRovaFragment.class, this)
                .build()
                .execute();
    }

    /**
     * Toolbar branding depends on which argument is given. Show only clears the station item;
     * channel only hides the orange logo; both or neither show the orange logo. Then, as with the
     * other containers, an existing container switches in place or a new one is created from the
     * Bundle.
     */
    public void loadMyRovaContainerFragment(String podcastShowId, String podcastShowName, String rovaChannelId,
                                            String rovaChannelBrand, String rovaWebviewUrl, String rovaCompetitionUrl) {
        invalidateOptionsMenu();
        showBackButton();
        showMainToolbar(true);

        if (podcastShowId != null && rovaChannelId == null) {
            setStationItemInToolbar(null);
        } else if (podcastShowId == null && rovaChannelId != null) {
            setShowOrangeRovaLogoInToolbar(false);
        } else {
            setShowOrangeRovaLogoInToolbar(true);
        }

        if (mCurrentFragment instanceof MWMyRovaContainerFragment) {
            DLog.w("MEDIA_WORKS", "mCurrentFragment instanceof MWMyRovaContainerFragment");

            ((MWMyRovaContainerFragment) mCurrentFragment).loadSpecificFragment(podcastShowId, podcastShowName,
                    rovaChannelId, rovaChannelBrand, rovaWebviewUrl, rovaCompetitionUrl);
        } else {
            DLog.w("MEDIA_WORKS", "MWMyRovaContainerFragment");
            Bundle bundle = new Bundle();
            bundle.putString("INTENT_EXTRA_PODCAST_SHOW_ID", podcastShowId);
            bundle.putString("INTENT_EXTRA_PODCAST_SHOW_NAME", podcastShowName);
            bundle.putString("INTENT_EXTRA_CHANNEL_ID", rovaChannelId);
            bundle.putString("INTENT_EXTRA_CHANNEL_BRAND", rovaChannelBrand);
            bundle.putString("INTENT_EXTRA_WEBVIEW_URL", rovaWebviewUrl);
            bundle.putString("INTENT_EXTRA_COMPETITION_URL", rovaCompetitionUrl);

            new AIMFragmentTransaction.Builder(MWMyRovaContainerFragment.class, this)
                    .setArgs(bundle)
                    .build()
                    .execute();
        }
    }

    private void loadSearchFragment() {
        loadTalkBackHeader(getString(R.string.talkback_toolbar_search));
        hideBackButton();
        showMainToolbar(true);

        new AIMFragmentTransaction.Builder(MWSearchFragment.class, this)
                .build()
                .execute();
    }

    /**
     * Mirrors loadMyRovaContainerFragment for the search tab, with the same three toolbar cases
     * and the same six INTENT_EXTRA_* arguments.
     */
    public void loadSearchContainerFragment(String podcastShowId, String podcastShowName, String rovaChannelId,
                                            String rovaChannelBrand, String rovaWebviewUrl, String rovaCompetitionUrl) {
        invalidateOptionsMenu();
        showBackButton();
        showMainToolbar(true);

        if (podcastShowId != null && rovaChannelId == null) {
            setStationItemInToolbar(null);
        } else if (podcastShowId == null && rovaChannelId != null) {
            setShowOrangeRovaLogoInToolbar(false);
        } else {
            setShowOrangeRovaLogoInToolbar(true);
        }

        if (mCurrentFragment instanceof MWSearchContainerFragment) {
            DLog.w("MEDIA_WORKS", "mCurrentFragment instanceof MWSearchContainerFragment");

            ((MWSearchContainerFragment) mCurrentFragment).loadSpecificFragment(podcastShowId, podcastShowName,
                    rovaChannelId, rovaChannelBrand, rovaWebviewUrl, rovaCompetitionUrl);
        } else {
            DLog.w("MEDIA_WORKS", "MWSearchContainerFragment");

            Bundle bundle = new Bundle();
            bundle.putString("INTENT_EXTRA_PODCAST_SHOW_ID", podcastShowId);
            bundle.putString("INTENT_EXTRA_PODCAST_SHOW_NAME", podcastShowName);
            bundle.putString("INTENT_EXTRA_CHANNEL_ID", rovaChannelId);
            bundle.putString("INTENT_EXTRA_CHANNEL_BRAND", rovaChannelBrand);
            bundle.putString("INTENT_EXTRA_WEBVIEW_URL", rovaWebviewUrl);
            bundle.putString("INTENT_EXTRA_COMPETITION_URL", rovaCompetitionUrl);

            new AIMFragmentTransaction.Builder(MWSearchContainerFragment.class, this)
                    .setArgs(bundle)
                    .build()
                    .execute();
        }
    }

    private void loadSettingsFragment() {
        loadTalkBackHeader(getString(R.string.talkback_toolbar_settings));
        hideBackButton();
        showMainToolbar(true);

        new AIMFragmentTransaction.Builder(MWSettingsFragment.class, this)
                .build()
                .execute();
    }

    /**
     * The Bundle is built in both cases: an existing settings container receives it directly
     * through loadSpecificSettingsFragment, a new one gets it as its arguments. All four null,
     * with mw_settings_history set beforehand, is how other methods open the app settings screen.
     */
    public void loadSettingsContainerFragment(String channelId, String channelBrand, String podcastShowId, String podcastShowName) {
        showBackButton();
        showMainToolbar(true);

        Bundle bundle = new Bundle();
        bundle.putString("INTENT_EXTRA_CHANNEL_ID", channelId);
        bundle.putString("INTENT_EXTRA_CHANNEL_BRAND", channelBrand);
        bundle.putString("INTENT_EXTRA_PODCAST_SHOW_ID", podcastShowId);
        bundle.putString("INTENT_EXTRA_PODCAST_SHOW_NAME", podcastShowName);

        if (mCurrentFragment instanceof MWSettingsContainerFragment) {
            ((MWSettingsContainerFragment) mCurrentFragment).loadSpecificSettingsFragment(bundle);
        } else {
            new AIMFragmentTransaction.Builder(MWSettingsContainerFragment.class, this)
                    .setArgs(bundle)
                    .build()
                    .execute();
        }
    }

    /**
     * Opens a settings container showing the configured about URL in its webview slot; when the
     * config has no aboutUrl only the back button and header change and no screen is opened.
     */
    public void loadSettingsAboutFragment() {
        showBackButton();
        loadTalkBackHeader(getString(R.string.talkback_toolbar_settings_about));
        String aboutUrl = mwApp.getUrlFromConfig("aboutUrl");
        if (aboutUrl != null) {
            Bundle bundle = new Bundle();
            bundle.putString("INTENT_EXTRA_WEBVIEW_URL", aboutUrl);
            new AIMFragmentTransaction.Builder(MWSettingsContainerFragment.class, this)
                    .setArgs(bundle)
                    .build()
                    .execute();
        }
    }

    public void loadSettingsHelpFragment() {
        showBackButton();
        loadTalkBackHeader(getString(R.string.talkback_toolbar_settings_help));
        new AIMFragmentTransaction.Builder(MWHelpFragment.class, this)
                .build()
                .execute();
    }

    /**
     * Passes the saved region to the region screen, or "auckland" when none has been saved yet.
     */
    public void loadSettingsRegionFragment() {
        showBackButton();
        Bundle bundle = new Bundle();
        loadTalkBackHeader(getString(R.string.talkback_toolbar_settings_location));
        if (mwApp.settings.contains("app_selected_region")) {
            bundle.putString("INTENT_EXTRA_REGION", mwApp.settings.getString("app_selected_region"));
        } else {
            bundle.putString("INTENT_EXTRA_REGION", "auckland");
        }
        new AIMFragmentTransaction.Builder(MWRegionFragment.class, this)
                .setArgs(bundle)
                .build()
                .execute();
    }

    public void loadSettingsProfileFragment() {
        showBackButton();
        loadTalkBackHeader(getString(R.string.talkback_toolbar_settings_profile));
        new AIMFragmentTransaction.Builder(MWSettingsProfileFragment.class, this)
                .build()
                .execute();
    }

    public void loadSettingsDataUsageFragment() {
        showBackButton();
        loadTalkBackHeader(getString(R.string.talkback_toolbar_settings_help));
        new AIMFragmentTransaction.Builder(MWDataUsageFragment.class, this)
                .build()
                .execute();
    }

    public void loadAlarmFragment() {
        showBackButton();
        loadTalkBackHeader(getString(R.string.talkback_toolbar_settings_alarm));
        new AIMFragmentTransaction.Builder(MWAlarmFragment.class, this)
                .build()
                .execute();
    }

    public void loadSleepTimerFragment() {
        showBackButton();
        loadTalkBackHeader(getString(R.string.talkback_toolbar_settings_sleep_timer));
        new AIMFragmentTransaction.Builder(MWSleepTimerFragment.class, this)
                .build()
                .execute();
    }

    /**
     * The downloads menu appears only when the flag is not forcing it off and the podcasts root is
     * current, or the podcasts container is current with the episodes screen inside it. In every
     * other case the menu is cleared and the base class decides.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        if (!forceHideDownloadsIcon && (mCurrentFragment instanceof MWPodcastsFragment ||
                mCurrentFragment instanceof MWPodcastsContainerFragment)) {
            // Inside the podcasts container, show downloads only on the podcast episodes screen
            if (mCurrentFragment instanceof MWPodcastsContainerFragment) {
                if (((MWPodcastsContainerFragment) mCurrentFragment).containerFragment instanceof MWPodcastEpisodesFragment) {
                    DLog.d("MEDIA_WORKS", "Inflating menu_downloads");
                    getMenuInflater().inflate(R.menu.menu_downloads, menu);
                } else {
                    menu.clear();
                }
            } else {
                DLog.d("MEDIA_WORKS", "Inflating menu_downloads");
                getMenuInflater().inflate(R.menu.menu_downloads, menu);
            }
            // Returning true makes the menu visible, including the cleared case inside the
            // podcasts container.
            return true;
        }

        menu.clear();
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The downloads action records the downloads fragment class under
     * MW_PODCASTS_HISTORY_DOWNLOADS_FRAGMENT, the same key onBackClickListener clears after a pop,
     * then reloads the podcasts container with no show or channel.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_action_downloads:
                mwApp.settings.set("MW_PODCASTS_HISTORY_DOWNLOADS_FRAGMENT", MWPodcastDownloadsFragment.class.toString());
                mwApp.settings.save();
                loadPodcastsContainerFragment(null, null, null, null);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /*
     * Overridden to check what radio related fragment is loaded
     * and to navigate back in previous history if necessary
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back handling, in order: collapse an expanded bottom sheet; from any tab root other than
        // radio, go to the radio root; inside a container, step back through onBackClickListener;
        // on the radio root, finish and exit the app only when nothing plays. Returning early
        // skips super.onKeyDown, so the default back behaviour does not also run.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            // If bottom sheet is expanded, collapse it on back button press
            if (getBottomSheetView().isExpanded()) {
                getBottomSheetView().collapse();
                return false;
            }

            if (!(mCurrentFragment instanceof MWRadioFragment)) {
                if (mCurrentFragment instanceof MWPodcastsFragment ||
                        mCurrentFragment instanceof MWMyRovaFragment ||
                        mCurrentFragment instanceof MWSearchFragment ||
                        mCurrentFragment instanceof MWSettingsFragment) {
                    loadRadioFragment();
                    // Selecting the radio item also triggers onNavigationItemSelected, which skips
                    // the reload because the radio root is already current.
                    binding.bottomNavigation.setSelectedItemId(R.id.bottom_navigation_action_radio);
                    return false;
                } else {
                    // Let the back click handler navigate within the container fragments
                    onBackClickListener(null);
                    return false;
                }

            } else {
                // Exit happens when on-demand is not playing, or is paused, and the live stream is
                // not playing. While something still plays, the event falls through to super.
                if ((!mwApp.isOnDemandPlaying() || mwApp.isOnDemandPaused()) && !mwApp.isPlaying()) {
                    finish();
                    mwApp.exit();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Steps back inside the current tab. A container first tries to pop its own history; when
     * nothing is left, that tab's history keys are deleted and its root is loaded. Settings
     * sub-screens always return to the settings root, and the region and data usage screens return
     * to the app settings screen. A single save at the end persists whatever the chosen branch
     * changed. The view argument is unused, so onKeyDown passes null.
     */
    public void onBackClickListener(View view) {
        if (mCurrentFragment instanceof MWRadioContainerFragment) {
            DLog.i("MEDIA_WORKS", "onBackClickListener mCurrentFragment instanceof MWRadioContainerFragment");

            if (((MWRadioContainerFragment) mCurrentFragment).popFragmentFromHistory()) {
                DLog.i("MEDIA_WORKS", "popFragmentFromHistory");
            } else {
                // Clear history
                mwApp.settings.delete("mw_radio_history");
                mwApp.settings.delete("MW_RADIO_HISTORY_SELECTED_CHANNEL_ID");
                mwApp.settings.delete("MW_RADIO_HISTORY_SELECTED_CHANNEL_BRAND");
                mwApp.settings.delete("MW_RADIO_HISTORY_SELECTED_CHANNEL_WEBVIEW_URL");
                mwApp.settings.delete("MW_RADIO_HISTORY_SELECTED_CHANNEL_COMPETITION_URL");
                mwApp.settings.delete("MW_RADIO_HISTORY_SELECTED_SHOW_ID");
                mwApp.settings.delete("MW_RADIO_HISTORY_SELECTED_SHOW_NAME");
                loadRadioFragment();
            }

        } else if (mCurrentFragment instanceof MWPodcastsContainerFragment) {
            DLog.i("MEDIA_WORKS", "onBackClickListener mCurrentFragment instanceof MWPodcastsContainerFragment");

            if (((MWPodcastsContainerFragment) mCurrentFragment).popFragmentFromHistory()) {
                DLog.i("MEDIA_WORKS", "popFragmentFromHistory");

                // After popping away from downloads, the downloads marker is removed so a later
                // reload of the podcasts container does not reopen downloads.
                if (mwApp.settings.contains("MW_PODCASTS_HISTORY_DOWNLOADS_FRAGMENT") &&
                        mwApp.settings.getString("MW_PODCASTS_HISTORY_DOWNLOADS_FRAGMENT").equalsIgnoreCase(
                                MWPodcastDownloadsFragment.class.toString())) {
                    mwApp.settings.delete("MW_PODCASTS_HISTORY_DOWNLOADS_FRAGMENT");
                }
            } else {
                // Clear history
                mwApp.settings.delete("mw_podcasts_history");
                mwApp.settings.delete("MW_PODCASTS_HISTORY_SELECTED_SHOW_ID");
                mwApp.settings.delete("MW_PODCASTS_HISTORY_DOWNLOADS_FRAGMENT");
                mwApp.settings.delete("MW_PODCASTS_HISTORY_SELECTED_CHANNEL_ID");
                mwApp.settings.delete("MW_PODCASTS_HISTORY_SELECTED_CHANNEL_BRAND");
                loadPodcastsFragment();
            }

            // The podcasts branch rebuilds the menu because the downloads icon depends on which
            // podcasts screen is now showing.
            invalidateOptionsMenu();
        } else if (mCurrentFragment instanceof MWMyRovaContainerFragment) {
            DLog.i("MEDIA_WORKS", "onBackClickListener mCurrentFragment instanceof MWMyRovaContainerFragment");

            if (((MWMyRovaContainerFragment) mCurrentFragment).popFragmentFromHistory()) {
                DLog.i("MEDIA_WORKS", "popFragmentFromHistory");
            } else {
                // Clear history
                mwApp.settings.delete("MW_MY_ROVA_HISTORY_PODCAST_SHOW_ID");
                mwApp.settings.delete("MW_MY_ROVA_HISTORY_CHANNEL_ID");
                mwApp.settings.delete("MW_MY_ROVA_HISTORY_CHANNEL_BRAND");
                mwApp.settings.delete("MW_MY_ROVA_HISTORY_CHANNEL_WEBVIEW_URL");
                mwApp.settings.delete("MW_MY_ROVA_HISTORY_CHANNEL_COMPETITION_URL");
                mwApp.settings.delete("mw_myrova_history");
                loadMyRovaFragment();
            }

        } else if (mCurrentFragment instanceof MWSearchContainerFragment) {
            DLog.i("MEDIA_WORKS", "onBackClickListener mCurrentFragment instanceof MWSearchContainerFragment");

            if (((MWSearchContainerFragment) mCurrentFragment).popFragmentFromHistory()) {
                DLog.i("MEDIA_WORKS", "popFragmentFromHistory");
            } else {
                // Clear history
                mwApp.settings.delete("MW_SEARCH_HISTORY_PODCAST_SHOW_ID");
                mwApp.settings.delete("MW_SEARCH_HISTORY_PODCAST_SHOW_NAME");
                mwApp.settings.delete("MW_SEARCH_HISTORY_CHANNEL_ID");
                mwApp.settings.delete("MW_SEARCH_HISTORY_CHANNEL_BRAND");
                mwApp.settings.delete("MW_SEARCH_HISTORY_CHANNEL_WEBVIEW_URL");
                mwApp.settings.delete("MW_SEARCH_HISTORY_CHANNEL_COMPETITION_URL");
                mwApp.settings.delete("mw_search_history");
                loadSearchFragment();
            }

        } else if (mCurrentFragment instanceof MWSettingsContainerFragment ||
                mCurrentFragment instanceof MWHelpFragment ||
                mCurrentFragment instanceof MWSettingsProfileFragment ||
                mCurrentFragment instanceof MWAlarmFragment ||
                mCurrentFragment instanceof MWSleepTimerFragment) {
            DLog.i("MEDIA_WORKS", "onBackClickListener mCurrentFragment instanceof MWSettingsContainerFragment");

            // Clear history
            mwApp.settings.delete("mw_settings_history");
            mwApp.settings.delete("MW_SETTINGS_HISTORY_SELECTED_CHANNEL_ID");
            mwApp.settings.delete("MW_SETTINGS_HISTORY_SELECTED_CHANNEL_BRAND");
            mwApp.settings.delete("MW_SETTINGS_HISTORY_SELECTED_SHOW_ID");
            mwApp.settings.delete("MW_SETTINGS_HISTORY_SELECTED_SHOW_NAME");
            loadSettingsFragment();

            // Hide the soft keyboard
            if (getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        } else if (mCurrentFragment instanceof MWRegionFragment ||
                mCurrentFragment instanceof MWDataUsageFragment) {
            DLog.i("MEDIA_WORKS", "onBackClickListener mCurrentFragment instanceof MWRegionFragment");

            // Go to MWSettingsAppFragment
            mwApp.settings.set("mw_settings_history", MWSettingsAppFragment.class.toString());
            loadSettingsContainerFragment(null, null, null, null);
        }
        mwApp.settings.save();
    }

    private void hideBackButton() {
        binding.includedToolbar.setShowBackBtn(false);
    }

    private void showBackButton() {
        binding.includedToolbar.setShowBackBtn(true);
    }

    /**
     * Stops the live stream, sets a one-shot alarm snoozeTimeMins from now, marks SnoozeOn and
     * stops the running alarm service. Example: at 07:00 with snoozeTimeMins 5, the alarm is set
     * for 07:05 wall-clock time. RTC_WAKEUP fires even if the device is asleep.
     */
    @Override
    public void onSnoozeSnoozeClick(DialogFragment dialog) {
        if (mwApp.isPlaying()) {
            mwApp.stopStreaming();
        }

        //Set alarm
        Date currentDate = new Date();

        Calendar currentTime = new GregorianCalendar();
        currentTime.setTime(currentDate);

        // We add the minutes
        currentTime.add(Calendar.MINUTE, snoozeTimeMins);
        Date dateNew = currentTime.getTime();

        // Mark snooze as active
        mwApp.settings.set("SnoozeOn", true);
        mwApp.settings.save();

        // The "Start" action and request code 0 make this PendingIntent equal each time;
        // AlarmManager.set cancels an earlier alarm with an equal PendingIntent, so repeated
        // snoozes keep only the latest alarm.
        Intent intent = new Intent(MWRadioActivity.this, MWAlarmReceiver.class);
        intent.setAction("Start");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(MWRadioActivity.this, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        alarmManager.set(AlarmManager.RTC_WAKEUP, dateNew.getTime(), pendingIntent);
        // The snoozed alarm starts the service anew, which plays again
        MWAlarmReceiver.stopAlarmForegroundService(this);
    }

    /**
     * Snooze dialog's stop: stream stopped if playing, then the alarm service stopped; no new
     * alarm is set.
     */
    @Override
    public void onSnoozeStopClick(DialogFragment dialog) {
        if (mwApp.isPlaying()) {
            mwApp.stopStreaming();
        }
        MWAlarmReceiver.stopAlarmForegroundService(this);
    }

    /**
     * Same steps as stopping from the snooze dialog, for the plain alarm dialog.
     */
    @Override
    public void onAlarmStopClick(DialogFragment dialog) {
        if (mwApp.isPlaying()) {
            mwApp.stopStreaming();
        }
        MWAlarmReceiver.stopAlarmForegroundService(this);
    }

    /**
     * Shown when an alarm started the radio: the snooze dialog when snooze is on, else the alarm
     * dialog.
     */
    public void showAlarmDialog() {
        // SnoozeEnabled picks the dialog. The config value, when present, overwrites the field
        // before the dialog is built; for example a config "10" gives a 10-minute snooze in both
        // the dialog text and onSnoozeSnoozeClick. Without it the last value, starting at 1, is
        // used.
        if (mwApp.settings.getBoolean("SnoozeEnabled")) {
            if (mwApp.config != null && mwApp.config.hasValue("misc", "snoozeTimeMins"))
                snoozeTimeMins = Integer.parseInt(mwApp.config.getValue("misc", "snoozeTimeMins"));
            MWSnoozeDialogFragment snoozeDialog = new MWSnoozeDialogFragment();
            snoozeDialog.setSnoozeTime(snoozeTimeMins);
            snoozeDialog.show(getSupportFragmentManager(), "snooze");
        } else {
            new MWAlarmDialogFragment().show(getSupportFragmentManager(), "alarm");
        }
    }

    /**
     * Runs only until the first-run location flag is true. It enables auto-play when that setting
     * has never been written. With coarse location granted and Play services available, it
     * requests the location; results come back through the onLocation*Custom callbacks. Without
     * the permission it asks with request code 1004, answered in onRequestPermissionsResult.
     * Exceptions are caught and logged so onCreate continues.
     */
    private void checkLocation() {
        DLog.i("MEDIA_WORKS", "checkLocation");

        // Show location settings dialog only on first app run
        if (!mwApp.settings.contains("FIRST_RUN_LOCATION_DIALOG_SHOWN") ||
                !mwApp.settings.getBoolean("FIRST_RUN_LOCATION_DIALOG_SHOWN")) {

            // Registered up front so a location callback arriving from the base class reaches this
            // activity.
            setCustomLocationListener(MWRadioActivity.this);

            if (!mwApp.settings.contains("app_settings_auto_play")) {
                mwApp.settings.set("app_settings_auto_play", true);
                mwApp.settings.save();
            }

            try {
                if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    DLog.d("MEDIA_WORKS", "PERMISSION_GRANTED");

                    GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
                    int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this);

                    if (resultCode == ConnectionResult.SUCCESS) {
                        setCustomLocationListener(MWRadioActivity.this);
                        mwApp.checkLocationEnabledAndGetLocation();
                    }
                } else {
                    DLog.d("MEDIA_WORKS", "PERMISSION NOT GRANTED");

                    // Ask for permission
                    if (mwApp.settings.contains("FIRST_RUN_LOCATION_DIALOG_SHOWN") ||
                            !mwApp.settings.getBoolean("FIRST_RUN_LOCATION_DIALOG_SHOWN")) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{"android.permission.ACCESS_COARSE_LOCATION"},
                                1004);
                    }
                }
            } catch (Exception e) {
                DLog.d("MEDIA_WORKS", "Exception with  getLocation: " + e.toString());
            }
        }
    }

    /**
     * Location obtained: the listener is dropped, location is enabled in settings if never set,
     * and on the first run only the flag is set and a full refresh from the API starts. When
     * finishing, none of this runs.
     */
    @Override
    public void onLocationSetCustom() {
        DLog.i("MEDIA_WORKS", "onLocationSetCustom");

        setCustomLocationListener(null);
        if (!this.isFinishing()) {

            if (!mwApp.settings.contains("app_settings_location")) {
                mwApp.settings.set("app_settings_location", true);
                mwApp.settings.save();
            }

            // Show location settings dialog only on first app run
            if (!mwApp.settings.contains("FIRST_RUN_LOCATION_DIALOG_SHOWN") ||
                    !mwApp.settings.getBoolean("FIRST_RUN_LOCATION_DIALOG_SHOWN")) {
                mwApp.settings.set("FIRST_RUN_LOCATION_DIALOG_SHOWN", true);
                mwApp.settings.save();
                // The ongoing flag is raised before the refresh starts, so the refresh runs with
                // it already set.
                setRefreshEverythingOngoing(true);
                refreshEverythingFromApi(MWRadioActivity.this);
            }
        }
    }

    /**
     * Error path: the flag is set as on success, but the API refresh runs unconditionally, even
     * when finishing or after the first run.
     */
    @Override
    public void onLocationErrorCustom() {
        DLog.i("MEDIA_WORKS", "onLocationErrorCustom");

        setCustomLocationListener(null);
        if (!this.isFinishing()) {

            if (!mwApp.settings.contains("app_settings_location")) {
                mwApp.settings.set("app_settings_location", true);
                mwApp.settings.save();
            }

            // Show location settings dialog only on first app run
            if (!mwApp.settings.contains("FIRST_RUN_LOCATION_DIALOG_SHOWN") ||
                    !mwApp.settings.getBoolean("FIRST_RUN_LOCATION_DIALOG_SHOWN")) {
                mwApp.settings.set("FIRST_RUN_LOCATION_DIALOG_SHOWN", true);
                mwApp.settings.save();
            }
        }

        setRefreshEverythingOngoing(true);
        refreshEverythingFromApi(MWRadioActivity.this);
    }

    /**
     * Location turned off: handled like an error, with an unconditional API refresh at the end.
     */
    @Override
    public void onLocationDisabledCustom() {
        DLog.i("MEDIA_WORKS", "onLocationDisabledCustom");

        setCustomLocationListener(null);
        if (!this.isFinishing()) {

            if (!mwApp.settings.contains("app_settings_location")) {
                mwApp.settings.set("app_settings_location", true);
                mwApp.settings.save();
            }

            // Show location settings dialog only on first app run
            if (!mwApp.settings.contains("FIRST_RUN_LOCATION_DIALOG_SHOWN") ||
                    !mwApp.settings.getBoolean("FIRST_RUN_LOCATION_DIALOG_SHOWN")) {
                mwApp.settings.set("FIRST_RUN_LOCATION_DIALOG_SHOWN", true);
                mwApp.settings.save();
            }
        }

        setRefreshEverythingOngoing(true);
        refreshEverythingFromApi(MWRadioActivity.this);
    }

    /**
     * Routes permission results. Code 1001 goes only to the registered listener, and only when the
     * current fragment is not a radio container. Code 1004 goes to the listener under the same
     * condition; otherwise it is handled here as the first-run location request. An empty
     * grantResults, as when the request is interrupted, counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1001) {
            if (customPermissionResultListener != null && !(mCurrentFragment instanceof MWRadioContainerFragment)) {
                DLog.i("MEDIA_WORKS", "Passing permission result to " + customPermissionResultListener.getClass().getName());
                customPermissionResultListener.onCustomPermissionResult(requestCode, permissions, grantResults);
            }
        } else if (requestCode == 1004) {
            if (customPermissionResultListener != null && !(mCurrentFragment instanceof MWRadioContainerFragment)) {
                DLog.i("MEDIA_WORKS", "Passing permission result to " + customPermissionResultListener.getClass().getName());
                customPermissionResultListener.onCustomPermissionResult(requestCode, permissions, grantResults);
            } else {
                DLog.i("MEDIA_WORKS", "onRequestPermissionsResult");
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setCustomLocationListener(MWRadioActivity.this);
                    mwApp.checkLocationEnabledAndGetLocation();
                } else {
                    showPermissionDeniedMessage();
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Acts only on the first run: marks the flag, turns the location setting off, saves, then
     * shows a dialog whose listener opens the app settings screen through the settings history
     * key.
     */
    private void showPermissionDeniedMessage() {
        DLog.i("MEDIA_WORKS", "showPermissionDeniedMessage");

        if (!mwApp.settings.contains("FIRST_RUN_LOCATION_DIALOG_SHOWN") ||
                !mwApp.settings.getBoolean("FIRST_RUN_LOCATION_DIALOG_SHOWN")) {
            mwApp.settings.set("FIRST_RUN_LOCATION_DIALOG_SHOWN", true);
            mwApp.settings.set("app_settings_location", false);
            mwApp.settings.save();
            MWViewUtils.showAlertDialog(this, getString(R.string.app_name),
                    getString(R.string.location_permission_first_run_dialog_message),
                    getString(R.string.location_permission_first_run_dialog_ok_button),
                    getString(R.string.location_permission_first_run_dialog_cancel_button),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mwApp.settings.set("mw_settings_history", MWSettingsAppFragment.class.toString());
                            mwApp.settings.save();
                            loadSettingsContainerFragment(null, null, null, null);
                        }
                    }
            );
        }
    }

    /**
     * Sends a focus accessibility event to the white logo 300 ms later from a one-thread scheduled
     * executor. shutdown right after schedule still lets the delayed task run, since such an
     * executor keeps running already-delayed tasks after shutdown by default, and then the thread
     * ends.
     */
    public void requestRovaWhiteLogoFocusForAccessibility() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                binding.includedToolbar.imgRovaLogoWhite.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        };

        final ScheduledExecutorService worker =
                Executors.newSingleThreadScheduledExecutor();
        worker.schedule(task, 300, TimeUnit.MILLISECONDS);
        worker.shutdown();
    }
    /**
     * Same 300 ms delayed focus event for the orange logo.
     */
    public void requestRovaOrangeLogoFocusForAccessibility() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                binding.includedToolbar.imgRovaLogoOrange.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        };
        final ScheduledExecutorService worker =
                Executors.newSingleThreadScheduledExecutor();
        worker.schedule(task, 300, TimeUnit.MILLISECONDS);
        worker.shutdown();
    }
    /**
     * Same 300 ms delayed focus event for the station logo.
     */
    public void requestStationLogoFocusForAccessibility() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                binding.includedToolbar.imgStationLogo.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        };
        final ScheduledExecutorService worker =
                Executors.newSingleThreadScheduledExecutor();
        worker.schedule(task, 300, TimeUnit.MILLISECONDS);
        worker.shutdown();
    }

    /*
     * Interfaces defined below
     */

    public interface PlayerStateListener {
        /**
         * true from showBuffering, false from showPlay and showPauseOrStop.
         */
        void onBuffering(boolean isBuffering);
    }

    public interface CustomPermissionResultListener {
        /**
         * Receives the raw arrays from onRequestPermissionsResult for request codes 1001 and 1004.
         */
        void onCustomPermissionResult(int requestCode, String[] permissions, int[] grantResults);
    }

}
