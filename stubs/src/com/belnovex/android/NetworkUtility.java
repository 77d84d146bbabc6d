// Stand-in for the push SDK's network layer (not served). Every call is a JSON POST to the
// stand-in push server, <server>/push<path>, where <server> is app.config.ImageUrlConfig's server
// URL; the answer is {"code": "200", "message": "...", "data": {...}}. Results are delivered on the
// main thread. Codes 200 and 201 complete; any other code (and a failed request, "999") is an
// error, except that the device listener also completes on 504 ("already registered").
package com.belnovex.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.config.ImageUrlConfig;

public class NetworkUtility {
    public interface ObjectListener {
        default void onComplete(String code, String message, JSONObject data) {
        }

        void onError(String code, String message);
    }

    public interface NetworkDeviceListener {
        void onComplete(String code, String message, String ti);

        void onError(String code, String message);
    }

    public interface NetworkBitmapListener {
        void onComplete(String code, String message, Bitmap bitmap);

        void onError(String code, String message);
    }

    static final String ERROR_NETWORK = "999";

    private static final int TIMEOUT_MILLIS = 10_000;

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "push-network");
        thread.setDaemon(true);
        return thread;
    });

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;

    public NetworkUtility(Context context) {
        this.context = context;
    }

    /** Base of the push server: the app's server URL followed by /push. */
    static String pushBaseUrl() {
        String server = ImageUrlConfig.INSTANCE.getServerUrl();
        if (server.endsWith("/")) server = server.substring(0, server.length() - 1);
        return server + "/push";
    }

    public void sendDeviceRegistration(String path, Map<String, Object> params, NetworkDeviceListener listener) {
        sendForDevice(path, params, listener);
    }

    public void sendDeviceTokenChange(String path, Map<String, Object> params, NetworkDeviceListener listener) {
        sendForDevice(path, params, listener);
    }

    public void sendInstallApp(String path, Map<String, Object> params, ObjectListener listener) {
        send(path, params, listener);
    }

    public void sendTokenRemoved(String path, Map<String, Object> params, ObjectListener listener) {
        send(path, params, listener);
    }

    /** POSTs params to <server>/push<path> and reports the answer to listener (which may be null). */
    public void send(String path, Map<String, Object> params, ObjectListener listener) {
        EXECUTOR.execute(() -> {
            final Result result = post(path, params);
            MAIN.post(() -> {
                if (listener == null) return;
                if (result.isSuccess()) {
                    listener.onComplete(result.code, result.message, result.data);
                } else {
                    listener.onError(result.code, result.message);
                }
            });
        });
    }

    private void sendForDevice(String path, Map<String, Object> params, NetworkDeviceListener listener) {
        EXECUTOR.execute(() -> {
            final Result result = post(path, params);
            MAIN.post(() -> {
                if (listener == null) return;
                if (result.isSuccess() || "504".equals(result.code)) {
                    String ti = result.data == null ? null : result.data.optString(FPConstants.getInstance().pti(), null);
                    listener.onComplete(result.code, result.message, ti);
                } else {
                    listener.onError(result.code, result.message);
                }
            });
        });
    }

    /** Downloads an image; used for the pictures attached to messages and campaigns. */
    public void downloadBitmap(String url, NetworkBitmapListener listener) {
        EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            String error = null;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(TIMEOUT_MILLIS);
                connection.setReadTimeout(TIMEOUT_MILLIS);
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    try (InputStream in = connection.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                } else {
                    error = "HTTP " + connection.getResponseCode();
                }
            } catch (IOException e) {
                error = e.toString();
            } finally {
                if (connection != null) connection.disconnect();
            }
            final Bitmap image = bitmap;
            final String message = error != null ? error : (image == null ? "not an image" : "OK");
            MAIN.post(() -> {
                if (image != null) {
                    listener.onComplete("200", message, image);
                } else {
                    listener.onError(ERROR_NETWORK, message);
                }
            });
        });
    }

    private static final class Result {
        final String code;
        final String message;
        final JSONObject data;

        Result(String code, String message, JSONObject data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }

        boolean isSuccess() {
            return "200".equals(code) || "201".equals(code);
        }
    }

    private Result post(String path, Map<String, Object> params) {
        HttpURLConnection connection = null;
        try {
            JSONObject body = new JSONObject();
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    body.put(entry.getKey(), entry.getValue());
                }
            }
            body.put("package", context.getPackageName());
            connection = (HttpURLConnection) new URL(pushBaseUrl() + path).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int http = connection.getResponseCode();
            InputStream in = http < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = in == null ? "" : readAll(in);
            if (text.isEmpty()) {
                return new Result(String.valueOf(http), "HTTP " + http, null);
            }
            JSONObject json = new JSONObject(text);
            return new Result(json.optString("code", String.valueOf(http)), json.optString("message", ""),
                    json.optJSONObject("data"));
        } catch (IOException | JSONException e) {
            return new Result(ERROR_NETWORK, e.toString(), null);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            return new String(input.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
