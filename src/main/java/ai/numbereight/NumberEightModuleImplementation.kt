/*
 * Adapts the NumberEight SDK, Audiences and Insights to React Native bridge types, turning
 * ReadableMaps into SDK options and SDK results into WritableMaps and WritableArrays. start has to
 * run first: it parses consent, starts the SDK and Audiences, and saves the API token that reload
 * later uses. It also parks the SDK's authorization resolver until resolveAuthorizationChallenge
 * releases it. Start, stop and reload call the NumberEight companion, while topic subscriptions go
 * through the instance field.
 */
package ai.numbereight

import ai.numbereight.audiences.Audiences
import ai.numbereight.insights.Insights
import ai.numbereight.sdk.ConsentOptions
import ai.numbereight.sdk.NumberEight
import ai.numbereight.sdk.Parameters
import ai.numbereight.sdk.common.authorization.AuthorizationChallengeHandler
import ai.numbereight.sdk.platform.InternalService
import ai.numbereight.sdk.types.ConsentOptionsProperty
import ai.numbereight.sdk.types.NESignal

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

internal class NumberEightModuleImplementation {
  /**
   * Used only for topic subscriptions; lifecycle calls go through the NumberEight companion
   * instead.
   */
  private val instance = NumberEight()
  /**
   * Stays null until start runs; reload uses it to decide whether Audiences can be restarted.
   */
  private var apiToken: NumberEight.APIToken? = null
  /**
   * Filled when the SDK raises a challenge and cleared by resolveAuthorizationChallenge, so a
   * second resolve call does nothing.
   */
  var permissionResolver: AuthorizationChallengeHandler.Resolver? = null
  fun getName(): String {
    return NAME
  }

  fun start(
    key: String,
    context: ReactApplicationContext,
    consentOptions: ReadableMap,
    hasAuthorizationHandler: Boolean,
    authorizationChallengeHandler: (permissions: ReadableArray) -> Unit,
    promise: Promise
  ) {
    val parsedConsentOptions = ConsentOptions()

    val iterator = consentOptions.keySetIterator()

    while (iterator.hasNextKey()) {
      val key = iterator.nextKey()
      // Null values are skipped, so that option keeps whatever ConsentOptions() set. Each key must
      // be the exact name of a ConsentOptionsProperty constant, or valueOf throws before the SDK
      // is started.
      if (consentOptions.isNull(key)) {
        continue
      }
      parsedConsentOptions[ConsentOptionsProperty.valueOf(key)] = consentOptions.getBoolean(key)
    }

    // Resolves once both the SDK and Audiences have started
    val startCount = AtomicInteger(0)

    val token = NumberEight.start(
      key,
      context,
      parsedConsentOptions,
      object : AuthorizationChallengeHandler {
        override fun requestAuthorization(
          context: Context,
          permissions: Array<String>,
          resolver: AuthorizationChallengeHandler.Resolver
        ) {
          // With no JavaScript handler, the challenge is resolved at once and the SDK does not
          // wait.
          if (!hasAuthorizationHandler) {
            resolver.resolve()
            return
          }

          // The resolver is stored before the event is emitted, so a quick JavaScript reply finds
          // it.
          permissionResolver = resolver
          val permissionsArgument = Arguments.createArray()

          for (permission in permissions) {
            permissionsArgument.pushString(permission)
          }
          authorizationChallengeHandler(
            permissionsArgument
          )
        }
      },
      object : NumberEight.OnStartListener {
        override fun onSuccess() {
          if (startCount.incrementAndGet() >= 2) {
            Log.i(LOG_TAG, "NumberEight started successfully.")
            promise.resolve(true)
          }
        }

        // Failures use different codes: "start_failure" for the SDK and "start_failure_audiences"
        // for Audiences.
        override fun onFailure(ex: Exception) {
          promise.reject("start_failure", "NumberEight failed to start with an error: " + ex.message, ex)
        }
      }
    )
    // The token is saved so that reload can restart Audiences with it.
    apiToken = token

    Audiences.startRecording(token, object : NumberEight.OnStartListener {
      override fun onSuccess() {
        if (startCount.incrementAndGet() >= 2) {
          Log.i(LOG_TAG, "NumberEight started successfully.")
          promise.resolve(true)
        }
      }

      override fun onFailure(ex: Exception) {
        promise.reject("start_failure_audiences", "NumberEight Audiences failed to start with an error: " + ex.message, ex)
      }
    })
  }

  fun resolveAuthorizationChallenge() {
    permissionResolver?.resolve()
    permissionResolver = null
  }

  fun stop() {
    Audiences.stopRecording()
    NumberEight.stop()
    Log.i(LOG_TAG, "NumberEight stopped successfully.")
  }

  /**
   * With a saved token, Audiences recording is stopped and restarted after the SDK reloads; before
   * start has run, only the SDK is reloaded.
   */
  fun reload() {
    NumberEight.reload()
    val currentToken = apiToken
    if (currentToken != null) {
      Audiences.stopRecording()
      Audiences.startRecording(currentToken)
      Log.i(LOG_TAG, "NumberEight reloaded.")
    } else {
      run {
        Log.w(LOG_TAG, "Reloaded without restarting Audiences (token is null).")
        NumberEight.reload()
      }
    }
  }

  /**
   * Each membership becomes a map of id, name, liveness, extendedId and iabIds; every IAB entry is
   * a map of id, extendedId and an extensions string array. Any exception rejects the promise.
   */
  fun getAudiences(promise: Promise) {
    try {
      val rawAudiences = Audiences.getCurrentMemberships()

      val audiences = Arguments.createArray()

      for (rawAudience in rawAudiences) {
        val audience = Arguments.createMap()
        audience.putString("id", rawAudience.id)
        audience.putString("name", rawAudience.name)
        audience.putString("liveness", rawAudience.liveness.serialize())
        audience.putString("extendedId", rawAudience.extendedId)

        val iabSegments = rawAudience.iabIds
        val formattedIabAudiences = Arguments.createArray()

        for (iabSegment in iabSegments) {
          val formattedIABAudience = Arguments.createMap()

          val extensionIds = iabSegment.extensions
          val formattedExtensionIds = Arguments.createArray()

          for (extensionId in extensionIds) {
            formattedExtensionIds.pushString(extensionId)
          }

          formattedIABAudience.putString("id", iabSegment.id)
          formattedIABAudience.putString("extendedId", iabSegment.extendedId)
          formattedIABAudience.putArray("extensions", formattedExtensionIds)

          formattedIabAudiences.pushMap(formattedIABAudience)
        }

        audience.putArray("iabIds", formattedIabAudiences)

        audiences.pushMap(audience)
      }

      promise.resolve(audiences)
    } catch (ex: Exception) {
      promise.reject(ex)
    }
  }

  fun addMarker(name: String, parameters: Bundle, promise: Promise) {
    try {
      // Whatever Insights.addMarker returns is passed to JavaScript; an exception rejects instead.
      promise.resolve(Insights.addMarker(name, parameters))
    } catch (ex: Exception) {
      promise.reject(ex)
    }
  }

  fun getDeviceID(
    context: ReactApplicationContext,
    promise: Promise
  ) {
    promise.resolve(NumberEight.getDeviceId(context))
  }

  fun deleteUserData(context: ReactApplicationContext) {
    NumberEight.deleteUserData(context)
  }

  fun forceTime(dateString: String) {
    // The pattern needs a 'T' separator, three-digit milliseconds and an offset such as "Z" or
    // "+01:00". Input that fails to parse is only logged, and the time is left unforced.
    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.ROOT)
    try {
      val date: Date? = formatter.parse(dateString)
      if (date != null) {
        InternalService.forceTime(date)
      } else {
        Log.w(LOG_TAG, "Unable to convert DateString to Date")
      }
    } catch (ex: Exception) {
      Log.w(LOG_TAG, "Unable to convert DateString to Date")
    }
  }

  fun unforceTime() {
    InternalService.unforceTime()
  }

  /**
   * Only the most probable value is sent, with its confidence, its sensor uptime, its toString
   * description and its type name.
   */
  fun subscribeTo(topic: String, filter: String, callback: ((data: ReadableMap) -> Unit)) {
    instance.subscribeTo(topic, Parameters.withFilter(filter)) { glimpse ->
      val neType = glimpse.mostProbable
      val serializedVal = neType.serialize()
      val isoTimestamp = convertToISO8601String(glimpse.createdAt)
      val formattedGlimpse = Arguments.createMap()
      formattedGlimpse.putString("topic", glimpse.topic)
      formattedGlimpse.putString("value", serializedVal)
      formattedGlimpse.putDouble("confidence", glimpse.mostProbableConfidence)
      formattedGlimpse.putDouble("sensorUptime", glimpse.sensorUptime)
      formattedGlimpse.putString("description", neType.toString())
      formattedGlimpse.putString("underlyingNETypeName", neType.type)
      formattedGlimpse.putString("timestamp", isoTimestamp)

      // Only NESignal values carry the network fields, so other types omit those keys.
      if (neType is NESignal) {
        val neSignal = neType
        formattedGlimpse.putString("baseStationID", neSignal.baseStationID)
        formattedGlimpse.putString("gatewayAddress", neSignal.gatewayAddress)
        formattedGlimpse.putString("remoteAddress", neSignal.remoteAddress)
        formattedGlimpse.putString("localAddress", neSignal.localAddress)
      }

      callback(formattedGlimpse)
    }
  }

  fun unsubscribeFrom(topic: String) {
    instance.unsubscribeFrom(topic)
  }

  fun unsubscribeFromAll() {
    instance.unsubscribeFromAll()
  }

  fun getSDKVersion(promise: Promise) {
    promise.resolve(VERSION)
  }

  companion object {
    /**
     * Uses the same pattern that forceTime parses, so a glimpse timestamp can be passed back to
     * forceTime. The offset comes from the formatter's default time zone.
     */
    fun convertToISO8601String(date: Date): String {
      val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.ROOT)
      return sdf.format(date)
    }

    /**
     * The package registers the module under this name, and JavaScript finds it by the same name.
     */
    const val NAME = "NativeNumberEight"
    const val VERSION = "3.13.3"
    const val LOG_TAG = "NumberEightModuleImplementation"
  }
}
