package com.renvolia.framework.base.player

import android.os.Bundle

/**
 * This is the wrapper class for audio events
 * @param source the offending source of the audio event
 * @param event the event that has just occurred event.UNKNOWN by default
 * @param playbackState the state of playback when the event happened playbackState.UNKNOWN by default
 * @param sourceType the type of source that the event happened on type.UNKNOWN by default
 * @param data Any data associated with the event null by default
 */

class AIMAudioEvent(val source: Any,
                    val event: PlayerEvent = PlayerEvent.UNKNOWN,
                    val playbackState: PlaybackState = PlaybackState.UNKNOWN,
                    val sourceType: SourceType = SourceType.UNKNOWN,
                    val data: Bundle? = null) {

    /**
     * The integer codes are private and never leave the enum, so only the constant names are
     * visible outside it.
     */
    enum class PlaybackState private constructor(private val state: Int) {
        UNKNOWN(-1),
        STOPPED(0),
        PAUSED(1),
        BUFFERING(2),
        PLAYING(3)
    }

    enum class PlayerEvent private constructor(private val event: Int) {
        UNKNOWN(-1),
        PLAYBACK(0),
        ERROR(1),
        NEXT(2),
        PROGRESS(3),
        COMPLETE(4),
        PRE_ROLL_STARTED(5),
        PRE_ROLL_STOPPED(6),
        PREVIOUS(7),
        METADATA(8),
        UNMUTE(9),
        MUTE(10),
        PRE_ROLL_1ST_QUARTILE(11),
        PRE_ROLL_MIDPOINT(12),
        PRE_ROLL_3RD_QUARTILE(13),
        PRE_ROLL_COMPLETE(14),
        CHROMECAST_HIJACK(15),
        CAST_DEVICES_PRESENT(16),
        NO_CAST_DEVICES_PRESENT(17),
        CAST_DEVICE_CONNECTED(18),
        CAST_DEVICE_DISCONNECTED(19),
    }

    enum class MetaDataType private constructor(private val type: Int) {
        UNKNOWN(-1),
        PLAIN_TEXT(0),
        ICY(1),
        ID3(2)
    }

    /**
     * A mutable copy of sourceType, set once at construction. toString prints this field, so
     * reassigning it changes the printed type while sourceType stays the same.
     */
    var type: SourceType

    init {
        this.type = sourceType
    }

    /**
     * Keys for reading and writing the optional data Bundle. The string values are the keys
     * themselves, so readers must use these constants instead of retyping the text.
     */
    companion object {
        const val KEY_BUFFER_PROGRESS = "buffer_progress"
        const val KEY_PROGRESS = "progress"
        const val KEY_META_DATA = "metadata"
        const val KEY_META_DATA_TITLE = "metadata _title"
        const val KEY_META_DATA_TYPE = "metatdata_type"
        const val KEY_META_DATA_URL = "metadata_url"
        const val KEY_ERROR_MESSAGE = "error_message"
        const val KEY_ERROR_CODE = "error_code"
    }


    /**
     * data is printed through Bundle.toString. playbackState and event are printed by enum name.
     */
    override fun toString(): String = "Event : ${event.name}, SourceType : ${type.name}, PlaybackState ${playbackState}, Data : $data"

}
