package com.renvolia.framework.controller;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.renvolia.framework.model.Config;
import com.renvolia.framework.model.Settings;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The framework's application: settings, and the XML config, loaded from its URL or, when that
 * can't be had, from the copy bundled as a raw resource.
 */
public class MainApplication extends Application {

    public interface FrameworkInitialisedListener {
        void onFrameworkInitialised(InitStatus status, Object data);
    }

    public enum InitStatus {
        STATUS_INITIALISED, STATUS_OTA_UPDATE_AVAILABLE, STATUS_NO_NETWORK, STATUS_NO_STATIONS,
        STATUS_NO_CONFIG, STATUS_FORCE_UPDATE, STATUS_DISABLED, STATUS_TIMEOUT
    }

    private static MainApplication instance;

    public Settings settings;
    public Config config;
    public boolean frameworkInitialised;

    private String configUrl;
    private int configResourceId;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        settings = new Settings(this);
    }

    public void setConfigLocation(String url, int resourceId) {
        configUrl = url;
        configResourceId = resourceId;
    }

    /** Loads the config off the main thread, then reports on the main thread. */
    public void initFramework(final FrameworkInitialisedListener listener) {
        new Thread(() -> {
            final Config loaded = loadConfig();
            new Handler(Looper.getMainLooper()).post(() -> {
                config = loaded;
                frameworkInitialised = loaded != null;
                listener.onFrameworkInitialised(loaded != null ? InitStatus.STATUS_INITIALISED : InitStatus.STATUS_NO_CONFIG, null);
            });
        }).start();
    }

    private Config loadConfig() {
        if (configUrl != null) {
            OkHttpClient client = new OkHttpClient.Builder().callTimeout(10, TimeUnit.SECONDS).build();
            try (Response response = client.newCall(new Request.Builder().url(configUrl).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) return new Config(response.body().byteStream());
            } catch (Exception e) {
                android.util.Log.w("MainApplication", "config from " + configUrl + " failed: " + e);
            }
        }
        try (InputStream in = getResources().openRawResource(configResourceId)) {
            return new Config(in);
        } catch (Exception e) {
            android.util.Log.w("MainApplication", "bundled config failed: " + e);
            return null;
        }
    }
}
