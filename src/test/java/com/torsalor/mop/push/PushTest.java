/*
 * Exercises push handling against the push server run by the server rule: device registration,
 * login identity, turning push off and on, turning a message into a notification, and what tapping
 * it starts. PushManager calls answer asynchronously, so awaitInfo keeps asking for the device
 * info until a predicate holds, using await and pause, which idle the main looper and sleep.
 * Notifications come from starting IntentService with an intent built by message, and a tap is
 * replayed by building ShareActivity from the notification's saved content intent.
 */
package com.torsalor.mop.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.belnovex.android.BelnoVexFcmListener;
import com.belnovex.android.BelnoVexManager;
import com.belnovex.android.NetworkUtility;
import com.torsalor.mop.StandInServer;
import com.torsalor.mop.common.manager.PreferenceManager;
import com.torsalor.mop.common.manager.PushManager;
import com.torsalor.mop.presentation.services.IntentService;
import com.torsalor.mop.presentation.ui.activity.MainActivity;
import com.torsalor.mop.presentation.ui.activity.ShareActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

/** Push: the device on the push server, push off, a message as a notification, and its tap. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * A new server for every test method, so device registrations do not carry over between tests.
     */
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Source of the package name, the notification manager and the shadow that records started
     * activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void deviceIsRegisteredAtStartWithTheFlavourKey() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PushManager.INSTANCE.setPushDevice(activity, false);

        // The server answers only a device registered under the app key the request carries.
        JSONObject info = awaitInfo(activity, i -> i != null);
        // The registration carries the app's package name, activity A and a non-empty device_idx.
        assertEquals(app.getPackageName(), info.optString("package"));
        assertEquals("A", info.optString("activity"));
        assertTrue(info.optString("device_idx").length() > 0);
    }

    @Test
    public void loginSetsTheIdentityOnTheRegisteredDeviceAndPushTurnsOffAndOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PushManager.INSTANCE.setPushDevice(activity, false);
        awaitInfo(activity, i -> i != null);
        // Stores a user uid as the logged-in identity; the finally block clears it so no later
        // test sees a logged-in user.
        PreferenceManager.INSTANCE.putString("UserUidKey", "U777", true);
        try {
            // After login the device is set again: already registered (504) counts as done.
            PushManager.INSTANCE.setPushDevice(activity, true);
            // Waits until the server shows U777 as the device's identity, with the device still
            // active (A).
            JSONObject info = awaitInfo(activity, i -> i != null && "U777".equals(i.optString("identity")));
            assertEquals("A", info.optString("activity"));

            // Push off reads as activity D on the server, push on as A again; each is awaited
            // because the change is asynchronous.
            PushManager.INSTANCE.setPushOnOff(activity, false);
            awaitInfo(activity, i -> i != null && "D".equals(i.optString("activity")));
            PushManager.INSTANCE.setPushOnOff(activity, true);
            awaitInfo(activity, i -> i != null && "A".equals(i.optString("activity")));
        } finally {
            PreferenceManager.INSTANCE.putString("UserUidKey", "", true);
        }
    }

    @Test
    public void pushMessageBecomesANotificationOnTheAppChannel() {
        // One message in, one notification out; deliver asserts there is exactly one.
        Notification n = deliver(message("/re/WebApp/event/detail?eventNo=7"));

        assertEquals("channel_id", n.getChannelId());
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertNotNull(nm.getNotificationChannel("channel_id"));
        // The title passes through as sent; the URL-encoded message with its <br> is expected as
        // two lines joined by a newline.
        assertEquals("예매 오픈 안내", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("첫 줄 안내\n둘째 줄", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void tappingTheNotificationOpensMainActivityWithTheLinkAndLogsTheClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The device is registered first so the click can be logged against it later.
        PushManager.INSTANCE.setPushDevice(activity, false);
        awaitInfo(activity, i -> i != null);
        Notification n = deliver(message("/re/WebApp/event/detail?eventNo=7"));

        // The content intent targets ShareActivity; its saved intent replays the tap.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(ShareActivity.class.getName(), tap.getComponent().getClassName());
        // Earlier starts are dropped so the next recorded start is the one ShareActivity makes.
        drainStarted();
        Robolectric.buildActivity(ShareActivity.class, tap).setup();
        Intent started = shadowOf(app).getNextStartedActivity();

        // No MainActivity runs: the deep-link handler starts it with the link (redirect path cut).
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The /re/WebApp prefix of the weblink is cut, leaving /event/detail?eventNo=7.
        assertEquals("/event/detail?eventNo=7", started.getStringExtra("pushData"));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The click is logged on the push server: the message now reads as opened.
        assertEquals("Y", awaitOpened("1001"));
    }

    @Test
    public void tappingWhileMainActivityRunsForwardsTheLinkToIt() {
        // MainActivity is created and kept until after the tap so ShareActivity sees it running;
        // it is destroyed only once the started intent is read.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create();
        Notification n = deliver(message("/event/list"));
        drainStarted();
        Robolectric.buildActivity(ShareActivity.class, shadowOf(n.contentIntent).getSavedIntent()).setup();
        // Idled so any work ShareActivity posted to the main looper runs before the start is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        main.destroy();

        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("/event/list", started.getStringExtra("pushData"));
        // Only the CLEAR_TOP and SINGLE_TOP bits are compared, and both must be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP,
                started.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /** A push message as the messaging service hands it to the app's listener service. */
    private static Intent message(String weblink) {
        // Every extra carries the data. prefix; only weblink varies between tests.
        return new Intent(BelnoVexFcmListener.ACTION_MESSAGE)
                .putExtra("data.msgTag", "MSG1001")
                .putExtra("data.code", "PT=LNGT;IM=0")
                .putExtra("data.labelCode", "L01")
                .putExtra("data.title", "예매 오픈 안내")
                .putExtra("data.message", "%EC%B2%AB%20%EC%A4%84%20%EC%95%88%EB%82%B4<br>%EB%91%98%EC%A7%B8%20%EC%A4%84")
                .putExtra("data.weblink", weblink);
    }

    /**
     * Creates IntentService with the message and runs one start command, then requires exactly one
     * posted notification.
     */
    private Notification deliver(Intent message) {
        Robolectric.buildService(IntentService.class, message).create().startCommand(0, 1);
        List<Notification> all = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, all.size());
        return all.get(0);
    }

    /**
     * Pops recorded started intents until none remain.
     */
    private void drainStarted() {
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop what earlier steps started
        }
    }

    /** Asks the device info through the app until it satisfies done. */
    private static JSONObject awaitInfo(Activity activity, Predicate<JSONObject> done) {
        // Up to 100 rounds: each asks for the device info, waits for the callback and returns the
        // first answer passing done. The answer is wrapped in a one-element array so a null info
        // still marks the callback as answered.
        for (int i = 0; i < 100; i++) {
            AtomicReference<JSONObject[]> answer = new AtomicReference<>();
            PushManager.INSTANCE.getDeviceInfo(activity, data -> answer.set(new JSONObject[]{data}));
            await(() -> answer.get() != null);
            if (done.test(answer.get()[0])) return answer.get()[0];
            pause();
        }
        // Reached only when no answer in 100 rounds satisfied done.
        throw new AssertionError("device info never matched");
    }

    /** The "opened" mark of a message in the device's push list on the server. */
    private String awaitOpened(String messageIdx) {
        // Returns Y once message messageIdx is listed with opened Y, checking up to 100 times,
        // else N so the caller's assertEquals reports the mismatch.
        for (int i = 0; i < 100; i++) {
            AtomicReference<JSONObject> list = new AtomicReference<>();
            BelnoVexManager.getInstance(app).getPushList(new NetworkUtility.ObjectListener() {
                @Override
                public void onComplete(String code, String message, JSONObject data) {
                    list.set(data);
                }

                @Override
                public void onError(String code, String message) {
                    // An error stores an empty object so await ends; optJSONArray then yields null
                    // and the round is skipped.
                    list.set(new JSONObject());
                }
            });
            await(() -> list.get() != null);
            JSONArray messages = list.get().optJSONArray("list");
            // The null check covers a reply without a list, as after an error.
            for (int m = 0; messages != null && m < messages.length(); m++) {
                JSONObject o = messages.optJSONObject(m);
                if (messageIdx.equals(o.optString("m_idx")) && "Y".equals(o.optString("opened"))) return "Y";
            }
            pause();
        }
        return "N";
    }

    private static void await(java.util.function.BooleanSupplier done) {
        // Up to 500 pauses of at least 20 ms each, so at least about 10 seconds, then a final
        // check that fails the test.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) pause();
        assertTrue("no answer from the push server", done.getAsBoolean());
    }

    private static void pause() {
        // Idling before and after the sleep runs callbacks posted to the main looper during the
        // sleep before the next check.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
