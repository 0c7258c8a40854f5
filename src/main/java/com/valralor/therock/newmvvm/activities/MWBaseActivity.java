/*
 * Base activity that keeps station and show data fresh and mirrors the user's saved favourites and
 * subscriptions into the local view models. On resume it checks the stored last-refresh time
 * against a configured number of minutes and, once that has passed, asks the application for a
 * location. Each of the three location callbacks then runs refreshEverythingFromApi, unless a
 * custom listener takes over. A refresh shows a blocking dialog, loads subscribed shows and
 * requests stations; the station observer then loads shows, and the show observer, on success or
 * failure, asks FirebaseDatabaseManager for the user's lists, which come back through
 * onGetFavourites and onGetPodcasts. The activity also acts as audio, on-demand and cast listener
 * while its window has focus, and opens a lock screen when the application's Android Auto flag
 * turns true while the app is in the foreground.
 */
package com.valralor.therock.newmvvm.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.Observable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.valralor.therock.MWApplication;
import com.valralor.therock.R;
import com.valralor.therock.newmvvm.database.AppDatabase;
import com.valralor.therock.newmvvm.database.FirebaseDatabaseManager;
import com.valralor.therock.newmvvm.models.MWShowItem;
import com.valralor.therock.newmvvm.models.MWStationItem;
import com.valralor.therock.newmvvm.models.RepositoryReqResModels;
import com.valralor.therock.newmvvm.network.MWDownloadHelper;
import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.Injector;
import com.valralor.therock.newmvvm.utils.MWAnalyticsHelper;
import com.valralor.therock.newmvvm.utils.MWAutoDownloadHelper;
import com.valralor.therock.newmvvm.utils.MWConnectivityUtils;
import com.valralor.therock.newmvvm.utils.MWUtils;
import com.valralor.therock.newmvvm.utils.MWViewUtils;
import com.valralor.therock.newmvvm.viewmodels.MWShowViewModel;
import com.valralor.therock.newmvvm.viewmodels.MWStationViewModel;
import com.segment.analytics.Properties;
import com.renvolia.framework.chromecast.AimChromecast;
import com.renvolia.framework.chromecast.ChromecastOnDemandListener;
import com.renvolia.framework.controller.activity.AimChromecastActivity;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.AudioEventListener;
import com.renvolia.framework.player.OnDemandServiceListener;
import com.renvolia.framework.player.StreamingApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Implements the player, cast, location and favourites callbacks so every subclass shares one
 * refresh flow. Most state it touches lives on the application object (mwApp), so changes here
 * affect the whole app and not just this screen.
 */
public abstract class MWBaseActivity extends AimChromecastActivity implements AudioEventListener,
        OnDemandServiceListener, ChromecastOnDemandListener, MWUtils.CheckLocationListener,
        FirebaseDatabaseManager.OnGetUserFavouritesAndSubs {

    /**
     * Set in onCreate and used by logAudioErrorEvent for the default analytics properties.
     */
    public MWAnalyticsHelper mwAnalyticsHelper;

    /**
     * The full-screen refresh dialog. showProgressDialog creates it, and the dismiss runnable
     * closes it and sets it back to null.
     */
    private AlertDialog blockerDialog;
    /**
     * Closes the blocker dialog. It is posted twice: as a 15 second safety timeout when the dialog
     * opens, and with a 500 ms delay when a refresh result arrives.
     */
    private Runnable refreshApiDialogDismissRunnnable;
    /**
     * Created with the no-argument constructor during field initialisation, so posted runnables
     * run on the looper of the thread that built the activity.
     */
    private Handler blockerDialogDismissHandler = new Handler();
    private Handler fetchingLocationDialogDismissHandler = new Handler();
    /**
     * Runs 10 seconds after the location dialog opens. It reports a location error to the custom
     * listener and closes the dialog, even if a location may still arrive later.
     */
    private Runnable fetchingLocationDialogDismissRunnable;

    /**
     * One-shot gate for refreshEverythingFromApi. getLocationAndTriggerRefresh sets it, and the
     * first refresh clears it, so several location callbacks for one request start at most one
     * refresh.
     */
    private boolean isRefreshEverythingOngoing;

    public MWStationViewModel stationViewModel;
    public MWShowViewModel showViewModel;

    /**
     * Hold the list sizes from the latest onGetFavourites and onGetPodcasts calls. Both are reset
     * to zero when the show view model reports that subscribing has finished.
     */
    private int gigyaFavourites;
    private int gigyaSubscriptions;

    private CustomLocationListener customLocationListener;
    private ProgressDialog fetchingLocationDialog;
    private CustomGoogleDialogResultListener customGoogleDialogResultListener;
    private CustomPlayerStateListener customPlayerStateListener;
    /**
     * The latest list from the subscribedShows observer. onGetPodcasts reads it to keep each
     * show's existing subscription date.
     */
    private ArrayList<MWShowItem> subscribedShowsBackup = new ArrayList<>();
    /**
     * A single instance, so the object added to androidAutoEnabledObserver in onCreate is the same
     * one removed in onDestroy.
     */
    private ObservableCallback observableCallback = new ObservableCallback();

    public MWApplication mwApp;
    public MWDownloadHelper downloadHelper;

    /**
     * A non-null listener registers this activity with the application for location callbacks, and
     * null unregisters it. While a custom listener is set, the location callbacks forward to it
     * and no refresh starts from them. getLocationAndTriggerRefresh registers this activity again
     * regardless of this setting.
     */
    public void setCustomLocationListener(CustomLocationListener customLocationListener) {
        if (customLocationListener != null) {
            mwApp.setCheckLocationListener(this);
        } else {
            mwApp.setCheckLocationListener(null);
        }
        this.customLocationListener = customLocationListener;
    }

    public void setCustomGoogleDialogResultListener(CustomGoogleDialogResultListener customGoogleDialogResultListener) {
        this.customGoogleDialogResultListener = customGoogleDialogResultListener;
    }

    public void setCustomPlayerStateListener(CustomPlayerStateListener customPlayerStateListener) {
        this.customPlayerStateListener = customPlayerStateListener;
    }

    /**
     * Returns null when the view model is not ready yet, when the id is null or empty, or when no
     * station with that id is in the database.
     */
    public String getStationBrand(String stationId) {
        if (stationViewModel != null && (stationId != null && !stationId.isEmpty())) {
            MWStationItem station = stationViewModel.getStationByIdFromDB(stationId);
            if (station != null) {
                return station.brand;
            }
        }
        return null;
    }

    /**
     * Same rules as getStationBrand, but it looks up a show through the show view model and
     * returns its title.
     */
    public String getShowName(String showId) {
        if (showViewModel != null && (showId != null && !showId.isEmpty())) {
            MWShowItem show = showViewModel.getShowById(showId);
            if (show != null) {
                return show.title;
            }
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mwApp = MWApplication.getInstance();
        mwApp.androidAutoEnabledObserver.addOnPropertyChangedCallback(observableCallback);
        downloadHelper = new MWDownloadHelper(this);
        mwAnalyticsHelper = MWAnalyticsHelper.getInstance(this);

        // Setting the field to null lets the next showProgressDialog call build a fresh dialog.
        refreshApiDialogDismissRunnnable = new Runnable() {
            @Override
            public void run() {
                if (blockerDialog != null && blockerDialog.isShowing()) {
                    blockerDialog.dismiss();
                    blockerDialog = null;
                }
            } };

        // Calls onLocationErrorCustom before closing the dialog, so a screen waiting on a location
        // gets a result even when the lookup never answers.
        fetchingLocationDialogDismissRunnable = new Runnable() {
            @Override
            public void run() {
                if (customLocationListener != null) {
                    customLocationListener.onLocationErrorCustom();
                }
                if (fetchingLocationDialog != null && fetchingLocationDialog.isShowing()) {
                    fetchingLocationDialog.dismiss();
                    fetchingLocationDialog = null;
                }
            } };

        // onResume calls this again, and the null checks and hasActiveObservers checks inside it
        // keep the repeat call from creating a second set of view models or observers.
        initViewModels();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DLog.i("MEDIA_WORKS", "onDestroy");
        try {
            AimChromecast.getInstance().deleteObserver(this);
            downloadHelper.unregisterReceiver();
            saveLastRefreshTime();
            mwApp.androidAutoEnabledObserver.removeOnPropertyChangedCallback(observableCallback);
            if (blockerDialog != null && blockerDialog.isShowing()) {
                blockerDialog.dismiss();
            }
        } catch (Exception e) {
            DLog.d("MEDIA_WORKS", "Exception with onDestroy: " + e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mwApp.isAppInForeground = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        DLog.i("MEDIA_WORKS", "onStop");
        if (mwApp == null) {
            mwApp = MWApplication.getInstance();
        }
        if (mwApp.monitor != null) {
            mwApp.monitor.deleteObserver(this);
        }
        dismissProgressDialog();
        dismissFetchingLocationDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!MWApplication.getInstance().frameworkInitialised) {
            startActivity(getPackageManager().getLaunchIntentForPackage(MWApplication.getInstance().getPackageName()));
            finish();
        } else {
            if (mwApp == null) {
                mwApp = MWApplication.getInstance();
            }
            // The observable Boolean may be null. Only an explicit true opens the lock screen, and
            // null or false do nothing.
            Boolean hasDeviceConnectionChanged = MWApplication.getInstance().androidAutoEnabledObserver.get();
            if (hasDeviceConnectionChanged != null) {
                if (hasDeviceConnectionChanged) {
                    startAndroidAutoLockScreen();
                }
            }

            if (mwApp.monitor != null) {
                mwApp.monitor.addObserver(this);
            }
            // Set before checkLastRefreshInterval, so any Android Auto change that fires during
            // the refresh sees the app as being in the foreground.
            mwApp.isAppInForeground = true;

            checkLastRefreshInterval();
            initViewModels();
        }
    }

    private void startAndroidAutoLockScreen() {
        Intent androidAutoLockIntent = new Intent(MWBaseActivity.this, AndroidAutoLockActivity.class);
        startActivity(androidAutoLockIntent);
    }

    /**
     * The view models are fetched only while the fields are still null. With ViewModelProviders
     * they are scoped to this activity, so both share the same database-backed factory.
     */
    private void initViewModels() {
        DLog.i("MEDIA_WORKS", "initViewModels");
        // Initialize Stations View Model
        if (stationViewModel == null) {
            stationViewModel = ViewModelProviders.of(MWBaseActivity.this,
                    Injector.provideMWViewModelFactory(AppDatabase.getDatabaseInstance(MWBaseActivity.this))).get(MWStationViewModel.class);
        }
        // Initialize Show View Model
        if (showViewModel == null) {
            showViewModel = ViewModelProviders.of(MWBaseActivity.this,
                    Injector.provideMWViewModelFactory(AppDatabase.getDatabaseInstance(MWBaseActivity.this))).get(MWShowViewModel.class);
        }

        // Observers registered with this activity become active only once it is at least started.
        // Once they are active, this check skips the block, which stops a call from onResume from
        // adding duplicates. Only the first LiveData of each pair is checked, and the second one
        // is always registered alongside it.
        if (!stationViewModel.allStationsFromApi.hasActiveObservers()) {
            // Stations refreshed from API
            stationViewModel.allStationsFromApi.observe(MWBaseActivity.this, new Observer<ArrayList<MWStationItem>>() {
                @Override
                public void onChanged(@Nullable ArrayList<MWStationItem> baseStations) {
                    // The previous station is restored only when no live stream or podcast is
                    // playing or paused, so a refresh never interrupts playback.
                    if (!mwApp.isPlaying() && !mwApp.isOnDemandPlaying() && !mwApp.isOnDemandPaused()) {
                        if (mwApp.settings.contains("PREVIOUS_STREAMING_STATION_ID")) {
                            String previousStreamingStationId = mwApp.settings.getString("PREVIOUS_STREAMING_STATION_ID");
                            DLog.d("MEDIA_WORKS", "previousStationId " + previousStreamingStationId);
                            mwApp.currentRovaStation = stationViewModel.getStationByIdFromDB(previousStreamingStationId);
                            mwApp.initStream(mwApp.currentRovaStation);
                            mwApp.forceRefreshOnAirDataAfterRegionChanged();
                        }
                    }

                    // Shows are loaded after stations on both the success and error paths, so one
                    // station refresh always leads to one show refresh.
                    showViewModel.loadAllShowsFromApi(new RepositoryReqResModels.MWShowsRequest(mwApp.getUrlFromConfig("podcastsFeedUrl"), true));
                    // Only the success observers save the refresh time, so a failed refresh is
                    // tried again on the next resume once the interval has passed.
                    saveLastRefreshTime();
                    // This only schedules the blocker dialog to close after 500 ms. The show load
                    // started above may still be running when it closes.
                    dismissProgressDialog();
                    dismissFetchingLocationDialog();
                    if (baseStations != null) {
                        DLog.d("MEDIA_WORKS", "Stations refreshed " + baseStations.size());
                    }
                }
            });

            // Stations refresh failed from API
            stationViewModel.networkErrors.observe(MWBaseActivity.this, new Observer<String>() {
                @Override
                public void onChanged(@Nullable String error) {
                    DLog.i("MEDIA_WORKS", "stationViewModel.networkErrors " + error);
                    showViewModel.loadAllShowsFromApi(new RepositoryReqResModels.MWShowsRequest(mwApp.getUrlFromConfig("podcastsFeedUrl"), true));
                    dismissProgressDialog();
                    dismissFetchingLocationDialog();
                    DLog.d("MEDIA_WORKS", "Stations refresh failed");
                }
            });
        }

        if (!showViewModel.showsFromApi.hasActiveObservers()) {
            // Shows successfully refreshed from API
            showViewModel.showsFromApi.observe(MWBaseActivity.this, new Observer<ArrayList<MWShowItem>>() {
                @Override
                public void onChanged(@Nullable ArrayList<MWShowItem> baseStations) {
                    // Passes this activity as the callback, so the results arrive in
                    // onGetFavourites and onGetPodcasts. The error observer below does the same,
                    // so the user's lists are synced even when shows fail to load.
                    FirebaseDatabaseManager.getInstance().getUserFavouritesAndSubscriptions(MWBaseActivity.this,
                            mwApp.getUser_2(), MWBaseActivity.this);
                    saveLastRefreshTime();
                    dismissProgressDialog();
                    dismissFetchingLocationDialog();
                    DLog.d("MEDIA_WORKS", "Podcasts refreshed");
                }
            });

            // Failed Shows refresh from API
            showViewModel.networkErrors.observe(MWBaseActivity.this, new Observer<String>() {
                @Override
                public void onChanged(@Nullable String error) {
                    DLog.i("MEDIA_WORKS", "showViewModel.networkErrors " + error);
                    FirebaseDatabaseManager.getInstance().getUserFavouritesAndSubscriptions(MWBaseActivity.this,
                            mwApp.getUser_2(), MWBaseActivity.this);
                    dismissProgressDialog();
                    dismissFetchingLocationDialog();
                    DLog.d("MEDIA_WORKS", "Podcasts refresh failed");
                }
            });
        }

        if (!showViewModel.subscribedShows.hasActiveObservers()) {
            // Subscribed shows changed
            showViewModel.subscribedShows.observe(MWBaseActivity.this, new Observer<ArrayList<MWShowItem>>() {
                @Override
                public void onChanged(@Nullable ArrayList<MWShowItem> shows) {
                    // A null list is ignored, so the previous backup and the show feed's list stay
                    // as they were.
                    if (shows != null) {
                        DLog.i("MEDIA_WORKS", "subscribedShowsBackup " + shows.size());
                        // The field is replaced by the new list, which is also handed to the show
                        // feed.
                        subscribedShowsBackup = shows;
                        mwApp.showFeed.setSubscribedShows(subscribedShowsBackup);
                    }
                }
            });
        }

        if (!stationViewModel.favouritingFinished.hasActiveObservers()) {
            // Station favouriting finished
            stationViewModel.favouritingFinished.observe(MWBaseActivity.this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean finished) {
                    DLog.d("MEDIA_WORKS", "favouritingDone");
                }
            });
        }

        if (!showViewModel.subscribeFinished.hasActiveObservers()) {
            // Show subscribing finished
            showViewModel.subscribeFinished.observe(MWBaseActivity.this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean finished) {
                    DLog.d("MEDIA_WORKS", "subscribingDone");
                    // Both counts are cleared once the show view model reports that subscribing
                    // has finished.
                    gigyaFavourites = 0;
                    gigyaSubscriptions = 0;
                }
            });
        }
    }

    /**
     * Writes the key that checkLastRefreshInterval reads, then persists the settings right away.
     */
    private void saveLastRefreshTime() {
        mwApp.settings.set("LAST_REFRESH_TIME_IN_MILLIS", System.currentTimeMillis());
        mwApp.settings.save();
    }

    /**
     * No stored key means no refresh from here. The default wait is 1 minute, and a config value
     * replaces it. For example, a last refresh at T with a value of 5 refreshes only once now is
     * greater than T + 300000 ms. A config value that is not numeric makes Integer.valueOf throw
     * NumberFormatException.
     */
    private void checkLastRefreshInterval() {
        DLog.i("MEDIA_WORKS", "checkLastRefreshInterval");
        if (mwApp.settings.contains("LAST_REFRESH_TIME_IN_MILLIS")) {
            long lastRefreshTimeInMillis = mwApp.settings.getLong("LAST_REFRESH_TIME_IN_MILLIS");
            int minutes = 1;
            if (mwApp.config != null && mwApp.config.hasValue("misc", "onResumeRefreshTimer")) {
                minutes = Integer.valueOf(mwApp.config.getValue("misc", "onResumeRefreshTimer"));
            }
            long fromTime = lastRefreshTimeInMillis + TimeUnit.MINUTES.toMillis(minutes);
            if (System.currentTimeMillis() > fromTime) {
                getLocationAndTriggerRefresh();
            }
        }
    }

    /**
     * The flag is armed before the location lookup starts, because the location callbacks call
     * refreshEverythingFromApi, and that method does nothing while the flag is false.
     */
    private void getLocationAndTriggerRefresh() {
        DLog.i("MEDIA_WORKS_LOCATION", "getLocationAndTriggerRefresh");
        isRefreshEverythingOngoing = true;
        mwApp.setCheckLocationListener(this);
        mwApp.checkLocationEnabledAndGetLocation();
    }

    /**
     * Lets callers arm the gate before calling refreshEverythingFromApi directly, or disarm it to
     * cancel a pending refresh.
     */
    public void setRefreshEverythingOngoing(boolean refreshEverythingOngoing) {
        isRefreshEverythingOngoing = refreshEverythingOngoing;
    }

    @Override
    public void onLocationSet() {
        DLog.i("MEDIA_WORKS_LOCATION", "onLocationSet");
        dismissFetchingLocationDialog();
        if (customLocationListener != null) {
            customLocationListener.onLocationSetCustom();
        } else {
            refreshEverythingFromApi(MWBaseActivity.this);
        }
    }

    @Override
    public void onLocationError() {
        DLog.i("MEDIA_WORKS_LOCATION", "onLocationError");
        dismissFetchingLocationDialog();
        if (customLocationListener != null) {
            customLocationListener.onLocationErrorCustom();
        } else {
            refreshEverythingFromApi(MWBaseActivity.this);
        }
    }

    @Override
    public void onLocationDisabled() {
        DLog.i("MEDIA_WORKS_LOCATION", "onLocationDisabled");
        dismissFetchingLocationDialog();
        if (customLocationListener != null) {
            customLocationListener.onLocationDisabledCustom();
        } else {
            refreshEverythingFromApi(MWBaseActivity.this);
        }
    }

    /**
     * refreshContext is used only to build the blocker dialog. The flag is cleared before the
     * connectivity check, so an offline attempt uses up the request and shows a toast, and a later
     * request must arm the flag again.
     */
    public void refreshEverythingFromApi(Context refreshContext) {
        if (!isRefreshEverythingOngoing) {
            DLog.d("MEDIA_WORKS", "isRefreshEverythingOngoing is false so returning");
            return;
        }

        isRefreshEverythingOngoing = false;

        if (!MWConnectivityUtils.isConnected(MWBaseActivity.this)) {
            MWViewUtils.showToast(MWBaseActivity.this, R.string.mw_error_no_connection);
            return;
        }

        DLog.i("MEDIA_WORKS", "refreshEverythingFromApi");
        showProgressDialog(refreshContext);

        // Load subscribed shows before refreshing stations
        showViewModel.loadSubscribedShows();

        // The station request URL comes from the application's current state through
        // processLocationBasedStationsUrl.
        String locationBasedStationsUrl = MWStationItem.processLocationBasedStationsUrl(mwApp);
        stationViewModel.loadAllStationsFromApi(new RepositoryReqResModels.MWStationsRequest(locationBasedStationsUrl, true));
    }

    /**
     * The condition reduces to "no dialog is currently showing", so repeated calls during one
     * refresh open one dialog and post one timeout.
     */
    private void showProgressDialog(Context context) {
        DLog.i("MEDIA_WORKS", "showProgressDialog");
        if (blockerDialog == null || (blockerDialog != null && !blockerDialog.isShowing())) {
            blockerDialog = new AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setMessage(null)
                    .setTitle(null)
                    .setView(R.layout.layout_refresh_everything_dialog)
                    .create();

            // The window changes are applied after create and before show, which gives a
            // title-less, centred dialog with a transparent background around the custom layout.
            if (blockerDialog.getWindow() != null) {
                blockerDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                blockerDialog.getWindow().setGravity(Gravity.CENTER);
                blockerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
            blockerDialog.show();
            // Safety timeout of 15 seconds, so the blocking dialog closes even if no refresh
            // result ever arrives.
            blockerDialogDismissHandler.postDelayed(refreshApiDialogDismissRunnnable, 15000);
        }
    }

    /**
     * Cancels the 15 second timeout and posts the same runnable with a 500 ms delay. With no
     * dialog, it only removes the pending callback.
     */
    private void dismissProgressDialog() {
        blockerDialogDismissHandler.removeCallbacks(refreshApiDialogDismissRunnnable);
        if (blockerDialog != null) {
            blockerDialogDismissHandler.postDelayed(refreshApiDialogDismissRunnnable, 500);
        }
    }

    /**
     * Each call replaces the field with a new dialog without closing any earlier one. The 10
     * second timeout reports an error through the custom listener if nothing dismisses the dialog
     * first.
     */
    public void showFetchingLocationDialog() {
        fetchingLocationDialog = new ProgressDialog(MWBaseActivity.this);
        fetchingLocationDialog.setCancelable(false);
        fetchingLocationDialog.setTitle(R.string.app_name);
        fetchingLocationDialog.setMessage("Fetching location...");
        fetchingLocationDialog.show();
        fetchingLocationDialogDismissHandler.postDelayed(fetchingLocationDialogDismissRunnable, 10000);
    }

    /**
     * Cancels the pending timeout before closing, so the timeout runnable cannot later report an
     * error for a lookup that already finished.
     */
    public void dismissFetchingLocationDialog() {
        fetchingLocationDialogDismissHandler.removeCallbacks(fetchingLocationDialogDismissRunnable);
        if (fetchingLocationDialog != null) {
            DLog.i("MEDIA_WORKS", "dismissFetchingLocationDialog");
            fetchingLocationDialog.dismiss();
            fetchingLocationDialog = null;
        }
    }

    /**
     * Pressing OK hands control to the application's dialog for turning location on. Nothing else
     * happens on this screen.
     */
    public void showLocationDisabledMessage() {
        DLog.i("MEDIA_WORKS_LOCATION", "showLocationDisabledMessage");
        MWViewUtils.showAlertDialog(
                MWBaseActivity.this,
                getString(R.string.app_name),
                "Your GPS seems to be disabled, please enable it.",
                getString(R.string.ok),
                null,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mwApp.showGoogleDialogForDisabledLocation(MWBaseActivity.this);
                    }
                });
    }

    public void showLocationPermissionDeniedMessage() {
        MWViewUtils.showToast(MWBaseActivity.this,
                getString(R.string.settings_streaming_location_permission_error));
    }

    /**
     * Only request code 1005 is handled. RESULT_OK calls onGpClickYes, and every other result,
     * including cancel, calls onGpClickNo. With no listener set, the result is only logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        DLog.i("MEDIA_WORKS", "onActivityResult");
        switch (requestCode) {
            case 1005:
                if (resultCode == RESULT_OK) {
                    DLog.d("MEDIA_WORKS", "RESULT_OK. Location enabled.");
                    if (customGoogleDialogResultListener != null) {
                        customGoogleDialogResultListener.onGpClickYes();
                    }
                } else {
                    DLog.d("MEDIA_WORKS", "RESULT_CANCELED. Location disabled.");
                    if (customGoogleDialogResultListener != null) {
                        customGoogleDialogResultListener.onGpClickNo();
                    }
                }
                break;
        }
    }

    @Override
    public void onGetFavourites(ArrayList<String> favoriteIds) {
        // Remove all favorites from DB and hit update on each station to make them favorited
        if (favoriteIds == null) {
            gigyaFavourites = 0;
            DLog.i("MEDIA_WORKS", "onGetFavourites 0");
            stationViewModel.removeAllStationsFromFavorites();
            mwApp.favIds.clear();
        } else {
            gigyaFavourites = favoriteIds.size();
            DLog.i("MEDIA_WORKS", "onGetFavourites " + favoriteIds.size());
            stationViewModel.removeAllStationsFromFavorites();
            Set<String> favoritesWithoutDuplication = new HashSet<>();
            for (String id : favoriteIds) {
                favoritesWithoutDuplication.add(id);
            }
            mwApp.favIds.clear();
            mwApp.favIds.addAll(favoritesWithoutDuplication);
            stationViewModel.favouriteMultipleStations(mwApp.favIds);
            mwApp.getUser_2().setFavourites(favoriteIds);
        }
    }

    @Override
    public void onGetPodcasts(ArrayList<String> subscriptionIds) {
        // Remove all subs from DB and hit update on each show to make them subscribed
        if (subscriptionIds == null) {
            gigyaSubscriptions = 0;
            DLog.i("MEDIA_WORKS", "onGetSubscriptions 0");
            showViewModel.removeAllSubscribedShows();
            mwApp.subsIdsAndSubDates.clear();
        } else {
            gigyaSubscriptions = subscriptionIds.size();
            DLog.i("MEDIA_WORKS", "onGetSubscriptions " + subscriptionIds.size());
            showViewModel.removeAllSubscribedShows();
            HashMap<String, Long> showIdsAndSubDates = new HashMap<>();
            // For example, a backup of {X: 1000, Y: 0} and ids ["x","y","z"] gives x→1000, y→the
            // current time and z→0.
            long subDateToPut = 0;
            for (String id : subscriptionIds) {
                for (MWShowItem show : subscribedShowsBackup) {
                    if (show.showId.equalsIgnoreCase(id)) {
                        if (show.subscriptionDate != 0) {
                            subDateToPut = show.subscriptionDate;
                        } else {
                            subDateToPut = System.currentTimeMillis();
                        }
                    }
                }
                showIdsAndSubDates.put(id, subDateToPut);
                // Reset on every id, so an id with no match gets 0 rather than the previous id's
                // date.
                subDateToPut = 0;
            }
            mwApp.subsIdsAndSubDates.clear();
            mwApp.subsIdsAndSubDates.putAll(showIdsAndSubDates);
            showViewModel.subscribeMultipleShows(showIdsAndSubDates);
            mwApp.getUser_2().setPodcasts(subscriptionIds);
        }
    }

    /**
     * Does the same as the null branches of onGetFavourites and onGetPodcasts together: both
     * counts go to zero, the database flags are removed and the application's id collections are
     * emptied.
     */
    public void clearFavsAndSubs() {
        gigyaFavourites = 0;
        DLog.i("MEDIA_WORKS", "onGetFavourites 0");
        stationViewModel.removeAllStationsFromFavorites();
        mwApp.favIds.clear();

        gigyaSubscriptions = 0;
        DLog.i("MEDIA_WORKS", "onGetSubscriptions 0");
        showViewModel.removeAllSubscribedShows();
        mwApp.subsIdsAndSubDates.clear();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * This callback and the four below it are required by the player listener interfaces but do
     * nothing here, so progress, buffer, error, metadata and playlist updates are ignored.
     */
    @Override
    public void setProgressPercent(int progressPercent) {

    }

    @Override
    public void setBufferPercent(int bufferPercent) {

    }

    @Override
    public void setError(String errorMessage) {

    }

    @Override
    public void setMetadata(String metadata) {

    }

    @Override
    public void setPlaylistIdx(int idx) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mwApp == null) {
            mwApp = MWApplication.getInstance();
        }
        if (hasFocus) {
            mwApp.addAudioEventListener(MWBaseActivity.this);
            mwApp.setOnDemandServiceListener(MWBaseActivity.this);
            AimChromecast.getInstance().addAudioEventListener(MWBaseActivity.this);
            AimChromecast.getInstance().addObserver(MWBaseActivity.this);
            AimChromecast.getInstance().setOnDemandListener(MWBaseActivity.this);
        } else {
            mwApp.removeAudioEventListener(MWBaseActivity.this);
            mwApp.setOnDemandServiceListener(null);
            AimChromecast.getInstance().setOnDemandListener(null);
            AimChromecast.getInstance().removeAudioEventListener(MWBaseActivity.this);
        }
    }

    @Override
    public void audioEventReceived(AudioEvent event) {
        DLog.w("MEDIA_WORKS", "audioEventReceived");
        if (event.type == AudioEvent.AudioType.ON_DEMAND) {
            switch (event.state) {
                case PLAYING:
                    DLog.w("MEDIA_WORKS", "case PODCAST PLAYING");
                    DLog.d("MEDIA_WORKS", "isProcedureInProgress: " + mwApp.isProcedureInProgress);
                    DLog.d("MEDIA_WORKS", "mwApp.isOnDemandPlaying(): " + mwApp.isOnDemandPlaying());
                    DLog.d("MEDIA_WORKS", "mwApp.isOnDemandPaused(): " + mwApp.isOnDemandPaused());
                    DLog.d("MEDIA_WORKS", "mwApp.isOnDemandStopped(): " + mwApp.isOnDemandStopped());
                    break;
                case PAUSED:
                    DLog.w("MEDIA_WORKS", "case PODCAST PAUSED");
                    DLog.d("MEDIA_WORKS", "isProcedureInProgress: " + mwApp.isProcedureInProgress);
                    DLog.d("MEDIA_WORKS", "mwApp.isOnDemandPlaying(): " + mwApp.isOnDemandPlaying());
                    DLog.d("MEDIA_WORKS", "mwApp.isOnDemandPaused(): " + mwApp.isOnDemandPaused());
                    DLog.d("MEDIA_WORKS", "mwApp.isOnDemandStopped(): " + mwApp.isOnDemandStopped());
                    mwApp.isProcedureInProgress = false;
                    break;
                case ERROR:
                    DLog.w("MEDIA_WORKS", "case PODCAST ERROR");
                    break;
                case COMPLETE:
                    DLog.w("MEDIA_WORKS", "case PODCAST COMPLETE");
                    mwApp.stopOnDemand();
                    break;
            }
        } else {
        if (event.type == AudioEvent.AudioType.LIVE || event.type == AudioEvent.AudioType.LIVE_SEEKABLE) {
            switch (event.state) {
                case PLAYING:
                    DLog.w("MEDIA_WORKS", "case RADIO PLAYING");
                    DLog.d("MEDIA_WORKS", "mwApp.isPlaying(): " + mwApp.isPlaying());
                    break;
                case STOPPED:
                    DLog.w("MEDIA_WORKS", "case RADIO STOPPED");
                    mwApp.isProcedureInProgress = false;
                    DLog.d("MEDIA_WORKS", "mwApp.isPlaying(): " + mwApp.isPlaying());
                    DLog.d("MEDIA_WORKS", "mwApp.isOnDemandPlaying(): " + mwApp.isOnDemandPlaying());
                    DLog.d("MEDIA_WORKS", "mwApp.isOnDemandPaused(): " + mwApp.isOnDemandPaused());
                    DLog.d("MEDIA_WORKS", "mwApp.isOnDemandStopped(): " + mwApp.isOnDemandStopped());
                    break;
                case ERROR:
                    DLog.w("MEDIA_WORKS", "case RADIO ERROR");
                    // Dialogs must be created on the UI thread. runOnUiThread runs the block at
                    // once when already there, and otherwise posts it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The condition reduces to "owner is non-null and not valralor
                            // (ignoring case)". Those stations get the non-network error message,
                            // and stations with a null owner or the valralor owner get the
                            // standard message.
                            if (mwApp.currentRovaStation.owner != null
                                    && !(mwApp.currentRovaStation.owner != null && mwApp.currentRovaStation.owner.equalsIgnoreCase("valralor"))) {
                                MWViewUtils.showAlertDialogWithPurpleButton(
                                        MWBaseActivity.this,
                                        null,
                                        getString(R.string.non_mw_radio_stream_error_message),
                                        getString(R.string.close),
                                        null,
                                        null,
                                        null);
                            } else {
                                MWViewUtils.showAlertDialog(
                                        MWBaseActivity.this,
                                        null,
                                        getString(R.string.mw_radio_stream_error_message),
                                        getString(R.string.close),
                                        null,
                                        null);
                            }
                        }
                    });
                    break;
            }
        }
        }
    }

    /**
     * Stream quality is reported as low only when the data-saving setting exists and is true, and
     * as high otherwise. The brand, show and episode fields are added only when the matching
     * current item on the application is non-null.
     */
    private void logAudioErrorEvent(boolean isPodcast) {
        Properties properties = mwAnalyticsHelper.getDefaultProperties();
        if (mwApp.settings.contains("app_settings_save_mobile_data") && mwApp.settings.getBoolean("app_settings_save_mobile_data")) {
            properties.putValue("stream-quality", "low");
        } else {
            properties.putValue("stream-quality", "high");
        }
        if (mwApp.currentAudioListenMode != null) {
            properties.putValue("listen-device", mwApp.currentAudioListenMode);
        }
        if (mwApp.currentOnAirShow != null) {
            DLog.i("MEDIA_WORKS", "currentOnAirShow " + mwApp.currentOnAirShow.title);
            properties.putValue("radio-show", mwApp.currentOnAirShow.title);
        }
        if (isPodcast) {
            properties.putValue("content-type", "podcast");
            properties.putValue("error-message", "Error playing podcast");
            if (mwApp.currentPodcast != null) {
                properties.putValue("radio-brand", mwApp.currentPodcast.brandName);
                properties.putValue("podcast", mwApp.currentPodcast.showName);
                properties.putValue("podcast-episode", mwApp.currentPodcast.title);
            }
        } else {
            properties.putValue("content-type", "radio");
            properties.putValue("error-message", "Error streaming radio");
            if (mwApp.currentRovaStation != null) {
                properties.putValue("radio-brand", mwApp.currentRovaStation.brandName);
                properties.putValue("radio-channel", mwApp.currentRovaStation.name);
                properties.putValue("channel-type", mwApp.currentRovaStation.type);
            }
        }
        mwAnalyticsHelper.logActionAnalytics("audio-error", properties);
    }

    /**
     * The period defaults to 60 hours, and a config value replaces it. For example, "12" gives 12
     * × 3600000 = 43200000 ms. A config value that is not numeric makes Integer.valueOf throw
     * NumberFormatException.
     */
    public void initAutoDownload() {
        DLog.i("MEDIA_WORKS", "initAutoDownload");
        long hoursToDownload;
        if (mwApp.config != null && mwApp.config.hasValue("misc", "autoDownloadHours")) {
            hoursToDownload = Integer.valueOf(mwApp.config.getValue("misc", "autoDownloadHours"));
            DLog.d("MEDIA_WORKS", "Auto Download updateEvery: " + hoursToDownload);
        } else {
            hoursToDownload = 60;
        }

        PeriodicWorkRequest.Builder myWorkBuilder =
                new PeriodicWorkRequest.Builder(MWAutoDownloadHelper.class, TimeUnit.HOURS.toMillis(hoursToDownload), TimeUnit.MILLISECONDS);

        // Create a Constraints object that defines when the task should run
        Constraints.Builder constraintsBuilder = new Constraints.Builder()
                // Network connected
                .setRequiredNetworkType(NetworkType.CONNECTED)
                // Device not in low battery
                .setRequiresBatteryNotLow(true);
        // If user wants to use WiFi to download data, set constraint to unmetered(not cellular, e.g., wifi) networks
        // Else, set it as connected networks (WiFi or Cellular)
        if (mwApp.settings.contains("app_settings_downloads_wifi")) {
            // Once the Wi-Fi-only setting is true, the network requirement set above becomes
            // UNMETERED. A missing or false setting keeps any connected network.
            if (mwApp.settings.getBoolean("app_settings_downloads_wifi")) {
                constraintsBuilder.setRequiredNetworkType(NetworkType.UNMETERED);
            }
        }
        myWorkBuilder.setConstraints(constraintsBuilder.build());

        PeriodicWorkRequest myWork = myWorkBuilder.build();

        // With ExistingPeriodicWorkPolicy.KEEP, an already enqueued "Download Data" job stays, and
        // this request is dropped. New period or constraint settings therefore take effect only
        // after the existing work is cancelled.
        WorkManager.getInstance()
                .enqueueUniquePeriodicWork("Download Data", ExistingPeriodicWorkPolicy.KEEP, myWork);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            return super.onCreateOptionsMenu(menu);
        } catch (Exception e) {
            DLog.d("MEDIA_WORKS", "Exception with onCreateOptionsMenu: " + e);
            return false;
        }
    }

    @Override
    public void setState(StreamingApplication.PlayerState playerState) {
        DLog.i("MEDIA_WORKS", "setState");
        if (customPlayerStateListener != null) {
            customPlayerStateListener.setCustomState(playerState);
        }
    }

    /**
     * Runs only on Lollipop and later. isLocked clears the light-status-bar flag and otherwise
     * sets it, keeping all other visibility flags through the bit mask. Any exception is logged
     * and ignored.
     */
    public void changeNotificationBarColor(int color, boolean isLocked) {
        try {
            // change the color of status bar for Lollipop or above devices
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // apply the color to the status bar with a fade
                Window window = getWindow();
                MWViewUtils.bindColorToStatusBarWithFade(window, color);

                View view = window.getDecorView();
                int flags = view.getSystemUiVisibility();

                // clear the light status bar flag when locked, set it otherwise
                if (isLocked) {
                    view.setSystemUiVisibility(flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    view.setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        } catch (Exception e) {
            DLog.d("MEDIA_WORKS", "Exception with changeNotificationBarColor: " + e);
        }
    }

    /**
     * When set, these callbacks replace the default refresh in onLocationSet, onLocationError and
     * onLocationDisabled. onLocationErrorCustom is also called by the 10 second location timeout.
     */
    public interface CustomLocationListener {
        void onLocationSetCustom();
        void onLocationErrorCustom();
        void onLocationDisabledCustom();
    }

    /**
     * Receives the outcome of request code 1005 from onActivityResult.
     */
    public interface CustomGoogleDialogResultListener {
        void onGpClickYes();
        void onGpClickNo();
    }

    /**
     * Receives every player state that reaches setState.
     */
    public interface CustomPlayerStateListener {
        void setCustomState(StreamingApplication.PlayerState playerState);
    }

    /**
     * An inner class, so it can start the lock screen from this activity. It reads the
     * application's flag again rather than the changed property id, and acts only when the flag is
     * true and isAppInForeground is set.
     */
    class ObservableCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            Boolean hasDeviceConnectionChanged = MWApplication.getInstance().androidAutoEnabledObserver.get();
            if (hasDeviceConnectionChanged != null) {
                if (hasDeviceConnectionChanged && MWApplication.getInstance().isAppInForeground) {
                    startAndroidAutoLockScreen();
                }
            }
        }
    }

}
