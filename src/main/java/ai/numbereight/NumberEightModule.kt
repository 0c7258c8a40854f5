/*
 * Bridges JavaScript calls to the NumberEight SDK wrapper by forwarding each @ReactMethod to one
 * NumberEightModuleImplementation owned by this module. Calls that take a Promise settle it later,
 * while methods marked isBlockingSynchronousMethod return to JavaScript only after the native call
 * has finished. SDK callbacks come back as device events: "onAuthChallenge" carries the
 * permissions the SDK wants, and "onGlimpse" carries each context update. After an
 * "onAuthChallenge" event, JavaScript must call resolveAuthorizationChallenge before the SDK
 * continues.
 */
package ai.numbereight

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.modules.core.DeviceEventManagerModule

internal class NumberEightModule(private val context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

  /**
   * JavaScript looks the module up by this name, and NumberEightPackage registers it under the
   * same constant.
   */
  override fun getName(): String {
    return NumberEightModuleImplementation.NAME
  }

  /**
   * This single instance holds the pending authorization resolver and the API token, so every call
   * has to reach the same object.
   */
  private var implementation = NumberEightModuleImplementation()

  @ReactMethod
  fun _start(
    key: String,
    consentOptions: ReadableMap,
    hasAuthorizationHandler: Boolean,
    promise: Promise
  ) {
    // The lambda runs only when JavaScript said it has a handler; it sends the permission list as
    // an array under "permissions".
    implementation.start(key, context, consentOptions, hasAuthorizationHandler, { permissions ->
      val payload = Arguments.createMap()
      payload.putArray("permissions", permissions)
      context
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
        .emit("onAuthChallenge", payload)
    }, promise)
  }

  @ReactMethod
  fun resolveAuthorizationChallenge() {
    implementation.resolveAuthorizationChallenge()
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  fun stop() {
    implementation.stop()
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  fun reload() {
    implementation.reload()
  }

  @ReactMethod
  fun getAudiences(promise: Promise) {
    implementation.getAudiences(promise)
  }

  @ReactMethod
  fun _addMarker(name: String, parameters: ReadableMap, promise: Promise) {
    // The implementation's addMarker takes a Bundle, so the JavaScript map is converted before the
    // call.
    val parametersBundle = readableMapToBundle(parameters)

    implementation.addMarker(name, parametersBundle, promise)
  }

  @ReactMethod
  fun getDeviceID(promise: Promise) {
    implementation.getDeviceID(context, promise)
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  fun deleteUserData() {
    implementation.deleteUserData(context)
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  fun forceTime(dateString: String) {
    implementation.forceTime(dateString)
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  fun unforceTime() {
    implementation.unforceTime()
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  fun _subscribeTo(topic: String, filter: String) {
    // The topic is added to each event so one "onGlimpse" listener can tell subscriptions apart.
    implementation.subscribeTo(topic, filter) { glimpseData ->
      val payload = Arguments.createMap()
      payload.putString("topic", topic)
      payload.putMap("glimpse", glimpseData)
      context
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
        .emit("onGlimpse", payload)
    }
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  fun unsubscribeFrom(topic: String) {
    implementation.unsubscribeFrom(topic)
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  fun unsubscribeFromAll() {
    implementation.unsubscribeFromAll()
  }

  @ReactMethod
  fun getSDKVersion(promise: Promise) {
    // Resolved from the constant without calling into the SDK.
    promise.resolve(NumberEightModuleImplementation.VERSION)
  }

  /**
   * Both methods do nothing: events are emitted whether or not listeners were registered.
   */
  @ReactMethod
  fun addListener(type: String) {
    // no-op
  }

  @ReactMethod
  fun removeListeners(type: Int) {
    // no-op
  }
}
