/*
 * Drives a set-password screen and the loading of the user's favourite stations and podcast
 * subscriptions that comes before moving on to the home screen. setPassword() sends the email and
 * password through an observable feed, and update() either advances the view model or clears the
 * loading state. showHome() acts as a gate: its first call asks FirebaseDatabaseManager for
 * favourites and subscriptions, and onGetFavourites() and onGetPodcasts() each set a received flag
 * and call it again, so the base fragment's home step runs only once both answers have arrived.
 * LiveData observers registered in onCreate react to station and show refreshes by chaining one
 * into the next and then into another favourites request, keeping a copy of subscribed shows whose
 * dates are reused when subscriptions are rewritten.
 */
package com.valralor.therock.newmvvm.auth.controller.fragment.login.password;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.valralor.therock.MWApplication;
import com.valralor.therock.R;
import com.valralor.therock.databinding.FragmentSetPasswordBinding;
import com.valralor.therock.newmvvm.auth.controller.activity.login.almostdone.MWAlmostDoneActivity;
import com.valralor.therock.newmvvm.auth.controller.activity.login.emailverif.MWEmailVerifActivity;
import com.valralor.therock.newmvvm.auth.controller.activity.login.password.MWForgotPasswordActivity;
import com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password.MWSetPasswordFragmentVM;
import com.valralor.therock.newmvvm.database.AppDatabase;
import com.valralor.therock.newmvvm.database.FirebaseDatabaseManager;
import com.valralor.therock.newmvvm.models.MWSetPasswordDataItem;
import com.valralor.therock.newmvvm.models.MWSetPasswordFeed;
import com.valralor.therock.newmvvm.models.MWShowItem;
import com.valralor.therock.newmvvm.models.MWStationItem;
import com.valralor.therock.newmvvm.models.RepositoryReqResModels;
import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.Injector;
import com.valralor.therock.newmvvm.utils.MWAnalyticsHelper;
import com.valralor.therock.newmvvm.utils.MWUtils;
import com.valralor.therock.newmvvm.viewmodels.MWShowViewModel;
import com.valralor.therock.newmvvm.viewmodels.MWStationViewModel;
import com.segment.analytics.Properties;
import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.controller.fragment.password.AFBPasswordFragment;
import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Observable;
import java.util.Observer;

public class MWSetPasswordFragment extends AFBPasswordFragment<MWSetPasswordFragmentVM, MWPasswordFragmentCallback, FragmentSetPasswordBinding> implements MWSetPasswordFragmentVM.ViewInterface, Observer, FirebaseDatabaseManager.OnGetUserFavouritesAndSubs {
    /**
     * Set while the set-password request is in flight, so setPassword() ignores repeated taps
     * until showLoading(false) clears it.
     */
    private boolean isLoading = false;
    private MWSetPasswordFeed setPasswordFeed;

    private MWApplication mwApp;
    private MWShowViewModel showViewModel;
    private MWStationViewModel stationViewModel;
    /**
     * Latest list from showViewModel.subscribedShows; onGetPodcasts() reads subscription dates
     * from it, so it must be filled before the Firebase answer arrives for old dates to survive.
     */
    private ArrayList<MWShowItem> subscribedShowsBackup = new ArrayList<>();
    /**
     * subsReceived and favsReceived must both be true before showHome() leaves the screen;
     * loadingFavSubs makes showHome() start the Firebase fetch only once.
     */
    private boolean subsReceived = false,
            favsReceived = false,
            loadingFavSubs = false;

    /**
     * Raw counts from the latest Firebase callbacks, duplicates included; the subscribeFinished
     * observer resets both to zero.
     */
    private int gigyaFavourites, gigyaSubscriptions;

    private MWAnalyticsHelper mwAnalyticsHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mwApp = MWApplication.getInstance();
        mwAnalyticsHelper = MWAnalyticsHelper.getInstance(getActivity());

        // Created once per fragment instance, with this fragment as its java.util.Observer, so
        // every feed result is delivered to update().
        setPasswordFeed = new MWSetPasswordFeed();
        setPasswordFeed.addObserver(this);
        setPasswordFeed.setCache(getContext(), true);
        setPasswordFeed.setMaxLoadErrors(1);
        setPasswordFeed.setBackgroundUpdate(true);
        setPasswordFeed.setUpdateInterval(-1);

        // Runs after the feed is set up and needs getContext() for the database, so it stays in
        // onCreate rather than in a view callback.
        initViewModels();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Logged on each view creation, so recreating the view logs the screen again.
        mwAnalyticsHelper.logScreenAnalytics("prelogin-remake-password");
    }

    @Override
    protected MWSetPasswordFragmentVM getViewModel() {
        // Builds a new view model on each call, wires this fragment as its view and seeds it with
        // the current AFBAuth user.
        MWSetPasswordFragmentVM vm = new MWSetPasswordFragmentVM();
        vm.setView(this);
        vm.init(AFBAuth.getInstance().getAFBUser());
        return vm;
    }

    @Override
    protected FragmentSetPasswordBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_set_password, container, false);
    }

    @Override
    public void bindData(MWSetPasswordFragmentVM vm) {
        // Returns early when no binding exists yet, so the watcher is never attached to missing
        // views.
        if (null == binding) {
            return;
        }
        binding.setViewModel(vm);
        // The same watcher is attached to both fields, so editing either one re-runs validate().
        binding.edtCompare.addTextChangedListener(textWatcher);
        binding.edtPassword.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            validate();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    @Override
    public void onGetFavourites(ArrayList<String> favourites) {
        // Both branches mark favourites as received and go on to showHome.
        favsReceived = true;
        // A null list clears local favourites and the shared favIds set, then calls showHome and
        // returns, so showHome runs once for this callback.
        if (favourites == null) {
            gigyaFavourites = 0;
            DLog.i("MEDIA_WORKS", "onGetFavourites 0");
            stationViewModel.removeAllStationsFromFavorites();
            mwApp.favIds.clear();
            showHome();
            return;
        } else {
            gigyaFavourites = favourites.size();
            DLog.i("MEDIA_WORKS", "onGetFavourites " + favourites.size());
            stationViewModel.removeAllStationsFromFavorites();

            // Duplicates are removed before storing: ["a","b","a"] gives gigyaFavourites 3 but
            // only two IDs in favIds and in favouriteMultipleStations.
            HashSet<String> withoutDups = new HashSet<>();
            for (String s : favourites) {
                withoutDups.add(s);
            }

            mwApp.favIds.clear();
            mwApp.favIds.addAll(withoutDups);

            stationViewModel.favouriteMultipleStations(mwApp.favIds);
        }
        showHome();
    }

    @Override
    public void onGetPodcasts(ArrayList<String> podcasts) {
        // Both branches mark subscriptions as received and go on to showHome.
        subsReceived = true;
        if (podcasts == null) {
            gigyaSubscriptions = 0;
            DLog.i("MEDIA_WORKS", "onGetSubscriptions 0");
            showViewModel.removeAllSubscribedShows();
            mwApp.subsIdsAndSubDates.clear();
            showHome();
            return;
        } else {
            gigyaSubscriptions = podcasts.size();
            DLog.i("MEDIA_WORKS", "onGetSubscriptions " + podcasts.size());
            showViewModel.removeAllSubscribedShows();

            HashMap<String, Long> subsAndDates = new HashMap<>();

            for (String s : podcasts) {
                // Keeps an existing subscription date: for podcast "abc" with a backed-up show
                // "ABC" dated 1000 the entry is 1000, with a stored date of 0 it becomes the
                // current time, and with no matching show it stays 0. If several shows match, the
                // last one wins.
                long subDate = 0;
                for (MWShowItem subscribedShow : subscribedShowsBackup) {
                    if (subscribedShow.showId.equalsIgnoreCase(s)) {
                        subDate = subscribedShow.subscriptionDate != 0 ? subscribedShow.subscriptionDate : System.currentTimeMillis();
                    }
                }
                subsAndDates.put(s, subDate);
            }
            // The shared map is cleared and refilled rather than merged, so subscriptions missing
            // from Firebase are dropped.
            mwApp.subsIdsAndSubDates.clear();
            mwApp.subsIdsAndSubDates.putAll(subsAndDates);

            showViewModel.subscribeMultipleShows(subsAndDates);
        }
        showHome();
    }

    @Override
    protected Class getForgotPasswordActivityClass() {
        return MWForgotPasswordActivity.class;
    }

    @Override
    protected Class getEmailVerificationActivityClass() {
        return MWEmailVerifActivity.class;
    }

    @Override
    protected Class getAlmostDoneActivityClass() {
        return MWAlmostDoneActivity.class;
    }

    @Override
    public void update(Observable o, Object arg) {
        final Activity activity = getActivity();
        // The feed can answer after the fragment has been detached; without an activity there is
        // no UI thread to post to, so the result is dropped.
        if (activity == null) {
            return;
        }
        if (arg instanceof MWSetPasswordDataItem) {
            MWSetPasswordDataItem item = (MWSetPasswordDataItem) arg;

            // The feed is set to update in the background, so this callback may arrive off the
            // main thread; vm.onNext() is posted to the UI thread. Only a MWSetPasswordDataItem
            // moves the flow on.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    vm.onNext();
                }
            });
        } else {
            // A failed request (null) ends the loading, so the user can try again.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showLoading(false);
                }
            });
        }
    }

    @Override
    public void showHome() {
        // Only the call that sees both flags set runs the home step: it hides the loading state,
        // logs the login, stamps the last update in Firebase and then delegates to the base
        // fragment.
        if (subsReceived && favsReceived) {
            showLoading(false);
            logLoginSuccessAnalytics();

            FirebaseDatabaseManager.getInstance().setLastUpdated();

            super.showHome();
        }

        // On the first call neither flag is set, so this is the path that starts the fetch; the
        // two callbacks then call showHome again. Later calls skip it because loadingFavSubs stays
        // true.
        if (!loadingFavSubs) {
            loadingFavSubs = true;
            FirebaseDatabaseManager.getInstance().getUserFavouritesAndSubscriptions(getContext(), mwApp.getUser_2(), this);
        }
    }

    private void initViewModels() {
        DLog.i("MEDIA_WORKS", "initViewModels");
        // ViewModels are scoped to this fragment and built through the injector's factory on the
        // app database; the null checks keep a second call from replacing them.
        if (null == stationViewModel) {
            stationViewModel = ViewModelProviders.of(this,
                    Injector.provideMWViewModelFactory(AppDatabase.getDatabaseInstance(getContext()))).get(MWStationViewModel.class);
        }
        if (null == showViewModel) {
            showViewModel = ViewModelProviders.of(this,
                    Injector.provideMWViewModelFactory(AppDatabase.getDatabaseInstance(getContext()))).get(MWShowViewModel.class);
        }

        // Observers are added only when the LiveData has no active observer. They are tied to this
        // fragment's lifecycle, so LiveData removes them when the fragment is destroyed.
        if (!stationViewModel.allStationsFromApi.hasActiveObservers()) {
            stationViewModel.allStationsFromApi.observe(this, new androidx.lifecycle.Observer<ArrayList<MWStationItem>>() {
                @Override
                public void onChanged(@Nullable ArrayList<MWStationItem> stationItems) {
                    //load initial station
                    if (!mwApp.isPlaying() && !mwApp.isOnDemandPlaying() && !mwApp.isOnDemandPaused()) {
                        if (mwApp.settings.contains("PREVIOUS_STREAMING_STATION_ID")) {
                            String previousStationId = mwApp.settings.getString("PREVIOUS_STREAMING_STATION_ID");
                            DLog.d("MEDIA_WORKS", "previousStationId " + previousStationId);
                            mwApp.currentRovaStation = stationViewModel.getStationByIdFromDB(previousStationId);
                            mwApp.initStream(mwApp.currentRovaStation);
                            mwApp.forceRefreshOnAirDataAfterRegionChanged();
                        }
                    }

                    // Shows are loaded after stations whether or not the station refresh
                    // succeeded, because the error observer below makes the same call.
                    showViewModel.loadAllShowsFromApi(new RepositoryReqResModels.MWShowsRequest(mwApp.getUrlFromConfig("podcastsFeedUrl"), true));
                    saveLastRefreshTime();
                    if (stationItems != null)
                        DLog.d("MEDIA_WORKS", "Stations refreshed " + stationItems.size());
                }
            });
            stationViewModel.networkErrors.observe(this, new androidx.lifecycle.Observer<String>() {
                @Override
                public void onChanged(@Nullable String s) {
                    DLog.i("MEDIA_WORKS", "stationViewModel.networkErrors " + s);
                    showViewModel.loadAllShowsFromApi(new RepositoryReqResModels.MWShowsRequest(mwApp.getUrlFromConfig("podcastsFeedUrl"), true));
                    DLog.d("MEDIA_WORKS", "Stations refresh failed");
                }
            });
        }
        if (!showViewModel.showsFromApi.hasActiveObservers()) {
            showViewModel.showsFromApi.observe(this, new androidx.lifecycle.Observer<ArrayList<MWShowItem>>() {
                @Override
                public void onChanged(@Nullable ArrayList<MWShowItem> mwShowItems) {
                    // Both success and failure of the show refresh go on to a Firebase favourites
                    // request with this fragment as the callback. This request does not go through
                    // the loadingFavSubs check in showHome.
                    FirebaseDatabaseManager.getInstance().getUserFavouritesAndSubscriptions(getContext(), mwApp.getUser_2(), MWSetPasswordFragment.this);
                    saveLastRefreshTime();
                    DLog.d("MEDIA_WORKS", "Podcasts refreshed");
                }
            });
            showViewModel.networkErrors.observe(this, new androidx.lifecycle.Observer<String>() {
                @Override
                public void onChanged(@Nullable String s) {
                    DLog.i("MEDIA_WORKS", "showViewModel.networkErrors " + s);
                    FirebaseDatabaseManager.getInstance().getUserFavouritesAndSubscriptions(getContext(), mwApp.getUser_2(), MWSetPasswordFragment.this);
                    DLog.d("MEDIA_WORKS", "Podcasts refresh failed");
                }
            });
        }
        if (!showViewModel.subscribedShows.hasActiveObservers()) {
            showViewModel.subscribedShows.observe(this, new androidx.lifecycle.Observer<ArrayList<MWShowItem>>() {
                @Override
                public void onChanged(@Nullable ArrayList<MWShowItem> mwShowItems) {
                    if (mwShowItems != null) {
                        DLog.i("MEDIA_WORKS", "subscribedShowsBackup " + mwShowItems.size());
                        // Keeps the latest non-null list as the date source for onGetPodcasts()
                        // and pushes it to the app's show feed; a null value leaves the previous
                        // backup in place.
                        subscribedShowsBackup = mwShowItems;

                        mwApp.showFeed.setSubscribedShows(subscribedShowsBackup);
                    }
                }
            });
        }

        if (!stationViewModel.favouritingFinished.hasActiveObservers()) {
            stationViewModel.favouritingFinished.observe(this, new androidx.lifecycle.Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean aBoolean) {
                    DLog.d("MEDIA_WORKS", "favouritingDone");
                }
            });
        }
        if (!showViewModel.subscribeFinished.hasActiveObservers()) {
            showViewModel.subscribeFinished.observe(this, new androidx.lifecycle.Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean aBoolean) {
                    DLog.d("MEDIA_WORKS", "subscribingDone");
                    // Once the bulk subscribe finishes, the Firebase counts are cleared.
                    gigyaFavourites = 0;
                    gigyaSubscriptions = 0;
                }
            });
        }
    }

    private void saveLastRefreshTime() {
        // Stores the current time in milliseconds and saves the settings at once; it runs after
        // each successful station or show refresh.
        mwApp.settings.set("LAST_REFRESH_TIME_IN_MILLIS", System.currentTimeMillis());
        mwApp.settings.save();
    }

    private void validate() {
        // The login button is enabled only when the password and the confirmation match exactly
        // (case-sensitive); otherwise it is disabled and its layout is dimmed to 75% opacity.
        if (vm.password.equals(vm.comparePassword)) {
            binding.btnLogin.setEnabled(true);
            binding.lytLogin.setAlpha(1f);
        } else {
            binding.btnLogin.setEnabled(false);
            binding.lytLogin.setAlpha(0.75f);
        }
    }

    public void showLoading(boolean loading) {
        this.isLoading = loading;
        binding.setShowLoading(loading);
        // The button follows the loading flag alone, so showLoading(false) enables it even when
        // the two fields differ, until the next text change runs validate() again.
        binding.btnLogin.setEnabled(!loading);
    }

    @Override
    public void setPassword() {
        // Prevents a second request while one is in flight; isLoading stays set until update() or
        // showHome() calls showLoading(false).
        if (isLoading)
            return;

        // The endpoint is the configured profileUrl under "urls" with "/set-password" appended;
        // the URL and body must be set before startFeed().
        setPasswordFeed.setUrl(mwApp.config.getValue("urls", "profileUrl") + "/set-password");
        setPasswordFeed.setBody(vm.getEmail(), vm.password);
        setPasswordFeed.startFeed();

        showLoading(true);
    }

    private void logLoginSuccessAnalytics() {
        // Builds the Segment properties for the login-success event from the device, the app
        // version and the signed-in user.
        Properties loginSuccessProperties = new Properties();
        loginSuccessProperties.putValue("device-type", "androidphone");
        loginSuccessProperties.putValue("device-os", "Android " + Utils.getOsVersion());
        loginSuccessProperties.putValue("endpoint", "ROVA app");
        loginSuccessProperties.putValue("device-type-info", MWUtils.getDeviceName());
        loginSuccessProperties.putValue("app-version", Utils.getVersionName(getContext(), getClass()));
        loginSuccessProperties.putValue("user-id", mwApp.getUser_2().uid);
        // Birth year and the derived age are sent only when a year of birth is set, and gender
        // only when it is non-null.
        if (mwApp.getUser_2().getYob() != null) {
            loginSuccessProperties.putValue("birth-year", mwApp.getUser_2().getYob());
            loginSuccessProperties.putValue("age", MWUtils.getAge(mwApp.getUser_2().getYob()));
        }
        if (mwApp.getUser_2().gender != null) {
            loginSuccessProperties.putValue("gender", mwApp.getUser_2().gender);
        }
        loginSuccessProperties.putValue("user-validation-method", "email");
        // A "date" entry in the user's migration map marks the account as migrated; any other case
        // is reported as firebase origin.
        if (mwApp.getUser_2().getGigyamigrated().get("date") != null) {
            loginSuccessProperties.putValue("gigya-migrated", "migrated");
        } else {
            loginSuccessProperties.putValue("gigya-migrated", "firebase origin");
        }

        mwAnalyticsHelper.logActionAnalytics("login-success", loginSuccessProperties);
    }

    @Override
    public void onBack() {
        // Going back closes the whole host activity rather than popping this fragment.
        getActivity().finish();
    }
}
