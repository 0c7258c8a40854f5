package com.renvolia.framework.firebaseauth.database;

/**
 * Gives the sign-in layer the app's database manager; set on
 * {@code AFBAuth.getInstance().getAuthInit()}.
 */
public interface AFBDatabaseManagerFactoryType {
    AFBDatabaseManagerType getDatabase();
}
