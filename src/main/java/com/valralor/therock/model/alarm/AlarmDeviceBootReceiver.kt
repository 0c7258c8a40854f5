/*
 * Subclasses the framework's DeviceBootReceiver so that its getAlarmReceiverClass hook returns
 * this package's AlarmReceiver.
 */
package com.valralor.therock.model.alarm

import shared.framework.core.alarm.DeviceBootReceiver
import shared.framework.core.alarm.BaseAlarmReceiver

class AlarmDeviceBootReceiver: DeviceBootReceiver() {
    override fun getAlarmReceiverClass(): Class<out BaseAlarmReceiver>? = AlarmReceiver::class.java
}
