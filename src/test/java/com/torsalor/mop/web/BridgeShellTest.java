/*
 * Drives web pages in WebViewActivity and the main screen's web tabs under Robolectric, calling
 * the TorsaLor bridge methods the way a page's script would and checking what the native side then
 * does. Each test starts online through online(), opens pages with page() or a Web intent pointed
 * at the server rule's URL, calls bridge methods, and lets the main looper run with Page.run or
 * Page.await before it asserts. Values the bridge sends back to the page are read with
 * Page.callback and parsed by json(). Pages opened one after another stack as activities, so the
 * close, closeAll, reload and refresh tests check both the calling page and the pages below it.
 */
package com.torsalor.mop.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torsalor.mop.BaseApplication;
import com.torsalor.mop.R;
import com.torsalor.mop.StandInServer;
import com.torsalor.mop.device.Page;
import com.torsalor.mop.device.Ui;
import com.torsalor.mop.common.manager.PreferenceManager;
import com.torsalor.mop.common.utility.AES256Util;
import com.torsalor.mop.common.utility.AppIdentity;
import com.torsalor.mop.common.utility.AppUtility;
import com.torsalor.mop.common.web.WebAppInterface;
import com.torsalor.mop.databinding.ErrorDisconnectBinding;
import com.torsalor.mop.presentation.ui.activity.WebViewActivity;

import java.util.Map;
import android.app.Dialog;
import android.os.Looper;
import android.view.WindowManager;
import android.webkit.WebView;
import com.torsalor.mop.common.manager.SessionManager;
import com.torsalor.mop.databinding.ErrorTimeoutBinding;
import com.torsalor.mop.presentation.ui.activity.MainActivity;
import com.torsalor.mop.presentation.ui.fragment.HomePageViewFragment;
import com.torsalor.mop.presentation.ui.fragment.WebViewFragment;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.time.Duration;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** A web page in the app and the bridge calls ("TorsaLor") that drive the native shell. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BridgeShellTest {
    /**
     * The server rule serves the pages; server.url() is the base that every expected URL below is
     * built from.
     */
    @Rule
    public StandInServer server = new StandInServer();

    @Before
    public void online() {
        // Each test begins connected on Wi‑Fi: with network(true, true) in place, checkNetworkType
        // later answers 'WIFI'.
        Page.network(true, true);
    }

    /**
     * Each call starts a new WebViewActivity over any already open, which is what lets the close
     * and refresh tests check a page together with the pages beneath it.
     */
    private Page page(String path, String paramsJson) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        // The path and the params JSON are pasted into the openData extra without escaping, so
        // callers pass literal JSON such as {"eventNo":"7"}.
        i.putExtra("openData", "{\"domain\":\"" + server.url() + path + "\",\"params\":" + paramsJson + "}");
        return Page.start(i);
    }

    /**
     * Used for bridge callbacks whose argument is a JSON object; it throws if the text is not one.
     */
    private static JsonObject json(String s) {
        return JsonParser.parseString(s).getAsJsonObject();
    }

    /** The installed app carries its signing certificate (the key of the app's AES helper), as on a device. */
    private static void signedInstall() throws Exception {
        // The signing certificate gives the app's signature hash, and that hash is the AES key for
        // the encrypted saveData and getData calls, so a test that encrypts must run this first.
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        // SigningInfo is made through ReflectionHelpers, and its shadow is then handed a single
        // signature before the package info is installed again.
        info.signingInfo = ReflectionHelpers.callConstructor(SigningInfo.class);
        ((ShadowSigningInfo) Shadow.extract(info.signingInfo)).setSignatures(new Signature[]{new Signature("30820122300d06092a")});
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void urlOpenedByTheAppLoadsTheServersPageWithDeviceHeadersAndTheBridge() throws Exception {
        // Web.openUrlIntent builds the intent the app uses to open a URL; the relative /event is
        // resolved against the server's base URL.
        Page w = Page.start(Web.openUrlIntent("/event"));
        assertEquals(server.url() + "/event", w.web().getLastLoadedUrl());
        Map<String, String> headers = w.web().getLastAdditionalHttpHeaders();
        assertEquals("ANDROID", headers.get("osType"));
        assertEquals(AppUtility.INSTANCE.getVersionName(), headers.get("appVersion"));
        assertNotNull("the page's script finds TorsaLor", w.bridge());
        // Fetching with the headers the WebView sent confirms that the server answers them with
        // the page whose title echoes the path.
        String html = Web.fetch(w.web().getLastLoadedUrl(), headers, null);
        assertTrue(html, html.contains("<h1 id=\"title\">/event</h1>"));
    }

    @Test
    public void alertConfirmAndToastReachTheUserAndConfirmOkCallsThePage() {
        Page w = page("/event", "{}");
        WebAppInterface b = w.bridge();
        b.alert("{\"data\":{\"title\":\"알림\",\"message\":\"저장되었습니다\"}}");
        Page.run(50);
        // getDialog returns the dialog the activity currently shows, so a later call can return a
        // different dialog.
        AlertDialog d = w.activity.getDialog();
        assertTrue(d.isShowing());
        assertEquals("저장되었습니다", ((TextView) d.findViewById(android.R.id.message)).getText().toString());

        b.confirm("{\"data\":{\"message\":\"삭제할까요?\",\"okFunc\":\"onOk\",\"okData\":\"v1\"}}");
        Page.run(50);
        // A confirm replaces the alert rather than stacking on it, so the earlier dialog reference
        // is no longer showing.
        assertFalse("the alert gives way to the confirm", d.isShowing());
        Ui.tap(w.activity.getDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Page.run(50);
        // Tapping OK evaluates okFunc with okData as a quoted JavaScript string: okFunc onOk and
        // okData v1 give onOk("v1").
        assertEquals("onOk(\"v1\")", w.web().getLastEvaluatedJavascript());

        b.toast("{\"data\":{\"message\":\"복사되었습니다\"}}");
        // The toast may appear after the call returns, so the test polls for it rather than
        // reading it at once.
        Page.await(() -> ShadowToast.getLatestToast() != null);
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals("복사되었습니다", ((TextView) toast.findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void saveDataAndGetDataKeepThePagesValuesPlainOrEncrypted() throws Exception {
        signedInstall();
        Page w = page("/event", "{}");
        WebAppInterface b = w.bridge();
        b.saveData("{\"data\":{\"key\":\"memo\",\"value\":\"a b\"}}");
        b.saveData("{\"data\":{\"key\":\"card\",\"value\":\"1234\",\"encryption\":\"Y\"}}");
        // Same key derivation the app uses, which is why signedInstall runs first.
        String key = AppIdentity.INSTANCE.getAppSignatureHash(BaseApplication.Companion.getInstance());
        assertEquals("a b", PreferenceManager.INSTANCE.getString("memo", ""));
        String stored = PreferenceManager.INSTANCE.getString("card", "");
        // With encryption Y the stored preference is ciphertext; decrypting it with the
        // signature-hash key gives back 1234.
        assertNotEquals("1234", stored);
        assertEquals("1234", AES256Util.INSTANCE.decrypt(stored, key));

        b.getData("{\"data\":{\"key\":\"memo\",\"callback\":\"onData\"}}");
        // getData answers the named callback with a JSON object whose value field holds the saved
        // text.
        assertEquals("a b", json(w.callback("onData")).get("value").getAsString());
        b.getData("{\"data\":{\"key\":\"card\",\"encryption\":\"Y\",\"callback\":\"onEnc\"}}");
        assertEquals("a value saved encrypted is read back plain", "1234",
                json(w.callback("onEnc")).get("value").getAsString());
    }

    @Test
    public void pageInfoCallsAnswerThePagesCallbacks() {
        Page w = page("/event/detail", "{\"eventNo\":\"7\"}");
        // The params object is turned into the query string: {"eventNo":"7"} becomes ?eventNo=7
        // after /event/detail.
        assertEquals(server.url() + "/event/detail?eventNo=7", w.web().getLastLoadedUrl());
        WebAppInterface b = w.bridge();


        b.getUrlParam("{\"data\":{\"callback\":\"onParam\"}}");
        // The callback's value is itself a JSON string of the URL params, so it is parsed twice to
        // reach eventNo.
        assertEquals("7", json(json(w.callback("onParam")).get("value").getAsString()).get("eventNo").getAsString());

        // With no callback named, the screen size is sent to a function called getScreenSize, and
        // its width is in dp.
        b.getScreenSize("{}");
        int widthDp = w.activity.getResources().getConfiguration().screenWidthDp;
        assertEquals(widthDp, json(w.callback("getScreenSize")).get("width").getAsInt());

        b.checkNetworkType("{\"data\":{\"callback\":\"onNet\"}}");
        assertEquals("'WIFI', false", w.callback("onNet"));
        // With network(true, false) the same call answers 'CELLULAR'.
        Page.network(true, false);
        b.checkNetworkType("{\"data\":{\"callback\":\"onNet2\"}}");
        assertEquals("'CELLULAR', false", w.callback("onNet2"));

        b.deviceInfo("{\"data\":{\"callback\":\"onDevice\"}}");
        JsonObject device = json(w.callback("onDevice"));
        assertEquals("ANDROID", device.get("osType").getAsString());
        assertEquals(AppUtility.INSTANCE.getVersionName(), device.get("appVersion").getAsString());

        b.appCurrentVersion("{\"data\":{\"callback\":\"onVersion\"}}");
        JsonObject version = json(w.callback("onVersion"));
        assertEquals(AppUtility.INSTANCE.getVersionName(), version.get("version").getAsString());
        assertEquals(AppUtility.INSTANCE.getVersionCode(), version.get("code").getAsInt());

        // A callback holding characters beyond a plain name must not be evaluated at all.
        b.deviceInfo("{\"data\":{\"callback\":\"x);steal(\"}}");
        Page.run(50);
        // The last evaluated script is still the version answer: its first 9 characters are
        // onVersion.
        assertEquals("a callback that is not a name runs nothing", "onVersion",
                w.web().getLastEvaluatedJavascript().substring(0, 9));
    }

    @Test
    public void offlinePageShowsTheErrorViewAndRetryLoadsItOnceOnline() {
        Page.network(false, false);
        Page w = page("/event", "{}");
        FrameLayout error = w.activity.getWebViewFragment().getBinding().errorView;
        assertEquals(View.VISIBLE, error.getVisibility());
        // While offline nothing is loaded; the error view is shown in its place.
        assertEquals(null, w.web().getLastLoadedUrl());
        Page.network(true, true);
        ErrorDisconnectBinding shown = DataBindingUtil.getBinding(error.getChildAt(0));
        Ui.onScreen(shown.errorTitle);
        Ui.onScreen(shown.retryButton); // previous page
        Ui.png("offline-page");
        // Tapping this button reloads the page now that the network is back and hides the error
        // view.
        Ui.tap(shown.cancelButton); // retry
        Page.run(50);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(server.url() + "/event", w.web().getLastLoadedUrl());
    }

    @Test
    public void closeLinkAndCloseAllLeaveTheSubPages() {
        Page first = page("/event", "{}");
        Page second = page("/store", "{}");
        // close finishes only the calling activity, so the page below it stays open.
        second.bridge().close();
        Page.run(50);
        assertTrue(second.activity.isFinishing());
        assertFalse(first.activity.isFinishing());

        Page third = page("/mypage", "{}");
        // The relative domain is resolved against the server URL and opened as an ACTION_VIEW
        // intent outside the app; isClose then finishes this page.
        third.bridge().link("{\"data\":{\"domain\":\"/notice\",\"isClose\":true}}");
        Page.run(50);
        Intent out = shadowOf(third.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("a link leaves the app for the browser", server.url() + "/notice", out.getDataString());
        assertTrue("isClose closes the page after the link", third.activity.isFinishing());

        Page fourth = page("/order", "{}");
        // closeAll finishes every stacked page, including the first one opened.
        fourth.bridge().closeAll();
        Page.run(50);
        assertTrue(first.activity.isFinishing());
        assertTrue(fourth.activity.isFinishing());
    }

    @Test
    public void homeTabLoadsTheServersPagesWithTheMembersCookieAndSubPagesRefreshOrSelectThem() throws Exception {
        // Opens MainActivity signed in as this member; the home tab then loads the server's root
        // page.
        MainActivity main = Page.mainBehindChecks(server, "member1", "pass1111", null);
        // Tags f0 and f1 pick the first and second tab pages; the tab fragment is created later,
        // so the test waits for it.
        Page.await(() -> main.getSupportFragmentManager().findFragmentByTag("f0") != null);
        WebViewFragment home = (WebViewFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        ShadowWebView first = shadowOf(home.getWebView());
        assertEquals(server.url() + "/", first.getLastLoadedUrl());
        Map<String, String> headers = first.getLastAdditionalHttpHeaders();
        assertEquals("ANDROID", headers.get("osType"));
        String cookie = Web.appCookies().getCookie(server.url());
        // The cookie store for the server's URL carries the current session as SESSION, and the
        // server uses it to greet the member by name.
        assertTrue(cookie, cookie.contains("SESSION=" + SessionManager.INSTANCE.getSession()));
        assertTrue(Web.fetch(first.getLastLoadedUrl(), headers, cookie).contains("<p id=\"member\">김회원님</p>"));

        // The page moved on by itself (no app headers); a sub-page's parentRefresh of the Home tab (MOVIE) reloads it where it is.
        home.getWebView().loadUrl(server.url() + "/event/detail?eventNo=7");
        Page sub = page("/mypage", "{}");
        sub.bridge().parentRefresh("{\"data\":{\"targets\":[\"MOVIE\"],\"isClose\":true}}");
        // The direct loadUrl above sent no extra headers, so headers appearing again mark the
        // reload done by parentRefresh, and it reloads the page the tab has moved to, not its
        // first URL.
        Page.await(() -> first.getLastAdditionalHttpHeaders() != null);
        assertEquals(server.url() + "/event/detail?eventNo=7", first.getLastLoadedUrl());
        assertTrue(sub.activity.isFinishing());

        Page other = page("/mypage", "{}");
        other.bridge().selectTabBar("{\"data\":{\"link\":\"/event\"}}");
        HomePageViewFragment tabs = (HomePageViewFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        // A link of /event selects the tab at index 1, whose page then loads /event, and the
        // calling page closes.
        Page.await(() -> tabs.getCurrentPage() == 1);
        WebViewFragment events = (WebViewFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
        Page.await(() -> (server.url() + "/event").equals(shadowOf(events.getWebView()).getLastLoadedUrl()));
        assertTrue(other.activity.isFinishing());
    }

    @Test
    public void reloadAndNewParentRefreshActOnThePageAndTheOneBelow() {
        Page parent = page("/event", "{}");
        Page child = page("/store", "{}");
        child.bridge().reload();
        Page.run(50);
        // reload reloads only the calling page's WebView, once per call.
        assertEquals(1, child.web().getReloadInvocations());

        // newParentRefresh loads the given URL in the page directly below, and isClose finishes
        // the calling page.
        child.bridge().newParentRefresh("{\"data\":{\"url\":\"/mypage\",\"isClose\":true}}");
        Page.run(50);
        assertEquals(server.url() + "/mypage", parent.web().getLastLoadedUrl());
        assertTrue(child.activity.isFinishing());
        assertFalse(parent.activity.isFinishing());
    }

    @Test
    public void keyboardLoadingBarAndChatLayerCallsChangeTheScreen() {
        Page w = page("/event", "{}");
        WebAppInterface b = w.bridge();
        b.keyboardCovered("{\"data\":{\"isCovered\":true}}");
        Page.run(50);
        // isCovered true turns window resizing off so the keyboard covers the page; false turns
        // resizing back on.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING, softInput(w));
        b.keyboardCovered("{\"data\":{\"isCovered\":false}}");
        Page.run(50);
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE, softInput(w));

        b.startLoadingBar();
        Page.run(50);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        b.stopLoadingBar();
        // Hiding the loading dialog may happen after the call, so the test waits until it is no
        // longer showing.
        Page.await(() -> !loading.isShowing());

        // For the chat layer's class with a null suffix, the bridge evaluates cs.hideMessenger()
        // with a trailing space.
        b.showHTML("<div class=\"ch-mobile-messenger null\"></div>");
        assertEquals("cs.hideMessenger() ", w.web().getLastEvaluatedJavascript());
        WebView web = w.activity.getWebViewFragment().getWebView();
        // A child view is added first so that a child count of 0 afterwards shows the chat layer's
        // views were removed from the WebView.
        web.addView(new WebView(w.activity));
        b.showHTML("<div class=\"ch-mobile-messenger\"></div>");
        assertEquals("the chat's window leaves the page", 0, web.getChildCount());
    }

    private static int softInput(Page w) {
        // softInputMode also holds the keyboard state bits, so the mask keeps only the adjust bits
        // that keyboardCovered sets.
        return w.activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST;
    }

    @Test
    public void aPageNotLoadedIn60sShowsTheTimeoutViewAndRetryLoadsItAgain() {
        // The page's 60 s timer (an Rx delay) runs on the main looper here, whose clock the test moves.
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.mainThread());
        // The finally block resets the computation scheduler, so later tests do not run delays on
        // the main looper.
        try {
            Page w = page("/event", "{}");
            FrameLayout error = w.activity.getWebViewFragment().getBinding().errorView;
            // At 59 s the page has not timed out yet; one more second reaches the 60 s delay and
            // shows the timeout view.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
            assertEquals(View.GONE, error.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(View.VISIBLE, error.getVisibility());

            ErrorTimeoutBinding shown = DataBindingUtil.getBinding(error.getChildAt(0));
            Ui.onScreen(shown.txtErrorTitle);
            Ui.onScreen(shown.btnSupport);
            Ui.onScreen(shown.btnPrevPage);
            Ui.png("timeout-page");
            Ui.tap(shown.btnRetry);
            Page.run(50);
            assertEquals(View.GONE, error.getVisibility());
            // Retry starts a new 60 s timer, and since the page never reports loaded, moving the
            // clock 60 s brings the view back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            assertEquals("the page was loaded again: its timer ran out again", View.VISIBLE, error.getVisibility());
        } finally {
            // Passing null restores RxJava's default computation scheduler.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }
}
