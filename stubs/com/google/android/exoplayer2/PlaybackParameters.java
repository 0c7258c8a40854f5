// STAND-IN for the old ExoPlayer 2 API (com.google.android.exoplayer2 as MWVideoActivity calls it;
// the registry serves only later 2.x versions, with another API). A renderer isn't needed to run
// the app, so nothing is decoded or drawn: playback speed and pitch, handed to listeners (this
// player keeps normal speed).
package com.google.android.exoplayer2;

public class PlaybackParameters {
    public final float speed;
    public final float pitch;

    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
