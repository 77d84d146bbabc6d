package com.torsalor.mop;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import com.torsalor.mop.presentation.ui.activity.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command: boots the app as Android does (the manifest's application, then the launcher
 * MainActivity) against the stand-in server, lets the start-up checks run, and leaves the first
 * screen in target/start-screen.png (with the dialog a check ended at, if any).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the application starts after the stand-in server, as on a device
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreen {
    @Rule public StandInServer server = new StandInServer();

    @Test
    public void start() throws Exception {
        // an online device: its active network has internet (Robolectric's default network has none)
        com.torsalor.mop.device.Page.network(true, true);
        // setup runs create, start and resume, as a launch does.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 8000 ms of looper time in 50 ms steps with real sleeps, so the start-up checks' network
        // answers can arrive.
        com.torsalor.mop.device.Page.run(8000);
        View root = activity.getWindow().getDecorView().getRootView();
        // createBitmap rejects a width or height of 0, which a root that was never laid out has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // An alpha of 150 out of 255, about 59%, darkens the screen behind the dialog.
            canvas.drawColor(Color.argb(150, 0, 0, 0));
            View d = dialog.getWindow().getDecorView();
            canvas.save();
            // Centres the dialog: a 720 px wide screen (360dp at xhdpi) and a 600 px wide dialog
            // give an offset of 60.
            canvas.translate((bitmap.getWidth() - d.getWidth()) / 2f, (bitmap.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        File png = new File("target/start-screen.png");
        // Creates target/ on a tree where it does not exist yet.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertNotNull(activity);
        assertTrue(png.length() > 0);
    }
}
