package com.renvolia.framework.chromecast;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaControlIntent;
import androidx.mediarouter.media.MediaItemStatus;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.AudioEventListener;
import com.renvolia.framework.player.StreamingApplication;
import com.renvolia.framework.player.StreamingApplication.PlayerState;

import java.util.List;
import java.util.Observable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Finds cast devices (remote playback routes) with androidx's MediaRouter and tells its observers
 * each change as a ConnectionState: devices present or not, a device chosen (CONNECTED) or let go
 * (DISCONNECTED). The route buttons it is given pick from the same routes. The cast service sends
 * the chosen device MediaRouter's remote-playback requests; the item status each answer holds is
 * the device's state, which goes to the StreamingApplication and then, as audio and on-demand
 * events, to the listeners here. Letting the device go stops what it played. MediaRouter lives on
 * the main thread, so discovery and requests happen there; the states are cached for other threads.
 */
public class AimChromecast extends Observable {

    public enum ConnectionState {
        DISCONNECTED, CONNECTED, CAST_DEVICES_PRESENT, NO_CAST_DEVICES_PRESENT
    }

    /** A boolean extra of a play request: the item is on demand, not a live stream. */
    public static final String EXTRA_ON_DEMAND = "com.renvolia.framework.chromecast.ON_DEMAND";

    private static AimChromecast instance;

    private final MediaRouteSelector selector = new MediaRouteSelector.Builder()
            .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
            .build();
    private final List<AudioEventListener> audioEventListeners = new CopyOnWriteArrayList<>();
    private ChromecastOnDemandListener onDemandListener;

    private MediaRouter router;
    private boolean discovering;
    private volatile boolean routeAvailable;
    private volatile boolean connected;
    private MediaRouter.RouteInfo castRoute;
    private String sessionId;
    private String itemId;
    private boolean onDemand;
    private volatile PlayerState state = PlayerState.STOPPED;
    private long positionMs;
    private long positionTimeMs;
    private long durationMs;

    private final MediaRouter.Callback routerCallback = new MediaRouter.Callback() {
        @Override
        public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
            refreshAvailability();
        }

        @Override
        public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
            refreshAvailability();
        }

        @Override
        public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo route) {
            refreshAvailability();
        }

        @Override
        public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
            if (isCastRoute(route) && !connected) {
                castRoute = route;
                connected = true;
                notifyState(ConnectionState.CONNECTED);
            }
        }

        @Override
        public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route) {
            if (isCastRoute(route) && connected) {
                castRoute = null;
                sessionId = null;
                itemId = null;
                connected = false;
                changeState(PlayerState.STOPPED);
                notifyState(ConnectionState.DISCONNECTED);
            }
        }
    };

    private AimChromecast() {
    }

    public static synchronized AimChromecast getInstance() {
        if (instance == null) {
            instance = new AimChromecast();
        }
        return instance;
    }

    /** Whether a cast device is known, as of the last look (the first look happens here). */
    public boolean isRouteAvailable() {
        router();
        return routeAvailable;
    }

    /** Lets the button pick among the cast devices. */
    public void addMediaRouterButton(MediaRouteButton button) {
        button.setRouteSelector(selector);
    }

    /** Starts looking for cast devices; observers hear when devices come or go. Main thread only. */
    public void startCastDiscovery() {
        MediaRouter mediaRouter = router();
        if (mediaRouter != null && !discovering) {
            discovering = true;
            mediaRouter.addCallback(selector, routerCallback, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
        }
    }

    /** Whether a cast device is chosen. */
    public boolean isConnected() {
        return connected;
    }

    /** Whether the chosen device plays (or buffers), as it last said. */
    public boolean isPlaying() {
        return state == PlayerState.PLAYING || state == PlayerState.BUFFERING;
    }

    /** Where the device's item is now (ms), from its last status. */
    public long getPosition() {
        return state == PlayerState.PLAYING ? positionMs + SystemClock.elapsedRealtime() - positionTimeMs : positionMs;
    }

    /** The length of the device's item (ms); 0 when the device doesn't know it. */
    public long getDuration() {
        return Math.max(durationMs, 0);
    }

    /**
     * Sends the chosen device a remote-playback request: a MediaControlIntent action with its data
     * and extras (a play request says with EXTRA_ON_DEMAND what it plays). The item status in the
     * answer is taken as the device's state; a failed request is an error. Without a device
     * nothing is sent. Main thread.
     */
    public void sendControlRequest(Intent request) {
        if (castRoute == null) return;
        Intent intent = new Intent(request).setComponent(null).addCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK);
        if (MediaControlIntent.ACTION_PLAY.equals(intent.getAction())) {
            onDemand = intent.getBooleanExtra(EXTRA_ON_DEMAND, false);
        } else if (itemId != null) {
            intent.putExtra(MediaControlIntent.EXTRA_SESSION_ID, sessionId).putExtra(MediaControlIntent.EXTRA_ITEM_ID, itemId);
        }
        castRoute.sendControlRequest(intent, new MediaRouter.ControlRequestCallback() {
            @Override
            public void onResult(Bundle data) {
                if (data == null || data.getBundle(MediaControlIntent.EXTRA_ITEM_STATUS) == null) return;
                if (data.containsKey(MediaControlIntent.EXTRA_ITEM_ID)) {
                    sessionId = data.getString(MediaControlIntent.EXTRA_SESSION_ID);
                    itemId = data.getString(MediaControlIntent.EXTRA_ITEM_ID);
                }
                statusReceived(MediaItemStatus.fromBundle(data.getBundle(MediaControlIntent.EXTRA_ITEM_STATUS)));
            }

            @Override
            public void onError(String error, Bundle data) {
                if (onDemand && onDemandListener != null) onDemandListener.setError(error);
                send(AudioEvent.AudioState.ERROR);
                changeState(PlayerState.STOPPED);
            }
        });
    }

    private void statusReceived(MediaItemStatus status) {
        positionMs = status.getContentPosition();
        positionTimeMs = status.getTimestamp();
        durationMs = status.getContentDuration();
        switch (status.getPlaybackState()) {
            case MediaItemStatus.PLAYBACK_STATE_PLAYING: changeState(PlayerState.PLAYING); break;
            case MediaItemStatus.PLAYBACK_STATE_PAUSED: changeState(PlayerState.PAUSED); break;
            case MediaItemStatus.PLAYBACK_STATE_PENDING:
            case MediaItemStatus.PLAYBACK_STATE_BUFFERING: changeState(PlayerState.BUFFERING); break;
            case MediaItemStatus.PLAYBACK_STATE_FINISHED: changeState(PlayerState.COMPLETE); break;
            default: changeState(PlayerState.STOPPED);
        }
        if (onDemand && onDemandListener != null && durationMs > 0)
            onDemandListener.setProgressPercent((int) (getPosition() * 100 / durationMs));
    }

    /** The app's player state first, so that the listeners read the truth, then the listeners. */
    private void changeState(PlayerState newState) {
        if (newState == state) return;
        state = newState;
        if (MainApplication.getInstance() instanceof StreamingApplication)
            ((StreamingApplication) MainApplication.getInstance()).castStateChanged(onDemand, newState);
        send(StreamingApplication.audioState(newState));
        if (onDemand && onDemandListener != null) onDemandListener.setState(newState);
    }

    private void send(AudioEvent.AudioState audioState) {
        AudioEvent event = new AudioEvent(onDemand ? AudioEvent.AudioType.ON_DEMAND : AudioEvent.AudioType.LIVE, audioState);
        for (AudioEventListener listener : audioEventListeners) listener.audioEventReceived(event);
    }

    public void addAudioEventListener(AudioEventListener listener) {
        if (!audioEventListeners.contains(listener)) {
            audioEventListeners.add(listener);
        }
    }

    public void removeAudioEventListener(AudioEventListener listener) {
        audioEventListeners.remove(listener);
    }

    /** Null removes the listener. */
    public void setOnDemandListener(ChromecastOnDemandListener listener) {
        onDemandListener = listener;
    }

    /** The router, made on first use on the main thread; null before that on other threads. */
    private MediaRouter router() {
        if (router == null && Looper.myLooper() == Looper.getMainLooper()) {
            router = MediaRouter.getInstance(MainApplication.getInstance());
            routeAvailable = router.isRouteAvailable(selector, MediaRouter.AVAILABILITY_FLAG_IGNORE_DEFAULT_ROUTE);
            connected = isCastRoute(router.getSelectedRoute());
            castRoute = connected ? router.getSelectedRoute() : null;
        }
        return router;
    }

    private boolean isCastRoute(MediaRouter.RouteInfo route) {
        return route != null && !route.isDefault() && route.matchesSelector(selector);
    }

    private void refreshAvailability() {
        boolean available = router.isRouteAvailable(selector, MediaRouter.AVAILABILITY_FLAG_IGNORE_DEFAULT_ROUTE);
        if (available != routeAvailable) {
            routeAvailable = available;
            notifyState(available ? ConnectionState.CAST_DEVICES_PRESENT : ConnectionState.NO_CAST_DEVICES_PRESENT);
        }
    }

    private void notifyState(ConnectionState state) {
        setChanged();
        notifyObservers(state);
    }
}
