/*
 * Describes one ad verification entry with script, executable and tracking resources, parameters,
 * and a vendor name that defaults to empty.
 */
package com.ad.core.adFetcher.model

data class Verification @JvmOverloads constructor(
    var javaScriptResources: List<JavaScriptResource>? = null,
    var executableResources: List<ExecutableResource>? = null,
    var trackingEvents: List<TrackingVerification>? = null,
    var verificationParameters: String? = null,
    var vendor: String = "",
    override var xmlString: String? = null
): VastDataClassInterface {
    companion object {
        const val VENDOR_VENDOR = "vendor"
    }
}
