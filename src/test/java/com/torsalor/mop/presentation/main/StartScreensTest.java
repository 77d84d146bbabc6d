/*
 * Drives MainActivity's start under Robolectric against the server rule and checks what it shows
 * before the main screen. The first test calls the private showAuthGuide suspend function through
 * reflection, taps its confirm button and answers the notification permission request, then checks
 * that the guide is detached and NotFirstKey is stored. The other two launch as the launcher on a
 * rooted, connected device, dismiss the root-check dialog and wait for IntroImageKey to be
 * written. The third then changes the server's intro update stamp and launches again, drawing
 * frames until the newer intro is cached.
 */
package com.torsalor.mop.presentation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.torsalor.mop.R;
import com.torsalor.mop.StandInServer;
import com.torsalor.mop.common.manager.PreferenceManager;
import com.torsalor.mop.data.model.IntroData;
import com.torsalor.mop.device.Page;
import com.torsalor.mop.device.Ui;
import com.torsalor.mop.presentation.ui.activity.MainActivity;
import java.io.File;
import java.lang.reflect.Method;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Deferred;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;

/** What the start shows before the main screen: the intro banner it caches, the first-run guide. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the application starts after the stand-in server, as on a device
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreensTest {
    /**
     * An instance field, so JUnit builds a new rule for each test method.
     */
    @Rule public StandInServer server = new StandInServer();

    /**
     * The guide's suspend call must not return on the button tap alone; it returns only once the
     * permission answer arrives.
     */
    @Test
    public void theFirstRunGuideHoldsTheStartUntilItsButtonIsTappedAndTheSystemAnswers() throws Exception {
        // Passing null for the id, password and session holder reaches the main screen without a
        // member, unlike the member1 call in the tabs tests.
        MainActivity a = Page.mainBehindChecks(server, null, null, null);
        // As a suspend function, showAuthGuide takes a Continuation as its last JVM parameter, so
        // that is the signature looked up.
        Method guide = MainActivity.class.getDeclaredMethod("showAuthGuide", Continuation.class);
        guide.setAccessible(true);
        // shown completes only when the suspend call returns, which lets the test see that the
        // guide still holds the start after the tap.
        Deferred<Object> shown = Page.start(a, c -> guide.invoke(a, c)); // as the start does on a first run
        Page.run(300);
        // The scroll view's parent is held now so that its removal can be checked after the guide
        // closes.
        View guideView = (View) a.findViewById(R.id.scrollView).getParent();
        Ui.onScreen(a.findViewById(R.id.title));
        Ui.onScreen(a.findViewById(R.id.alarmPermission));
        Ui.png("first-run-guide");
        Ui.tap(a.findViewById(R.id.btnConfirm));
        // Still pending here: the tap only asks for the permission, and the start waits for the
        // answer.
        assertFalse(shown.isCompleted());

        // Robolectric records the request instead of showing a dialog, so the test reads the
        // recorded request code and permissions.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission(); // the system's dialog answers
        assertEquals("android.permission.POST_NOTIFICATIONS", asked.requestedPermissions[0]);
        // Delivers a grant for the recorded request code, as the system would once the person
        // answers.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        Page.result(shown);
        Page.run(600);
        // A null parent means the guide's root was removed from the window.
        assertNull("the guide is gone", guideView.getParent());
        // The false default makes a missing key fail, so only a stored true passes.
        assertTrue(PreferenceManager.INSTANCE.getBoolean2("NotFirstKey", false));
    }

    /**
     * The first launch has no cache, so after the root dialog it downloads the server's intro
     * files and stores the key that the next start reads.
     */
    @Test
    public void aLauncherStartCachesTheServersIntroImagesForTheNextStart() {
        Page.network(true, true);
        Page.rootDevice();
        MainActivity a = Steps.launch();
        Page.run(800);
        // Steps.dialog returns null when no dialog shows, so a missing root dialog fails this
        // line.
        Ui.tap(((androidx.appcompat.app.AlertDialog) Steps.dialog()).getButton(DialogInterface.BUTTON_POSITIVE)); // the root check ends it
        File dir = app.config.ImageUrlConfig.INSTANCE.getIntroDir();
        // The download runs after the start, so the test polls until the key is non-empty; the
        // second lambda lists the directory's files for the failure message.
        Page.await(() -> !PreferenceManager.INSTANCE.getString2("IntroImageKey", "").isEmpty(), () -> java.util.Arrays.toString(dir.list()));
        // File.length is 0 for a missing file, so this checks that the background image was
        // written with bytes.
        assertTrue(new File(dir, "intro_bg_1.png").length() > 0);
        IntroData next = a.getViewModel().getIntroData(); // what the next start shows
        // The view model already holds the entry that the next start will show, with its
        // foreground file name.
        assertEquals("intro_fg_1.png", next.getFFileNm());
    }

    /**
     * Two launches: the first fills the cache, and the second shows the cached images and then
     * caches the server's changed entry.
     */
    @Test
    public void aStartThatFindsCachedIntroImagesGetsPastTheIntroBanner() {
        Page.network(true, true);
        Page.rootDevice();
        Steps.launch();
        Page.run(800);
        Ui.tap(((androidx.appcompat.app.AlertDialog) Steps.dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Page.await(() -> !PreferenceManager.INSTANCE.getString2("IntroImageKey", "").isEmpty());
        server.change(d -> d.getAsJsonArray("intro").get(0).getAsJsonObject().addProperty("lstUptDt", 1767225600000L)); // images updated

        MainActivity a = Steps.launch(); // the next start shows the cached intro images
        Page.run(800);
        Ui.tap(((androidx.appcompat.app.AlertDialog) Steps.dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Robolectric's windows have no Surface, so it draws no frames, and MotionLayout plays its transition as it
        // draws: each frame here draws the screen. Past the intro, the start caches the server's updated intro.
        View screen = a.getWindow().getDecorView();
        // A bitmap-backed canvas the size of the laid-out decor view, reused for every frame drawn
        // below.
        Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // Each poll draws one frame, which moves MotionLayout's transition on, then checks whether
        // the key now holds the new stamp.
        Page.await(() -> {
            screen.draw(frame);
            return PreferenceManager.INSTANCE.getString2("IntroImageKey", "").contains("1767225600000");
        });
        // The view model holds the updated entry once the start has passed the intro.
        assertEquals(Long.valueOf(1767225600000L), a.getViewModel().getIntroData().getLstUptDt());
        Ui.png("second-start-intro");
    }
}
