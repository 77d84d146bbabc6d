package com.torsalor.mop.web;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.torsalor.mop.common.extension.ExtensionsKtKt;
import com.torsalor.mop.common.web.WebAppInterface;
import com.torsalor.mop.presentation.ui.activity.WebViewActivity;

import com.torsalor.mop.common.EventBus;
import com.torsalor.mop.data.model.FuncType;

import android.webkit.CookieManager;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torsalor.mop.BaseApplication;
import com.torsalor.mop.StandInServer;
import com.torsalor.mop.common.utility.AppUtility;

import android.os.Environment;

import androidx.lifecycle.LifecycleOwnerKt;

import com.torsalor.mop.common.manager.WebViewCookieManager;
import com.torsalor.mop.data.model.LoginData;
import com.torsalor.mop.data.model.SessionCheckData;
import com.torsalor.mop.common.manager.PreferenceManager;
import com.torsalor.mop.presentation.viewmodel.MainViewModel;
import com.google.gson.Gson;
import com.torsalor.mop.presentation.ui.activity.MainActivity;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWebView;

/** A web sub-page as the app opens it, and what the page's script sees of it. */
final class Web {
    final WebViewActivity activity;

    private Web(WebViewActivity activity) {
        this.activity = activity;
    }

    /** The intent the app's Activity.openUrl starts for path (relative to the web base). */
    static Intent openUrlIntent(String path) {
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        ExtensionsKtKt.openUrl(opener, path);
        return shadowOf(opener).getNextStartedActivity();
    }

    static Web start(Intent intent) {
        Web w = new Web(Robolectric.buildActivity(WebViewActivity.class, intent).setup().get());
        idle();
        return w;
    }

    ShadowWebView web() {
        return shadowOf(activity.getWebViewFragment().getWebView());
    }

    WebAppInterface bridge() {
        return (WebAppInterface) web().getJavascriptInterface("TorsaLor");
    }

    /** Waits for the script cb(...) the app runs on the page and answers its argument text. */
    String callback(String cb) {
        await(() -> {
            String js = web().getLastEvaluatedJavascript();
            return js != null && js.startsWith(cb + "(");
        });
        String js = web().getLastEvaluatedJavascript();
        return js.substring(cb.length() + 1, js.length() - 1);
    }

    /** GET url as the WebView sends it: with the headers the app gave loadUrl. */
    static String fetch(String url, Map<String, String> headers, String cookie) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        for (Map.Entry<String, String> h : headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Every event the app posts on its bus from now on (collected until job is cancelled). */
    static Job collectBus(List<Object> into) {
        return BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                (scope, cont) -> EventBus.INSTANCE.getEvents().collect((value, c) -> {
                    into.add(value);
                    return Unit.INSTANCE;
                }, cont));
    }

    static long posted(List<Object> bus, String action) {
        return new ArrayList<>(bus).stream().filter(e -> e instanceof FuncType && action.equals(((FuncType) e).getAction())).count();
    }

    /** The login page's script: its post to /api/login (the WebView's cookie store keeps the answer's cookies). */
    static JsonObject postLogin(StandInServer server, String id, String pw) throws Exception {
        return postLogin(server, id, pw, "N", true);
    }

    /** The same post, with auto-login or without; pageCookies: the answer's cookies go to the WebView's store. */
    private static JsonObject postLogin(StandInServer server, String id, String pw, String autoLogin, boolean pageCookies) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/api/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("User-Agent", BaseApplication.Companion.getInstance().getUserAgent());
        for (Map.Entry<String, String> h : AppUtility.INSTANCE.getDeviceHeaders(false).entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
        try (OutputStream o = c.getOutputStream()) {
            o.write(("{\"loginId\":\"" + id + "\",\"password\":\"" + pw + "\",\"autoLogin\":\"" + autoLogin + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        for (Map.Entry<String, List<String>> h : c.getHeaderFields().entrySet()) {
            if (!pageCookies || !"Set-Cookie".equalsIgnoreCase(h.getKey())) continue;
            for (String cookie : h.getValue()) appCookies().setCookie(server.url(), cookie);
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The cookie store the app's WebViews and WebViewCookieManager share (one per process on a device). */
    static CookieManager appCookies() {
        try {
            Field f = WebViewCookieManager.class.getDeclaredField("cookieManager$delegate");
            f.setAccessible(true);
            return (CookieManager) ((Lazy<?>) f.get(null)).getValue();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * MainActivity as the app leaves it once its start-up checks pass: its own start stops at the root
     * check (su planted where the check looks, so on every host), then what runs after the checks
     * (the remote config and app settings with the Home tab's pages, then initFinish, with no session) builds the tabs.
     */
    static MainActivity mainBehindChecks() throws Exception {
        return mainBehindChecks(null, null, null);
    }

    /**
     * The same for a member who logged in on this device earlier with auto-login (id, or none): behind the
     * checks the start also checks the session, which logs the member in again and gives the pages its cookie.
     */
    static MainActivity mainBehindChecks(StandInServer server, String id, String pw) throws Exception {
        if (id != null) {
            PreferenceManager.INSTANCE.saveLoginData(new Gson().fromJson(postLogin(server, id, pw, "Y", false), LoginData.class));
        }
        File su = new File(Environment.getExternalStorageDirectory(), "system/bin/su");
        su.getParentFile().mkdirs();
        su.createNewFile();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        MainViewModel vm = a.getViewModel();
        // The remote config with the Home tab's pages, then the app settings, as the start does behind the checks.
        call(a, vm::fetchAndActivateRemoteConfig);
        vm.initAppSettings();
        Object session = id == null ? null : call(a, c -> vm.fetchSessionCheck(true, c));
        Method finish = MainActivity.class.getDeclaredMethod("initFinish", SessionCheckData.class, Continuation.class);
        finish.setAccessible(true);
        call(a, c -> finish.invoke(a, session, c));
        return a;
    }

    private interface Suspend {
        Object call(Continuation<Object> c) throws Exception;
    }

    /** Runs one of the app's suspend calls in the activity's scope, as the app does, and answers its result. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object call(MainActivity a, Suspend s) {
        Deferred<Object> done = BuildersKt.async(LifecycleOwnerKt.getLifecycleScope(a), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, c) -> {
                    try {
                        return s.call((Continuation<Object>) c);
                    } catch (Exception e) {
                        throw new AssertionError(e);
                    }
                });
        await(done::isCompleted);
        return done.getCompleted();
    }

    /** The device's network as ConnectivityManager reports it (Robolectric's default has no capabilities). */
    static void network(boolean internet, boolean wifi) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities nc = ShadowNetworkCapabilities.newInstance();
        if (internet) shadowOf(nc).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(nc).addTransportType(wifi ? NetworkCapabilities.TRANSPORT_WIFI : NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), nc);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
