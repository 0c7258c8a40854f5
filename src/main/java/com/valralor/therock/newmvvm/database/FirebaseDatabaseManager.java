/*
 * Maps app users to and from Firestore documents in the users collection and keeps their podcast
 * subscriptions and favourite stations in step. For a signed-in user (one with a uid), changes go
 * into the in-memory MWUser lists and the whole list is written to users/{uid} with a fresh
 * lastupdated value. For a guest, the same changes go to default SharedPreferences under
 * skipped_subscriptions and skipped_favourites. getUserFavouritesAndSubscriptions later merges
 * those saved values into the remote document and clears them. The static Firestore handle and
 * MWApplication reference are shared by every caller of the singleton.
 */
package com.valralor.therock.newmvvm.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.valralor.therock.MWApplication;
import com.valralor.therock.newmvvm.models.MWUser;
import com.valralor.therock.newmvvm.utils.MWDateUtils;
import com.renvolia.framework.firebaseauth.database.AFBFirestoreDatabaseManager;
import com.renvolia.framework.firebaseauth.model.AFBUserType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FirebaseDatabaseManager extends AFBFirestoreDatabaseManager {

    private static FirebaseDatabaseManager instance;

    /**
     * Lazily creates the singleton and refreshes the static mwApp reference on every call; the
     * guest branches of the subscribe and favourite methods read mwApp, so they rely on
     * getInstance having run before them.
     */
    public static FirebaseDatabaseManager getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabaseManager();
        }
        mwApp = MWApplication.getInstance();
        return instance;
    }

    private static FirebaseFirestore mDatabase;
    private static MWApplication mwApp;

    /**
     * Creates the Firestore client once, with offline persistence enabled. The settings are
     * applied in the same first-call branch because Firestore accepts new settings only before the
     * instance is otherwise used.
     */
    public static FirebaseFirestore getDatabase() {
        if (mDatabase == null) {
            mDatabase = FirebaseFirestore.getInstance();
            FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().setPersistenceEnabled(true).build();
            mDatabase.setFirestoreSettings(settings);
        }
        return mDatabase;
    }

    /**
     * Builds an MWUser from a raw users document. Nested maps (address, birth, name) are read only
     * when present, and the optional top-level fields are set only when non-null, so absent keys
     * leave the MWUser defaults untouched; gender and mobilephone are set unconditionally and may
     * become null.
     */
    @Override
    public AFBUserType getUserFrom(Map<String, Object> data) {
        MWUser user = new MWUser();

        Map<String, Object> address = (Map<String, Object>) data.get("address");
        if (address != null) {
            user.setPostcode((String) address.get("postcode"));
        }
        Map<String, Object> birth = (Map<String, Object>) data.get("birth");
        if (birth != null) {
            // Only the year is kept and day and month are written as 0, so a stored year of 1990
            // gives the date string 0/0/1990.
            user.setDob("0" + "/" + "0" + "/" + birth.get("year"));
        }
        user.setGender((String) data.get("gender"));
        user.setMobile((String) data.get("mobilephone"));

        Map<String, Object> name = (Map<String, Object>) data.get("name");
        if (name != null) {
            user.setFirstName((String) name.get("first"));
            user.setLastName((String) name.get("last"));
        }
        if (data.get("gigyamigrated") != null)
            user.setGigyamigrated((Map<String,Object>) data.get("gigyamigrated"));

        if (data.get("subscriptions") != null)
            user.setSubscriptions((ArrayList<String>) data.get("subscriptions"));

        if (data.get("favourites") != null)
            user.setFavourites((ArrayList<String>) data.get("favourites"));

        if (data.get("podcasts") != null)
            user.setPodcasts((ArrayList<String>) data.get("podcasts"));

        if (data.get("signUpComplete") != null)
            user.setSignUpComplete((Boolean) data.get("signUpComplete"));

        // The value is unboxed to a primitive boolean, so the stored field must be a Boolean or
        // the cast throws.
        if (data.get("termsaccepted") != null)
            user.setTermsAcccepted((boolean) data.get("termsaccepted"));

        if (data.get("uid") != null)
            user.setUid((String) data.get("uid"));

        if (data.get("gfkmarket") != null)
            user.setGfmarket((String) data.get("gfkmarket"));

        if (data.get("registrationendpoint") != null)
            user.setRegistrationendpoint((String) data.get("registrationendpoint"));

        if (data.get("registered") != null)
            user.setRegistered((String) data.get("registered"));


        return user;
    }

    /**
     * Produces the full document written for a user and does the reverse of getUserFrom; the
     * argument must be an MWUser. Address, birth and homephone sub-fields the app does not track
     * are written explicitly as null, and lastupdated is always set to the current date.
     */
    @Override
    public Map<String, Object> getDataFrom(AFBUserType user) {
        MWUser mwUser = (MWUser)user;
        MWApplication mwApp = MWApplication.getInstance();
        Map<String, Object> map = new HashMap<>();

        Map<String, Object> address = new HashMap<>();
        address.put("address", null);
        address.put("city", null);
        address.put("country", null);
        address.put("postcode", mwUser.getPostcode());
        map.put("address", address);

        Map<String, Object> birth = new HashMap<>();
        birth.put("day", null);
        birth.put("month", null);
        // The year comes from getYob, whereas getUserFrom reads the year back into the dob string.
        birth.put("year", mwUser.getYob());
        map.put("birth", birth);

        map.put("gender", mwUser.getGender());
        map.put("gigyamigrated", mwUser.getGigyamigrated());
        map.put("subscriptions", mwUser.getSubscriptions());
        map.put("favourites", mwUser.getFavourites());
        map.put("podcasts", mwUser.getPodcasts());
        map.put("homephone", null);
        map.put("mobilephone", mwUser.getMobile());

        Map<String, Object> name = new HashMap<>();
        name.put("first", mwUser.getFirstName());
        name.put("last", mwUser.getLastName());
        map.put("name", name);

        map.put("registrationendpoint", mwUser.getRegistrationendpoint());
        map.put("registered", mwUser.getRegistered());

        map.put("lastupdated", MWDateUtils.getCurrentDate());

        map.put("signUpComplete", mwUser.isSignUpComplete());
        map.put("termsaccepted", mwUser.getTermsAcccepted());
        map.put("uid", mwUser.getUid());

        // gfkmarket takes the current location name only when the app_settings_location setting
        // exists, is true and a location has been resolved. In any other case, for example when
        // the setting is false, the app_selected_region setting is used.
        if(mwApp.settings.contains("app_settings_location") &&
                mwApp.settings.getBoolean("app_settings_location") && mwApp.mwCurrentLocation != null) {
            map.put("gfkmarket", mwApp.mwCurrentLocation.name);
        } else {
            map.put("gfkmarket", mwApp.settings.getString("app_selected_region"));
        }

        return map;
    }


    /**
     * Changes only the lastupdated field of the signed-in user's document; with no user or no uid
     * nothing is written.
     */
    public void setLastUpdated() {
        MWUser user = MWApplication.getInstance().getUser_2();

        if(user != null && user.uid != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("lastupdated", MWDateUtils.getCurrentDate());
            getDatabase().collection("users").document(user.uid).update(map);
        }
    }




    /**
     * Adds or removes a podcast short code. For a signed-in user the in-memory list is changed
     * first, then the whole list is pushed with update, which sets the listed fields and leaves
     * the others as they are. For a user without a uid, changes are stored locally only when
     * USER_SKIPPED_LOGIN_OR_GUEST_PASS is present in settings; otherwise the call does nothing.
     */
    public void subscribeOrUnsubscribe(Context context, String shortCode, boolean subscribe) {
        MWUser user = MWApplication.getInstance().getUser_2();

        if(user != null && user.uid != null) {
            if (subscribe) {

                // A linear scan keeps the list free of duplicates; if the code is already there,
                // no write is made.
                boolean contains = false;
                for (String s : user.getPodcasts()) {
                    if (s.equals(shortCode)) {
                        contains = true;
                        break;
                    }
                }

                if (!contains) {
                    user.getPodcasts().add(shortCode);

                    Map<String, Object> map = new HashMap<>();
                    map.put("podcasts", user.getPodcasts());
                    map.put("lastupdated", MWDateUtils.getCurrentDate());
                    getDatabase().collection("users").document(user.uid).update(map);
                }
            } else {
                // Removal writes even when the short code was not in the list, and remove drops
                // only its first occurrence.
                user.getPodcasts().remove(shortCode);
                Map<String, Object> map = new HashMap<>();
                map.put("podcasts", user.getPodcasts());
                map.put("lastupdated", MWDateUtils.getCurrentDate());
                getDatabase().collection("users").document(user.uid).update(map);
            }
        } else {
            if(mwApp.settings.contains("USER_SKIPPED_LOGIN_OR_GUEST_PASS")) {
                if(subscribe) {
                    // The returned list is a fresh copy of the saved set, so it can be changed
                    // before it is saved back.
                    ArrayList<String> podcasts = getSavedStringSets(context, "skipped_subscriptions");
                    boolean contains = false;
                    for (String s : podcasts) {
                        if (s.equals(shortCode)) {
                            contains = true;
                            break;
                        }
                    }

                    if (!contains) {
                        podcasts.add(shortCode);
                        saveArrayList(context, podcasts, "skipped_subscriptions");
                    }
                } else {
                    ArrayList<String> podcasts = getSavedStringSets(context, "skipped_subscriptions");
                    podcasts.remove(shortCode);
                    saveArrayList(context, podcasts, "skipped_subscriptions");
                }
            }
        }
    }



    /**
     * Same flow as subscribeOrUnsubscribe, applied to favourite stations, the favourites field and
     * the skipped_favourites preference key.
     */
    public void addOrRemoveStationToFavorites(Context context, String shortCode, boolean add) {
        MWUser user = MWApplication.getInstance().getUser_2();
        if(user != null && user.uid != null) {

            if (add) {

                boolean contains = false;
                for (String s : user.getFavourites()) {
                    if (s.equals(shortCode)) {
                        contains = true;
                        break;
                    }
                }

                if (!contains) {
                    user.getFavourites().add(shortCode);

                    Map<String, Object> map = new HashMap<>();
                    map.put("favourites", user.getFavourites());
                    map.put("lastupdated", MWDateUtils.getCurrentDate());
                    getDatabase().collection("users").document(user.uid).update(map);
                }
            } else {
                user.getFavourites().remove(shortCode);

                Map<String, Object> map = new HashMap<>();
                map.put("favourites", user.getFavourites());
                map.put("lastupdated", MWDateUtils.getCurrentDate());
                getDatabase().collection("users").document(user.uid).update(map);
            }
        } else {
            if(mwApp.settings.contains("USER_SKIPPED_LOGIN_OR_GUEST_PASS")) {
                if(add) {
                    ArrayList<String> favs = getSavedStringSets(context, "skipped_favourites");
                    boolean contains = false;
                    for (String s : favs) {
                        if (s.equals(shortCode)) {
                            contains = true;
                            break;
                        }
                    }

                    if (!contains) {
                        favs.add(shortCode);
                        saveArrayList(context, favs, "skipped_favourites");
                    }
                } else {
                    ArrayList<String> favs = getSavedStringSets(context, "skipped_favourites");
                    favs.remove(shortCode);
                    saveArrayList(context, favs, "skipped_favourites");
                }
            }
        }
    }



    /**
     * Loads a user's favourites and podcasts and reports them through the callback, favourites
     * first. For a signed-in user the document is read asynchronously, and the callbacks fire only
     * from the success listener, so a failed read reports nothing. Without a uid, the locally
     * saved guest lists are reported at once and are empty when nothing is saved.
     */
    public void getUserFavouritesAndSubscriptions(final Context context, final MWUser user, final OnGetUserFavouritesAndSubs onGetUserFavouritesAndSubs) {
        if(user != null && user.uid != null) {

            getDatabase().collection("users").document(user.uid).get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                @Override
                public void onSuccess(DocumentSnapshot documentSnapshot) {
                    if (onGetUserFavouritesAndSubs != null) {

                        ArrayList<String> favs = (ArrayList<String>) documentSnapshot.get("favourites");
                        // Guest favourites are merged only while the preference key exists. Each
                        // saved code missing from the remote list is appended: remote [A, B] and
                        // saved {B, C} give [A, B, C]. The merged list is written back and the key
                        // is cleared, so the merge runs once. Without the key, favs is passed on
                        // as read and can be null when the document lacks the field.
                        if (contains(context, "skipped_favourites")) {
                            if (favs == null) {
                                favs = new ArrayList<>();
                            }
                            for (String s : getSavedStringSets(context, "skipped_favourites")) {
                                if (!favs.contains(s)) {
                                    favs.add(s);
                                }
                            }

                            Map<String, Object> map = new HashMap<>();
                            map.put("favourites", favs);
                            map.put("lastupdated", MWDateUtils.getCurrentDate());
                            clearSavedStringSets(context, "skipped_favourites");
                            FirebaseDatabaseManager.getDatabase().collection("users").document(user.uid).update(map);
                        }
                        onGetUserFavouritesAndSubs.onGetFavourites(favs);

                        ArrayList<String> subs = (ArrayList<String>) documentSnapshot.get("podcasts");
                        // Podcasts go through the same merge, write-back and clear as favourites,
                        // using skipped_subscriptions.
                        if (contains(context, "skipped_subscriptions")) {
                            if (subs == null) {
                                subs = new ArrayList<>();
                            }
                            for (String s : getSavedStringSets(context, "skipped_subscriptions")) {
                                if (!subs.contains(s)) {
                                    subs.add(s);
                                }
                            }

                            Map<String, Object> map = new HashMap<>();
                            map.put("podcasts", subs);
                            map.put("lastupdated", MWDateUtils.getCurrentDate());
                            clearSavedStringSets(context, "skipped_subscriptions");
                            FirebaseDatabaseManager.getDatabase().collection("users").document(user.uid).update(map);
                        }
                        onGetUserFavouritesAndSubs.onGetPodcasts(subs);
                    }
                }
            });
        } else {
            if(onGetUserFavouritesAndSubs != null) {
                onGetUserFavouritesAndSubs.onGetFavourites(getSavedStringSets(context, "skipped_favourites"));
                onGetUserFavouritesAndSubs.onGetPodcasts(getSavedStringSets(context, "skipped_subscriptions"));
            }
        }
    }

    /**
     * Receives the two lists from getUserFavouritesAndSubscriptions; onGetFavourites is always
     * called before onGetPodcasts.
     */
    public interface OnGetUserFavouritesAndSubs {
        void onGetFavourites(ArrayList<String> favourites);
        void onGetPodcasts(ArrayList<String> podcasts);
    }


    public void getUser(MWUser user) {
        getDatabase().collection("users").document(user.uid).get();
    }









    // *******************************************************************************************
    // SKIPPED LOGINS

    private static void saveArrayList(Context context, ArrayList<String> list, String key){
        // Lists are stored as a string set, so duplicates collapse and order is not kept; apply
        // writes to disk in the background.
        Set<String> set = new HashSet<>(list);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet(key, set);
        editor.apply();
    }


    /**
     * Returns a new list copied from the stored set, or an empty list when the key is missing, so
     * callers can change it without touching the set held by SharedPreferences.
     */
    private static ArrayList<String> getSavedStringSets(Context context, String key){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        ArrayList<String> list = new ArrayList<>();
        if (prefs.getStringSet(key, null) != null) {
            list.addAll(prefs.getStringSet(key, null));
        }
        return list;
    }

    /**
     * True when the key exists at all, even if its saved set is empty; this is the flag that
     * triggers the guest merge.
     */
    private static boolean contains(Context context, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.contains(key);
    }

    /**
     * Removing the key, rather than saving an empty set, makes contains return false, so the merge
     * does not repeat.
     */
    private static void clearSavedStringSets(Context context, String key){

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();
    }

}
