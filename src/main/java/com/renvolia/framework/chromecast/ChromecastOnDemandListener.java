package com.renvolia.framework.chromecast;

import com.renvolia.framework.player.StreamingApplication;

/**
 * Told how on-demand playback on a cast device goes: its state, how much is played (percent),
 * errors and the item's metadata. (Buffering and playlists are the local player's; see
 * OnDemandServiceListener.)
 */
public interface ChromecastOnDemandListener {
    void setState(StreamingApplication.PlayerState playerState);

    void setProgressPercent(int progressPercent);

    void setError(String errorMessage);

    void setMetadata(String metadata);
}
