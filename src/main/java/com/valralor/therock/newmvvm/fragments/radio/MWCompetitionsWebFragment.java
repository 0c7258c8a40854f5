/*
 * Displays a competition web page in an in-app WebView, with back, forward, refresh and share
 * controls bound from the layout. The URL comes from the fragment arguments under
 * "INTENT_EXTRA_COMPETITION_URL". initControls configures the WebView right after inflation and
 * keeps the page hidden behind a progress indicator until the first load reaches 100 percent. The
 * WebView's timers follow the fragment's resume and pause, and the WebView is torn down in
 * onDestroyView. The binding flags progressVisible and webVisible decide what the layout shows.
 */
package com.valralor.therock.newmvvm.fragments.radio;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.valralor.therock.R;
import com.valralor.therock.databinding.FragmentMwcompetitionsWebBinding;
import com.valralor.therock.newmvvm.fragments.MWBaseFragment;

public class MWCompetitionsWebFragment extends MWBaseFragment {

    private FragmentMwcompetitionsWebBinding binding;
    private WebView webView;
    private String currentWebsiteURL;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the argument, currentWebsiteURL stays null.
        if (getArguments() != null && getArguments().containsKey("INTENT_EXTRA_COMPETITION_URL")) {
            currentWebsiteURL = getArguments().getString("INTENT_EXTRA_COMPETITION_URL");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mwcompetitions_web, container, false);
        binding.setFragment(this);
        rootView = binding.getRoot();
        initControls();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Exceptions from the WebView are printed instead of propagating out of the lifecycle
        // callback.
        try {
            if (webView != null) {
                webView.onResume();
                webView.resumeTimers();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (webView != null) {
                webView.onPause();
                // WebView.pauseTimers is process-wide, pausing JavaScript timers and layout for
                // every WebView in the app, not just this one.
                webView.pauseTimers();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initControls() {
        if (rootView != null) {
            binding.setProgressVisible(true);
            webView = rootView.findViewById(R.id.webPage);
            // Remote debugging of web contents is switched on only on KitKat or later and only
            // when the app is built debuggable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    && (rootView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
            // The page stays hidden until the first progress callback reaches 100.
            binding.setWebVisible(false);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    // Progress runs from 0 to 100. At 100 the spinner is hidden and the page
                    // shown, but only while the activity is alive.
                    if (progress >= 100 && getActivity() != null && !getActivity().isFinishing()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.setProgressVisible(false);
                                binding.setWebVisible(true);
                            }
                        });
                    }
                }
            });

            // take focus on touch so that inputs in the page can receive keyboard input
            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent e) {
                    int m = e.getAction();
                    if (m == MotionEvent.ACTION_DOWN || m == MotionEvent.ACTION_UP) {
                        if (!view.hasFocus()) {
                            view.requestFocus();
                        }
                    }
                    // Returning false lets the WebView still handle the same touch for scrolling
                    // and links.
                    return false;
                }
            });

            WebSettings webSettings = webView.getSettings();
            // JavaScript and DOM storage are switched on for the competition page.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webView.setWebViewClient(new MyWebViewClient());
            // The URL is loaded only if the WebView has none yet or holds a different one,
            // compared case-insensitively.
            if (webView.getUrl() == null || !currentWebsiteURL.equalsIgnoreCase(webView.getUrl())) {
                webView.loadUrl(currentWebsiteURL);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The WebView is torn down before super.onDestroyView runs.
        destroyWebView();
        super.onDestroyView();
    }

    public void destroyWebView() {
        try {
            if (webView != null) {
                // History is cleared and a blank page loaded before destroy. Nulling the field
                // makes onResume and onPause skip the WebView afterwards.
                webView.clearHistory();
                webView.loadUrl("about:blank");
                webView.removeAllViews();
                webView.destroyDrawingCache();
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onBackClickListener() {
        // The spinner is shown only when there is history to go back to; onPageFinished hides it
        // again.
        if (webView.canGoBack()) {
            binding.setProgressVisible(true);
            webView.goBack();
        }
    }

    public void onFwdClickListener() {
        if (webView.canGoForward()) {
            binding.setProgressVisible(true);
            webView.goForward();
        }
    }

    public void onRefreshClickListener() {
        binding.setProgressVisible(true);
        webView.reload();
    }

    public void onShareClickListener() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // This shares the URL the fragment was opened with, not the page currently displayed after
        // navigation.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, currentWebsiteURL);
        startActivity(Intent.createChooser(sharingIntent, "Share Using"));
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            binding.setProgressVisible(true);
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Only the spinner is hidden here; webVisible is set solely by the progress callback.
            binding.setProgressVisible(false);
        }
    }

}
