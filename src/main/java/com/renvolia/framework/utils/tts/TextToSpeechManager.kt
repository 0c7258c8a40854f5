/*
 * Wraps one Android TextToSpeech engine in a process-wide singleton so callers can speak a message
 * and be told when it starts, ends or fails. The public speak overloads post to the main thread,
 * rebuild the engine through init and speak once onInit reports its status. onInit applies the
 * locale, forwards engine progress to the stored listener and marks the manager ready. Listeners
 * and locale are shared fields, so each call replaces the previous ones.
 */
package com.renvolia.framework.utils.tts

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.e
import java.util.HashMap
import java.util.Locale

object TextToSpeechManager : TextToSpeech.OnInitListener {
  /**
   * Set true only by a successful onInit and never set back to false here.
   */
  private var initialised = false
  private var tts : TextToSpeech? = null
  private var locale : Locale? = null
  private var initListener : TextToSpeechManagerInitListener? = null
  /**
   * Cleared after onDone or onError, so a listener hears about at most one finished utterance.
   */
  private var progressListener : TextToSpeechManagerProgressListener? = null

  interface TextToSpeechManagerInitListener {
    fun onInit(initStatus:Int)
  }

  interface TextToSpeechManagerProgressListener {
    fun onStart(utteranceId: String)
    fun onDone(utteranceId: String)
    fun onError(utteranceId: String)
  }

  fun init(context: Context , listener : TextToSpeechManagerInitListener , locale : Locale?) {
    initListener = listener
    this.locale = locale
    // The engine being replaced is shut down, so its service connection is released.
    tts?.shutdown()
    tts = TextToSpeech(context , this)
  }

  /**
   * Whatever flushQueue is, the call is chosen only by SDK level, and both helpers pass
   * QUEUE_FLUSH.
   */
  fun speak(words: String , flushQueue: Boolean) {
    d(this , "speak($words)")
    if (initialised)
      if (flushQueue)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ttsGreater21(words)
        else ttsUnder20(words)
      else
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ttsGreater21(words)
        else ttsUnder20(words)
    else e(this, "TextToSpeech not initialised")
  }

  private fun ttsUnder20(text: String) {
    val map = HashMap<String , String>()
    // Before Lollipop, progress callbacks need an utterance id in the params map.
    map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID , "MessageId")
    tts?.speak(text , TextToSpeech.QUEUE_FLUSH , map)
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private fun ttsGreater21(text: String) {
    // hashCode() is the singleton's own, so every utterance gets the same id.
    val utteranceId = hashCode().toString() + ""
    tts?.speak(text , TextToSpeech.QUEUE_FLUSH , null , utteranceId)
  }

  private fun speak(words: String , flushQueue: Boolean , listener: TextToSpeechManagerProgressListener?) {
    progressListener = listener
    speak(words , flushQueue)
  }

  override fun onInit(initStatus: Int) {
    d(this , "onInit($initStatus)")
    if (initStatus == TextToSpeech.SUCCESS) {
      // Only an exact LANG_AVAILABLE result applies the locale; LANG_COUNTRY_AVAILABLE, for
      // example, keeps the engine default.
      if (tts?.isLanguageAvailable(locale) == TextToSpeech.LANG_AVAILABLE) tts?.setLanguage(locale)
      else d(this , "Using default language")

      tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
        override fun onDone(utteranceId: String) {
          progressListener?.onDone(utteranceId)
          progressListener = null
        }

        override fun onError(utteranceId: String) {
          progressListener?.onError(utteranceId)
          progressListener = null
        }

        override fun onStart(utteranceId: String) {
          progressListener?.onStart(utteranceId)
        }

      })

      initialised = true
    }

    // Runs even on failure, so the speak overloads still call speak, which logs an error unless an
    // earlier engine succeeded.
    initListener?.onInit(initStatus)
  }

  fun speak(context: Context, message: String, listener: TextToSpeechManagerProgressListener?) {
    Handler(Looper.getMainLooper()).post {
      init(context, object : TextToSpeechManagerInitListener {
        override fun onInit(initStatus: Int) {
          speak(message, true, listener)
        }
      }, Locale.getDefault())
    }
  }

  /**
   * Same as the overload above but uses the given locale instead of the device default.
   */
  fun speak(context: Context, message: String, listener: TextToSpeechManagerProgressListener?, locale: Locale?) {
    Handler(Looper.getMainLooper()).post {
      init(context, object : TextToSpeechManagerInitListener {
        override fun onInit(initStatus: Int) {
          speak(message, true, listener)
        }
      }, locale)
    }
  }
}
