/*
 * Holds the calendar storage type, which defaults to APP_AND_DEVICE; the class and property are
 * open so subclasses can override them.
 */
package com.renvolia.framework.base.calendar

open class AIMCalendarManagerConfig(
    open var storageType: StorageType = StorageType.APP_AND_DEVICE
) {

    /**
     * Storage types
     */
    enum class StorageType(val value: Int) {
        APP_ONLY(0),
        APP_AND_DEVICE(1);

        companion object {
            private val map: Map<Int, StorageType> =
                values().associateBy { it.value }

            /**
             * Looks up a type by its stored Int; any value other than 0 or 1 returns null.
             */
            fun fromInt(type: Int) = map[type]
        }
    }
}
