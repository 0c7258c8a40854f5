package ai.numbereight.sdk.engine.sensor

import ai.numbereight.sdk.NumberEight
import ai.numbereight.sdk.common.Log
import ai.numbereight.sdk.common.QoSLevel
import ai.numbereight.sdk.common.exceptions.ChannelClosed
import ai.numbereight.sdk.common.exceptions.QoSError
import ai.numbereight.sdk.engine.Engine
import ai.numbereight.sdk.types.NEType
import ai.numbereight.sdk.types.event.Event
import java.util.concurrent.TimeUnit

/** Base class for all sensors in the framework. */
abstract class Sensor : ISensor {

  /* Members. */

  @Suppress("unused")
  protected var mNativeHandle: Long = 0
    /**
     * Subclasses may read this handle but cannot assign it.
     */
    private set

  /** @hide */
  protected val engine: Engine

  /** @hide */
  private var id: Int = 0

  private var isActive: Boolean = false
  private var isInitialized: Boolean = false
  private var path: String? = null
  private var topic: String? = null


  /* Lifecycle. */

  /** @hide */
  constructor(engine: Engine, topic: String) {
    this.engine = engine

    // This constructor always creates the native side; the three-argument form lets a subclass
    // skip it.
    create(engine, topic)
  }


  /** @hide */
  constructor(engine: Engine, topic: String, create: Boolean) {
    this.engine = engine

    if (create) {
      create(engine, topic)
    }
  }

  private external fun create(engine: Engine, topic: String)
  private external fun destroy()
  /* Methods. */

  /**
   * Run an action periodically.
   *
   * @param interval the interval at which the task should be executed
   * @param timeUnit the time unit to use when interpreting @code{interval}
   * @param task the task to be executed
   *
   * @return the task ID that can be used to cancel the task by passing it to @code{cancelTask(taskID)}
   */
  protected fun every(interval: Long, timeUnit: TimeUnit, task: Runnable)
    = everyMicros(timeUnit.toMicros(interval), task)

  /**
   * Run an action periodically.
   *
   * @param interval the interval at which the task should be executed
   * @param timeUnit the time unit to use when interpreting @code{interval}
   * @param task the task to be executed
   *
   * @return the task ID that can be used to cancel the task by passing it to @code{cancelTask(taskID)}
   */
  protected fun every(interval: Long, timeUnit: TimeUnit, task: () -> Unit)
      = everyMicros(timeUnit.toMicros(interval), Runnable { task() })

  /**
   * Takes microseconds: every(5, TimeUnit.SECONDS) passes 5_000_000. TimeUnit.toMicros saturates
   * at Long.MAX_VALUE on overflow. The returned bytes are the task ID for cancelTask.
   */
  private external fun everyMicros(interval: Long, task: Runnable): ByteArray

  /** @hide */
  protected external fun cancelTask(taskID: ByteArray)



  /** @hide */
  override external fun init()

  /** @hide */
  protected open fun onStart() {
  }

  /** @hide */
  override external fun close()

  /** @hide */
  protected open fun onStop() {
  }


  override external fun request(callback: Engine.Callback)

  /** @hide */
  protected open fun onSetQoS(qos: QoSLevel): QoSError? {
    // The default accepts any level: returning null reports no error.
    Log.d(LOG_TAG, "Sensor does not implement onSetQoS for topic ${getPath()}")
    return null
  }


  @Throws(ChannelClosed::class)
  protected external fun publish(event: Event)

  /** @hide */
  @Throws(ChannelClosed::class)
  protected fun publish(value: NEType) {
    // Every plain value is wrapped in an Event with the fixed name "Sensor.publish".
    publish(Event("Sensor.publish", value))
  }


  /* Overrides */

  /** @hide */
  override external fun getId(): Int

  /** @hide */
  override external fun getPath(): String
  /** @hide */
  override external fun getTopic(): String
  /** @hide */
  override external fun isInitialized(): Boolean
  /** @hide */
  override external fun isActive(): Boolean


  /** @hide */
  protected open fun finalize() {
    // onStop runs before destroy, so subclass cleanup still sees the sensor before its native side
    // is released.
    onStop()

    destroy()
  }

  /** @hide */
  protected open fun onRequest(callback: Engine.RequestCallback) {
    // Send a request event for ourself
    engine.get(getTopic())?.let {
      // The callback is invoked only when the engine holds a value for this topic; otherwise
      // nothing is sent.
      callback.call(it)
    }
  }

  companion object {

    const val LOG_TAG = "Sensor"

    init {
      // Runs when the class is first initialised, so the native library is loaded before any
      // constructor or external call.
      NumberEight.load()
    }

  }

}
