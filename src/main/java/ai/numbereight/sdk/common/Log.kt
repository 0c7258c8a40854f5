package ai.numbereight.sdk.common

import ai.numbereight.sdk.NumberEight
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.io.File
import org.json.JSONObject

/**
 * Logging utility functions.
 */
object Log {
    /**
     * Only isLoggable consults this floor. println and the level helpers pass every message to the
     * native side whatever its level.
     */
    const val MIN_LOG_LEVEL = INFO

    private external fun register()

    const val VERBOSE = 2
    const val DEBUG = 3
    const val INFO = 4
    const val WARN = 5
    const val ERROR = 6
    const val ASSERT = 7

    private const val DEFAULT_FILE_NAME = "numbereight/logs.txt"

    private const val writingToFile = false

    /**
     * This list is not synchronized. Every read and write happens in a runnable posted to
     * callbackHandler, so all access is serialized on the main thread.
     */
    private val handlers: ArrayList<((level: Int, tag: String, msg: String) -> Unit)> = ArrayList()
    private val callbackHandler = Handler(Looper.getMainLooper())

    init {
        // The native library must be loaded before register() or any other external function runs,
        // or the JNI call fails with UnsatisfiedLinkError.
        NumberEight.load()

        register()
    }

    /**
     * Register a handler function so that it is called with every log event.
     *
     * The function will be called on the main thread.
     */
    @JvmStatic
    fun registerLogHandler(handler: (level: Int, tag: String, msg: String) -> Unit) {
        // Registration is queued. Log events already posted to the main thread before this
        // runnable are not delivered to the new handler. Registering the same function twice
        // delivers each event to it twice.
        callbackHandler.post {
            handlers += handler
        }
    }

    /**
     * Unregister a handler function so that it is no longer called.
     */
    @JvmStatic
    fun unregisterLogHandler(handler: (level: Int, tag: String, msg: String) -> Unit) {
        callbackHandler.post {
            // This removes only the first registered entry that equals handler. For a lambda, that
            // means the same instance that was registered.
            handlers -= handler
        }
    }

    /**
     * Echoes the message to logcat and then to each handler, all on the main thread. A handler
     * that throws is ignored, so the remaining handlers still run and the exception never reaches
     * the main looper.
     */
    private fun forwardHandlers(priority: Int, tag: String, msg: String) {
        callbackHandler.post {
            android.util.Log.println(priority, tag, msg)

            handlers.forEach {
                try {
                    it(priority, tag, msg)
                } catch (e: Throwable) {}
            }
        }
    }

    /**
     * Send a [VERBOSE] log message with optional metadata.
     *
     * @param tag the T in TAG, used to identify the source of a log message
     * @param msg the message you would like logged
     * @param meta a [Bundle] containing information to add to the log
     * @param tr an optional exception to log
     */
    @JvmStatic
    fun verbose(tag: String, msg: String, meta: Bundle = Bundle(), tr: Throwable? = null): Int {
        return println(VERBOSE, tag, msg, meta, tr)
    }

    /**
     * Send a [VERBOSE] log message
     *
     * @param tag the T in TAG, used to identify the source of a log message
     * @param msg the message you would like logged
     */
    @JvmStatic
    fun v(tag: String, msg: String): Int {
        return verbose(tag, msg)
    }

    /**
     * Send a [VERBOSE] log message
     *
     * @param tag the T in TAG, used to identify the source of a log message
     * @param msg the message you would like logged
     * @param tr an exception to log
     */
    @JvmStatic
    fun v(tag: String, msg: String, tr: Throwable): Int {
        return verbose(tag, msg, Bundle(), tr)
    }

    /**
     * Send a [DEBUG] log message with optional metadata.
     *
     * @param tag the T in TAG, used to identify the source of a log message
     * @param msg the message you would like logged
     * @param meta optional extra details to be logged, see [Bundle]
     * @param tr an exception to log
     */
    @JvmStatic
    fun debug(tag: String, msg: String, meta: Bundle = Bundle(), tr: Throwable? = null): Int {
        return println(DEBUG, tag, msg, meta, tr)
    }

    /**
     * Send a [DEBUG] log message
     *
     * @param tag the T in TAG, used to identify the source of a log message
     * @param msg the message you would like logged
     */
    @JvmStatic
    fun d(tag: String, msg: String): Int {
        return debug(tag, msg)
    }

    /**
     * Send a [DEBUG] log message
     *
     * @param tag the T in TAG, used to identify the source of a log message
     * @param msg the message you would like logged
     * @param tr an exception to log
     */
    @JvmStatic
    fun d(tag: String, msg: String, tr: Throwable): Int {
        return debug(tag, msg, Bundle(), tr)
    }

    /**
     * Send an [INFO] log message with optional metadata.
     *
     * @param tag the T in TAG, used to identify the source of a log message
     * @param msg the message you would like logged
     * @param meta optional extra details to be logged, see [Bundle]
     * @param tr an exception to log
     */
    @JvmStatic
    fun info(tag: String, msg: String, meta: Bundle = Bundle(), tr: Throwable? = null): Int {
        return println(INFO, tag, msg, meta, tr)
    }

    /**
     * Send an [INFO] log message
     *
     * @param tag the T in TAG, used to identify the source of a log message
     * @param msg the message you would like logged
     */
    @JvmStatic
    fun i(tag: String, msg: String): Int {
        return info(tag, msg)
    }

    /**
     * Send an [INFO] log message
     *
     * @param tag the T in TAG, used to identify the source of a log message
     * @param msg the message you would like logged
     * @param tr an exception to log
     */
    @JvmStatic
    fun i(tag: String, msg: String, tr: Throwable? = null): Int {
        // Because tr has a default, i(tag, msg) still resolves to the two-argument overload above.
        // Unlike the other short forms, this one also accepts a null exception.
        return info(tag, msg, tr = tr)
    }

    /**
     * Send a [WARN] log message with optional metadata.
     *
     * @param tag the T in TAG, used to identify the source of a log message
     * @param msg the message you would like logged
     * @param meta optional extra details to be logged, see [Bundle]
     * @param tr an exception to log
     */
    @JvmStatic
    fun warn(tag: String, msg: String, meta: Bundle = Bundle(), tr: Throwable? = null): Int {
        return println(WARN, tag, msg, meta, tr)
    }

    /**
     * Send a [WARN] log message
     *
     * @param tag the T in TAG, used to identify the source of a log message
     * @param msg the message you would like logged
     */
    @JvmStatic
    fun w(tag: String, msg: String): Int {
       return warn(tag, msg)
   }

    /**
     * Send a [WARN] log message
     *
     * @param tag the T in TAG, used to identify the source of a log message
     * @param msg the message you would like logged
     * @param tr an exception to log
     */
    @JvmStatic
    fun w(tag: String, msg: String, tr: Throwable): Int {
        return warn(tag, msg, Bundle(), tr)
    }

    /**
     * Send a [WARN] log message
     *
     * @param tag the T in TAG, used to identify the source of a log message
     * @param tr an exception to log
     */
    @JvmStatic
    fun w(tag: String, tr: Throwable): Int {
        // Logs an empty message, so the exception appears only in the metadata.
        return warn(tag, "", Bundle(), tr)
    }

    /**
     * Send an [ERROR] log message with optional metadata.
     *
     * @param tag the T in TAG, used to identify the source of a log message
     * @param msg the message you would like logged
     * @param meta optional extra details to be logged, see [Bundle]
     * @param tr an exception to log
     */
    @JvmStatic
    fun error(tag: String, msg: String, meta: Bundle = Bundle(), tr: Throwable? = null): Int {
        return println(ERROR, tag, msg, meta, tr)
    }

    /**
     * Send an [ERROR] log message
     *
     * @param tag the T in TAG, used to identify the source of a log message
     * @param msg the message you would like logged
     */
    @JvmStatic
    fun e(tag: String, msg: String): Int {
       return error(tag, msg)
   }

    /**
     * Send an [ERROR] log message
     *
     * @param tag the T in TAG, used to identify the source of a log message
     * @param msg the message you would like logged
     * @param tr an exception to log
     */
    @JvmStatic
    fun e(tag: String, msg: String, tr: Throwable): Int {
        return error(tag, msg, Bundle(), tr)
    }

    /**
     * Report a condition that should never happen. Logged at [ERROR] level.
     * @param tag Used to identify the source of a log message.
     * @param msg The message you would like logged.
     */
    @Deprecated(
        "Use error instead",
        ReplaceWith(
            "error(tag, tr.message ?: \"\", Bundle(), tr)",
            "ai.numbereight.sdk.common.Log.error", "android.os.Bundle"
        )
    )
    @JvmStatic
    fun wtf(tag: String, msg: String): Int {
       return error(tag, msg)
   }

    /**
     * Report a condition that should never happen. Logged at [ERROR] level.
     * @param tag Used to identify the source of a log message.
     * @param msg The message you would like logged.
     * @param tr An exception to log
     */
    @Deprecated(
        "Use error instead",
        ReplaceWith(
            "error(tag, tr.message ?: \"\", Bundle(), tr)",
            "ai.numbereight.sdk.common.Log.error", "android.os.Bundle"
        )
    )
    @JvmStatic
    fun wtf(tag: String, msg: String, tr: Throwable): Int {
       return error(tag, msg, Bundle(), tr)
   }

    /**
     * Report a condition that should never happen. Logged at [ERROR] level,
     * using the exception's message as the log message.
     * @param tag Used to identify the source of a log message.
     * @param tr An exception to log
     */
    @Deprecated(
        "Use error instead",
        ReplaceWith(
            "error(tag, tr.message ?: \"\", Bundle(), tr)",
            "ai.numbereight.sdk.common.Log.error", "android.os.Bundle"
        )
    )
    @JvmStatic
    fun wtf(tag: String, tr: Throwable): Int {
       // Falls back to an empty message when the exception has none.
       return error(tag, tr.message ?: "", Bundle(), tr)
   }

    /**
     * Like [wtf], logged at [ERROR] level.
     */
    @Deprecated(
        "Use error instead",
        ReplaceWith(
            "error(tag, tr.message ?: \"\", Bundle(), tr)",
            "ai.numbereight.sdk.common.Log.error", "android.os.Bundle"
        )
    )
    @JvmStatic
    fun wtfStack(tag: String, msg: String): Int {
        return error(tag, msg)
   }

    /**
     * Checks to see whether or not a log for the specified tag is loggable at the specified level.
     * Levels below [MIN_LOG_LEVEL] are never loggable.
     *
     * @param tag The tag to check.
     * @param level The level to check.
     * @return Whether or not that this is allowed to be logged.
     */
    @JvmStatic
    fun isLoggable(tag: String, level: Int): Boolean {
        // Checked first, so levels under MIN_LOG_LEVEL are rejected whatever the per-tag setting
        // says.
        if (level < MIN_LOG_LEVEL) {
            return false
        }
        return android.util.Log.isLoggable(tag, level)
    }

    @JvmStatic
    fun getStackTraceString(tr: Throwable?): String {
        return android.util.Log.getStackTraceString(tr)
    }

    /**
     * bufID is ignored, and every message goes through the same native path.
     */
    @Deprecated("Use println instead", ReplaceWith("this.println(priority, tag, msg, Bundle(), tr)", "android.os.Bundle"))
    fun printlns(bufID: Int, priority: Int, tag: String, msg: String, tr: Throwable): Int {
        return println(priority, tag, msg, Bundle(), tr)
    }

    private external fun printlnNative(priority: Int, tag: String, msg: String, data: String): Int

    /**
     * Flattens meta and tr into one JSON string that travels beside msg to the native logger. A
     * value that cannot be serialized never fails the call. Instead a single "invalid": true flag
     * is set, which does not say which key failed.
     */
    fun println(priority: Int, tag: String, msg: String, meta: Bundle, tr: Throwable?): Int {
        val metaJson = JSONObject()
        meta.keySet().forEach {
            try {
                metaJson.put(it, JSONObject.wrap(meta[it]))
            } catch (e: Throwable) {
                metaJson.put("invalid", true)
            }
        }
        if (tr != null) {
            try {
                val trJson = JSONObject().apply {
                    // Class.toString() keeps the "class " prefix, for example "class
                    // java.lang.IllegalStateException".
                    put("type", tr.javaClass.toString())
                    put("message", tr.message)
                    put("stack", tr.stackTraceToString())
                }
                metaJson.put("exception", trJson)
            } catch (e: Throwable) {
                val trJson = JSONObject().apply {
                    put("invalud", true)
                }
                metaJson.put("exception", trJson)
            }
        }
        // With an empty Bundle and no exception, this is "{}".
        val jsonStr = metaJson.toString()

        return printlnNative(priority, tag, msg, jsonStr)
    }

    /**
     * Empties the existing log file
     */
    external fun clear()

    /**
     * Unsets the currently assigned file destination, if there is one
     */
    external fun unsetFile()

   /**
     * Get the writing to file state
     *
     * @return True if Logger will write messages to file
     */
    external fun getWritingToFile(): Boolean


    /**
     * Writes logs into the default file.
     */
    external fun writeToFile()

    /**
     * Writes logs into the default file.
     *
     * @param context An Android context
     */
    fun writeToFile(context: Context) {
        // context is not used, and the default destination is chosen.
        writeToFile()
    }

    /**
     * Not supported; always throws.
     */
    fun writeToFile(file: File) {
        throw Error("Not yet implemented. Please use writeToFile() instead.")
    }
}
