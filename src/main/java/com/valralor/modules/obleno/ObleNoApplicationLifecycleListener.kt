/*
 * Initializes the Obleno SDK with the Application and an empty callback when Expo calls this
 * listener's onCreate.
 */
package com.valralor.modules.obleno

import android.app.Application
import com.obleno.sdk.OblenoSDK
import expo.modules.core.interfaces.ApplicationLifecycleListener

class ObleNoApplicationLifecycleListener: ApplicationLifecycleListener {
    override fun onCreate(application: Application) {
        OblenoSDK.initialize(application) {}
    }
}
