/*
 * Subclasses BaseAlarmReceiver so that its getServiceClass hook returns AlarmService.
 */
package com.valralor.therock.model.alarm

import android.app.Service
import shared.framework.core.alarm.BaseAlarmReceiver

class AlarmReceiver: BaseAlarmReceiver() {
    override fun getServiceClass(): Class<out Service>? = AlarmService::class.java
}
