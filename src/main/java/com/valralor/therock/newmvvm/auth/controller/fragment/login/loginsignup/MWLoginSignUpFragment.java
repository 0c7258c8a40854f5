/*
 * Runs the first login screen, where the user types an email and is sent on to sign in, sign up or
 * skip. Every edit of the email field re-checks it to enable or dim the login button. When the
 * view model asks for a migration check, the fragment points a feed at the profile service's
 * migration-state URL for that email, starts it and shows a loading state. The feed reports back
 * through update, which returns to the UI thread, clears loading, records whether a password is
 * missing and moves the view model on. That recorded flag then picks which sign-up activity the
 * base class opens. onCreate must run first, since it creates the settings, analytics and feed
 * objects the other methods use.
 */
package com.valralor.therock.newmvvm.auth.controller.fragment.login.loginsignup;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.valralor.therock.MWApplication;
import com.valralor.therock.R;
import com.valralor.therock.databinding.FragmentAtLoginSignUpBinding;
import com.valralor.therock.newmvvm.auth.controller.activity.login.account.MWAccountCreateActivity;
import com.valralor.therock.newmvvm.auth.controller.activity.login.almostdone.MWAlmostDoneActivity;
import com.valralor.therock.newmvvm.auth.controller.activity.login.password.MWPasswordActivity;
import com.valralor.therock.newmvvm.auth.controller.activity.login.password.MWSetPasswordActivity;
import com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.loginsignup.MWLoginSignUpFragmentVM;
import com.valralor.therock.newmvvm.models.MWMigrationStateDataItem;
import com.valralor.therock.newmvvm.models.MWMigrationStateFeed;
import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.MWAnalyticsHelper;
import com.valralor.therock.newmvvm.utils.MWViewUtils;
import com.segment.analytics.Properties;
import com.renvolia.firebase.controller.fragment.login.loginsignup.MWLoginSignUpFragmentCallback;
import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.controller.fragment.loginsignup.AFBLoginSignUpFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Observable;
import java.util.Observer;

public class MWLoginSignUpFragment extends AFBLoginSignUpFragment<MWLoginSignUpFragmentVM, MWLoginSignUpFragmentCallback, FragmentAtLoginSignUpBinding> implements MWLoginSignUpFragmentVM.ViewInterface, Observer {
    /**
     * True from the moment a migration request is started until its result arrives;
     * onCheckMigrationStatus refuses to start another request while it is set.
     */
    private boolean isLoading = false;
    /**
     * Holds the outcome of the last migration result and stays false until one arrives, so sign-up
     * goes to account creation by default.
     */
    private boolean showSetPassword = false;

    /**
     * application references
     */
    private MWApplication mwApp;

    /**
     * Only afterTextChanged acts, calling validate after each edit so the button state follows the
     * field; it is attached in bindData.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            validate();
        }
    };

    private MWAnalyticsHelper mwAnalyticsHelper;
    /**
     * Requests the migration state for the entered email and notifies this fragment as its
     * Observer.
     */
    private MWMigrationStateFeed migrationStateFeed;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mwApp = MWApplication.getInstance();

        mwAnalyticsHelper = MWAnalyticsHelper.getInstance(getActivity());

        migrationStateFeed = new MWMigrationStateFeed();
        // The observer is registered before the feed is ever started, so no result can arrive
        // unobserved.
        migrationStateFeed.addObserver(this);
        migrationStateFeed.setCache(getContext(), true);
        migrationStateFeed.setMaxLoadErrors(1);
        migrationStateFeed.setBackgroundUpdate(true);
        // The feed has no URL yet; onCheckMigrationStatus sets it just before the only startFeed
        // call.
        migrationStateFeed.setUpdateInterval(-1);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected MWLoginSignUpFragmentVM getViewModel() {
        MWLoginSignUpFragmentVM vm = new MWLoginSignUpFragmentVM();
        vm.setView(this);
        vm.init(AFBAuth.getInstance().getAFBUser());
        return vm;
    }

    @Override
    protected FragmentAtLoginSignUpBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_at_login_sign_up, container, false);
    }

    @Override
    public void bindData(final MWLoginSignUpFragmentVM viewModel) {
        if (binding == null) {
            return;
        }

        binding.setViewModel(viewModel);
        // A stored remote-config value decides whether "skip for now" is offered; with no stored
        // key the option is shown, so a fresh install sees it.
        if (mwApp.settings.contains("remoteConfigSkipLoginValue")) {
            binding.setShowSkipForNow(mwApp.settings.getBoolean("remoteConfigSkipLoginValue"));
        } else {
            binding.setShowSkipForNow(true);
        }
        // Ties the email field to validate so the login button reacts to typing.
        binding.edtEmail.addTextChangedListener(textWatcher);
    }

    @Override
    protected Class getEmailLoginActivityClass() {
        return MWPasswordActivity.class;
    }

    @Override
    protected Class getEmailSignUpActivityClass() {
        // Chooses set-password when the last migration result reported a missing password,
        // otherwise account creation.
        if (showSetPassword) {
            return MWSetPasswordActivity.class;
        } else {
            return MWAccountCreateActivity.class;
        }
    }

    @Override
    protected Class getAlmostDoneActivityClass() {
        return MWAlmostDoneActivity.class;
    }

    @Override
    public void onClickDoIAlreadyHaveOne() {
        DLog.i("MEDIA_WORKS", "onClickDoIAlreadyHaveOne");
        MWViewUtils.showCustomViewAlertDialog(getActivity(), R.layout.layout_welcome_dialog);
        mwAnalyticsHelper.logScreenAnalytics("prelogin-link-existing-account");
    }

    @Override
    public void onSkipForNow() {
        // set the user skipped sign in or guest password
        mwApp.settings.set("USER_SKIPPED_LOGIN_OR_GUEST_PASS", true);
        // Saving persists the flag, so it survives beyond this screen.
        mwApp.settings.save();
        Properties analyticsProps = mwAnalyticsHelper.getDefaultProperties();
        mwAnalyticsHelper.logActionAnalytics("skip-login", analyticsProps);

        showHome();
    }

    @Override
    public String getEmailError() {
        return getString(R.string.talkback_login_email_error);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Notifications whose argument is not a migration-state item are ignored, as is a result
        // that arrives once the user has left the screen.
        if (arg instanceof MWMigrationStateDataItem && getActivity() != null) {
            // Copied into a final local so the UI-thread runnable can read it.
            final MWMigrationStateDataItem dataItem = (MWMigrationStateDataItem) arg;
            // The feed may report from a background thread, while the binding and view model must
            // be touched on the UI thread, so the work is posted there.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setLoading(false);
                    // if the status is MISSING_PASSWORD then we show the Set Password activity
                    showSetPassword = dataItem.migrationStatus.equals(MWMigrationStateFeed.STATE_MISSING_PASSWORD);
                    // Going on with an email resets the skipped-login flag that onSkipForNow may
                    // have set, and saves it.
                    mwApp.settings.set("USER_SKIPPED_LOGIN_OR_GUEST_PASS", false);
                    mwApp.settings.save();
                    ((MWLoginSignUpFragmentVM) vm).onNext();
                }
            });
        }
    }

    @Override
    public void onCheckMigrationStatus() {
        // No request starts while one is pending or when the email is null; an empty email still
        // passes this check.
        if (!isLoading && ((MWLoginSignUpFragmentVM) vm).email != null) {
            try {
                String encodedEmail = URLEncoder.encode(((MWLoginSignUpFragmentVM) vm).email, "utf-8");
                // The URL is the configured profileUrl plus "/migration-state?email=" and the
                // encoded email.
                String migrationStateURL = mwApp.config.getValue("urls", "profileUrl") + "/migration-state?email=" + encodedEmail;
                migrationStateFeed.setUrl(migrationStateURL);
                migrationStateFeed.startFeed();
                // Loading is only switched on once the feed has started; if encoding throws, the
                // screen stays usable and no request is made.
                setLoading(true);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With a null email the button is left as it is; an empty email disables it and dims the
     * layout to 75% opacity, and any other value enables it at full opacity.
     */
    private void validate() {
        if (((MWLoginSignUpFragmentVM) vm).email == null) {
            return;
        }

        if (((MWLoginSignUpFragmentVM) vm).email.length() == 0) {
            binding.btnLogin.setEnabled(false);
            binding.lytLogin.setAlpha(0.75f);
        } else {
            binding.btnLogin.setEnabled(true);
            binding.lytLogin.setAlpha(1f);
        }
    }

    /**
     * Also locks the login button while loading; clearing loading re-enables it whatever the email
     * holds.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
        binding.setShowLoading(loading);
        binding.btnLogin.setEnabled(!loading);
    }
}
