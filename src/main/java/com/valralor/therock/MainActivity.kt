package com.valralor.therock

import android.os.Build
import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint.fabricEnabled
import com.facebook.react.defaults.DefaultReactActivityDelegate
import expo.modules.ReactActivityDelegateWrapper

class MainActivity : ReactActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    // The theme has to be set before super.onCreate so it applies to the first views inflated.
    setTheme(R.style.AppTheme)
    // Passing null means no saved state is restored into a new instance.
    super.onCreate(null)

    // Only on API 35 and later is the content padded for the keyboard; older versions are left as
    // they are.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      val contentView = findViewById<android.view.View>(android.R.id.content)
      androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(contentView) { view, insets ->
        val imeInsets = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.ime())
        // IME insets are zero while the keyboard is hidden, so the padding goes back to zero.
        view.setPadding(imeInsets.left, imeInsets.top, imeInsets.right, imeInsets.bottom)
        // Insets are returned unconsumed so child views still receive them.
        insets
      }
    }
  }

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  override fun getMainComponentName(): String = "main"

  /**
   * Returns the instance of the [ReactActivityDelegate]. We use [DefaultReactActivityDelegate]
   * which allows you to enable New Architecture with a single boolean flags [fabricEnabled]
   */
  override fun createReactActivityDelegate(): ReactActivityDelegate {
    return ReactActivityDelegateWrapper(
            this,
            false,
            object : DefaultReactActivityDelegate(
                this,
                mainComponentName,
                fabricEnabled
            ){})
  }

  /**
   * Align the back button behavior with Android S
   * where moving root activities to background instead of finishing activities.
   */
  override fun invokeDefaultOnBackPressed() {
    // Up to API 30 a root activity is moved to the background rather than finished.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
      if (!moveTaskToBack(false)) {
        // For non-root activities, use the default implementation to finish them.
        super.invokeDefaultOnBackPressed()
      }
      return
    }

    // Use the default back button implementation on Android S and later.
    super.invokeDefaultOnBackPressed()
  }
}
