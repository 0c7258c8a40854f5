/*
 * Singleton factory that hands the auth framework the app's FirebaseDatabaseManager. getInstance
 * creates the factory on its first call, and getDatabase returns the FirebaseDatabaseManager
 * singleton rather than a new manager each time.
 */
package com.valralor.therock.newmvvm.database;

import com.renvolia.framework.firebaseauth.database.AFBDatabaseManagerFactoryType;
import com.renvolia.framework.firebaseauth.database.AFBDatabaseManagerType;

public class FirebaseDatabaseManagerFactory implements AFBDatabaseManagerFactoryType {

    private static FirebaseDatabaseManagerFactory instance;

    public static FirebaseDatabaseManagerFactory getInstance() {
        if(instance == null) {
            instance = new FirebaseDatabaseManagerFactory();
        }
        return instance;
    }

    @Override
    public AFBDatabaseManagerType getDatabase() {
        return FirebaseDatabaseManager.getInstance();
    }
}
