package ai.numbereight.sdk.common

import android.os.Handler
import android.os.Looper
import kotlin.LazyThreadSafetyMode

/**
 * A [Looper] running on its own named thread, created on first use, together with a
 * [Handler] bound to it.
 */
class NamedLooper(name: String, initTimeoutMs: Int) {

    /**
     * SYNCHRONIZED, so concurrent first accesses start only one looper thread.
     */
    val looper: Looper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LooperInitializer(name, initTimeoutMs).invoke()
    }

    /**
     * PUBLICATION is enough here because a repeated computation reads the same looper. For
     * handler, at most an extra Handler is built and discarded.
     */
    val thread: Thread by lazy(LazyThreadSafetyMode.PUBLICATION) { looper.thread }

    val handler: Handler by lazy (LazyThreadSafetyMode.PUBLICATION) { Handler(looper) }

    companion object {
        val daemon: NamedLooper
            get() = map.getValue("NE Daemon")

        val core: NamedLooper
            get() = map.getValue("NE Core")
    }
}
