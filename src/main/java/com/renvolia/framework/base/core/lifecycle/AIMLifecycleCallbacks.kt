package com.renvolia.framework.base.core.lifecycle

/**
 * Told when the app as a whole moves between foreground and background.
 */
interface AIMLifecycleCallbacks {
    fun appEnteredForeground()
    fun appEnteredBackground()
}
