/*
 * Starts MainActivity as a guest against the server rule, then drives the front cast popup and the
 * ending popup by taps and by back presses through the activity's OnBackPressedDispatcher.
 * Visibility is checked with Ui.onScreen, removal by findViewById returning null, and the
 * dismissal by the day stored in preferences.
 */
package com.torsalor.mop.presentation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import app.types.BannerPosition;
import com.torsalor.mop.R;
import com.torsalor.mop.StandInServer;
import com.torsalor.mop.device.Page;
import com.torsalor.mop.device.Ui;
import com.torsalor.mop.common.manager.PreferenceManager;
import com.torsalor.mop.presentation.ui.activity.MainActivity;
import com.torsalor.mop.presentation.ui.fragment.TotalBannerFragment;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** The cast popup MainActivity shows over the main screen behind the start-up checks, from the server's cast bid. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the application starts after the stand-in server, as on a device
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CastPopupTest {
    @Rule public StandInServer server = new StandInServer();

    @Test
    public void theServersCastShowsOverTheMainScreenAndNotTodayKeepsItAwayForTheDay() {
        MainActivity a = Page.mainBehindChecks(server, null, null, null);
        // The cast map groups the server's casts by BannerPosition; FRONT holds exactly one, whose
        // image URL is built on the server's base URL.
        assertEquals("the stand-in server's cast is the front popup", 1, a.getCastDataMap().get(BannerPosition.FRONT).size());
        assertEquals(server.url() + "/img/cast/cast_1.png", a.getCastDataMap().get(BannerPosition.FRONT).get(0).getImageFile());
        Ui.onScreen(a.findViewById(R.id.btnClose));
        Ui.onScreen(a.findViewById(R.id.viewPager));
        Ui.png("front-popup");

        Ui.tap(a.findViewById(R.id.btnTodayClose)); // "not today"
        Page.run(300);
        // findViewById returning null means the popup's views left the hierarchy, not merely hid.
        assertNull(a.findViewById(R.id.btnClose));
        // The "not today" tap stores today's date as yyyyMMdd under BannerViKey.
        assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(new Date()),
                PreferenceManager.INSTANCE.getString2("BannerViKey", ""));
    }

    /**
     * Presses back the way the system does, then allows 600 ms for close animations and fragment
     * work.
     */
    private static void back(MainActivity a) {
        a.getOnBackPressedDispatcher().onBackPressed();
        Page.run(600);
    }

    @Test
    public void backOnTheFirstHomePageShowsTheEndingPopupAndBackOverItEndsTheApp() {
        MainActivity a = Page.mainBehindChecks(server, null, null, null);
        back(a); // closes the front popup
        back(a); // closes the bottom banner sheet (a guest has nothing after the pager); it leaves once slid out
        // Polls up to 40 times 50 ms, two seconds in all, for the sliding sheet's fragment to be
        // removed; the loop ends as soon as none is left.
        for (int i = 0; i < 40 && a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TotalBannerFragment); i++) {
            Page.run(50);
        }
        assertNull(a.findViewById(R.id.btnClose));
        assertEquals(1, a.getCastDataMap().get(BannerPosition.ENDING).size());

        back(a);
        // The first back on the home page shows the ending popup and hides the bottom navigation.
        assertEquals("the ending popup", View.VISIBLE, a.findViewById(R.id.returnApp).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.bottomLayout).getVisibility());
        Ui.onScreen(a.findViewById(R.id.backKeyComment));
        Ui.png("ending-popup");
        Ui.tap(a.findViewById(R.id.returnBtn)); // back to the app
        Page.run(300);
        assertNull(a.findViewById(R.id.returnApp));
        assertFalse(a.isFinishing());

        // After returning to the app, another back shows the ending popup again, and a back over
        // it finishes the activity.
        back(a);
        assertEquals(View.VISIBLE, a.findViewById(R.id.returnApp).getVisibility());
        back(a); // back over the ending popup leaves the app
        assertTrue(a.isFinishing());
    }
}
