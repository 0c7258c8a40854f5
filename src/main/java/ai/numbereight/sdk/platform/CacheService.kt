/*
 * Stores string values in one of two SharedPreferences files, chosen by Visibility, and reports
 * changes to observed keys. The public getValue and setValue and the static *Impl entry points all
 * go through storeFor. storeFor creates one PreferenceStore per Visibility on first use and caches
 * it in stores. The *Impl functions take the current context and throw IllegalStateException when
 * there is none, except getImpl, which logs and returns null. Observation works per key: a store
 * registers its listener when the first key is observed and unregisters it when the last one is
 * dropped, and it forwards changes to the native emitStorageChange.
 */
package ai.numbereight.sdk.platform

import ai.numbereight.sdk.NumberEight
import ai.numbereight.sdk.common.Log
import android.content.Context
import android.content.SharedPreferences

/** Sets and gets data on local storage. */
object CacheService {

  /** @hide */
  enum class Visibility {
    /** @hide */
    PRIVATE,
    /** @hide */
    SHARED
  }

  /** @hide */
  interface ObserverCallback {
    fun onChange(newValue: String)
  }

  /** @hide */
  class Observer {
    private var uuid: String? = null

    private external fun cancelImpl(uuid: String?)

    /** @hide */
    fun cancel() {
      this.cancelImpl(uuid)
    }

    /** @hide */
    protected fun finalize() {
      this.cancel()
    }
  }

  /** @hide */
  external fun get(key: String, visibility: Visibility): String?
  /** @hide */
  external fun set(key: String, value: String, visibility: Visibility)
  /** @hide */
  external fun observe(key: String, visibility: Visibility, callback: ObserverCallback): Observer
  /** @hide */
  external fun remove(key: String, visibility: Visibility)
  /** @hide */
  external fun clear()

  private external fun register()

  fun startRegistration() {
    register()
  }

  /**
   * Holds one store per Visibility, created lazily by storeFor, so it never has more than two
   * entries.
   */
  private val stores: MutableMap<Visibility, PreferenceStore> = mutableMapOf()

  private class PreferenceStore(private val visibility: Visibility, private val preferences: SharedPreferences) {

    private val keys: MutableSet<String> = mutableSetOf()
    // Kept in a field because SharedPreferences holds its listeners weakly, and the same instance
    // is needed to unregister.
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener(::onPreferenceChanged)

    fun getValue(key: String): String? {
      // Reads through preferences.all, so values written under types other than String are still
      // returned.
      val value = preferences.all[key]

      return if (value != null) {
        // Booleans become "1" or "0", and any other type uses toString; for example, an Int 5
        // gives "5".
        if (value !is Boolean) value.toString() else if (value) "1" else "0"
      } else {
        null
      }
    }

    fun putValue(key: String, value: String) {
      // apply() updates the in-memory values at once and writes to disk in the background, so a
      // getValue that follows sees the new value.
      preferences.edit().putString(key, value).apply()
    }

    fun clearAll() {
      preferences.edit().clear().apply()
    }

    fun observe2(key: String) {
      // The listener is registered only when the set goes from empty to one key. Observing the
      // same key again changes nothing, because keys is a set.
      if (keys.isEmpty()) {
        preferences.registerOnSharedPreferenceChangeListener(listener)
      }

      keys.add(key)
    }

    fun removeKey(key: String) {
      preferences.edit().remove(key).apply()
    }

    fun stopObserving(key: String) {
      // A key that was observed several times is removed by a single call, because keys holds it
      // only once.
      keys.remove(key)

      if (keys.isEmpty()) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
      }
    }

    private fun onPreferenceChanged(preferences: SharedPreferences, key: String?) {
      // Android passes a null key when the file is cleared. Such changes are ignored, as are
      // changes to keys nobody observes. A removed key is reported with a null value.
      if (key != null && keys.contains(key)) {
        val value = getValue(key)
        CacheService.emitStorageChange(key, value, visibility)
      }
    }

  }

  private fun storeFor(context: Context, visibility: Visibility): PreferenceStore {
    val existing = stores[visibility]
    // The context is used only when the store is first created. Later calls reuse that store
    // whatever context they pass.
    return if (existing != null) {
      existing
    } else {
      val preferences: SharedPreferences = when (visibility) {
        Visibility.PRIVATE -> context.getSharedPreferences("ai.numbereight.sdk", Context.MODE_PRIVATE)
        // SHARED uses the package's default preferences file, the same file that
        // PreferenceManager's default preferences use.
        Visibility.SHARED -> context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
      }

      val store = PreferenceStore(visibility, preferences)
      stores[visibility] = store

      store
    }
  }

  private external fun emitStorageChange(key: String, value: String?, visibility: Visibility)

  fun getValue(context: Context, key: String, visibility: Visibility = Visibility.PRIVATE): String? {
    return readValue(context, key, visibility)
  }

  fun setValue(context: Context, key: String, value: String, visibility: Visibility = Visibility.PRIVATE) {
    writeValue(context, key, value, visibility)
  }

  private fun readValue(context: Context, key: String, visibility: Visibility): String? {
    return storeFor(context, visibility).getValue(key)
  }

  private fun writeValue(context: Context, key: String, value: String, visibility: Visibility) {
    storeFor(context, visibility).putValue(key, value)
  }

  private fun clearAll(context: Context) {
    // Only the PRIVATE file is cleared, and SHARED values are left in place.
    storeFor(context, Visibility.PRIVATE).clearAll()
  }

  private fun observe(context: Context, key: String, visibility: Visibility) {
    storeFor(context, visibility).observe2(key)
  }

  @Suppress("unused")
  @JvmStatic
  private fun observeImpl(key: String, visibility: Visibility) {
    val context = NumberEight.currentContext.invoke() ?: throw IllegalStateException("Can't observe cache: no context.")

    observe(context, key, visibility)
  }

  private fun remove(context: Context, key: String, visibility: Visibility) {
    storeFor(context, visibility).removeKey(key)
  }

  @Suppress("unused")
  @JvmStatic
  private fun removeImpl(key: String, visibility: Visibility) {
    val context = NumberEight.currentContext.invoke() ?: throw IllegalStateException("Can't remove cache data: no context.")

    remove(context, key, visibility)
  }

  private fun stopObserving(context: Context, key: String, visibility: Visibility) {
    storeFor(context, visibility).stopObserving(key)
  }

  @Suppress("unused")
  @JvmStatic
  private fun unobserveImpl(key: String, visibility: Visibility) {
    val context = NumberEight.currentContext.invoke() ?: throw IllegalStateException("Can't unobserve cache: no context.")

    stopObserving(context, key, visibility)
  }

  @Suppress("unused")
  @JvmStatic
  private fun setImpl(key: String, value: String, visibility: Visibility) {
    val context = NumberEight.currentContext.invoke() ?: throw IllegalStateException("Can't set cache data: no context.")

    writeValue(context, key, value, visibility)
  }

  @Suppress("unused")
  @JvmStatic
  private fun getImpl(key: String, visibility: Visibility): String? {
    // Unlike the other entry points, a read with no context is logged and treated as an absent
    // value.
    val context = NumberEight.currentContext.invoke() ?: run {
      Log.e("CacheService", "Can't get cache data: no context.")
      return@getImpl null
    }

    return readValue(context, key, visibility)
  }

  @Suppress("unused")
  @JvmStatic
  private fun clearImpl() {
    val context = NumberEight.currentContext.invoke() ?: throw IllegalStateException("Can't clear cache data: no context.")

    clearAll(context)
  }

}
