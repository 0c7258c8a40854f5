package ai.numbereight.sdk.platform

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object LooperAsyncService {

    /**
     * Blocks the caller until register() has run on the named looper's thread. Calling it from
     * that thread would wait forever, because the posted task could never run.
     */
    fun registerOnLooper() {
        // Create a lock and condition for use in waiting until the looper has done its work
        val lock = ReentrantLock()
        // await releases the lock, which lets the posted task take it and signal.
        val condition = lock.newCondition()

        // We must create this inside our own lock since we signal inside it
        lock.withLock {
            // Run on the looper thread to ensure any timer will be bound to the thread.
            // It doesn't matter which queue the handler is attached to, as long as it's the right looper
            ai.numbereight.sdk.common.NamedLooper.getLooper().handler.post {
                // Lock because we wait inside this to ensure we don't miss the signal
                lock.withLock {
                    // Do the work
                    register()

                    // Signal and unlock
                    condition.signal()
                }
            }
            // Wait until we get the signal
            condition.await()
        }
    }

    private external fun register()
}
