package ai.numbereight.sdk.engine

import ai.numbereight.sdk.NumberEight
import ai.numbereight.sdk.common.NamedLooper
import ai.numbereight.sdk.common.QoSLevel
import ai.numbereight.sdk.common.exceptions.ChannelClosed
import ai.numbereight.sdk.common.exceptions.QoSError
import ai.numbereight.sdk.types.event.Event

import android.os.SystemClock

import java.util.concurrent.locks.ReentrantLock

import kotlin.LazyThreadSafetyMode
import kotlin.ReplaceWith
import kotlin.concurrent.withLock
import kotlin.jvm.JvmStatic
import kotlin.jvm.Throws

/**
 * Engine
 * <p>
 *     Do not instantiate an object of this class directly.
 * </p>
 * <p>
 *     All fields are private and managed the engine itself, hence there is no point to modify it.
 * </p>
 */
class Engine private constructor(): IEngine {
    /**
     * The companion holds the process-wide instance; Engine is only reachable through
     * getInstance().
     */
    companion object {
        @Deprecated("Engine.VERSION has been deprecated", ReplaceWith("NumberEight.VERSION"))
        @JvmStatic
        val VERSION: String
            /**
             * Implemented natively, so reading it needs the library that the companion init loads.
             */
            external get
        /**
         * The delegate is created without constructing Engine; SYNCHRONIZED ensures concurrent
         * first calls build only one, since the constructor blocks.
         */
        private val engine: Engine by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Engine() }

        /**
         * Companion initialisers run in order, so the library is loaded before any Engine() call,
         * whose create() is native.
         */
        init {
            NumberEight.load()
        }

        /**
         * Captured when the companion initialises, which may be earlier than engine construction.
         */
        val initTime = System.currentTimeMillis()
        // Wall-clock time of the device boot, in milliseconds.
        val deviceBootTime: Long = System.currentTimeMillis() - SystemClock.elapsedRealtime()

        @JvmStatic
        fun getInstance(): Engine {
            return engine
        }
    }

    @Suppress("MemberVisibilityCanBePrivate", "HardCodedStringLiteral")
    private inner class NativeRequestCallback : RequestCallback {
        /**
         * Kotlin never writes this field; it is left for the native side, so keep its name and
         * type.
         */
        private var mNativeHandle: Long = 0L
        private external fun destroy()

        external override fun call(event: Event)

        /**
         * Releases native resources when collected; GC timing is not guaranteed.
         */
        protected fun finalize() {
            destroy()
        }
    }

    /**
     * Callback
     * <p>
     *     Callback for a subscription.
     * </p>
     */
    fun interface Callback {
        /**
         * Call
         */
        fun call(topic: String, event: Event)
    }

    /**
     * Callback
     * <p>
     *     Callback for a request method returning event.
     * </p>
     */
    fun interface RequestCallback {
        fun call(event: Event)
    }

    /**
     * Callback
     * <p>
     *     Callback for a subscription with QoS.
     * </p>
     */
    fun interface QoSCallback {
        /**
         * Notify QoS violation
         */
        fun notifyQoSViolation(topic: String, error: QoSError)
    }


    /**
     * Subscription
     * <p>
     *     Subscription management handle.
     * </p>
     */
    @Suppress("MemberVisibilityCanBePrivate")
    inner class Subscription : ISubscription {
        /**
         * UUID
         */
        private var uuid: ByteArray? = null

        /**
         * Assigned topic
         */
        private var topic: String? = null
        private var mNativeHandle: Long = 0L

        private external fun destroy()
        /**
         * Cancel the subscription.
         */
        external override fun cancel()

        /**
         * Get UUID of the management handle
         */
        external override fun getUuid(): ByteArray

        /**
         * Get assigned topic
         */
        external override fun getTopic(): String

        /**
         * Garbage collection mark-sweep finalization method.
         * <p>
         * It is not recommended to rely on this method for automatic resource management.
         * </p>
         */
        protected fun finalize() {
            // Frees the native handle only when collected; call cancel() to end a subscription
            // deterministically.
            destroy()
        }

        /**
         * Equals
         * <p>
         * Overriding equals method means that the hashing algorithm will not rely directly on the
         * address of the object in the memory.
         * </p>
         * @param other The other object or null
         */
        override fun equals(other: Any?): Boolean {
            // Equality is by UUID content, so two wrapper objects for the same subscription
            // compare equal.
            if (other !is Subscription) return false
            // ByteArray.equals compares identity, hence contentEquals; each side calls into native
            // getUuid().
            return getUuid().contentEquals(other.getUuid())
        }

        /**
         * Hash code
         * <p>
         * Overriding hashCode is consistent with equals method.
         * </p>
         */
        override fun hashCode(): Int {
            // contentHashCode matches contentEquals, keeping hash-based collections consistent
            // with equals.
            return getUuid().contentHashCode()
        }
    }


    /**
     * Publish channel
     * <p>
     *     Object that represents an active channel for publishing events for the given topic.
     * </p>
     */
    @Suppress("removal")
    inner class PublishChannel: IPublishChannel {
        /**
         * UUID
         */
        private var uuid: ByteArray? = null
        /**
         * Assigned id
         */
        private var id: Int = 0
        /**
         * Assigned path
         */
        private var path: String? = null
        /**
         * Assigned topic
         */
        private var topic: String? = null
        /** Is channel closed/open */
        private var isOpen: Boolean = false
        /** Is channel active */
        private var isActive: Boolean = false

        private var mNativeHandle: Long = 0L

        /**
         * Publish event
         */
        external override fun publish(event: Event)
        /**
         * Close channel
         */
        @Throws(ChannelClosed::class)
        external override fun close()
 /** Is channel opened */
        external override fun isOpen(): Boolean
        /** Is channel active */
        external override fun isActive(): Boolean

        /**
         * Get UUID of the management handle
         */
        external override fun getUuid(): ByteArray
        /**
         * Get assigned id
         */
        external override fun getId(): Int
        /**
         * Get assigned path
         */
        external override fun getPath(): String
        /**
         * Get assigned topic
         */
        external override fun getTopic(): String

        /**
         * Garbage collection mark-sweep finalization method.
         * <p>
         * It is not recommended to rely on this method for automatic resource management.
         * </p>
         */
        private external fun destroy()
        /**
         * Like Subscription, native resources are freed only at collection; close() is the
         * explicit route.
         */
        protected fun finalize() {
            destroy()
        }

        /**
         * Equals
         * <p>
         * Overriding equals method means that the hashing algorithm will not rely directly on the
         * address of the object in the memory.
         * </p>
         * @param other The other object or null
         */
        override fun equals(other: Any?): Boolean {
            if (other !is PublishChannel) return false
            // Equal whenever UUID bytes match, regardless of which wrapper object is held.
            return getUuid().contentEquals(other.getUuid())
        }
        /**
         * Hash code
         * <p>
         * Overriding hashCode is consistent with equals method.
         * </p>
         */
        override fun hashCode(): Int {
            // Consistent with equals through the same UUID bytes.
            return getUuid().contentHashCode()
        }
    }


    /**
     * Event handler
     * <p>
     *     Callbacks associated with a publish channel.
     * </p>
     * <p>
     *     Triggers requests from the consumers which then can be handled synchronously by the
     *     provider.
     * </p>
     */
    interface EventHandler {
        /**
         * On start
         */
        fun onStart()
        /**
         * On stop
         */
        fun onStop()
        /**
         * On set QoS
         */
        fun onSetQoS(qos: QoSLevel): QoSError?
        /**
         * On request
         */
        fun onRequest(callback: RequestCallback)
    }

    private var mNativeHandle: Long = 0L

    /** Constructor */
    init {
        // The lock is taken before posting, so the posted task cannot signal until await() has
        // released the lock; this prevents a lost wakeup.
        val lock = ReentrantLock()
        val condition = lock.newCondition()
        lock.withLock {
            val looper = NamedLooper.core
            // Java priorities range 1 to 10 with 5 as normal, so 2 runs the looper thread below
            // normal priority.
            looper.thread.priority = 2

            // The native engine is created on the looper thread; wait until it is done.
            looper.handler.post {
                // Blocks until the constructing thread enters await(); must not be constructed on
                // the looper thread itself, or the task never runs and await() waits forever.
                lock.withLock {
                    // If create() throws, signal() is not reached and the constructing thread
                    // keeps waiting.
                    this.create()
                    condition.signal()
                }
            }
            // Returns only after create() has run on the looper thread.
            condition.await()
        }
    }

    /** Engine create routine */
    private external fun create()
    /** Engine destroy routine */
    private external fun destroy()
    /**
     * Finalizer
     */
    protected fun finalize() {
        // Native teardown runs only when the engine is collected; the companion keeps the
        // singleton reachable.
        destroy()
    }

    /**
     * Start inference
     */
    external override fun startInference()

    /**
     * Stop inference.
     */
    external override fun stopInference()

    /** Subscribe with QoSCallback */
    external override fun subscribe(
        topic: String,
        filter: String?,
        qos: QoSLevel?,
        qosCallback: QoSCallback?,
        callback: Callback
    ): Subscription
    /**
     * Subscribe to a specific topic, optionally with filter definition.
     */
    override fun subscribe(topic: String, filter: String?, callback: Callback): Subscription {
        // Without QoS, both qos and qosCallback are passed as null.
        return subscribe(topic, filter, null, null, callback)
    }
        override fun subscribe(topic: String, callback: Callback): Subscription {
            // Filter, qos and qosCallback all default to null.
            return subscribe(topic, null, null, null, callback)
        }

    // DATA ACCESS AND PUBLISHING API //

    /** See get %return latest event for a topic with a specific filter */
    external override fun get(topic: String, filter: String?): Event
    override fun get(topic: String): Event {
        // A null filter is passed when none is given.
        return get(topic, null)
    }

    /**
     * Request
     * <p></p>
     * @param topic Topic
     * @param filter Filter
     * @param callback Callback, returning result as a single Event object via a Java interface
     * @return TRUE on success, FALSE otherwise.
     */
    external override fun request(topic: String, filter: String?, callback: Callback): Boolean
        override fun request(topic: String, callback: Callback): Boolean {
            // Same as the filtered overload with a null filter.
            return request(topic, null, callback)
        }

        /**
         * Register publisher
         * <p></p>
         * @param topic New topic
         * @param eventHandler
         *             Handlers for passing requests asynchronously between the engine and the
         *             client app.
         */
        external override fun registerPublisher(topic: String, eventHandler: EventHandler): PublishChannel

        /**
         * Register publisher
         * <p></p>
         * @param topic New topic
         */
        external override fun registerPublisher(topic: String): PublishChannel

        /**
         * Check existence of a topic publisher.
         * @param topic topic
         * @return True if there is a publisher at @topic, False otherwise.
         */
        external override fun publisherExists(topic: String): Boolean


    /**
     * Add group
     * <p></p>
     * @param groupName Group name
     * @param topics Set of topic strings defining the topic group.
     */
    external override fun addGroup(groupName: String, topics: List<String>)

    external override fun removeGroup(groupName: String)
}
