package com.renvolia.framework.firebaseauth.model;

/**
 * Makes the app's empty user records; set on {@code AFBAuth.getInstance().getAuthInit()}.
 */
public interface AFBUserFactoryType {
    AFBUserType newInstance();
}
