package com.renvolia.framework.controller;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableField;

import com.renvolia.framework.model.Config;
import com.renvolia.framework.model.Settings;
import com.renvolia.framework.utils.connectivity.ContextExtensionsKt;

import java.io.InputStream;
import java.util.Observable;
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

    /** Tells its observers each change of state, e.g. the player's (the change is the data). */
    public static class Monitor extends Observable {
        public void notifyChange(Object data) {
            setChanged();
            notifyObservers(data);
        }
    }

    private static MainApplication instance;

    public Settings settings;
    public Config config;
    public boolean frameworkInitialised;
    public final Monitor monitor = new Monitor();
    /** Whether the app is connected to Android Auto; screens watch it to lock themselves. */
    public final ObservableField<Boolean> androidAutoEnabledObserver = new ObservableField<>(false);
    public Class<?> introActivityClass;

    private String configUrl;
    private int configResourceId;
    private boolean networkRequired;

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

    public boolean isAndroidAutoEnabled() {
        return Boolean.TRUE.equals(androidAutoEnabledObserver.get());
    }

    /** Whether audio is playing; the framework's streaming application knows. */
    public boolean isPlaying() {
        return false;
    }

    public void setNetworkRequired(boolean networkRequired) {
        this.networkRequired = networkRequired;
    }

    public void setIntroActivityClass(Class<?> introActivityClass) {
        this.introActivityClass = introActivityClass;
    }

    /**
     * Loads the config off the main thread, then reports on the main thread. When the network is
     * required and there is none, it reports STATUS_NO_NETWORK without loading.
     */
    public void initFramework(final FrameworkInitialisedListener listener) {
        new Thread(() -> {
            final boolean noNetwork = networkRequired && !ContextExtensionsKt.isDeviceConnected(this);
            final Config loaded = noNetwork ? null : loadConfig();
            new Handler(Looper.getMainLooper()).post(() -> {
                config = loaded;
                frameworkInitialised = loaded != null;
                listener.onFrameworkInitialised(noNetwork ? InitStatus.STATUS_NO_NETWORK
                        : loaded != null ? InitStatus.STATUS_INITIALISED : InitStatus.STATUS_NO_CONFIG, null);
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
