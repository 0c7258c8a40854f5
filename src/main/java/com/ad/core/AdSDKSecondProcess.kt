package com.ad.core

import android.content.Context

import com.obleno.common.CommonContext

object AdSDKSecondProcess {
	private var appContext: Context? = null

	/**
	 * cleanup runs first, so calling initialize again replaces the earlier context in both places.
	 */
	fun initialize(context: Context) {
		// Reset context
		cleanup()

		// Save context
		appContext = context.applicationContext

		// Pass context to Common module
		CommonContext.setSecondaryContext(context)
	}

	fun getApplicationContext(): Context? {
		return appContext
	}

	fun cleanup() {
		// Reset context
		appContext = null

		// Reset context for Common module
		CommonContext.setSecondaryContext(null)
	}
}
