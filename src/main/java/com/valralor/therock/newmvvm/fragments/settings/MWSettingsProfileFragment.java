/*
 * Shows the account management web page for the signed-in user. On view creation it requests a
 * fresh Firebase ID token. When that asynchronous request succeeds, it configures the WebView and
 * loads the configured "manageProfileUrl" with the URL-encoded token appended.
 * ProfileWebViewClient watches navigations: a URL containing "/rovalogout.html" runs a
 * logout-and-go-to-login sequence, and its error callbacks keep the default WebViewClient
 * behaviour. With no current user, or a failed token request, the WebView loads nothing.
 */
package com.valralor.therock.newmvvm.fragments.settings;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.valralor.therock.R;
import com.valralor.therock.databinding.FragmentMwsettingsProfileBinding;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;
import com.valralor.therock.newmvvm.auth.controller.activity.login.loginsignup.MWLoginSignUpActivity;
import com.valralor.therock.newmvvm.fragments.MWBaseFragment;
import com.valralor.therock.newmvvm.utils.DLog;
import com.renvolia.framework.firebaseauth.firebase.AFBFirebase;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The settings profile fragment.
 */
public class MWSettingsProfileFragment extends MWBaseFragment {

    /**
     * Used inside the asynchronous token callback as well as during view creation.
     */
    private FragmentMwsettingsProfileBinding binding;

    /**
     * onCreate
     *
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DLog.i("MEDIA_WORKS", "onCreate");
    }

    /**
     * onCreateView
     *
     * @param inflater LayoutInflater
     * @param parent ViewGroup
     * @param savedInstanceState Bundle
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mwsettings_profile, parent, false);
        binding.setFragment(this);
        rootView = binding.getRoot();

        FirebaseUser currentUser = AFBFirebase.getInstance().getCurrentUser();

        if (currentUser != null) {
            // The true argument forces a token refresh instead of returning a cached one. The page
            // therefore loads only after that network round trip completes.
            currentUser.getIdToken(true)
                    .addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                        public void onComplete(@NonNull Task<GetTokenResult> task) {
                            // A failed request is ignored and leaves the WebView empty.
                            if (task.isSuccessful()) {
                                String idToken = task.getResult().getToken();

                                // The WebView is configured only on success and always before
                                // loadUrl, so the first page load already runs with JavaScript and
                                // DOM storage enabled.
                                binding.webView.getSettings().setJavaScriptEnabled(true);
                                binding.webView.getSettings().setDomStorageEnabled(true);
                                binding.webView.getSettings().setLoadWithOverviewMode(true);
                                binding.webView.getSettings().setUseWideViewPort(true);
                                binding.webView.getSettings().setBuiltInZoomControls(true);
                                binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);

                                // The client is set before loadUrl, so navigations from the first
                                // page onward pass through shouldOverrideUrlLoading.
                                binding.webView.setWebViewClient(new ProfileWebViewClient());
                                try {
                                    // Escapes characters that are not allowed in a query string.
                                    // UTF-8 is always supported by Java, but the checked exception
                                    // must still be caught.
                                    String utf8IdToken = URLEncoder.encode(idToken, "UTF-8");

                                    // Plain concatenation with no separator, so the config value
                                    // must already end with whatever prefix the token follows,
                                    // such as a query parameter name and "=".
                                    binding.webView.loadUrl(mwApp.config.getValue("urls", "manageProfileUrl") + utf8IdToken);
                                    // Logs only the base URL, not the token.
                                    Log.v("SettingsProfileFragment", "Mange profile: " + mwApp.config.getValue("urls", "manageProfileUrl"));

                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }

        return rootView;
    }

    /**
     * onViewCreated
     *
     * @param view               View
     * @param savedInstanceState Bundle
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mwAnalyticsHelper.logScreenAnalytics("settings-manage-profile");
    }

    private MWRadioActivity getActivityCustom() {
        // Throws ClassCastException under a different host, and returns null once the fragment is
        // detached.
        return (MWRadioActivity) getActivity();
    }

    private class ProfileWebViewClient extends WebViewClient {
        /**
         * Matches by substring anywhere in the URL. Returning false lets the WebView load every
         * URL itself, including the logout page.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //this section handles the url stuff - e.g. Logout button on manage profile
            if (url.contains("/rovalogout.html")) {
                // Same logout sequence as the settings sign-out, except that clearFavsAndSubs is
                // not called here.
                mwApp.logout();
                mwApp.procedure();

                try {
                    // Navigation happens only if the activity is still alive. The logout above has
                    // already run either way, and exceptions here are swallowed.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        mwApp.settings.set("login_coming_from_intro", false);
                        mwApp.settings.save();
                        mwApp.startLoginProcess(true);

                        startActivity(new Intent(getActivity(), MWLoginSignUpActivity.class));
                        getActivityCustom().finish();
                    }
                } catch (Exception ex) {
                }
            }
            return false;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default WebViewClient implementation cancels the load when an SSL error occurs.
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }
}
