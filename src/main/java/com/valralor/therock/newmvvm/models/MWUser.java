/*
 * A mutable user bean that implements AFBUserType, so the auth framework can read and set the
 * account and profile fields through the overridden accessors. Every other member is a plain
 * getter or setter, except getYob, which derives the birth year from the stored dob string, and
 * the collection setters, which turn null into a new empty container. Callers can therefore
 * iterate the collections without null checks.
 */
package com.valralor.therock.newmvvm.models;

import com.renvolia.framework.firebaseauth.model.AFBUserType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's user: the account (uid, e-mail, sign-in provider) and the profile kept in the Firestore
 * "users" document (FirebaseDatabaseManager maps it), with the user's favourite stations and
 * subscribed podcasts. The lists and the migration map start empty, never null.
 */
public class MWUser implements AFBUserType {
    public String uid;
    public String gender;

    private String email;
    private String password;
    private String provider;
    private String firstName;
    private String lastName;
    /** "d/m/yyyy"; the document keeps only the year, read back as "0/0/yyyy". */
    private String dob;
    private String postcode;
    private String mobile;
    private String gfmarket;
    private String registrationendpoint;
    private String registered;
    /**
     * No default is set, so getTermsAcccepted returns null until a value is set, and callers that
     * unbox it must allow for that.
     */
    private Boolean termsAcccepted;
    /**
     * Starts as false, so isSignUpComplete gives false rather than null for a new user, but
     * setSignUpComplete(null) still stores null.
     */
    private Boolean signUpComplete = false;
    private Map<String, Object> gigyamigrated = new HashMap<>();
    private ArrayList<String> subscriptions = new ArrayList<>();
    private ArrayList<String> favourites = new ArrayList<>();
    private ArrayList<String> podcasts = new ArrayList<>();

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public void setPassword(String password) {
        this.password = password;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getFirstName() {
        return firstName;
    }

    @Override
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    @Override
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDob() {
        return dob;
    }

    @Override
    public void setDob(String dob) {
        this.dob = dob;
    }

    /** The year of the date of birth ("5/3/1990" gives "1990"), or null without one. */
    public String getYob() {
        if (dob == null) {
            return null;
        }
        // String.split drops trailing empty strings, so "5/3/" splits into two parts and gives
        // null, and so does a bare "1990", which splits into one part.
        String[] parts = dob.split("/");
        // "0/0/1990" gives "1990", and "5/3/null" gives null, since the literal text "null" in the
        // year slot counts as no year.
        return parts.length == 3 && !parts[2].isEmpty() && !"null".equals(parts[2]) ? parts[2] : null;
    }

    @Override
    public String getGender() {
        return gender;
    }

    @Override
    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setGfmarket(String gfmarket) {
        this.gfmarket = gfmarket;
    }

    public String getRegistrationendpoint() {
        return registrationendpoint;
    }

    public void setRegistrationendpoint(String registrationendpoint) {
        this.registrationendpoint = registrationendpoint;
    }

    public String getRegistered() {
        return registered;
    }

    public void setRegistered(String registered) {
        this.registered = registered;
    }

    public Boolean getTermsAcccepted() {
        return termsAcccepted;
    }

    public void setTermsAcccepted(Boolean termsAcccepted) {
        this.termsAcccepted = termsAcccepted;
    }

    @Override
    public Boolean isSignUpComplete() {
        return signUpComplete;
    }

    @Override
    public void setSignUpComplete(Boolean signUpComplete) {
        this.signUpComplete = signUpComplete;
    }

    /**
     * Returns the stored map itself, so changes a caller makes to it change this user.
     */
    public Map<String, Object> getGigyamigrated() {
        return gigyamigrated;
    }

    public void setGigyamigrated(Map<String, Object> gigyamigrated) {
        // A null argument becomes a new empty HashMap, which keeps the getter non-null, while a
        // non-null map is kept as the same instance rather than copied.
        this.gigyamigrated = gigyamigrated == null ? new HashMap<>() : gigyamigrated;
    }

    public ArrayList<String> getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(ArrayList<String> subscriptions) {
        // Same null rule as the other collection setters, so the getter never returns null and a
        // non-null list is shared with the caller.
        this.subscriptions = subscriptions == null ? new ArrayList<>() : subscriptions;
    }

    public ArrayList<String> getFavourites() {
        return favourites;
    }

    public void setFavourites(ArrayList<String> favourites) {
        this.favourites = favourites == null ? new ArrayList<>() : favourites;
    }

    public ArrayList<String> getPodcasts() {
        return podcasts;
    }

    public void setPodcasts(ArrayList<String> podcasts) {
        this.podcasts = podcasts == null ? new ArrayList<>() : podcasts;
    }
}
