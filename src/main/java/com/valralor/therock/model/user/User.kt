/*
 * Holds a user's profile and lists of station and show ids, keeping each overridden accessor's
 * value in a matching "the"-prefixed field. The add and remove methods change a list in place and
 * then call an update method on FirebaseDatabaseRepo, so the list already holds its new contents
 * when that call runs. initFromUser copies another User into this one field by field, mostly
 * through those accessors.
 */
package com.valralor.therock.model.user

import f.l.a.o.l.d
import f.l.a.o.l.g_2

class User : d() {
    var firstName: String? = null
    var lastName: String? = null
    var favourites: ArrayList<String> = ArrayList()
    var subscriptions: ArrayList<String> = ArrayList()
    /**
     * subscribeShow and unsubscribeShow change this list; subscriptions is a separate list that
     * they never touch.
     */
    var podcasts: ArrayList<String> = ArrayList()
    var gfmarket: Map<String, String> = HashMap()



    //Gigya to firebase migration info.
    var gigyamigrated: Map<String, Any> = HashMap()

    var registrationendpoint: String? = null
    var registered: String? = null
    var termsAcccepted: Boolean = false
    var mobile: String? = null

    /**
     * Nullable so an unset flag can be told apart from false; isEmailVerificationSent reads null
     * as false.
     */
    var theEmailVerificationSent: Boolean? = null
    var theEmail: String? = null
    var thePassword: String? = null
    var theName: String? = null
    var thePhotoUrl: String? = null
    var theUid: String? = null
    var theProvider: String? = null
    var emailVerificationSent : Boolean = false
    var theDob: String? = null
    var theGender: String? = null
    var thePostcode: String? = null
    var theIsMarketing: Boolean? = null
    var theCreateDate: Long? = null
    var theIsSignUpComplete: Boolean? = null


    fun subscribeShow(id: String) {
        // ArrayList.add allows duplicates, so subscribing the same id twice stores it twice.
        this.podcasts.add(id)
        FirebaseDatabaseRepo.updatePodcasts()
    }

    fun unsubscribeShow(id: String) {
        // remove drops only the first matching id and leaves the list unchanged if the id is
        // absent; the update call runs either way.
        this.podcasts.remove(id)
        FirebaseDatabaseRepo.updatePodcasts()
    }

    fun favouriteStation(id: String) {
        this.favourites.add(id)
        FirebaseDatabaseRepo.updateFavourites()
    }

    fun removeFavouriteStation(id: String) {
        this.favourites.remove(id)
        FirebaseDatabaseRepo.updateFavourites()
    }

    fun getYob(): String? {
        // Starts as an empty string, which is returned when get(2) throws on a date with fewer
        // than three parts; a null dob returns null. For example, "14/03/1990" gives "1990" and
        // "1990" gives an empty string.
        var yob: String? = ""
        try {
            // the year is the third "/"-separated part of the date of birth
            yob = dob?.split("/".toRegex())?.toTypedArray()?.get(2)

        } catch (e: Exception) {
        }
        return yob
    }


    override fun initFromUser(mUser: g_2) {
        super.initFromUser(mUser)
        // Throws ClassCastException if mUser is not a User. Lists and maps are assigned by
        // reference, so both objects then share the same collections.
        val user = mUser as User
        this.firstName = user.firstName
        this.lastName = user.lastName
        this.termsAcccepted = user.termsAcccepted
        this.subscriptions = user.subscriptions
        this.mobile = user.mobile
        // createDate goes through getCreateDate, so a null source date arrives as 0 rather than
        // null.
        this.createDate = mUser.createDate
        this.favourites = user.favourites
        this.subscriptions = user.subscriptions
        this.podcasts = user.podcasts
        this.gfmarket = user.gfmarket
        this.registrationendpoint = user.registrationendpoint
        this.registered = user.registered
        this.gigyamigrated = user.gigyamigrated
        this.provider = user.provider
        this.uid = user.uid
        this.name = user.name
        this.email = user.email
        this.photoUrl = user.photoUrl
        this.dob = user.dob
        this.gender = user.gender
        this.postcode = user.postcode
        this.isMarketing = user.isMarketing
        this.password = user.password
        // Read straight from the backing field, so null is kept instead of the false the getter
        // would return.
        this.theIsSignUpComplete = user.theIsSignUpComplete
        this.theEmailVerificationSent = user.theEmailVerificationSent
        this.theCreateDate = user.createDate
    }

    override fun setEmail(email: String?) {
        this.theEmail = email
    }

    override fun setPassword(password: String?) {
        this.thePassword = password
    }

    override fun setName(name: String?) {
        this.theName = name
    }

    override fun setPhotoUrl(photoUrl: String?) {
        this.thePhotoUrl = photoUrl
    }

    override fun setUid(uid: String?) {
        this.theUid = uid
    }

    override fun setProvider(provider: String?) {
        this.theProvider = provider
    }

    override fun setCreateDate(date: Long) {
        this.theCreateDate = date
    }

    override fun setEmailVerificationRequestSent(sent: Boolean) {
        this.theEmailVerificationSent = sent
    }

    override fun setSignUpComplete(complete: Boolean) {
        this.theIsSignUpComplete = complete
    }

    override fun setDob(dob: String?) {
        this.theDob = dob
    }

    override fun setMarketing(mark: Boolean?) {
        this.theIsMarketing = mark
    }

    override fun setGender(gender: String?) {
        this.theGender = gender
    }

    override fun setPostcode(postcode: String?) {
        this.thePostcode = postcode
    }

    override fun getEmail(): String? {
        return theEmail
    }

    override fun getPassword(): String? {
        return thePassword
    }

    override fun getName(): String? {
        return theName
    }

    override fun getPhotoUrl(): String? {
        return thePhotoUrl
    }

    override fun getUid(): String? {
        return theUid
    }

    override fun getProvider(): String? {
        return theProvider
    }

    override fun getCreateDate(): Long {
        // An unset date reads as 0.
        return theCreateDate ?: 0
    }

    override fun isEmailVerificationSent(): Boolean {
        return theEmailVerificationSent ?: false
    }

    override fun isSignUpComplete(): Boolean {
        return theIsSignUpComplete ?: false
    }

    override fun getDob(): String? {
        return theDob
    }

    override fun getGender(): String? {
        return theGender
    }

    override fun getPostcode(): String? {
        return thePostcode
    }

    /**
     * Unlike the other flags, null is returned as is.
     */
    override fun isMarketing(): Boolean? {
        return theIsMarketing
    }

}
