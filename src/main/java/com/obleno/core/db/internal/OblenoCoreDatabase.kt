package com.obleno.core.db.internal

import androidx.room.RoomDatabase
import lib.ads.core.db.AwsPinpointTaskDao

/**
 * Room generates the implementation of this database and of dao().
 */
abstract class OblenoCoreDatabase : RoomDatabase() {
    abstract fun dao() : AwsPinpointTaskDao
}
