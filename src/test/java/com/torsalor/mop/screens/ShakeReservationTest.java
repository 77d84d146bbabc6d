/*
 * Tests that a shake opens the reservation screen only while the stored "ShakeEnable" setting is
 * "Y", and that the reservation screen shows tickets, mobile orders, gift cards and a membership
 * card whose barcode bitmap decodes back to the card number. Every test first logs in through
 * Page.login, so the screen's requests return this member's data from the server rule. The shake
 * helper registers a ShakeDetector on a shadowed accelerometer and feeds it two readings. Screens
 * are built with Robolectric. Because loading is asynchronous, the tests poll the composed text
 * through Page.await and Ui.shown before they assert anything.
 */
package com.torsalor.mop.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import androidx.lifecycle.ViewModelProvider;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.torsalor.mop.StandInServer;
import com.torsalor.mop.common.UiState;
import com.torsalor.mop.common.manager.PreferenceManager;
import com.torsalor.mop.common.manager.SessionManager;
import com.torsalor.mop.common.utility.ShakeDetector;
import com.torsalor.mop.device.Page;
import com.torsalor.mop.device.Ui;
import com.torsalor.mop.presentation.ui.activity.ReservationListComposeActivity;
import com.torsalor.mop.presentation.viewmodel.ReservationListViewModel;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The shake gesture and the reservation list with the membership card. */
@RunWith(RobolectricTestRunner.class)
public class ShakeReservationTest {
    /**
     * JUnit builds a new test class instance for every test, so each test gets its own server rule
     * and its own recorded state.
     */
    @Rule public StandInServer server = new StandInServer();

    /** The accelerometer as the main screen registers its detector after the start-up checks. */
    private static void shake(Context c, ShakeDetector detector) {
        // Robolectric's SensorManager has no accelerometer of its own, so one is added first;
        // getDefaultSensor can then return it, and the listener has a real sensor to register on.
        SensorManager sm = (SensorManager) c.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Sensor accel = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sm.registerListener(detector, accel, SensorManager.SENSOR_DELAY_NORMAL);
        // Two readings are sent: a still one (x = 0) and then a jump to x = 30, with z holding
        // gravity at 9.8 in both. The gesture is the change between the two events, not a single
        // value.
        for (float x : new float[] {0f, 30f}) {
            shadowOf(sm).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(accel).setValues(new float[] {x, 0f, 9.8f}).build());
        }
        // Lets the work queued by the detector run, such as starting an activity, before the
        // caller checks what was started.
        Page.idle();
    }

    @Test
    public void shakeOpensTheMembershipCardOnlyWithTheSettingOn() throws Exception {
        Page.login(server, "member1", "pass1111");
        Page page = Page.open(server.url() + "/main");
        // Clears the queue of started activities, so the assertNull after the first shake sees
        // only what that shake opened.
        shadowOf(page.activity).getNextStartedActivity(); // drop what the login opened, if anything

        // The setting is written before each shake, and each shake gets a fresh detector. With
        // "N", getNextStartedActivity must return null.
        PreferenceManager.INSTANCE.putString("ShakeEnable", "N", true);
        shake(page.activity, new ShakeDetector());
        assertNull("setting off: nothing opens", shadowOf(page.activity).getNextStartedActivity());

        // With "Y", the same gesture must start ReservationListComposeActivity; the test checks
        // this by the intent's component class name.
        PreferenceManager.INSTANCE.putString("ShakeEnable", "Y", true);
        shake(page.activity, new ShakeDetector());
        Intent opened = shadowOf(page.activity).getNextStartedActivity();
        assertNotNull("setting on: the membership card opens", opened);
        assertEquals(ReservationListComposeActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void reservationListShowsTicketsAndTheCardWithItsBarcode() throws Exception {
        Page.login(server, "member1", "pass1111");
        // The screen is built directly rather than through a shake. It is built only after login,
        // so what it loads belongs to the logged-in member.
        ReservationListComposeActivity a = Robolectric.buildActivity(ReservationListComposeActivity.class).setup().get();
        Page.await(() -> Ui.shown().contains("첫 번째 영화"), Ui::shown);
        assertTrue(Ui.shown().contains("두 번째 영화"));
        ReservationListViewModel vm = new ViewModelProvider(a).get(ReservationListViewModel.class);
        // The membership card is fetched as part of the screen's start-up. Waiting for
        // UiState.Success ensures the barcode button has card data behind it before it is tapped.
        Page.await(() -> vm.getMembershipCardFlow().getValue() instanceof UiState.Success); // loaded with the screen

        Ui.tapFirst(a); // the barcode button
        Page.await(() -> Ui.shown().contains("1000000000000001"), Ui::shown);
        assertTrue(Ui.shown().contains("1,500 P"));
        // The number and the points appear as text first; the bitmap arrives through its own flow,
        // so it is awaited separately.
        Page.await(() -> vm.getBarcodeBitmap().getValue() != null);
        Bitmap b = vm.getBarcodeBitmap().getValue();
        // getPixels fills px row by row, with the stride equal to the width, giving the width ×
        // height ARGB ints that RGBLuminanceSource takes.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // MultiFormatReader tries every format it knows, so the test does not fix the barcode
        // type. HybridBinarizer turns luminance into black and white before decoding. Getting the
        // card number back proves that the bitmap encodes it, not just that a bitmap exists.
        String decoded = new MultiFormatReader()
                .decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))))
                .getText();
        assertEquals("1000000000000001", decoded);
    }

    @Test
    public void ordersPageShowsTheMobileOrdersPlaced() throws Exception {
        Page.login(server, "member1", "pass1111");
        // Places one order as the logged-in member, sending the session cookie, before the screen
        // opens, so the orders tab has something to list.
        Page.post(server.url() + "/api/mobileOrder/prdt/order",
                "{\"brchNo\":\"1001\",\"storeNo\":\"S1001\",\"itemList\":[{\"itemNo\":\"I1001\",\"totalQty\":1}]}",
                SessionManager.INSTANCE.getSessionCookie());
        ReservationListComposeActivity a = Robolectric.buildActivity(ReservationListComposeActivity.class).setup().get();
        Page.await(() -> Ui.shown().contains("첫 번째 영화"));

        // The tab is found by its neighbour's label, so this test depends on the tab order.
        Ui.tapAfter(a, "모바일티켓"); // the orders tab, beside the tickets tab
        Page.await(() -> Ui.shown().contains("고소팝콘(L)"), Ui::shown);
        assertTrue(Ui.shown().contains("중앙점"));
    }

    @Test
    public void giftCardPageShowsTheMembersCards() throws Exception {
        Page.login(server, "member1", "pass1111");
        ReservationListComposeActivity a = Robolectric.buildActivity(ReservationListComposeActivity.class).setup().get();
        Page.await(() -> Ui.shown().contains("첫 번째 영화"));

        Ui.tapAfter(a, "모바일오더"); // the gift card tab, beside the orders tab
        // The gift card number is shown in groups of four digits separated by four spaces, and
        // that exact spacing is what the test matches.
        Page.await(() -> Ui.shown().contains("9000    0000    0000    0001"), Ui::shown);
        assertTrue(Ui.shown().contains("20,000원"));
    }
}
