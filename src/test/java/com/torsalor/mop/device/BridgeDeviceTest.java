/*
 * Robolectric tests of the device methods a web page reaches through the app's bridge object. Each
 * test opens a page against the StandInServer rule and calls a bridge method with a JSON argument
 * whose data names a callback. It then sets up or answers whatever the app starts (a permission
 * request, a picker, the scanner activity) and parses the JSON the app hands to that callback
 * through Page.callback. Permissions are granted on the shadow application beforehand, or refused
 * by replaying the last request with deny. Page.idle runs the main looper so that a request
 * started by a bridge call exists before it is answered. Native graphics mode gives bitmaps real
 * pixels, which the barcode test needs.
 */
package com.torsalor.mop.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.torsalor.mop.StandInServer;
import com.torsalor.mop.presentation.ui.activity.ScannerActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;

/** The page's device calls through the bridge (TorsaLor) of a web sub-page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BridgeDeviceTest {
    @Rule public StandInServer server = new StandInServer();

    /**
     * Throws when the text is not a JSON object, which fails the test.
     */
    private static JsonObject json(String s) {
        return JsonParser.parseString(s).getAsJsonObject();
    }

    /**
     * Grants on the shadow application, so the app's permission checks succeed from then on
     * without a dialog.
     */
    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Answers the permission dialog the activity asked for with "denied". */
    private static void deny(Activity a) {
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        assertNotNull("the permission was asked for", r);
        // Gives one DENIED per requested permission, in the request's order and with its own
        // request code, so the activity handles it as a user refusing everything.
        int[] results = new int[r.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
    }

    @Test
    public void checkPermissionAnswersGrantedAndRefused() {
        Page p = Page.open(server.url() + "/main");
        // Both location permissions are held before the check, so it answers at once with success
        // 1.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        p.bridge().checkPermission("{\"data\":{\"permission\":\"location\",\"callback\":\"onPerm\"}}");
        JsonObject granted = json(p.callback("onPerm"));
        assertEquals("location", granted.get("permission").getAsString());
        assertEquals(1, granted.get("success").getAsInt());

        // Contacts not held: the app asks, the user refuses (the OS would ask again: a rationale).
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        p.bridge().checkPermission("{\"data\":{\"permission\":\"contacts\",\"callback\":\"onContacts\"}}");
        // Lets the bridge call's permission request run on the main looper before deny looks for
        // it.
        Page.idle();
        deny(p.activity);
        JsonObject refused = json(p.callback("onContacts"));
        assertEquals("contacts", refused.get("permission").getAsString());
        assertEquals(0, refused.get("success").getAsInt());
    }

    @Test
    public void gpsLocationPermissionAndNotificationStateGoToThePage() {
        Page p = Page.open(server.url() + "/main");
        LocationManager lm = (LocationManager) p.activity.getSystemService(Context.LOCATION_SERVICE);
        // GPS is off and no location permission is granted yet, so both flags come back false.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        p.bridge().isGpsEnable("{\"data\":{\"callback\":\"onGps\"}}");
        JsonObject off = json(p.callback("onGps"));
        assertEquals(false, off.get("gps").getAsBoolean());
        assertEquals(false, off.get("permission").getAsBoolean());

        // location asks for the permission; refused, the page hears so.
        p.bridge().location("{\"data\":{\"callback\":\"onLocation\"}}");
        Page.idle();
        deny(p.activity);
        JsonObject refused = json(p.callback("onLocation"));
        assertEquals("location", refused.get("permission").getAsString());
        assertEquals(0, refused.get("success").getAsInt());

        // With both permissions granted and GPS on, the same call answers true for both flags.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        p.bridge().isGpsEnable("{\"data\":{\"callback\":\"onGps2\"}}");
        JsonObject on = json(p.callback("onGps2"));
        assertEquals(true, on.get("gps").getAsBoolean());
        assertEquals(true, on.get("permission").getAsBoolean());

        // granted, the page gets the device's position and its device info
        Page.deviceAt(37.5665, 126.978);
        p.bridge().location("{\"data\":{\"callback\":\"onLocation2\"}}");
        JsonObject here = json(p.callback("onLocation2"));
        assertEquals(1, here.get("success").getAsInt());
        // The coordinates given to deviceAt come back unchanged, within 1e-9.
        assertEquals(37.5665, here.get("latitude").getAsDouble(), 1e-9);
        assertEquals(126.978, here.get("longitude").getAsDouble(), 1e-9);
        assertTrue(here.get("deviceInfo").getAsString().contains("appVersion"));

        NotificationManager nm = (NotificationManager) p.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        p.bridge().isNotificationEnable("{\"data\":{\"callback\":\"onNoti\"}}");
        // This callback gets a quoted script string rather than JSON, so its raw argument text is
        // compared.
        assertEquals("'false'", p.callback("onNoti"));
    }

    @Test
    public void photoLibraryReadsTheBarcodeOfThePickedImage() throws Exception {
        Page p = Page.open(server.url() + "/main");
        grant(Manifest.permission.READ_MEDIA_IMAGES);
        // The card number as a barcode photo; square, so the loader hands it over unscaled (Robolectric's
        // graphics draw no pixels into a rescaled bitmap).
        BitMatrix m = new Code128Writer().encode("1000000000000001", BarcodeFormat.CODE_128, 1000, 1000);
        Bitmap b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) b.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        }
        File f = new File(p.activity.getCacheDir(), "card.png");
        try (FileOutputStream o = new FileOutputStream(f)) {
            // PNG is lossless, so the bars reach the app exactly; the quality value does not
            // change them.
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }

        p.bridge().photoLibrary("{\"data\":{\"type\":\"readBarcode\",\"callback\":\"onBarcode\"}}");
        Page.idle();
        // The bridge call starts a GET_CONTENT picker, and the picked file's Uri is delivered back
        // to the page activity as that picker's result.
        Intent pick = shadowOf(p.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(p.activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        JsonObject read = json(p.callback("onBarcode"));
        assertEquals("1000000000000001", read.get("barcode").getAsString());
        assertEquals(1, read.get("success").getAsInt());
    }

    @Test
    public void barcodeScannerOpensTheScannerAndHandsItsCodeToThePage() {
        Page p = Page.open(server.url() + "/main");
        grant(Manifest.permission.CAMERA);
        p.bridge().barcodeScanner("{\"data\":{\"callback\":\"onScan\"}}");
        Page.idle();
        Intent scan = shadowOf(p.activity).getNextStartedActivity();
        assertEquals(ScannerActivity.class.getName(), scan.getComponent().getClassName());
        // ScannerActivity is built from the very intent the page started, after a camera is
        // registered, so its setup finds one.
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, new android.hardware.Camera.CameraInfo()); // a back camera
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, scan).setup().get();
        Ui.onScreen(scanner.findViewById(com.torsalor.mop.R.id.title));
        Ui.onScreen(scanner.findViewById(com.torsalor.mop.R.id.scannerView));
        Ui.png("scanner");
        Ui.tap(scanner.findViewById(com.torsalor.mop.R.id.btnClose));
        // Only the scanner finishes here; its code reaches the page through the result delivered
        // next.
        assertTrue("the close button closes the scanner", scanner.isFinishing());
        // The result carries the extras SCAN_RESULT and SCAN_RESULT_FORMAT; the page receives the
        // code text as code, with success 1.
        shadowOf(p.activity).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "T0001").putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
        JsonObject scanned = json(p.callback("onScan"));
        assertEquals("T0001", scanned.get("code").getAsString());
        assertEquals(1, scanned.get("success").getAsInt());

        p.bridge().barcodeScanner("{\"data\":{\"callback\":\"onNoScan\"}}"); // closed without a code
        Page.idle();
        // A cancelled result with no data intent answers success 0.
        shadowOf(p.activity).receiveResult(shadowOf(p.activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(0, json(p.callback("onNoScan")).get("success").getAsInt());
    }

    @Test
    public void contactPickerGivesNameAndNumber() {
        Page p = Page.open(server.url() + "/main");
        grant(Manifest.permission.READ_CONTACTS);
        p.bridge().contactPicker("{\"data\":{\"callback\":\"onContact\"}}");
        Page.idle();
        Intent pick = shadowOf(p.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri contact = Uri.parse("content://com.android.contacts/data/phones/7");
        String[] row = {"김친구", "010-1234-5678"}; // the contact the user picks: display_name, number
        // The resolver answers the picked Uri with this one-row cursor. getString returns
        // row[column], so column 0 must be the name and column 1 the number the app reads.
        shadowOf(p.activity.getContentResolver()).setCursor(contact, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public boolean isNull(int column) { return false; }
            @Override public String getString(int column) { return row[column]; }
            @Override public void close() {}
        });
        shadowOf(p.activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
        JsonObject c = json(p.callback("onContact"));
        assertEquals("김친구", c.get("name").getAsString());
        // The dashes are stripped from the number before it reaches the page.
        assertEquals("01012345678", c.get("phoneNumber").getAsString());
        assertEquals(1, c.get("success").getAsInt());
    }
}
