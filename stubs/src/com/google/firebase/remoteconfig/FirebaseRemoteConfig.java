// Stand-in for Firebase Remote Config (not served). Values are the defaults the app sets, replaced
// by values fetched from the server (GET <server>/config/remote, a JSON object of key -> value),
// where <server> is app.config.ImageUrlConfig.getServerUrl() (the mop.server.url setting, else the
// app's own host). When a fetch fails the values stay as they were.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.config.ImageUrlConfig;

public final class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "remote-config");
        thread.setDaemon(true);
        return thread;
    });

    private final Map<String, String> defaults = new HashMap<>();
    /**
     * Fetched and activated values exist only in memory here, but Firebase keeps them on disk.
     * After a restart, getString returns defaults until a fetch is activated, and that first fetch
     * skips the minimum-interval check because fetched is null.
     */
    private final Map<String, String> activated = new HashMap<>();
    private Map<String, String> fetched;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private long lastFetchMillis;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            this.settings = settings;
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        synchronized (this) {
            this.defaults.clear();
            for (Map.Entry<String, Object> entry : defaults.entrySet()) {
                this.defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    public synchronized String getString(String key) {
        String value = activated.get(key);
        if (value == null) value = defaults.get(key);
        return value == null ? DEFAULT_VALUE_FOR_STRING : value;
    }

    /** Fetches from the stand-in server on a background thread, then activates what came back. */
    public Task<Boolean> fetchAndActivate() {
        final TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        EXECUTOR.execute(() -> {
            try {
                fetchNow();
                source.setResult(activateNow());
            } catch (Exception e) {
                // Here a failed fetch fails the task with an IOException or a runtime exception,
                // whereas Firebase fails it with FirebaseRemoteConfigException subclasses.
                source.setException(e);
            }
        });
        return source.getTask();
    }

    public Task<Void> fetch() {
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        EXECUTOR.execute(() -> {
            try {
                fetchNow();
                source.setResult(null);
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    public Task<Boolean> activate() {
        // Activation runs on the calling thread here, so the returned task is already complete,
        // whereas Firebase activates asynchronously.
        return Tasks.forResult(activateNow());
    }

    private void fetchNow() throws IOException {
        String server = ImageUrlConfig.INSTANCE.getServerUrl();
        if (server == null || server.isEmpty()) {
            throw new IOException("Remote Config: no server");
        }
        synchronized (this) {
            long interval = settings.getMinimumFetchIntervalInSeconds() * 1000L;
            if (fetched != null && System.currentTimeMillis() - lastFetchMillis < interval) {
                return;
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(trimSlash(server) + "/config/remote").openConnection();
        try {
            int timeout = (int) Math.min(Integer.MAX_VALUE, settings.getFetchTimeoutInSeconds() * 1000L);
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("Remote Config fetch failed: HTTP " + code);
            }
            JSONObject json = new JSONObject(readAll(connection.getInputStream()));
            Map<String, String> values = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, String.valueOf(json.get(key)));
            }
            synchronized (this) {
                fetched = values;
                lastFetchMillis = System.currentTimeMillis();
            }
        } catch (org.json.JSONException e) {
            throw new IOException("Remote Config fetch: bad JSON", e);
        } finally {
            connection.disconnect();
        }
    }

    private synchronized boolean activateNow() {
        if (fetched == null || fetched.equals(activated)) {
            return false;
        }
        activated.clear();
        activated.putAll(fetched);
        return true;
    }

    private static String trimSlash(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            return new String(input.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
