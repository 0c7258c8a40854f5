/*
 * Runs one ExoPlayer that switches between the live stream and the current on-demand item;
 * onDemandLoaded tells which one owns it, and casting tells whether requests go to the cast
 * service instead. Starting either kind first stops the other, then plays, starts the matching
 * service and swaps the media-button and noisy-audio receiver. Player callbacks and cast reports
 * go through setLiveState and setOnDemandState, which drop repeats and fan out to the monitor, the
 * on-demand listener and the audio event listeners. Timers are runnables on the main-thread
 * handler; exit cancels them and releases the player.
 */
package com.renvolia.framework.player;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.mediarouter.media.MediaControlIntent;

import com.renvolia.framework.chromecast.AimChromecast;
import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.utils.MediaSessionHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The framework's application with audio: one player for the live stream and for on-demand
 * items. Live state changes go to the monitor; both kinds go to the audio event listeners, and
 * on-demand progress to the on-demand service listener. How far each on-demand item was played is
 * kept by its id, so it can resume there. While a cast device is chosen (AimChromecast), an item
 * started plays there instead, through the cast service; the device's state comes back through
 * castStateChanged, and AimChromecast tells the listeners.
 */
public class StreamingApplication extends MainApplication {

    /**
     * Shared by live and on-demand playback, each tracked in its own field; audioState maps it
     * onto AudioEvent states.
     */
    public enum PlayerState {
        STOPPED, IDLE, BUFFERING, PLAYING, PAUSED, PROGRESS, COMPLETE
    }

    /**
     * Forward skips 30 s and rewind 15 s, both in milliseconds as seekOnDemand expects.
     */
    private static final int FORWARD_MS = 30000;
    private static final int REWIND_MS = 15000;

    /**
     * Set by initOnDemand and kept after stopOnDemand, so the item can be started again.
     */
    public OnDemandItem currentOnDemand;
    public boolean sleepTimerGoToTheEnd;
    /**
     * Counted down once a second by sleepTick; the total holds the value the timer was last set
     * to.
     */
    public int sleepTimerSecondsRemaining;
    public int sleepTimerSecondsTotal;

    private Class<?> streamingServiceClass;
    private Class<?> onDemandServiceClass;
    private Class<?> alarmReceiverClass;
    private Class<?> chromecastServiceClass;
    private Class<? extends BroadcastReceiver> streamingReceiverClass;
    private Class<? extends BroadcastReceiver> onDemandReceiverClass;
    private BroadcastReceiver noisyReceiver;

    /** The main thread, for the player, the timers and the subclasses' own scheduled work. */
    protected final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so a listener may add or remove listeners while send iterates.
     */
    private final List<AudioEventListener> audioEventListeners = new CopyOnWriteArrayList<>();
    /**
     * Keyed by OnDemandItem id; each rememberPosition replaces the entry for the current item.
     */
    private final Map<String, OnDemandInfo> onDemandInfo = new HashMap<>();
    private OnDemandServiceListener onDemandServiceListener;
    private ExoPlayer player;
    private String streamUrl;
    /**
     * True while the player holds the on-demand item; decides which state player events update and
     * what the stops do.
     */
    private boolean onDemandLoaded;
    /**
     * Decided anew by each play call.
     */
    private boolean casting;
    private PlayerState playerState = PlayerState.STOPPED;
    private PlayerState onDemandState = PlayerState.STOPPED;

    public void setStreamingService(Class<?> serviceClass) {
        streamingServiceClass = serviceClass;
    }

    public void setOnDemandService(Class<?> serviceClass) {
        onDemandServiceClass = serviceClass;
    }

    public void setAlarmReceiverClass(Class<?> receiverClass) {
        alarmReceiverClass = receiverClass;
    }

    public void setChromecastServiceClass(Class<?> serviceClass) {
        chromecastServiceClass = serviceClass;
    }

    /**
     * While the live stream plays, the receiver is the media session's media-button receiver and
     * is registered for headphones being unplugged.
     */
    public void setStreamingIntentReceiver(Class<? extends BroadcastReceiver> receiverClass) {
        streamingReceiverClass = receiverClass;
    }

    /** The same for on-demand audio. */
    public void setOnDemandIntentReceiver(Class<? extends BroadcastReceiver> receiverClass) {
        onDemandReceiverClass = receiverClass;
    }

    /**
     * Media keys go to the receiver (the last one stays after audio stops; the system adds the key
     * to the intent, so it is mutable), noisy audio only while it plays.
     */
    private void useIntentReceiver(Class<? extends BroadcastReceiver> receiverClass) {
        // At most one noisy-audio receiver is registered at a time: the previous one goes first,
        // even when the new class is null.
        releaseNoisyReceiver();
        if (receiverClass == null) return;
        MediaSessionHandler.getInstance(this).getMediaSession().setMediaButtonReceiver(PendingIntent.getBroadcast(this, 0,
                new Intent(Intent.ACTION_MEDIA_BUTTON).setClass(this, receiverClass), Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0));
        try {
            // Needs a public no-argument constructor; otherwise this throws
            // IllegalArgumentException.
            noisyReceiver = receiverClass.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(receiverClass + " can't be made", e);
        }
        ContextCompat.registerReceiver(this, noisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY), ContextCompat.RECEIVER_EXPORTED);
    }

    private void releaseNoisyReceiver() {
        if (noisyReceiver != null) unregisterReceiver(noisyReceiver);
        noisyReceiver = null;
    }

    public void addAudioEventListener(AudioEventListener listener) {
        // A listener already present, by equals, is not added again, so it gets each event once.
        if (!audioEventListeners.contains(listener)) audioEventListeners.add(listener);
    }

    public void removeAudioEventListener(AudioEventListener listener) {
        audioEventListeners.remove(listener);
    }

    public void setOnDemandServiceListener(OnDemandServiceListener listener) {
        onDemandServiceListener = listener;
    }

    // ---- live

    /** The stream that startStreaming plays. */
    protected void setStreamUrl(String url) {
        streamUrl = url;
    }

    public void startStreaming() {
        if (streamUrl == null) return;
        // Stopping first remembers the item's position, and with onDemandLoaded cleared, play
        // marks the cast request as live.
        if (onDemandLoaded) stopOnDemand();
        play(streamUrl, 0);
        if (streamingServiceClass != null) startService(new Intent(this, streamingServiceClass));
        useIntentReceiver(streamingReceiverClass);
        setLiveState(PlayerState.BUFFERING);
    }

    public void stopStreaming() {
        // When an on-demand item owns the player, the player and its receiver are left alone; only
        // the live service and state stop.
        if (!onDemandLoaded) stopPlayer();
        if (streamingServiceClass != null) stopService(new Intent(this, streamingServiceClass));
        if (!onDemandLoaded) releaseNoisyReceiver();
        setLiveState(PlayerState.STOPPED);
    }

    @Override
    public boolean isPlaying() {
        return playerState == PlayerState.PLAYING || playerState == PlayerState.BUFFERING;
    }

    public PlayerState getPlayerState() {
        return playerState;
    }

    // ---- on demand

    public void initOnDemand(OnDemandItem item) {
        // Stops the old item while currentOnDemand still points at it, so its position is kept
        // under its own id.
        if (onDemandLoaded) stopOnDemand();
        currentOnDemand = item;
    }

    /** Plays the current on-demand item from the given position (ms), stopping the live stream. */
    public void startOnDemand(int positionMs) {
        if (currentOnDemand == null) return;
        // Done before onDemandLoaded is set, so stopStreaming still stops the player and releases
        // the live receiver.
        if (isPlaying()) stopStreaming();
        // Must be set before play, which passes it to the cast service as the on-demand flag.
        onDemandLoaded = true;
        play(onDemandUrl(currentOnDemand), positionMs);
        if (onDemandServiceClass != null) startService(new Intent(this, onDemandServiceClass));
        useIntentReceiver(onDemandReceiverClass);
        setOnDemandState(PlayerState.BUFFERING);
    }

    /** Where an on-demand item is played from: its URL, unless a subclass has a copy of it. */
    protected String onDemandUrl(OnDemandItem item) {
        return item.url;
    }

    public void pauseResumeOnDemand() {
        if (!onDemandLoaded) return;
        // When casting there is no local player to ask, so the last known state decides; locally,
        // playWhenReady means playing or about to play.
        if (casting ? onDemandState != PlayerState.PAUSED : player.getPlayWhenReady()) {
            if (casting) toCastService(new Intent(MediaControlIntent.ACTION_PAUSE));
            else player.pause();
            // Saved on each pause, so a later item for the same URL can look up where to resume.
            rememberPosition();
            setOnDemandState(PlayerState.PAUSED);
        } else {
            if (casting) toCastService(new Intent(MediaControlIntent.ACTION_RESUME));
            else player.play();
            setOnDemandState(PlayerState.PLAYING);
        }
    }

    public void stopOnDemand() {
        if (onDemandLoaded) {
            // Read before onDemandLoaded is cleared; after that, getOnDemandPosition returns 0.
            rememberPosition();
            stopPlayer();
            onDemandLoaded = false;
            if (onDemandServiceClass != null) stopService(new Intent(this, onDemandServiceClass));
            releaseNoisyReceiver();
        }
        setOnDemandState(PlayerState.STOPPED);
    }

    public void seekOnDemand(int positionMs) {
        if (onDemandLoaded && casting) toCastService(new Intent(MediaControlIntent.ACTION_SEEK)
                .putExtra(MediaControlIntent.EXTRA_ITEM_CONTENT_POSITION, (long) positionMs));
        else if (onDemandLoaded) player.seekTo(positionMs);
    }

    public void forward() {
        // Capped at the duration when known: at 100000 of 120000 ms this seeks to 120000; with an
        // unknown duration (0) it seeks 30000 ms further.
        if (onDemandLoaded) seekOnDemand(getOnDemandDuration() > 0 ? Math.min(getOnDemandPosition() + FORWARD_MS, getOnDemandDuration()) : getOnDemandPosition() + FORWARD_MS);
    }

    public void rewind() {
        // Floored at the start: at 10000 ms the target -5000 becomes 0.
        if (onDemandLoaded) seekOnDemand(Math.max(getOnDemandPosition() - REWIND_MS, 0));
    }

    public int getOnDemandPosition() {
        if (!onDemandLoaded) return 0;
        return (int) (casting ? AimChromecast.getInstance().getPosition() : player.getCurrentPosition());
    }

    public int getOnDemandDuration() {
        long duration = !onDemandLoaded ? C.TIME_UNSET : casting ? AimChromecast.getInstance().getDuration() : player.getDuration();
        // An unknown duration, or no loaded item, reads as 0.
        return duration == C.TIME_UNSET ? 0 : (int) duration;
    }

    public PlayerState getOnDemandState() {
        return onDemandState;
    }

    public OnDemandInfo getOnDemandInfo(String id) {
        return onDemandInfo.get(id);
    }

    public boolean isOnDemandPlaying() {
        return onDemandState == PlayerState.PLAYING || onDemandState == PlayerState.BUFFERING;
    }

    public boolean isOnDemandPaused() {
        return onDemandState == PlayerState.PAUSED;
    }

    public boolean isOnDemandStopped() {
        return onDemandState == PlayerState.STOPPED || onDemandState == PlayerState.COMPLETE;
    }

    /**
     * Overwrites any earlier entry for the id with a new OnDemandInfo.
     */
    private void rememberPosition() {
        if (currentOnDemand != null)
            onDemandInfo.put(currentOnDemand.id, new OnDemandInfo(currentOnDemand.id, getOnDemandPosition()));
    }

    // ---- timers

    /** Stops all audio after the given seconds; a value of 0 or less cancels the timer. */
    public void setSleepTimer(int seconds) {
        // Removing the pending tick first makes a new value restart the countdown rather than run
        // two.
        handler.removeCallbacks(sleepTick);
        sleepTimerSecondsTotal = Math.max(seconds, 0);
        sleepTimerSecondsRemaining = sleepTimerSecondsTotal;
        // With 3 seconds, ticks after 1, 2 and 3 seconds leave 2, 1 and 0, and the third tick
        // stops the audio.
        if (seconds > 0) handler.postDelayed(sleepTick, 1000);
    }

    public void cancelSleepTimer() {
        setSleepTimer(0);
    }

    private final Runnable sleepTick = new Runnable() {
        @Override
        public void run() {
            // Each tick posts the next while time remains; the last one stops both on-demand and
            // live audio.
            if (--sleepTimerSecondsRemaining > 0) {
                handler.postDelayed(this, 1000);
            } else {
                sleepTimerSecondsRemaining = 0;
                stopOnDemand();
                stopStreaming();
            }
        }
    };

    /**
     * Wakes the alarm receiver (action "Start") after the given seconds; 0 or less cancels a
     * pending one.
     */
    public void setAlarmTimer(int seconds) {
        if (alarmReceiverClass == null) return;
        AlarmManager alarms = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Same request code and intent on every call, so a later call replaces or cancels the
        // alarm set before.
        PendingIntent alarm = PendingIntent.getBroadcast(this, 0, new Intent(this, alarmReceiverClass).setAction("Start"),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Multiplies as long, so large second counts don't overflow int.
        if (seconds > 0) alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + seconds * 1000L, alarm);
        else alarms.cancel(alarm);
    }

    /** Starts the alarm's stream after count units of unitMs each, e.g. a snooze in minutes. */
    public void startAlarmStreamingWithDelay(int count, int unitMs) {
        // Only one delayed start is pending; a new call replaces it.
        handler.removeCallbacks(alarmStart);
        // E.g. count 5 and unitMs 60000 start the stream after 300000 ms; the long cast keeps the
        // product from overflowing int.
        handler.postDelayed(alarmStart, (long) count * unitMs);
    }

    private final Runnable alarmStart = this::startStreamForAlarm;

    public void startStreamForAlarm() {
        startStreaming();
    }

    // ---- the player

    private void play(String url, int positionMs) {
        // Casting needs both a cast service class and a connected device.
        casting = chromecastServiceClass != null && AimChromecast.getInstance().isConnected();
        if (casting) {
            // The local player stops, so the phone and the device don't both play.
            if (player != null) player.stop();
            toCastService(new Intent(MediaControlIntent.ACTION_PLAY, Uri.parse(url))
                    .putExtra(MediaControlIntent.EXTRA_ITEM_CONTENT_POSITION, (long) positionMs)
                    .putExtra(AimChromecast.EXTRA_ON_DEMAND, onDemandLoaded));
            return;
        }
        // Made once and reused; clean drops it, and the next play builds a new one with the
        // listener attached.
        if (player == null) {
            player = new ExoPlayer.Builder(this).build();
            player.addListener(playerListener);
        }
        // Replaces whatever was playing, starting at positionMs.
        player.setMediaItem(MediaItem.fromUri(url), positionMs);
        player.prepare();
        player.play();
        handler.removeCallbacks(progressTick);
        // Restarts the progress ticks, which end on their own once the player stops playing.
        handler.postDelayed(progressTick, 1000);
    }

    private void stopPlayer() {
        if (casting) toCastService(new Intent(MediaControlIntent.ACTION_STOP));
        else if (player != null) player.stop();
    }

    /** Hands a remote-playback request to the cast service, which sends it to the device. */
    private void toCastService(Intent request) {
        startService(request.setClass(this, chromecastServiceClass));
    }

    /**
     * The cast device's state for the item it plays (from AimChromecast, which then tells the
     * listeners). When the device has been let go, what it played stops and the phone plays next.
     */
    public void castStateChanged(boolean onDemand, PlayerState state) {
        // For live audio, reports are ignored once the stream is stopped, and COMPLETE becomes
        // STOPPED.
        if (onDemand) setOnDemandState(state);
        else if (playerState != PlayerState.STOPPED) setLiveState(state == PlayerState.COMPLETE ? PlayerState.STOPPED : state);
        // The device was let go while casting: both kinds of audio stop, and only then is casting
        // cleared, so the next play chooses the target again.
        if (casting && !AimChromecast.getInstance().isConnected()) {
            stopOnDemand();
            stopStreaming();
            casting = false;
        }
    }

    /** Releases the player; the next play makes a new one. */
    public void clean() {
        handler.removeCallbacks(progressTick);
        if (player != null) {
            player.release();
            player = null;
        }
        // Nothing counts as loaded any more, so later player events go to the live state.
        onDemandLoaded = false;
    }

    /** Leaving the app: all audio stops, the sleep timer and a pending delayed alarm start are cancelled. */
    public void exit() {
        // The stops run before clean, while the player exists and onDemandLoaded still says which
        // audio to stop.
        stopOnDemand();
        stopStreaming();
        cancelSleepTimer();
        handler.removeCallbacks(alarmStart);
        clean();
    }

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            // Ready or buffering while paused reports nothing, so a pause isn't turned into
            // PLAYING or BUFFERING.
            if (state == Player.STATE_READY && player.getPlayWhenReady()) changeState(PlayerState.PLAYING);
            else if (state == Player.STATE_BUFFERING && player.getPlayWhenReady()) changeState(PlayerState.BUFFERING);
            else if (state == Player.STATE_ENDED) changeState(PlayerState.COMPLETE);
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            // Only a start of playback restarts the ticks; a stop lets progressTick end by itself.
            if (!isPlaying) return;
            handler.removeCallbacks(progressTick);
            handler.postDelayed(progressTick, 1000);
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            // The error goes to whichever audio owns the player; the on-demand listener also gets
            // the message.
            if (onDemandLoaded) {
                if (onDemandServiceListener != null) onDemandServiceListener.setError(error.getMessage());
                send(AudioEvent.AudioType.ON_DEMAND, AudioEvent.AudioState.ERROR);
                setOnDemandState(PlayerState.STOPPED);
            } else {
                send(AudioEvent.AudioType.LIVE, AudioEvent.AudioState.ERROR);
                setLiveState(PlayerState.STOPPED);
            }
        }

        // On-demand takes the state as is; live ignores it once stopped and turns COMPLETE into
        // STOPPED.
        private void changeState(PlayerState state) {
            if (onDemandLoaded) setOnDemandState(state);
            else if (playerState != PlayerState.STOPPED) setLiveState(state == PlayerState.COMPLETE ? PlayerState.STOPPED : state);
        }
    };

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            // Ends the chain when the player is gone or not playing; play or onIsPlayingChanged
            // starts it again.
            if (player == null || !player.isPlaying()) return;
            if (onDemandLoaded && onDemandServiceListener != null) {
                int duration = getOnDemandDuration();
                // E.g. 45000 of 180000 ms gives 25 percent; skipped while the duration is unknown.
                if (duration > 0) onDemandServiceListener.setProgressPercent(getOnDemandPosition() * 100 / duration);
                onDemandServiceListener.setBufferPercent(player.getBufferedPercentage());
            }
            handler.postDelayed(this, 1000);
        }
    };

    private void setLiveState(PlayerState state) {
        // Repeats are dropped, so each change is reported once.
        if (state == playerState) return;
        playerState = state;
        monitor.notifyChange(state);
        // While casting, listeners hear of live changes from AimChromecast, not here.
        if (!casting) send(AudioEvent.AudioType.LIVE, audioState(state));
    }

    private void setOnDemandState(PlayerState state) {
        if (state == onDemandState) return;
        onDemandState = state;
        // While casting, the state is only recorded; neither the on-demand listener nor the audio
        // listeners are told here.
        if (casting) return;
        if (onDemandServiceListener != null) onDemandServiceListener.setState(state);
        send(AudioEvent.AudioType.ON_DEMAND, audioState(state));
    }

    public static AudioEvent.AudioState audioState(PlayerState state) {
        switch (state) {
            case BUFFERING: return AudioEvent.AudioState.BUFFERING;
            case PLAYING: return AudioEvent.AudioState.PLAYING;
            case PAUSED: return AudioEvent.AudioState.PAUSED;
            case COMPLETE: return AudioEvent.AudioState.COMPLETE;
            // STOPPED, IDLE and PROGRESS all map to STOPPED.
            default: return AudioEvent.AudioState.STOPPED;
        }
    }

    private void send(AudioEvent.AudioType type, AudioEvent.AudioState state) {
        AudioEvent event = new AudioEvent(type, state);
        // Every listener gets the same event object, in the order they were added.
        for (AudioEventListener listener : audioEventListeners) listener.audioEventReceived(event);
    }
}
