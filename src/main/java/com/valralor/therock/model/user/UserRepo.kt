/*
 * Keeps the signed-in user's subscribed shows, favourite stations and notification-enabled show
 * ids as observable LiveData lists. The show and station lists are rebuilt by resolving the user's
 * stored id lists through ShowRepo and StationRepo. After that they are edited in place as the
 * user subscribes or favourites, and each change is also sent to the user object for the backend.
 * Notification show ids are saved as a JSON string in default shared preferences and mirrored as
 * Firebase Messaging topic subscriptions. init or refreshMyRova must run first, because the add
 * methods only add to lists that already hold a value.
 */
package com.valralor.therock.model.user

import android.content.Context
import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager

import com.google.android.gms.auth.api.Auth
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.valralor.therock.model.show.ShowItem
import com.valralor.therock.model.show.ShowRepo
import com.valralor.therock.model.station.StationItem
import com.valralor.therock.model.station.StationRepo
import com.valralor.therock.model.utils.PostProcessingEnabler

import com.appkit.core.login.LoginLauncher
import com.appkit.core.login.firebase.FirebaseLogin
import com.appkit.core.login.google.GoogleAuth
import com.appkit.core.login.session.SessionManager
import com.appkit.core.util.Logger
import com.player.state.PlayerState

import java.lang.reflect.Modifier

object UserRepo {

    /**
     * Only the update methods assign a new value and so notify observers; adding to or removing
     * from the held list in place does not trigger them.
     */
    val podcasts = MutableLiveData<ArrayList<ShowItem>>()
    val favourites = MutableLiveData<ArrayList<StationItem>>()
    val showNotification = MutableLiveData<ArrayList<String>>()



    /**
     * This is a non-null cast, so reading it throws if the launcher has no current user or returns
     * a different type.
     */
    val user: User get() = LoginLauncher.getInstance().getCurrentUser() as User

    /**
     * A saved session counts as logged in even when there is no active sign-in.
     */
    fun isLoggedIn(): Boolean = LoginLauncher.getInstance().isSignedIn() || LoginLauncher.getInstance().hasSavedSession()

    fun startLoginProcess(finishByLaunchingHome: Boolean) {
        LoginLauncher.getInstance().startLogin(finishByLaunchingHome, null)
    }

    /**
     * Both lists are replaced as a whole from the user's id lists, dropping any earlier in-place
     * edits.
     */
    fun init() {
        user?.podcasts?.also { updatePodcasts(it) }
        user?.favourites?.also { updateFavourites(it) }
    }

    fun logout() {
        val loginLauncher = LoginLauncher.getInstance()
        Log.d(LoginLauncher.TAG, "AFB:- logout")

        // drop the current session user and stop listening for its database updates
        val sessionManager = SessionManager.getInstance()
        Log.d(SessionManager.TAG, "AFB:- logout")
        // Observers are removed before database monitoring stops, so nothing reacts to a final
        // update for the outgoing user.
        sessionManager.currentUser?.deleteObservers()
        val currentUser = sessionManager.currentUser
        val userDatabase = sessionManager.userDatabase
        if (currentUser != null && userDatabase != null) {
            Log.d(SessionManager.TAG, "AFB:- stop DB updates for user")
            userDatabase.stopMonitoringUser(currentUser.uid, currentUser)
        }
        // A fresh instance of the session's user class replaces the old user, so currentUser stays
        // non-null after logout; this needs a no-argument constructor.
        sessionManager.currentUser = sessionManager.userClass.newInstance()

        FirebaseLogin.getInstance().firebaseAuth?.signOut()

        // Google sign out only runs while the sign-in activity is still alive
        val googleAuth = GoogleAuth.getInstance()
        Log.d(GoogleAuth.TAG, "AFB:- Google logout")
        // The activity is held by a weak reference and may already have been collected, in which
        // case Google sign-out is skipped.
        val activity = googleAuth.activityRef?.get()
        if (activity != null && activity is FragmentActivity) {
            googleAuth.googleApiClient?.let { Auth.GoogleSignInApi.signOut(it) }
        }

        // The launcher is told only after the session, Firebase and Google have all been signed
        // out.
        loginLauncher.onLoggedOut()
    }

    /**
     * Returns false while the list has no value.
     */
    fun isShowSubscribed(showId: String?): Boolean = podcasts.value?.any { it.showId == showId } ?: false

    fun subscribeShow(showItem: ShowItem?) {
        //check if already subbed
        if(podcasts.value?.any{showItem?.showId == it.showId} == true)
            return

        // A null item or a null showId leaves everything unchanged.
        showItem?.showId?.let {showId ->
            // show customer they are now subscribed
            podcasts?.value?.add(showItem)
            showItem.favourited.value = true
            showItem.saveLatestEpisode()
            // write to user on backend
            user?.subscribeShow(showId)
        }
    }

    fun unsubscribeShow(showItem: ShowItem) {
        showItem.showId?.let {showId ->
            showItem.favourited.value = false
            // show customer they are now unsubscribed
            podcasts?.value?.remove(showItem)
            // write to user on backend
            user?.unsubscribeShow(showId)
        }
    }

    /**
     * Ids that ShowRepo cannot resolve are ignored; the same applies to subscribeShow(String).
     */
    fun unsubscribeShow(showId: String?) {
        ShowRepo.getShowById(showId)?.let { unsubscribeShow(it) }
    }

    fun subscribeShow(showId: String?) {
        ShowRepo.getShowById(showId)?.let { subscribeShow(it) }
    }

    fun refreshMyRova() {
        user?.podcasts?.also { updatePodcasts(it) }
        user?.favourites?.also { updateFavourites(it) }
    }

    /**
     * Matches by theId, not by object identity.
     */
    fun isStationFavourited(stationId: String?): Boolean = favourites.value?.any { it.theId == stationId } ?: false

    fun favouriteStation(stationItem: StationItem) {
        // Rejects a station already in the list by id, so the list keeps at most one entry per
        // station.
        if(favourites.value?.any{stationItem.theId == it.theId} == true)return //return if already favourited.

        stationItem.theId?.let{stationId ->
            favourites.value?.add(stationItem) // update client
            user?.favouriteStation(stationId)  //update server
        }
    }

    fun removeFavouriteStation(stationItem: StationItem) {
        (favourites.value?.filter{it.theId == stationItem.theId}?.firstOrNull())?.let{//find
            favourites.value?.remove(it)
            user?.removeFavouriteStation(it.theId ?: "")
        }
    }

    private fun updateFavourites(stationIds: List<String>) {

        // Ids missing from StationRepo are dropped silently, and the remaining stations keep the
        // order of the id list.
        favourites.value = arrayListOf<StationItem>().also{ arrList ->
            stationIds.forEach{ id ->
                StationRepo.getStationById(id)?.let{                arrList.add(it) }
            }
        }

    }

    private fun updatePodcasts(podcastIds: List<String>) {
        // Each resolved show is also marked favourited and checked for new episodes, so every
        // later rebuild repeats that check.
        podcasts.value = arrayListOf<ShowItem>().also{    arrList ->
            podcastIds.forEach{ id ->
                ShowRepo.getShowById(id)?.let{

                    arrList.add(it)
                    it.favourited.value = true
                    it.checkNewEpisodes()
                }
            }
        }

    }





    fun initNotificationsShows(context: Context) {
        Logger.debug(this,"initFavouriteShows()")
        showNotification?.value = getNotificationsShows(context)
    }

    private fun getNotificationsShows(context: Context): ArrayList<String> {
        val jsonObject = PreferenceManager.getDefaultSharedPreferences(context).getString("notificationsShowsKey", "")
        return if (jsonObject == "") {
            // the first time, if no shows have been stored yet, it stores an empty list
            ArrayList<String>().apply {
                setNotificationsShowsList(this)
            }
        } else {
            // The stored JSON is parsed back into a list of show id strings, with transient fields
            // excluded.
            GsonBuilder()
                .registerTypeAdapterFactory(PostProcessingEnabler())
                .excludeFieldsWithModifiers(Modifier.TRANSIENT)
                .create()
                .fromJson<ArrayList<String>>(jsonObject, object : TypeToken<List<String?>?>() {}.type)
        }
    }

    private fun setNotificationsShowsList(shows: ArrayList<String>) {
        // convert the list in a string with the JSON format
        val arrayString = Gson().toJson(shows)
        // Setting the value and writing to preferences together keeps the LiveData and the stored
        // JSON in step; the write uses the app config context, not the caller's.
        showNotification?.value = shows
        PreferenceManager.getDefaultSharedPreferences(PlayerState.appConfig?.context).edit().putString("notificationsShowsKey", arrayString).apply()
    }

    fun isNotificationShowEnabled(show: ShowItem?): Boolean {
        if (show?.showId == null) return false
        // A show counts as enabled only when its id exactly equals a stored string.
        return showNotification?.value?.any{Show-> show?.showId.let { it == Show } } ?: false
    }

    fun addToShowNotifications(show: ShowItem) {
        show.showId?.let { showId ->
            showNotification?.value?.also { showList ->
                showList.toList().forEach{ Show->
                    if(Show==showId)
                        showList.remove(showId)
                }
            }
            showNotification?.value?.add(showId)

            ////////// NOTIFICATION
            FirebaseMessaging.getInstance().subscribeToTopic("show-$showId-newepisode").addOnCompleteListener { task ->
                var msg = "FirebaseMessaging Subscribe failed: show-$showId-newepisode"
                if (task.isSuccessful)
                    msg = "FirebaseMessaging Subscribe Successful: show-$showId-newepisode"
                Logger.info(this,msg)
            }

            // Re-setting the same list also notifies observers of the in-place edit.
            showNotification?.value?.also{shows ->
                setNotificationsShowsList(shows)
            }
            show.notificationsEnabled.value = true
        }
    }

    fun removeFromShowNotifications(show: ShowItem) {
        show.showId?.let {showID ->
            showNotification?.value?.iterator()?.also {
                // Removing through the iterator deletes every matching entry while iterating,
                // without a concurrent modification error.
                while (it.hasNext()) {
                    val value: String = it.next()
                    if (value == showID) {
                        it.remove()
                    }
                }
            }
            ////////// NOTIFICATION
            FirebaseMessaging.getInstance().unsubscribeFromTopic("show-$showID-newepisode").addOnCompleteListener { task ->
                var msg = "FirebaseMessaging Unsubscribe failed: show-$showID-newepisode"
                if (task.isSuccessful)
                    msg = "FirebaseMessaging Unsubscribe Successful: show-$showID-newepisode"
                Logger.info(this, msg)
            }

            // Saves the shortened list and notifies observers, just as the add path does.
            showNotification?.value?.also { shows ->
                setNotificationsShowsList(shows)
            }
            show.notificationsEnabled.value = false
        }
    }
}
