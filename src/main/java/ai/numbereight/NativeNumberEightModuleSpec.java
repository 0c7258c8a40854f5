/*
 * Declares the JavaScript-facing contract of a React Native native module, which concrete
 * subclasses fill in by implementing each abstract @ReactMethod. Calls that return data, such as
 * the device ID, SDK version or audiences, answer through a Promise. The other calls give the
 * caller nothing back. Events flow the other way: two emit helpers push a map payload to
 * JavaScript under a fixed event name.
 */
package ai.numbereight;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeNumberEightModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "NativeNumberEight";

  public NativeNumberEightModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    // JavaScript finds the module by this string, so renaming it breaks every caller.
    return NAME;
  }

  /**
   * Both emitters go through the inherited event callback, so these event names must match what
   * the JavaScript side listens for.
   */
  protected final void emitOnGlimpse(ReadableMap params) {
    mEventEmitterCallback.invoke("onGlimpse", params);
  }

  protected final void emitOnAuthChallenge(ReadableMap params) {
    mEventEmitterCallback.invoke("onAuthChallenge", params);
  }

  @ReactMethod
  public abstract void unforceTime();

  @ReactMethod
  public abstract void getAudiences(Promise promise);

  @ReactMethod
  public abstract void reload();

  @ReactMethod
  public abstract void _addMarker(String tag, ReadableMap data, Promise promise);

  @ReactMethod
  public abstract void deleteUserData();

  @ReactMethod
  public abstract void resolveAuthorizationChallenge();

  /**
   * Receives the license key, an options map and a debug flag, and reports the result through the
   * promise rather than a return value.
   */
  @ReactMethod
  public abstract void _start(String licenseKey, ReadableMap params, boolean debugMode, Promise promise);

  @ReactMethod
  public abstract void getDeviceID(Promise promise);

  @ReactMethod
  public abstract void getSDKVersion(Promise promise);

  @ReactMethod
  public abstract void forceTime(String time);

  @ReactMethod
  public abstract void _subscribeTo(String channel, String key);

  @ReactMethod
  public abstract void unsubscribeFrom(String channel);

  @ReactMethod
  public abstract void unsubscribeFromAll();

  @ReactMethod
  public abstract void stop();
}
