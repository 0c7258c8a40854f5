/*
 * Shows one web page from an intent URL extra in a WebView with JavaScript and DOM storage
 * enabled. A progress indicator stays visible and the page stays hidden until the chrome client
 * reports full progress, and navigation shows the indicator again. Links starting with http stay
 * in the view. Other schemes are handed to URIManager as intents. The WebView is paused and
 * resumed with the activity and destroyed in onDestroy. The bound toolbar calls the back, forward,
 * refresh and share methods.
 */
package com.valralor.therock.newmvvm.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.valralor.therock.R;
import com.valralor.therock.databinding.ActivityMwwebBinding;
import com.valralor.therock.model.utils.URIManager;

public class MWWebActivity extends MWBaseActivity {

    private ActivityMwwebBinding binding;
    /**
     * Stays null unless the launching intent carries INTENT_EXTRA_WEBVIEW_URL.
     */
    private String currentWebsiteURL = null;
    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(MWWebActivity.this, R.layout.activity_mwweb);
        binding.setActivity(MWWebActivity.this);

        changeNotificationBarColor(getResources().getColor(R.color.colorPrimary), false);

        binding.includedToolbar.setShowBackBtn(true);
        binding.includedToolbar.setMainToolbarVisible(true);
        binding.includedToolbar.imgRovaLogoOrange.setVisibility(View.VISIBLE);

        Bundle extras = getIntent().getExtras();
        if(extras != null && extras.getString("INTENT_EXTRA_WEBVIEW_URL") != null)
            currentWebsiteURL = extras.getString("INTENT_EXTRA_WEBVIEW_URL");

        initControls();
        initToolbar();
    }

    @Override
    public void onResume() {
        try {
            if (webView != null) {
                webView.onResume();
                // resumeTimers and pauseTimers act on every WebView in the process, not just this
                // one.
                webView.resumeTimers();
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        try {
            if (webView != null){
                webView.onPause();
                webView.pauseTimers();
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        super.onPause();
    }


    @Override
    public void onDestroy() {
        // Tear down the WebView before the base class finishes destroying the activity.
        destroyWebView();
        super.onDestroy();
    }

    private void initToolbar(){
        if (mwApp.config.getValue("img", "rovaLogo") != null)
            binding.includedToolbar.setRovaLogo(mwApp.config.getValue("img", "rovaLogo"));
        else
            binding.includedToolbar.setRovaLogo(getString(R.string.img_rova_logo_fallback));

        if (mwApp.config.getValue("img", "rovaLogoWhite") != null)
            binding.includedToolbar.setRovaLogoWhite(mwApp.config.getValue("img", "rovaLogoWhite"));
        else
            binding.includedToolbar.setRovaLogoWhite(getString(R.string.img_rova_logo_white_fallback));
    }

    public void destroyWebView() {
        try {
            if(webView != null) {
                webView.clearHistory();
                // Load a blank page before destroy so the current page stops its work. The field
                // is nulled so later calls see no view.
                webView.loadUrl("about:blank");
                webView.removeAllViews();
                webView.destroyDrawingCache();
                webView.destroy();
                webView = null;
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    private void initControls() {
        binding.includedToolbar.setShowBackBtn(true);
        // Progress shows and the page stays hidden until onProgressChanged reaches 100.
        binding.setProgressVisible(true);
        webView = (WebView) findViewById(R.id.webPage);
        binding.setWebVisible(false);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Skipped while finishing, so a late progress callback does not touch a closing
                // screen.
                if (newProgress >= 100 && !isFinishing()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.setProgressVisible(false);
                            binding.setWebVisible(true);
                        }
                    });
                }
            }
        });

        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                final int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        // Taking focus on down and up lets form fields in the page receive
                        // keyboard input. Returning false leaves the touch to the WebView.
                        if (!view.hasFocus()) {
                            view.requestFocus();
                        }
                        break;
                }
                return false;
            }
        });

        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new MyWebViewClient());
        // A fresh WebView has no URL, so the page loads. The load is skipped only when the view
        // already shows the same URL, ignoring case.
        if (webView.getUrl() == null || !currentWebsiteURL.equalsIgnoreCase(webView.getUrl()))
            webView.loadUrl(currentWebsiteURL);
    }


    /**
     * This overload, with a View argument, closes the screen. The no-argument overload below steps
     * back in page history instead.
     */
    public void onBackClickListener(View v) {
        MWWebActivity.this.finish();
    }

    public void onBackClickListener() {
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
        final Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // Shares the URL the screen opened with, not the page currently shown.
        share.putExtra(Intent.EXTRA_TEXT, currentWebsiteURL);
        startActivity(Intent.createChooser(share, "Share Using"));
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            binding.setProgressVisible(true);
            // The http prefix also matches https, so both load inside the view.
            if (url.startsWith("http")) {
                view.loadUrl(url);
            } else {
                binding.setProgressVisible(false);
                // %20 is turned back into spaces before URIManager builds an intent. Request code
                // 2 is used. Failures such as a missing handler are swallowed.
                Intent intent = URIManager.actionURI(url.replace("%20", " "), null, null);
                if (intent != null) {
                    try {
                        startActivityForResult(intent, 2);
                    } catch (Exception ignored) {
                    }
                }
            }
            // Returning true means every URL is handled here and never by the WebView's default
            // loading.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, final String url) {
            // Runs for every finished page, including those reached through back, forward and
            // refresh.
            binding.setProgressVisible(false);
        }
    }
}
