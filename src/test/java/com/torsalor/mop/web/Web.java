package com.torsalor.mop.web;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.torsalor.mop.common.extension.ExtensionsKtKt;
import com.torsalor.mop.common.web.WebAppInterface;
import com.torsalor.mop.presentation.ui.activity.WebViewActivity;

import com.torsalor.mop.common.EventBus;
import com.torsalor.mop.data.model.FuncType;

import android.webkit.CookieManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torsalor.mop.StandInServer;
import com.torsalor.mop.device.Page;

import com.torsalor.mop.common.manager.WebViewCookieManager;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import org.robolectric.Robolectric;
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
        Page.run(50);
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
        Page.await(() -> {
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
    static JsonObject postLogin(StandInServer server, String id, String pw) {
        return JsonParser.parseString(Page.postLogin(server, id, pw, "N", c -> appCookies().setCookie(server.url(), c))).getAsJsonObject();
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
}
