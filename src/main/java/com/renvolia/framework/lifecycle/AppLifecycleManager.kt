/*
 * Tracks the app's activities and its foreground or background state, and passes every Activity
 * lifecycle event on to the registered LifecycleCallback listeners in the order they were
 * registered. Each Activity callback from the Application first records the event in
 * lifecycleEvent, then updates the counters in AppState, then notifies the listeners. Each
 * AppCompatActivity gets its own FragmentHelper for fragment events, and it is removed when that
 * activity is destroyed. When the last created activity is destroyed, the configured
 * AppCloseBehaviour is told how the app was closed. The counters are only correct if this object
 * receives every activity's callbacks from creation onward.
 */
package com.renvolia.framework.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import app.framework.core.api.lifecycle.AppCloseBehaviour
import app.framework.core.api.lifecycle.event.AppLifecycle
import app.framework.core.api.lifecycle.event.LifecycleCallback
import app.framework.core.api.lifecycle.event.LifecycleEvent
import app.framework.core.api.ui.FragmentAwareActivity
import app.framework.core.lifecycle.AppState
import app.framework.core.lifecycle.ContextHolder
import app.framework.core.lifecycle.FragmentHelper
import app.framework.core.util.Logger
import app.framework.core.util.context.ContextUtils

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap

/**
 * 注释：主要使用注册 application 的声明周期以及 app 前后台的切换
 * */
object AppLifecycleManager : AppLifecycle,
    LifecycleObserver,
    Application.ActivityLifecycleCallbacks {


    /**
     * Read from ContextHolder on every access, so it returns whatever that holder currently
     * stores.
     */
    override val context: Context?
        get() = ContextHolder.context.get()

    override val isForeground: Boolean
        get() = appState.isForeground

    override val isInBackground: Boolean
        get() = !appState.isForeground


    /**
     * Holds the latest event from any activity, not one per activity: if activity A pauses and
     * then activity B resumes, the value is ON_RESUME.
     */
    var lifecycleEvent: LifecycleEvent = LifecycleEvent.UNKNOWN

    // Close Behaviour 活动关闭 APP 行为
    private var appCloseBehaviour: AppCloseBehaviour? = null

    /**
     * Listeners are notified in registration order, and each one at most once per event.
     */
    private val callbacks = mutableListOf<LifecycleCallback>()

    private val fragmentCallbacks = mutableListOf<LifecycleCallback>()

    /**
     * Kept as a weak reference so that this singleton does not keep a finished activity alive.
     */
    private var currentActivity: WeakReference<Activity>? = null

    private var appState = AppState()

    /**
     * Holds each activity strongly until onActivityDestroyed removes its entry.
     */
    private var fragmentHelpers = HashMap<Activity, FragmentHelper>()

    override fun registerCallback(callback: LifecycleCallback) {
        // Registering a callback that is already in the list does nothing, so it is not called
        // twice for the same event.
        if (!callbacks.contains(callback)) callbacks.add(callback)
    }

    override fun unregisterCallback(callback: LifecycleCallback) {
        callbacks.remove(callback)
    }

    override fun setCloseBehaviour(appCloseBehaviour: AppCloseBehaviour) {
        this.appCloseBehaviour = appCloseBehaviour
    }

    override fun topActivity(): Activity? = currentActivity?.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        Logger.logDebug(this, "onActivityCreated : ${Logger.simpleName(activity)}")

        lifecycleEvent = LifecycleEvent.ON_CREATE

        if (activity is AppCompatActivity) {

            // Takes a copy, so that later changes to fragmentCallbacks do not affect helpers that
            // were already attached to an activity.
            val currentFragmentCallbacks = ArrayList(fragmentCallbacks)

            val fragmentHelper = FragmentHelper(currentFragmentCallbacks)

            fragmentHelpers[activity] = fragmentHelper

            // Passing true also reports events from nested child fragments.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                fragmentHelper,
                true
            )
        }

        appState.isFirstStart = false
        // Counts activities that have been created but not yet destroyed, and is reduced in
        // onActivityDestroyed.
        appState.activityCount++
        currentActivity = WeakReference(activity)

        if (activity is FragmentAwareActivity) {
            WeakReference(activity)
        }

        callbacks.forEach {
            it.onActivityCreate(activity)
        }


    }

    /**
     * Runs on the ON_START event of whichever lifecycle this observer is added to; the flag is set
     * before dispatch, so listeners already see isForeground as true.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        Logger.logDebug(this, "onMoveToForeground()")
        appState.isForeground = true
        callbacks.forEach {
            it.onMoveToForeground()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        Logger.logDebug(this, "onMoveToBackground()")
        appState.isForeground = false
        callbacks.forEach {
            it.onMoveToBackground()
        }
    }

    override fun onActivityStarted(activity: Activity) {

        Logger.logDebug(this, "onActivityStarted : ${Logger.simpleName(activity)}")

        lifecycleEvent = LifecycleEvent.ON_START

        // Counts activities that are started but not yet stopped.
        appState.startedCount++

        callbacks.forEach {
            it.onActivityStarted(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {

        Logger.logDebug(this, "onActivityResumed : ${Logger.simpleName(activity)}")

        lifecycleEvent = LifecycleEvent.ON_RESUME

        currentActivity = WeakReference(activity)
        if (activity is FragmentAwareActivity) {
            WeakReference(activity)
        }

        callbacks.forEach {
            it.onActivityResumed(activity)
        }

    }

    override fun onActivityPaused(activity: Activity) {


        Logger.logDebug(this, "onActivityPaused : ${Logger.simpleName(activity)}")

        lifecycleEvent = LifecycleEvent.ON_PAUSE

        callbacks.forEach {
            it.onActivityPaused(activity)
        }

    }

    override fun onActivityStopped(activity: Activity) {

        Logger.logDebug(this, "onActivityStopped : ${Logger.simpleName(activity)}")

        lifecycleEvent = LifecycleEvent.ON_STOP

        // The guard keeps the count from dropping below zero when a stop arrives with no matching
        // start.
        if (appState.startedCount > 0) appState.startedCount -= 1

        callbacks.forEach {
            it.onActivityStopped(activity)
        }

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        Logger.logDebug(this, "onActivitySaveInstanceState : ${Logger.simpleName(activity)}")

        callbacks.forEach {
            it.onSaveInstanceState(activity)
        }

    }

    override fun onActivityDestroyed(activity: Activity) {

        Logger.logDebug(this, "onActivityDestroyed : ${Logger.simpleName(activity)}")

        lifecycleEvent = LifecycleEvent.ON_DESTROY

        if (appState.activityCount > 0) appState.activityCount -= 1

        callbacks.forEach {
            it.onActivityDestroyed(activity)
        }

        // When the last activity is destroyed while the app is still active, this is handled as a
        // back-press exit; otherwise it is handled as a task removal. If no close behaviour is
        // set, nothing happens in either case.
        if (appState.activityCount == 0 && ContextUtils.isAppActive(activity)) {
            appCloseBehaviour?.handleExitFromBackPress(activity)
        } else if (appState.activityCount == 0 && !ContextUtils.isAppActive(activity)) {
            appCloseBehaviour?.handleExitFromTaskRemove()
        }

        // The helper's listener list is cleared before its entry is removed, so the fragment
        // manager can no longer reach those callbacks through it.
        fragmentHelpers[activity]?.callbacks?.clear()
        fragmentHelpers.remove(activity)


    }


}
