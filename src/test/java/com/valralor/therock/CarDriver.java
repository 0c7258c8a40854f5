package com.valralor.therock;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.ISession;
import android.media.session.ISessionCallback;
import android.media.session.ISessionController;
import android.media.session.ISessionManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.Binder;
import android.os.Process;
import android.view.KeyEvent;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.valralor.therock.service.MWAndroidAutoService;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Plays the car's part under Robolectric, as Android Auto does: a MediaBrowserCompat connects to
 * MWAndroidAutoService (which the host, ShadowServiceHost, creates and binds), browses its tree,
 * and plays through the session's transport controls; disconnecting unbinds it.
 */
public class CarDriver {
    public final Application app = RuntimeEnvironment.getApplication();
    public MediaBrowserCompat browser;
    public MediaControllerCompat controller;
    private final List<PlaybackStateCompat> states = new ArrayList<>();

    /** The system's media session service: the phone's, when the phone's program runs too (one system). */
    public SessionService system = new SessionService();

    public void connect() throws Exception {
        system.install(app);
        // Granted at install on a device: the manifest's normal permissions.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WAKE_LOCK, Manifest.permission.FOREGROUND_SERVICE);
        browser = new MediaBrowserCompat(app, new ComponentName(app, MWAndroidAutoService.class), new MediaBrowserCompat.ConnectionCallback(), null);
        browser.connect();
        run(10000, browser::isConnected);
        controller = new MediaControllerCompat(app, browser.getSessionToken());
        controller.registerCallback(new MediaControllerCompat.Callback() {
            @Override
            public void onPlaybackStateChanged(PlaybackStateCompat state) {
                states.add(state);
            }
        });
        system.controllers.add((MediaController) controller.getMediaController());
    }

    /** The children the service lists under parentId, once it answers (null if it doesn't in time). */
    public List<MediaBrowserCompat.MediaItem> children(String parentId) throws Exception {
        final List<List<MediaBrowserCompat.MediaItem>> loaded = new ArrayList<>();
        MediaBrowserCompat.SubscriptionCallback callback = new MediaBrowserCompat.SubscriptionCallback() {
            @Override
            public void onChildrenLoaded(String id, List<MediaBrowserCompat.MediaItem> children) {
                loaded.add(children);
            }
        };
        browser.subscribe(parentId, callback);
        run(60000, () -> !loaded.isEmpty());
        browser.unsubscribe(parentId, callback);
        return loaded.isEmpty() ? null : loaded.get(0);
    }

    /** Plays the item through the transport controls; the playback state once it plays, with its metadata (or time is up). */
    public PlaybackStateCompat play(String mediaId) throws Exception {
        states.clear();
        controller.getTransportControls().playFromMediaId(mediaId, null);
        run(20000, () -> controller.getMetadata() != null && mediaId.endsWith("|" + controller.getMetadata().getDescription().getMediaId())
                && playing() != null);
        return playing() != null ? playing() : controller.getPlaybackState();
    }

    /** The first playing state the session reported since the last play (the stand-in's tones are short). */
    private PlaybackStateCompat playing() {
        for (PlaybackStateCompat state : states)
            if (state.getState() == PlaybackStateCompat.STATE_PLAYING) return state;
        return null;
    }

    public void disconnect() throws Exception {
        browser.disconnect();
        run(500, () -> false);
    }

    /** Hands a media key to the session's media-button receiver, as the system does; then the services it starts run. */
    public void pressMediaKey(int keyCode) throws Exception {
        system.mediaKey(app, keyCode);
        run(500, () -> false);
    }

    /**
     * The system's media session service, which Robolectric lacks: it hands a controller's commands
     * (the car's transport controls) to the session's callback and keeps the session's
     * media-button receiver.
     */
    public static class SessionService {
        public PendingIntent mediaButtonReceiver;
        /** The controllers connected to the session, which the system tells of its metadata. */
        final List<MediaController> controllers = new ArrayList<>();

        void install(Context context) {
            ReflectionHelpers.setField(context.getSystemService(MediaSessionManager.class), "mService",
                    proxy(ISessionManager.class, (m, a) -> m.getName().equals("createSession") ? session((ISessionCallback) a[1]) : null));
        }

        /**
         * A media key (a headset's or a keyboard's), as the system delivers it while no media
         * session is active: to the media-button receiver the app last set, a new instance of the
         * one receiver it names.
         */
        public void mediaKey(Context context, int keyCode) throws Exception {
            Intent key = new Intent(shadowOf(mediaButtonReceiver).getSavedIntent())
                    .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            Class.forName(key.getComponent().getClassName()).asSubclass(BroadcastReceiver.class).getDeclaredConstructor().newInstance()
                    .onReceive(context, key);
        }

        private ISession session(ISessionCallback callback) {
            ISessionController controller = proxy(ISessionController.class, (m, a) -> forward(callback, m.getName(), a));
            return proxy(ISession.class, (m, a) -> {
                if (m.getName().equals("getController")) return controller;
                if (m.getName().equals("setMediaButtonReceiver")) mediaButtonReceiver = (PendingIntent) a[0];
                if (m.getName().equals("setMetadata"))
                    for (MediaController c : controllers) shadowOf(c).executeOnMetadataChanged((MediaMetadata) a[0]);
                return m.getName().equals("getBinderForSetQueue") ? new Binder() : null;  // takes the queue, as the system does
            });
        }

        /** play(pkg, ...) reaches the callback's onPlay(pkg, pid, uid, ...), and so on. */
        private static Object forward(ISessionCallback callback, String command, Object[] a) {
            String name = command.equals("skipToQueueItem") ? "onSkipToTrack" : command.equals("sendCustomAction") ? "onCustomAction"
                    : "on" + Character.toUpperCase(command.charAt(0)) + command.substring(1);
            if (!name.matches("on(Play|PlayFromMediaId|Pause|Stop|Next|Previous|SkipToTrack|CustomAction)")) return null;
            for (Method method : ISessionCallback.class.getMethods()) {
                if (!method.getName().equals(name)) continue;
                Object[] args = new Object[a.length + 2];
                args[0] = a[0];
                args[1] = Process.myPid();
                args[2] = Process.myUid();
                System.arraycopy(a, 1, args, 3, a.length - 1);
                try {
                    method.invoke(callback, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            return null;
        }

        private static <T> T proxy(Class<T> type, BiFunction<Method, Object[], Object> answer) {
            Binder binder = new Binder();
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, a) -> {
                if (m.getName().equals("asBinder")) return binder;
                if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? proxy == a[0]
                        : m.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getName();
                Object result = answer.apply(m, a == null ? new Object[0] : a);
                return result == null && m.getReturnType().isPrimitive() && m.getReturnType() != void.class
                        ? Array.get(Array.newInstance(m.getReturnType(), 1), 0) : result;
            }));
        }
    }

    /** Runs the main looper and the program's background work until done, or time is up (paced as the phone's). */
    public static void run(long realMs, BooleanSupplier done) throws InterruptedException {
        ProgramDriver.run(realMs, done, () -> {});
    }
}
