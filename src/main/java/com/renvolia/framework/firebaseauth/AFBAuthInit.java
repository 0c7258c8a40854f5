/*
 * Stores the settings AFBAuth reads; each setter returns this object so calls chain, and each
 * getter gives the last value set, or null before any.
 */
package com.renvolia.framework.firebaseauth;

import com.renvolia.framework.firebaseauth.database.AFBDatabaseManagerFactoryType;
import com.renvolia.framework.firebaseauth.model.AFBUserFactoryType;

/**
 * What the app gives the sign-in layer: the screen shown when a login process ends, its user
 * records and its database.
 */
public class AFBAuthInit {
    /**
     * When null, AFBAuth.launchHome only closes the activity.
     */
    private Class<?> homeActivityClass;
    /**
     * AFBAuth.newUser throws IllegalStateException while this is null.
     */
    private AFBUserFactoryType userFactory;
    /**
     * When null, AFBAuth skips database loads and saves, so sign-in starts from a fresh record and
     * sign-up completes without storing.
     */
    private AFBDatabaseManagerFactoryType databaseManagerFactory;

    public AFBAuthInit setHomeActivityClass(Class<?> homeActivityClass) {
        this.homeActivityClass = homeActivityClass;
        return this;
    }

    public Class<?> getHomeActivityClass() {
        return homeActivityClass;
    }

    public AFBAuthInit setUserFactory(AFBUserFactoryType userFactory) {
        this.userFactory = userFactory;
        return this;
    }

    public AFBUserFactoryType getUserFactory() {
        return userFactory;
    }

    public AFBAuthInit setDatabaseManagerFactory(AFBDatabaseManagerFactoryType databaseManagerFactory) {
        this.databaseManagerFactory = databaseManagerFactory;
        return this;
    }

    public AFBDatabaseManagerFactoryType getDatabaseManagerFactory() {
        return databaseManagerFactory;
    }
}
