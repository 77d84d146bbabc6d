/*
 * Tests the settings screen, and the push-agree screen reached from it, for a logged-in member.
 * Each test checks what is shown and what the StandInServer or the device preferences keep
 * afterwards. open reaches settings through the theater list's settings link and waits until the
 * login id and push-agree state have loaded, and pushAgree goes one step further through the
 * notification row. agreed reads one agree code straight from the server with the session cookie.
 * agreedIs wraps agreed for Page.await lambdas, which cannot throw checked exceptions. Native
 * graphics and a fixed screen size keep the screenshots comparable.
 */
package com.torsalor.mop.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.torsalor.mop.StandInServer;
import com.torsalor.mop.common.manager.PreferenceManager;
import com.torsalor.mop.databinding.ActivitySettingsBinding;
import com.torsalor.mop.R;
import com.torsalor.mop.device.Page;
import com.torsalor.mop.device.Ui;
import com.torsalor.mop.presentation.ui.activity.PushAgreeActivity;
import com.torsalor.mop.presentation.ui.activity.SettingsActivity;
import com.torsalor.mop.presentation.ui.activity.order.TheaterListActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The settings screen of a logged-in member against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {
    @Rule public StandInServer server = new StandInServer();

    /** Settings as a member opens it: the theater list's settings link, shown while the phone's GPS is off. */
    private SettingsActivity open() throws Exception {
        android.location.LocationManager lm = (android.location.LocationManager) org.robolectric.RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        // GPS is turned off before the theater list is built, and the settings link's visibility
        // is awaited right after.
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        TheaterListActivity list = Robolectric.buildActivity(TheaterListActivity.class).setup().get();
        View link = list.findViewById(R.id.settingTextView);
        Page.await(link::isShown);
        Ui.tap(link);
        // The settings screen is built from the Intent that the link's tap started.
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Both the id text and the push-agree state come from server calls. Waiting for them means
        // that switches read afterwards hold the server's values.
        Page.await(() -> !s.getBinding().idText.getText().toString().isEmpty()
                && s.getViewModel().getPushAgree().getValue() instanceof com.torsalor.mop.common.UiState.Success);
        return s;
    }

    /** Push agree as the app opens it: the settings screen's notification row. */
    private PushAgreeActivity pushAgree() throws Exception {
        SettingsActivity s = open();
        Ui.tap(s.getBinding().notiReceiveAgreeText);
        android.content.Intent i = shadowOf(s).getNextStartedActivity();
        assertEquals(PushAgreeActivity.class.getName(), i.getComponent().getClassName());
        PushAgreeActivity a = Robolectric.buildActivity(PushAgreeActivity.class, i).setup().get();
        Ui.onScreen(a.findViewById(R.id.container));
        return a;
    }

    /**
     * Walks the view tree depth first and joins every TextView's text, each followed by '|'. Views
     * that are neither text nor group add nothing. Used to search a list row for the device model.
     */
    private static String text(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    @Test
    public void switchesAreSavedOnTheServerAndShownAfterAReload() throws Exception {
        Page.login(server, "member1", "pass1111");
        SettingsActivity s = open();
        ActivitySettingsBinding b = s.getBinding();
        // Both switches start checked because the server holds Y for member1 under these codes.
        assertTrue("AGREE09 Y on the server", b.switchOne.isChecked());
        assertTrue("AGREE16 Y on the server", b.switchTwo.isChecked());
        assertFalse("the login id is masked", b.idText.getText().toString().equals("member1"));
        Ui.png("settings");
        for (View row : new View[] {b.idText, b.manageLoginDeviceText, b.notiInfoTitleText, b.dataAndGpsManagedText,
                b.cellularEnableTitleText, b.locationEnableTitleText, b.shakeEnableTitleText, b.versionTitleText, b.accountText}) {
            Ui.onScreen(row);
            assertTrue(((TextView) row).getText().length() > 0);
        }

        // Location and cellular play are sent to the server, while shake is kept in device
        // preferences only.
        Ui.tap(b.switchTwo); // location off
        Ui.tap(b.switchOne); // cellular play off
        Ui.tap(b.switchThree); // shake off (kept on the device)
        // The switch states and the PlayFlagKey value of "Y" do not change at the moment of the
        // tap, so all three are awaited together.
        Page.await(() -> !b.switchTwo.isChecked() && !b.switchOne.isChecked()
                && "Y".equals(PreferenceManager.INSTANCE.getString("PlayFlagKey", "")));
        Page.await(() -> Page.alert() != null);
        AlertDialog shown = Page.alert();
        assertTrue(Page.message(shown).startsWith("위치정보 서비스 사용을 거부 하셨습니다."));
        // The default passed here is "Y", so reading "N" proves the shake switch wrote the
        // preference.
        assertEquals("N", PreferenceManager.INSTANCE.getString("ShakeEnable", "Y"));

        // A second open reads the switches from the server again, so both showing off proves the
        // change was stored there.
        SettingsActivity reloaded = open();
        assertFalse(reloaded.getBinding().switchOne.isChecked());
        assertFalse(reloaded.getBinding().switchTwo.isChecked());

        Ui.tap(reloaded.getBinding().notiReceiveAgreeText);
        assertEquals(PushAgreeActivity.class.getName(),
                shadowOf(reloaded).getNextStartedActivity().getComponent().getClassName());
    }

    /** What the server keeps for the session's member under an agree code. */
    private String agreed(String code) throws Exception {
        // Posts a one-code list and returns POLIC_AGREE_AT of the first entry. An empty answer
        // array makes get(0) throw.
        String answer = Page.post(server.url() + "/api/selectAgreeList", "{\"agreeCodes\":[\"" + code + "\"]}",
                com.torsalor.mop.common.manager.SessionManager.INSTANCE.getSessionCookie());
        return com.google.gson.JsonParser.parseString(answer).getAsJsonArray().get(0).getAsJsonObject()
                .get("POLIC_AGREE_AT").getAsString();
    }

    private boolean agreedIs(String code, String value) {
        try {
            return value.equals(agreed(code));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void logoutAsksFirstAndEndsTheSessionOnTheServer() throws Exception {
        Page.login(server, "member1", "pass1111");
        SettingsActivity s = open();
        Ui.tap(s.getBinding().logoutText);
        AlertDialog ask = Page.alert();
        // The negative button cancels, and sessionAlive asks the server whether the session still
        // exists.
        Ui.tap(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
        Page.idle();
        assertTrue("cancel keeps the session", Page.sessionAlive(server));

        Ui.tap(s.getBinding().logoutText);
        // Confirming the dialog ends the session on the server, which is polled until the session
        // is gone.
        Ui.tap(Page.alert().getButton(AlertDialog.BUTTON_POSITIVE));
        Page.await(() -> {
            try {
                return !Page.sessionAlive(server);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void manageLoginDevicesListsThisDeviceAndLogsOutEverywhere() throws Exception {
        Page.login(server, "member1", "pass1111");
        SettingsActivity s = open();
        Ui.tap(s.getBinding().manageLoginDeviceText);
        // The device list appears once the tap's server call returns. The second argument hands
        // the view model's current device list to Page.await along with the condition.
        Page.await(() -> {
            RecyclerView list = s.findViewById(R.id.deviceRecyclerView);
            return list != null && list.getAdapter() != null;
        }, () -> s.getViewModel().getLoginDevices().getValue());
        RecyclerView list = s.findViewById(R.id.deviceRecyclerView);
        assertEquals("this device only", 1, list.getAdapter().getItemCount());
        Ui.onScreen(list);
        Ui.onScreen(list.getChildAt(0));
        // The single row must name this phone's Build.MODEL somewhere in its texts.
        assertTrue(text(list.getChildAt(0)).contains(Build.MODEL));
        Ui.png("settings-login-devices");

        Ui.tap(s.findViewById(R.id.logoutAllTextView));
        Page.await(() -> {
            try {
                return !Page.sessionAlive(server);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void pushAgreeSwitchesAreSentToTheServerWithConfirmBeforeTheLastChannelGoes() throws Exception {
        Page.login(server, "member1", "pass1111");
        android.app.NotificationManager nm = (android.app.NotificationManager)
                org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // With notifications disabled on the device, the push-agree screen shows its "알림켜기"
        // banner.
        shadowOf(nm).setNotificationsEnabled(false);
        PushAgreeActivity a = pushAgree();
        com.torsalor.mop.presentation.viewmodel.PushSettingViewModel vm =
                new androidx.lifecycle.ViewModelProvider(a).get(com.torsalor.mop.presentation.viewmodel.PushSettingViewModel.class);
        // The replay cache fills once the flow has emitted, so the screenshot cannot catch the
        // screen before its data arrives.
        Page.await(() -> !vm.getPushAgreeFlow().getReplayCache().isEmpty());
        Ui.png("push-agree");

        com.torsalor.mop.device.Ui.tapAfter(a, "서비스 알림"); // service notices off
        Page.await(() -> agreedIs("AGREE06", "N"));

        // The negative answer must leave AGREE04 at Y, and only the second attempt with the
        // positive answer sets it to N.
        com.torsalor.mop.device.Ui.tapOn(a, "PUSH 알림"); // PUSH is the only channel on: asks first
        Page.idle();
        Ui.tap(Page.alert().getButton(AlertDialog.BUTTON_NEGATIVE));
        Page.idle();
        assertTrue("kept", agreedIs("AGREE04", "Y"));
        com.torsalor.mop.device.Ui.tapOn(a, "PUSH 알림");
        Page.idle();
        Ui.tap(Page.alert().getButton(AlertDialog.BUTTON_POSITIVE));
        Page.await(() -> agreedIs("AGREE04", "N"));

        // While device notifications are off, the banner opens the system's notification settings
        // for the app.
        com.torsalor.mop.device.Ui.tapOn(a, "알림켜기"); // notifications off on the device: its settings
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS,
                shadowOf(a).getNextStartedActivity().getAction());
        shadowOf(nm).setNotificationsEnabled(true); // turned on there, then back to the screen
        // Pausing and resuming the activity after notifications are enabled makes the screen check
        // the state again, and the banner must then disappear.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        Page.idle();
        assertFalse("the banner goes", com.torsalor.mop.device.Ui.texts(a).contains("알림켜기"));
    }

    @Test
    public void pushAgreeTermsShowTheServersTerms() throws Exception {
        Page.login(server, "member1", "pass1111");
        PushAgreeActivity a = pushAgree();
        com.torsalor.mop.device.Ui.tapOn(a, "전문보기");
        // The terms come from the server, so their heading is awaited across all shown text, with
        // Ui::shown passed as the second argument.
        Page.await(() -> com.torsalor.mop.device.Ui.shown().contains("마케팅 정보 수신 동의"), com.torsalor.mop.device.Ui::shown);
        assertTrue(com.torsalor.mop.device.Ui.shown().contains("이벤트와 혜택 소식을 앱 알림으로 받아보세요."));
    }
}
