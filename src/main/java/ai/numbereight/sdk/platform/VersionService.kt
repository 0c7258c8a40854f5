package ai.numbereight.sdk.platform

import ai.numbereight.sdk.NumberEight
import android.content.Context
import android.os.Build
import kotlin.jvm.JvmStatic

object VersionService {

    fun registerService() = register()

    /**
     * Get the Android SDK version.
     *
     * @return SDK version.
     */
    @JvmStatic
    private fun getSDKVersionImpl(): String = "3.13.3"

    /**
     * Get application name.
     *
     * @return Application name, or "Unknown"
     */
    @JvmStatic
    private fun getAppNameImpl(): String {
        val context = NumberEight.currentContext() as Context?

        if (context == null) {
            // Returns "Unknown" rather than null when there is no context.
            return "Unknown"
        }

        // Returns the package name, e.g. "com.example.app", not the display label.
        return context.applicationInfo.packageName
    }

    /**
     * Get application build.
     *
     * @return Application build, or "Unknown"
     */
    @JvmStatic
    private fun getAppBuildImpl(): String {
        val context = NumberEight.currentContext() as Context?

        if (context == null) {
            return "Unknown"
        }
        
        val version: String

        val packageName = context.applicationInfo.packageName
        val packageInfo = context.packageManager.getPackageInfo(packageName, 0)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // longVersionCode holds versionCodeMajor in its upper 32 bits, and the mask keeps only
            // versionCode. E.g. major 1 with code 42 gives 4294967338, which masks to 42, the same
            // as before P.
            version = (packageInfo.longVersionCode and 0xffffffff).toString()
        } else {
            @Suppress("DEPRECATION")
            version = packageInfo.versionCode.toString()
        }

        return version
    }


    /**
     * Get application version.
     *
     * @return Application version, or "Unknown"
     */
    @JvmStatic
    private fun getAppVersionImpl(): String {
        val context = NumberEight.currentContext() as Context?

        if (context == null) {
            return "Unknown"
        }

        val packageName = context.applicationInfo.packageName
        // versionName may be null, and that is mapped to "Unknown".
        val version = context.packageManager.getPackageInfo(packageName, 0).versionName

        return version ?: "Unknown"
    }


    /**
     * Get device make.
     *
     * @return Device make.
     */
    @JvmStatic
    private fun getDeviceMakeImpl(): String = Build.MANUFACTURER


    /**
     * Get device model.
     *
     * @return Device model.
     */
    @JvmStatic
    private fun getDeviceModelImpl(): String = Build.MODEL


    /**
     * Get platform version.
     *
     * @return Platform version.
     */
    @JvmStatic
    private fun getPlatformVersionImpl(): String = Build.VERSION.RELEASE

    private external fun register()
}
