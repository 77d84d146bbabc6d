package com.torsalor.mop.presentation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import app.types.BannerPosition;
import com.torsalor.mop.R;
import com.torsalor.mop.StandInServer;
import com.torsalor.mop.common.manager.PreferenceManager;
import com.torsalor.mop.presentation.ui.activity.MainActivity;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The cast popup MainActivity shows over the main screen behind the start-up checks, from the server's cast bid. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the application starts after the stand-in server, as on a device
public class CastPopupTest {
    @Rule public StandInServer server = new StandInServer();

    @Test
    public void theServersCastShowsOverTheMainScreenAndNotTodayKeepsItAwayForTheDay() {
        MainActivity a = Steps.behindChecks(server, null, null, null);
        assertEquals("the stand-in server's cast is the front popup", 1, a.getCastDataMap().get(BannerPosition.FRONT).size());
        assertEquals("/img/cast/cast_1.png", a.getCastDataMap().get(BannerPosition.FRONT).get(0).getImageFile());
        assertNotNull(a.findViewById(R.id.btnClose));
        assertEquals(View.VISIBLE, a.findViewById(R.id.bottomLayout).getVisibility());

        a.findViewById(R.id.btnTodayClose).performClick(); // "not today"
        Steps.run(300);
        assertNull(a.findViewById(R.id.btnClose));
        assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(new Date()),
                PreferenceManager.INSTANCE.getString2("BannerViKey", ""));
    }
}
