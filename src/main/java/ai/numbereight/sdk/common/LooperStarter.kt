package ai.numbereight.sdk.common

import android.os.Looper
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.thread
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

/**
 * Starts a thread with the given name running a [Looper] and waits up to
 * [initTimeoutMs] milliseconds for that looper to become available.
 */
internal class LooperInitializer(private val name: String,
                                 private val initTimeoutMs: Int): () -> Looper {
    override fun invoke(): Looper {
        val lock = ReentrantLock()
        val condition = lock.newCondition()
        val ref = Ref.ObjectRef<Looper?>()
        // The lock is taken before the thread starts, and the new thread needs it to publish its
        // looper. So the signal cannot fire before await releases the lock.
        lock.withLock {
            thread(name = name, block = LooperStarter(lock, ref, condition))
            if (ref.element == null) {
                condition.await(initTimeoutMs.toLong(), TimeUnit.MILLISECONDS)
            }
        }
        // Still null if the looper was not published within initTimeoutMs, in which case this
        // throws NullPointerException.
        return ref.element!!
    }
}

/**
 * Prepares a looper on the current thread, publishes it through [ref] and runs it.
 */
internal class LooperStarter(private val lock: ReentrantLock,
                             private val ref: Ref.ObjectRef<Looper?>,
                             private val condition: Condition): () -> Unit {
    override fun invoke() = runLooper()
    fun runLooper() {
        Looper.prepare()
        with(lock) {
            withLock {
                // Looper.prepare() must already have run, or myLooper() returns null.
                ref.element = Looper.myLooper()
                condition.signal()
            }
        }
        // Blocks for the life of the thread, so the looper must be published before this call.
        Looper.loop()
    }
}
