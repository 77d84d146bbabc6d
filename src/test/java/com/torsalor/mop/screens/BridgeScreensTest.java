package com.torsalor.mop.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.VideoView;
import androidx.appcompat.app.AlertDialog;
import com.torsalor.mop.R;
import com.torsalor.mop.StandInServer;
import com.torsalor.mop.common.manager.PreferenceManager;
import com.torsalor.mop.device.Page;
import com.torsalor.mop.presentation.ui.activity.AdVideoPlayActivity;
import com.torsalor.mop.presentation.ui.activity.TicketBookActivity;
import android.widget.TextView;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 10: bridge calls that open a screen or do their work. */
@RunWith(RobolectricTestRunner.class)
public class BridgeScreensTest {
    @Rule public StandInServer server = new StandInServer();

    @Test
    public void adVideoPlayWarnsOffWifiThenPlaysToTheEnd() throws Exception {
        Page.login(server, "member1", "pass1111");
        Page page = Page.open(server.url() + "/main");
        PreferenceManager.INSTANCE.putString("PlayFlagKey", "N", true); // cellular play not agreed
        Page.network(false); // on a cellular network
        page.bridge().adVideoPlay("{\"data\":{\"eventNo\":\"EV1\",\"videoFile\":\"" + server.url()
                + "/img/ad.mp4\",\"duration\":15,\"startTracking\":\"" + server.url() + "/img/start.png\","
                + "\"completeTracking\":\"" + server.url() + "/img/done.png\"}}");
        Page.idle();
        AlertDialog warn = Page.alert();
        assertEquals(page.activity.getString(R.string.msg_play_lte), Page.message(warn));
        warn.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Page.idle();
        Intent play = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(AdVideoPlayActivity.class.getName(), play.getComponent().getClassName());

        AdVideoPlayActivity ad = Robolectric.buildActivity(AdVideoPlayActivity.class, play).setup().get();
        VideoView video = ad.findViewById(R.id.player);
        assertEquals(server.url() + "/img/ad.mp4", shadowOf(video).getVideoURIString());
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertTrue("the player closes at the end", ad.isFinishing());
    }

    @Test
    public void imageDownloadSavesTheImageAndSaysSo() throws Exception {
        Page page = Page.open(server.url() + "/main");
        org.robolectric.shadows.ShadowEnvironment.setIsExternalStorageLegacy(true); // a device writing to the public folder
        page.bridge().imageDownload("{\"data\":{\"image\":\"" + server.url() + "/img/movie/m0001.png\",\"callback\":\"onSaved\"}}");
        Page.await(() -> Page.alert() != null);
        assertEquals("저장되었습니다.", Page.message(Page.alert()));
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "filmhouse").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png") && saved[0].length() > 0);
    }


    @Test
    public void ticketBookDetailShowsTheTicketOfTheTranNo() throws Exception {
        Page.login(server, "member1", "pass1111");
        Page page = Page.open(server.url() + "/main");
        page.bridge().ticketBookDetail("{\"data\":\"T0002\"}");
        Page.idle();
        Intent open = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(TicketBookActivity.class.getName(), open.getComponent().getClassName());
        TicketBookActivity t = Robolectric.buildActivity(TicketBookActivity.class, open).setup().get();
        Page.await(() -> {
            TextView title = t.findViewById(R.id.title);
            return title != null && title.getText().length() > 0;
        });
        assertEquals("두 번째 영화", ((TextView) t.findViewById(R.id.title)).getText().toString());
    }

}
