package com.renvolia.framework.firebaseauth.database;

import com.google.android.gms.tasks.Task;
import com.renvolia.framework.firebaseauth.model.AFBUserType;

/**
 * Where the sign-in layer reads and writes user records, by the account's uid.
 */
public interface AFBDatabaseManagerType {
    /** The stored record, or null when there is none. */
    Task<AFBUserType> loadUser(String uid);

    /** Writes the whole record. */
    Task<Void> saveUser(String uid, AFBUserType user);
}
