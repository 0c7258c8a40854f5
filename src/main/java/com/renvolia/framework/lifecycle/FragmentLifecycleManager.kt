package com.renvolia.framework.lifecycle

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.renvolia.framework.base.core.lifecycle.AIMFragmentLifecycleManager
import com.renvolia.framework.base.core.lifecycle.AIMLifecycleCallbacks
import com.renvolia.framework.utils.logging.getLogFriendlyName
import com.renvolia.framework.utils.logging.i

import java.lang.ref.WeakReference

/**
 * Forwards fragment lifecycle events to the registered callbacks
 */
class FragmentLifecycleManager(private val callbacks: MutableList<AIMLifecycleCallbacks>)
    : AIMFragmentLifecycleManager, FragmentManager.FragmentLifecycleCallbacks() {



// Variables ####################################################################
    private var currentFragmentWR: WeakReference<Fragment>? = null



// Getters ######################################################################

    // Fragment ===============================
    /**
     * Get the current Fragment
     *
     * @return - The Fragment
     */
    fun getCurrentFragment(): Fragment? = currentFragmentWR?.get()



// ################################################################################
// ########################### FragmentLifecycleCallbacks #########################
// ################################################################################



// FRAGMENT LIFECYCLE ###########################################################
    /**
     * Notifies that {@code f} has been pre-attached to its {@link Context} the method {@link Fragment#onAttach(Context)}
     *
     * @param fm - the host fragment manager
     * @param f - the fragment which has been attached
     * @param context - The context the {@link Fragment} is being attached
     */
    override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
        // Every event below works the same way: log first, then forward to each callback in list
        // order. Only the fragment is passed on; the manager, context, bundle and view arguments
        // are dropped.
        i(this, "onFragmentPreAttached : ${getLogFriendlyName(f)}")
        callbacks.forEach {
            it.onFragmentPreAttached(f)
        }
    }

    /**
     * Notifies that {@code f} has been attached to its {@link Context} after the method {@link Fragment#onAttach(Context)}
     *
     * @param fm - the host fragment manager
     * @param f - the fragment which has been attached
     * @param context - The context the {@link Fragment} is being attached
     */
    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        i(this, "onFragmentAttached : ${getLogFriendlyName(f)}")
        // Only attach sets the current fragment, so it stays the last attached one through every
        // later event, detach included, until another fragment attaches. The weak reference lets a
        // released fragment be collected, after which getCurrentFragment returns null.
        currentFragmentWR = WeakReference(f)
        callbacks.forEach {
            it.onFragmentAttached(f)
        }
    }

    /**
     * Notifies that {@code f} has been pre-created but before the method {@link Fragment#onCreate(Bundle)}
     *
     * @param fm - the host fragment manager
     * @param f - the fragment which has been pre-created
     * @param savedInstanceState - The bundle of data is being retrieved
     */
    override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        // Fires before the fragment's onCreate runs. Callbacks are not told whether state is being
        // restored, because the bundle is not forwarded.
        i(this, "onFragmentPreCreated : ${getLogFriendlyName(f)}")
        callbacks.forEach {
            it.onFragmentPreCreated(f)
        }
    }

    /**
     * Notifies that {@code f} has been created and its onCreate method has been called
     *
     * @param fm - the host fragment manager
     * @param f - the fragment which has been created
     * @param savedInstanceState - The bundle of saved state from the Fragment
     */
    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        i(this, "onFragmentCreated : ${getLogFriendlyName(f)}")
        callbacks.forEach {
            it.onFragmentCreated(f)
        }
    }

    /**
     * Notifies that {@code f} has returned from the method {@link Fragment#onActivityCreated(Bundle)}
     *
     * @param fm - the host fragment manager
     * @param f - the fragment which has been created
     * @param savedInstanceState - The bundle of saved state from the {@link Activity}
     */
    override fun onFragmentActivityCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        i(this, "onFragmentActivityCreated : ${getLogFriendlyName(f)}")
        callbacks.forEach {
            it.onFragmentActivityCreated(f)
        }
    }

    /**
     * Notifies that {@code v} has been created by {@code f}
     *
     * @param fm - the host fragment manager
     * @param f - the fragment which has created the view
     * @param v - The View that has been created
     * @param savedInstanceState - The bundle of save state from the Fragment
     */
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        // Callbacks get the fragment but not v, the newly created View.
        i(this, "onFragmentViewCreated : ${getLogFriendlyName(f)}")
        callbacks.forEach {
            it.onFragmentViewCreated(f)
        }
    }

    /**
     * Notifies that {@code f} has returned from the method {@link Fragment#onStart()}
     *
     * @param fm - the host fragment manager
     * @param f - the fragment which has been started
     */
    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        i(this, "onFragmentStarted : ${getLogFriendlyName(f)}")
        callbacks.forEach {
            it.onFragmentStarted(f)
        }
    }

    /**
     * Notifies that {@code f} has been resumed
     *
     * @param fm - the host fragment manager
     * @param f - the fragment which has been resumed
     */
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        i(this, "onFragmentResumed : ${getLogFriendlyName(f)}")
        callbacks.forEach {
            it.onFragmentResumed(f)
        }
    }

    /**
     * Notifies that {@code f} has been paused
     *
     * @param fm - the host fragment manager
     * @param f - the fragment which has been paused
     */
    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        i(this, "onFragmentPaused : ${getLogFriendlyName(f)}")
        callbacks.forEach {
            it.onFragmentPaused(f)
        }
    }

    /**
     * Notifies that {@code f} has been stopped, i.e. called the method {@link Fragment#onStop()}
     *
     * @param fm - the host fragment manager
     * @param f - the fragment which has been stopped
     */
    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        i(this, "onFragmentStopped : ${getLogFriendlyName(f)}")
        callbacks.forEach {
            it.onFragmentStopped(f)
        }
    }

    /**
     * Notifies that the onSaveInstanceState method of {@code f} has been called
     *
     * @param fm - the host fragment manager
     * @param f - the fragment which has been saved the state
     * @param outState - The bundle of data that is being saved
     */
    override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) {
        // outState is not forwarded, so callbacks cannot add entries to the saved state from here.
        i(this, "onFragmentSaveInstanceState : ${getLogFriendlyName(f)}")
        callbacks.forEach {
            it.onFragmentSaveInstanceState(f)
        }
    }

    /**
     * Notifies that {@code f} has returned from the method {@link Fragment#onDestroyView()}
     *
     * @param fm - the host fragment manager
     * @param f - the fragment which has destroyed the view
     */
    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        i(this, "onFragmentViewDestroyed : ${getLogFriendlyName(f)}")
        callbacks.forEach {
            it.onFragmentViewDestroyed(f)
        }
    }

    /**
     * Notifies that {@code f} has been destroyed, i.e. the callback of method {@link Fragment#onDestroy()}
     *
     * @param fm - the host fragment manager
     * @param f - the fragment which has been destroyed
     */
    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        i(this, "onFragmentDestroyed : ${getLogFriendlyName(f)}")
        callbacks.forEach {
            it.onFragmentDestroyed(f)
        }
    }

    /**
     * Notifies that {@code f} has been detached
     *
     * @param fm - the host fragment manager
     * @param f - the fragment which has been detached
     */
    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        i(this, "onFragmentDetached : ${getLogFriendlyName(f)}")
        callbacks.forEach {
            it.onFragmentDetached(f)
        }
    }



// ################################################################################
// ########################### AIMFragmentLifecycleManager ########################
// ################################################################################



// CALLBACKS ####################################################################
    /**
     * Register a callback listener for LifeCycle events
     * @param callback - Object implementing callbacks
     */
    override fun addFragmentLifeCycleCallback(callback: AIMLifecycleCallbacks) {
        // Adding a callback that is already in the list does nothing, so it is not notified twice
        // for one event. contains compares with equals.
        if(callbacks.contains(callback)) return
        callbacks.add(callback)
    }

    /**
     * Remove a callback listener for LifeCycle events
     * @param callback - Object implementing callbacks
     */
    override fun removeFragmentLifeCycleCallback(callback: AIMLifecycleCallbacks) {
        // Removing a callback that is not registered does nothing.
        callbacks.remove(callback)
    }



// ################################################################################
// ################################ FUNCTIONALITY #################################
// ################################################################################



// INTERNAL UTILITY #############################################################

    /**
     * Clear down and release anything necessary
     */
    override fun clearDown() {
        // This empties the same list object passed to the constructor, so any other holder of that
        // list sees it empty too.
        callbacks.clear()
    }
}
