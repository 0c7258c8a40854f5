/*
 * Mutable Alarm whose interface properties are plain getters and setters over the constructor
 * fields. Reading or writing through either name touches the same state, and only id is fixed
 * after construction.
 */
package com.renvolia.framework.alarm

import app.lib.framework.api.alarm.Alarm

class AlarmItem (
                    private val alarmId                 : Int,
                    var alarmHour                       : Int = 0,
                    var alarmMinute                     : Int = 0,
                    var alarmTimeUTC                    : Long = 0,
                    var alarmRepeatDays                 : BooleanArray = BooleanArray(7),
                    var alarmSnoozeMin                  : Int = 0,
                    var alarmIsEnabled                  : Boolean = false

    ) : Alarm {

    override val id: Int
        get() = alarmId


    override var hour: Int
        get() = alarmHour
        set(value) {alarmHour = value}


    override var minute: Int
        get() = alarmMinute
        set(value) {alarmMinute = value}


    override var timeUTC: Long
        get() = alarmTimeUTC
        set(value) {alarmTimeUTC = value}


    /**
     * Returns the stored array itself, so a caller that changes it changes this alarm.
     */
    override fun repeatDays(): BooleanArray {
        return alarmRepeatDays
    }
    override fun setRepeatDays(repeatDays: BooleanArray) {
        alarmRepeatDays = repeatDays
    }


    override var snoozeMin: Int
        get() = alarmSnoozeMin
        set(value) {alarmSnoozeMin = value}


    override var isEnabled: Boolean
        get() = alarmIsEnabled
        set(value) {alarmIsEnabled = value}


    /**
     * contentToString prints the repeat-day flags instead of the array's identity.
     */
    override fun toString(): String {
        return "AlarmItem(alarmId=$alarmId, alarmHour=$alarmHour, alarmMinute=$alarmMinute, alarmTimeUTC=$alarmTimeUTC, alarmRepeatDays=${alarmRepeatDays.contentToString()}, alarmSnoozeMin=$alarmSnoozeMin, alarmIsEnabled=$alarmIsEnabled)"
    }

}
