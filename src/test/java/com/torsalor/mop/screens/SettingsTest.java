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
import com.torsalor.mop.device.Page;
import com.torsalor.mop.presentation.ui.activity.PushAgreeActivity;
import com.torsalor.mop.presentation.ui.activity.SettingsActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 14: the settings screen of a logged-in member against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule public StandInServer server = new StandInServer();

    private SettingsActivity open() throws Exception {
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Page.await(() -> !s.getBinding().idText.getText().toString().isEmpty()
                && s.getViewModel().getPushAgree().getValue() instanceof com.torsalor.mop.common.UiState.Success);
        return s;
    }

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
        assertTrue("AGREE09 Y on the server", b.switchOne.isChecked());
        assertTrue("AGREE16 Y on the server", b.switchTwo.isChecked());
        assertFalse("the login id is masked", b.idText.getText().toString().equals("member1"));

        b.switchTwo.performClick(); // location off
        b.switchOne.performClick(); // cellular play off
        b.switchThree.performClick(); // shake off (kept on the device)
        Page.await(() -> !b.switchTwo.isChecked() && !b.switchOne.isChecked()
                && "Y".equals(PreferenceManager.INSTANCE.getString("PlayFlagKey", "")));
        Page.await(() -> Page.alert() != null);
        AlertDialog shown = Page.alert();
        assertTrue(Page.message(shown).startsWith("위치정보 서비스 사용을 거부 하셨습니다."));
        assertEquals("N", PreferenceManager.INSTANCE.getString("ShakeEnable", "Y"));

        SettingsActivity reloaded = open();
        assertFalse(reloaded.getBinding().switchOne.isChecked());
        assertFalse(reloaded.getBinding().switchTwo.isChecked());

        reloaded.getBinding().notiReceiveAgreeText.performClick();
        assertEquals(PushAgreeActivity.class.getName(),
                shadowOf(reloaded).getNextStartedActivity().getComponent().getClassName());
    }

    /** What the server keeps for the session's member under an agree code. */
    private String agreed(String code) throws Exception {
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
        s.getBinding().logoutText.performClick();
        AlertDialog ask = Page.alert();
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Page.idle();
        assertTrue("cancel keeps the session", Page.sessionAlive(server));

        s.getBinding().logoutText.performClick();
        (Page.alert()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Page.await(() -> {
            try {
                return !Page.sessionAlive(server);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Test
    public void manageLoginDevicesListsThisDeviceAndLogsOutEverywhere() throws Exception {
        Page.login(server, "member1", "pass1111");
        SettingsActivity s = open();
        s.getBinding().manageLoginDeviceText.performClick();
        Page.await(() -> {
            RecyclerView list = s.findViewById(com.torsalor.mop.R.id.deviceRecyclerView);
            return list != null && list.getAdapter() != null;
        }, () -> s.getViewModel().getLoginDevices().getValue());
        RecyclerView list = s.findViewById(com.torsalor.mop.R.id.deviceRecyclerView);
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        assertEquals("this device only", 1, rows.getItemCount());
        RecyclerView.ViewHolder row = rows.createViewHolder(list, rows.getItemViewType(0));
        rows.bindViewHolder(row, 0);
        assertTrue(text(row.itemView).contains(Build.MODEL));

        s.findViewById(com.torsalor.mop.R.id.logoutAllTextView).performClick();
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
        shadowOf(nm).setNotificationsEnabled(false);
        PushAgreeActivity a = Robolectric.buildActivity(PushAgreeActivity.class).setup().get();
        com.torsalor.mop.presentation.viewmodel.PushSettingViewModel vm =
                new androidx.lifecycle.ViewModelProvider(a).get(com.torsalor.mop.presentation.viewmodel.PushSettingViewModel.class);
        Page.await(() -> !vm.getPushAgreeFlow().getReplayCache().isEmpty());

        com.torsalor.mop.device.Ui.tapAfter(a, "서비스 알림"); // service notices off
        Page.await(() -> agreedIs("AGREE06", "N"));

        com.torsalor.mop.device.Ui.tapOn(a, "PUSH 알림"); // PUSH is the only channel on: asks first
        Page.idle();
        (Page.alert()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Page.idle();
        assertTrue("kept", agreedIs("AGREE04", "Y"));
        com.torsalor.mop.device.Ui.tapOn(a, "PUSH 알림");
        Page.idle();
        (Page.alert()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Page.await(() -> agreedIs("AGREE04", "N"));

        com.torsalor.mop.device.Ui.tapOn(a, "알림켜기"); // notifications off on the device: its settings
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS,
                shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void pushAgreeTermsShowTheServersTerms() throws Exception {
        Page.login(server, "member1", "pass1111");
        PushAgreeActivity a = Robolectric.buildActivity(PushAgreeActivity.class).setup().get();
        com.torsalor.mop.device.Ui.tapOn(a, "전문보기");
        Page.await(() -> com.torsalor.mop.device.Ui.shown().contains("마케팅 정보 수신 동의"), com.torsalor.mop.device.Ui::shown);
        assertTrue(com.torsalor.mop.device.Ui.shown().contains("이벤트와 혜택 소식을 앱 알림으로 받아보세요."));
    }
}
