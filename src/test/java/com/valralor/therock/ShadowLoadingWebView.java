package com.valralor.therock;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * The device's WebView, which loads the pages the program opens (Robolectric's loads nothing): a
 * page is fetched from its address off the main thread, then the program's WebViewClient and
 * WebChromeClient hear on the main looper that it started, its title, progress 100 and that it
 * finished. Back, forward and reload load the page they reach in the history. The host reaches
 * only this machine: a page of another host loads empty, as offline.
 */
@Implements(WebView.class)
public class ShadowLoadingWebView extends ShadowWebView {
    private static final Pattern TITLE = Pattern.compile("<title>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    @RealObject private WebView view;
    private String title;

    @Implementation
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(url, additionalHttpHeaders);
        load(url);
    }

    @Implementation
    protected void goBack() {
        if (!canGoBack()) return;
        super.goBack();
        load(getUrl());
    }

    @Implementation
    protected void goForward() {
        if (!canGoForward()) return;
        super.goForward();
        load(getUrl());
    }

    @Implementation
    protected void reload() {
        super.reload();
        load(getUrl());
    }

    /** The page's title, or its address while it has none. */
    @Implementation
    protected String getTitle() {
        return title != null ? title : getUrl();
    }

    private void load(String url) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            title = null;
            if (getWebViewClient() != null) getWebViewClient().onPageStarted(view, url, null);
        });
        new Thread(() -> {
            Matcher page = TITLE.matcher(fetch(url));
            String pageTitle = page.find() ? page.group(1).trim() : null;
            main.post(() -> {
                title = pageTitle;
                if (getWebChromeClient() != null) {
                    getWebChromeClient().onReceivedTitle(view, getTitle());
                    getWebChromeClient().onProgressChanged(view, 100);
                }
                if (getWebViewClient() != null) getWebViewClient().onPageFinished(view, url);
            });
        }).start();
    }

    private static String fetch(String url) {
        try {
            URL address = new URL(url);
            if (!address.getHost().equals("localhost") && !address.getHost().startsWith("127.")) return "";
            try (InputStream in = address.openStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            return "";  // a page that can't be had loads empty
        }
    }
}
