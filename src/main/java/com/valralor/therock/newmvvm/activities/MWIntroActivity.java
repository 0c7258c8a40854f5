/*
 * Runs the app's launch screen: it plays an intro video, starts the framework and app setup, then
 * loads stations, shows and adverts through view models and syncs a logged-in user's favourites
 * and subscriptions from FirebaseDatabaseManager. Every callback sets one of a set of boolean gate
 * fields and then calls switchToNextActivity, which returns until all gates are open and no
 * essential data is missing. The order is onCreate, setupFramework, onFrameworkInitialised,
 * onAppInitialised, shouldStartMainActivity, an optional location check, startFeeds, and finally
 * refreshEverythingFromApi. A feed timer limits the wait: when it fires it either forces the
 * switch or shows a retry dialog, and the switch then routes to the alarm stream, the radio screen
 * or login.
 */
package com.valralor.therock.newmvvm.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.valralor.therock.MWApplication;
import com.valralor.therock.R;
import com.valralor.therock.databinding.ActivityMwintroBinding;
import com.valralor.therock.newmvvm.auth.controller.activity.login.loginsignup.MWLoginSignUpActivity;
import com.valralor.therock.newmvvm.database.AppDatabase;
import com.valralor.therock.newmvvm.database.FirebaseDatabaseManager;
import com.valralor.therock.newmvvm.models.MWAdvertItem;
import com.valralor.therock.newmvvm.models.MWPodcastItem;
import com.valralor.therock.newmvvm.models.MWShowItem;
import com.valralor.therock.newmvvm.models.MWStationItem;
import com.valralor.therock.newmvvm.models.RepositoryReqResModels;
import com.valralor.therock.newmvvm.network.MWDownloadHelper;
import com.valralor.therock.newmvvm.network.MWDownloadRepo;
import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.Injector;
import com.valralor.therock.newmvvm.utils.MWAnalyticsHelper;
import com.valralor.therock.newmvvm.utils.MWConnectivityUtils;
import com.valralor.therock.newmvvm.utils.MWUtils;
import com.valralor.therock.newmvvm.utils.MWViewUtils;
import com.valralor.therock.newmvvm.viewmodels.MWAdvertsViewModel;
import com.valralor.therock.newmvvm.viewmodels.MWPodcastViewModel;
import com.valralor.therock.newmvvm.viewmodels.MWShowViewModel;
import com.valralor.therock.newmvvm.viewmodels.MWStationViewModel;
import com.valralor.therock.receiver.MWAlarmReceiver;
import com.valralor.therock.receiver.MWOnDemandIntentReciever;
import com.valralor.therock.receiver.MWStreamingIntentReceiver;
import com.segment.analytics.Properties;
import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.controller.activity.FrameworkActivity;
import com.renvolia.framework.download.DownloadManager;
import com.renvolia.framework.utils.Utils;
import com.renvolia.framework.utils.WakeLocker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;

import org.json.JSONObject;

/**
 * Implements the framework, app, location and favourites listener interfaces, so the framework,
 * the app and FirebaseDatabaseManager report their results through callbacks on this activity
 * rather than through return values.
 */
public class MWIntroActivity extends FrameworkActivity implements MainApplication.FrameworkInitialisedListener, MWApplication.AppInitialisedListener, MWUtils.CheckLocationListener, FirebaseDatabaseManager.OnGetUserFavouritesAndSubs {

    private ActivityMwintroBinding binding;

    /**
     * Application singleton that holds settings, config, feeds and playback state; nearly every
     * step here reads from it or writes to it.
     */
    private MWApplication mwApp;

    /**
     * Set only on the path where the framework is not yet initialised, as "v" followed by the
     * version name, for example "v" + "3.1" gives "v3.1".
     */
    public String version;
    /**
     * Readiness gates read by switchToNextActivity: each starts false and is set by its own load,
     * error or finish callback. isEssentialDataMissing works the other way round and blocks the
     * switch while it is true; the database reads recompute it.
     */
    private boolean videoFinished, advertsLoaded, stationsRefreshed, podcastsRefreshed, favsAddedToDb,
            subsAddedToDb, isEssentialDataMissing;

    /**
     * The four view models are created together in initAllViewModels before any feed is loaded,
     * because refreshEverythingFromApi and checkAutoPlay dereference them.
     */
    private MWStationViewModel stationsViewModel;
    private MWPodcastViewModel podcastViewModel;
    private MWAdvertsViewModel advertsViewModel;
    private MWShowViewModel showViewModel;

    /**
     * Hold the sizes of the last favourite and subscription lists from onGetFavourites and
     * onGetPodcasts; a null list sets them to 0, and so does the subscribeFinished observer.
     */
    private int gigyaFavourites, gigyaSubscriptions;
    /**
     * Last non-null list from the subscribedShows LiveData; onGetPodcasts reads it to keep each
     * show's earlier subscription date. It starts empty, so if the list has not arrived yet every
     * subscription gets date 0.
     */
    private ArrayList<MWShowItem> subscribedShowsBackup = new ArrayList<>();

    /**
     * Launch intent extras, kept only when the intent carries a non-empty stationId, podcastId or
     * launchUrl; they are forwarded to MWRadioActivity when the user is routed there.
     */
    private Bundle extrasFromFirebaseNotification;

    /**
     * Starts the video, creates the view models and reads the launch intent before any loading
     * begins. If the framework flag is already set it takes the forced path straight to the next
     * screen; otherwise it sets up the framework and waits for its callbacks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DLog.i("MEDIA_WORKS", "onCreate");

        binding = DataBindingUtil.setContentView(this, R.layout.activity_mwintro);
        binding.setActivity(this);

        // Colours the status bar and clears only the light-status-bar bit so that the other system
        // UI flags stay as they were; any failure is logged and does not stop start-up.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();

                // draw the system bar backgrounds
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

                // make status bar text white
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            DLog.d("MEDIA_WORKS", "Exception with onCreate: " + e);
        }

        mwApp = MWApplication.getInstance();

        // An alarm launch has to wake the device and show over the lock screen; the wake lock
        // taken here is released in onDestroy under the same AlarmStart check.
        if (mwApp.settings.contains("AlarmStart")) {
            Log.d("ALARM", "LAUNCHER_ON_CREATE_CALLED");
            WakeLocker.acquire(getApplicationContext());
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }

        showIntroVideo();
        initAllViewModels();
        enableSmartNotifications();
        receiveFirebaseNotificationData();

        // if already initialised, launch main activity immediately
        if (mwApp.frameworkInitialised) {
            // Forced switch with isFirstStartFromStation true, so no feeds load and checkAutoPlay
            // is skipped; the network check inside can still stop it and offer a retry.
            shouldStartMainActivity(true);
        } else {

            version = "v" + Utils.getVersionName(mwApp, getClass());

            // The handler is created here, before the framework is set up, because startFeedTimer
            // posts the timer task to it later in this path.
            handler = new Handler();
            setupFramework();
        }
    }

    /**
     * Only logs an alarm launch; setIntent is not called, so getIntent() keeps returning the
     * intent that created the activity, and the notification extras read later come from that
     * intent.
     */
    @Override
    public void onNewIntent(Intent intent) {

        if (mwApp.settings.contains("AlarmStart")) {
            Log.d("ALARM", "LAUNCHER_ON_NEW_INTENT_CALLED");
        }
    }

    /**
     * Logs a notification_open analytics event just before leaving the intro. A notificationId
     * extra is preferred over google.message_id, and a missing or empty id logs nothing.
     */
    private void checkIfNotificationTapped() {

        if (getIntent() == null || getIntent().getExtras() == null)
            return;

        String notificationId = "";

        DLog.i("MEDIA_WORKS_FIREBASE", "checkIfNotificationTapped");

        MWAnalyticsHelper analytics = MWAnalyticsHelper.getInstance(this);

        if (getIntent().getExtras().containsKey("notificationId"))
            notificationId = getIntent().getExtras().getString("notificationId");
        else if (getIntent().getExtras().containsKey("google.message_id"))
            notificationId = getIntent().getExtras().getString("google.message_id");

        DLog.d("MEDIA_WORKS_FIREBASE", "notificationId: " + notificationId);

        if (notificationId != null && !notificationId.isEmpty()) {

            Properties properties = analytics.getDefaultProperties();
            properties.putValue("notification_id", notificationId);
            analytics.logActionAnalytics("notification_open", properties);
        }
    }

    /**
     * Turns notifications on by default only when the key has never been stored, so a value the
     * user set earlier is kept.
     */
    private void enableSmartNotifications() {

        if (!mwApp.settings.contains("app_settings_notifications")) {
            mwApp.settings.set("app_settings_notifications", true);
            mwApp.settings.save();
        }
    }

    /**
     * Entry point for loading, called with true from onCreate and with false from onAppInitialised
     * and from retry dialogs. On the false path, with location permission granted, the result
     * arrives through one of the three location callbacks, and each of them calls startFeeds.
     * Without permission, startFeeds runs at once. The feed timer starts in both cases and caps
     * how long the intro waits.
     */
    private void shouldStartMainActivity(final boolean startedFromAppStart) {

        DLog.i("MEDIA_WORKS", "shouldStartMainActivity " + startedFromAppStart);

        // no network connection, check again
        if (!checkNetworkConnection()) return;

        if (startedFromAppStart)
            switchToNextActivity(true, true);
        else {
            boolean isLocationAccessGranted = ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED;

            if (isLocationAccessGranted) {
                mwApp.setCheckLocationListener(this);
                mwApp.checkLocationEnabledAndGetLocation();
            } else {
                startFeeds();
            }

            startFeedTimer();
        }
    }

    /**
     * Asks the view helper on the UI thread to check connectivity and show the error dialog, with
     * a retry that re-enters shouldStartMainActivity(false) even if the first call was the forced
     * one. The return value comes from a separate synchronous connectivity check.
     */
    private boolean checkNetworkConnection() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                MWViewUtils.checkNetworkConnectionAndShowErrorDialog(MWIntroActivity.this,
                        getString(R.string.mw_no_network), getString(R.string.mw_error_no_connection),
                        getString(R.string.try_again), getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                shouldStartMainActivity(false);

                                dialog.dismiss();
                            }
                        }, null);
            }
        });

        return MWConnectivityUtils.isConnected(this);
    }

    /**
     * Plays the bundled intro video through data-bound listeners. Normal completion, a playback
     * error and an exception while setting up all mark videoFinished, so a broken video cannot
     * hold the intro.
     */
    private void showIntroVideo() {

        try {
            Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/raw/white_intro_640_960");
            binding.setVideoUri(videoUri);
            binding.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    videoFinished = true;
                    switchToNextActivity(false, false);
                    // Returning true tells MediaPlayer the error is handled, so the completion
                    // listener is not also called for it.
                    return true;
                }
            });
            binding.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    videoFinished = true;
                    switchToNextActivity(false, false);
                }
            });

            binding.vidBackground.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Scales the video to fill the view and crops any overflow instead of letting
                    // it stretch.
                    mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                }
            });

            binding.vidBackground.start();

        } catch (Exception ignored) {
            videoFinished = true;
            switchToNextActivity(false, false);
        }
    }

    @Override
    public void onLocationSet() {

        DLog.i("MEDIA_WORKS_LOCATION", "onLocationSet");
        mwApp.setCheckLocationListener(null);

        startFeeds();
    }

    @Override
    public void onLocationError() {

        DLog.i("MEDIA_WORKS_LOCATION", "onLocationError");
        mwApp.setCheckLocationListener(null);

        startFeeds();
    }

    @Override
    public void onLocationDisabled() {

        DLog.i("MEDIA_WORKS_LOCATION", "onLocationDisabled");
        mwApp.setCheckLocationListener(null);

        startFeeds();
    }

    /**
     * Remote config is fetched alongside the API loads; nothing here waits for it.
     */
    private void startFeeds() {

        DLog.i("MEDIA_WORKS", "startFeeds");

        getRemoteConfigValues();
        refreshEverythingFromApi();
    }

    /**
     * Fetches remote config and stores the login-skip value in settings for later screens.
     */
    private void getRemoteConfigValues() {

        if (mwApp == null || mwApp.remoteConfig == null)
            return;

        DLog.i("MEDIA_WORKS", "getRemoteConfigValues");

        mwApp.remoteConfig.getBoolean(getString(R.string.remote_skip));

        // Cache expiry in seconds comes from config remote/cacheExpirationSecs when present,
        // otherwise 0; developer mode always overrides it to 0.
        long cacheExpiration = 0;

        // if config setting for cache expiration exists, use that, otherwise use 0
        if (mwApp.config.hasValue("remote", "cacheExpirationSecs"))
            cacheExpiration = Integer.valueOf(mwApp.config.getValue("remote", "cacheExpirationSecs"));

        // If developer mode is enabled, reduce the cacheExpiration to 0 so that each fetch goes to the server.
        if (mwApp.remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }

        // the next fetch request will use data from the Remote Config service, rather than cached parameter values,
        // if cached parameter values are more than cacheExpiration seconds old.
        mwApp.remoteConfig.fetch(cacheExpiration).addOnCompleteListener(this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // Fetched values are activated only when the fetch succeeds, but the skip value is
                // written either way, so after a failed fetch it comes from the values already
                // active.
                if (task.isSuccessful()) {
                    mwApp.remoteConfig.activateFetched();
                }
                mwApp.settings.set("remoteConfigSkipLoginValue", mwApp.remoteConfig.getBoolean(getString(R.string.remote_skip)));
                mwApp.settings.save();
            }
        });
    }

    /**
     * Arms the single timeout that ends the wait for feeds. The default is 15 seconds; a non-empty
     * misc/feedTimerSecs overrides it, for example "20" posts the task after 20 * 1000 = 20000 ms.
     */
    private void startFeedTimer() {
        DLog.i("MEDIA_WORKS", "startFeedTimer");

        int feedTimerSecs = 15;

        if (this.mwApp.config.hasValue("misc", "feedTimerSecs") && this.mwApp.config.getValue("misc", "feedTimerSecs") != null && !this.mwApp.config.getValue("misc", "feedTimerSecs").isEmpty())
            feedTimerSecs = Integer.valueOf(this.mwApp.config.getValue("misc", "feedTimerSecs"));

        DLog.d("MEDIA_WORKS", "setFeedTimer(" + feedTimerSecs + ")");

        // Retries call this again, so any pending run is removed first; otherwise two timers could
        // both fire.
        handler.removeCallbacks(onFeedTimerTask);
        handler.postDelayed(onFeedTimerTask, feedTimerSecs * 1000);
    }

    /**
     * Returns early while the activity is finishing, which is why onDestroy also removes the task
     * directly.
     */
    private void stopFeedTimer() {

        if (isFinishing()) return;

        DLog.d("MEDIA_WORKS", "stopFeedTimer()");

        if (handler != null && onFeedTimerTask != null)
            handler.removeCallbacks(onFeedTimerTask);
    }

    /**
     * Fires when the feed timeout ends. If the database reads found no stations or no shows it
     * offers a retry; otherwise it forces the switch, which opens every gate except the
     * essential-data check.
     */
    private Runnable onFeedTimerTask = new Runnable() {

        public void run() {
            DLog.i("MEDIA_WORKS", "onFeedTimer ended");

            if (isEssentialDataMissing)
                showNetworkIssueDialog();
            else
                switchToNextActivity(true, false);
        }
    };

    /**
     * The retry button clears the load gates and restarts loading. videoFinished stays set because
     * the video has already ended, and isEssentialDataMissing is left for the database observers
     * to recompute. Cancel closes the intro.
     */
    private void showNetworkIssueDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MWViewUtils.showAlertDialog(MWIntroActivity.this, 0, getString(R.string.app_name),
                        getString(R.string.mw_generic_network_error), getString(R.string.try_again),
                        getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                advertsLoaded = false;
                                stationsRefreshed = false;
                                podcastsRefreshed = false;
                                favsAddedToDb = false;
                                subsAddedToDb = false;
                                shouldStartMainActivity(false);

                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                                dialog.dismiss();
                            }
                        });
            }
        });
    }

    /**
     * Each view model comes from the same factory built on the app database and is scoped to this
     * activity; the station view model is also published on the application for other screens.
     */
    private void initAllViewModels() {
        stationsViewModel = ViewModelProviders.of(this, Injector.provideMWViewModelFactory(
                AppDatabase.getDatabaseInstance(this))).get(MWStationViewModel.class);
        mwApp.allStationViewModel = stationsViewModel;

        showViewModel = ViewModelProviders.of(this, Injector.provideMWViewModelFactory(
                AppDatabase.getDatabaseInstance(this))).get(MWShowViewModel.class);

        advertsViewModel = ViewModelProviders.of(this, Injector.provideMWViewModelFactory(
                AppDatabase.getDatabaseInstance(this))).get(MWAdvertsViewModel.class);
        podcastViewModel = ViewModelProviders.of(this, Injector.provideMWViewModelFactory(
                AppDatabase.getDatabaseInstance(this))).get(MWPodcastViewModel.class);
    }

    /**
     * Wires and starts every feed load on the UI thread, where LiveData observers must be
     * registered. The loads form a chain: stations from the API, then shows from the API, then
     * favourites and subscriptions for a logged-in user, then stations and shows from the
     * database. Adverts and downloaded podcasts load separately.
     */
    private void refreshEverythingFromApi() {
        DLog.i("MEDIA_WORKS", "refreshEverythingFromApi");

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Retries run this method again, so every observer added below is removed first;
                // otherwise duplicate observers would run each callback more than once.
                stationsViewModel.allStationsFromApi.removeObservers(MWIntroActivity.this);
                stationsViewModel.networkErrors.removeObservers(MWIntroActivity.this);
                showViewModel.showsFromApi.removeObservers(MWIntroActivity.this);
                showViewModel.networkErrors.removeObservers(MWIntroActivity.this);
                showViewModel.subscribedShows.removeObservers(MWIntroActivity.this);
                advertsViewModel.adverts.removeObservers(MWIntroActivity.this);
                advertsViewModel.networkErrors.removeObservers(MWIntroActivity.this);
                stationsViewModel.allStationsFromDatabase.removeObservers(MWIntroActivity.this);
                stationsViewModel.allStationsFromDatabaseErrors.removeObservers(MWIntroActivity.this);
                showViewModel.showsFromDatabase.removeObservers(MWIntroActivity.this);
                showViewModel.showsFromDatabaseErrors.removeObservers(MWIntroActivity.this);
                stationsViewModel.favouritingFinished.removeObservers(MWIntroActivity.this);
                showViewModel.subscribeFinished.removeObservers(MWIntroActivity.this);
                podcastViewModel.downloadedPodcasts.removeObservers(MWIntroActivity.this);

                // Feeds are initialised before any load starts, since the observers below write
                // into mwApp.showFeed.
                mwApp.initFeeds();
                startObservingDownloadMetadata();

                // Asks for the stored subscribed shows early so that subscribedShowsBackup can be
                // filled before onGetPodcasts needs subscription dates.
                showViewModel.loadSubscribedShows();

                // The stations URL is built from application state by
                // MWStationItem.processLocationBasedStationsUrl.
                String url = MWStationItem.processLocationBasedStationsUrl(mwApp);
                stationsViewModel.loadAllStationsFromApi(new RepositoryReqResModels.MWStationsRequest(url, true));

                // set station loaded listeners
                stationsViewModel.allStationsFromApi.observe(MWIntroActivity.this, new Observer<ArrayList<MWStationItem>>() {
                    @Override
                    public void onChanged(@Nullable ArrayList<MWStationItem> mwStationItems) {
                        // A station result moves the chain on to the shows load; the error
                        // observer below does the same, so one failed feed does not stall the
                        // rest, but only success records the refresh time.
                        showViewModel.loadAllShowsFromApi(new RepositoryReqResModels.MWShowsRequest(mwApp.getUrlFromConfig("podcastsFeedUrl"), true));

                        saveLastRefreshTime();
                        stationsRefreshed = true;
                        switchToNextActivity(false, false);
                    }
                });
                stationsViewModel.networkErrors.observe(MWIntroActivity.this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String s) {
                        DLog.i("MEDIA_WORKS", "stationsViewModel.networkErrors " + s);

                        showViewModel.loadAllShowsFromApi(new RepositoryReqResModels.MWShowsRequest(mwApp.getUrlFromConfig("podcastsFeedUrl"), true));

                        stationsRefreshed = true;
                        switchToNextActivity(false, false);
                    }
                });

                showViewModel.showsFromApi.observe(MWIntroActivity.this, new Observer<ArrayList<MWShowItem>>() {
                    @Override
                    public void onChanged(@Nullable ArrayList<MWShowItem> showItems) {

                        // For a logged-in user the favourites and subscription gates stay closed
                        // until the FirebaseDatabaseManager callbacks lead to favouritingFinished
                        // and subscribeFinished. A logged-out user has nothing to sync, so both
                        // gates open here.
                        if (mwApp.isLoggedIn()) {
                            FirebaseDatabaseManager.getInstance().getUserFavouritesAndSubscriptions(MWIntroActivity.this, mwApp.getUser_2(), MWIntroActivity.this);
                        } else {
                            favsAddedToDb = true;
                            subsAddedToDb = true;
                        }

                        podcastsRefreshed = true;
                        saveLastRefreshTime();
                        switchToNextActivity(false, false);

                        // Starts the database read chain that decides isEssentialDataMissing.
                        stationsViewModel.loadAllStationsFromDatabase();
                    }
                });
                showViewModel.networkErrors.observe(MWIntroActivity.this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String s) {
                        DLog.i("MEDIA_WORKS", "showViewModel.networkErrors " + s);

                        // Same as the success path except that no refresh time is saved.
                        if (mwApp.isLoggedIn()) {
                            FirebaseDatabaseManager.getInstance().getUserFavouritesAndSubscriptions(MWIntroActivity.this, mwApp.getUser_2(), MWIntroActivity.this);
                        } else {
                            favsAddedToDb = true;
                            subsAddedToDb = true;
                        }

                        podcastsRefreshed = true;
                        switchToNextActivity(false, false);

                        stationsViewModel.loadAllStationsFromDatabase();
                    }
                });

                showViewModel.subscribedShows.observe(MWIntroActivity.this, new Observer<ArrayList<MWShowItem>>() {
                    @Override
                    public void onChanged(@Nullable ArrayList<MWShowItem> showItems) {

                        // A null list leaves the earlier backup and the show feed as they were.
                        if (showItems == null) return;

                        DLog.i("MEDIA_WORKS", "subscribedShowsBackup " + showItems.size());
                        subscribedShowsBackup = showItems;
                        mwApp.showFeed.setSubscribedShows(subscribedShowsBackup);
                    }
                });

                // Either outcome of the advert load only opens the advertsLoaded gate, so a failed
                // advert feed never holds the intro.
                advertsViewModel.loadAdvertsFromApi(new RepositoryReqResModels.MWAdvertsFeedRequest(mwApp.getUrlFromConfig("sponsorFeedUrl")));
                advertsViewModel.adverts.observe(MWIntroActivity.this, new Observer<MWAdvertItem>() {
                    @Override
                    public void onChanged(@Nullable MWAdvertItem advertItem) {
                        advertsLoaded = true;
                        switchToNextActivity(false, false);
                    }
                });
                advertsViewModel.networkErrors.observe(MWIntroActivity.this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String s) {
                        DLog.i("MEDIA_WORKS", "advertsViewModel.networkErrors " + s);
                        advertsLoaded = true;
                        switchToNextActivity(false, false);
                    }
                });

                stationsViewModel.allStationsFromDatabase.observe(MWIntroActivity.this, new Observer<ArrayList<MWStationItem>>() {
                    @Override
                    public void onChanged(@Nullable ArrayList<MWStationItem> stationItems) {
                        // Set from the station read first; loading shows from the database next
                        // can then only add to it.
                        isEssentialDataMissing = stationItems == null || stationItems.isEmpty();
                        showViewModel.loadAllShowsFromDatabase();
                    }
                });
                // A failed station read counts as missing data but still starts the show read, so
                // the chain runs to its end.
                stationsViewModel.allStationsFromDatabaseErrors.observe(MWIntroActivity.this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String s) {
                        isEssentialDataMissing = true;

                        showViewModel.loadAllShowsFromDatabase();
                    }
                });
                showViewModel.showsFromDatabase.observe(MWIntroActivity.this, new Observer<ArrayList<MWShowItem>>() {
                    @Override
                    public void onChanged(@Nullable ArrayList<MWShowItem> showItems) {
                        // The show result arrives after the station result and is combined with
                        // this flag, so missing stations or missing shows both keep it set.
                        isEssentialDataMissing = isEssentialDataMissing || showItems == null || showItems.isEmpty();
                    }
                });
                showViewModel.showsFromDatabaseErrors.observe(MWIntroActivity.this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String s) {
                        isEssentialDataMissing = true;
                    }
                });

                // Only a non-null true opens the gate; null or false keeps it closed, and then
                // only the feed timer can move on.
                stationsViewModel.favouritingFinished.observe(MWIntroActivity.this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean isFinished) {
                        DLog.d("MEDIA_WORKS", "favouritingDone");
                        favsAddedToDb = isFinished != null && isFinished;
                        switchToNextActivity(false, false);
                    }
                });
                // Also resets both sync counters once subscribing reports back.
                showViewModel.subscribeFinished.observe(MWIntroActivity.this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean isFinished) {
                        DLog.d("MEDIA_WORKS", "subscribingDone");
                        gigyaFavourites = 0;
                        gigyaSubscriptions = 0;
                        subsAddedToDb = isFinished != null && isFinished;
                        switchToNextActivity(false, false);
                    }
                });

                podcastViewModel.loadDownloadedPodcasts();
                podcastViewModel.downloadedPodcasts.observe(MWIntroActivity.this, new Observer<ArrayList<MWPodcastItem>>() {
                    @Override
                    public void onChanged(@Nullable ArrayList<MWPodcastItem> mwPodcastItems) {

                        // Downloaded podcasts are handed to DownloadManager metadata, each with
                        // the file MWDownloadHelper wrote, and then removed from the database.
                        // Null or empty lists are ignored.
                        if (mwPodcastItems != null && mwPodcastItems.size() != 0) {
                            for (MWPodcastItem item : mwPodcastItems) {
                                item.setDownloadFileUri(Uri.fromFile(MWDownloadHelper.getDowloadedFile(MWIntroActivity.this, item.title)));
                            }
                            DownloadManager.INSTANCE.addToMetadata(mwPodcastItems);
                            podcastViewModel.deleteAllDownloadedPodcasts(mwPodcastItems);
                        }
                    }
                });

                // Registers for show feed changes; update ignores them and onDestroy removes the
                // registration.
                mwApp.showFeed.addObserver(MWIntroActivity.this);
            }
        });
    }

    /**
     * This is called from inside the UI-thread runnable, so posting to the main looper defers the
     * start until that runnable has finished registering the observers.
     */
    private void startObservingDownloadMetadata() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                MWDownloadRepo.startObservingDownloadMetadata();
            }
        });
    }

    /**
     * Mirrors the remote favourites list into the database and into mwApp.favIds. A null list
     * clears both and favourites nothing. Otherwise every stored favourite is removed, the ids are
     * copied unchanged into favIds, and those stations are favourited; for example ["a","b"] sets
     * the count to 2 and favIds to [a, b].
     */
    @Override
    public void onGetFavourites(final ArrayList<String> favourites) {

        if (favourites == null) {
            gigyaFavourites = 0;
            DLog.i("MEDIA_WORKS", "onGetFavourites 0");

            stationsViewModel.removeAllStationsFromFavorites();

            mwApp.favIds.clear();
            return;
        }

        gigyaFavourites = favourites.size();
        DLog.i("MEDIA_WORKS", "onGetFavourites " + favourites.size());

        stationsViewModel.removeAllStationsFromFavorites();

        final ArrayList<String> filteredFavIds = new ArrayList<>();
        for (String favId : favourites) {
            filteredFavIds.add(favId);
        }

        mwApp.favIds.clear();
        mwApp.favIds.addAll(filteredFavIds);

        stationsViewModel.favouriteMultipleStations(mwApp.favIds);
        mwApp.getUser_2().setFavourites(favourites);
    }

    /**
     * Mirrors remote subscriptions into the database and into mwApp.subsIdsAndSubDates, keeping
     * each show's known subscription date. A null list clears both and subscribes nothing.
     */
    @Override
    public void onGetPodcasts(final ArrayList<String> subscriptions) {

        if (subscriptions == null) {
            gigyaSubscriptions = 0;
            DLog.i("MEDIA_WORKS", "onGetSubscriptions 0");

            showViewModel.removeAllSubscribedShows();

            mwApp.subsIdsAndSubDates.clear();
            return;
        }

        gigyaSubscriptions = subscriptions.size();
        DLog.i("MEDIA_WORKS", "onGetSubscriptions " + subscriptions.size());

        showViewModel.removeAllSubscribedShows();

        HashMap<String, Long> idsAndDates = new HashMap<>();

        // Date rule, with ids matched ignoring case: an id found in the backup with a non-zero
        // date keeps that date; found with date 0 it gets the current time; not found it gets 0.
        // For example, with backup {X:1000, y:0}, the subscriptions ["x","y","z"] map to x=1000,
        // y=now, z=0. If the backup lists an id twice, the later entry wins.
        for (String subId : subscriptions) {

            long subDate = 0;
            for (MWShowItem subscribedShow : subscribedShowsBackup) {
                if (subscribedShow.showId.equalsIgnoreCase(subId)) {
                    subDate = subscribedShow.subscriptionDate != 0 ? subscribedShow.subscriptionDate : System.currentTimeMillis();
                }
            }

            idsAndDates.put(subId, subDate);
        }

        mwApp.subsIdsAndSubDates.clear();
        mwApp.subsIdsAndSubDates.putAll(idsAndDates);

        showViewModel.subscribeMultipleShows(idsAndDates);

        mwApp.getUser_2().setPodcasts(subscriptions);
    }

    /**
     * Stores the current epoch milliseconds; saved after a successful API load and on every forced
     * switch.
     */
    private void saveLastRefreshTime() {
        mwApp.settings.set("LAST_REFRESH_TIME_IN_MILLIS", System.currentTimeMillis());
        mwApp.settings.save();
    }

    /**
     * Registers the service, receiver and activity classes the framework needs, then starts it.
     * This activity implements FrameworkInitialisedListener, and the outcome is handled in
     * onFrameworkInitialised. Returns at once if the framework is already initialised.
     */
    protected void setupFramework() {

        if (mwApp == null || mwApp.frameworkInitialised)
            return;

        DLog.i("MEDIA_WORKS", "setupFramework");

        // Network is marked as not required for framework setup; connectivity is checked
        // separately in shouldStartMainActivity.
        mwApp.setNetworkRequired(false);

        mwApp.setConfigLocation(mwApp.getConfigUrl(), mwApp.getConfigResourceId());
        mwApp.setStreamingService(mwApp.getStreamingServiceClass());
        mwApp.setOnDemandService(mwApp.getOnDemandServiceClass());
        mwApp.setAlarmReceiverClass(MWAlarmReceiver.class);
        mwApp.setChromecastServiceClass(mwApp.getChromecastServiceClass());
        mwApp.setStreamingIntentReceiver(MWStreamingIntentReceiver.class);
        mwApp.setOnDemandIntentReceiver(MWOnDemandIntentReciever.class);

        mwApp.setIntroActivityClass(MWIntroActivity.class);

        // init framework
        mwApp.initFramework(this);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // stopFeedTimer does nothing while finishing, so the task is also removed directly here to
        // keep it from firing after the activity is gone.
        stopFeedTimer();
        if (handler != null)
            handler.removeCallbacks(onFeedTimerTask);

        if (mwApp.showFeed != null)
            mwApp.showFeed.deleteObserver(this);

        // Drops this activity from the location listener slot in case a location check is still
        // pending.
        mwApp.setCheckLocationListener(null);

        try {
            if (mwApp.settings != null && mwApp.settings.contains("AlarmStart")) {
                WakeLocker.release();
            }
        } catch (Exception e) {
            DLog.d("MEDIA_WORKS", "Exception with WakeLocker.release: " + e);
        }

    }

    /**
     * Framework start-up result. Only STATUS_INITIALISED continues, into initApp, whose completion
     * arrives at onAppInitialised. The update, network, force-update, disabled and timeout
     * statuses hand off to dialogs or downloads.
     */
    @Override
    public void onFrameworkInitialised(MainApplication.InitStatus status, Object data) {
        switch (status) {
            case STATUS_INITIALISED:
                DLog.d("MEDIA_WORKS", "STATUS_INITIALISED");
                mwApp.initApp(this);
                break;
            case STATUS_OTA_UPDATE_AVAILABLE:
                DLog.d("MEDIA_WORKS", "STATUS_OTA_UPDATE_AVAILABLE");
                // For this status the data object is cast to a JSONObject and passed to the update
                // download.
                downloadUpdatedApk((JSONObject) data);
                break;
            case STATUS_NO_NETWORK:
                DLog.d("MEDIA_WORKS", "STATUS_NO_NETWORK");
                showNetworkErrorDialog();
                break;
            // These two statuses are only logged; nothing in this method moves the intro on for
            // them.
            case STATUS_NO_STATIONS:
                DLog.d("MEDIA_WORKS", "STATUS_NO_STATIONS");
                break;
            case STATUS_NO_CONFIG:
                DLog.d("MEDIA_WORKS", "STATUS_NO_CONFIG");
                break;
            case STATUS_FORCE_UPDATE:
                DLog.d("MEDIA_WORKS", "STATUS_FORCE_UPDATE");
                showForceUpdateDialog();
                break;
            case STATUS_DISABLED:
                DLog.d("MEDIA_WORKS", "STATUS_DISABLED");
                showDisabledDialog();
                break;
            case STATUS_TIMEOUT:
                DLog.d("MEDIA_WORKS", "STATUS_TIMEOUT");
                showTimeoutDialog();
                break;
            default:
                break;
        }
    }

    /**
     * App setup done: take the normal path, which checks location and then loads the feeds.
     */
    @Override
    public void onAppInitialised() {
        DLog.i("MEDIA_WORKS", "onAppInitialised");
        shouldStartMainActivity(false);
    }

    /**
     * Show feed changes reach this activity here and are ignored.
     */
    @Override
    public void update(Observable o, Object arg) {
    }

    /**
     * Checks stationId, then podcastId, then launchUrl, and the first key present decides. If that
     * key's value is empty the method returns without setting the field, so a later key is never
     * tried; for example {stationId:"", podcastId:"p1"} keeps no extras.
     */
    private void receiveFirebaseNotificationData() {

        if (getIntent() == null || getIntent().getExtras() == null) {
            extrasFromFirebaseNotification = null;
            return;
        }

        if (getIntent().getExtras().containsKey("stationId")) {

            String stationId = getIntent().getExtras().getString("stationId");
            if (stationId == null || stationId.isEmpty()) return;

            DLog.d("MEDIA_WORKS_FIREBASE", "Firebase notif stationId: " + stationId);

            extrasFromFirebaseNotification = getIntent().getExtras();
        } else if (getIntent().getExtras().containsKey("podcastId")) {
            DLog.i("MEDIA_WORKS_FIREBASE", "NOTIFICATION PODCAST_ID");
            String podcastId = getIntent().getExtras().getString("podcastId");
            if (podcastId == null || podcastId.isEmpty()) return;

            DLog.d("MEDIA_WORKS_FIREBASE", "Firebase notif podcastId: " + podcastId);

            extrasFromFirebaseNotification = getIntent().getExtras();
        } else if (getIntent().getExtras().containsKey("launchUrl")) {
            DLog.i("MEDIA_WORKS_FIREBASE", "ROVA_NOTIFICATION_KEY_LAUNCH_URL");
            String url = getIntent().getExtras().getString("launchUrl");
            if (url == null || url.isEmpty()) return;

            DLog.d("MEDIA_WORKS_FIREBASE", "Firebase notif url: " + url);

            extrasFromFirebaseNotification = getIntent().getExtras();
        } else {
            extrasFromFirebaseNotification = null;
        }

    }

    /**
     * Called after every gate change and by the timer. It returns until all gates are open and
     * isEssentialDataMissing is false, then starts alarm playback if needed, runs autoplay, opens
     * the next screen and finishes. isFirstStartFromStation skips checkAutoPlay.
     */
    public void switchToNextActivity(boolean isForcedSwitch, boolean isFirstStartFromStation) {

        DLog.i("MEDIA_WORKS", "switchToNextActivity " +
                " advertsLoaded " + advertsLoaded + " | " +
                "stationsRefreshed " + stationsRefreshed + " | " +
                "podcastsRefreshed " + podcastsRefreshed + " | " +
                "videoFinished " + videoFinished + " | " +
                "favsAddedToDb " + favsAddedToDb + " | " +
                "subsAddedToDb " + subsAddedToDb);

        // A forced switch opens every gate and records a refresh time, but it cannot override
        // isEssentialDataMissing, which the next check still tests.
        if (isForcedSwitch) {
            DLog.w("MEDIA_WORKS", "forced switch");

            advertsLoaded = true;
            stationsRefreshed = true;
            podcastsRefreshed = true;
            videoFinished = true;
            favsAddedToDb = true;
            subsAddedToDb = true;

            saveLastRefreshTime();
        }

        if (!advertsLoaded || !stationsRefreshed || !podcastsRefreshed || !videoFinished || isEssentialDataMissing || !favsAddedToDb || !subsAddedToDb)
            return;

        if (mwApp.settings.contains("AlarmStart")) {
            // Alarm start. The flag stays for the radio screen, which asks to stop the alarm. If
            // the previous station id is not found in the database, currentRovaStation keeps its
            // existing value.
            String stationId = mwApp.settings.getString("PREVIOUS_STREAMING_STATION_ID");
            if (stationsViewModel.getStationByIdFromDB(stationId) != null)
                mwApp.currentRovaStation = stationsViewModel.getStationByIdFromDB(stationId);

            if (mwApp.currentRovaStation != null) {
                Log.d("ALARM", "CURRENT_STATION_FOUND");
            }

            Log.d("ALARM", "INIT_STREAM");
            mwApp.initStream(mwApp.currentRovaStation);

            // -1 means no snooze. When snooze is enabled the delay in minutes comes from
            // misc/snoozeTimeMins, or 8 if that is absent, and is clamped to at least 1; for
            // example a config value of "0" becomes 1.
            int snoozeValue = -1;

            // set snooze time if snooze is enabled
            if (mwApp.settings.getBoolean("SnoozeEnabled")) {

                if (mwApp.config.hasValue("misc", "snoozeTimeMins")) {
                    snoozeValue = Integer.parseInt(mwApp.config.getValue("misc", "snoozeTimeMins"));
                } else {
                    snoozeValue = 8;
                }

                if (snoozeValue < 1) snoozeValue = 1;
            }

            // With no snooze the stream starts at once; otherwise startAlarmStreamingWithDelay
            // gets the minute value and 60 * 1000.
            if (snoozeValue < 0) {
                mwApp.startStreamForAlarm();
            } else {
                mwApp.startAlarmStreamingWithDelay(snoozeValue, 60 * 1000);
            }

        }

        checkIfNotificationTapped();

        // Cancels the timer so it cannot fire again after the intro has moved on.
        stopFeedTimer();

        // Autoplay runs only for a logged-in user and never on the forced path from onCreate.
        if (!isFirstStartFromStation && mwApp.isLoggedIn()) checkAutoPlay();

        // Routing: an alarm goes to the radio screen; a logged-in user who has seen on-boarding
        // also goes there; a logged-in user who has not goes to login with on-boarding requested;
        // a logged-out user goes to the radio screen if something is playing, otherwise to login.
        if (mwApp.settings.contains("AlarmStart")) {
            app.setNetworkRequired(false);
            startActivity(new Intent(this, MWRadioActivity.class));
        } else if (mwApp.isLoggedIn()) {
            // if login container activity was shown
            if (mwApp.settings.contains("on_boarding_shown") && mwApp
                    .settings
                    .getBoolean("on_boarding_shown")) {

                Intent intent = new Intent(this, MWRadioActivity.class);
                if (extrasFromFirebaseNotification != null) {
                    // When notification extras are forwarded, the radio screen starts in a new
                    // task and the existing task is cleared.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtras(extrasFromFirebaseNotification);
                }
                startActivity(intent);
            } else {
                // if login container activity was NOT shown
                mwApp.settings.set("login_coming_from_intro", true);
                mwApp.settings.set("show_on_boarding", true);
                mwApp.settings.save();

                mwApp.startLoginProcess(true);
                startActivity(new Intent(this, MWLoginSignUpActivity.class));
            }
        } else {
            // user is not logged in
            if (mwApp.isPlaying()) {
                // On this path the extras are forwarded without the task flags.
                Intent intent = new Intent(MWIntroActivity.this, MWRadioActivity.class);
                if (extrasFromFirebaseNotification != null)
                    intent.putExtras(extrasFromFirebaseNotification);
                startActivity(intent);
            } else {
                // show main login/sign up activity
                mwApp.settings.set("login_coming_from_intro", true);
                mwApp.settings.save();

                mwApp.startLoginProcess(true);
                startActivity(new Intent(this, MWLoginSignUpActivity.class));
            }
        }

        // Every route ends here, so the intro leaves the back stack.
        finish();
    }

    /**
     * Restores the station to play and may start streaming. A stored previous station id takes
     * priority whenever it exists, replacing even a current station that is already set. The first
     * run only records that autoplay was skipped. Later runs stream when this is not an alarm
     * start, the auto-play setting is on, and on-demand audio is not playing.
     */
    public void checkAutoPlay() {

        DLog.i("MEDIA_WORKS", "checkAutoPlay");

        if (mwApp == null || mwApp.settings == null) return;

        // previously streaming station
        DLog.w("MEDIA_WORKS", "Previously streaming station");
        // If the stored id is not found in the database, the lookup result replaces
        // currentRovaStation anyway.
        if (mwApp.currentRovaStation == null || (mwApp.settings.contains("PREVIOUS_STREAMING_STATION_ID"))) {

            DLog.d("MEDIA_WORKS", "contains(Constants.PREVIOUS_STREAMING_STATION_ID)");
            String stationId = mwApp.settings.getString("PREVIOUS_STREAMING_STATION_ID");
            mwApp.currentRovaStation = stationsViewModel.getStationByIdFromDB(stationId);
        }

        mwApp.initStream(mwApp.currentRovaStation);

        if (mwApp.settings.contains("FIRST_RUN_AUTO_PLAY_SKIPPED") &&
                mwApp.settings.getBoolean("FIRST_RUN_AUTO_PLAY_SKIPPED")) {

            if (!mwApp.settings.getBoolean("AlarmStart")) {
                if (mwApp.settings.contains("app_settings_auto_play") &&
                        mwApp.settings.getBoolean("app_settings_auto_play") &&
                        !mwApp.isOnDemandPlaying()) {
                    mwApp.startStreaming();
                }
            }
        } else {
            // The first pass only sets this flag, so autoplay can start from the next launch
            // onward.
            mwApp.settings.set("FIRST_RUN_AUTO_PLAY_SKIPPED", true);
        }
    }
}
