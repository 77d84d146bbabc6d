/*
 * Tests how a page's WebViewClient routes the URLs a user follows, and how bridge calls shape a
 * sub-page's header. Links to the same server start a new WebViewActivity, and tab paths select a
 * tab on the main screen. Other schemes and hosts leave the app through ACTION_VIEW, while error
 * pages load in place. request builds a minimal main-frame GET, follow feeds it to
 * shouldOverrideUrlLoading and runs the looper, and texts collects visible text from a view tree.
 * The header tests work through the HeaderTypeBinding inside headerContentContainer, whose
 * "fourth" slot is the right-hand button.
 */
package com.torsalor.mop.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import kotlinx.coroutines.Job;

import com.torsalor.mop.StandInServer;
import com.torsalor.mop.device.Page;
import com.torsalor.mop.device.Ui;
import com.torsalor.mop.databinding.HeaderTypeBinding;
import com.torsalor.mop.presentation.ui.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Links from a page open sub-pages with the page's header; other URLs go where MobWebViewClient says. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SubPageRoutingTest {
    /**
     * JUnit gives each test a new instance, so every test gets its own server rule.
     */
    @Rule
    public StandInServer server = new StandInServer();

    @Before
    public void online() {
        // Every test starts online on Wi-Fi, so no page falls into the offline error view.
        Page.network(true, true);
    }

    private static WebResourceRequest request(String url) {
        Uri u = Uri.parse(url);
        // A main-frame GET that is not a redirect, carries a user gesture and has no headers: the
        // shape of a tap on a link in the page.
        return new WebResourceRequest() {
            public Uri getUrl() { return u; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    /** What the page's WebView asks its client when the user follows url. */
    private static boolean follow(Page w, String url) {
        WebView view = w.activity.getWebViewFragment().getWebView();
        // A true result means the client took the URL itself; false lets the WebView load it.
        boolean handled = w.web().getWebViewClient().shouldOverrideUrlLoading(view, request(url));
        Page.run(50);
        return handled;
    }

    private static List<String> texts(View v, List<String> out) {
        // Collects text depth-first, in child order. It checks only each TextView's own
        // visibility, so a visible TextView inside a GONE group is still collected.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    @Test
    public void sameDomainLinkAndBridgeOpenLandInASubPageWithThePagesHeader() {
        Page home = Page.start(Web.openUrlIntent("/event"));
        // Following a link on the same server returns true and starts WebViewActivity rather than
        // loading in place. The test then starts that intent as the next page.
        assertTrue(follow(home, server.url() + "/store"));
        Intent next = shadowOf(home.activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        Page store = Page.start(next);
        Ui.png("sub-page-logo");
        assertEquals(server.url() + "/store", store.web().getLastLoadedUrl());

        // open resolves the relative domain against the server, gives the new page the title text
        // in its header, and passes netKey through to it.
        store.bridge().open("{\"data\":{\"domain\":\"/mypage\",\"netKey\":\"NK7\",\"title\":{\"type\":\"TEXT\",\"text\":\"마이페이지\"}}}");
        Page.run(50);
        Page mypage = Page.start(shadowOf(store.activity).getNextStartedActivity());
        assertEquals(server.url() + "/mypage", mypage.web().getLastLoadedUrl());
        View header = mypage.activity.getBinding().headerContentContainer;
        assertTrue(texts(header, new ArrayList<>()).contains("마이페이지"));
        mypage.bridge().getNetfunneKey();
        // The key comes back as a JSON string, double-quoted.
        assertEquals("the queue key the opener gave", "\"NK7\"", mypage.callback("getNetfunneKey"));

        // The new title replaces the old one. CLOSE fills the fourth slot, whose layout finishes
        // the page when tapped.
        mypage.bridge().setHeader("{\"data\":{\"title\":{\"type\":\"TEXT\",\"text\":\"내 정보\"},"
                + "\"btnRight\":{\"type\":\"CLOSE\"}}}");
        Page.run(50);
        assertTrue(texts(header, new ArrayList<>()).contains("내 정보"));
        HeaderTypeBinding buttons = DataBindingUtil.getBinding(((ViewGroup) header).getChildAt(0));
        Ui.onScreen(buttons.fourthIconImageView);
        Ui.png("sub-page-header");
        Ui.tap(buttons.fourthRelativeLayout);
        assertTrue("the header's close button closes the page", mypage.activity.isFinishing());
    }

    @Test
    public void headerMenuOpensTheSideMenuWithTheMembersCountsFromTheServer() throws Exception {
        // Logging in through a login page's bridge first gives the side menu real member counts
        // from the server.
        Page.start(Web.openUrlIntent("/login")).bridge().login("{\"data\":" + Web.postLogin(server, "member1", "pass1111") + "}");
        Page w = Page.start(Web.openUrlIntent("/event"));
        w.bridge().setHeader("{\"data\":{\"btnRight\":{\"type\":\"MENU\"}}}");
        Page.run(50);
        View header = w.activity.getBinding().headerContentContainer;
        HeaderTypeBinding buttons = DataBindingUtil.getBinding(((ViewGroup) header).getChildAt(0));
        Ui.tap(buttons.fourthRelativeLayout);
        View menu = w.activity.getBinding().navigationView;
        Page.await(() -> w.activity.getSideMenuFragment() != null && w.activity.getSideMenuFragment().isAdded());
        // On timeout, the error is rethrown with the menu's current texts, so a failure shows what
        // was there instead.
        try {
            Page.await(() -> Ui.texts(menu).contains("포인트 1,500"));
        } catch (AssertionError e) {
            throw new AssertionError("side menu shows " + Ui.texts(menu), e);
        }
        List<String> shown = Ui.texts(menu);
        assertTrue(shown.toString(), shown.contains("예매권 2"));
        DrawerLayout drawer = w.activity.getBinding().drawerLayout;
        // The drawer slides open over the frames a device draws; here each frame is the drawer's computeScroll.
        Page.await(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.END);
        });
        Ui.png("side-menu");

        // isDrawerVisible is false only once the drawer has fully closed, so the loop keeps
        // advancing frames until then.
        w.bridge().sideMenuClose();
        Page.await(() -> {
            drawer.computeScroll();
            return !drawer.isDrawerVisible(Gravity.END);
        });
    }

    @Test
    public void setHeaderButtonReplacesTheButtonAndASubButtonCallsThePage() {
        Page w = Page.start(Web.openUrlIntent("/event"));
        // CLOSE is set first so the test can show that the SUB button replaces it. The tap calls
        // onShare with params single-quoted, and the page does not finish.
        w.bridge().setHeader("{\"data\":{\"btnRight\":{\"type\":\"CLOSE\"}}}");
        Page.run(50);
        w.bridge().setHeaderButton("{\"data\":{\"target\":\"RIGHT\",\"type\":\"SUB\",\"text\":\"공유\","
                + "\"callback\":\"onShare\",\"params\":\"e1\"}}");
        Page.run(50);
        View header = w.activity.getBinding().headerContentContainer;
        HeaderTypeBinding buttons = DataBindingUtil.getBinding(((ViewGroup) header).getChildAt(0));
        assertEquals("공유", buttons.fourthLabelTextView.getText().toString());
        Ui.tap(buttons.fourthRelativeLayout);
        assertEquals("'e1'", w.callback("onShare"));
        assertFalse("the close button is gone", w.activity.isFinishing());
    }


    @Test
    public void otherSchemesLeaveTheAppAndMainPathsSelectATab() {
        List<Object> bus = new ArrayList<>();
        Job collecting = Page.collectBus(bus);
        // Where a main screen runs, its selectTab closes the sub-pages: each tab path is followed from a page of its own.
        for (String tab : new String[]{"/main", "/index.do?x=1"}) {
            Page page = Page.start(Web.openUrlIntent("/event"));
            assertTrue(tab, follow(page, server.url() + tab));
            assertNull("no page opens for a tab", shadowOf(page.activity).getNextStartedActivity());
        }
        Page.await(() -> Page.posted(bus, "selectTab") == 2);
        collecting.cancel(null);
        // Cancelling the collector and running the looper lets the tab switches finish before the
        // next page starts.
        Page.run(50);

        Page w = Page.start(Web.openUrlIntent("/event"));

        String[][] outside = {
            {"market://details?id=com.example.app", "market://details?id=com.example.app"},
            {"tel:15550100", "tel:15550100"},
            {"https://pay.example.org/start", "https://pay.example.org/start"},
            {"intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end", "market://details?id=com.example.scanner"},
        };
        for (String[] c : outside) {
            assertTrue(c[0], follow(w, c[0]));
            Intent out = shadowOf(w.activity).getNextStartedActivity();
            assertEquals(c[0], Intent.ACTION_VIEW, out.getAction());
            assertEquals(c[1], out.getDataString());
        }

        // An error path on the same server is handled by the client, but loads in the same page
        // instead of opening a sub-page.
        assertTrue(follow(w, server.url() + "/error/500"));
        assertEquals("error pages load in place", server.url() + "/error/500", w.web().getLastLoadedUrl());
    }
}
