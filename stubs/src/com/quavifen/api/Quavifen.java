// Stand-in for the queue SDK's client (not served): a real waiting-room queue against the
// stand-in server. Member names are the ones the app calls.
//   GET <server>/queue/enter?service=S&action=A   -> a queue ticket
//   GET <server>/queue/status?key=K                -> the ticket's state (polled every ttl seconds)
//   GET <server>/queue/cancel?key=K                -> leaves the queue
// Each answer: {"status": "continue"|"pass"|"block"|"error", "key": "...", "ahead": n,
// "behind": n, "percent": p, "wait": seconds, "show": 0|1, "tps": n, "ttl": seconds,
// "showWaitSeconds": n, "showAhead": n, "showBehind": n, "errorCode": n}.
// <server> is app.config.ImageUrlConfig's server URL. Callbacks run on the main thread.
package com.quavifen.api;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.config.ImageUrlConfig;

public class Quavifen {

    /** Queue state reported to the listener. */
    public enum d_2 {
        Continue(100),
        ContinueInterval(101),
        Success(200),
        Blocking(300),
        Stop(400),
        Error(500);

        private final int code;
        private int errorCode;

        d_2(int code) {
            this.code = code;
        }

        /** The state's numeric code. */
        public int l() {
            return code;
        }

        public static d_2 toEnum(int code) {
            for (d_2 value : values()) {
                if (value.code == code) return value;
            }
            return Error;
        }

        /** Still waiting. */
        public boolean c() {
            return this == Continue || this == ContinueInterval;
        }

        /** Passed the queue. */
        public boolean g() {
            return this == Success;
        }

        /** Blocked by the server. */
        public boolean b() {
            return this == Blocking;
        }

        /** Left by the user. */
        public boolean f() {
            return this == Stop;
        }

        /** Failed. */
        public boolean e() {
            return this == Error;
        }

        /** Error code of the last failure. */
        public int a() {
            return errorCode;
        }
    }

    /** Receives every state change of the queue. */
    public interface e_2 {
        void a(Quavifen quavifen, d_2 code);
    }

    /** Receives the end of the wait: true only when the queue lets the user in. */
    public interface ResultCallback {
        void onResult(boolean pass);
    }

    /** When to show the waiting screen: o() people ahead, n() people behind, p() seconds. */
    public static final class DisplayOptions {
        long showAhead;
        long showBehind;
        long showWaitSeconds;

        public long o() {
            return showAhead;
        }

        public long n() {
            return showBehind;
        }

        public long p() {
            return showWaitSeconds;
        }
    }

    /** Server throughput: i() requests per second, j() seconds between checks. */
    public static final class Traffic {
        long tps;
        long ttl = 1;

        public long i() {
            return tps;
        }

        public long j() {
            return ttl;
        }
    }

    private static final int TIMEOUT_MILLIS = 10_000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Quavifen current;

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "queue");
        thread.setDaemon(true);
        return thread;
    });
    private final String serviceId;
    private final String actionId;
    private final e_2 listener;
    private final ResultCallback callback;
    private final com.quavifen.api.e_2 data = new com.quavifen.api.e_2();
    private final DisplayOptions display = new DisplayOptions();
    private final Traffic traffic = new Traffic();
    private String key;
    private volatile boolean finished;

    private Quavifen(String serviceId, String actionId, e_2 listener, ResultCallback callback) {
        this.serviceId = serviceId;
        this.actionId = actionId;
        this.listener = listener;
        this.callback = callback;
    }

    /** Enters the queue of serviceId/actionId. */
    public static synchronized Quavifen f(String serviceId, String actionId, e_2 listener, ResultCallback callback) {
        Quavifen queue = new Quavifen(serviceId, actionId, listener, callback);
        current = queue;
        queue.executor.execute(queue::enter);
        return queue;
    }

    /** Forgets the finished queue. */
    public static synchronized void h() {
        if (current != null) {
            current.executor.shutdownNow();
        }
        current = null;
    }

    /** Leaves the queue (the user closed the waiting screen). */
    public void m() {
        if (finished) return;
        executor.execute(() -> {
            if (key != null) {
                try {
                    request("/queue/cancel?key=" + encode(key));
                } catch (IOException | JSONException ignored) {
                    // leaving locally is enough
                }
            }
            finish(d_2.Stop, 0);
        });
    }

    public com.quavifen.api.e_2 getContinueData() {
        return data;
    }

    public com.quavifen.api.e_2 y() {
        return data;
    }

    public DisplayOptions D() {
        return display;
    }

    public Traffic E() {
        return traffic;
    }

    private void enter() {
        try {
            handle(request("/queue/enter?service=" + encode(serviceId) + "&action=" + encode(actionId)), d_2.Continue);
        } catch (IOException | JSONException e) {
            finish(d_2.Error, 1100);
        }
    }

    private void poll() {
        if (finished) return;
        try {
            handle(request("/queue/status?key=" + encode(key)), d_2.ContinueInterval);
        } catch (IOException | JSONException e) {
            finish(d_2.Error, 1100);
        }
    }

    private void handle(JSONObject answer, d_2 waitingState) {
        if (finished) return;
        if (answer.has("key")) key = answer.optString("key");
        data.ahead = answer.optLong("ahead", data.ahead);
        data.behind = answer.optLong("behind", data.behind);
        data.percent = answer.optDouble("percent", data.percent);
        data.waitSeconds = answer.optLong("wait", data.waitSeconds);
        data.show = answer.optInt("show", data.show);
        data.updates++;
        traffic.tps = answer.optLong("tps", traffic.tps);
        traffic.ttl = Math.max(1, answer.optLong("ttl", traffic.ttl));
        display.showAhead = answer.optLong("showAhead", display.showAhead);
        display.showBehind = answer.optLong("showBehind", display.showBehind);
        display.showWaitSeconds = answer.optLong("showWaitSeconds", display.showWaitSeconds);

        String status = answer.optString("status", "error");
        switch (status) {
            case "pass":
                data.percent = 100;
                finish(d_2.Success, 0);
                break;
            case "block":
                finish(d_2.Blocking, 0);
                break;
            case "continue":
                if (key == null || key.isEmpty()) {
                    finish(d_2.Error, 1200);
                    return;
                }
                report(waitingState);
                if (waitingState == d_2.ContinueInterval) report(d_2.Continue);
                executor.schedule(this::poll, traffic.ttl, TimeUnit.SECONDS);
                break;
            default:
                finish(d_2.Error, answer.optInt("errorCode", 1300));
                break;
        }
    }

    private void report(final d_2 state) {
        MAIN.post(() -> {
            if (listener != null) listener.a(this, state);
        });
    }

    private void finish(final d_2 state, int errorCode) {
        if (finished) return;
        finished = true;
        state.errorCode = errorCode;
        MAIN.post(() -> {
            if (listener != null) listener.a(this, state);
            if (callback != null) callback.onResult(state == d_2.Success);
        });
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return "";
        }
    }

    private static JSONObject request(String pathAndQuery) throws IOException, JSONException {
        String server = ImageUrlConfig.INSTANCE.getServerUrl();
        if (server.endsWith("/")) server = server.substring(0, server.length() - 1);
        HttpURLConnection connection = (HttpURLConnection) new URL(server + pathAndQuery).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            int http = connection.getResponseCode();
            if (http != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + http);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            }
        } finally {
            connection.disconnect();
        }
    }
}
