package com.torsalor.mop.web;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.torsalor.mop.common.extension.ExtensionsKtKt;

import android.webkit.CookieManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torsalor.mop.StandInServer;
import com.torsalor.mop.device.Page;

import com.torsalor.mop.common.manager.WebViewCookieManager;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import kotlin.Lazy;

import org.robolectric.Robolectric;

/** What a web sub-page's script sees of the app: the opening intent, the server's answers, the cookie store. */
final class Web {
    private Web() {}

    /** The intent the app's Activity.openUrl starts for path (relative to the web base). */
    static Intent openUrlIntent(String path) {
        // setup() brings the opener to resumed so it can start activities; Robolectric records the
        // intent instead of launching it.
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        ExtensionsKtKt.openUrl(opener, path);
        return shadowOf(opener).getNextStartedActivity();
    }

    /** GET url as the WebView sends it: with the headers the app gave loadUrl. */
    static String fetch(String url, Map<String, String> headers, String cookie) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // The headers are copied as given, so a null map throws.
        for (Map.Entry<String, String> h : headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        // HttpURLConnection throws from getInputStream on 4xx and 5xx, so error bodies are read
        // from the error stream.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The login page's script: its post to /api/login (the WebView's cookie store keeps the answer's cookies). */
    static JsonObject postLogin(StandInServer server, String id, String pw) {
        // Cookies in the login answer go into the app's cookie store, as the WebView would keep
        // them.
        return JsonParser.parseString(Page.postLogin(server, id, pw, "N", c -> appCookies().setCookie(server.url(), c))).getAsJsonObject();
    }

    /** The cookie store the app's WebViews and WebViewCookieManager share (one per process on a device). */
    static CookieManager appCookies() {
        try {
            // The store is a Kotlin lazy property whose backing field is the property name plus
            // "$delegate". Renaming the property breaks this lookup.
            Field f = WebViewCookieManager.class.getDeclaredField("cookieManager$delegate");
            f.setAccessible(true);
            // A static field, hence get(null); getValue creates the CookieManager on first use.
            return (CookieManager) ((Lazy<?>) f.get(null)).getValue();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
