package com.renvolia.framework.androidauto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.media.MediaBrowserServiceCompat;

import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.AudioEventListener;
import com.renvolia.framework.player.OnDemandInfo;
import com.renvolia.framework.player.StreamingApplication;
import com.renvolia.framework.utils.MediaSessionHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * The media browser service Android Auto binds to, on the app's one media session. A car binding
 * it marks the app as connected to Android Auto ({@code androidAutoEnabledObserver}) and
 * initialises the framework, then the app; browse requests wait until the app is initialised and
 * while the subclass says a list is pending. Play, pause, stop, skip and custom actions from the
 * car reach the subclass's hooks and the app's player, whose state and now-playing metadata the
 * session follows.
 *
 * @param <S> the app's live station
 * @param <P> the app's on-demand item
 */
public abstract class AimAndroidAutoService<S, P> extends MediaBrowserServiceCompat implements Observer {

    private static final String MEDIA_ID_ROOT = "__ROOT__";

    protected String configUrl;
    protected int configResId;
    /** The items of the category being played, by their "<id>|<type>" media ID. */
    protected Map<String, MediaMetadataCompat> mCurrentList = new HashMap<>();
    protected int mCurrentIndexOnQueue = -1;
    protected final QueueHelper.QueueWrapper nowPlayingQueue = new QueueHelper.QueueWrapper();

    private final List<Pair<String, Result<List<MediaBrowserCompat.MediaItem>>>> pendingOperations = new ArrayList<>();
    private MediaSessionCompat session;
    private boolean audioError;

    private final AudioEventListener audioEventListener = new AudioEventListener() {
        @Override
        public void audioEventReceived(AudioEvent event) {
            audioError = event.state == AudioEvent.AudioState.ERROR;
            updatePlaybackState();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        session = MediaSessionHandler.getInstance(getContext()).getMediaSession();
        session.setCallback(sessionCallback);
        session.setActive(true);
        setSessionToken(session.getSessionToken());
        app().addAudioEventListener(audioEventListener);
    }

    @Override
    public void onDestroy() {
        app().removeAudioEventListener(audioEventListener);
        session.setCallback(null);
        super.onDestroy();
    }

    /** A car binding: the app is connected to Android Auto, and the framework is initialised. */
    @Override
    public IBinder onBind(Intent intent) {
        if (SERVICE_INTERFACE.equals(intent.getAction())) {
            MainApplication.getInstance().androidAutoEnabledObserver.set(true);
            initialiseFramework();
        }
        return super.onBind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (SERVICE_INTERFACE.equals(intent.getAction()))
            MainApplication.getInstance().androidAutoEnabledObserver.set(false);
        return super.onUnbind(intent);
    }

    public abstract Context getContext();

    // ---- initialisation

    /** Loads the config (from configUrl, else the configResId copy) once, then appInitialised. */
    protected void initialiseFramework() {
        MainApplication app = MainApplication.getInstance();
        if (app.frameworkInitialised) {
            appInitialised();
            return;
        }
        app.setConfigLocation(configUrl, configResId);
        app.initFramework(new MainApplication.FrameworkInitialisedListener() {
            @Override
            public void onFrameworkInitialised(MainApplication.InitStatus status, Object data) {
                if (status == MainApplication.InitStatus.STATUS_INITIALISED) appInitialised();
            }
        });
    }

    /**
     * The app is ready: waiting browse requests are answered and, unless audio is playing or
     * paused, the last played item is queued (preLoadQueue) for the car's play.
     */
    public void appInitialised() {
        executePendingOperations();
        StreamingApplication app = app();
        if (!app.isPlaying() && app.isOnDemandStopped())
            preLoadQueue(nowPlayingQueue.getPlayingQueue(), nowPlayingQueue.getMediaId());
    }

    public abstract boolean isAppInitialised();

    protected abstract void initialiseApp();

    // ---- browsing

    @Nullable
    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        return new BrowserRoot(MEDIA_ID_ROOT, null);
    }

    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        if (!isAppInitialised() || !answer(parentId, result)) {
            result.detach();
            pendingOperations.add(new Pair<>(parentId, result));
        }
    }

    /** Answers the browse requests that waited, where their lists are no longer pending. */
    protected void executePendingOperations() {
        if (!isAppInitialised()) return;
        List<Pair<String, Result<List<MediaBrowserCompat.MediaItem>>>> waiting = new ArrayList<>(pendingOperations);
        pendingOperations.clear();
        for (Pair<String, Result<List<MediaBrowserCompat.MediaItem>>> operation : waiting) {
            if (!answer(operation.first, operation.second)) pendingOperations.add(operation);
        }
    }

    private boolean answer(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        Pair<Boolean, List<MediaBrowserCompat.MediaItem>> children = getChildren(parentId);
        if (children.first) return false;
        result.sendResult(children.second);
        return true;
    }

    /** The items of a browse category, and whether they are still loading (then asked again). */
    protected abstract Pair<Boolean, List<MediaBrowserCompat.MediaItem>> getChildren(String parentId);

    // ---- playing

    protected abstract void playFromMediaId(String mediaId, Bundle extras);

    protected abstract void playRequestFromQueue(String mediaId, QueueHelper.QueueWrapper queue, String itemId);

    /** Makes the queue current at its first item, for the car to show and play. */
    protected void preLoadQueue(ArrayList<MediaSessionCompat.QueueItem> queue, String mediaId) {
        nowPlayingQueue.setPlayingQueue(queue);
        nowPlayingQueue.setMediaId(mediaId);
        mCurrentIndexOnQueue = nowPlayingQueue.getPlayingQueue().isEmpty() ? -1 : 0;
        session.setQueue(nowPlayingQueue.getPlayingQueue());
        updateMetadata(getCurrentMetadata());
        updatePlaybackState();
    }

    /** Plays the stream the subclass made current for the station. */
    protected void handlePlayLiveRequest(S station) {
        app().startStreaming();
        updateMetadata(getCurrentMetadata());
    }

    /** Plays the on-demand item the subclass made current, from where it was left. */
    protected void handlePlayODRequest(P item) {
        startCurrentOnDemand();
        updateMetadata(getCurrentMetadata());
    }

    private void startCurrentOnDemand() {
        StreamingApplication app = app();
        if (app.currentOnDemand == null) return;
        OnDemandInfo info = app.getOnDemandInfo(app.currentOnDemand.id);
        app.startOnDemand(info != null ? info.furthestPosition : 0);
    }

    /** Stops all audio. */
    protected void stop() {
        app().stopOnDemand();
        app().stopStreaming();
    }

    /** A custom action of the car's; those the subclass added in addCustomActions. */
    protected void customAction(String action, Bundle extras) {
    }

    public abstract void addCustomActions(PlaybackStateCompat.Builder stateBuilder);

    // ---- now playing

    protected abstract String getNowPlayingImage();

    protected abstract String getODNowPlayingImage();

    /** The live stream's two lines (title, subtitle); either may be null. */
    protected abstract Pair<String, String> getNowPlayingText();

    protected abstract Pair<String, String> getODNowPlaying();

    /**
     * The current queue item's metadata, with the now-playing lines and image of its kind (live
     * or on demand) where the subclass gives them.
     */
    protected MediaMetadataCompat getCurrentMetadata() {
        MediaSessionCompat.QueueItem item = currentQueueItem();
        MediaMetadataCompat listed = item == null ? null : mCurrentList.get(item.getDescription().getMediaId());
        MediaMetadataCompat.Builder builder = listed == null ? new MediaMetadataCompat.Builder() : new MediaMetadataCompat.Builder(listed);
        boolean onDemand = isOnDemandCurrent();
        Pair<String, String> text = onDemand ? getODNowPlaying() : getNowPlayingText();
        String image = onDemand ? getODNowPlayingImage() : getNowPlayingImage();
        if (text != null && text.first != null) builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, text.first);
        if (text != null && text.second != null) builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, text.second);
        if (image != null) builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, image);
        return builder.build();
    }

    protected void updateMetadata(MediaMetadataCompat metadata) {
        if (metadata != null) session.setMetadata(metadata);
    }

    /** Nothing of the framework's own is observed; subclasses observe their data sources. */
    @Override
    public void update(Observable observable, Object data) {
    }

    private MediaSessionCompat.QueueItem currentQueueItem() {
        List<MediaSessionCompat.QueueItem> queue = nowPlayingQueue.getPlayingQueue();
        return mCurrentIndexOnQueue >= 0 && mCurrentIndexOnQueue < queue.size() ? queue.get(mCurrentIndexOnQueue) : null;
    }

    private boolean isOnDemandCurrent() {
        MediaSessionCompat.QueueItem item = currentQueueItem();
        String mediaId = item == null ? null : item.getDescription().getMediaId();
        return mediaId != null && mediaId.endsWith("|" + MetaDataHelper.MUSIC_TYPE_OD);
    }

    private void updatePlaybackState() {
        StreamingApplication app = app();
        boolean onDemand = isOnDemandCurrent();
        long actions = PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PLAY_PAUSE
                | PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
                | PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM;
        if (onDemand) actions |= PlaybackStateCompat.ACTION_PAUSE;
        if (mCurrentIndexOnQueue > 0) actions |= PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
        if (mCurrentIndexOnQueue >= 0 && mCurrentIndexOnQueue < nowPlayingQueue.getPlayingQueue().size() - 1)
            actions |= PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder().setActions(actions);
        int state = audioError ? PlaybackStateCompat.STATE_ERROR
                : playbackState(onDemand ? app.getOnDemandState() : app.getPlayerState());
        builder.setState(state, onDemand ? app.getOnDemandPosition() : PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN,
                state == PlaybackStateCompat.STATE_PLAYING ? 1f : 0f);
        MediaSessionCompat.QueueItem item = currentQueueItem();
        if (item != null) builder.setActiveQueueItemId(item.getQueueId());
        addCustomActions(builder);
        session.setPlaybackState(builder.build());
    }

    private static int playbackState(StreamingApplication.PlayerState state) {
        switch (state) {
            case BUFFERING: return PlaybackStateCompat.STATE_BUFFERING;
            case PLAYING:
            case PROGRESS: return PlaybackStateCompat.STATE_PLAYING;
            case PAUSED: return PlaybackStateCompat.STATE_PAUSED;
            default: return PlaybackStateCompat.STATE_STOPPED;
        }
    }

    private StreamingApplication app() {
        return (StreamingApplication) getApplication();
    }

    /** The car's transport controls. */
    private final MediaSessionCompat.Callback sessionCallback = new MediaSessionCompat.Callback() {
        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            playFromMediaId(mediaId, extras);
            updatePlaybackState();
        }

        @Override
        public void onPlay() {
            StreamingApplication app = app();
            if (!isOnDemandCurrent()) app.startStreaming();
            else if (app.isOnDemandPaused()) app.pauseResumeOnDemand();
            else if (app.isOnDemandStopped()) startCurrentOnDemand();
        }

        @Override
        public void onPause() {
            StreamingApplication app = app();
            if (!isOnDemandCurrent()) app.stopStreaming();
            else if (app.isOnDemandPlaying()) app.pauseResumeOnDemand();
        }

        @Override
        public void onStop() {
            stop();
        }

        @Override
        public void onSkipToQueueItem(long id) {
            List<MediaSessionCompat.QueueItem> queue = nowPlayingQueue.getPlayingQueue();
            for (int i = 0; i < queue.size(); i++) {
                if (queue.get(i).getQueueId() == id) playQueueIndex(i);
            }
        }

        @Override
        public void onSkipToNext() {
            playQueueIndex(mCurrentIndexOnQueue + 1);
        }

        @Override
        public void onSkipToPrevious() {
            playQueueIndex(mCurrentIndexOnQueue - 1);
        }

        private void playQueueIndex(int index) {
            List<MediaSessionCompat.QueueItem> queue = nowPlayingQueue.getPlayingQueue();
            if (index < 0 || index >= queue.size()) return;
            mCurrentIndexOnQueue = index;
            MediaSessionCompat.QueueItem item = queue.get(index);
            playRequestFromQueue(item.getDescription().getMediaId(), nowPlayingQueue, String.valueOf(item.getQueueId()));
            updatePlaybackState();
        }

        @Override
        public void onCustomAction(String action, Bundle extras) {
            customAction(action, extras);
        }
    };
}
