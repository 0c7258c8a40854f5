/*
 * Drives a full-screen player for either an on-demand podcast episode or a live radio station,
 * choosing the mode in onCreate from which of the application's current on-demand item or current
 * station is set. Both modes read and change playback state held on the shared application object.
 * Player-state callbacks, Chromecast observer updates and seek-bar touches all lead into
 * setPlayerState and the seek helpers, which redraw the play button, seek bar and time labels. In
 * station mode, now-playing, on-air, rating and favourite data arrive through view-model LiveData
 * observers, and each now-playing change triggers an on-air lookup. A bottom sheet offers contact,
 * share, subscribe, sleep-timer and alarm actions, and which rows it shows depends on the mode.
 */
package com.valralor.therock.newmvvm.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.valralor.therock.MWApplication;
import com.valralor.therock.R;
import com.valralor.therock.databinding.ActivityMwplayerBinding;
import com.valralor.therock.newmvvm.database.AppDatabase;
import com.valralor.therock.newmvvm.fragments.settings.MWAlarmFragment;
import com.valralor.therock.newmvvm.fragments.settings.MWSleepTimerFragment;
import com.valralor.therock.newmvvm.models.MWNowPlayingItem;
import com.valralor.therock.newmvvm.models.MWOnAirItem;
import com.valralor.therock.newmvvm.models.MWShowItem;
import com.valralor.therock.newmvvm.models.MWStationItem;
import com.valralor.therock.newmvvm.models.RepositoryReqResModels;
import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.Injector;
import com.valralor.therock.newmvvm.utils.MWAnalyticsHelper;
import com.valralor.therock.newmvvm.utils.MWUtils;
import com.valralor.therock.newmvvm.utils.MWViewUtils;
import com.valralor.therock.newmvvm.viewmodels.MWOnAirViewModel;
import com.valralor.therock.newmvvm.viewmodels.MWShowViewModel;
import com.valralor.therock.newmvvm.viewmodels.MWStationViewModel;
import com.valralor.therock.newmvvm.views.MWBottomSheetView;
import com.segment.analytics.Properties;
import com.renvolia.framework.chromecast.AimChromecast;
import com.renvolia.framework.player.StreamingApplication;
import com.renvolia.framework.utils.Log;

import java.util.ArrayList;
import java.util.Observable;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the touch listener for the on-demand seek bar, receives the application's signal to
 * refresh on-air data, and takes custom player state and progress callbacks through the base
 * activity's listener interface.
 */
public class MWPlayerActivity extends MWBaseActivity implements View.OnTouchListener, MWApplication.OnAirDatabaseRefreshListener, MWBaseActivity.CustomPlayerStateListener {

    /**
     * Data-binding object for the layout; every visible change on this screen goes through its
     * setters.
     */
    private ActivityMwplayerBinding binding;
    private MWOnAirViewModel onAirViewModel;
    private MWStationViewModel stationViewModel;
    private MWShowViewModel showViewModel;

    /**
     * Latest item delivered by the onAirItem observer, stored even when it does not match the
     * current station; logBottomSheetActionEvent reads it for the radio-show property.
     */
    private MWOnAirItem onAirItem;
    private MWBottomSheetView mwBottomSheetView;
    /**
     * Set by each contact click handler before logBottomSheetActionEvent reads it; once set it is
     * never reset to null.
     */
    private String contactOption;

    /**
     * Builds the screen in one of two modes: on-demand when the application has a current
     * on-demand item, otherwise live radio when it has a current station. The on-demand check
     * comes first, so it wins when both are set. When neither is set, only the common toolbar,
     * bottom sheet, analytics and media route setup run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before any setter below; setActivity hands this activity to the
        // layout's variables.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mwplayer);
        binding.setActivity(this);

        setSupportActionBar(binding.tlbPlayer);

        // StatusBar styling
        changeNotificationBarColor(getResources().getColor(R.color.colorPrimary), false);

        // Registers for Chromecast updates, which are delivered to update(); the observer is
        // removed only in onDestroy.
        AimChromecast.getInstance().addObserver(this);

        // Sends custom player state and progress callbacks to setCustomState and
        // setProgressPercent.
        setCustomPlayerStateListener(this);

        // Sets the initial visibility of the route button; later changes come from the
        // device-presence states handled in update().
        binding.mediaRouterButton.setVisibility(AimChromecast.getInstance().isRouteAvailable() ? View.VISIBLE : View.GONE);

        binding.setShowBackBtn(true);
        binding.setShowMoreBtn(true);
        binding.setShowRateButtons(false);

        // Wraps the bottom sheet layout and its background; openBottomSheet sets its height before
        // expanding it.
        mwBottomSheetView = new MWBottomSheetView(this, binding.lytPlayerBottomSheet, binding.lytPlayerBottomSheetBackground);

        // Lets the application call timeToRefreshOnAirFromDatabase on this activity.
        mwApp.addOnAirDatabaseRefreshListener(this);

        // All three view models come from factories built on the same database instance and are
        // scoped to this activity.
        onAirViewModel = ViewModelProviders.of(this, Injector.provideMWViewModelFactory(AppDatabase.getDatabaseInstance(this))).get(MWOnAirViewModel.class);
        stationViewModel = ViewModelProviders.of(this, Injector.provideMWViewModelFactory(AppDatabase.getDatabaseInstance(this))).get(MWStationViewModel.class);
        showViewModel = ViewModelProviders.of(this, Injector.provideMWViewModelFactory(AppDatabase.getDatabaseInstance(this))).get(MWShowViewModel.class);

        if (mwApp.currentOnDemand != null) {
            Properties properties = mwAnalyticsHelper.getDefaultProperties();

            // Screen analytics are logged only when a podcast is set; an on-demand item without a
            // podcast still builds the screen but logs no screen event.
            if (mwApp.currentPodcast != null) {
                properties.putValue("podcast", mwApp.currentPodcast.showName);

                properties.putValue("podcast-episode", mwApp.currentPodcast.title);

                mwAnalyticsHelper.logScreenAnalytics(
                        String.format("player-podcast-%1$s", MWAnalyticsHelper.escapeAlphaNumericCharacters(mwApp.currentPodcast.showName)),
                        properties);
            }

            // Title order of preference: the show's title from the database when the podcast's
            // show is found, else the episode title; with no podcast the title is left unset.
            if (showViewModel == null || mwApp.currentPodcast == null || showViewModel.getShowById(mwApp.currentPodcast.showId) == null) {
                if (mwApp.currentPodcast != null) {
                    binding.setPlayerTitle(mwApp.currentPodcast.title);
                }
            }
            else {
                binding.setPlayerTitle(showViewModel.getShowById(mwApp.currentPodcast.showId).title);
            }

            // The now-playing card is built from the on-demand item, with its description filling
            // the artist line.
            MWNowPlayingItem nowPlayingItem = new MWNowPlayingItem();
            nowPlayingItem.title = mwApp.currentOnDemand.title;
            nowPlayingItem.artist = mwApp.currentOnDemand.description;
            nowPlayingItem.imageUrl = mwApp.currentOnDemand.imageUrl;
            binding.setNowPlaying(nowPlayingItem);

            binding.setAlphaDescription(0.6f);
            binding.setTextSizeTitle(getResources().getDimension(R.dimen.player_podcast_title_size));
            binding.setTextSizeDescription(getResources().getDimension(R.dimen.player_podcast_desc_size));

            binding.setShowPodcastLogo(true);
            binding.setShowSeekbar(true);
            // The touch listener is handed to the layout only in this branch, so onTouch sees
            // seek-bar events only in on-demand mode.
            binding.setOnTouchListener(this);

            binding.setShowFavBtn(false);

            // Draws the button for the on-demand state before the position is restored.
            setPlayerState(mwApp.getOnDemandState());

            // A stopped episode is seeked to 0, so the bar and labels show 00:00; otherwise the
            // player is seeked to its current position, which also redraws the seek bar and both
            // labels.
            if (mwApp.isOnDemandStopped()) {
                seekAndSetOnDemandPositionOnPlayer(0);
            }
            else {
                seekAndSetOnDemandPositionOnPlayer(mwApp.getOnDemandPosition());
            }
        }
        else if (mwApp.currentRovaStation != null) {
            // Live radio branch: the station's brand, channel, type and, when known, the current
            // show go into a screen event named after the escaped station id.
            Properties properties = mwAnalyticsHelper.getDefaultProperties();
            properties.putValue("radio-brand", mwApp.currentRovaStation.brandName);
            properties.putValue("radio-channel", mwApp.currentRovaStation.name);
            if (mwApp.currentOnAirShow != null) {
                DLog.i("MEDIA_WORKS", "currentOnAirShow " + mwApp.currentOnAirShow.title);
                properties.putValue("radio-show", mwApp.currentOnAirShow.title);
            }
            properties.putValue("channel-type", mwApp.currentRovaStation.type);

            mwAnalyticsHelper.logScreenAnalytics(
                    String.format("player-radio-%1$s", MWAnalyticsHelper.escapeAlphaNumericCharacters(mwApp.currentRovaStation.id)),
                    properties);

            // The rate buttons start unselected and stay hidden until a now-playing item for this
            // station arrives.
            initRateButtons();

            binding.setAlphaDescription(0.5f);
            binding.setTextSizeTitle(getResources().getDimension(R.dimen.player_radio_title_size));
            binding.setTextSizeDescription(getResources().getDimension(R.dimen.player_radio_desc_size));

            binding.setHeaderLogoUrl(mwApp.currentRovaStation.headerLogoUrl);

            binding.setShowPodcastLogo(false);
            binding.setShowSeekbar(false);

            // Each now-playing change updates the card and then requests the on-air item for the
            // current station, which drives the onAirItem observer below. An item whose brandId
            // matches the station id, ignoring case, is shown with its rating state. An item for
            // another brand changes nothing on screen. A null item, or one without a brandId,
            // falls back to the station's own name, brand and square logo.
            onAirViewModel.nowPlayingItem.observe(this, new Observer<MWNowPlayingItem>() {
                @Override
                public void onChanged(@Nullable MWNowPlayingItem nowPlayingItem) {
                    if (nowPlayingItem != null && nowPlayingItem.brandId != null) {
                        DLog.w("MEDIA_WORKS", "nowPlayingItem != null");

                        if (mwApp.currentRovaStation != null && nowPlayingItem.brandId.equalsIgnoreCase(mwApp.currentRovaStation.id)) {
                            DLog.i("MEDIA_WORKS", "onChanged nowPlayingItem " + nowPlayingItem.title);

                            binding.setNowPlaying(nowPlayingItem);
                            binding.setShowRateButtons(true);
                            // shouldRate is false here, so an unrated item resets both buttons to
                            // unselected.
                            manageRateButtons(nowPlayingItem.rated, nowPlayingItem.thumbsUp, false);
                        }
                    }
                    else if (mwApp.currentRovaStation != null) {
                        DLog.w("MEDIA_WORKS", "mwApp.currentRovaStation != null");

                        MWNowPlayingItem nowPlayingItem1 = new MWNowPlayingItem();
                        nowPlayingItem1.title = mwApp.currentRovaStation.name;
                        nowPlayingItem1.artist = mwApp.currentRovaStation.brandName;
                        nowPlayingItem1.imageUrl = mwApp.currentRovaStation.squareLogoUrl;
                        binding.setNowPlaying(nowPlayingItem1);
                    }
                    else if (mwApp.currentNowPlaying != null) {
                        DLog.w("MEDIA_WORKS", "mwApp.currentNowPlaying != null");

                        binding.setNowPlaying(mwApp.currentNowPlaying);
                    }

                    // Runs for every emission, matched or not, so the player title is checked
                    // again after each now-playing update.
                    if (mwApp.currentRovaStation != null) {
                        RepositoryReqResModels.MWOnAirFeedDatabaseRequest databaseRequest = new RepositoryReqResModels.MWOnAirFeedDatabaseRequest(mwApp.currentRovaStation.id);

                        onAirViewModel.getOnAirFromDatabase(databaseRequest);
                    }
                }
            });
            // Accepts an on-air item only when it has a title and a brandId that matches the
            // current station id, ignoring case; otherwise the title falls back to the station
            // name. Either way the received item is stored in the onAirItem field, even when it is
            // null or belongs to another brand.
            onAirViewModel.onAirItem.observe(this, new Observer<MWOnAirItem>() {
                @Override
                public void onChanged(@Nullable MWOnAirItem item) {
                    if (mwApp.currentRovaStation == null || item == null || item.title == null || item.brandId == null || !item.brandId.equalsIgnoreCase(mwApp.currentRovaStation.id)) {
                        if (mwApp.currentRovaStation != null) {
                            MWOnAirItem onAirItem = new MWOnAirItem();
                            onAirItem.title = mwApp.currentRovaStation.name;
                            onAirItem.displayTime = mwApp.currentRovaStation.shortDescription;

                            binding.setPlayerTitle(onAirItem.title);
                        }

                        MWPlayerActivity.this.onAirItem = item;
                    }
                    else {
                        DLog.i("MEDIA_WORKS", "onChanged onAirItem " + item.title);

                        binding.setPlayerTitle(item.title);

                        MWPlayerActivity.this.onAirItem = item;
                    }
                }
            });

            // The favourite switch is shown only for stations stored in the database, starting
            // from that row's addedToFav flag.
            if (stationViewModel.getStationByIdFromDB(mwApp.currentRovaStation.id) != null) {
                binding.setFavouritedStationChecked(stationViewModel.getStationByIdFromDB(mwApp.currentRovaStation.id).addedToFav);
                binding.setShowFavBtn(true);
            }
            else {
                binding.setShowFavBtn(false);
            }

            binding.setOnFavChangeListener(onFavCheckedChangeListener);

            // A successful rating marks the buttons as rated, in the direction the view model
            // reports.
            stationViewModel.rateSuccess.observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean isThumbsUp) {
                    DLog.d("MEDIA_WORKS", "Rate successful thumbsup?: " + isThumbsUp);

                    manageRateButtons(true, isThumbsUp, false);
                }
            });

            // Every rating error shows the same toast without the error text. The buttons keep the
            // selection set earlier in onRateButtonsClickListener.
            stationViewModel.rateErrors.observe(this, new Observer<String>() {
                @Override
                public void onChanged(@Nullable String error) {
                    MWViewUtils.showToast(MWPlayerActivity.this, getString(R.string.player_error_rate_song));
                }
            });

            // Uses the live player state, unlike the on-demand branch, which uses the on-demand
            // state.
            setPlayerState(mwApp.getPlayerState());

            // Starts the now-playing and on-air chain once, without waiting for the application's
            // refresh signal.
            timeToRefreshOnAirFromDatabase();
        }

        // Logged in every mode, including when neither branch ran.
        mwAnalyticsHelper.logActionAnalytics("player-open-full-screen", mwAnalyticsHelper.getDefaultProperties());

        initMediaRouter();
    }

    /**
     * Runs only when the inherited chromecastEnabled flag is set. It gives the route button its
     * drawable, hands the button to the Chromecast helper and starts device discovery, whose
     * presence updates arrive in update().
     */
    public void initMediaRouter(){
        if (chromecastEnabled) {
            binding.mediaRouterButton.setRemoteIndicatorDrawable(MWViewUtils.getMediaRouteButtonDrawable(this));
            AimChromecast.getInstance().addMediaRouterButton(binding.mediaRouterButton);
            AimChromecast.getInstance().startCastDiscovery();
        }
    }

    /**
     * Resets both rating buttons to their unselected icons tinted colorPrimaryDark;
     * manageRateButtons also calls it for the unrated case.
     */
    private void initRateButtons() {
        Drawable drawableThumbsUpUnselected = getDrawable(R.drawable.rova_icon_player_thumbup_unselected);
        Drawable drawableThumbsDownUnselected = getDrawable(R.drawable.rova_icon_player_thumbdown_unselected);

        DrawableCompat.setTint(drawableThumbsUpUnselected, ContextCompat.getColor(this, R.color.colorPrimaryDark));
        DrawableCompat.setTint(drawableThumbsDownUnselected, ContextCompat.getColor(this, R.color.colorPrimaryDark));

        if (drawableThumbsUpUnselected != null && drawableThumbsDownUnselected != null) {
            binding.setThumbsUpButton(drawableThumbsUpUnselected);
            binding.setThumbsDownButton(drawableThumbsDownUnselected);
        }
    }

    /**
     * Chooses rating icons from three flags. When both isRated and shouldRate are false, both
     * icons are unselected. Otherwise isThumbsUp picks which side gets the selected icon tinted
     * colorTangerine, while the other side stays unselected in colorPrimaryDark. For example, a
     * thumbs-down tap on an unrated song arrives as (true, false, true) and shows the selected
     * thumbs-down icon before the server answers.
     */
    private void manageRateButtons(boolean isRated, boolean isThumbsUp, boolean shouldRate) {
        Drawable drawableThumbsUp, drawableThumbsDown;

        if (!isRated && !shouldRate) {
            initRateButtons();
        }
        else {
            if (isThumbsUp) {
                drawableThumbsUp = getDrawable(R.drawable.rova_icon_player_thumbup_selected);
                drawableThumbsDown = getDrawable(R.drawable.rova_icon_player_thumbdown_unselected);

                DrawableCompat.setTint(drawableThumbsUp, ContextCompat.getColor(this, R.color.colorTangerine));
                DrawableCompat.setTint(drawableThumbsDown, ContextCompat.getColor(this, R.color.colorPrimaryDark));
            }
            else {
                drawableThumbsUp = getDrawable(R.drawable.rova_icon_player_thumbup_unselected);
                drawableThumbsDown = getDrawable(R.drawable.rova_icon_player_thumbdown_selected);

                DrawableCompat.setTint(drawableThumbsUp, ContextCompat.getColor(this, R.color.colorPrimaryDark));
                DrawableCompat.setTint(drawableThumbsDown, ContextCompat.getColor(this, R.color.colorTangerine));
            }

            if (drawableThumbsUp != null && drawableThumbsDown != null) {
                binding.setThumbsUpButton(drawableThumbsUp);
                binding.setThumbsDownButton(drawableThumbsDown);
            }
        }
    }

    /**
     * Handles the favourite switch for the current station and does nothing when the station is
     * not in the database. Otherwise it sets the row object's flag and adds or removes the id in
     * the list loaded from the database, logging an analytics event only on add. It then asks the
     * view model to persist the change and writes isChecked back into the binding.
     */
    CompoundButton.OnCheckedChangeListener onFavCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            MWStationItem stationItem = stationViewModel.getStationByIdFromDB(mwApp.currentRovaStation.id);

            if (stationItem != null) {
                stationItem.addedToFav = isChecked;

                ArrayList<String> favoritedStationIds = stationViewModel.getFavoritedStationIdsFromDB();
                if (favoritedStationIds != null) {
                    if (isChecked) {
                        favoritedStationIds.add(stationItem.id);

                        Properties properties = mwAnalyticsHelper.getDefaultProperties();
                        properties.putValue("content-type", "radio");
                        properties.putValue("radio-brand", stationItem.brandName);
                        properties.putValue("radio-channel", stationItem.name);
                        mwAnalyticsHelper.logActionAnalytics("add-favourite", properties);
                    }
                    else {
                        favoritedStationIds.remove(stationItem.id);
                    }
                }

                // The value persisted is the row's addedToFav, which was just set to isChecked.
                stationViewModel.addOrRemoveStationToFavorites(getContext(), mwApp.currentRovaStation.id, stationItem.addedToFav);

                binding.setFavouritedStationChecked(isChecked);
            }
        }
    };

    /**
     * Rates the current now-playing song at most once. The thumbsUp choice is stored on the item
     * before any other check. The configured rateUrl template then has its placeholders filled in.
     * With no rateUrl in the config or no current station, nothing else happens.
     */
    public void onRateButtonsClickListener(boolean isThumbsUp) {
        if (mwApp.currentNowPlaying == null) {
            return;
        }

        mwApp.currentNowPlaying.thumbsUp = isThumbsUp;

        String rateUrl = mwApp.getUrlFromConfig("rateUrl");

        if (rateUrl != null && mwApp.currentRovaStation != null) {
            // An item already marked rated only shows a toast and sends no request.
            if (!mwApp.currentNowPlaying.rated) {
                // A placeholder is replaced only if it is present and its value is non-null, so a
                // missing value leaves the raw token in the URL. Titles and artists are
                // URI-encoded, which turns a space into %20. For example, the part
                // s=#STATION_ID#&r=#RATING# for station abc rated down becomes s=abc&r=thumbdown.
                if (rateUrl.contains("#STATION_ID#") && mwApp.currentRovaStation.id != null) {
                    rateUrl = rateUrl.replace("#STATION_ID#", mwApp.currentRovaStation.id);
                }
                if (rateUrl.contains("#SONG_TITLE#") && mwApp.currentNowPlaying.title != null) {
                    rateUrl = rateUrl.replace("#SONG_TITLE#", Uri.encode(mwApp.currentNowPlaying.title));
                }
                if (rateUrl.contains("#ARTIST#") && mwApp.currentNowPlaying.artist != null) {
                    rateUrl = rateUrl.replace("#ARTIST#", Uri.encode(mwApp.currentNowPlaying.artist));
                }
                if (rateUrl.contains("#RATING#")) {
                    if (isThumbsUp) {
                        rateUrl = rateUrl.replace("#RATING#", "thumbsup");
                    }
                    else {
                        rateUrl = rateUrl.replace("#RATING#", "thumbdown");
                    }
                }
                // Location parameters take priority when the location setting is on and a location
                // is known: lat and lon are appended, plus region when the location has a name.
                // Otherwise a saved selected region is appended. Every parameter is appended with
                // a leading &.
                if (mwApp.settings.contains("app_settings_location") && mwApp.settings.getBoolean("app_settings_location") && mwApp.mwCurrentLocation != null) {
                    rateUrl = rateUrl + ("&lat=" + mwApp.mwCurrentLocation.lat + "&lon=" + mwApp.mwCurrentLocation.lon + ((mwApp.mwCurrentLocation != null && mwApp.mwCurrentLocation.name != null) ? ("&region=" + mwApp.mwCurrentLocation.name) : ""));
                }
                else if (mwApp.settings.contains("app_selected_region")) {
                    rateUrl = rateUrl + ("&region=" + mwApp.settings.getString("app_selected_region"));
                }

                // The buttons switch to the chosen rating before the request is sent; rateSuccess
                // and rateErrors report the outcome.
                manageRateButtons(true, isThumbsUp, true);

                RepositoryReqResModels.MWRateSongRequest rateSongRequest = new RepositoryReqResModels.MWRateSongRequest(mwApp.currentNowPlaying, rateUrl);

                stationViewModel.rateSong(rateSongRequest);
            }
            else {
                MWViewUtils.showToast(this, getString(R.string.player_error_song_rated));
            }
        }
    }

    /**
     * Called by the application's on-air refresh and once from onCreate. In on-demand mode it does
     * nothing. In station mode it requests the now-playing item from the database, and that
     * LiveData then drives the nowPlayingItem observer.
     */
    @Override
    public void timeToRefreshOnAirFromDatabase() {
        if (mwApp.currentOnDemand != null) {
            return;
        }

        if (mwApp.currentRovaStation != null) {
            RepositoryReqResModels.MWOnAirFeedDatabaseRequest request = new RepositoryReqResModels.MWOnAirFeedDatabaseRequest(mwApp.currentRovaStation.id);

            onAirViewModel.getNowPlayingFromDatabase(request);
        }
    }

    /**
     * Acts only on the seek bar's ACTION_UP. While on-demand audio is playing, it reads the bar's
     * percent and returns false, so the bar still processes the release. When audio is not
     * playing, it returns true and consumes the release. Any other event, view or exception
     * returns false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            if (mwApp != null && v != null){
                if (v.getId() == R.id.seekBar) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (mwApp.isOnDemandPlaying()) {
                            final int seekProgress = ((AppCompatSeekBar) v).getProgress();

                            // The seek is posted to the view's queue, so it runs after this touch
                            // dispatch finishes. Duration is divided by 100 before the multiply: a
                            // 180500 ms episode at 50 percent gives 1805 * 50 = 90250 ms.
                            v.post(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d("Seek on demand duration: " + mwApp.getOnDemandDuration());

                                    int timeMs = mwApp.getOnDemandDuration() / 100 * seekProgress;

                                    mwApp.seekOnDemand(timeMs);

                                    // Only the time labels are updated here, since the bar already
                                    // sits at the dragged position.
                                    setTimeOnDemandTimeInfo(timeMs, mwApp.getOnDemandDuration());
                                }
                            });

                            return false;
                        } else {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Logs the close event and finishes; onPause then sets the slide-out transition.
     */
    public void onBackClickListener() {
        mwAnalyticsHelper.logActionAnalytics("player-close-full-screen", mwAnalyticsHelper.getDefaultProperties());

        finish();
    }

    /*
     * Receives player state updates and Chromecast connection changes.
     */
    @Override
    public void update(Observable observable, Object data) {

        // The base class handles each update first, and nothing more runs once the activity is
        // marked destroyed. Updates from the application's monitor carry a PlayerState that
        // redraws the button; other data types are ignored and exceptions are logged.
        super.update(observable, data);

        if (this.destroyed) return;

        if (observable == app.monitor) {
            // OnDemand and Live Stream

            try {
                if (data != null) {
                    if (data.getClass() == StreamingApplication.PlayerState.class) {
                        setPlayerState((StreamingApplication.PlayerState)data);

                    }
                }
            }
            catch (Exception ex) {
                DLog.d("MEDIA_WORKS", "Exception with update: " + ex.toString());
            }
        }
        else if (observable == AimChromecast.getInstance()) {
            // A Chromecast disconnect resets the button to play.
            if (data != null && data.getClass() == AimChromecast.ConnectionState.class) {
                if (data == AimChromecast.ConnectionState.DISCONNECTED) showPlay();
            }
        }

        // This second Chromecast check runs after the ones above and tracks device presence:
        // CAST_DEVICES_PRESENT shows the route button, NO_CAST_DEVICES_PRESENT hides it, and other
        // states leave it as it is.
        if (observable instanceof AimChromecast) {
            AimChromecast.ConnectionState state = (AimChromecast.ConnectionState)data;
            if (state == AimChromecast.ConnectionState.CAST_DEVICES_PRESENT) {
                binding.mediaRouterButton.setVisibility(View.VISIBLE);
            } else if (state == AimChromecast.ConnectionState.NO_CAST_DEVICES_PRESENT) {
                binding.mediaRouterButton.setVisibility(View.GONE);
            }
        }
    }

    // Player Controls

    public void setPlayerState(StreamingApplication.PlayerState state){
        // Maps a player state to the main button. STOPPED, IDLE and PAUSED show play; BUFFERING
        // shows the empty icon with the spinner flag; PLAYING shows pause for on-demand or stop
        // for live radio. COMPLETE moves the seek bar and labels back to 0 and calls
        // pauseResumeOnDemand without seeking the player. Any other state changes nothing.
        DLog.i("MEDIA_WORKS", "setPlayerState " + state.toString());

        if (state == StreamingApplication.PlayerState.STOPPED || state == StreamingApplication.PlayerState.IDLE) {
            showPlay();
        }
        else if (state == StreamingApplication.PlayerState.BUFFERING) {
            showBuffering();
        }
        else if (state == StreamingApplication.PlayerState.PLAYING) {
            showPauseOrStop(mwApp.currentOnDemand != null);
        }
        else if (state == StreamingApplication.PlayerState.PAUSED) {
            showPlay();
        }
        else if (state == StreamingApplication.PlayerState.COMPLETE) {
            setOnDemandPositionOnPlayer(0);

            mwApp.pauseResumeOnDemand();
        }
    }

    /**
     * Buffering uses an empty icon, sets the spinner flag and gives its own accessibility text.
     */
    public void showBuffering() {
        binding.setPlayerButton(getDrawable(R.drawable.rova_playbar_empty));
        binding.setPlayerButtonTalkBack(getString(R.string.talkback_buffering_button));
        binding.setShowBuffering(true);
    }

    /**
     * Passing true gives the pause icon and text, false the stop icon and text; both clear the
     * buffering flag.
     */
    public void showPauseOrStop(boolean showPause) {
        if (showPause) {
            binding.setPlayerButton(getDrawable(R.drawable.rova_playbar_pause));
            binding.setPlayerButtonTalkBack(getString(R.string.talkback_player_pause_button));
        }
        else {
            binding.setPlayerButton(getDrawable(R.drawable.rova_playbar_stop));
            binding.setPlayerButtonTalkBack(getString(R.string.talkback_player_stop_button));
        }
        binding.setShowBuffering(false);
    }

    public void showPlay() {
        binding.setPlayerButton(getDrawable(R.drawable.rova_playbar_play));
        binding.setPlayerButtonTalkBack(getString(R.string.talkback_player_play_button));
        binding.setShowBuffering(false);
    }

    // Click listeners

    public void onPlayerPlayStopClickListener() {
        // If live or on-demand audio is playing, the tap pauses through
        // procedureForPlayerBarPause, and the in-progress flag is raised first unless the
        // on-demand item is paused. Otherwise a stopped on-demand item starts from 0, and a paused
        // one resumes. A station starts streaming unless it is geo-blocked, in which case an alert
        // is shown instead.
        if (mwApp.isPlaying() || mwApp.isOnDemandPlaying()){
            if (!mwApp.isOnDemandPaused()) mwApp.isProcedureInProgress = true;
            mwApp.procedureForPlayerBarPause();
            return;
        }

        if (mwApp.currentOnDemand != null) {
            if (mwApp.isOnDemandStopped()) mwApp.startOnDemand(0);
            else mwApp.pauseResumeOnDemand();
        }
        else if (mwApp.currentRovaStation != null) {
            if (mwApp.currentRovaStation.geoBlocked) {
                DLog.w("MEDIA_WORKS", "stationItem.geoBlocked");
                MWViewUtils.showAlertDialog(this, null, getString(R.string.geoblocked_station_message), getString(R.string.ok), null, null);
            }
            else {
                mwApp.startStreaming();
            }
        }
    }

    public void onPlayerBackClickListener() {
        // Goes back 15 seconds, clamped at 0: from 10000 ms it seeks to 0, from 40000 ms to 25000.
        int seekForwardMs = (int) (mwApp.getOnDemandPosition() - 15000);
        if (seekForwardMs < 0) seekForwardMs = 0;

        seekAndSetOnDemandPositionOnPlayer(seekForwardMs);
    }

    public void onPlayerFwdClickListener() {
        // Goes forward 30 seconds only when the target is still before the end. At 170000 ms of a
        // 180000 ms episode the target 200000 is past the end, so nothing happens.
        int seekForwardMs = (int) (mwApp.getOnDemandPosition() + 30000);
        if (seekForwardMs < mwApp.getOnDemandDuration()) {
            seekAndSetOnDemandPositionOnPlayer(seekForwardMs);
        }
    }

    // On Demand seekbar manipulation

    private void seekAndSetOnDemandPositionOnPlayer(int offsetMs) {
        // Seeks the player, then redraws the seek bar and labels for that same offset without
        // waiting for a progress callback.
        mwApp.seekOnDemand(offsetMs);

        setOnDemandPositionOnPlayer(offsetMs);
    }

    private void setOnDemandPositionOnPlayer(int offsetMs) {
        // Display only: updates the seek bar and labels without touching playback; setPlayerState
        // calls it directly for COMPLETE.
        setTimeOnDemandSeekBar(offsetMs, mwApp.getOnDemandDuration());

        setTimeOnDemandTimeInfo(offsetMs, mwApp.getOnDemandDuration());
    }

    @Override
    public void setCustomState(StreamingApplication.PlayerState state) {
        DLog.i("MEDIA_WORKS", "setCustomState");

        // Skipped while the activity is finishing, so a closing screen is not redrawn.
        if (!isFinishing()) setPlayerState(state);
    }

    @Override
    public void setProgressPercent(int percent) {
        if (!isFinishing()) {
            // The bar takes the percent as given, while the time labels are recomputed from the
            // application's position and duration.
            binding.setSeekProgress(percent);

            setTimeOnDemandTimeInfo(mwApp.getOnDemandPosition(), mwApp.getOnDemandDuration());
        }
    }

    /**
     * The start label shows elapsed time, and the end label shows remaining time with a leading
     * minus: 60000 of 180000 ms gives 01:00 and -02:00. A position past the duration makes the
     * remaining value negative, which generateTimeStr shows as 00:00.
     */
    private void setTimeOnDemandTimeInfo(int progressMs, int durationMs) {
        binding.setTimeStart("" + generateTimeStr(progressMs));
        binding.setTimeEnd("-" + generateTimeStr((progressMs - durationMs) * -1));
    }

    /**
     * Formats milliseconds as mm:ss with zero padding. Minutes are not wrapped into hours, so
     * 3725000 ms gives 62:05, and 125000 ms gives 02:05. Zero or negative input gives 00:00.
     */
    protected String generateTimeStr(int progressMs) {
        // Assemble the time string

        String strTime = "";

        if (progressMs > 0) {
            String strSeconds = "" + (TimeUnit.MILLISECONDS.toSeconds (progressMs ) % 60);
            String strMinutes = "" + TimeUnit.MILLISECONDS.toMinutes(progressMs);

            if (strMinutes.length() < 2) {
                strMinutes = "0" + strMinutes;
            }

            if (strSeconds.length() < 2) {
                strSeconds = "0" + strSeconds;
            }

            strTime += strMinutes + ":" + strSeconds;
        } else {
            strTime = "00:00";
        }

        return strTime;
    }

    /**
     * The seek bar value is a truncated integer percent: 45000 of 180000 ms gives 25, and 1000 of
     * 180000 gives 0. A zero or negative position or duration leaves it at 0.
     */
    protected void setTimeOnDemandSeekBar(int progressMs, int durationMs) {
        int onDemandProgress = 0;
        // Set the seek bar progress as a percentage of the duration

        if (progressMs > 0 && durationMs > 0) {
            int progress = progressMs * 100 / durationMs;

            onDemandProgress = progress;
        }

        DLog.d("MEDIA_WORKS", "playPositionMs: " + progressMs);
        DLog.d("MEDIA_WORKS", "durationMs: " + durationMs);
        DLog.d("MEDIA_WORKS", "percent: " + onDemandProgress);

        binding.setSeekProgress(onDemandProgress);
    }

    public MWBottomSheetView getBottomSheetView() {
        return mwBottomSheetView;
    }

    /**
     * Sets the slide-up enter transition each time the screen resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim);
    }

    /**
     * An open bottom sheet is collapsed whenever the screen leaves the foreground, including when
     * a contact intent or the web activity opens over it.
     */
    @Override
    public void onPause() {
        super.onPause();
        closeBottomSheet();
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_down);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mwApp.addOnAirDatabaseRefreshListener(this);
        setCustomPlayerStateListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        DLog.i("MEDIA_WORKS", "onStop");

        // The refresh and player-state listeners registered in onCreate are removed here, not in
        // onDestroy, and registered again in onRestart.
        mwApp.removeSelfFromOnAirDatabaseRefreshList(this);
        setCustomPlayerStateListener(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the Chromecast observer added in onCreate.
        AimChromecast.getInstance().deleteObserver(this);
    }

    // BottomSheet

    public void closeBottomSheet() {
        mwBottomSheetView.collapse();
    }

    /**
     * Builds the get-in-touch event. Content type is always radio; station fields, the stored
     * on-air show title and the chosen contact option are added only when present.
     */
    private void logBottomSheetActionEvent() {
        Properties properties = mwAnalyticsHelper.getDefaultProperties();

        properties.putValue("content-type", "radio");
        if (mwApp.currentRovaStation != null) {
            properties.putValue("radio-brand", mwApp.currentRovaStation.brandName);
            properties.putValue("radio-channel", mwApp.currentRovaStation.name);
            properties.putValue("channel-type", mwApp.currentRovaStation.type);
        }
        if (onAirItem != null) {
            properties.putValue("radio-show", onAirItem.title);
        }
        if (contactOption != null){
            properties.putValue("get-in-touch-action", contactOption);
        }

        mwAnalyticsHelper.logActionAnalytics("get-in-touch", properties);
    }

    /**
     * Sizes the sheet from a row count that starts at 2, plus 1 for cancel. On-demand adds a
     * subscribe row when the podcast's show is in the database. A station adds 1 for a website row
     * when it has a URL, plus 5 for the call, Facebook, text, share and alarm rows it shows. A
     * station with a website gives 8 rows, so the height is 9 row heights; an on-demand item with
     * a known show gives 3, so 4 row heights. With neither mode set, no flags change and 2 rows
     * are counted.
     */
    public void openBottomSheet() {
        int rows = 2;

        if (mwApp.currentOnDemand != null) {
            binding.setShowBasicBottomSheet(true);
            binding.setShowTextBottomSheet(false);
            binding.setShowCallBottomSheet(false);
            binding.setShowFacebookBottomSheet(false);
            binding.setShowWebBottomSheet(false);
            binding.setShowShareBottomSheet(false);
            binding.setShowAlarmBottomSheet(false);

            if (showViewModel == null || mwApp.currentPodcast == null || showViewModel.getShowById(mwApp.currentPodcast.showId) == null) {
                binding.setShowSubscribeBottomSheet(false);
            }
            else {
                // The label offers the opposite of the show's current subscribed flag.
                if (showViewModel.getShowById(mwApp.currentPodcast.showId).subscribed) {
                    binding.setBottomSheetSubscribeText(getString(R.string.bottom_sheet_unsubscribe));
                }
                else {
                    binding.setBottomSheetSubscribeText(getString(R.string.bottom_sheet_subscribe));
                }

                binding.setShowSubscribeBottomSheet(true);

                rows++;
            }
        }
        else if (mwApp.currentRovaStation != null) {
            binding.setShowBasicBottomSheet(true);

            if (MWUtils.isStringNotNullOrEmpty(mwApp.currentRovaStation.websiteUrl)) {
                binding.setShowWebBottomSheet(true);

                rows++;
            }
            else {
                binding.setShowWebBottomSheet(false);
            }
            binding.setShowCallBottomSheet(true);
            binding.setShowFacebookBottomSheet(true);
            binding.setShowTextBottomSheet(true);
            binding.setShowSubscribeBottomSheet(false);
            binding.setShowShareBottomSheet(true);
            rows = rows + 1 + 1 + 1 + 1 + 1;
            binding.setShowAlarmBottomSheet(true);
        }

        getBottomSheetView().setExpandedHeight(getResources().getDimensionPixelSize(R.dimen.default_bottom_row_height) * (rows + 1)); // Add 1 for cancel option
        getBottomSheetView().expand();
    }

    /**
     * Toggles the subscription for the podcast's show based on its current flag. The view model
     * receives the inverted flag and the current time, and the application's show feed is toggled
     * and given the updated id list. showItem and currentPodcast are used without null checks;
     * openBottomSheet shows this row only when both are present.
     */
    public void onBottomSheetSubscribeClickListener() {
        MWShowItem showItem = showViewModel.getShowById(mwApp.currentPodcast.showId);

        // The id list is changed in memory before it is passed to the show feed; when it is null,
        // the feed receives null.
        ArrayList<String> subscribedShowIds = showViewModel.loadSubscribedShowIdsFromDatabase();
        if (subscribedShowIds != null) {
            if (!showItem.subscribed) {
                subscribedShowIds.add(showItem.showId);
            }
            else {
                subscribedShowIds.remove(showItem.showId);
            }
        }

        showViewModel.subscribeOrUnsubscribeShow(getContext(),
                mwApp.currentPodcast.showId, !showItem.subscribed, System.currentTimeMillis());

        mwApp.showFeed.subscribeOrUnsubscribe(mwApp.currentPodcast.showId);
        mwApp.showFeed.setSubscribedShowsWithIds(subscribedShowIds);

        getBottomSheetView().collapse();
    }

    /**
     * Opens the SMS app addressed to the station's number, with the station's prefix as the
     * message body when it has one; with no number, a toast is shown. The sheet collapses and the
     * event is logged in every case, even with no station.
     */
    public void onBottomSheetTextClickListener() {
        contactOption = "text";

        if (mwApp.currentRovaStation != null) {
            if (MWUtils.isStringNotNullOrEmpty(mwApp.currentRovaStation.smsNumber)) {
                Uri uri = Uri.parse("smsto:" + mwApp.currentRovaStation.smsNumber);
                Intent it = new Intent(Intent.ACTION_SENDTO, uri);

                if (mwApp.currentRovaStation.smsPrefix != null && !mwApp.currentRovaStation.smsPrefix.isEmpty()) {
                    it.putExtra("sms_body", mwApp.currentRovaStation.smsPrefix);
                }

                startActivity(it);
            }
            else {
                MWViewUtils.showToast(this, getString(R.string.player_error_no_sms));
            }
        }

        getBottomSheetView().collapse();

        logBottomSheetActionEvent();
    }

    public void onBottomSheetCallClickListener() {
        contactOption = "call";
        // Request code 1002 links this request to onRequestPermissionsResult, which places the
        // call once permission is granted.
        if (ContextCompat.checkSelfPermission(thisActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(thisActivity, new String[]{Manifest.permission.CALL_PHONE}, 1002);
        } else {
            call();
        }

        // The sheet collapses and the event is logged right away, before any permission answer.
        // contactOption is set to "call" before the permission check.
        getBottomSheetView().collapse();
        logBottomSheetActionEvent();
    }

    public void onBottomSheetFacebookClickListener() {
        // Opens the station's facebookUrl with whatever app handles ACTION_VIEW, or shows a toast
        // when the URL is empty; the sheet collapses and the event is logged either way.
        contactOption = "facebook";

        if (mwApp.currentRovaStation != null) {
            if (MWUtils.isStringNotNullOrEmpty(mwApp.currentRovaStation.facebookUrl)) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(mwApp.currentRovaStation.facebookUrl));
                MWPlayerActivity.this.startActivity(i);
            }
            else {
                MWViewUtils.showToast(this, getString(R.string.player_error_no_facebook));
            }
        }
        getBottomSheetView().collapse();
        logBottomSheetActionEvent();
    }

    public void onBottomSheetWebClickListener() {
        // Opens the station website in the in-app web activity, passing the URL in the bundle
        // under INTENT_EXTRA_WEBVIEW_URL; with no URL, a toast is shown.
        contactOption = "website";

        if (mwApp.currentRovaStation != null) {
            if (MWUtils.isStringNotNullOrEmpty(mwApp.currentRovaStation.websiteUrl)) {
                Intent intentWeb = new Intent(this, MWWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("INTENT_EXTRA_WEBVIEW_URL", mwApp.currentRovaStation.websiteUrl);
                intentWeb.putExtras(bundle);

                startActivity(intentWeb);
            }
            else {
                MWViewUtils.showToast(this, getString(R.string.player_error_no_web));
            }
        }

        getBottomSheetView().collapse();
        logBottomSheetActionEvent();
    }

    public void onBottomSheetShareClickListener() {
        // Builds a share message from config templates. For on-demand, it uses the nativeShareShow
        // text with the episode and show name filled in when a podcast is set. For a station, it
        // uses the nativeDefault text with the station name. Only a non-null message opens the
        // share sheet, and this action logs no analytics.
        String message = null;

        if (mwApp.currentOnDemand != null) {
            if (mwApp.config.hasValue("text", "nativeShareShow")) {
                message = mwApp.config.getValue("text", "nativeShareShow");
                if (message != null && message.contains("#EPISODE#") && mwApp.currentPodcast != null) {
                    message = message.replace("#EPISODE#", mwApp.currentPodcast.title);
                }
                if (message != null && message.contains("#SHOW_NAME#") && mwApp.currentPodcast != null) {
                    message = message.replace("#SHOW_NAME#", mwApp.currentPodcast.showName);
                }
            }
        }
        else if (mwApp.currentRovaStation != null) {
            message = mwApp.config.getValue("text", "nativeDefault");
            if (message != null && message.contains("#STATION_NAME#")) {
                message = message.replace("#STATION_NAME#", mwApp.currentRovaStation.name);
            }
        }

        if (message != null){
            MWViewUtils.share(this, message);
        }

        getBottomSheetView().collapse();
    }

    // The sleep timer and the alarm open over the player, which Back returns to.
    public void onBottomSheetSleepClickListener() {
        getBottomSheetView().collapse();
        // Each tap creates a new fragment instance and pushes another back-stack entry.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.no_anim);
        transaction.replace(R.id.lytContentFrame, new MWSleepTimerFragment());
        transaction.addToBackStack(MWSleepTimerFragment.class.toString());
        transaction.commit();
    }

    public void onBottomSheetAlarmClickListener() {
        // Same flow as the sleep timer, using the alarm fragment.
        getBottomSheetView().collapse();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.no_anim);
        transaction.replace(R.id.lytContentFrame, new MWAlarmFragment());
        transaction.addToBackStack(MWAlarmFragment.class.toString());
        transaction.commit();
    }

    public void onBottomSheetCancelClickListener() {
        getBottomSheetView().collapse();
    }

    /**
     * Places the call directly with ACTION_CALL to the station's studio phone, which needs
     * CALL_PHONE; a SecurityException is caught and printed. It sets contactOption itself because
     * it also runs from the permission callback.
     */
    private void call() {
        contactOption = "call";

        try {
            if (mwApp.currentRovaStation != null) {
                if (MWUtils.isStringNotNullOrEmpty(mwApp.currentRovaStation.studioPhone)) {
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + mwApp.currentRovaStation.studioPhone));
                    startActivity(callIntent);
                }
                else {
                    MWViewUtils.showToast(this, getString(R.string.player_error_no_phone));
                }
            }

        } catch (SecurityException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Handles only request code 1002. A granted first result places the call; a denial or an empty
     * result shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1002: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call();
                } else {
                    MWViewUtils.showToast(this, getString(R.string.player_call_permission_error));
                }
                return;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the sheet is expanded only collapses it and returns false without calling
        // super, so the screen stays open. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && getBottomSheetView().isExpanded()) {
            mwBottomSheetView.collapse();
            return false;
        }
        else {
            // The back key also logs the close event before the default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK) mwAnalyticsHelper.logActionAnalytics("player-close-full-screen", mwAnalyticsHelper.getDefaultProperties());

            return super.onKeyDown(keyCode, event);
        }
    }
}
