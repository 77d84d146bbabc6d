package com.torsalor.mop.device;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import com.torsalor.mop.BaseApplication;
import com.torsalor.mop.StandInServer;
import com.torsalor.mop.common.manager.PreferenceManager;
import com.torsalor.mop.common.utility.AppUtility;
import com.torsalor.mop.common.web.WebAppInterface;
import com.torsalor.mop.presentation.ui.activity.WebViewActivity;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

/** A web page of the app (WebViewActivity) as a test drives it: its bridge, its callbacks, its login. */
public final class Page {
    public final WebViewActivity activity;

    private Page(WebViewActivity activity) {
        this.activity = activity;
    }

    /** Opens url the way the app opens a web sub-page: a WebViewActivity with the openData extra. */
    public static Page open(String url) {
        network(true);
        // Kotlin objects outlive Robolectric's per-test reset: drop the screens of earlier tests.
        com.torsalor.mop.presentation.ui.activity.ActivityManager.INSTANCE.getActivities().clear();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        i.putExtra("openData", "{\"domain\":\"" + url + "\"}");
        Page p = new Page(Robolectric.buildActivity(WebViewActivity.class, i).setup().get());
        idle();
        return p;
    }

    public ShadowWebView web() {
        return shadowOf(activity.getWebViewFragment().getWebView());
    }

    /** The bridge object the page's script calls ("TorsaLor"). */
    public WebAppInterface bridge() {
        return (WebAppInterface) web().getJavascriptInterface("TorsaLor");
    }

    /** Waits for the page's callback cb(...) and answers its argument text. */
    public String callback(String cb) {
        await(() -> {
            String js = web().getLastEvaluatedJavascript();
            return js != null && js.startsWith(cb + "(");
        });
        String js = web().getLastEvaluatedJavascript();
        return js.substring(cb.length() + 1, js.length() - 1);
    }

    /**
     * The web login page: its post to the server, then its TorsaLor.login call with the answer (the
     * login page then closes, as the app closes it).
     */
    public static void login(StandInServer server, String id, String password) throws Exception {
        Page page = open(server.url() + "/login");
        String answer = post(server.url() + "/api/login",
                "{\"loginId\":\"" + id + "\",\"password\":\"" + password + "\",\"autoLogin\":\"N\"}");
        page.bridge().login("{\"data\":" + answer + "}");
        await(() -> PreferenceManager.INSTANCE.getLoginState() == app.types.LoginState.MB_LOGIN);
    }

    /** A post from the app's WebView: its User-Agent and device headers. */
    public static String post(String url, String json) throws Exception {
        return post(url, json, null);
    }

    /** Whether the server still holds the app's login session (SessionManager's cookies). */
    public static boolean sessionAlive(StandInServer server) throws Exception {
        String answer = post(server.url() + "/api/session/check", "{}",
                com.torsalor.mop.common.manager.SessionManager.INSTANCE.getSessionCookie());
        return com.google.gson.JsonParser.parseString(answer).getAsJsonObject().get("success").getAsBoolean();
    }

    public static String post(String url, String json, String cookie) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("User-Agent", BaseApplication.Companion.getInstance().getUserAgent());
        for (Map.Entry<String, String> h : AppUtility.INSTANCE.getDeviceHeaders(false).entrySet()) {
            c.setRequestProperty(h.getKey(), h.getValue());
        }
        try (OutputStream o = c.getOutputStream()) {
            o.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            in.transferTo(b);
            return b.toString(StandardCharsets.UTF_8);
        }
    }

    /** The device's network: connected, on Wi-Fi or on a cellular network. */
    public static void network(boolean wifi) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities nc = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(nc).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(nc).addTransportType(wifi ? android.net.NetworkCapabilities.TRANSPORT_WIFI
                : android.net.NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), nc);
    }

    /** The last alert the app showed (the loading dialog is a plain Dialog). */
    public static androidx.appcompat.app.AlertDialog alert() {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof androidx.appcompat.app.AlertDialog) return (androidx.appcompat.app.AlertDialog) shown.get(i);
        }
        return null;
    }

    /** The message text of a dialog the app shows. */
    public static String message(android.app.Dialog d) {
        android.widget.TextView m = d.findViewById(android.R.id.message);
        return m == null ? "" : m.getText().toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the app's calls to the server run on their own threads). */
    public static void await(BooleanSupplier done) {
        await(done, () -> "");
    }

    /** As await(done); a time-out reports what(). */
    public static void await(BooleanSupplier done, java.util.function.Supplier<Object> what) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); // a frame: Compose redraws
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out: " + what.get());
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The device is at lat/lon, with GPS on and location granted; Robolectric has no Google Play
     * services, so the fused provider the app asks answers with that last location.
     */
    public static void deviceAt(double lat, double lon) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager lm = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lon);
        Object fused = java.lang.reflect.Proxy.newProxyInstance(Page.class.getClassLoader(),
                new Class<?>[]{com.google.android.gms.location.FusedLocationProviderClient.class},
                (proxy, m, args) -> "getLastLocation".equals(m.getName()) ? com.google.android.gms.tasks.Tasks.forResult(here) : null);
        com.torsalor.mop.AppState.relazy(com.torsalor.mop.common.manager.LocationManager2.INSTANCE, "fusedLocationClient", fused);
    }
}
