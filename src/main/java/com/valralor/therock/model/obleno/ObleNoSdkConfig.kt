/*
 * Reads the ObleNo player and installation ids from the app config's "ads" section.
 */
package com.valralor.therock.model.obleno

import com.appframework.core.data.config.AppConfig

class ObleNoSdkConfig(aimAppConfig: AppConfig) {
    var playerId: String? = aimAppConfig.getString("ads", "obleNoPlayerId")
    var installationId: String? = aimAppConfig.getString("ads", "obleNoInstallationId")
}
