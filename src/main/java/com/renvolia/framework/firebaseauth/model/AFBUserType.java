package com.renvolia.framework.firebaseauth.model;

/**
 * The app's user record as the sign-in layer fills it: the account's e-mail and uid, what the
 * sign-up screens ask for, and whether sign-up was completed. The app's class (made by its
 * {@link AFBUserFactoryType}) adds the rest and maps it to and from the database.
 */
public interface AFBUserType {
    String getEmail();

    void setEmail(String email);

    String getUid();

    void setUid(String uid);

    /** Only held between the sign-up screens, to create the account. */
    String getPassword();

    void setPassword(String password);

    void setFirstName(String firstName);

    void setLastName(String lastName);

    /** Date of birth, "d/m/yyyy". */
    void setDob(String dob);

    String getGender();

    void setGender(String gender);

    Boolean isSignUpComplete();

    void setSignUpComplete(Boolean signUpComplete);
}
