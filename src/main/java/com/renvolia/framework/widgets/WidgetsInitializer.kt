/*
 * Prepares WidgetManager at startup through androidx.startup and forces a refresh of widget
 * providers that have widgets placed. create runs three steps in a fixed order: it stores the
 * notification manager and a weak application context, then collects this package's provider
 * classes, then sends each provider a FORCED_UPDATE carrying its widget ids. The refresh reads
 * widgetClasses and WidgetManager.context, so it must run last.
 */
package com.renvolia.framework.widgets

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.os.Build
import android.view.Display

import androidx.startup.Initializer

import app.core.lib.utils.Logger
import app.core.lib.widgets.WidgetManager

import java.lang.ref.WeakReference

internal class WidgetsInitializer : Initializer<WidgetManager> {
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context): WidgetManager = WidgetManager.run {
        Logger.log(this, "init")
        initWidgetPreferences(context.applicationContext)
        scanAndSetupWidgets(context.applicationContext)
        triggerUpdateAll()
        this
    }

    private fun WidgetManager.initWidgetPreferences(context: Context) {
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        WidgetManager.context = WeakReference(context)
        context.getSharedPreferences("widget_preferences", Context.MODE_PRIVATE)
    }

    private fun WidgetManager.scanAndSetupWidgets(context: Context) {
        // The list is reset so it holds only the providers found by this scan.
        widgetClasses = arrayListOf()
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
        val packageManager = context.packageManager
        // Providers are found as receivers that handle ACTION_APPWIDGET_UPDATE; the check below
        // drops receivers from other packages.
        val broadcastReceivers = packageManager.queryBroadcastReceivers(intent, 0)
        for (resolveInfo in broadcastReceivers) {
            val activityInfo = resolveInfo.activityInfo
            if (activityInfo != null &&
                activityInfo.packageName == context.packageName) {
                widgetClasses.add(Class.forName(activityInfo.name))
            }
        }
    }

    private fun WidgetManager.triggerUpdateAll() {
        Logger.log(this, "triggerUpdateAll")
        for (i in widgetClasses.indices) {
            val clazz = widgetClasses[i]
            Logger.log(this, "triggerUpdate : $clazz")
            // If the context has been cleared or there is no AppWidgetManager, this provider is
            // skipped and the loop continues.
            val context = context.get() ?: continue
            val gm = AppWidgetManager.getInstance(context) ?: continue
            val widgetIds = gm.getAppWidgetIds(ComponentName(context, clazz))
            // A provider with no widgets placed gets no broadcast.
            if (widgetIds.isEmpty()) continue
            val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
            // screenOn becomes true if any display is in a state other than STATE_OFF; for
            // example, a dozing display still counts as on.
            var screenOn = false
            for (display in displayManager.displays) {
                if (display.state != Display.STATE_OFF) screenOn = true
            }
            if (screenOn) {
                val intent = Intent(context, clazz)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = "FORCED_UPDATE"
                intent.putExtra("widget_provider_widget_ids", widgetIds)
                context.sendBroadcast(intent)
            } else {
                // Screen is off: deliver the update through an alarm instead of a direct broadcast
                val updateIntent = Intent(context, clazz)
                updateIntent.action = "FORCED_UPDATE"
                updateIntent.putExtra("widget_provider_widget_ids", widgetIds)
                // From Android 12 (S) a mutability flag must be given. FLAG_CANCEL_CURRENT
                // replaces an earlier pending intent for the same provider and request code 0, so
                // the newest widget ids are the ones sent.
                val alarmFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                } else {
                    PendingIntent.FLAG_CANCEL_CURRENT
                }
                val pendingIntent = PendingIntent.getBroadcast(context, 0, updateIntent, alarmFlags)
                // An RTC alarm set to the current time is due at once. If there is no
                // AlarmManager, the update is skipped.
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
                alarmManager?.set(AlarmManager.RTC, System.currentTimeMillis(), pendingIntent)
            }
        }
    }

}
