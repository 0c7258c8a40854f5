/*
 * Exposes a JavaScript module named ObleNo that decorates stream URLs through the Obleno stream
 * manager. OnCreate builds the stream manager and sets isInitialized. That flag is read by the
 * isInitialized property and gates decorateUrl. Until the flag is true, any URL passes through
 * unchanged.
 */
package com.valralor.modules.obleno

import android.content.Context
import com.obleno.core.streaming.OblenoAdStreamManager
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class ObleNoModule : Module() {
    private var isInitialized = false
    private var streamManager: OblenoAdStreamManager? = null

    private fun getContext(): Context =
        appContext.reactContext ?: throw IllegalStateException("React context not available")

    override fun definition() = ModuleDefinition {
        Name("ObleNo")
        
        // Create the stream manager when the module is created
        OnCreate {
            try {
                // The manager is built with a null argument. A throw here lands in the catch
                // below.
                streamManager = OblenoAdStreamManager(null)
                isInitialized = true
            } catch (e: Exception) {
                e.printStackTrace()
                // With the flag false, decorateUrl returns every input unchanged.
                isInitialized = false
            }
        }

        // Module properties
        Property("isInitialized") { isInitialized }

        // Methods
        Function("decorateUrl") { streamUrl: String ->
            if (streamUrl.isBlank() || !isInitialized) return@Function streamUrl
            
            try {
                // This calls decorateUrl on the class, not on the streamManager instance, and a
                // null result falls back to the input URL.
                return@Function OblenoAdStreamManager.decorateUrl(streamUrl)?.toString() ?: streamUrl
            } catch (e: Exception) {
                e.printStackTrace()
            }
            
            // This is reached only after the SDK call throws, so the original URL is returned.
            streamUrl
        }
        
        Function("play") { streamUrl: String ->
            // No-op
        }
        
        Function("updatePlayhead") { position: Double ->
            // No-op
        }
    }
}
