/*
 * Runs the email/password login screen. After showHome is first reached, it loads the user's
 * station favourites and podcast subscriptions from Firebase and only leaves the screen once both
 * have arrived. initViewModels sets up a chain of LiveData observers: a station refresh loads the
 * shows, and a show load or show error fetches the favourites and subscriptions. That fetch
 * answers through onGetFavourites and onGetPodcasts. Each of those replaces the local lists and
 * calls showHome, which goes home only when both flags are set. A text watcher enables the login
 * button only for passwords of six or more characters.
 */
package com.valralor.therock.newmvvm.auth.controller.fragment.login.password;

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
import com.valralor.therock.databinding.FragmentAtPasswordBinding;
import com.valralor.therock.newmvvm.auth.controller.activity.login.almostdone.MWAlmostDoneActivity;
import com.valralor.therock.newmvvm.auth.controller.activity.login.emailverif.MWEmailVerifActivity;
import com.valralor.therock.newmvvm.auth.controller.activity.login.password.MWForgotPasswordActivity;
import com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password.MWPasswordFragmentVM;
import com.valralor.therock.newmvvm.database.AppDatabase;
import com.valralor.therock.newmvvm.database.FirebaseDatabaseManager;
import com.valralor.therock.newmvvm.models.MWShowItem;
import com.valralor.therock.newmvvm.models.RepositoryReqResModels;
import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.Injector;
import com.valralor.therock.newmvvm.utils.MWAnalyticsHelper;
import com.valralor.therock.newmvvm.utils.MWUtils;
import com.valralor.therock.newmvvm.utils.MWViewUtils;
import com.valralor.therock.newmvvm.viewmodels.MWShowViewModel;
import com.valralor.therock.newmvvm.viewmodels.MWStationViewModel;
import com.segment.analytics.Properties;
import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.controller.fragment.password.AFBPasswordFragment;
import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class MWPasswordFragment extends AFBPasswordFragment<MWPasswordFragmentVM, MWPasswordFragmentCallback, FragmentAtPasswordBinding> implements MWPasswordFragmentVM.ViewInterface, FirebaseDatabaseManager.OnGetUserFavouritesAndSubs
{
	private MWApplication mwApp;

	private MWShowViewModel showViewModel;
	private MWStationViewModel stationViewModel;

    private MWAnalyticsHelper mwAnalyticsHelper;

	/**
	 * Counts from the most recent favourites and podcasts callbacks; the subscribeFinished
	 * observer sets both back to 0.
	 */
	private int gigyaFavourites, gigyaSubscriptions;

	/**
	 * Set by onGetPodcasts and onGetFavourites and never cleared here, so showHome continues only
	 * after both callbacks have run at least once.
	 */
	private boolean subsReceived = false;
	private boolean favsReceived = false;
	/**
	 * Once true it stays true, so showHome starts at most one Firebase fetch itself; the fetches
	 * started by the show observers do not set it.
	 */
	private boolean loadingFavSubs = false;

	/**
	 * Override to initialise
	 *
	 * @param savedInstanceState contains the data it most recently supplied in onSaveInstanceState(Bundle).
	 */
	@Override
	public void onCreate(@Nullable final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		mwApp = MWApplication.getInstance();

        mwAnalyticsHelper = MWAnalyticsHelper.getInstance(getActivity());

		// Needs getContext() for the database, and registers observers against this fragment's
		// lifecycle.
		initViewModels();
	}

	/**
	 * Override to update the view
	 *
	 * @param view               the View returned by onCreateView
	 * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
	 */
	@Override
	public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		mwAnalyticsHelper.logScreenAnalytics("prelogin-login");
	}

	/**
	 * Creates the view model for this fragment
	 *
	 * @return the view model
	 */
	@Override
	protected MWPasswordFragmentVM getViewModel()
	{
		final MWPasswordFragmentVM fragmentSignInVM = new MWPasswordFragmentVM();
		// Wires this fragment in as the view model's view interface, then seeds the view model
		// with the current AFBAuth user.
		fragmentSignInVM.setView(this);
		fragmentSignInVM.init(AFBAuth.getInstance().getAFBUser());
		return fragmentSignInVM;
	}

	/**
	 * Inflates the binding for this fragment
	 *
	 * @param inflater  The LayoutInflater object that can be used to inflate any views in the fragment
	 * @param container If non-null, this is the parent view that the fragment's UI should be attached to.
	 *                  The fragment should not add the view itself, but this can be used to generate the LayoutParams
	 *                  of the view.
	 * @return the binding
	 */
	@Override
	protected FragmentAtPasswordBinding getBinding(final LayoutInflater inflater, final ViewGroup container)
	{
		// attachToParent is false because the fragment framework attaches the returned root view
		// itself.
		return DataBindingUtil.inflate(inflater, R.layout.fragment_at_password, container, false);
	}

	/**
	 * Binds the view model and attaches the password text watcher
	 */
	@Override
	public void bindData(final MWPasswordFragmentVM viewModel)
	{
		// Returns without binding when the binding has not been inflated yet.
		if (this.binding == null)
		{
			return;
		}
		this.binding.setViewModel(viewModel);
		// Re-validates the password after each edit.
		binding.txtPassword.addTextChangedListener(this.textView);
	}

	/**
	 * A null list is treated as no favourites: the station favourites and mwApp.favIds are
	 * cleared. Otherwise duplicates are dropped through the HashSet, so ["a","b","a"] puts {a,b}
	 * in favIds and favourites those stations, while gigyaFavourites becomes 3 and the user keeps
	 * the raw list.
	 */
	@Override
	public void onGetFavourites(final ArrayList<String> ids)
	{
		favsReceived = true;

		if (ids == null)
		{
			gigyaFavourites = 0;
			DLog.i("MEDIA_WORKS", "onGetFavourites " + 0);
			stationViewModel.removeAllStationsFromFavorites();
			mwApp.favIds.clear();
			showHome();
		} else
		{
			gigyaFavourites = ids.size();
			DLog.i("MEDIA_WORKS", "onGetFavourites " + ids.size());

			stationViewModel.removeAllStationsFromFavorites();
			HashSet<String> favsIds = new HashSet<>();

			for (String id : ids)
				favsIds.add(id);

			mwApp.favIds.clear();
			mwApp.favIds.addAll(favsIds);
			stationViewModel.favouriteMultipleStations(mwApp.favIds);

			mwApp.getUser_2().setFavourites(ids);

			showHome();
		}
	}

	/**
	 * For each podcast id, the subscription date is looked up in subscribedShowsBackup by
	 * case-insensitive show id. A match with a stored date keeps that date, a match with date 0
	 * gets the current time, and no match stays 0; if several shows match, the last one wins. If
	 * the backup is still empty, every date is 0.
	 */
	@Override
	public void onGetPodcasts(final ArrayList<String> ids)
	{
		subsReceived = true;

		if (ids == null)
		{
			gigyaSubscriptions = 0;
			DLog.i("MEDIA_WORKS", "onGetSubscriptions " + 0);
			showViewModel.removeAllSubscribedShows();
			mwApp.subsIdsAndSubDates.clear();
			showHome();
		} else
		{
			gigyaSubscriptions = ids.size();
			DLog.i("MEDIA_WORKS", "onGetSubscriptions " + ids.size());

			showViewModel.removeAllSubscribedShows();
			HashMap<String, Long> subIdsAndDates = new HashMap<>();
			long subDate;

			for (String id : ids)
			{
				subDate = 0;

				for (MWShowItem showItem : subscribedShowsBackup)
					if (showItem.showId.equalsIgnoreCase(id))
						subDate = showItem.subscriptionDate != 0 ? showItem.subscriptionDate : System.currentTimeMillis();

				subIdsAndDates.put(id, subDate);
			}

			mwApp.subsIdsAndSubDates.clear();
			mwApp.subsIdsAndSubDates.putAll(subIdsAndDates);

			showViewModel.subscribeMultipleShows(subIdsAndDates);

			mwApp.getUser_2().setPodcasts(ids);
			mwApp.showFeed.setSubscribedShowsWithIds(ids);

			showHome();
		}
	}

	/**
	 * The navigation block and the fetch block are independent. The first call hides nothing yet,
	 * but it starts the Firebase fetch; a later call, once both callbacks have run, hides loading,
	 * logs success, stamps the last update and navigates.
	 */
	@Override
	public void showHome()
	{
		if (subsReceived && favsReceived)
		{
			showLoading(false);

			logLoginSuccessAnalytics();

			FirebaseDatabaseManager.getInstance().setLastUpdated();

			super.showHome();
		}

		if (!loadingFavSubs)
		{
			loadingFavSubs = true;
			FirebaseDatabaseManager.getInstance().getUserFavouritesAndSubscriptions(getContext(), mwApp.getUser_2(), this);
		}
	}

	/**
	 * Disables the login button while loading, so a second sign-in cannot start.
	 */
	@Override
	public void showLoading(final boolean loading)
	{
		binding.setShowLoading(loading);
		binding.btnLogin.setEnabled(!loading);
	}

	/**
	 * @return the forgot password activity class
	 */
	@Override
	protected Class getForgotPasswordActivityClass()
	{
		return MWForgotPasswordActivity.class;
	}

	/**
	 * @return the email verification activity class
	 */
	@Override
	protected Class getEmailVerificationActivityClass()
	{
		return MWEmailVerifActivity.class;
	}

	/**
	 * @return the almost done activity class
	 */
	@Override
	protected Class getAlmostDoneActivityClass()
	{
		return MWAlmostDoneActivity.class;
	}

	/**
	 * Only that exact message counts as a user error; any other message, including a null one, is
	 * logged as a backend error.
	 */
	@Override
	public void logSignInError(final Exception e)
	{
		final Properties properties = this.mwAnalyticsHelper.getDefaultProperties();
		properties.putValue("error-message", e.getLocalizedMessage());
		properties.putValue("user-validation-method", "email");

		if ("The password entered is invalid".equals(e.getMessage()))
			properties.putValue("login-error-type", "user");
		else
			properties.putValue("login-error-type", "backend");

        mwAnalyticsHelper.logActionAnalytics("prelogin-login-failure", properties);
	}

	//
	//
	// New MVVM
	//
	//

	private ArrayList<MWShowItem> subscribedShowsBackup = new ArrayList<>();

	/**
	 * The null checks reuse existing view models, and the hasActiveObservers checks skip adding an
	 * observer while one is already active.
	 */
	private void initViewModels()
	{
		DLog.i("MEDIA_WORKS", "initViewModels");

		if (stationViewModel == null)
			stationViewModel = ViewModelProviders.of(this, Injector.provideMWViewModelFactory(AppDatabase.getDatabaseInstance(getContext()))).get(MWStationViewModel.class);

		if (showViewModel == null)
			showViewModel = ViewModelProviders.of(this, Injector.provideMWViewModelFactory(AppDatabase.getDatabaseInstance(getContext()))).get(MWShowViewModel.class);

		//
		// Stations
		//

		if (!stationViewModel.allStationsFromApi.hasActiveObservers())
		{
			// When nothing is playing live or on demand, this restores the station last streamed,
			// if its id is saved in settings. It then loads the podcast feed, which continues the
			// chain.
			stationViewModel.allStationsFromApi.observe(this, stationItems -> {

				if (!mwApp.isPlaying() && !mwApp.isOnDemandPlaying() && !mwApp.isOnDemandPaused())
				{
					if (mwApp.settings.contains("PREVIOUS_STREAMING_STATION_ID"))
					{
						final String previousStationId = mwApp.settings.getString("PREVIOUS_STREAMING_STATION_ID");
						DLog.d("MEDIA_WORKS", "previousStationId " + previousStationId);
						mwApp.currentRovaStation = stationViewModel.getStationByIdFromDB(previousStationId);
						mwApp.initStream(mwApp.currentRovaStation);
						mwApp.forceRefreshOnAirDataAfterRegionChanged();
					}
				}

				showViewModel.loadAllShowsFromApi(new RepositoryReqResModels.MWShowsRequest(mwApp.getUrlFromConfig("podcastsFeedUrl"), true));
				saveLastRefreshTime();

				if (stationItems != null)
					DLog.d("MEDIA_WORKS", "Stations refreshed " + stationItems.size());
			});

			// A station refresh error still loads the shows, so the login flow is not blocked.
			stationViewModel.networkErrors.observe(this, s -> {

				//Error loading data
				DLog.i("MEDIA_WORKS", "stationViewModel.networkErrors " + s);
				showViewModel.loadAllShowsFromApi(new RepositoryReqResModels.MWShowsRequest(mwApp.getUrlFromConfig("podcastsFeedUrl"), true));
				DLog.d("MEDIA_WORKS", "Stations refresh failed");

			});
		}

		//
		// Shows
		//

		if (!showViewModel.showsFromApi.hasActiveObservers())
		{
			// A finished show load triggers the favourites and subscriptions fetch that feeds
			// onGetFavourites and onGetPodcasts.
			showViewModel.showsFromApi.observe(this, showItems -> {

				FirebaseDatabaseManager.getInstance().getUserFavouritesAndSubscriptions(getContext(), mwApp.getUser_2(), this);

				saveLastRefreshTime();

				DLog.d("MEDIA_WORKS", "Podcasts refreshed");
			});

			// A show load error also triggers the fetch, so showHome can still be reached.
			showViewModel.networkErrors.observe(this, s -> {

				//Error loading data
				DLog.i("MEDIA_WORKS", "showViewModel.networkErrors " + s);
				FirebaseDatabaseManager.getInstance().getUserFavouritesAndSubscriptions(getContext(), mwApp.getUser_2(), this);

				DLog.d("MEDIA_WORKS", "Podcasts refresh failed");

			});
		}

		if (!showViewModel.subscribedShows.hasActiveObservers())
		{
			// Keeps the latest subscribed shows, so onGetPodcasts can carry their subscription
			// dates over; null emissions are ignored.
			showViewModel.subscribedShows.observe(this, showItems -> {
				if (showItems != null)
				{
					DLog.i("MEDIA_WORKS", "subscribedShowsBackup " + showItems.size());
					subscribedShowsBackup = showItems;
					mwApp.showFeed.setSubscribedShows(subscribedShowsBackup);
				}
			});
		}

		if (!stationViewModel.favouritingFinished.hasActiveObservers())
		{
			stationViewModel.favouritingFinished.observe(this, aBoolean -> {
				DLog.d("MEDIA_WORKS", "favouritingDone");
			});
		}

		if (!showViewModel.subscribeFinished.hasActiveObservers())
		{
			// Clears both counters after subscribeMultipleShows completes.
			showViewModel.subscribeFinished.observe(this, aBoolean -> {
				DLog.d("MEDIA_WORKS", "subscribingDone");

				//reset
				gigyaFavourites = 0;
				gigyaSubscriptions = 0;
			});
		}
	}

	/**
	 * Stores the current epoch milliseconds and persists the settings immediately.
	 */
	private void saveLastRefreshTime()
	{
		mwApp.settings.set("LAST_REFRESH_TIME_IN_MILLIS", System.currentTimeMillis());
		mwApp.settings.save();
	}

	//
	//
	// Text watcher
	//
	//

	private TextWatcher textView = new TextWatcher()
	{
		// Unused part of the TextWatcher contract.
		@Override
		public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after)
		{
		}

		// Unused part of the TextWatcher contract.
		@Override
		public void onTextChanged(final CharSequence s, final int start, final int before, final int count)
		{
		}

		@Override
		public void afterTextChanged(final Editable editable)
		{
			// Runs after the text has changed, so validate sees the final value.
			validate();
		}
	};

	/**
	 * Reads the view model's password rather than the EditText. A five-character password such as
	 * "abc12" leaves login disabled at 0.75 alpha; "abc123" enables it at full alpha. A null
	 * password counts as too short.
	 */
	private void validate()
	{
		if (this.vm.password == null || this.vm.password.length() < 6)
		{
			this.binding.btnLogin.setEnabled(false);
			this.binding.lytLogin.setAlpha(.75f);
		} else
		{
			this.binding.btnLogin.setEnabled(true);

			this.binding.lytLogin.setAlpha(1f);
		}
	}

    /**
     * Birth year and age are sent only when a year of birth is set, and gender only when it is
     * non-null. The gigya-migrated value depends on whether the migration map has a "date" entry.
     */
    private void logLoginSuccessAnalytics()
    {
        final Properties properties = new Properties();
        properties.putValue("device-type", "androidphone");
        properties.putValue("device-os", "Android " + Utils.getOsVersion());
        properties.putValue("endpoint", "ROVA app");
        properties.putValue("device-type-info", MWUtils.getDeviceName());
        properties.putValue("app-version", Utils.getVersionName(this.getContext(), this.getClass()));
        properties.putValue("user-id", mwApp.getUser_2().uid);

        if (mwApp.getUser_2().getYob() != null)
        {
            properties.putValue("birth-year", this.mwApp.getUser_2().getYob());
            properties.putValue("age", MWUtils.getAge(mwApp.getUser_2().getYob()));
        }

        if (mwApp.getUser_2().gender != null)
            properties.putValue("gender", mwApp.getUser_2().gender);

        properties.putValue("user-validation-method", "email");

        if (mwApp.getUser_2().getGigyamigrated().get("date") != null)
            properties.putValue("gigya-migrated", "migrated");
        else
            properties.putValue("gigya-migrated", "firebase origin");

        mwAnalyticsHelper.logActionAnalytics("login-success", properties);
    }

    /**
     * Shows the welcome dialog layout and logs the link-existing-account screen.
     */
    @Override
    public void onClickDoIAlreadyHaveOne()
    {
        DLog.i("MEDIA_WORKS", "onClickDoIAlreadyHaveOne");

        MWViewUtils.showCustomViewAlertDialog(this.getActivity(), R.layout.layout_welcome_dialog);
        mwAnalyticsHelper.logScreenAnalytics("prelogin-link-existing-account");
    }
}
