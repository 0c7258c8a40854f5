/*
 * Installs a process-wide default uncaught exception handler that, per Options, logs and swallows
 * finalizer watchdog timeouts and stops the NumberEight daemon when the core or daemon looper
 * thread dies. Any other throwable is logged and forwarded to the handler that was set before.
 * unregister puts that earlier handler back.
 */
package ai.numbereight.sdk.common.exceptions

import ai.numbereight.sdk.NumberEight
import ai.numbereight.sdk.common.Log
import ai.numbereight.sdk.common.NamedLooper
import java.util.concurrent.TimeoutException

/**
 * Uncaught exceptions handler for various parts of NumberEight.
 *
 * Filters out some irrelevant uncaught exceptions and passes all others on to the
 * previously installed exception handler.
 */
object NEUncaughtExceptionHandler {

    private const val LOG_TAG = "NEUncaughtExceptionHandler"

    /**
     * Being lazy, the value is fixed on first read, so a second register still chains to the
     * first-seen handler and not to this object's own earlier lambda.
     */
    private val defaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler? by lazy {
        Thread.getDefaultUncaughtExceptionHandler()
    }

    data class Options(
        val suppressFinalizerTimeoutExceptions: Boolean = true,
        val suppressNECoreExceptions: Boolean = true,
        val suppressNEDaemonExceptions: Boolean = true,
        val logAllExceptions: Boolean = true,
    )

    fun register(options: Options = Options()) {
        val previousHandler = defaultUncaughtExceptionHandler

        Thread.setDefaultUncaughtExceptionHandler h@{ thread, throwable ->
            val suppress = if (options.suppressFinalizerTimeoutExceptions &&
                thread.name == "FinalizerWatchdogDaemon" && throwable is TimeoutException
            ) {
                Log.w(LOG_TAG, "Finalizer timed out", throwable)
                true
            } else if (options.suppressNECoreExceptions &&
                thread == NamedLooper.core.thread) {
                // Crashes on the core or daemon threads return from the labelled lambda without
                // forwarding, so the previous handler never sees them.
                Log.e(LOG_TAG, "Uncaught exception on thread ${thread.name}, stopping NumberEight for safety", throwable)
                NumberEight.daemon?.stop()
                return@h
            } else if (options.suppressNEDaemonExceptions &&
                thread == NamedLooper.daemon.thread) {
                Log.e(LOG_TAG, "Uncaught exception on thread ${thread.name}, stopping NumberEight for safety", throwable)
                NumberEight.daemon?.stop()
                return@h
            } else {
                false
            }

            if (!suppress) {
                if (options.logAllExceptions) {
                    Log.e(LOG_TAG, "Uncaught exception on thread ${thread.name}", throwable)
                }
                // With no previous handler, the throwable is only logged.
                previousHandler?.uncaughtException(thread, throwable)
            }
        }

        Log.d(LOG_TAG, "Registered and listening for crashes")
    }

    fun unregister() {
        // If unregister runs before any register, this first read captures the handler already
        // set, so nothing changes.
        Thread.setDefaultUncaughtExceptionHandler(defaultUncaughtExceptionHandler)
        Log.d(LOG_TAG, "Unregistered, old exception handler has been reinstated")
    }
}
