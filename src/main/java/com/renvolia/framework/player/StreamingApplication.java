package com.renvolia.framework.player;

import com.renvolia.framework.controller.MainApplication;

/**
 * The framework's application with audio: the live stream and on-demand episodes.
 */
public class StreamingApplication extends MainApplication {

    public enum PlayerState {
        STOPPED, IDLE, BUFFERING, PLAYING, PAUSED, PROGRESS, COMPLETE
    }
}
