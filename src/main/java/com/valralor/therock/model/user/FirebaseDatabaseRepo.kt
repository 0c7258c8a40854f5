/*
 * Converts user records between the nested maps kept in Firestore "users" documents and the app's
 * User object, and sends partial updates for the user returned by UserRepo.getUser(). getUserFrom
 * reads nested address, birth and name maps plus top-level fields, while getDataFrom builds the
 * reverse map, stamps lastupdated and picks gfkmarket from the location or selected-region
 * preferences. The Firestore instance is created lazily with offline persistence on first access
 * to database and is shared by every method that writes. Each write targets the document whose id
 * is the user's uid and is skipped when the user or uid is null.
 */
package com.valralor.therock.model.user

import android.content.Context
import android.preference.PreferenceManager
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.valralor.therock.model.apprating.AppRatingManager
import com.valralor.therock.model.location.RovaLocationManager
import com.valralor.therock.model.region.RegionRepo
import com.valralor.therock.model.utils.DateUtils
import lib.app.state.PlayerState
import lib.player.sdk.account.database.BaseDatabase
import lib.player.sdk.account.user.UserData

object FirebaseDatabaseRepo : BaseDatabase() {
    /**
     * Each field is set only when its key is present and non-null, so missing keys keep the User
     * defaults. String and Boolean casts throw ClassCastException on another type; the list and
     * map casts are unchecked generics, so only the outer type is verified and wrong element types
     * surface later where they are read.
     */
    override fun getUserFrom(map: Map<String, Any>): UserData {
        val dbUser = User()

        (map["address"] as Map<*, *>?)?.get("postcode")?.let {
            dbUser.thePostcode = it as String
        }

        (map["birth"] as Map<*, *>?)?.get("year")?.let {
            // Only the year is kept, with zero day and month: a stored year of 1990 becomes
            // "0/0/1990".
            dbUser.theDob = "0/0/$it"
        }

        (map["gender"])?.let {
            dbUser.theGender = it as String
        }

        (map["mobilephone"])?.let {
            dbUser.mobile = it as String
        }

        (map["name"] as Map<*, *>?)?.get("first")?.let {
            dbUser.firstName = it as String
        }

        (map["name"] as Map<*, *>?)?.get("last")?.let {
            dbUser.lastName = it as String
        }

        (map["gigyamigrated"])?.let {
            dbUser.gigyamigrated = it as Map<String, Any>
        }

        (map["subscriptions"])?.let {
            dbUser.subscriptions = it as ArrayList<String>
        }

        (map["favourites"])?.let {
            dbUser.favourites = it as ArrayList<String>
        }

        (map["podcasts"])?.let {
            dbUser.podcasts = it as ArrayList<String>
        }
        (map["signUpComplete"])?.let {
            dbUser.isSignUpComplete = it as Boolean
        }
        (map["termsaccepted"])?.let {
            dbUser.termsAcccepted = it as Boolean
        }
        (map["uid"])?.let {
            dbUser.theUid = it as String
        }

        (map["gfkmarket"])?.let {
            // A gfkmarket value that is not a map, such as a string, becomes an empty map instead
            // of failing a cast.
            if (it is Map<*, *>) {
                dbUser.gfmarket = it as Map<String, String>
            } else {
                dbUser.gfmarket = hashMapOf()
            }
        }

        (map["registrationendpoint"])?.let {
            dbUser.registrationendpoint = it as String
        }

        (map["registered"])?.let {
            dbUser.registered = it as String
        }
        return dbUser
    }

    /**
     * The argument must be a User or the cast throws. address and birth always carry their full
     * key sets, with day, month, city, country and the inner address written as explicit nulls, so
     * every produced map has those keys.
     */
    override fun getDataFrom(afbUserType: UserData): Map<String, Any?> {
        val dbUser = afbUserType as User
        val fbUser = HashMap<String, Any?>()
        val address = HashMap<String, Any?>()
        address["address"] = null
        address["city"] = null
        address["country"] = null
        address["postcode"] = dbUser.postcode
        fbUser["address"] = address

        val birth = HashMap<String, Any?>()
        birth["day"] = null
        birth["month"] = null
        birth["year"] = dbUser.yob
        fbUser["birth"] = birth

        fbUser["gender"] = dbUser.theGender
        fbUser["gigyamigrated"] = dbUser.gigyamigrated
        fbUser["subscriptions"] = dbUser.subscriptions
        fbUser["favourites"] = dbUser.favourites
        fbUser["podcasts"] = dbUser.podcasts

        // homephone is written as an empty string on every call, never taken from the user.
        val homephone = ""
        fbUser["homephone"] = homephone
        // mobilephone, the name parts, registrationendpoint and registered are added only when
        // non-null; with no first or last name, name is an empty map.
        dbUser.mobile?.let {
            fbUser["mobilephone"] = it
        }

        val name = HashMap<String, Any?>()
        dbUser.firstName?.let {
            name["first"] = it
        }
        dbUser.lastName?.let {
            name["last"] = it
        }
        fbUser["name"] = name

        dbUser.registrationendpoint?.let {
            fbUser["registrationendpoint"] = it
        }

        dbUser.registered?.let {
            fbUser["registered"] = it
        }

        fbUser["lastupdated"] = DateUtils.getCurrentDate()
            fbUser["signUpComplete"] = dbUser.isSignUpComplete
            fbUser["termsaccepted"] = dbUser.termsAcccepted
            fbUser["uid"] = dbUser.uid
            // With location enabled and known, the market is left empty instead of using the selected region
            if (PlayerState.config?.prefs?.contains("app_settings_location") == true &&
                    PlayerState.config?.prefs?.getBoolean("app_settings_location", false) == true &&
                    RovaLocationManager.getLocation() != null) {
                fbUser["gfkmarket"] = HashMap<String, Any?>()
            } else {
                // Otherwise the market comes from the region id saved under app_selected_region;
                // when RegionRepo finds no region, gfkmarket is absent from the map, and id or
                // region is each omitted when null.
                val regionPref = PlayerState.config?.prefs?.getString("app_selected_region", "")
                RegionRepo.getRegionById(regionPref)?.let { region ->
                    val gfkmarket = HashMap<String, Any?>()
                    region.getId()?.let {
                        gfkmarket["id"] = it
                    }
                    region.getName()?.let {
                        gfkmarket["region"] = it
                    }
                    fbUser["gfkmarket"] = gfkmarket
                }
            }
        return fbUser
    }

    private fun getSavedStringSets(context: Context, key: String): ArrayList<String> {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val stringList = ArrayList<String>()
        if (sharedPreferences.getStringSet(key, null) != null) {
            val _list = sharedPreferences.getStringSet(key, null)
            stringList.addAll(_list!!)
        }
        return stringList
    }

    private fun clearSavedStringSets(context: Context, key: String) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = sharedPreferences.edit()
        editor.remove(key)
        editor.apply()
    }

    private fun saveArrayList(context: Context, key: String, list: ArrayList<String>) {
        val stringSet: Set<String> = HashSet(list)
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = sharedPreferences.edit()
        editor.putStringSet(key, stringSet)
        editor.apply()
    }

    private fun contains(context: Context, key: String): Boolean {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return sharedPreferences.contains(key)
    }

    interface OnGetUserFavouritesAndSubs {
        fun onGetFavourites(favourites: ArrayList<String>)
        fun onGetPodcasts(podcasts: ArrayList<String>)
    }

    /**
     * Settings are applied right after getInstance because Firestore rejects settings changes once
     * the instance has been used; access goes through database, not this field.
     */
    private var mDatabase: FirebaseFirestore? = null
    val database: FirebaseFirestore?
        get() {
            if (mDatabase == null) {
                mDatabase = FirebaseFirestore.getInstance()
                mDatabase!!.firestoreSettings =
                        FirebaseFirestoreSettings.Builder()
                                .setPersistenceEnabled(true)
                                .build()
            }
            return mDatabase
        }

    fun getUser(user: User) {

        user.uid?.let { uid ->
            database?.let {
                it.collection("users").document(uid).get()
            }
        }
    }

    /**
     * update() changes only the listed fields and, unlike set, fails when the document does not
     * exist yet.
     */
    fun setLastUpdated() {
        UserRepo.getUser()?.let { user ->
            user.uid?.let { uid ->
                val data = HashMap<String, Any?>()
                data["lastupdated"] = DateUtils.getCurrentDate()
                database?.let {
                    it.collection("users").document(uid).update(data)
                }
            }
        }
    }

    /**
     * Sends the favourites list with a fresh lastupdated stamp; checkAppRating runs afterwards
     * even when nothing was sent for lack of a user or uid.
     */
    fun updateFavourites() {
        UserRepo.getUser()?.let { user ->
            val data = HashMap<String, Any?>()
            data["favourites"] = user.favourites
            data["lastupdated"] = DateUtils.getCurrentDate()
            user.uid?.let { uid ->
                database?.let {
                    it.collection("users").document(uid).update(data)
                }
            }
        }
        AppRatingManager.checkAppRating()
    }
    /**
     * Mirrors updateFavourites for the podcasts list, including the rating check that runs whether
     * or not an update was sent.
     */
    fun updatePodcasts() {
        UserRepo.getUser()?.let { user ->
            val data = HashMap<String, Any?>()
            data["podcasts"] = user.podcasts
            data["lastupdated"] = DateUtils.getCurrentDate()
            user.uid?.let { uid ->
                database?.let {
                    it.collection("users").document(uid).update(data)
                }
            }
        }
        AppRatingManager.checkAppRating()
    }
}
