/*
 * Wraps a Kotlin lambda as an AuthService.AuthCallback and forwards each authUpdated call's
 * success flag and exception to it unchanged.
 */
package ai.numbereight.sdk.platform

import ai.numbereight.sdk.common.exceptions.AuthException

class AuthCallbackAdapter(
  private val callback: (Boolean, AuthException?) -> Unit
): AuthService.AuthCallback {
  override fun authUpdated(success: Boolean, ex: AuthException?) {
    this.callback.invoke(success, ex)
  }

}
