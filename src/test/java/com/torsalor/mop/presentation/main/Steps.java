package com.torsalor.mop.presentation.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torsalor.mop.BaseApplication;
import com.torsalor.mop.StandInServer;
import com.torsalor.mop.common.manager.PreferenceManager;
import com.torsalor.mop.data.model.LoginData;
import com.torsalor.mop.data.model.SessionCheckData;
import com.torsalor.mop.presentation.ui.activity.MainActivity;
import com.torsalor.mop.presentation.viewmodel.MainViewModel;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowDialog;

/** Steps the main-screen tests share: running the app's suspend calls, the looper, dialogs, the server. */
final class Steps {
    private Steps() {}

    /** Lets the main looper (and its clock) run for ms while the app's network calls answer. */
    static void run(long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(15);
        }
    }

    /** Starts MainActivity as the launcher. */
    static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The device is online: its active network has internet (Robolectric's default network has none). */
    static void online() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Plants su where the root check looks, so the start stops at the root check on every host. */
    static void rootDevice() {
        File su = new File(Environment.getExternalStorageDirectory(), "system/bin/su");
        su.getParentFile().mkdirs();
        try {
            su.createNewFile();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts MainActivity (its own start stays at the root check's dialog) and, behind the checks, runs
     * what the start runs once they all pass: the app settings, the auto-login session of a member who
     * logged in earlier on this device (loginId, or none), the first screen's data, then the click
     * listeners and initFinish with that session.
     */
    static MainActivity behindChecks(StandInServer server, String loginId, String password, String[] webSession) {
        online();
        rootDevice();
        if (loginId != null) {
            String answer = webLogin(server, loginId, password, webSession);
            PreferenceManager.INSTANCE.saveLoginData(new Gson().fromJson(answer, LoginData.class));
        }
        MainActivity a = launch();
        run(500);
        MainViewModel vm = a.getViewModel();
        vm.initAppSettings();
        SessionCheckData session = loginId == null ? null : await(a, c -> vm.fetchSessionCheck(true, c));
        if (loginId != null) await(a, c -> vm.refreshUserInfo(c));
        await(a, c -> vm.awaitInitData(c));
        try {
            Method listeners = MainActivity.class.getDeclaredMethod("setupClickListeners2");
            listeners.setAccessible(true);
            listeners.invoke(a);
            Method finish = MainActivity.class.getDeclaredMethod("initFinish", SessionCheckData.class, Continuation.class);
            finish.setAccessible(true);
            await(a, c -> {
                try {
                    return finish.invoke(a, session, c);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        run(1500);
        return a;
    }

    /** One of the app's suspend calls, given the continuation. */
    interface Suspend {
        Object call(Continuation<Object> c);
    }

    /** Starts one of the app's suspend calls in the owner's scope, as the app does. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Deferred<?> start(LifecycleOwner owner, Suspend call) {
        Function2<Object, Object, Object> block = (scope, c) -> call.call((Continuation<Object>) c);
        return BuildersKt.async(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (Function2) block);
    }

    /** Lets the looper run until the call has finished, and returns its result. */
    @SuppressWarnings("unchecked")
    static <T> T result(Deferred<?> d) {
        for (int i = 0; i < 200 && !d.isCompleted(); i++) run(50);
        if (!d.isCompleted()) throw new AssertionError("the app's call did not finish");
        return (T) d.getCompleted();
    }

    static <T> T await(LifecycleOwner owner, Suspend call) {
        return result(start(owner, call));
    }

    /** The dialog on top, if one shows. */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    static String message(Dialog d) {
        TextView v = d.findViewById(android.R.id.message);
        return v == null ? null : v.getText().toString();
    }

    /** The stand-in server's data, for the cases that need an answer the shipped data does not give. */
    static JsonObject serverData(StandInServer rule) {
        try {
            Object server = field(rule, "server");
            Object state = field(server, "state");
            return (JsonObject) field(state, "data");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object field(Object o, String name) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** A web login with auto-login on this device (as the login page posts it, with the app's device headers): the answer; session[0] gets its SESSION cookie. */
    static String webLogin(StandInServer server, String id, String pw, String[] session) {
        return post(server.url() + "/api/login",
                "{\"loginId\":\"" + id + "\",\"password\":\"" + pw + "\",\"autoLogin\":\"Y\"}", null, session);
    }

    static String post(String url, String json, String session, String[] sessionOut) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("User-Agent", ((BaseApplication) RuntimeEnvironment.getApplication()).getUserAgent());
            c.setRequestProperty("devModelNm", Build.MODEL);
            if (session != null) c.setRequestProperty("Cookie", "SESSION=" + session);
            try (OutputStream os = c.getOutputStream()) {
                os.write(json.getBytes(StandardCharsets.UTF_8));
            }
            for (java.util.Map.Entry<String, java.util.List<String>> h : c.getHeaderFields().entrySet()) {
                if (sessionOut == null || !"Set-Cookie".equalsIgnoreCase(h.getKey())) continue;
                for (String s : h.getValue()) {
                    if (s.startsWith("SESSION=")) sessionOut[0] = s.substring(8, s.indexOf(';'));
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                in.transferTo(out);
            }
            return out.toString(StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
