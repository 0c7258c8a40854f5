// STAND-IN for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config, the old
// fetch / activateFetched API), which no registry serves here. There is no Remote Config service to
// reach: a fetch succeeds with no parameters, activation makes the fetched (empty) set active, and
// every value reads as the default the app set, or false.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final FirebaseRemoteConfigInfo info = new FirebaseRemoteConfigInfo(new FirebaseRemoteConfigSettings(false));
    private final Map<String, Object> defaults = new HashMap<>();
    private Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private long lastFetchMillis;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized void setDefaults(Map<String, Object> values) {
        defaults.clear();
        defaults.putAll(values);
    }

    public synchronized boolean getBoolean(String key) {
        Object value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value != null && value.toString().trim().matches("(?i)true|1|yes|y|on");
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return info;
    }

    /** A fetch within cacheExpirationSeconds of the last one keeps the cached set. */
    public synchronized Task<Void> fetch(long cacheExpirationSeconds) {
        long now = System.currentTimeMillis();
        if (fetched == null || now - lastFetchMillis >= cacheExpirationSeconds * 1000L) {
            fetched = new HashMap<>();
            lastFetchMillis = now;
        }
        return Tasks.forResult(null);
    }

    /** Makes the last fetched set active; false when nothing was fetched since the last activation. */
    public synchronized boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }
}
