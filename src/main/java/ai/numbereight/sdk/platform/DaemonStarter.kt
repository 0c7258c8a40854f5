/*
 * Adds start-up and logging helpers to the NumberEight companion. Starting stores the application
 * context, API key and consent, and installs a listener that reloads the SDK whenever consent
 * changes. It then creates or reuses a single Daemon under the companion's lock. Next it verifies
 * the key on the daemon thread, and only after that succeeds does it start the daemon. Start
 * listeners are cleared after success notifications but kept after failure notifications, so they
 * may be notified again by a later start.
 */
package ai.numbereight.sdk.platform

import ai.numbereight.sdk.ConsentOptions
import ai.numbereight.sdk.NumberEight
import ai.numbereight.sdk.common.Log
import ai.numbereight.sdk.common.NamedLooper
import ai.numbereight.sdk.common.authorization.AuthorizationChallengeHandler
import ai.numbereight.sdk.common.exceptions.ConsentException
import ai.numbereight.sdk.types.ConsentOptionsProperty

import android.content.Context
import android.os.Handler

import java.security.InvalidKeyException

/**
 * A single shared instance, so every startDaemon call registers the same object.
 */
private val consentListener = object : NumberEight.OnConsentChangeListener {
    override fun consentChanged(consentOptions: ConsentOptions) {
        NumberEight.reload()
    }
}

fun NumberEight.Companion.disableFileLogging() {
    Log.unsetFile()
}

fun NumberEight.Companion.enableFileLogging(context: Context) {
    if (Log.writingToFile) {
        return
    }

    // File logging needs both storage and diagnostics consent; without them this call does
    // nothing.
    if (ConsentService.getConsent().hasConsent(ConsentOptionsProperty.ALLOW_STORAGE)
        && ConsentService.getConsent().hasConsent(ConsentOptionsProperty.ALLOW_USE_FOR_DIAGNOSTICS)) {
        Log.writeToFile(context)
    }
}

/**
 * Verify the NumberEight API key and start the SDK engine.
 *
 * @param apiKey        The NumberEight API key.
 */
fun NumberEight.Companion.startDaemon(
    apiKey: String,
    contextArg: Context,
    providedConsent: ConsentOptions,
    onAuthorizationChallenge: AuthorizationChallengeHandler
): NumberEight.APIToken {
    // Only the application context is kept, so the daemon does not hold on to the caller's
    // component.
    val context = contextArg.applicationContext
    currentContext = { context }
    AuthService.apiKey = apiKey
    ConsentService.setConsent(providedConsent)
    ConsentService.addListener(consentListener)

    enableFileLogging(context)

    // Set up a basic startListener if none have been set
    if (startListeners.isEmpty()) {
        startListeners.add(object : NumberEight.OnStartListener {
            override fun onSuccess() {
                Log.i("NumberEight", "NumberEight started successfully.")
            }

            override fun onFailure(exception: Exception) = when (exception) {
                is ConsentException -> {
                    Log.w("NumberEight", exception.message.toString())
                }
                else -> {
                    Log.e("NumberEight", "NumberEight failed to start.", exception)
                }
            }
        })
    }

    // An already running daemon skips key verification, although the new key and consent were
    // already stored above.
    if (isRunning() && daemon != null) {
        // Already running, so trigger started listeners and return
        startListeners.forEach { it.onSuccess() }
        startListeners.clear()

        return NumberEight.APIToken(apiKey, context, consentOptions, NamedLooper.daemon.handler)
    }

    // The daemon is created once; on later calls the existing instance keeps its original key and
    // authorization handler.
    val daemonInstance: Daemon = synchronized(lock) {
        if (daemon == null) {
            Daemon(context, engine, apiKey, onAuthorizationChallenge).also { daemon = it }
        } else {
            daemon!!
        }
    }
    val daemonHandler = NamedLooper.daemon.handler

    daemon = daemonInstance
    // Set even when the consent check below fails.
    supposedToBeRunning = true

    // Failure listeners are notified but not cleared, and no key check is made.
    if (!consentOptions.hasRequiredConsent(this)) {
        startListeners.forEach {
            it.onFailure(ConsentException("NumberEight does not have the appropriate consent required to run."))
        }

        return NumberEight.APIToken(apiKey, context, consentOptions, daemonHandler)
    }

    daemonHandler.post {
        verifyApiKey(apiKey, this, daemonHandler, daemonInstance)
    }

    return NumberEight.APIToken(apiKey, context, consentOptions, daemonHandler)
}

/**
 * Success listeners are cleared under the lock; failure paths notify them without clearing.
 */
private fun startAndNotify(daemon: Daemon, numberEight: NumberEight.Companion) = try {
    daemon.start()

    synchronized(numberEight.lock) {
        numberEight.startListeners.forEach {
            it.onSuccess()
        }
        numberEight.startListeners.clear()
    }
} catch (exception: ConsentException) {
    numberEight.startListeners.forEach {
        it.onFailure(exception)
    }
} catch (exception: Throwable) {
    numberEight.startListeners.forEach {
        it.onFailure(Exception("An unknown error occurred: ${exception.message}"))
    }
}

private fun verifyApiKey(
    apiKey: String,
    numberEight: NumberEight.Companion,
    daemonHandler: Handler,
    daemon: Daemon,
) {
    AuthService.checkApiKey(apiKey) { success, exception ->
        try {
            if (success) {
                // When the key is valid and nothing is running, start is posted to the daemon
                // thread; otherwise listeners get success directly.
                if (!numberEight.isRunning()) {
                    daemonHandler.post {
                        startAndNotify(daemon, numberEight)
                    }
                } else {
                    synchronized(numberEight.lock) {
                        numberEight.startListeners.forEach {
                            it.onSuccess()
                        }
                        numberEight.startListeners.clear()
                    }
                }
            } else {
                // A non-null exception means the check could not finish: the SDK is stopped and
                // the error logged, with no listener notified.
                if (exception != null) {
                    numberEight.stop()
                    Log.e("NumberEight", "API key check failed this time.", exception)
                } else {
                    numberEight.stop()
                    // The thrown exception is caught just below, which notifies the listeners with
                    // it and calls stop again.
                    throw InvalidKeyException("The API key provided is invalid. Please check for typos, or email support@sdk-vendor.example for help.")
                }
            }
        } catch (exception: Exception) {
            numberEight.startListeners.forEach {
                it.onFailure(exception)
            }

            numberEight.stop()
        } catch (throwable: Throwable) {
            // Errors that are not Exceptions notify listeners but do not stop the SDK.
            numberEight.startListeners.forEach {
                it.onFailure(Exception("An unknown error occurred: ${throwable.message}"))
            }
        }
    }
}
