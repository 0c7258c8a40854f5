package com.renvolia.framework.utils.savedstate

import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Keeps a [Bundle] in the owner's SavedStateRegistry under [key], restoring it
 * if it was saved before. The provider is unregistered on Lifecycle.Event.ON_DESTROY.
 */
class LifecycleSavedStateContainer(
    val key: String,
    lifecycleOwner: LifecycleOwner,
    val savedStateRegistryOwner: SavedStateRegistryOwner,
) : LifecycleEventObserver, SavedStateRegistry.SavedStateProvider {

    /** True when no previously saved state was restored for [key]. */
    val isFreshStart: Boolean

    /**
     * The data stored in the SavedStateRegistry for [key]. Holds the restored
     * state if there was one, otherwise starts empty.
     */
    val data: Bundle

    init {
        // Observing first means ON_DESTROY will always undo the provider registration made below.
        lifecycleOwner.lifecycle.addObserver(this)
        val savedStateRegistry = savedStateRegistryOwner.savedStateRegistry
        // A restored bundle can be consumed only once per key, so a second container with the same
        // key in the same owner starts empty.
        val restoredState = savedStateRegistry.consumeRestoredStateForKey(key)
        isFreshStart = restoredState == null
        data = restoredState ?: Bundle()
        // The registry rejects a second provider under the same key, so only one live container
        // per key and owner is allowed.
        savedStateRegistry.registerSavedStateProvider(key, this)
    }

    /**
     * Returns the same instance as data, so whatever is put into data before saving is what gets
     * saved.
     */
    override fun saveState(): Bundle = data

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                source.lifecycle.removeObserver(this)
                // Frees the key so a later container can register under it again.
                savedStateRegistryOwner.savedStateRegistry.unregisterSavedStateProvider(key)
            }
            else -> {}
        }
    }
}
