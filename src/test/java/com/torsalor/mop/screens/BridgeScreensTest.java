/*
 * Drives the page's bridge calls under Robolectric against the StandInServer and checks what each
 * call leads to: a warning dialog, a started Intent, a saved file, a shared card or a tab
 * selection posted on the bus. Each test opens a page through Page and calls one bridge method
 * with a JSON string whose payload sits under "data". It then runs the main looper with Page.idle
 * or Page.await and reads the next started Intent from the activity's shadow. Where that Intent
 * names an app activity, the test builds it from the same Intent to check its screen. Screenshots
 * taken through Ui.png use native graphics at a fixed 360x640dp xhdpi size, and tests that need a
 * member log in before opening the page.
 */
package com.torsalor.mop.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import com.torsalor.mop.device.Ui;
import com.torsalor.mop.presentation.ui.activity.AdVideoPlayActivity;
import com.torsalor.mop.presentation.ui.activity.TicketBookActivity;
import com.torsalor.mop.presentation.ui.activity.WebViewActivity;
import com.torsalor.mop.presentation.ui.activity.order.OrderShortcutActivity;
import com.torsalor.mop.presentation.ui.fragment.VoteMovieResultFragment;
import com.torsalor.mop.data.model.FuncType;
import com.torsalor.mop.data.model.SelTabData;
import android.content.pm.PackageInfo;
import android.widget.TextView;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.Job;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Bridge calls that open a screen or do their work. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BridgeScreensTest {
    /**
     * JUnit makes a new test instance for every test method, so each test gets its own
     * StandInServer, and its url() is the base for every page, image and video link below.
     */
    @Rule public StandInServer server = new StandInServer();

    @Test
    public void adVideoPlayWarnsOffWifiThenPlaysToTheEnd() throws Exception {
        Page.login(server, "member1", "pass1111");
        Page page = Page.open(server.url() + "/main");
        // With "PlayFlagKey" set to "N" and the cellular network set next, the bridge call must
        // ask for consent before playing instead of starting the player at once.
        PreferenceManager.INSTANCE.putString("PlayFlagKey", "N", true); // cellular play not agreed
        Page.network(true, false); // on a cellular network
        // The tracking URLs point at images the server serves. Only videoFile is checked later,
        // against the player's URI.
        page.bridge().adVideoPlay("{\"data\":{\"eventNo\":\"EV1\",\"videoFile\":\"" + server.url()
                + "/img/ad.mp4\",\"duration\":15,\"startTracking\":\"" + server.url() + "/img/start.png\","
                + "\"completeTracking\":\"" + server.url() + "/img/done.png\"}}");
        // Idling lets the dialog posted by the bridge call show before Page.alert reads it.
        Page.idle();
        AlertDialog warn = Page.alert();
        assertEquals(page.activity.getString(R.string.msg_play_lte), Page.message(warn));
        // Only the positive answer starts the player. The started Intent is read after another
        // idle because the start follows the click.
        Ui.tap(warn.getButton(AlertDialog.BUTTON_POSITIVE));
        Page.idle();
        Intent play = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(AdVideoPlayActivity.class.getName(), play.getComponent().getClassName());

        // Building the activity from the captured Intent hands it the same extras the bridge call
        // put in, so the player receives the video URL.
        AdVideoPlayActivity ad = Robolectric.buildActivity(AdVideoPlayActivity.class, play).setup().get();
        VideoView video = ad.findViewById(R.id.player);
        assertEquals(server.url() + "/img/ad.mp4", shadowOf(video).getVideoURIString());
        // Robolectric's VideoView never prepares media by itself. Calling the stored listener with
        // null runs the app's prepared handling, which fills the time views checked next.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        Ui.onScreen(ad.findViewById(R.id.currentTime));
        Ui.onScreen(ad.findViewById(R.id.durationTime));
        Ui.png("ad-video");
        Ui.tap(video); // full screen: landscape, the close icon hidden
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ad.getRequestedOrientation());
        // Firing the completion listener directly stands for the end of playback, after which the
        // activity must finish itself.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertTrue("the player closes at the end", ad.isFinishing());

        // A second instance built from the same Intent checks the close icon apart from
        // completion, since the first instance is already finishing.
        AdVideoPlayActivity again = Robolectric.buildActivity(AdVideoPlayActivity.class, play).setup().get();
        Ui.tap(again.findViewById(R.id.btnClose));
        assertTrue("the close icon closes it", again.isFinishing());
    }

    @Test
    public void imageDownloadSavesTheImageAndSaysSo() throws Exception {
        Page page = Page.open(server.url() + "/main");
        // The legacy external storage flag makes the app write to the public Downloads folder,
        // which the test lists afterwards.
        org.robolectric.shadows.ShadowEnvironment.setIsExternalStorageLegacy(true); // a device writing to the public folder
        page.bridge().imageDownload("{\"data\":{\"image\":\"" + server.url() + "/img/movie/m0001.png\",\"callback\":\"onSaved\"}}");
        // The download runs off the main thread, so the test polls until the saved alert appears
        // instead of idling once.
        Page.await(() -> Page.alert() != null);
        assertEquals("저장되었습니다.", Page.message(Page.alert()));
        // Exactly one non-empty .png file under "filmhouse" in Downloads shows that one image was
        // written.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "filmhouse").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png") && saved[0].length() > 0);
    }


    @Test
    public void ticketBookDetailShowsTheTicketOfTheTranNo() throws Exception {
        Page.login(server, "member1", "pass1111");
        Page page = Page.open(server.url() + "/main");
        // Here "data" is the bare transaction number rather than an object.
        page.bridge().ticketBookDetail("{\"data\":\"T0002\"}");
        Page.idle();
        Intent open = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(TicketBookActivity.class.getName(), open.getComponent().getClassName());
        TicketBookActivity t = Robolectric.buildActivity(TicketBookActivity.class, open).setup().get();
        // The ticket screen fills in from the server after setup, so the title starts empty and is
        // awaited before its text is compared.
        Page.await(() -> {
            TextView title = t.findViewById(R.id.title);
            return title != null && title.getText().length() > 0;
        });
        assertEquals("두 번째 영화", ((TextView) t.findViewById(R.id.title)).getText().toString());
        // Each ticket field must be laid out inside the screen before the screenshot is taken.
        for (int id : new int[] {R.id.title, R.id.screen_name, R.id.viewDateTitle, R.id.viewDate, R.id.viewTime, R.id.seat}) {
            Ui.onScreen(t.findViewById(id));
        }
        Ui.png("ticket-book");
        Ui.tap(t.findViewById(R.id.close));
        assertTrue(t.isFinishing());
    }

    @Test
    public void videoPlayWarnsOffWifiThenOpensTheVideo() {
        Page page = Page.open(server.url() + "/main");
        // No PlayFlagKey is written in this test, and the warning still shows while the network is
        // cellular.
        Page.network(true, false); // on a cellular network, cellular play never agreed
        page.bridge().videoPlay("{\"data\":{\"videoFile\":\"" + server.url() + "/img/trailer.mp4\"}}");
        Page.idle();
        AlertDialog warn = Page.alert();
        assertEquals(page.activity.getString(R.string.msg_play_lte), Page.message(warn));
        // Nothing may start while the dialog waits for an answer.
        assertNull("nothing plays before the answer", shadowOf(page.activity).getNextStartedActivity());
        Ui.tap(warn.getButton(AlertDialog.BUTTON_POSITIVE));
        Page.idle();
        Intent play = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        assertEquals(server.url() + "/img/trailer.mp4", play.getDataString());
    }

    /** The vote result the page hands over: V1 of the server's votes. */
    private static final String VOTE = "{\"data\":{\"title\":\"이번 주 투표\",\"subTitle\":\"결과\",\"voteNo\":\"V1\",\"param\":\"M0001\"}}";

    /**
     * Both vote bridge calls draw the result into the fragment in captureContainer. The first wait
     * is for that fragment to be added. The second is for the counts of V1 fetched from the
     * server, 120 on the top card, because the fragment is added and filled at separate times. The
     * bottom count and the title from the JSON are then checked, and the fragment is returned.
     */
    private static VoteMovieResultFragment voteResult(Page page) {
        Page.await(() -> page.activity.getSupportFragmentManager().findFragmentById(R.id.captureContainer) instanceof VoteMovieResultFragment);
        VoteMovieResultFragment f = (VoteMovieResultFragment) page.activity.getSupportFragmentManager().findFragmentById(R.id.captureContainer);
        Page.await(() -> "120표".equals(((TextView) f.requireView().findViewById(R.id.topMovieCardText1)).getText().toString()));
        assertEquals("80표", ((TextView) f.requireView().findViewById(R.id.bottomMovieCardText1)).getText().toString());
        assertEquals("이번 주 투표", ((TextView) f.requireView().findViewById(R.id.titleTextView)).getText().toString());
        return f;
    }

    @Test
    public void voteImageDownloadDrawsTheServersResultAndSavesTheCard() {
        Page page = Page.open(server.url() + "/main");
        page.bridge().voteImageDownload(VOTE);
        voteResult(page);
        Ui.png("vote-result");
        // The save dialog carries its text as the title, not the message, so the text is read from
        // alertTitle.
        Page.await(() -> Page.alert() != null);
        TextView title = Page.alert().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("저장되었습니다.", title.getText().toString());
        // The card is saved under a "torsalor" folder with a "torsalor_" file prefix, one file per
        // call.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "torsalor").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith("torsalor_") && saved[0].length() > 0);
    }

    @Test
    public void voteInstagramShareHandsTheCardToInstagram() {
        // Installing a PackageInfo in the shadow package manager makes the target package appear
        // installed before the page is opened.
        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(instagram);
        Page page = Page.open(server.url() + "/main");
        page.bridge().voteInstagramShare(VOTE);
        voteResult(page);
        // The chooser starts only after the result is drawn from the server's data, so its arrival
        // is awaited.
        Page.await(() -> shadowOf(page.activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The inner send Intent targets the package and carries the card as a content URI from the
        // app's FileProvider authority.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.instagram.android", send.getPackage());
        android.net.Uri card = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.torsalor.mop.fileprovider", card.getAuthority());
        // File.listFiles returns null when the folder does not exist, so null shows that nothing
        // was written to Downloads.
        assertNull("shared, not saved", new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "torsalor").listFiles());
    }

    /**
     * Waits until at least one "selectTab" event is on the bus, then returns the link of the first
     * one. Iterating over a copy keeps the running collector from changing the list mid-loop. The
     * cast assumes a selectTab event always carries SelTabData.
     */
    private static String selectedTab(List<Object> bus) {
        Page.await(() -> Page.posted(bus, "selectTab") > 0);
        for (Object e : new ArrayList<>(bus)) {
            if (e instanceof FuncType && "selectTab".equals(((FuncType) e).getAction())) return ((SelTabData) ((FuncType) e).getData()).getLink();
        }
        return null;
    }

    @Test
    public void openOrderBannerShowsTheTwoLinksAndBackSelectsATab() {
        Page page = Page.open(server.url() + "/main");
        // Image and links are relative paths. The left and right names must end up as the two
        // button labels.
        page.bridge().openOrderBanner("{\"data\":{\"imgSrcPath\":\"/img/movie/m0001.png\",\"leftBtnName\":\"매점 주문\","
                + "\"leftBtnLinkUrl\":\"/order\",\"rightBtnName\":\"이벤트\",\"rightBtnLinkUrl\":\"/event\"}}");
        Page.idle();
        Intent open = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(OrderShortcutActivity.class.getName(), open.getComponent().getClassName());
        OrderShortcutActivity banner = Robolectric.buildActivity(OrderShortcutActivity.class, open).setup().get();
        assertEquals("매점 주문", ((TextView) banner.findViewById(R.id.leftButton)).getText().toString());
        assertEquals("이벤트", ((TextView) banner.findViewById(R.id.rightButton)).getText().toString());
        Ui.tap(banner.findViewById(R.id.rightButton));
        Intent link = shadowOf(banner).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
        // The assertion message prints the openData extra, so a failure shows the link that was
        // actually sent.
        assertTrue(link.getStringExtra("openData"), link.getStringExtra("openData").contains("/event"));

        List<Object> bus = new ArrayList<>();
        // Collection starts before the back press so the posted event cannot be missed, and the
        // Job is cancelled once the tab is read.
        Job collecting = Page.collectBus(bus);
        banner.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("/main", selectedTab(bus));
        collecting.cancel(null);
    }

    @Test
    public void openOrderBannerWithoutABannerSelectsTheOrderTab() {
        Page page = Page.open(server.url() + "/main");
        List<Object> bus = new ArrayList<>();
        Job collecting = Page.collectBus(bus);
        // Without a data object no banner screen opens; the call instead posts a selectTab to
        // "/order", and the later assertNull confirms that nothing was started.
        page.bridge().openOrderBanner("{}");
        assertEquals("/order", selectedTab(bus));
        collecting.cancel(null);
        assertNull(shadowOf(page.activity).getNextStartedActivity());
    }
}
