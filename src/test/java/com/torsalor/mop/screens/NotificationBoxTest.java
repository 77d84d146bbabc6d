/*
 * Checks the logged-in member's notification box against the StandInServer: opening it from a page
 * link, the order of its sections and rows, deleting a row on the server, and opening a row's
 * link. openBox feeds the notification path to the page's WebViewClient, takes the Intent that the
 * routing starts and builds NotificationActivity from it. shown narrows the screen's texts to the
 * known headers and titles so their order can be compared exactly. serverList asks the server
 * directly with the session cookie, so a deletion is confirmed on the server and not only on
 * screen.
 */
package com.torsalor.mop.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import com.torsalor.mop.StandInServer;
import com.torsalor.mop.device.Page;
import com.torsalor.mop.device.Ui;
import com.torsalor.mop.presentation.ui.activity.NotificationActivity;
import com.torsalor.mop.presentation.ui.activity.WebViewActivity;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The notification box of the logged-in member, from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NotificationBoxTest {
    @Rule public StandInServer server = new StandInServer();

    /**
     * Only these texts count in shown and every other label is dropped. The list's own order does
     * not matter, because shown keeps screen order.
     */
    private static final List<String> SHOWN = Arrays.asList("최근 7일", "이전 알림", "예매 완료", "쿠폰 도착", "주문 완료");

    /** The box as the app opens it: a page's link to the notification path, which openUrl routes to the box. */
    private NotificationActivity openBox() {
        // The page at /mypage only supplies the WebView whose client does the routing.
        Page page = Page.open(server.url() + "/mypage");
        Uri link = Uri.parse(server.url() + "/setting/notification");
        // Calling shouldOverrideUrlLoading directly with a hand-built request runs the app's URL
        // routing without loading anything. The request reports a gesture on the main frame, as a
        // tap on a link would.
        page.web().getWebViewClient().shouldOverrideUrlLoading(page.activity.getWebViewFragment().getWebView(),
                new WebResourceRequest() {
                    public Uri getUrl() { return link; }
                    public boolean isForMainFrame() { return true; }
                    public boolean isRedirect() { return false; }
                    public boolean hasGesture() { return true; }
                    public String getMethod() { return "GET"; }
                    public Map<String, String> getRequestHeaders() { return Map.of(); }
                });
        Intent opened = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), opened.getComponent().getClassName());
        NotificationActivity a = Robolectric.buildActivity(NotificationActivity.class, opened).setup().get();
        // The list loads after setup, so the first section header is awaited before the box is
        // returned.
        Page.await(() -> Ui.texts(a).contains("최근 7일"));
        return a;
    }

    /** Section headers and notification titles, in screen order. */
    private static List<String> shown(NotificationActivity a) {
        return Ui.texts(a).stream().filter(SHOWN::contains).collect(Collectors.toList());
    }

    /** The member's notifications as the server now keeps them. */
    private String serverList() {
        // Returns the raw response body, which the tests only search for a title.
        return Page.post(server.url() + "/on/oh/ohz/MySetting/selectMbNotiList.do", "{}",
                com.torsalor.mop.common.manager.SessionManager.INSTANCE.getSessionCookie());
    }

    @Test
    public void anEmptyBoxShowsOnlyItsSections() throws Exception {
        Page.login(server, "member2", "pass2222");
        NotificationActivity box = openBox();
        Page.idle();
        // member2 has no notifications, so only the two section headers remain.
        assertEquals(Arrays.asList("최근 7일", "이전 알림"), shown(box));
    }

    @Test
    public void showsTheMembersNotificationsGroupedAndDeletesOneOnTheServer() throws Exception {
        Page.login(server, "member1", "pass1111");
        NotificationActivity box = openBox();
        Page.await(() -> shown(box).contains("예매 완료"));
        // Headers come before their rows: the booking notice falls under the recent section, and
        // the coupon and order notices fall under the earlier one.
        assertEquals(Arrays.asList("최근 7일", "예매 완료", "이전 알림", "쿠폰 도착", "주문 완료"), shown(box));

        Ui.tapAfter(box, "쿠폰 도착"); // the row's delete action: first select …
        Page.idle();
        Ui.tapOn(box, "삭제"); // … then delete
        // Advancing the main looper by 500 ms lets delayed work after the delete tap run before
        // the server is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Page.await(() -> !serverList().contains("쿠폰 도착"));

        // A freshly opened box reads the server again, so the missing coupon row reflects the
        // server's state rather than the old screen.
        NotificationActivity again = openBox();
        Page.await(() -> shown(again).contains("예매 완료"));
        assertEquals(Arrays.asList("최근 7일", "예매 완료", "이전 알림", "주문 완료"), shown(again));
    }

    @Test
    public void aNotificationOpensItsLink() throws Exception {
        Page.login(server, "member1", "pass1111");
        NotificationActivity box = openBox();
        Page.await(() -> shown(box).contains("예매 완료"));

        Ui.tapOn(box, "예매 완료");
        Intent opened = shadowOf(box).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        // The row's link opens in WebViewActivity, and openData carries the full URL including the
        // server base.
        assertTrue(opened.getStringExtra("openData").contains(server.url() + "/mypage/bookinglist"));
    }
}
