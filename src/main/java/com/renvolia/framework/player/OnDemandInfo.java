package com.renvolia.framework.player;

/**
 * What is remembered about an on-demand item, by its id: how far it has been played, in
 * milliseconds, so playback can resume there.
 */
public class OnDemandInfo {

    public final String id;
    public int furthestPosition;

    public OnDemandInfo(String id, int furthestPosition) {
        this.id = id;
        this.furthestPosition = furthestPosition;
    }
}
