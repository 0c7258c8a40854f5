package com.renvolia.framework.player;

import android.content.Context;

/**
 * Told by the on-demand player service how playback goes: its state, how much is buffered and
 * played (percent), errors, the item's metadata and the playlist position.
 */
public interface OnDemandServiceListener {
    Context getContext();

    void setState(StreamingApplication.PlayerState playerState);

    void setBufferPercent(int bufferPercent);

    void setProgressPercent(int progressPercent);

    void setError(String errorMessage);

    void setMetadata(String metadata);

    void setPlaylistIdx(int idx);
}
