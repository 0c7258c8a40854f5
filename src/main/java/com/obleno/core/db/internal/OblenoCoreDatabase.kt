/*
 * Declares an abstract Room database whose one accessor returns an AwsPinpointTaskDao.
 */
package com.obleno.core.db.internal

import androidx.room.RoomDatabase
import sdk.ads.core.pinpoint.AwsPinpointTaskDao

abstract class OblenoCoreDatabase : RoomDatabase() {
    abstract fun dao() : AwsPinpointTaskDao
}
