// STAND-IN: this is not a cast device. A real one (a Chromecast on the network) can't be had here,
// so the host's part publishes this one remote-playback route with androidx MediaRouter. It takes
// the remote-playback requests (play, pause, resume, seek, stop, get status), keeps the item's URL,
// its state and position (running on with the clock while it plays), reads its duration from the
// media's WAV header (none for a stream with no end), and answers each request with the item's
// status. It plays no sound. Being let go (unselected) stops it.
package castdevice;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.mediarouter.media.MediaControlIntent;
import androidx.mediarouter.media.MediaItemStatus;
import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouter;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public class CastDevice extends MediaRouteProvider {
    public static final String NAME = "Living Room TV";
    private static final String SESSION_ID = "1";
    private static final String ITEM_ID = "1";

    /** What the device was last asked to play; null before that. */
    public String itemUrl;
    /** A MediaItemStatus playback state. */
    public int state = MediaItemStatus.PLAYBACK_STATE_CANCELED;
    private long positionMs;
    private long playingSinceMs;
    /** The item's length (ms), once read from its media; -1 before that and for a live stream. */
    private volatile long durationMs = -1;

    /** Publishes the device's route, as a device on the network would show up. Main thread. */
    public static CastDevice publish(Context context) {
        CastDevice device = new CastDevice(context);
        MediaRouter.getInstance(context).addProvider(device);
        return device;
    }

    private CastDevice(Context context) {
        super(context);
        IntentFilter play = new IntentFilter(MediaControlIntent.ACTION_PLAY);
        play.addCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK);
        play.addDataScheme("http");
        play.addDataScheme("https");
        IntentFilter control = new IntentFilter();
        control.addCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK);
        for (String action : new String[] {MediaControlIntent.ACTION_PAUSE, MediaControlIntent.ACTION_RESUME,
                MediaControlIntent.ACTION_SEEK, MediaControlIntent.ACTION_STOP, MediaControlIntent.ACTION_GET_STATUS}) {
            control.addAction(action);
        }
        MediaRouteDescriptor route = new MediaRouteDescriptor.Builder("castdevice", NAME)
                .setDescription("Stand-in cast device")
                .addControlFilters(Arrays.asList(play, control))
                .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                .setDeviceType(MediaRouter.RouteInfo.DEVICE_TYPE_TV)
                .build();
        setDescriptor(new MediaRouteProviderDescriptor.Builder().addRoute(route).build());
    }

    /** Where the item is now (ms). */
    public long position() {
        return state == MediaItemStatus.PLAYBACK_STATE_PLAYING
                ? positionMs + SystemClock.elapsedRealtime() - playingSinceMs : positionMs;
    }

    @Override
    public String toString() {
        return NAME + ", item " + itemUrl + ", " + new MediaItemStatus.Builder(state).setContentPosition(position())
                .setContentDuration(durationMs).build();
    }

    @Override
    public RouteController onCreateRouteController(String routeId) {
        return new RouteController() {
            @Override
            public boolean onControlRequest(Intent intent, MediaRouter.ControlRequestCallback callback) {
                String action = intent.getAction();
                long now = SystemClock.elapsedRealtime();
                if (MediaControlIntent.ACTION_PLAY.equals(action)) {
                    String url = itemUrl = intent.getDataString();
                    durationMs = -1;
                    new Thread(() -> {  // the device fetches the media, apart from the requests
                        long duration = duration(url);
                        if (url.equals(itemUrl)) durationMs = duration;
                    }).start();
                    positionMs = intent.getLongExtra(MediaControlIntent.EXTRA_ITEM_CONTENT_POSITION, 0);
                    playingSinceMs = now;
                    state = MediaItemStatus.PLAYBACK_STATE_PLAYING;
                } else if (MediaControlIntent.ACTION_SEEK.equals(action)) {
                    positionMs = intent.getLongExtra(MediaControlIntent.EXTRA_ITEM_CONTENT_POSITION, position());
                    playingSinceMs = now;
                } else if (MediaControlIntent.ACTION_PAUSE.equals(action) && state == MediaItemStatus.PLAYBACK_STATE_PLAYING) {
                    positionMs = position();
                    state = MediaItemStatus.PLAYBACK_STATE_PAUSED;
                } else if (MediaControlIntent.ACTION_RESUME.equals(action) && state == MediaItemStatus.PLAYBACK_STATE_PAUSED) {
                    playingSinceMs = now;
                    state = MediaItemStatus.PLAYBACK_STATE_PLAYING;
                } else if (MediaControlIntent.ACTION_STOP.equals(action)) {
                    stop();
                } else if (!MediaControlIntent.ACTION_GET_STATUS.equals(action)) {
                    return false;
                }
                if (callback != null) {
                    Bundle result = new Bundle();
                    result.putString(MediaControlIntent.EXTRA_SESSION_ID, SESSION_ID);
                    result.putString(MediaControlIntent.EXTRA_ITEM_ID, ITEM_ID);
                    result.putBundle(MediaControlIntent.EXTRA_ITEM_STATUS, new MediaItemStatus.Builder(state)
                            .setContentPosition(position()).setContentDuration(durationMs).setTimestamp(now).build().asBundle());
                    callback.onResult(result);
                }
                return true;
            }

            @Override
            public void onUnselect(int reason) {
                stop();
            }
        };
    }

    /**
     * A WAV's length (ms): its data chunk's size over the byte rate of its fmt chunk; -1 for a
     * stream sent with no length (a live one, its header's size a mere placeholder) or unreadable.
     */
    private static long duration(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (DataInputStream in = new DataInputStream(connection.getInputStream())) {
                if (connection.getContentLengthLong() < 0) return -1;
                in.skipBytes(12);  // "RIFF", its size, "WAVE"
                long byteRate = 0;
                while (true) {
                    byte[] id = new byte[4];
                    in.readFully(id);
                    long size = Integer.reverseBytes(in.readInt()) & 0xFFFFFFFFL;  // little-endian
                    if (new String(id).equals("data")) return size * 1000 / byteRate;
                    if (new String(id).equals("fmt ")) {
                        in.skipBytes(8);  // format, channels, sample rate
                        byteRate = Integer.reverseBytes(in.readInt());
                        size -= 12;
                    }
                    in.skipBytes((int) size);
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException | ArithmeticException e) {
            return -1;
        }
    }

    private void stop() {
        positionMs = position();
        state = MediaItemStatus.PLAYBACK_STATE_CANCELED;
    }
}
