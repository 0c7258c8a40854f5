/*
 * Sets up the Utils singleton at startup through androidx.startup, with no dependencies. It keeps
 * the application context weakly, then wires NetworkMonitor to the ConnectivityManager, registers
 * its callback and seeds its network states.
 */
package com.renvolia.framework.utils

import android.content.Context
import android.net.ConnectivityManager

import androidx.startup.Initializer

import app.core.lib.utils.Logger
import app.core.lib.utils.Utils
import app.core.lib.utils.network.NetworkMonitor

import java.lang.ref.WeakReference

/**
 * Utils initializer
 *
 */
class UtilsInitializer : Initializer<Utils> {
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context): Utils = Utils.apply {
            Logger.log(this, "init")
            // The application context is kept instead of the caller's so the reference is not tied
            // to one component; the steps below read it back through Utils.context.
            Utils.context = WeakReference(context.applicationContext)
            NetworkMonitor.run {
                connectivityManager = Utils.context.get()?.getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager
                connectivityManager.registerNetworkCallback(networkCallback, NetworkMonitor.Callback())
                Utils.context.get()?.let {
                    currentState = NetworkMonitor.fetchState(it)
                    lastState = Logger.networkStatusOf(it)
                }
            }
        }

}
