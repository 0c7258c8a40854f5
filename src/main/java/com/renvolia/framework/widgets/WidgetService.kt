/*
 * Service whose binding is delegated to WidgetManager, which supplies the IBinder. Start requests
 * only log, and START_NOT_STICKY stops the system from recreating the service after it is killed.
 */
package com.renvolia.framework.widgets

import android.app.Service
import android.content.Intent
import android.os.IBinder

import app.core.lib.utils.Logger
import app.core.lib.widgets.WidgetManager

class WidgetService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        Logger.log(this, "onServiceBound()")
        return WidgetManager.onServiceBound(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.log(this, "onStartCommand()")
        super.onStartCommand(intent, flags, startId)
        return START_NOT_STICKY
    }

}
