/*
 * Forwards each lifecycle state change to a lambda.
 */
package com.renvolia.framework.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ReferenceHoldingLifecycleObserver(
    private val callBack: (event: LifecycleEventObserver, source: LifecycleOwner, rawEvent: Lifecycle.Event) -> Unit
): LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Passing this gives the callback the observer instance, for example so it can remove the
        // observer from the lifecycle.
        callBack.invoke(this, source, event)
    }
}
