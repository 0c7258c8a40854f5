package com.renvolia.framework.chromecast;

import android.os.Looper;

import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaControlIntent;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.player.AudioEventListener;

import java.util.List;
import java.util.Observable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Finds cast devices (remote playback routes) with androidx's MediaRouter and tells its observers
 * each change as a ConnectionState: devices present or not, a device chosen (CONNECTED) or let go
 * (DISCONNECTED). The route buttons it is given pick from the same routes. Nothing is played on a
 * chosen device: the app has no cast sender (the cast SDK isn't available), so isPlaying is false
 * and the audio and on-demand listeners get no events from here. MediaRouter lives on the main
 * thread, so discovery starts there; the states are cached for other threads.
 */
public class AimChromecast extends Observable {

    public enum ConnectionState {
        DISCONNECTED, CONNECTED, CAST_DEVICES_PRESENT, NO_CAST_DEVICES_PRESENT
    }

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
                connected = true;
                notifyState(ConnectionState.CONNECTED);
            }
        }

        @Override
        public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route) {
            if (isCastRoute(route) && connected) {
                connected = false;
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

    /** Always false: nothing is played on a cast device (see the class comment). */
    public boolean isPlaying() {
        return false;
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
