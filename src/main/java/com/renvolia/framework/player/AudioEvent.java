package com.renvolia.framework.player;

/**
 * Something that happened to the audio: what kind of audio it is and the state it reached.
 */
public class AudioEvent {

    public enum AudioType {
        /** A live stream. */
        LIVE,
        /** A live stream that can be paused and moved within. */
        LIVE_SEEKABLE,
        /** An episode or other recording. */
        ON_DEMAND
    }

    public enum AudioState {
        BUFFERING, PLAYING, PAUSED, STOPPED, COMPLETE, ERROR
    }

    public final AudioType type;
    public final AudioState state;

    public AudioEvent(AudioType type, AudioState state) {
        this.type = type;
        this.state = state;
    }

    @Override
    public String toString() {
        return "AudioEvent(" + type + ", " + state + ")";
    }
}
