/*
 * Tracks whether the app process is in the foreground, offering both a StateFlow and listener
 * callbacks between initialize and cleanup.
 */
package com.ad.core.multiprocess

import kotlinx.coroutines.flow.StateFlow

interface ProcessIpcModelInterface {
    interface Listener {
        fun onUpdateProcessState(newForegroundState: Boolean)
    }

    fun initialize()
    fun cleanup()
    fun addListener(listener: Listener)
    fun removeListener(listener: Listener)

    // Properties
    val state: StateFlow<Boolean>
    val isInForeground: Boolean
}
