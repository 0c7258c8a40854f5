/*
 * Callback contract that is told which alarm type was canceled.
 */
package com.renvolia.framework.base.alarm

interface AIMAlarmListener {

    fun onAlarmCanceled(canceledAlarm: AIMAlarmType)

}
