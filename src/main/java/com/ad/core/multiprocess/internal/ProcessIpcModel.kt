/*
 * Tracks whether the app process is in the foreground by observing ProcessLifecycleOwner. ON_START
 * sets the state to true and ON_STOP sets it to false, each time updating a plain field, a
 * StateFlow and the weakly held listeners. initialize must run before any update can arrive. Both
 * initialize and cleanup do nothing when called twice in a row, and cleanup also drops every
 * listener.
 */
package com.ad.core.multiprocess.internal

import com.ad.core.multiprocess.ProcessIpcModelInterface

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ProcessIpcModel: ProcessIpcModelInterface {
    private var initialized = false
    /**
     * Listeners are held by WeakReference, so a listener that nothing else references is skipped
     * when notifying and pruned on the next add or remove.
     */
    private var listeners: CopyOnWriteArrayList<WeakReference<ProcessIpcModelInterface.Listener>> = CopyOnWriteArrayList()

    private var foreground = false
    private val mutableState = MutableStateFlow(foreground)
    override val state: StateFlow<Boolean> = mutableState

    private val lifecycleObserver = object: LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            // Set new state
            foreground = true
            mutableState.value = true

            // Notify listeners
            for (listener in listeners) {
                listener.get()?.onUpdateProcessState(foreground)
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            // Set new state
            foreground = false
            mutableState.value = false

            // Notify listeners
            for (listener in listeners) {
                listener.get()?.onUpdateProcessState(foreground)
            }
        }
    }

    override fun initialize() {
        if (initialized) {
            return
        }

        initialized = true
        // Adding the observer to a lifecycle that is already started delivers ON_START at once, so
        // the state turns true right away if the app is in the foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }

    override fun cleanup() {
        if (!initialized) {
            return
        }

        // Set flag
        initialized = false

        // Unregister lifecycle listener
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)

        // Remove all listeners
        listeners.clear()
    }

    /**
     * Removing entries while iterating is allowed here because a CopyOnWriteArrayList iterator
     * walks a snapshot of the list.
     */
    private fun removeClearedListeners() {
        // Remove cleared listeners
        for (listener in listeners) {
            if (listener.get() == null) {
                listeners.remove(listener)
            }
        }
    }

    override fun addListener(listener: ProcessIpcModelInterface.Listener) {
        removeClearedListeners()

        // Add listener only if it wasn't added previously
        for (existingListener in listeners) {
            // Duplicates are detected with equals on the listener, so an equal listener is not
            // added a second time.
            if (existingListener.get() == listener) {
                return
            }
        }

        listeners.add(WeakReference(listener))
    }

    override fun removeListener(listener: ProcessIpcModelInterface.Listener) {
        removeClearedListeners()

        // Remove listener
        for (existingListener in listeners) {
            if (existingListener.get() == listener) {
                // The loop keeps going after a match, so every entry equal to the listener is
                // removed.
                listeners.remove(existingListener)
            }
        }
    }

    override val isInForeground: Boolean
        get() = foreground
}
