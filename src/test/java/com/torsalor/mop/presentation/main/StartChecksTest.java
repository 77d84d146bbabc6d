package com.torsalor.mop.presentation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torsalor.mop.R;
import com.torsalor.mop.StandInServer;
import com.torsalor.mop.device.Page;
import com.torsalor.mop.common.manager.PreferenceManager;
import com.torsalor.mop.common.manager.SessionManager;
import com.torsalor.mop.data.model.AppIronData;
import com.torsalor.mop.data.model.LoginData;
import com.torsalor.mop.data.model.ServerStatusData;
import com.torsalor.mop.data.model.SessionCheckData;
import com.torsalor.mop.data.model.VersionData;
import com.torsalor.mop.presentation.ui.activity.MainActivity;
import com.torsalor.mop.presentation.ui.dialog.QuavifenDialog;
import com.torsalor.mop.presentation.viewmodel.MainViewModel;
import app.types.SessionDisconnectedType;
import app.types.UserSessionType;
import app.types.VersionCheckType;
import kotlinx.coroutines.Deferred;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;

/**
 * MainActivity's start-up checks against the stand-in server. The network and root checks are driven
 * through the start itself; the checks after the root check are driven behind it (the start stays at
 * the root check's dialog on every host: the device is rooted here), through the view model calls the
 * start makes.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the application starts after the stand-in server, as on a device
public class StartChecksTest {
    @Rule public StandInServer server = new StandInServer();

    private MainActivity start() {
        MainActivity a = Steps.launch();
        Page.run(800);
        return a;
    }

    private static void click(int which) {
        ((AlertDialog) Steps.dialog()).getButton(which).performClick();
        Page.run(300);
    }

    @Test
    public void networkDownAsksToRetryAndCancelStopsTheStart() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setDefaultNetworkActive(false);
        MainActivity a = start();
        String ask = a.getString(R.string.msg_network_connect);
        assertEquals(ask, Page.message(Steps.dialog()));
        android.app.Dialog first = Steps.dialog();
        click(DialogInterface.BUTTON_POSITIVE); // retry: still down, asked again
        assertNotSame(first, Steps.dialog());
        assertEquals(ask, Page.message(Steps.dialog()));
        assertFalse(a.isFinishing());
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(a.isFinishing());
        assertNull(a.getSupportFragmentManager().findFragmentByTag("HomeFragment"));
    }

    @Test
    public void rootedDeviceStopsTheStart() throws Exception {
        Page.network(true, true);
        Page.rootDevice();
        MainActivity a = start();
        assertEquals(a.getString(R.string.msg_rooting_device), Page.message(Steps.dialog()));
        click(DialogInterface.BUTTON_POSITIVE);
        Page.run(2000);
        assertTrue(a.isFinishing());
        assertNull(a.getSupportFragmentManager().findFragmentByTag("HomeFragment"));
    }

    @Test
    public void serverStatusAnswersMaintenanceAndTheIntegrityCheckRefuses() throws Exception {
        Page.network(true, true);
        Page.rootDevice();
        MainActivity a = start();
        MainViewModel vm = a.getViewModel();
        // the shipped status: open, with the integrity check and the queue on; AppIron's stand-in refuses
        ServerStatusData open = Page.call(a, c -> vm.serverStatusCheck(c));
        assertEquals("0000", open.getStatus());
        AppIronData iron = Page.call(a, c -> vm.checkAppIron(a, c));
        assertFalse(iron.getSuccess());
        assertTrue(iron.getGoMarket());
        assertEquals(Integer.valueOf(R.string.appiron_error_market), iron.getMessage());
        // under maintenance the status and its notice come from the server
        JsonObject status = Steps.serverData(server).getAsJsonObject("serverStatus");
        status.addProperty("status", "9999");
        status.addProperty("msg", "점검 중입니다.<br>잠시 후 이용해 주세요.");
        ServerStatusData closed = Page.call(a, c -> vm.serverStatusCheck(c));
        assertEquals("9999", closed.getStatus());
        assertEquals("점검 중입니다.<br>잠시 후 이용해 주세요.", closed.getMsg());
    }

    private static VersionData version(MainActivity a, MainViewModel vm) {
        return Page.call(a, c -> vm.fetchAppVersion(false, c));
    }

    @Test
    public void forcedUpdateEndsTheApp() throws Exception {
        Page.network(true, true);
        Page.rootDevice();
        MainActivity a = start();
        MainViewModel vm = a.getViewModel();
        Steps.serverData(server).getAsJsonObject("appVersion").getAsJsonObject("ANDROID").addProperty("exeVer", "99.0.0");
        VersionData v = version(a, vm);
        assertEquals(VersionCheckType.FORCE, v.getVersionCheckType());
        Deferred<?> check = Page.start(a, c -> vm.versionCheck(a, v, c));
        Page.run(300);
        AlertDialog d = (AlertDialog) Steps.dialog();
        assertEquals("새 버전이 있습니다. 업데이트 후 이용해 주세요.", Page.message(d));
        assertNotVisible(d.getButton(DialogInterface.BUTTON_NEGATIVE));
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Boolean.FALSE, Page.result(check));
        assertTrue(a.isFinishing());
    }

    @Test
    public void recommendedUpdateMayBePostponed() throws Exception {
        Page.network(true, true);
        Page.rootDevice();
        MainActivity a = start();
        MainViewModel vm = a.getViewModel();
        assertEquals(VersionCheckType.NONE, version(a, vm).getVersionCheckType()); // the shipped versions
        Steps.serverData(server).getAsJsonObject("appVersion").getAsJsonObject("ANDROID").addProperty("sugtVer", "99.0.0");
        VersionData v = version(a, vm);
        assertEquals(VersionCheckType.RECOMMEND, v.getVersionCheckType());
        Deferred<?> check = Page.start(a, c -> vm.versionCheck(a, v, c));
        Page.run(300);
        assertEquals(a.getString(R.string.afterwards),
                ((AlertDialog) Steps.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Boolean.TRUE, Page.result(check));
        assertFalse(a.isFinishing());
    }

    @Test
    public void autoLoginResumesTheSessionUntilLoggedOutEverywhere() throws Exception {
        Page.network(true, true);
        Page.rootDevice();
        MainActivity a = start();
        MainViewModel vm = a.getViewModel();
        String[] web = new String[1];
        String answer = Page.postLogin(server, "member1", "pass1111", "Y", Page.session(web));
        PreferenceManager.INSTANCE.saveLoginData(new Gson().fromJson(answer, LoginData.class));
        SessionCheckData resumed = Page.call(a, c -> vm.fetchSessionCheck(true, c));
        assertEquals(UserSessionType.RECONNECT, resumed.getUserSessionType());
        assertEquals("E100000001", resumed.getData().getEncMbNo());
        assertFalse(SessionManager.INSTANCE.getSession().isEmpty());
        assertNotNull(web[0]);
        assertNotSame(web[0], SessionManager.INSTANCE.getSession());
        // "log out on every device" from the web: the next start's check ends the session
        Page.post(server.url() + "/setting/branch/logout", "{\"rowStatCd\":\"D\"}", "SESSION=" + web[0]);
        SessionCheckData ended = Page.call(a, c -> vm.fetchSessionCheck(true, c));
        assertEquals(UserSessionType.INVALIDATE, ended.getUserSessionType());
        assertEquals(SessionDisconnectedType.REMOTE_LOGOUT, ended.getSessionDisconnectedType());
    }

    private static void assertNotVisible(View v) {
        assertTrue(v == null || v.getVisibility() != View.VISIBLE);
    }

    @Test
    public void theWaitingRoomHoldsTheStartUntilItsTurn() throws Exception {
        Page.network(true, true);
        Page.rootDevice();
        MainActivity a = start();
        MainViewModel vm = a.getViewModel();
        Page.call(a, c -> vm.serverStatusCheck(c)); // the shipped status: the queue is on
        Steps.serverData(server).getAsJsonObject("queue").getAsJsonObject("services").getAsJsonObject("service_3")
                .addProperty("tps", 1); // one start a second
        String other; // another device takes this second's place
        try (java.io.InputStream in = new java.net.URL(server.url() + "/queue/enter?service=service_3&action=AND_MAIN").openStream()) {
            other = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        assertTrue(other, other.contains("\"pass\""));

        // as the start makes the check
        Deferred<?> check = Page.start(a, c -> vm.checkQuaviFen(() -> QuavifenDialog.Companion.create(a, true), c));
        android.app.Dialog wait = Steps.dialog();
        View room = wait.findViewById(R.id.quavifenContainer);
        for (int i = 0; i < 40 && room.getVisibility() != View.VISIBLE; i++) Page.run(50);
        assertEquals("the waiting room shows", View.VISIBLE, room.getVisibility());
        assertEquals("0 명", ((TextView) wait.findViewById(R.id.txtWaitCount)).getText().toString());
        assertFalse(check.isCompleted());
        assertEquals(Boolean.TRUE, Page.result(check)); // its turn: the start goes on
        assertFalse(wait.isShowing());
    }
}
