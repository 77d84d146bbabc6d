package com.torsalor.mop.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import kotlinx.coroutines.Job;

import com.torsalor.mop.StandInServer;
import com.torsalor.mop.databinding.HeaderTypeBinding;
import com.torsalor.mop.presentation.ui.activity.ActivityManager;
import com.torsalor.mop.presentation.ui.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 7: links from a page open sub-pages with the page's header; other URLs go where MobWebViewClient says. */
@RunWith(RobolectricTestRunner.class)
public class SubPageRoutingTest {
    @Rule
    public StandInServer server = new StandInServer();

    @Before
    public void noScreensLeft() {
        ActivityManager.INSTANCE.getActivities().clear();
        Web.network(true, true);
    }

    private static WebResourceRequest request(String url) {
        Uri u = Uri.parse(url);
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
    private static boolean follow(Web w, String url) {
        WebView view = w.activity.getWebViewFragment().getWebView();
        boolean handled = w.web().getWebViewClient().shouldOverrideUrlLoading(view, request(url));
        Web.idle();
        return handled;
    }

    private static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    @Test
    public void sameDomainLinkAndBridgeOpenLandInASubPageWithThePagesHeader() {
        Web home = Web.start(Web.openUrlIntent("/event"));
        assertTrue(follow(home, server.url() + "/store"));
        Intent next = shadowOf(home.activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        Web store = Web.start(next);
        assertEquals(server.url() + "/store", store.web().getLastLoadedUrl());

        store.bridge().open("{\"data\":{\"domain\":\"/mypage\",\"title\":{\"type\":\"TEXT\",\"text\":\"마이페이지\"}}}");
        Web.idle();
        Web mypage = Web.start(shadowOf(store.activity).getNextStartedActivity());
        assertEquals(server.url() + "/mypage", mypage.web().getLastLoadedUrl());
        View header = mypage.activity.getBinding().headerContentContainer;
        assertTrue(texts(header, new ArrayList<>()).contains("마이페이지"));

        mypage.bridge().setHeader("{\"data\":{\"title\":{\"type\":\"TEXT\",\"text\":\"내 정보\"},"
                + "\"btnRight\":{\"type\":\"CLOSE\"}}}");
        Web.idle();
        assertTrue(texts(header, new ArrayList<>()).contains("내 정보"));
        HeaderTypeBinding buttons = DataBindingUtil.getBinding(((ViewGroup) header).getChildAt(0));
        buttons.sixthRelativeLayout.performClick();
        assertTrue("the header's close button closes the page", mypage.activity.isFinishing());
    }
}
