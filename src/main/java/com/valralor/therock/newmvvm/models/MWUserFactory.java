/*
 * Lets the auth framework create MWUser objects. getInstance makes one shared factory on its first
 * call and returns it afterwards, and newInstance returns a new user each call.
 */
package com.valralor.therock.newmvvm.models;

import com.renvolia.framework.firebaseauth.model.AFBUserFactoryType;
import com.renvolia.framework.firebaseauth.model.AFBUserType;

public class MWUserFactory implements AFBUserFactoryType {
    private static MWUserFactory instance;

    @Override
    public AFBUserType newInstance() {
        return new MWUser();
    }

    public static MWUserFactory getInstance() {
        if (instance == null) {
            instance = new MWUserFactory();
        }

        return instance;
    }
}
