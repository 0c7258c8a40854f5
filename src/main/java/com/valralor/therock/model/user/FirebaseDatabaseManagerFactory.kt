/*
 * Returns the single FirebaseDatabaseRepo object as the Database on every getDatabase call.
 */
package com.valralor.therock.model.user

import lib.player.sdk.account.database.Database
import lib.player.sdk.account.database.DatabaseFactory

object FirebaseDatabaseManagerFactory : DatabaseFactory {
    override fun getDatabase(): Database {
       return FirebaseDatabaseRepo
    }
}
