/*
 * Sets up app-wide logging and lets a device shake send the log by email. init must run first: it
 * stores the context weakly, reads LOG_LEVEL, CACHE_LOGS and SEND_DEBUG_ON_SHAKE from the build
 * config to set up Log, and creates a ShakeDetector that reports back to onShake. When the context
 * is an Application, lifecycle callbacks register the accelerometer listener on each activity
 * resume and remove it on pause, so shakes are only seen while an activity is resumed.
 */
package com.renvolia.framework.debug

import android.app.Activity
import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

import com.renvolia.framework.base.debug.AIMDebug
import com.renvolia.framework.debug.log.Log
import com.renvolia.framework.debug.log.LogConfig
import com.renvolia.framework.debug.shakedetect.ShakeDetector
import com.renvolia.framework.utils.Util
import com.renvolia.framework.utils.activitylifecycle.SimpleActivityLifecycleCallbacks
import com.renvolia.framework.utils.buildconfig.getBuildConfigBooleanValue
import com.renvolia.framework.utils.buildconfig.getBuildConfigIntValue

import java.lang.ref.WeakReference

object Debug : AIMDebug<DebugConfig>(), ShakeDetector.OnShakeListener, SimpleActivityLifecycleCallbacks {
    private lateinit var config: DebugConfig

    override fun getConfig(): DebugConfig {
        return config
    }

    override fun setConfig(config: DebugConfig) {
        this.config = config
    }

    private var sensorMgr: SensorManager? = null
    private var accelerometer: Sensor? = null
    private var shakeDetector: ShakeDetector? = null

    private var sendDebugOnShake = false

    init {
        // The default config applies until setConfig replaces it.
        config = DebugConfig.defaultConfig
    }

    fun init(context: Context) {
        this.context = WeakReference(context)
        val logLevel = Log.LogLevel.getLevel(getBuildConfigIntValue(currentContext(), "LOG_LEVEL"))
        // A flag missing from the build config counts as false.
        val cacheLog = getBuildConfigBooleanValue(currentContext(), "CACHE_LOGS") ?: false
        sendDebugOnShake = getBuildConfigBooleanValue(currentContext(), "SEND_DEBUG_ON_SHAKE") ?: false
        Log.init(LogConfig(logLevel, cacheLog))
        Util.setLogger(Log)

        sensorMgr = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorMgr?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        shakeDetector = ShakeDetector()
        shakeDetector?.addOnShakeListener(this)

        // A non-Application context throws here and the error is only printed, so the
        // accelerometer listener is never registered.
        try {
            val app = currentContext() as Application?
            app?.registerActivityLifecycleCallbacks(this)
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    /**
     * Set by init; currentContext throws if init has not run.
     */
    lateinit var context: WeakReference<Context>

    fun currentContext(): Context? = context.get()

    override fun onShake(count: Int) {
        // With the default trigger count of two, a count of one sends nothing and two or more
        // sends the log, provided the build flag is on and the context is still alive.
        if (count >= config.shakeTriggerCount && sendDebugOnShake) with(currentContext()) {
            if (this != null) sendLog(this)
        }
    }

    override fun onActivityPaused(activity: Activity?) {
        sensorMgr?.unregisterListener(shakeDetector)
    }

    override fun onActivityResumed(activity: Activity?) {
        sensorMgr?.registerListener(shakeDetector, accelerometer, SensorManager.SENSOR_DELAY_UI)
    }

    private fun sendLog(ctx: Context) {
        Log.sendLog(ctx, config.debugEmailRecipients, getEmailSubject(ctx))
    }

    private fun getEmailSubject(ctx: Context): String {
        // A configured subject wins; otherwise the subject is the localized log_file string plus
        // the package name.
        if (config.debugEmailSubject != null) return config.debugEmailSubject!!
        return ctx.getString(R.string.log_file) + " " + ctx.packageName
    }
}
