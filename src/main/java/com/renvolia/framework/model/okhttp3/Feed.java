package com.renvolia.framework.model.okhttp3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Observable;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A feed fetched from its URL with OkHttp: a GET, or a POST of the post data when that is set.
 * The body goes to parseData, which reads it and tells the observers (setChanged,
 * notifyObservers) what it found.
 * <ul>
 * <li>A failed load (no answer, or an HTTP error status) is tried again until maxLoadErrors loads
 * have failed (default 2). Then, with the cache on, the body of the last good GET is parsed
 * instead; otherwise the observers are notified with null.</li>
 * <li>With background update on, parseData and the observers run on OkHttp's thread; otherwise
 * on the main thread.</li>
 * <li>An update interval above 0 (seconds) loads the feed again that long after each load ends,
 * until stopFeed; -1 (the default) loads it once per startFeed.</li>
 * </ul>
 * builder is an XML DocumentBuilder for subclasses that parse XML.
 */
public abstract class Feed extends Observable {

    private static final String TAG = "Feed";
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    protected DocumentBuilder builder;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable scheduledLoad = this::startFeed;

    private String url;
    private RequestBody postData;
    private File cacheDir;
    private int maxLoadErrors = 2;
    private boolean backgroundUpdate;
    private int updateInterval = -1;

    private boolean loading;
    private boolean stopped;
    private int loadErrors;

    public Feed() {
        try {
            builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads the body of a load and notifies the observers. */
    public abstract void parseData(InputStream inputStream);

    public synchronized void setUrl(String url) {
        this.url = url;
    }

    /** Makes the loads POSTs of this body (null makes them GETs again). */
    public synchronized void setPostData(RequestBody postData) {
        this.postData = postData;
    }

    /** On: keep the last good GET body in the context's cache folder, to fall back on. */
    public synchronized void setCache(Context context, boolean cache) {
        cacheDir = cache ? new File(context.getCacheDir(), "feeds") : null;
    }

    public synchronized void setMaxLoadErrors(int maxLoadErrors) {
        this.maxLoadErrors = Math.max(1, maxLoadErrors);
    }

    public synchronized void setBackgroundUpdate(boolean backgroundUpdate) {
        this.backgroundUpdate = backgroundUpdate;
    }

    /** Seconds between loads; -1 (or 0) for no repeats. */
    public synchronized void setUpdateInterval(int updateInterval) {
        this.updateInterval = updateInterval;
    }

    /** Loads the feed now, unless it has no URL or a load is running. */
    public synchronized void startFeed() {
        mainHandler.removeCallbacks(scheduledLoad);
        if (url == null || loading) return;
        stopped = false;
        loading = true;
        loadErrors = 0;
        load();
    }

    /** Stops the repeats; a load already running still ends normally. */
    public synchronized void stopFeed() {
        stopped = true;
        mainHandler.removeCallbacks(scheduledLoad);
    }

    private synchronized void load() {
        final String requestUrl = url;
        final RequestBody body = postData;
        Request.Builder request = new Request.Builder().url(requestUrl);
        if (body != null) request.post(body);
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(requestUrl, body == null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                byte[] bytes;
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful() || responseBody == null) {
                        failed(requestUrl, body == null, new IOException("HTTP " + response.code()));
                        return;
                    }
                    bytes = responseBody.bytes();
                } catch (IOException e) {
                    failed(requestUrl, body == null, e);
                    return;
                }
                if (body == null) writeCache(requestUrl, bytes);
                deliver(bytes);
            }
        });
    }

    private void failed(String requestUrl, boolean get, IOException e) {
        Log.w(TAG, "load of " + requestUrl + " failed: " + e);
        synchronized (this) {
            if (++loadErrors < maxLoadErrors) {
                load();
                return;
            }
        }
        byte[] cached = get ? readCache(requestUrl) : null;
        if (cached != null) {
            deliver(cached);
        } else {
            onMainOrHere(() -> {
                setChanged();
                notifyObservers(null);
            });
            finished();
        }
    }

    private void deliver(byte[] bytes) {
        onMainOrHere(() -> parseData(new ByteArrayInputStream(bytes)));
        finished();
    }

    private synchronized void finished() {
        loading = false;
        if (updateInterval > 0 && !stopped) {
            mainHandler.postDelayed(scheduledLoad, TimeUnit.SECONDS.toMillis(updateInterval));
        }
    }

    private void onMainOrHere(Runnable runnable) {
        boolean background;
        synchronized (this) {
            background = backgroundUpdate;
        }
        if (background) runnable.run();
        else mainHandler.post(runnable);
    }

    private synchronized File cacheFile(String requestUrl) {
        if (cacheDir == null) return null;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(requestUrl.getBytes(StandardCharsets.UTF_8));
            return new File(cacheDir, String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    private void writeCache(String requestUrl, byte[] bytes) {
        File file = cacheFile(requestUrl);
        if (file == null) return;
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            Log.w(TAG, "cache of " + requestUrl + " not written: " + e);
        }
    }

    private byte[] readCache(String requestUrl) {
        File file = cacheFile(requestUrl);
        if (file == null || !file.exists()) return null;
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return null;
        }
    }
}
