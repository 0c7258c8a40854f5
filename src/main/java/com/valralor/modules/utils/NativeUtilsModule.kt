/*
 * Exposes one JavaScript-callable function that asks the system activity service to wipe this
 * app's user data, printing and swallowing any exception.
 */
package com.valralor.modules.utils

import android.app.ActivityManager
import android.content.Context
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class NativeUtilsModule : Module() {
  /**
   * Looked up on each access; a missing React context throws here, and clearAppData's catch
   * absorbs that.
   */
  private val context
    get() = checkNotNull(appContext.reactContext) { "React context not available" }

  override fun definition() =
    ModuleDefinition {
      Name("NativeUtilsModule")

      Function("clearAppData") {
        try {
          val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
          am.clearApplicationUserData()
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    }
}
