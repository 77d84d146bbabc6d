package com.torsalor.mop.order;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torsalor.mop.StandInServer;
import com.torsalor.mop.common.UiState;
import com.torsalor.mop.common.manager.BrchInfoHolder;
import com.torsalor.mop.common.manager.SessionManager;
import com.torsalor.mop.data.model.FuncType;
import com.torsalor.mop.data.model.order.BrchInfoData;
import com.torsalor.mop.device.Page;
import com.torsalor.mop.device.Ui;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the order tests share: waiting on the app, the server's view, the bus. */
final class OrderFlow {
    private OrderFlow() {
    }

    /**
     * On time-out, only the name is reported.
     */
    static void waitFor(String what, BooleanSupplier done) {
        waitFor(what, done, () -> "");
    }

    /** Waits with the Compose views laid out on every frame (Robolectric draws none); a time-out names what was seen. */
    static void waitFor(String what, BooleanSupplier done, java.util.function.Supplier<?> seen) {
        Page.await(() -> {
            Ui.layout();
            return done.getAsBoolean();
        }, () -> what + "; seen: " + seen.get());
    }

    /**
     * The main screen behind its start-up checks with member1 logged in, and its Order tab shown.
     */
    static com.torsalor.mop.presentation.ui.activity.MainActivity orderTab(StandInServer server) {
        com.torsalor.mop.presentation.ui.activity.MainActivity main = Page.mainBehindChecks(server, "member1", "pass1111", null);
        Page.uncover(main);
        Ui.tap(main.findViewById(com.torsalor.mop.R.id.order));
        // Found by its tag; other tests reach the tab's child fragments and view model through the
        // same tag.
        waitFor("order tab", () -> main.getSupportFragmentManager().findFragmentByTag("OrderFragment") != null);
        return main;
    }

    /** The activity the screen started last, built from its intent as Android would. */
    static <T extends android.app.Activity> T started(android.app.Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each start can be taken
        // only once. With nothing started, getComponent below throws.
        android.content.Intent i = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), i.getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(type, i).setup().get();
    }

    /** The web page an intent opens (WebViewActivity's openData). */
    static String openedUrl(android.content.Intent i) {
        // openData is JSON, and the page's URL is its domain field.
        return new Gson().fromJson(i.getStringExtra("openData"), com.torsalor.mop.data.model.OpenData.class).getDomain();
    }

    static <T> T item(UiState<T> state) {
        // Null, loading and failed states all give null, so waits poll until a load succeeds.
        return state instanceof UiState.Success ? ((UiState.Success<T>) state).getItem() : null;
    }

    /** A call to the stand-in server (body null: a GET) with the app's session cookie (what the server now holds). */
    static JsonObject call(StandInServer server, String path, String body) {
        // The cookie is read at call time, so calls made before and after a login use different
        // sessions.
        return new Gson().fromJson(Page.post(server.url() + path, body, SessionManager.INSTANCE.getSessionCookie()), JsonObject.class);
    }

    /** The branch as the server describes it, made the selected branch. */
    static BrchInfoData selectBranch(StandInServer server, String brchNo) {
        JsonObject answer = call(server, "/api/mobileOrder/brch/dtl?brchNo=" + brchNo, null);
        BrchInfoData b = new Gson().fromJson(answer.get("result"), BrchInfoData.class);
        // Only the holder changes here; tests that need an open tab to follow the new branch also
        // post changeTheater.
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
        // Synchronized because Page.collectBus adds to the list while the test reads it through
        // snapshot().
        List<Object> events = java.util.Collections.synchronizedList(new ArrayList<>());
        Page.collectBus(events);
        return events;
    }

    static List<Object> snapshot(List<Object> events) {
        // Iterating a synchronized list must hold its own lock, so the copy is taken under it.
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    static List<String> snackBars(List<Object> events) {
        List<String> out = new ArrayList<>();
        for (Object e : snapshot(events)) {
            if (e instanceof FuncType && "showSnackBar".equals(((FuncType) e).getAction())) {
                // String.valueOf turns a null message into "null" instead of throwing.
                out.add(String.valueOf(((com.torsalor.mop.data.model.SnackBarData) ((FuncType) e).getData()).getMessage()));
            }
        }
        return out;
    }
}
