package com.valralor.therock.model.obleno

/**
 * Implemented by anything that must react to an ObleNoManager playback state.
 */
interface OblenoPlayerEventListener {
    fun playerEventReceived(evt: ObleNoManager.OblenoPlaybackState)
}
