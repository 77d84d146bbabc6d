/*
 * Builds MainActivity with Robolectric against the server rule after setting the network, root
 * state, preferences or server data a branch needs, then waits for the dialog that branch shows
 * and taps its buttons. Dialogs are taken from Steps.dialog() and matched on message text; the
 * outcome is read from isFinishing, the HomeFragment tag, or the intent started. The activity
 * controller is kept in a field so a start can be recreated from saved state, which reaches the
 * queue checks. The last test calls MainViewModel's session check directly.
 */
package com.torsalor.mop.presentation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torsalor.mop.R;
import com.torsalor.mop.StandInServer;
import com.torsalor.mop.device.Page;
import com.torsalor.mop.device.Ui;
import com.torsalor.mop.common.manager.PreferenceManager;
import com.torsalor.mop.common.manager.SessionManager;
import com.torsalor.mop.data.model.LoginData;
import com.torsalor.mop.data.model.SessionCheckData;
import com.torsalor.mop.presentation.ui.activity.MainActivity;
import com.torsalor.mop.presentation.ui.dialog.QuavifenDialog;
import com.torsalor.mop.presentation.viewmodel.MainViewModel;
import app.types.SessionDisconnectedType;
import app.types.UserSessionType;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * MainActivity's own start against the stand-in server, one test per branch of its checks. The device is
 * not rooted (the test JVM's PATH has no su) unless a test plants su; the integrity check's stand-in always
 * refuses, so what comes after it is reached by a start restored from saved state, which skips the status,
 * version and integrity checks.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the application starts after the stand-in server, as on a device
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartChecksTest {
    /**
     * A new server per test; server.change edits its data before the start reads it.
     */
    @Rule public StandInServer server = new StandInServer();

    /**
     * Set by start(); restoredStart recreates through it, and the queue tests read the new
     * activity from it.
     */
    private ActivityController<MainActivity> main;

    /** The launcher starts MainActivity. */
    private MainActivity start() {
        // setup drives create, start, resume and visible; the 800 ms run lets the first checks
        // progress.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Page.run(800);
        return main.get();
    }

    /** The start's dialog once it shows this message. */
    private static AlertDialog dialog(String message) {
        // Polls until the current dialog is an AlertDialog with exactly this message; a time-out
        // reports the message shown instead, or that there was none.
        Page.await(() -> Steps.dialog() instanceof AlertDialog && message.equals(Page.message(Steps.dialog())),
                () -> Steps.dialog() == null ? "no dialog" : Page.message(Steps.dialog()));
        return (AlertDialog) Steps.dialog();
    }

    private static void tap(int which) {
        // Goes through Ui.tap, so the button must be on screen with a size; a hidden button fails
        // the test instead of being clicked.
        Ui.tap(((AlertDialog) Steps.dialog()).getButton(which));
        Page.run(300);
    }

    private static String refusal() {
        // The integrity refusal text from resources; seeing it means the start got past the
        // earlier checks.
        return RuntimeEnvironment.getApplication().getString(R.string.appiron_error_market);
    }

    private static boolean home(MainActivity a) {
        // The start reached its home screen once a fragment tagged HomeFragment exists.
        return a.getSupportFragmentManager().findFragmentByTag("HomeFragment") != null;
    }

    @Test
    public void networkDownAsksToRetryAndCancelStopsTheStart() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The default network is reported inactive, so the start asks to retry.
        shadowOf(cm).setDefaultNetworkActive(false);
        MainActivity a = start();
        String ask = a.getString(R.string.msg_network_connect);
        Dialog first = dialog(ask);
        tap(DialogInterface.BUTTON_POSITIVE); // retry: still down, asked again
        // Retry, with the network still down, shows a new dialog instance with the same message.
        assertNotSame(first, dialog(ask));
        assertFalse(a.isFinishing());
        tap(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(a.isFinishing());
        assertFalse(home(a));
    }

    @Test
    public void rootedDeviceStopsTheStart() {
        // Network up, so the root check is what stops the start.
        Page.network(true, true);
        Page.rootDevice();
        MainActivity a = start();
        dialog(a.getString(R.string.msg_rooting_device));
        tap(DialogInterface.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
        assertFalse(home(a));
    }

    @Test
    public void maintenanceShowsTheNoticeThenEndsTheStart() {
        Page.network(true, true);
        server.change(d -> {
            d.getAsJsonObject("serverStatus").addProperty("status", "9999");
            // The server's <br> is shown as a line break, so the dialog below is matched with \n
            // in its place.
            d.getAsJsonObject("serverStatus").addProperty("msg", "점검 중입니다.<br>잠시 후 이용해 주세요.");
        });
        MainActivity a = start();
        dialog("점검 중입니다.\n잠시 후 이용해 주세요.");
        Ui.png("start-maintenance");
        tap(DialogInterface.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
    }

    @Test
    public void status1111ShowsTheNoticeAndTheStartGoesOn() {
        Page.network(true, true);
        server.change(d -> {
            // Status 1111 only informs: after its OK the start goes on to the integrity refusal.
            d.getAsJsonObject("serverStatus").addProperty("status", "1111");
            d.getAsJsonObject("serverStatus").addProperty("msg", "일부 서비스 점검 중입니다.");
        });
        MainActivity a = start();
        dialog("일부 서비스 점검 중입니다.");
        tap(DialogInterface.BUTTON_POSITIVE);
        dialog(refusal()); // on to the version and integrity checks
        assertFalse(a.isFinishing());
    }

    @Test
    public void forcedUpdateEndsTheApp() {
        Page.network(true, true);
        // Raising exeVer to 99.0.0 makes the update forced: no visible negative button, and OK
        // finishes the activity.
        server.change(d -> d.getAsJsonObject("appVersion").getAsJsonObject("ANDROID").addProperty("exeVer", "99.0.0"));
        MainActivity a = start();
        AlertDialog d = dialog("새 버전이 있습니다. 업데이트 후 이용해 주세요.");
        Ui.png("start-update-forced");
        assertTrue(d.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility() != View.VISIBLE);
        tap(DialogInterface.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
    }

    @Test
    public void recommendedUpdateMayBePostponed() {
        Page.network(true, true);
        // Raising sugtVer only recommends the update; the negative button, labelled with the
        // afterwards string, lets the start continue.
        server.change(d -> d.getAsJsonObject("appVersion").getAsJsonObject("ANDROID").addProperty("sugtVer", "99.0.0"));
        MainActivity a = start();
        AlertDialog d = dialog("새 버전이 있습니다. 업데이트 후 이용해 주세요.");
        Ui.png("start-update-recommended");
        assertEquals(a.getString(R.string.afterwards), d.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        tap(DialogInterface.BUTTON_NEGATIVE);
        dialog(refusal()); // on to the integrity check
        assertFalse(a.isFinishing());
    }

    @Test
    public void theIntegrityRefusalSendsToTheStore() {
        Page.network(true, true);
        MainActivity a = start();
        dialog(refusal());
        tap(DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + a.getPackageName(), store.getDataString());
        assertTrue(a.isFinishing());
    }

    /** A device that ran the app before starts, stops at the integrity refusal, and its screen is restored from saved state. */
    private MainActivity restoredStart() {
        Page.network(true, true);
        // NotFirstKey marks the device as one that ran the app before.
        PreferenceManager.INSTANCE.putBoolean("NotFirstKey", true);
        start();
        dialog(refusal());
        // Recreating through the controller rebuilds the activity from its saved state; main.get()
        // then returns the new instance.
        main.recreate();
        return main.get();
    }

    /** The queue lets one start in 100 seconds and another device took the place: a restored start waits in the waiting room. */
    private Dialog waitingRoom(JsonObject[] line) {
        server.change(d -> {
            line[0] = d.getAsJsonObject("queue").getAsJsonObject("services").getAsJsonObject("service_3");
            // A tps of 0.01 lets one start through every 100 seconds (0.01 per second); line[0]
            // keeps the service object so a later change can raise it.
            line[0].addProperty("tps", 0.01);
        });
        // Another client enters first and is passed, taking that one place, so the restored start
        // has to wait.
        String other = Page.post(server.url() + "/queue/enter?service=service_3&action=AND_MAIN", null);
        assertTrue(other, other.contains("\"pass\""));
        restoredStart();
        // The waiting room is the QuavifenDialog once its quavifenContainer is visible.
        Page.await(() -> Steps.dialog() instanceof QuavifenDialog
                && Steps.dialog().findViewById(R.id.quavifenContainer).getVisibility() == View.VISIBLE, () -> "the waiting room");
        return Steps.dialog();
    }

    @Test
    public void theWaitingRoomHoldsARestoredStartUntilItsTurn() {
        JsonObject[] line = new JsonObject[1];
        Dialog wait = waitingRoom(line);
        MainActivity a = main.get();
        Ui.onScreen(wait.findViewById(R.id.progressBar));
        Ui.onScreen(wait.findViewById(R.id.dialog_quavifen_wait_title_tv));
        Ui.onScreen(wait.findViewById(R.id.txtWaitCount));
        assertEquals("0 명", ((TextView) wait.findViewById(R.id.txtWaitCount)).getText().toString());
        Ui.png("start-waiting-room");
        assertFalse(home(a));
        // Raising tps to 5 on the same service object lets the waiting start through; the dialog
        // then closes and home shows.
        server.change(d -> line[0].addProperty("tps", 5)); // its turn
        Page.await(() -> home(a), () -> "the home tab after the queue");
        assertFalse(wait.isShowing());
        assertFalse(a.isFinishing());
    }

    @Test
    public void closingTheWaitingRoomEndsTheStart() {
        Dialog wait = waitingRoom(new JsonObject[1]);
        // Closing the waiting room finishes the activity instead of going on to home.
        Ui.tap(wait.findViewById(R.id.btnClose));
        Page.await(main.get()::isFinishing, () -> "the start goes on after the waiting room closed");
        assertFalse(wait.isShowing());
        assertFalse(home(main.get()));
    }

    @Test
    public void aQueueBlockEndsTheStart() {
        // Adding AND_MAIN to service_3's blockActions blocks the start's queue action, so the
        // restored start finishes without reaching home.
        server.change(d -> d.getAsJsonObject("queue").getAsJsonObject("services").getAsJsonObject("service_3")
                .getAsJsonArray("blockActions").add("AND_MAIN"));
        MainActivity a = restoredStart();
        Page.await(a::isFinishing, () -> "the start goes on past a blocked queue");
        assertFalse(home(a));
    }

    @Test
    public void autoLoginResumesTheSessionUntilLoggedOutEverywhere() throws Exception {
        Page.network(true, true);
        // With su planted the start halts at the rooting dialog, as rootedDeviceStopsTheStart
        // shows, so the session checks below come only from the explicit view model calls.
        Page.rootDevice();
        MainActivity a = start();
        MainViewModel vm = a.getViewModel();
        String[] web = new String[1];
        // Logs member1 in on the server; the answer is saved as the app's login data, and web[0]
        // gets the web session checked below.
        String answer = Page.postLogin(server, "member1", "pass1111", "Y", Page.session(web));
        PreferenceManager.INSTANCE.saveLoginData(new Gson().fromJson(answer, LoginData.class));
        // The check with its flag true resumes the saved login: RECONNECT, the member's encMbNo
        // and a non-empty app session.
        SessionCheckData resumed = Page.call(a, c -> vm.fetchSessionCheck(true, c));
        assertEquals(UserSessionType.RECONNECT, resumed.getUserSessionType());
        assertEquals("E100000001", resumed.getData().getEncMbNo());
        assertFalse(SessionManager.INSTANCE.getSession().isEmpty());
        assertNotNull(web[0]);
        assertNotSame(web[0], SessionManager.INSTANCE.getSession());
        // "log out on every device" from the web: the next start's check ends the session
        Page.post(server.url() + "/setting/branch/logout", "{\"rowStatCd\":\"D\"}", "SESSION=" + web[0]);
        // The same check after the web logout reports the session invalidated, with REMOTE_LOGOUT
        // as the reason.
        SessionCheckData ended = Page.call(a, c -> vm.fetchSessionCheck(true, c));
        assertEquals(UserSessionType.INVALIDATE, ended.getUserSessionType());
        assertEquals(SessionDisconnectedType.REMOTE_LOGOUT, ended.getSessionDisconnectedType());
    }
}
