/*
 * Exposes the app's live radio stations, podcast shows, episodes, favourites and downloads to
 * Android Auto as a browse tree, and turns a picked media ID into live or on-demand playback
 * through the shared application object. Start-up is gated. initialiseApp builds the station, show
 * and podcast view models on the main thread. Once both stations and shows have loaded, the user's
 * favourites and subscriptions are requested a single time. When both of those callbacks have
 * arrived, the androidAutoInitialised flag is set and control passes to the base class.
 * getChildren serves the tree from the cached lists, playFromMediaId rebuilds the session queue
 * from the matching catalog map, and update() refreshes now-playing data pushed by
 * MWOnAirRepository.
 */
package com.valralor.therock.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.Observer;

import com.valralor.therock.MWApplication;
import com.valralor.therock.R;
import com.valralor.therock.newmvvm.database.AppDatabase;
import com.valralor.therock.newmvvm.database.FirebaseDatabaseManager;
import com.valralor.therock.newmvvm.fragments.radio.MWAllChannelsFragment;
import com.valralor.therock.newmvvm.models.MWNowPlayingItem;
import com.valralor.therock.newmvvm.models.MWOnAirItem;
import com.valralor.therock.newmvvm.models.MWPodcastItem;
import com.valralor.therock.newmvvm.models.MWShowItem;
import com.valralor.therock.newmvvm.models.MWStationItem;
import com.valralor.therock.newmvvm.models.RepositoryReqResModels;
import com.valralor.therock.newmvvm.network.MWOnAirRepository;
import com.valralor.therock.newmvvm.utils.Injector;
import com.valralor.therock.newmvvm.viewmodels.MWOnAirViewModel;
import com.valralor.therock.newmvvm.viewmodels.MWPodcastViewModel;
import com.valralor.therock.newmvvm.viewmodels.MWShowViewModel;
import com.valralor.therock.newmvvm.viewmodels.MWStationViewModel;
import com.valralor.therock.receiver.MWOnDemandIntentReciever;
import com.valralor.therock.receiver.MWStreamingIntentReceiver;
import com.renvolia.framework.androidauto.AimAndroidAutoService;
import com.renvolia.framework.androidauto.MediaIDHelper;
import com.renvolia.framework.androidauto.MetaDataHelper;
import com.renvolia.framework.androidauto.QueueHelper;
import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.player.OnDemandItem;
import com.renvolia.framework.utils.Log;
import com.renvolia.framework.utils.MediaSessionHandler;
import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Observable;

/**
 * Base service typed on the station and podcast item classes. It also acts as the callback for the
 * user's favourites and subscriptions, so onGetFavourites and onGetPodcasts drive the last step of
 * start-up.
 */
public class MWAndroidAutoService extends AimAndroidAutoService<MWStationItem, MWPodcastItem> implements
        FirebaseDatabaseManager.OnGetUserFavouritesAndSubs{

    // Media IDs used on browsable items of AndroidAuto UI
    private static final String ROVA_MEDIA_ID_ROOT = "__ROOT__";
    /**
     * Browse node IDs are compared by equals in getChildren and playFromMediaId, so every constant
     * must stay distinct.
     */
    private static final String ROVA_MEDIA_ID_STATIONS = "__STATIONS__";
    private static final String ROVA_MEDIA_ID_SHOWS = "__SHOWS__";
    private static final String ROVA_MEDIA_ID_MY_ROVA = "__MY_ROVA__";
    private static final String ROVA_MEDIA_ID_DOWNLOADS = "__DOWNLOADS__";
    private static final String ROVA_MEDIA_ID_MY_STATIONS = "__MY_STATIONS__";
    private static final String ROVA_MEDIA_ID_MY_PODCASTS = "__MY_PODCASTS__";
    /**
     * Used as a prefix joined to a show ID with "|", for example "__PODCASTS__|42". getChildren
     * matches it with contains and then splits on "|".
     */
    private static final String ROVA_MEDIA_ID_PODCAST = "__PODCASTS__";
    /**
     * Not a browse node of its own: it names the category and queue of the episodes of the show
     * last opened, filled by getPodcast.
     */
    private static final String ROVA_MEDIA_ID_EPISODES = "__EPISODE__";

    /**
     * Set in onCreate. Most methods return early when it is null, so the service stays idle
     * without the application instance.
     */
    MWApplication mwApp;
    private MWStationViewModel stationViewModel;
    private MWShowViewModel showsViewModel;
    private MWPodcastViewModel podcastViewModel;
    private MWOnAirViewModel onAirViewModel;

    private Observer<MWOnAirItem> onAirObserver;
    private Observer<MWNowPlayingItem> nowPlayingObserver;

    /**
     * Filled by LiveData observers registered in initStations, initShows, initPodcast and
     * loadPodcastWithShowId. Each list stays null until its first callback.
     */
    private List<MWStationItem> allStations;
    private List<MWStationItem> myStations;
    private List<MWShowItem> allShows;
    private List<MWShowItem> myPodcasts;
    private List<MWPodcastItem> downloads;
    private List<MWPodcastItem> showPodcasts;

    /**
     * Each flag is set by one favourites/subscriptions callback. Start-up completes only once both
     * are true, in whichever order they arrive.
     */
    private boolean loadedFavourites;
    private boolean loadedSubscriptions;

    /**
     * allStationsLoaded and allShowsLoaded record the first API results.
     * gigyaFavouritesAndSubsRequested makes sure the favourites request is sent once per bind.
     */
    private boolean allStationsLoaded;
    private boolean allShowsLoaded;
    private boolean gigyaFavouritesAndSubsRequested;

    // Music catalog manager
    private LinkedHashMap<String, MediaMetadataCompat> stationsListById = new LinkedHashMap<>();
    /**
     * Catalog maps keyed by "<id>|<type>", the same string the queue carries as the item ID.
     * Insertion order follows the source list, so the queue order matches the list shown on
     * screen.
     */
    private LinkedHashMap<String, MediaMetadataCompat> episodeListById = new LinkedHashMap<>();
    private LinkedHashMap<String, MediaMetadataCompat> myStationsListById = new LinkedHashMap<>();
    private LinkedHashMap<String, MediaMetadataCompat> downloadsListById = new LinkedHashMap<>();
    private LinkedHashMap<String, MediaMetadataCompat> myPodcastsListById = new LinkedHashMap<>();
    private LinkedHashMap<String, MediaMetadataCompat> myEpisodesListById = new LinkedHashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Captured here, before the framework calls initialiseFramework, so the guards there see
        // the instance.
        mwApp = MWApplication.getInstance();
    }

    @Override
    protected void initialiseFramework() {
        // Globally: get references to the framework services
        if (mwApp == null)
            return;

        // The config source and the service and receiver classes are registered on the application
        // before delegating to the base class, so they are in place when the base class sets up.
        configUrl = mwApp.getConfigUrl();
        configResId = mwApp.getConfigResourceId();
        mwApp.setIntroActivityClass(getClass());
        mwApp.setStreamingService(mwApp.getStreamingServiceClass());
        mwApp.setOnDemandService(mwApp.getOnDemandServiceClass());

        mwApp.setStreamingIntentReceiver(MWStreamingIntentReceiver.class);
        mwApp.setOnDemandIntentReceiver(MWOnDemandIntentReciever.class);
        super.initialiseFramework();
    }


    /**
     * Reached from onGetFavourites or onGetPodcasts once both lists are in. The flag is set first,
     * so the appInitialised call below takes the base-class branch instead of starting
     * initialisation again.
     */
    public void onAppInitialised() {
        if(mwApp != null){
            mwApp.androidAutoInitialised = true;
            appInitialised();
        }
    }

    @Override
    public void appInitialised() {
        // Until the flag is set, every call restarts initialiseApp. After it is set, the call is
        // forwarded to the base class.
        if(isRovaInitialised()) {
            super.appInitialised();
        }
        else {
            initialiseApp();
        }
    }

    @Override
    public boolean isAppInitialised() {
        // The framework's view of readiness is tied to the same flag, so onUnbind clearing it
        // makes the next bind initialise again.
        return isRovaInitialised();
    }

    private boolean isRovaInitialised(){
        return (mwApp != null) && mwApp.androidAutoInitialised;
    }

    @Override
    protected void initialiseApp() {
        if( mwApp == null)
            return;
        // initApp reports completion on a callback whose thread is not fixed here. The work is
        // therefore posted to the main looper, because LiveData.observeForever must be called on
        // the main thread.
        mwApp.initApp(new MWApplication.AppInitialisedListener() {
            @Override
            public void onAppInitialised() {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Stations and shows must both finish before favourites are requested. The
                        // podcast model must exist before any episode browse, and the on-air
                        // registration feeds update().
                        initStations();
                        initShows();
                        initPodcast();
                        initOnAirViewModel();
                    }
                });

            }
        });
    }

    @Override
    protected Pair<Boolean, List<MediaBrowserCompat.MediaItem>> getChildren(String parentId) {
        // The pair's first value tells the base class the answer is not ready yet. In that case
        // the items are delivered later, after executePendingOperations runs.
        boolean isPending = false;
        List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();

        if (ROVA_MEDIA_ID_ROOT.equals(parentId)) {
            Log.d("OnLoadChildren.ROOT");

            // The root always gets four fixed nodes with bundled icons, whether or not any data
            // has loaded.
            mediaItems.add( generateBrowsableMediaItem(ROVA_MEDIA_ID_STATIONS,getString(R.string.android_auto_stations), "/drawable/rova_android_auto_stations", null) );
            mediaItems.add( generateBrowsableMediaItem(ROVA_MEDIA_ID_SHOWS,getString(R.string.android_auto_podcasts), "/drawable/rova_android_auto_podcasts", null) );
            mediaItems.add( generateBrowsableMediaItem(ROVA_MEDIA_ID_MY_ROVA,getString(R.string.android_auto_my_rova), "/drawable/rova_android_auto_my_rova", null) );
            mediaItems.add( generateBrowsableMediaItem(ROVA_MEDIA_ID_DOWNLOADS,getString(R.string.android_auto_downloads), "/drawable/rova_android_auto_downloads", null) );

            return new Pair<>(false, mediaItems);
        }
        // Every other branch returns an empty list until its backing list has loaded, so an early
        // browse shows empty folders instead of waiting.
        if(parentId.equals(ROVA_MEDIA_ID_STATIONS)){
            mediaItems.addAll(getStations());
        }
        else if(parentId.equals(ROVA_MEDIA_ID_SHOWS)){
            mediaItems.addAll(getShows());
        }
        else if(parentId.equals(ROVA_MEDIA_ID_MY_ROVA)){
            // "My" is a folder of two sub-nodes, served by the MY_STATIONS and MY_PODCASTS
            // branches below.
            mediaItems.add( generateBrowsableMediaItem(ROVA_MEDIA_ID_MY_STATIONS,getString(R.string.android_auto_my_stations), "/drawable/rova_android_auto_stations", null) );
            mediaItems.add( generateBrowsableMediaItem(ROVA_MEDIA_ID_MY_PODCASTS,getString(R.string.android_auto_my_podcasts), "/drawable/rova_android_auto_podcasts", null) );
        }
        else if(parentId.equals(ROVA_MEDIA_ID_MY_STATIONS)){
            mediaItems.addAll(getMyStations());
        }
        else if(parentId.equals(ROVA_MEDIA_ID_MY_PODCASTS)){
            mediaItems.addAll(getMyPodcasts());
        }
        else if(parentId.equals(ROVA_MEDIA_ID_DOWNLOADS)){
            mediaItems.addAll(getDownloads());
        }
        else if(parentId.contains(ROVA_MEDIA_ID_PODCAST)){
            // For "__PODCASTS__|42" the split gives ["__PODCASTS__", "42"]. A show ID containing
            // "|" gives more than two parts, and the result is an empty list.
            String[] splitString = parentId.split("\\|");
            if(!Utils.isEmpty(splitString) && splitString.length ==2){
                // If the cached episodes belong to another show, the reply is deferred. A new load
                // starts only if none is running, so repeated browses during a load do not issue
                // duplicate requests.
                if(!hasLoadedEpisodes(splitString[1])){
                    isPending = true;
                    if(!isLoadingPodcast)
                        loadPodcastWithShowId(splitString[1]);
                    return new Pair<>(isPending, mediaItems);
                }
                mediaItems.addAll(getPodcast());
            }
        }

        return new Pair<>(isPending, mediaItems);
    }

    @Override
    public void addCustomActions(PlaybackStateCompat.Builder stateBuilder) {
        if(mwApp == null)
            return;
        // Rewind and forward are offered only while an on-demand item is current. Live streams get
        // no custom actions.
        if(mwApp.currentOnDemand != null){
            // These action strings must match the comparisons in customAction exactly.
            stateBuilder.addCustomAction(".action.REWIND", "Rewind", R.drawable.rova_player_control_back);
            stateBuilder.addCustomAction(".action.FORWARD", "Forward", R.drawable.rova_player_control_forward);
        }
    }

    @Override
    protected void customAction(String action, Bundle extras) {
        super.customAction(action, extras);
        if(mwApp == null)
            return;
        // The base class handles the action first. Only the two seek actions are then forwarded to
        // the application.
        if(Utils.safeStringCompare(action, ".action.REWIND")){
            mwApp.rewind();
        }
        else if (Utils.safeStringCompare(action, ".action.FORWARD")){
            mwApp.forward();
        }
    }

    @Override
    protected String getNowPlayingImage() {
        if(mwApp == null)
            return null;
        // Artwork priority runs from current track image to on-air show image to the current
        // station's large logo. Each step is skipped when its URL is empty.
        if(currentNowPlaying != null){
            if(!Utils.isEmpty(currentNowPlaying.imageUrl)){
                return currentNowPlaying.imageUrl;
            }
        }

        if(currentOnAirShow != null){
            if(!Utils.isEmpty(currentOnAirShow.imageUrl)){
                return currentOnAirShow.imageUrl;
            }
        }

        if(mwApp.currentRovaStation != null)
            return mwApp.currentRovaStation.largeLogoUrl;
        return null;
    }

    @Override
    protected String getODNowPlayingImage() {
        if(mwApp == null)
            return null;
        // Only the current podcast's thumbnail is used, and an empty URL falls through to null.
        if(mwApp.currentPodcast != null && !Utils.isEmpty(mwApp.currentPodcast.thumbnailImageUrl))
            return mwApp.currentPodcast.thumbnailImageUrl;

        return null;
    }

    @Override
    protected Pair<String, String> getNowPlayingText() {
        if(mwApp == null)
            return null;
        // Both lines come from the live helpers below, so on-demand text is handled separately by
        // getODNowPlaying.
        return new Pair<>(getLiveNowPlayingFirstLineText(), getLiveNowPlayingSecondLineText());
    }

    @Override
    protected Pair<String, String> getODNowPlaying() {
        if(mwApp == null)
            return null;
        // Returns a pair of two nulls, not null, so callers can read both fields without a null
        // check on the pair.
        return new Pair<>(null, null);
    }

    private String getLiveNowPlayingFirstLineText() {
        // The application's own now-playing field gates the result. Even when this service's
        // cached track or show is set, nothing is shown until the application has a now-playing
        // item.
        if(mwApp == null || mwApp.currentNowPlaying == null)
            return null;
        // Title priority runs from track title to on-air show title to station name. If none
        // applies, "" is returned, never null, once past the gate.
        if(currentNowPlaying != null){
            if(!Utils.isEmpty(currentNowPlaying.title)){
                return currentNowPlaying.title;
            }
        }

        if(currentOnAirShow != null){
            if(!Utils.isEmpty(currentOnAirShow.title)){
                return currentOnAirShow.title;
            }
        }

        if(mwApp.currentRovaStation != null){
            return mwApp.currentRovaStation.name;
        }
        return "";
    }

    private String getLiveNowPlayingSecondLineText() {
        if(mwApp == null || mwApp.currentNowPlaying == null)
            return null;
        if(currentNowPlaying != null){
            if(!Utils.isEmpty(currentNowPlaying.artist)){
                // With artist "A" and a station whose shortDescription is "B", this gives "A - B".
                // With no current station it gives just "A".
                return currentNowPlaying.artist + (mwApp.currentRovaStation != null ? " - "+ mwApp.currentRovaStation.shortDescription : "");
            }
        }

        // Without an artist the station name is used, so the second line can repeat the first when
        // the first line also fell back to the name.
        if(mwApp.currentRovaStation != null)
            return mwApp.currentRovaStation.name;
        return "";
    }

    @Override
    protected void playRequestFromQueue(String mediaId, QueueHelper.QueueWrapper result, String itemId) {
        if(mediaId == null)
            return;
        // For a queue ID such as "17|<type>", the first part, "17", is the item ID. A mediaId of
        // "|" splits to an empty array, leaves id null and returns.
        String [] splitString = mediaId.split("\\|");
        String id = null;
        if(splitString.length >0)
            id = splitString[0];

        if(id == null){
            return;
        }
        // The category is taken from the queue built by playFromMediaId or preLoadQueue, not from
        // the mediaId itself.
        if (nowPlayingQueue.getMediaId().equals(ROVA_MEDIA_ID_STATIONS) || nowPlayingQueue.getMediaId().equals(ROVA_MEDIA_ID_MY_STATIONS)) {
            try {
                // Lookup and play failures are only printed. This includes a non-numeric ID or an
                // episode list that has not loaded, so a bad queue entry never stops the service.
                MWStationItem station = stationViewModel.getStationByIdFromDB(id);
                handlePlayLiveRequest(station);
            } catch (Exception e){e.printStackTrace();}
        }
        else if (nowPlayingQueue.getMediaId().equals(ROVA_MEDIA_ID_EPISODES) || nowPlayingQueue.getMediaId().equals(ROVA_MEDIA_ID_MY_PODCASTS)) {
            try {
                MWPodcastItem od = getPodcastItem(id);
                handlePlayODRequest(od);
            } catch (Exception e){e.printStackTrace();}
        }
        else if (nowPlayingQueue.getMediaId().equals(ROVA_MEDIA_ID_DOWNLOADS)) {
            try {
                MWPodcastItem od = getDownloadPodcastItem(id);
                handlePlayODRequest(od);
            } catch (Exception e){e.printStackTrace();}
        }
    }

    @Override
    protected void playFromMediaId(String mediaId, Bundle extras) {
        Log.d("playFromMediaId mediaId: " + mediaId + "  extras= " + extras);

        // The mediaId here is hierarchy-aware: the browsable category's MEDIA_ID followed by
        // the item's own ID, so we know both the item to play and the queue it belongs to.
        String[] splittedID = MediaIDHelper.extractBrowseCategoryFromMediaID(mediaId);
        if (splittedID.length >= 2) {

            // Define the music catalog we're going to use, based on the mediaId provided
            if (splittedID[0].equals(ROVA_MEDIA_ID_STATIONS)) {
                // Each branch points mCurrentList at the matching catalog map and rebuilds the
                // playing queue from it. The session queue then mirrors the list the item was
                // picked from. An unmatched category leaves the previous queue in place.
                mCurrentList = stationsListById;
                nowPlayingQueue.setPlayingQueue(QueueHelper.convertToQueue(new ArrayList(mCurrentList.values())));
                nowPlayingQueue.setMediaId(ROVA_MEDIA_ID_STATIONS);
            }
            else if (splittedID[0].equals(ROVA_MEDIA_ID_EPISODES)) {
                mCurrentList = episodeListById;
                nowPlayingQueue.setPlayingQueue(QueueHelper.convertToQueue(new ArrayList(mCurrentList.values())));
                nowPlayingQueue.setMediaId(ROVA_MEDIA_ID_EPISODES);
            }
            else if (splittedID[0].equals(ROVA_MEDIA_ID_MY_STATIONS)) {
                mCurrentList = myStationsListById;
                nowPlayingQueue.setPlayingQueue(QueueHelper.convertToQueue(new ArrayList(mCurrentList.values())));
                nowPlayingQueue.setMediaId(ROVA_MEDIA_ID_MY_STATIONS);
            }
            else if (splittedID[0].equals(ROVA_MEDIA_ID_MY_PODCASTS)) {
                mCurrentList = myPodcastsListById;
                nowPlayingQueue.setPlayingQueue(QueueHelper.convertToQueue(new ArrayList(mCurrentList.values())));
                nowPlayingQueue.setMediaId(ROVA_MEDIA_ID_MY_PODCASTS);
            }
            else if (splittedID[0].equals(ROVA_MEDIA_ID_DOWNLOADS)) {
                mCurrentList = downloadsListById;
                nowPlayingQueue.setPlayingQueue(QueueHelper.convertToQueue(new ArrayList(mCurrentList.values())));
                nowPlayingQueue.setMediaId(ROVA_MEDIA_ID_DOWNLOADS);
            }


            // Playback is attempted only when the chosen category actually produced queue items,
            // so a stale or empty catalog does nothing.
            ArrayList<MediaSessionCompat.QueueItem> queue = nowPlayingQueue.getPlayingQueue();


            if (queue != null && !queue.isEmpty()){
                String queueId = null;
                String id = null;
                // The session queue is published before the index is computed, so Android Auto
                // shows the new list even if the item lookup below fails.
                MediaSessionHandler.getInstance(MainApplication.getInstance()).setQueue(queue);

                // The rest must have at least three parts. For "x|17|t" the item ID is "17" and
                // the queue key is "17|t", the same form as the catalog map keys.
                String[] musicSplitextra = splittedID[1].split("\\|");

                if(musicSplitextra.length >= 3){
                    queueId = musicSplitextra[1] +"|"+musicSplitextra[2];
                    id = musicSplitextra[1];
                }

                // The index is set even when id stays null. In that case queueId is also null and
                // no item is played.
                mCurrentIndexOnQueue = QueueHelper.getMusicIndexOnQueue(queue, queueId);
                if(id == null){
                    return;
                }
                // Stations are re-read from the database by ID. Episodes and downloads are looked
                // up in the in-memory lists, which must already be loaded.
                if (splittedID[0].equals(ROVA_MEDIA_ID_STATIONS) || splittedID[0].equals(ROVA_MEDIA_ID_MY_STATIONS)) {
                    try {
                    MWStationItem station = stationViewModel.getStationByIdFromDB(id);
                    handlePlayLiveRequest(station);
                    } catch (Exception e){e.printStackTrace();}
                }
                else if (splittedID[0].equals(ROVA_MEDIA_ID_EPISODES) || splittedID[0].equals(ROVA_MEDIA_ID_MY_PODCASTS)) {
                    try {
                        MWPodcastItem od = getPodcastItem(id);
                        handlePlayODRequest(od);
                    } catch (Exception e){e.printStackTrace();}
                }
                else if (splittedID[0].equals(ROVA_MEDIA_ID_DOWNLOADS)) {
                    try {
                        MWPodcastItem od = getDownloadPodcastItem(id);
                        handlePlayODRequest(od);
                    } catch (Exception e){e.printStackTrace();}
                }
            }
        }


    }

    @Override
    protected void preLoadQueue(ArrayList<MediaSessionCompat.QueueItem> queue, String mediaId) {
        Log.d("Android Auto : RestoreLastPlayed");
        if(mwApp == null)
            return;
        Log.d("Android Auto : RestoreLastPlayed");
        // The last streamed station is reloaded from the database by its saved ID whenever the
        // station view model exists, overwriting the in-memory current station.
        String previousStationId = mwApp.settings.getString("PREVIOUS_STREAMING_STATION_ID");
        if(stationViewModel != null){
            mwApp.currentRovaStation = stationViewModel.getStationByIdFromDB(previousStationId);
        }
        MWStationItem lastLiveStation = mwApp.currentRovaStation;
        MWPodcastItem lastOD = mwApp.currentPodcast;
        ArrayList<MediaSessionCompat.QueueItem> tempQueue;
        // An on-demand item takes precedence over a live station. Each branch builds a one-item
        // catalog and queue keyed "<id>|<type>", as the browse maps do, and starts the matching
        // player.
        if(lastOD != null){
            // Duration 0 is used here as in the browse metadata builders, so live and on-demand
            // entries carry no length.
            MediaMetadataCompat tempMedia = MetaDataHelper.createMediaMetaData(lastOD.id + "|" + MetaDataHelper.MUSIC_TYPE_OD, 0, null, lastOD.thumbnailImageUrl,lastOD.title);
            HashMap<String, MediaMetadataCompat> customList = new HashMap<>();
            customList.put(lastOD.id+ "|" + MetaDataHelper.MUSIC_TYPE_OD, tempMedia);

            ArrayList<MediaMetadataCompat> tempListLive = new ArrayList<>();
            tempListLive.add(tempMedia);
            tempQueue = new ArrayList<>(QueueHelper.convertToQueue(tempListLive));
            MediaSessionHandler.getInstance(mwApp).setQueue(nowPlayingQueue.getPlayingQueue());

            mCurrentList = customList;
            // getSingleOnDemandItem reads mwApp.currentPodcast, which here is lastOD, so it is
            // non-null on this branch.
            mwApp.initOnDemand(getSingleOnDemandItem());
        }
        else if(lastLiveStation != null) {
            MediaMetadataCompat tempMedia = MetaDataHelper.createMediaMetaData(lastLiveStation.id + "|" + MetaDataHelper.MUSIC_TYPE_LIVE, 0, null, lastLiveStation.largeLogoUrl, lastLiveStation.name);
            HashMap<String, MediaMetadataCompat> customList = new HashMap<>();
            customList.put(lastLiveStation.id+ "|" + MetaDataHelper.MUSIC_TYPE_LIVE, tempMedia);

            ArrayList<MediaMetadataCompat> tempListLive = new ArrayList<>();
            tempListLive.add(tempMedia);
            tempQueue = new ArrayList<>(QueueHelper.convertToQueue(tempListLive));
            MediaSessionHandler.getInstance(mwApp).setQueue(nowPlayingQueue.getPlayingQueue());
            mCurrentList = customList;

            mwApp.initStream(lastLiveStation);
        }
        else{
            // With nothing to restore, the incoming queue and media ID go to the base class
            // unchanged.
            super.preLoadQueue(queue, mediaId);
            return;
        }
        // The category passed along matches the branch taken, so later queue clicks in
        // playRequestFromQueue resolve to the right lookup.
        super.preLoadQueue(tempQueue, lastOD != null ? ROVA_MEDIA_ID_EPISODES : ROVA_MEDIA_ID_STATIONS);
    }

    @Override
    protected void handlePlayLiveRequest(MWStationItem station) {
        if(station == null)
            return;
        // Order matters: the new station must be current before setNowPlayingAndOnAir, because
        // that method reads it through getCurrentStation. Both players and this service are
        // stopped before the new stream starts.
        mwApp.currentPodcast = null;
        mwApp.currentRovaStation = station;
        mwApp.stopOnDemand();
        mwApp.stopStreaming();
        stop();
        mwApp.initStream(station);
        currentNowPlaying = null;
        // Cached track and show data are cleared, then refilled from the last on-air snapshot for
        // the new station. The display therefore does not wait for the next repository push.
        currentOnAirShow = null;
        setNowPlayingAndOnAir(onAirData, getCurrentStation());
        super.handlePlayLiveRequest(station);
    }

    @Override
    protected void handlePlayODRequest(MWPodcastItem podcast) {
        if(podcast == null)
            return;
        // The podcast is made current before initOnDemand, because getSingleOnDemandItem reads it
        // from the application. Clearing the station leaves the live text and image helpers on
        // their empty fallbacks.
        mwApp.currentPodcast = podcast;
        mwApp.currentRovaStation = null;
        mwApp.stopOnDemand();
        mwApp.stopStreaming();
        mwApp.initOnDemand(getSingleOnDemandItem());
        currentNowPlaying = null;
        currentOnAirShow = null;
        super.handlePlayODRequest(podcast);
    }

    private OnDemandItem getSingleOnDemandItem(){
        // Requires mwApp.currentPodcast to be non-null. The podcast link is passed for both of the
        // two URL arguments.
        return new OnDemandItem(mwApp.currentPodcast.title,
                mwApp.currentPodcast.description,
                mwApp.currentPodcast.link,
                mwApp.currentPodcast.link,
                mwApp.currentPodcast.thumbnailImageUrl,
                null);
    }

    private void initStations() {
        AppDatabase database = AppDatabase.getDatabaseInstance(getApplicationContext());
        // Each init method creates its view model from the shared database instance through the
        // injector factory.
        stationViewModel = Injector.provideMWViewModelFactory(database, null).create(MWStationViewModel.class);

        String url = MWStationItem.processLocationBasedStationsUrl(mwApp);
        stationViewModel.loadAllStationsFromApi(new RepositoryReqResModels.MWStationsRequest(url, true));
        // The first station result is sorted by name and flags stations as loaded. If shows
        // arrived first, this observer is the one that sends the single favourites request.
        stationViewModel.allStationsFromApi.observeForever(new Observer<ArrayList<MWStationItem>>() {
            @Override
            public void onChanged(@Nullable ArrayList<MWStationItem> MWStationItems) {
                allStations = MWStationItems;
                Collections.sort(allStations, new MWAllChannelsFragment.SortNameComparator());
                allStationsLoaded =  true;
                if(allShowsLoaded && !gigyaFavouritesAndSubsRequested) {
                    gigyaFavouritesAndSubsRequested = true;
                    // The favourites manager answers through onGetFavourites and onGetPodcasts on
                    // this service.
                    FirebaseDatabaseManager.getInstance().getUserFavouritesAndSubscriptions(MWAndroidAutoService.this, mwApp.getUser_2(), MWAndroidAutoService.this);
                }
            }
        });
        stationViewModel.favouriteStations.observeForever(new Observer<ArrayList<MWStationItem>>() {
            @Override
            public void onChanged(@Nullable ArrayList<MWStationItem> MWStationItems) {
            }
        });
        stationViewModel.favouritingFinished.observeForever(new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
            }
        });
        stationViewModel.loadFavouriteStations();
    }

    private void initShows() {
        AppDatabase database = AppDatabase.getDatabaseInstance(getApplicationContext());

        showsViewModel = Injector.provideMWViewModelFactory(database, null).create(MWShowViewModel.class);
        // The shows feed URL is read from the application config under the key "podcastsFeedUrl".
        showsViewModel.loadAllShowsFromApi(new RepositoryReqResModels.MWShowsRequest(mwApp.getUrlFromConfig("podcastsFeedUrl"), true));
        // This mirrors the station observer. Whichever of the two results lands second triggers
        // the favourites request, and the flag stops a second request.
        showsViewModel.showsFromApi.observeForever(new Observer<ArrayList<MWShowItem>>() {
            @Override
            public void onChanged(@Nullable ArrayList<MWShowItem> MWShowItems) {
                allShows = MWShowItems;
                allShowsLoaded =  true;
                if(allStationsLoaded && !gigyaFavouritesAndSubsRequested) {
                    gigyaFavouritesAndSubsRequested = true;
                    FirebaseDatabaseManager.getInstance().getUserFavouritesAndSubscriptions(MWAndroidAutoService.this, mwApp.getUser_2(), MWAndroidAutoService.this);
                }

            }
        });

        // All subscribed shows
        showsViewModel.subscribedShows.observeForever(new Observer<ArrayList<MWShowItem>>() {
            @Override
            public void onChanged(@Nullable ArrayList<MWShowItem> subscribedShows) {
            }
        });

        showsViewModel.loadSubscribedShows();
    }

    private void initPodcast() {
        AppDatabase database = AppDatabase.getDatabaseInstance(getApplicationContext());
        podcastViewModel = Injector.provideMWViewModelFactory(database, null).create(MWPodcastViewModel.class);

        podcastViewModel.loadDownloadedPodcasts();
        // Downloads are replaced on every emission, so the downloads folder reflects the latest
        // list at browse time.
        podcastViewModel.downloadedPodcasts.observeForever(new Observer<ArrayList<MWPodcastItem>>() {
            @Override
            public void onChanged(@Nullable ArrayList<MWPodcastItem> MWPodcastItems) {
                downloads = MWPodcastItems;
            }
        });
    }

    private void initOnAirViewModel(){
        // Registers as a java.util Observer. Pushes arrive in update() until onUnbind deregisters.
        MWOnAirRepository.getInstance().addObserver(this);
    }

    /**
     * Null means nothing is loaded. A non-empty list counts as loaded only for the show of its
     * first episode. An empty list counts as loaded only for the show it was loaded for.
     */
    private boolean hasLoadedEpisodes(String showId){
        if(showPodcasts == null)
            return false;
        // With episodes from show "5" cached, asking for "5" returns true and asking for "6"
        // returns false, which triggers a reload in getChildren.
        if(showPodcasts.size() >0)
            return showPodcasts.get(0).showId.equals(showId);
        return Utils.safeStringCompare(loadedPodcastShowId, showId);
    }

    /**
     * Linear search by numeric ID. It returns null when nothing matches, throws if the ID is not
     * numeric, and throws if the episode list has not loaded. Callers catch these.
     */
    private MWPodcastItem getPodcastItem(String id){
        for(MWPodcastItem pod : showPodcasts){
            if(pod.id == Integer.parseInt(id))
                return pod;
        }
        return null;
    }

    /**
     * Same lookup over downloaded items. It likewise needs the downloads list to be loaded.
     */
    private MWPodcastItem getDownloadPodcastItem(String id){
        for(MWPodcastItem pod : downloads){
            if(pod.id == Integer.parseInt(id))
                return pod;
        }
        return null;
    }
    private List<MediaBrowserCompat.MediaItem> getStations() {
        ArrayList<MediaBrowserCompat.MediaItem> temp = new ArrayList<>();
        if(Utils.isEmpty(allStations))
            return temp;
        // The map is rebuilt on every browse, so the station queue built later in playFromMediaId
        // uses the latest sorted list.
        stationsListById = new LinkedHashMap<>();
        for(MWStationItem station : allStations) {
            String mediaIDBuilt = station.id + "|" + MetaDataHelper.MUSIC_TYPE_LIVE;
            MediaMetadataCompat mediaMetadataCompat = generateMediaMetadataFromStation(mediaIDBuilt, station);
            stationsListById.put(mediaIDBuilt, mediaMetadataCompat);
        }
        return MetaDataHelper.createPlayableItemsList(stationsListById,ROVA_MEDIA_ID_STATIONS); //add extra playList id which are used to ensure we build the now listening Queue correctly.
    }
    private List<MediaBrowserCompat.MediaItem> getShows() {
        List<MediaBrowserCompat.MediaItem> temp = new ArrayList<>();

        if(Utils.isEmpty(allShows))
            return temp;

        for(MWShowItem show : allShows){
            if(show != null){
                // Shows are browsable folders, not playable items. Their ID
                // "__PODCASTS__|<showId>" routes back into the episode branch of getChildren, and
                // the show thumbnail is used as the icon.
                temp.add(generateBrowsableMediaItem(ROVA_MEDIA_ID_PODCAST + "|" + show.showId, show.title, null ,show.thumbnailImageUrl));
            }
        }
        return temp;
    }
    private List<MediaBrowserCompat.MediaItem> getMyStations() {
        ArrayList<MediaBrowserCompat.MediaItem> temp = new ArrayList<>();
        if(Utils.isEmpty(myStations))
            return temp;

        // The favourite-stations map is rebuilt from myStations on each browse. The favourites
        // order is preserved.
        myStationsListById = new LinkedHashMap<>();
        for(MWStationItem station : myStations) {
            String mediaIDBuilt = station.id + "|" + MetaDataHelper.MUSIC_TYPE_LIVE;
            MediaMetadataCompat mediaMetadataCompat = generateMediaMetadataFromStation(mediaIDBuilt, station);
            myStationsListById.put(mediaIDBuilt, mediaMetadataCompat);
        }
        return MetaDataHelper.createPlayableItemsList(myStationsListById, ROVA_MEDIA_ID_MY_STATIONS);

    }
    private List<MediaBrowserCompat.MediaItem> getMyPodcasts() {
        List<MediaBrowserCompat.MediaItem> temp = new ArrayList<>();

        if(Utils.isEmpty(myPodcasts))
            return temp;

        for(MWShowItem show : myPodcasts){
            if(show != null){
                // Subscribed shows reuse the same folder IDs as all shows, so both lead to the
                // same episode view.
                temp.add(generateBrowsableMediaItem(ROVA_MEDIA_ID_PODCAST + "|" + show.showId, show.title, null, show.thumbnailImageUrl));
            }
        }
        return temp;
    }
    private List<MediaBrowserCompat.MediaItem> getDownloads() {
        ArrayList<MediaBrowserCompat.MediaItem> temp = new ArrayList<>();
        if(Utils.isEmpty(downloads))
            return temp;

        // Null downloads are skipped. Each entry is keyed "<id>|OD type" so the queue lookup in
        // getDownloadPodcastItem can parse the numeric ID back out.
        downloadsListById = new LinkedHashMap<>();
        for(MWPodcastItem podcast : downloads) {
            if (podcast != null) {
                String mediaIDBuilt = podcast.id + "|" + MetaDataHelper.MUSIC_TYPE_OD;
                MediaMetadataCompat mediaMetadataCompat = generateMediaMetadataFromPodcast(mediaIDBuilt, podcast);
                downloadsListById.put(mediaIDBuilt, mediaMetadataCompat);
            }
        }
        return MetaDataHelper.createPlayableItemsList(downloadsListById, ROVA_MEDIA_ID_DOWNLOADS);
    }

    /**
     * Episode loading state: isLoadingPodcast blocks overlapping requests, and the requested show
     * ID is carried over to loadedPodcastShowId when the result arrives. This lets an empty result
     * still count as loaded for that show.
     */
    private boolean isLoadingPodcast = false;
    private String requestedPodcastShowId;
    private String loadedPodcastShowId;
    private MWPodcastViewModel podcastsObservedViewModel;
    private void loadPodcastWithShowId(String showId){
        isLoadingPodcast = true;
        requestedPodcastShowId = showId;
        podcastViewModel.loadPodcastsWithShowId(new RepositoryReqResModels.MWPodcastsRequest(showId, true));
        // The observer is attached only once per view model instance, so repeated loads do not
        // stack callbacks.
        if(podcastsObservedViewModel != podcastViewModel) {
            podcastsObservedViewModel = podcastViewModel;
            podcastViewModel.podcasts.observeForever(new Observer<ArrayList<MWPodcastItem>>() {
                @Override
                public void onChanged(@Nullable ArrayList<MWPodcastItem> MWPodcastItems) {
                    showPodcasts = MWPodcastItems;
                    loadedPodcastShowId = requestedPodcastShowId;
                    isLoadingPodcast = false;
                    // After the cache is updated, deferred getChildren calls are retried. They
                    // then find hasLoadedEpisodes true and return the episodes.
                    executePendingOperations();
                }
            });
        }
    }

    private List<MediaBrowserCompat.MediaItem> getPodcast() {
        ArrayList<MediaBrowserCompat.MediaItem> temp = new ArrayList<>();
        if(Utils.isEmpty(showPodcasts))
            return temp;

        // The episode map always holds the show last browsed, so playing from the episodes
        // category queues that show's episodes.
        episodeListById = new LinkedHashMap<>();

        for(MWPodcastItem podcast : showPodcasts) {
            if (podcast != null) {
                String mediaIDBuilt = podcast.id + "|" + MetaDataHelper.MUSIC_TYPE_OD;
                MediaMetadataCompat mediaMetadataCompat = generateMediaMetadataFromPodcast(mediaIDBuilt, podcast);
                episodeListById.put(mediaIDBuilt, mediaMetadataCompat);
            }
        }
        return MetaDataHelper.createPlayableItemsList(episodeListById, ROVA_MEDIA_ID_EPISODES);
    }
    private MediaBrowserCompat.MediaItem generateBrowsableMediaItem(String id, String title, String localIconDrawablePath, String imageUrl) {
        MediaDescriptionCompat.Builder builder = new MediaDescriptionCompat.Builder()
                .setMediaId(id)
                .setTitle(title);

        if(Utils.isEmpty(imageUrl)){
            Uri iconUri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + localIconDrawablePath);
            builder.setIconUri(iconUri);
        }
        else {
            Uri iconUri = Uri.parse(imageUrl);
            builder.setIconUri(iconUri);
        }
        // Items built here are only browsable, so Android Auto opens them as folders and never
        // sends them to playFromMediaId.
        return new MediaBrowserCompat.MediaItem(builder.build(), MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);
    }
    private MediaMetadataCompat generateMediaMetadataFromStation(String id, MWStationItem p1) {
        // Returns null for a null ID or station. The caller stores that result in the catalog map
        // as is.
        if(id == null || p1 == null)
            return null;

        MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, p1.largeLogoUrl)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, p1.name);

        return metadataBuilder.build();
    }
    private MediaMetadataCompat generateMediaMetadataFromPodcast(String id, MWPodcastItem p1) {
        if(id == null || p1 == null)
            return null;

        MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, p1.thumbnailImageUrl)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, p1.title);

        return metadataBuilder.build();
    }

    /**
     * Latest repository snapshot: on-air shows and now-playing tracks, each keyed by station ID.
     * It is kept so a station switch can resolve its data at once.
     */
    private Pair<HashMap<String, MWOnAirItem>, HashMap<String, MWNowPlayingItem>> onAirData;
    private MWOnAirItem currentOnAirShow;
    private MWNowPlayingItem currentNowPlaying;
    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        if(observable instanceof MWOnAirRepository){
            try{
                // Generic types are erased, so this cast only checks that data is a Pair. Maps
                // holding other types would fail later at use, outside this catch.
                this.onAirData = ((Pair<HashMap<String, MWOnAirItem>, HashMap<String, MWNowPlayingItem>>) data);
                setNowPlayingAndOnAir(this.onAirData, getCurrentStation());

                android.util.Log.d("MSP", "Update metadata");
                // Metadata is pushed to the session on every repository update, even when the
                // current station's entries did not change.
                updateMetadata(getCurrentMetadata());
            }
            catch (ClassCastException e){
                e.printStackTrace();
            }
        }
    }

    private void setNowPlayingAndOnAir(Pair<HashMap<String, MWOnAirItem>, HashMap<String, MWNowPlayingItem>> data, MWStationItem currentStation){
        if(data == null || currentStation == null)
            return;
        HashMap<String, MWOnAirItem> onAirDataMap = data.first;
        HashMap<String, MWNowPlayingItem> nowPlayingDataMap = data.second;

        // A station with no entry gets null, which clears stale data from the previous station. A
        // null map leaves that field unchanged.
        if(onAirDataMap != null)
            this.currentOnAirShow = onAirDataMap.get(currentStation.id);
        if(nowPlayingDataMap != null)
            this.currentNowPlaying = nowPlayingDataMap.get(currentStation.id);
    }

    private MWStationItem getCurrentStation(){
        if(mwApp != null)
            return mwApp.currentRovaStation;
        return null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Observers are removed and the repository registration dropped, so a later bind does not
        // receive duplicate callbacks.
        if(onAirViewModel != null) {
            if(onAirViewModel.nowPlayingItem != null)
                onAirViewModel.nowPlayingItem.removeObserver(nowPlayingObserver);


            if(onAirViewModel.onAirItem != null)
                onAirViewModel.onAirItem.removeObserver(onAirObserver);
        }
        MWOnAirRepository.getInstance().deleteObserver(this);

        // Gate flags are reset so the next bind repeats the load, favourites request and
        // initialisation sequence from the start.
        loadedFavourites = false;
        loadedSubscriptions = false;
        allShowsLoaded = false;
        allStationsLoaded = false;
        gigyaFavouritesAndSubsRequested = false;

        // Clearing the flag makes the next appInitialised call go through initialiseApp again. The
        // application is cleaned only if initialisation had completed.
        if(mwApp != null && mwApp.androidAutoInitialised) {
            mwApp.androidAutoInitialised = false;
            mwApp.clean();
        }
        return super.onUnbind(intent);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onGetFavourites(ArrayList<String> favourites) {
        // A null answer keeps the previous favourites. Matches follow the order of the IDs:
        // favourites ["b","a"] against stations [a,b,c] give [b,a]. A repeated ID adds the station
        // twice.
        if(favourites != null){
            myStations = new ArrayList<>();
            if(allStations != null) {
                for (String id : favourites) {
                    for (MWStationItem station : allStations) {
                        if (station != null && Utils.safeStringCompare(station.id, id)) {
                            myStations.add(station);
                        }
                    }
                }
            }
        }
        loadedFavourites = true;
        // Start-up completes only once both answers are in and initialisation has not already
        // happened, so a late or repeated callback does not initialise twice.
        if(loadedSubscriptions && !isAppInitialised()){
            onAppInitialised();
        }
    }

    @Override
    public void onGetPodcasts(ArrayList<String> podcasts) {
        // Same matching as favourites, against all shows by show ID. A null answer still counts as
        // loaded.
        if(podcasts != null){
            myPodcasts = new ArrayList<>();
            if(allShows != null) {
                for (String id : podcasts) {
                    for (MWShowItem station : allShows) {
                        if (station != null && Utils.safeStringCompare(station.showId, id)) {
                            myPodcasts.add(station);
                        }
                    }
                }
            }
        }
        loadedSubscriptions = true;
        // This completes start-up when subscriptions arrive after favourites.
        if(loadedFavourites && !isAppInitialised()){
            onAppInitialised();
        }
    }
}
