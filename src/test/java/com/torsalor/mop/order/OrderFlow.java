package com.torsalor.mop.order;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torsalor.mop.StandInServer;
import com.torsalor.mop.common.EventBus;
import com.torsalor.mop.common.UiState;
import com.torsalor.mop.common.manager.BrchInfoHolder;
import com.torsalor.mop.common.manager.SessionManager;
import com.torsalor.mop.common.web.LoginCoroutineKt;
import com.torsalor.mop.common.web.WebAppInterface;
import com.torsalor.mop.data.model.FuncType;
import com.torsalor.mop.data.model.LoginData;
import com.torsalor.mop.data.model.order.BrchInfoData;
import com.torsalor.mop.presentation.ui.activity.MainActivity;
import com.torsalor.mop.presentation.ui.activity.base.WebViewBaseActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import kotlin.jvm.functions.Function0;

/** What the order tests share: waiting on the app, the web login page's part, the server's view, Compose text. */
final class OrderFlow {
    private OrderFlow() {
    }

    /**
     * Robolectric draws no frame, and Compose measures (composing pager pages and tab rows) when it
     * draws: each Compose root made is laid out on every wait, as Compose's own test rule does.
     */
    private static final List<WeakReference<ViewRootForTest>> ROOTS = new CopyOnWriteArrayList<>();

    static {
        ViewRootForTest.Companion.setOnViewCreatedCallback(r -> {
            ROOTS.add(new WeakReference<>(r));
            return kotlin.Unit.INSTANCE;
        });
    }

    static void layout() {
        for (WeakReference<ViewRootForTest> ref : ROOTS) {
            ViewRootForTest r = ref.get();
            if (r == null) ROOTS.remove(ref);
            else if (r.getView().isAttachedToWindow() && r.getHasPendingMeasureOrLayout()) r.measureAndLayoutForTest();
        }
    }

    static void waitFor(String what, BooleanSupplier done) {
        waitFor(what, done, () -> "");
    }

    /** Waits, naming what was seen instead when it times out. */
    static void waitFor(String what, BooleanSupplier done, java.util.function.Supplier<?> seen) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // frames (Compose, Choreographer) run on the looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            layout();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what + "; seen: " + seen.get());
    }

    /** The web page an intent opens (WebViewActivity's openData). */
    static String openedUrl(android.content.Intent i) {
        return new Gson().fromJson(i.getStringExtra("openData"), com.torsalor.mop.data.model.OpenData.class).getDomain();
    }

    static <T> T item(UiState<T> state) {
        return state instanceof UiState.Success ? ((UiState.Success<T>) state).getItem() : null;
    }

    /** A call to the stand-in server with the app's session cookie (what the server now holds). */
    static JsonObject call(StandInServer server, String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            c.setRequestProperty("cookie", SessionManager.INSTANCE.getSessionCookie());
            c.setRequestProperty("Content-Type", "application/json");
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The web login page posts the form; the bridge's login (TorsaLor.login) takes its answer. */
    static MainActivity login(StandInServer server, String id, String pw) {
        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        login(server, main, id, pw);
        return main;
    }

    static void login(StandInServer server, WebViewBaseActivity<?, ?> activity, String id, String pw) {
        JsonObject answer = call(server, "/api/login",
                "{\"loginId\":\"" + id + "\",\"password\":\"" + pw + "\",\"autoLogin\":\"N\"}");
        LoginData data = new Gson().fromJson(answer, LoginData.class);
        LoginCoroutineKt.loginCoroutine(new WebAppInterface(null), data, activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The branch as the server describes it, made the selected branch. */
    static BrchInfoData selectBranch(StandInServer server, String brchNo) {
        JsonObject answer = call(server, "/api/mobileOrder/brch/dtl?brchNo=" + brchNo, null);
        BrchInfoData b = new Gson().fromJson(answer.get("result"), BrchInfoData.class);
        BrchInfoHolder.INSTANCE.setBrchInfo(b);
        return b;
    }

    /** An item as the server describes it at the branch. */
    static com.torsalor.mop.data.model.order.ItemDetailData serverItem(StandInServer server, String brchNo, String itemNo) {
        JsonObject answer = call(server, "/api/mobileOrder/prdt/dtl?brchNo=" + brchNo + "&itemNo=" + itemNo, null);
        return new Gson().fromJson(answer.get("result"), com.torsalor.mop.data.model.order.ItemDetailData.class);
    }

    /** Every event the app posts on its bus from now on. */
    static List<Object> busEvents() {
        List<Object> events = java.util.Collections.synchronizedList(new ArrayList<>());
        kotlinx.coroutines.flow.FlowKt.launchIn(
                kotlinx.coroutines.flow.FlowKt.onEach(EventBus.INSTANCE.getEvents(), (e, cont) -> {
                    events.add(e);
                    return kotlin.Unit.INSTANCE;
                }),
                kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getUnconfined()));
        return events;
    }

    static List<Object> snapshot(List<Object> events) {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    static List<String> snackBars(List<Object> events) {
        List<String> out = new ArrayList<>();
        for (Object e : snapshot(events)) {
            if (e instanceof FuncType && "showSnackBar".equals(((FuncType) e).getAction())) {
                out.add(String.valueOf(((com.torsalor.mop.data.model.SnackBarData) ((FuncType) e).getData()).getMessage()));
            }
        }
        return out;
    }

    // ---- Compose: the texts shown and a tap on one ----

    private static ViewRootForTest composeRoot(View v) {
        if (v instanceof ViewRootForTest) return (ViewRootForTest) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewRootForTest r = composeRoot(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        layout();
        ViewRootForTest r = composeRoot(root);
        if (r != null) walk(r.getSemanticsOwner().getUnmergedRootSemanticsNode(), null, null, out);
        return out;
    }

    /** Taps the nearest clickable holder of the text (or image description); false when none is shown. */
    static boolean tap(View root, String text) {
        layout();
        ViewRootForTest r = composeRoot(root);
        if (r == null) return false;
        List<Function0<?>> hit = new ArrayList<>();
        walk(r.getSemanticsOwner().getUnmergedRootSemanticsNode(), null, text, hit);
        if (hit.isEmpty()) return false;
        hit.get(0).invoke();
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void walk(SemanticsNode node, Function0<?> click, String wanted, List out) {
        AccessibilityAction<Function0<Boolean>> a =
                SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
        if (a != null && a.getAction() != null) click = a.getAction();
        List<String> d = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
        if (wanted != null && d != null && d.contains(wanted) && click != null) out.add(click);
        List<AnnotatedString> t = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (t != null) {
            for (AnnotatedString s : t) {
                if (wanted == null) out.add(s.getText());
                else if (s.getText().equals(wanted) && click != null) out.add(click);
            }
        }
        for (SemanticsNode child : node.getChildren()) walk(child, click, wanted, out);
    }
}
