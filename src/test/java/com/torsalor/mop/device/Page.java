/*
 * Test harness around the app's WebViewActivity, plus the shared steps that device tests need. A
 * Page is made by open or start, which build and set up the activity through Robolectric and run
 * the looper; bridge and callback then reach the page's TorsaLor object and the text of the last
 * script the app evaluated. The static helpers fake the device (network, rooting, location) and
 * talk to the StandInServer over HTTP with the app's own headers. They also drive the main looper
 * against real time while the app's network threads answer, run the app's suspend functions in a
 * lifecycle scope, and bring MainActivity to the state its start-up leaves it in.
 */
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
import android.os.Environment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import com.google.gson.Gson;
import com.torsalor.mop.data.model.LoginData;
import com.torsalor.mop.data.model.SessionCheckData;
import com.torsalor.mop.presentation.ui.activity.MainActivity;
import com.torsalor.mop.presentation.viewmodel.MainViewModel;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

/** A web page of the app (WebViewActivity) as a test drives it, and the device, server and looper steps tests share. */
public final class Page {
    /**
     * The set-up activity the page lives in; tests read its views and shadow from here.
     */
    public final WebViewActivity activity;

    private Page(WebViewActivity activity) {
        this.activity = activity;
    }

    /** Opens url the way the app opens a web sub-page: a WebViewActivity with the openData extra. */
    public static Page open(String url) {
        // Reports a connected Wi-Fi network with internet before the activity starts.
        network(true, true);
        // Kotlin objects outlive Robolectric's per-test reset: drop the screens of earlier tests.
        com.torsalor.mop.presentation.ui.activity.ActivityManager.INSTANCE.getActivities().clear();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        // url goes in as the domain of openData, inserted into the JSON text as-is.
        i.putExtra("openData", "{\"domain\":\"" + url + "\"}");
        return start(i);
    }

    /** The page an intent opens, loaded. */
    public static Page start(Intent intent) {
        Page p = new Page(Robolectric.buildActivity(WebViewActivity.class, intent).setup().get());
        // One 50 ms step lets the page's first tasks run; callers wait longer through callback or
        // await.
        run(50);
        return p;
    }

    public ShadowWebView web() {
        // The shadow records what the WebView was asked to load and evaluate, and which bridge
        // objects it holds.
        return shadowOf(activity.getWebViewFragment().getWebView());
    }

    /** The bridge object the page's script calls ("TorsaLor"). */
    public WebAppInterface bridge() {
        // Null when no object is registered under that name.
        return (WebAppInterface) web().getJavascriptInterface("TorsaLor");
    }

    /** Waits for the page's callback cb(...) and answers its argument text. */
    public String callback(String cb) {
        // Only the last evaluated script is seen, so a callback has to be read before the app
        // evaluates another script.
        await(() -> {
            String js = web().getLastEvaluatedJavascript();
            return js != null && js.startsWith(cb + "(");
        });
        String js = web().getLastEvaluatedJavascript();
        // Strips "cb(" and the closing parenthesis; for example, onPerm({"success":1}) with cb
        // onPerm gives {"success":1}.
        return js.substring(cb.length() + 1, js.length() - 1);
    }

    /**
     * The web login page: its post to the server, then its TorsaLor.login call with the answer (the
     * login page then closes, as the app closes it).
     */
    public static void login(StandInServer server, String id, String password) {
        Page page = open(server.url() + "/login");
        // The server's answer is sent to the bridge as data, just as the login page's script would
        // pass it.
        page.bridge().login("{\"data\":" + postLogin(server, id, password, "N", null) + "}");
        // Returns once the app records the member login, or fails after await's time-out.
        await(() -> PreferenceManager.INSTANCE.getLoginState() == app.types.LoginState.MB_LOGIN);
    }

    /** The login page's post to /api/login (autoLogin Y or N); cookies, if given, takes the answer's cookies. */
    public static String postLogin(StandInServer server, String id, String pw, String autoLogin, Consumer<String> cookies) {
        // Goes through post, so the request carries the app's User-Agent and device headers, with
        // no cookie.
        return post(server.url() + "/api/login",
                "{\"loginId\":\"" + id + "\",\"password\":\"" + pw + "\",\"autoLogin\":\"" + autoLogin + "\"}", null, cookies);
    }

    /** Keeps an answer's SESSION cookie value in into[0]. */
    public static Consumer<String> session(String[] into) {
        return c -> {
            // Takes the text between "SESSION=" and the first ';', so "SESSION=abc; Path=/" gives
            // abc; other cookies are ignored.
            if (c.startsWith("SESSION=")) into[0] = c.substring(8, c.indexOf(';'));
        };
    }

    /** A post from the app's WebView: its User-Agent and device headers. */
    public static String post(String url, String json) {
        return post(url, json, null);
    }

    /** Whether the server still holds the app's login session (SessionManager's cookies). */
    public static boolean sessionAlive(StandInServer server) {
        // Posts an empty JSON body with the cookie SessionManager holds and reads the boolean
        // success of the answer.
        String answer = post(server.url() + "/api/session/check", "{}",
                com.torsalor.mop.common.manager.SessionManager.INSTANCE.getSessionCookie());
        return com.google.gson.JsonParser.parseString(answer).getAsJsonObject().get("success").getAsBoolean();
    }

    public static String post(String url, String json, String cookie) {
        return post(url, json, cookie, null);
    }

    /** The same with cookie (or none); json null: a GET; cookies, if given, takes each cookie the answer sets. */
    public static String post(String url, String json, String cookie, Consumer<String> cookies) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            if (cookie != null) c.setRequestProperty("Cookie", cookie);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("User-Agent", BaseApplication.Companion.getInstance().getUserAgent());
            for (Map.Entry<String, String> h : AppUtility.INSTANCE.getDeviceHeaders(false).entrySet()) {
                c.setRequestProperty(h.getKey(), h.getValue());
            }
            // Without a body, the method stays HttpURLConnection's default GET.
            if (json != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                try (OutputStream o = c.getOutputStream()) {
                    o.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Reading the header fields sends the request. Set-Cookie is matched ignoring case,
            // and each of its values goes to cookies; the status line's null key matches nothing.
            for (Map.Entry<String, List<String>> h : c.getHeaderFields().entrySet()) {
                if (cookies != null && "Set-Cookie".equalsIgnoreCase(h.getKey())) h.getValue().forEach(cookies);
            }
            // Answers of 400 and above are read from the error stream, so the caller gets their
            // body instead of an exception.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            // Any I/O failure fails the test.
            throw new AssertionError(e);
        }
    }

    /** The device's network as ConnectivityManager reports it (Robolectric's default has no capabilities). */
    public static void network(boolean internet, boolean wifi) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // internet adds the INTERNET capability; wifi picks Wi-Fi transport, otherwise cellular.
        android.net.NetworkCapabilities nc = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        if (internet) shadowOf(nc).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(nc).addTransportType(wifi ? android.net.NetworkCapabilities.TRANSPORT_WIFI
                : android.net.NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), nc);
    }

    /** Plants su where the root check looks, so the start stops at the root check on every host. */
    public static void rootDevice() {
        // An empty file at that path is enough. mkdirs and createNewFile leave an existing file in
        // place.
        File su = new File(Environment.getExternalStorageDirectory(), "system/bin/su");
        su.getParentFile().mkdirs();
        try {
            su.createNewFile();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Every event the app posts on its bus from now on (collected until job is cancelled). */
    public static kotlinx.coroutines.Job collectBus(List<Object> into) {
        // The unconfined dispatcher runs the collector in the emitting thread right away, so an
        // event is in into as soon as it is posted. GlobalScope ties the collector to nothing, so
        // only cancelling the returned job stops it.
        return BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                (scope, cont) -> com.torsalor.mop.common.EventBus.INSTANCE.getEvents().collect((value, c) -> {
                    into.add(value);
                    return kotlin.Unit.INSTANCE;
                }, cont));
    }

    /**
     * Counts FuncType events whose action equals action, over a copy of bus taken first.
     */
    public static long posted(List<Object> bus, String action) {
        return new java.util.ArrayList<>(bus).stream().filter(e -> e instanceof com.torsalor.mop.data.model.FuncType
                && action.equals(((com.torsalor.mop.data.model.FuncType) e).getAction())).count();
    }

    /** The last alert the app showed (the loading dialog is a plain Dialog). */
    public static androidx.appcompat.app.AlertDialog alert() {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        // Searches from the newest shown dialog, skipping dialogs that are not alerts; answers
        // null if no alert was shown.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof androidx.appcompat.app.AlertDialog) return (androidx.appcompat.app.AlertDialog) shown.get(i);
        }
        return null;
    }

    /** The message text of a dialog the app shows. */
    public static String message(android.app.Dialog d) {
        android.widget.TextView m = d.findViewById(android.R.id.message);
        // Empty when the dialog has no standard message view.
        return m == null ? "" : m.getText().toString();
    }

    public static void idle() {
        // Runs what is due on the main looper now, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper (and its clock) run for ms while the app's network calls answer. */
    public static void run(long ms) {
        // Each step advances the looper clock 50 ms and then sleeps 15 ms of real time, so
        // background threads get time to answer. run(500) is 10 steps, about 150 ms real; run(120)
        // rounds up to 3 steps.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(15);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (the app's calls to the server run on their own threads). */
    public static void await(BooleanSupplier done) {
        await(done, () -> "");
    }

    /** As await(done); a time-out reports what(). */
    public static void await(BooleanSupplier done, java.util.function.Supplier<Object> what) {
        // Allows 30 seconds of real time; each round advances the looper 16 ms, checks done, then
        // sleeps 20 ms.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); // a frame: Compose redraws
            if (done.getAsBoolean()) return;
            // what is evaluated only on time-out.
            if (System.currentTimeMillis() > end) fail("timed out: " + what.get());
            sleep(20);
        }
    }

    /** One of the app's suspend calls, given the continuation. */
    public interface Suspend {
        /**
         * Gets the coroutine's continuation and returns the call's value, or the suspended marker
         * when it suspends, following Kotlin's calling convention for suspend functions.
         */
        Object call(Continuation<Object> c) throws Exception;
    }

    /** Starts one of the app's suspend calls in the owner's scope, as the app does. */
    @SuppressWarnings("unchecked")
    public static Deferred<Object> start(LifecycleOwner owner, Suspend s) {
        // lifecycleScope runs on the main dispatcher, so the call only progresses while the looper
        // is run, as result does.
        return BuildersKt.async(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, c) -> {
                    // RuntimeExceptions pass unchanged; checked ones, such as a reflective call's
                    // InvocationTargetException, become AssertionErrors that fail the call.
                    try {
                        return s.call((Continuation<Object>) c);
                    } catch (RuntimeException e) {
                        throw e;
                    } catch (Exception e) {
                        throw new AssertionError(e);
                    }
                });
    }

    /** Lets the looper run until the call has finished, and returns its result. */
    @SuppressWarnings("unchecked")
    public static <T> T result(Deferred<?> d) {
        await(d::isCompleted, () -> "the app's call did not finish");
        // getCompleted rethrows the call's exception if it failed.
        return (T) d.getCompleted();
    }

    public static <T> T call(LifecycleOwner owner, Suspend s) {
        return result(start(owner, s));
    }

    /**
     * MainActivity as the app leaves it once its start-up checks pass: its own start stays at the root
     * check's dialog, then what the start runs behind the checks: the remote config (the Home tab's pages),
     * the app settings, for a member who logged in on this device earlier with auto-login (loginId, or none)
     * the session check and member data, the first screen's data, the click listeners and initFinish.
     * webSession, if given, gets the login page's SESSION.
     */
    public static MainActivity mainBehindChecks(StandInServer server, String loginId, String password, String[] webSession) {
        network(true, true);
        rootDevice();
        if (loginId != null) {
            // With a loginId, the login is posted with autoLogin Y and its answer saved in
            // preferences before MainActivity is built, so the activity starts with a member
            // stored; webSession gets that login's SESSION cookie.
            String answer = postLogin(server, loginId, password, "Y", webSession == null ? null : session(webSession));
            PreferenceManager.INSTANCE.saveLoginData(new Gson().fromJson(answer, LoginData.class));
        }
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Half a second of looper time lets the start reach the root check.
        run(500);
        MainViewModel vm = a.getViewModel();
        call(a, vm::fetchAndActivateRemoteConfig);
        vm.initAppSettings();
        // Without a login, no session check runs and initFinish gets null.
        SessionCheckData session = loginId == null ? null : call(a, c -> vm.fetchSessionCheck(true, c));
        if (loginId != null) call(a, vm::refreshUserInfo);
        call(a, vm::awaitInitData);
        try {
            // setupClickListeners and initFinish are private, so they are called by reflection.
            // initFinish is suspend, so its Method takes a Continuation as the last parameter and
            // runs through call.
            Method listeners = MainActivity.class.getDeclaredMethod("setupClickListeners");
            listeners.setAccessible(true);
            listeners.invoke(a);
            Method finish = MainActivity.class.getDeclaredMethod("initFinish", SessionCheckData.class, Continuation.class);
            finish.setAccessible(true);
            call(a, c -> finish.invoke(a, session, c));
        } catch (ReflectiveOperationException e) {
            // A method that is missing or fails makes the test fail.
            throw new AssertionError(e);
        }
        // More looper time for the work initFinish starts.
        run(1500);
        return a;
    }

    /** Closes the start's front popup with its close button, then its bottom banner sheet with back, as a person does. */
    public static void uncover(MainActivity a) {
        Ui.tap(a.findViewById(com.torsalor.mop.R.id.btnClose));
        // Runs at most 100 steps of 50 ms while the banner fragment is present, pressing back at
        // steps 0, 15, 30 and so on. After 100 steps it returns even if the sheet is still there.
        for (int i = 0; i < 100 && a.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.torsalor.mop.presentation.ui.fragment.TotalBannerFragment); i++) {
            if (i % 15 == 0) a.getOnBackPressedDispatcher().onBackPressed();
            run(50);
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
        // A proxy of the FusedLocationProviderClient interface: getLastLocation answers an already
        // completed task holding here, and every other method answers null.
        Object fused = java.lang.reflect.Proxy.newProxyInstance(Page.class.getClassLoader(),
                new Class<?>[]{com.google.android.gms.location.FusedLocationProviderClient.class},
                (proxy, m, args) -> "getLastLocation".equals(m.getName()) ? com.google.android.gms.tasks.Tasks.forResult(here) : null);
        // AppState.relazy is given LocationManager2, the field name fusedLocationClient and the
        // proxy.
        com.torsalor.mop.AppState.relazy(com.torsalor.mop.common.manager.LocationManager2.INSTANCE, "fusedLocationClient", fused);
    }
}
