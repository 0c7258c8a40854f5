/*
 * Fragment that shows one web page, whose URL comes from the "INTENT_EXTRA_WEBVIEW_URL" argument,
 * in a WebView with back, forward, refresh and share actions bound through data binding. onCreate
 * reads the URL, onCreateView inflates the layout, and onViewCreated sets up the WebView and
 * starts loading. A progress indicator stays visible, and the page stays hidden, until loading
 * reaches 100%. The WebView is paused and resumed along with the fragment and torn down in
 * onDestroyView; the null reference left behind makes the later lifecycle calls skip it.
 */
package com.valralor.therock.newmvvm.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.valralor.therock.R;
import com.valralor.therock.databinding.FragmentMwsettingsWebBinding;
import com.valralor.therock.model.utils.URIManager;

public class MWWebFragment extends MWBaseFragment {

    private FragmentMwsettingsWebBinding binding;
    private WebView webView;
    /**
     * Set only from the arguments; in-page navigation never updates it, so sharing always sends
     * this starting URL.
     */
    private String currentWebsiteUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            if (getArguments().containsKey("INTENT_EXTRA_WEBVIEW_URL"))
                currentWebsiteUrl = getArguments().getString("INTENT_EXTRA_WEBVIEW_URL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mwsettings_web, container, false);
        binding.setFragment(this);
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initControls();
    }

    @Override
    public void onResume() {
        super.onResume();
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
                webView.pauseTimers();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initControls() {
        if (rootView != null) {
            binding.setProgressVisible(true);
            webView = (WebView) rootView.findViewById(R.id.webPage);
            binding.setWebVisible(false);

            // Only the progress callback makes the page visible, and only once it reaches 100. The
            // switch is posted to the UI thread and skipped when the activity is gone or
            // finishing.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (newProgress >= 100) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    binding.setProgressVisible(false);
                                    binding.setWebVisible(true);
                                }
                            });
                        }
                    }
                }
            });

            // Requesting focus on touch down and touch up lets fields inside the page take
            // keyboard input. Returning false leaves the touch for the WebView to handle as usual.
            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_UP:
                            if (!v.hasFocus()) {
                                v.requestFocus();
                            }
                            break;
                    }
                    return false;
                }
            });

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webView.setWebViewClient(new MyWebViewClient());

            // Loads the URL when nothing is loaded yet. It loads again only if the current page
            // differs, compared ignoring case, so a recreated view showing the same page is not
            // reloaded.
            if (webView.getUrl() == null) {
                webView.loadUrl(currentWebsiteUrl);
            } else {
                if (!currentWebsiteUrl.equalsIgnoreCase(webView.getUrl())) {
                    webView.loadUrl(currentWebsiteUrl);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        destroyWebView();
        super.onDestroyView();
    }

    /**
     * Clears the history, switches to about:blank, removes child views and then destroys the
     * WebView. Setting it to null afterwards makes onResume and onPause skip it.
     */
    public void destroyWebView() {
        try {
            if (webView != null) {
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

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL starting with "http", which also covers https, stays in this WebView and
            // shows the progress indicator.
            if (url.startsWith("http")) {
                binding.setProgressVisible(true);
                view.loadUrl(url);
            } else {
                // Other schemes go to URIManager with "%20" turned back into spaces. The resulting
                // intent, if any, starts with request code 2, and a failure to start is only
                // logged.
                Intent uriIntent = URIManager.actionURI(url.replace("%20", " "), null, null);
                if (uriIntent != null) {
                    try {
                        startActivityForResult(uriIntent, 2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Always returns true, so the WebView never handles a link itself; every link goes
            // through the branches above.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            binding.setProgressVisible(false);
        }
    }

    /**
     * The indicator is shown only when there is history to go back to; onPageFinished hides it
     * again.
     */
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

    /**
     * Opens a chooser with a plain-text share of currentWebsiteUrl, the starting URL rather than
     * the page now shown.
     */
    public void onShareClickListener() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, currentWebsiteUrl);
        startActivity(Intent.createChooser(intent, "Share Using"));
    }
}
