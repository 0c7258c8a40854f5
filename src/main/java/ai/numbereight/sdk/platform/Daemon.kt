/*
 * Runs the SDK's sensor and inference lifecycle on the daemon looper thread. A start request
 * checks consent and moves to the daemon thread. It then registers the uncaught exception handler,
 * creates the storage directories, builds and initialises each sensor, and starts the engine. The
 * closeables list records every live sensor and also serves as the running flag. Sensors whose
 * permissions are not all granted are queued in pendingActions, run once the authorization handler
 * resolves, and followed by an inference restart. Stopping clears that queue, stops the engine and
 * closes every sensor.
 */
package ai.numbereight.sdk.platform

import ai.numbereight.sdk.NumberEight
import ai.numbereight.sdk.common.Log
import ai.numbereight.sdk.common.NamedLooper
import ai.numbereight.sdk.common.PermissionUtils
import ai.numbereight.sdk.common.authorization.AuthorizationChallengeHandler
import ai.numbereight.sdk.common.exceptions.ConsentException
import ai.numbereight.sdk.common.exceptions.NEUncaughtExceptionHandler
import ai.numbereight.sdk.engine.Engine
import ai.numbereight.sdk.platform.sensors.Accelerometer
import ai.numbereight.sdk.platform.sensors.AmbientLight
import ai.numbereight.sdk.platform.sensors.AuxiliarySensor
import ai.numbereight.sdk.platform.sensors.BatteryLevelSensor
import ai.numbereight.sdk.platform.sensors.BatteryTemperatureSensor
import ai.numbereight.sdk.platform.sensors.BleScanner
import ai.numbereight.sdk.platform.sensors.BluetoothHeadsetSensor
import ai.numbereight.sdk.platform.sensors.CellularConnectionSensor
import ai.numbereight.sdk.platform.sensors.CellularSensor
import ai.numbereight.sdk.platform.sensors.ClassicBluetoothScanner
import ai.numbereight.sdk.platform.sensors.Gyroscope
import ai.numbereight.sdk.platform.sensors.Humidity
import ai.numbereight.sdk.platform.sensors.IDaemonInitializable
import ai.numbereight.sdk.platform.sensors.LegacyReachabilitySensor
import ai.numbereight.sdk.platform.sensors.Magnetometer
import ai.numbereight.sdk.platform.sensors.MotionSensor
import ai.numbereight.sdk.platform.sensors.Pressure
import ai.numbereight.sdk.platform.sensors.Proximity
import ai.numbereight.sdk.platform.sensors.ReachabilitySensor
import ai.numbereight.sdk.platform.sensors.ScreenLockSensor
import ai.numbereight.sdk.platform.sensors.SignificantMotionSensor
import ai.numbereight.sdk.platform.sensors.StepCounterSensor
import ai.numbereight.sdk.platform.sensors.StepDetectorSensor
import ai.numbereight.sdk.platform.sensors.SupplementarySensor
import ai.numbereight.sdk.platform.sensors.Temperature
import ai.numbereight.sdk.platform.sensors.VolumeLevelSensor
import ai.numbereight.sdk.platform.sensors.WifiConnection
import ai.numbereight.sdk.platform.sensors.WifiConnectionSensor
import ai.numbereight.sdk.platform.sensors.WifiScanner
import ai.numbereight.sdk.platform.sensors.WiredHeadphonesSensor

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper

import java.io.Closeable
import java.io.File
import java.io.FileOutputStream

class Daemon(
    val context: Context,
    val engine: Engine,
    private val apiKey: String,
    private val authorizationChallengeHandler: AuthorizationChallengeHandler,
) {
    /**
     * Holds the handles returned by each initializer's init; a non-empty list is what isRunning
     * treats as running, and registration and closing both lock on this list.
     */
    private val closeables: MutableList<Closeable> = mutableListOf()

    /**
     * Deferred initialisations for initializers that lacked some permission when checked; emptied
     * by stop, by each new registration and after they run.
     */
    private val pendingActions: MutableList<() -> Unit> = mutableListOf()

    /**
     * Runs once per instance, before any start, so the file service and service manager are ready
     * when sensors are created.
     */
    init {
        FileService.registerService(context)

        ServiceManager.instance.init()
    }

    /**
     * Quits the daemon looper when this object is garbage collected.
     */
    protected fun finalize() {
        NamedLooper.daemon.looper.quitSafely()
    }

    /**
     * Start is asynchronous from other threads: the consent check throws here, but registration is
     * only posted, so isRunning can still be false when this returns.
     */
    @Synchronized
    @Throws(ConsentException::class)
    fun start() {
        if (isRunning()) {
            return
        }

        if (!ConsentService.getConsent().hasRequiredConsent(NumberEight)) {
            throw ConsentException("NumberEight does not have the appropriate consent required to run.")
        }

        // Registration must happen on the daemon looper; calling inline when already on that
        // thread avoids waiting on a post that would queue behind the current task.
        if (Thread.currentThread().id != NamedLooper.daemon.thread.id) {
            NamedLooper.daemon.handler.post {
                startSynchronized()
            }
        } else {
            startSynchronized()
        }
    }

    @Synchronized
    fun stop() {
        // Cleared before the running check, so a permission resolution that arrives later finds an
        // empty queue and skips its inference restart.
        pendingActions.clear()

        if (!isRunning()) {
            return
        }

        // The engine is stopped before its sensors are closed; an exception from stopInference
        // propagates and leaves the sensors open.
        stopInference()
        closeSensors()

        NEUncaughtExceptionHandler.unregister()
    }

    /**
     * Order is fixed: the exception handler goes in first, directories exist before the engine
     * starts, and sensors are registered before inference begins.
     */
    private fun startSynchronized() = synchronized(this) {
        NEUncaughtExceptionHandler.register()
        copyModelResources()
        registerSensors()
        startInference()
    }

    /**
     * Used after deferred sensors come online so the engine runs with the full set of sensors.
     */
    private fun restartInference() {
        stopInference()
        startInference()
    }

    private fun startInference() {
        Log.d("NEDaemon", "Starting inference.")

        // Failures are logged and swallowed, so start still completes and the daemon counts as
        // running if any sensor registered.
        try {
            engine.startInference()
        } catch (e: Exception) {
            Log.e("NEDaemon", "Failed to start the inference engine", e)
        }
    }

    private fun stopInference() {
        Log.d("NEDaemon", "Stopping inference.")

        engine.stopInference()
    }

    private fun closeSensors() {
        try {
            // Sensors close in registration order; if one close throws, later ones stay open, the
            // list is not cleared and the exception reaches the caller.
            synchronized(closeables) {
                for (closeable in closeables) {
                    closeable.close()
                }
                closeables.clear()
            }
            Log.d("NEDaemon", "Sensors unregistered.")
        } catch (t: Throwable) {
            throw t
        }
    }

    /**
     * If every initializer is skipped or fails, this stays false, so a later start repeats the
     * whole registration.
     */
    fun isRunning(): Boolean = synchronized(this) {
        closeables.size > 0
    }

    /**
     * Re-registration first closes the existing sensors and drops the old deferred actions, so
     * sensors are never registered twice.
     */
    private fun registerSensors() = synchronized(closeables) {
        if (closeables.size > 0) {
            closeSensors()
        }
        pendingActions.clear()

        val apiLevel = Build.VERSION.SDK_INT

        // Below Android 12 the older cellular implementation is used, and the same cut-off also
        // chooses the Wi-Fi connection sensor below.
        val cellularConstructor: IDaemonInitializable = if (apiLevel < Build.VERSION_CODES.S) {
            CellularSensor.factory
        } else {
            CellularConnectionSensor.factory
        }

        // API level 31 is Android 12, so this is the same threshold as the other two choices.
        val reachabilitySensor = if (apiLevel < 31) {
            LegacyReachabilitySensor.FACTORY
        } else {
            ReachabilitySensor.FACTORY
        }

        val connectionConstructor = if (apiLevel < Build.VERSION_CODES.S) {
            WifiConnectionSensor.factory
        } else {
            WifiConnection.factory
        }

        // List order decides initialisation order and therefore the order in which closeSensors
        // closes the sensors.
        val initializers = listOf(
            Accelerometer.INITIALIZER,
            AmbientLight.INITIALIZER,
            BatteryLevelSensor.INITIALIZER,
            BatteryTemperatureSensor.INITIALIZER,
            BleScanner.factory,
            ClassicBluetoothScanner.factory,
            cellularConstructor,
            Gyroscope.INITIALIZER,
            Humidity.INITIALIZER,
            Magnetometer.INITIALIZER,
            MotionSensor.factory,
            Pressure.INITIALIZER,
            Proximity.INITIALIZER,
            reachabilitySensor,
            ScreenLockSensor.factory,
            SignificantMotionSensor.factory,
            StepCounterSensor.factory,
            StepDetectorSensor.factory,
            Temperature.INITIALIZER,
            WifiScanner.factory,
            connectionConstructor,
            AuxiliarySensor.factory,
            SupplementarySensor.factory,
            WiredHeadphonesSensor.factory,
            BluetoothHeadsetSensor.factory,
            VolumeLevelSensor.factory,
        )

        val permissionsCheck = mutableSetOf<String>()

        initializers.forEach {
            // An initializer without consent is skipped entirely: its permissions are neither
            // checked nor requested.
            if (!NumberEight.consentOptions.hasRequiredConsent(it)) {
                return@forEach
            }

            val requiredPermissions = it.requiredPermissions
            val optionalPermissions = it.optionalPermissions
            // Required and optional permissions are checked together, so a single missing optional
            // permission is enough to defer initialisation.
            val mergedPermissions = requiredPermissions + optionalPermissions

            permissionsCheck.addAll(mergedPermissions)

            checkPermissions(mergedPermissions) { permissionsMap ->
                if (requiredPermissions.all { r -> permissionsMap.getValue(r) }) {
                    // Deferred actions run later under the daemon's own lock rather than this
                    // list's, so the list lock is taken again here; JVM monitors are re-entrant
                    // for the immediate case.
                    synchronized(closeables) {
                        val params = IDaemonInitializable.DaemonInitParams(
                            apiKey,
                            engine,
                            context,
                            NamedLooper.daemon.looper,
                            NamedLooper.daemon.handler,
                        )

                        try {
                            // A failing initializer is logged and adds nothing, and the remaining
                            // initializers still run.
                            closeables.addAll(it.init(params))
                        } catch (e: Exception) {
                            Log.e(
                                "NEDaemon",
                                "Could not initialise ${it::class.java.canonicalName}",
                                e
                            )
                        }
                    }
                }
            }
        }

        // Runs only after every initializer has been checked, so all missing permissions are
        // gathered into a single request.
        requestMissingPermissions(permissionsCheck)

        Log.d("NEDaemon", "Sensors registered.")
    }

    private fun checkPermissions(permissions: List<String>, allowed: (Map<String, Boolean>) -> Unit) {
        if (PermissionUtils.hasAllPermissions(context, permissions.toTypedArray())) {
            // All permissions are granted here, so the callback runs immediately with every value
            // true.
            val map = permissions.associateWith { true }
            allowed(map)
        } else {
            pendingActions.add {
                // Grant state is read when the action runs, so permissions granted in the meantime
                // are seen.
                val map = permissions.associateWith {
                    PermissionUtils.isPermissionGranted(context, it)
                }
                allowed(map)
            }
        }
    }

    private fun copyModelResources() {
        Log.d("NEDaemon", "Copying model resources.")

        try {
            // mkdirs has no effect on directories that already exist, so repeated starts are
            // harmless; errors are logged and not thrown.
            val modelPath = File(context.filesDir, "numbereight/models")
            modelPath.mkdirs()
            val enginePersistence = File(context.filesDir, "numbereight/engine")
            enginePersistence.mkdirs()

            // No model resources are bundled at present
            emptyMap<Int, String>().forEach {
                val dst = File(modelPath, it.value)

                val i = context.resources.openRawResource(it.key)
                i.copyTo(FileOutputStream(dst))
            }
        } catch (e: Exception) {
            Log.e("NEDaemon", "Failed to start the inference engine", e)
        }
    }

    private fun requestMissingPermissions(permissions: Set<String>) {
        val missingPermissions = mutableListOf<String>()

        permissions.forEach {
            // Only permissions declared in the manifest can be requested; undeclared ones are left
            // out, and any deferred action that needs them later sees false.
            if (PermissionUtils.hasManifestPermission(context, it)) {
                if (!PermissionUtils.isPermissionGranted(context, it)) {
                    missingPermissions += it
                }
            }
        }

        // Pending actions run right away on this thread, inside registration, so
        // startSynchronized's later startInference covers them and no restart is needed.
        if (missingPermissions.isEmpty()) {
            // No permissions left to request
            for (action in pendingActions) {
                action()
            }
            pendingActions.clear()
            return
        }

        // The request is posted to the main looper, so registration returns and inference starts
        // without waiting for the user.
        Handler(Looper.getMainLooper()).post {
            authorizationChallengeHandler.requestAuthorization(
                context,
                missingPermissions.toTypedArray(),
                object : AuthorizationChallengeHandler.Resolver {
                    override fun resolve() {
                        // The resolution returns to the daemon thread and locks the daemon, so it
                        // cannot interleave with start or stop.
                        NamedLooper.daemon.handler.post {
                            synchronized(this@Daemon) {
                                // An empty queue means stop or a new registration came first, so
                                // inference is not restarted.
                                if (pendingActions.isEmpty()) return@post
                                for (action in pendingActions) { action() }
                                pendingActions.clear()

                                // Restart the engine once the permission request is resolved
                                restartInference()
                            }
                        }
                    }
                }
            )
        }
    }

    companion object
}
