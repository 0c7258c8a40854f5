/*
 * Carries one provider setting, whether a notification is shown, plus a replaceable shared default
 * that keeps it off.
 */
package com.renvolia.framework.download.android

import com.renvolia.framework.base.download.AIMDownloadProviderConfig

@Suppress("unused", "MemberVisibilityCanBePrivate")
class DownloadProviderAndroidConfig(
    val showNotification: Boolean = false
) : AIMDownloadProviderConfig() {
    companion object {
        var defaultConfig = DownloadProviderAndroidConfig(false)
    }
}
