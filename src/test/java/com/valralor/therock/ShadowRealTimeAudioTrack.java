package com.valralor.therock;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.media.AudioTrack;
import android.os.Build;

import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The device's audio output, which plays each track in real time (Robolectric's counts every
 * frame written as played at once): while a track plays, its playback head moves on with the
 * wall clock at the track's sample rate, up to what was written (it waits while starved); it
 * stands still while paused and goes back to 0 on flush and stop. A non-blocking write takes what
 * fits in the track's buffer.
 */
@Implements(AudioTrack.class)
public class ShadowRealTimeAudioTrack extends ShadowAudioTrack {
    @RealObject private AudioTrack track;
    /** Frames played, and when the head last moved on. */
    private double head;
    private long movedAt = System.nanoTime();

    @Implementation
    protected int getPlaybackHeadPosition() {
        return (int) moveHead();
    }

    @Implementation(minSdk = Build.VERSION_CODES.Q)
    protected int native_write_native_bytes(ByteBuffer data, int position, int size, int format, boolean blocking) {
        return super.native_write_native_bytes(data, position, fits(size, blocking), format, blocking);
    }

    @Implementation
    protected int native_write_byte(byte[] data, int offset, int size, int format, boolean blocking) {
        return super.native_write_byte(data, offset, fits(size, blocking), format, blocking);
    }

    @Implementation
    protected void play() {
        moveHead();  // the time before play is not played
        super.play();
    }

    @Implementation
    protected void pause() {
        moveHead();
        reflector(AudioTrackReflector.class, track).pause();
    }

    @Implementation
    protected void stop() {
        reflector(AudioTrackReflector.class, track).stop();
        flush();
    }

    @Implementation
    protected void flush() {
        super.flush();
        head = 0;
        movedAt = System.nanoTime();
    }

    private double moveHead() {
        long now = System.nanoTime();
        if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING)
            head = Math.min(written(), head + (now - movedAt) * track.getSampleRate() / 1e9);
        movedAt = now;
        return head;
    }

    /** Bytes of a write that the track's buffer takes: what is free of it, unless the write blocks. */
    private int fits(int size, boolean blocking) {
        if (blocking) return size;
        long free = track.getBufferSizeInFrames() - (written() - (long) moveHead());
        return (int) Math.max(0, Math.min(size, free * track.getFormat().getFrameSizeInBytes()));
    }

    private int written() {
        return super.getPlaybackHeadPosition();  // Robolectric's head: the frames written
    }

    @ForType(AudioTrack.class)
    interface AudioTrackReflector {
        @Direct
        void pause();

        @Direct
        void stop();
    }
}
