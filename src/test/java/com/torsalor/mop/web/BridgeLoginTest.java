/*
 * Tests the login-related calls a web page makes through the bridge of WebViewActivity. Login must
 * place the session in SessionManager, in preferences and in the cookie store, and must register
 * the push device. Logout must clear all of these and close the page. The tests also cover the
 * alive settings, simple login with a provider that fails, and sharing text with other apps. Each
 * page is started from an intent whose "openData" JSON carries the server URL. Each test calls the
 * page's bridge object directly and then runs the looper, so the UI work that was posted completes
 * before the assertions.
 */
package com.torsalor.mop.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import kotlinx.coroutines.Job;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torsalor.mop.common.manager.PushManager;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONObject;
import com.torsalor.mop.R;
import com.torsalor.mop.StandInServer;
import com.torsalor.mop.device.Page;
import com.torsalor.mop.device.Ui;
import com.torsalor.mop.common.manager.PreferenceManager;
import com.torsalor.mop.common.manager.SessionManager;
import com.torsalor.mop.presentation.ui.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.types.LoginState;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Login, logout, simple login and share called from a page through the bridge. */
@RunWith(RobolectricTestRunner.class)
public class BridgeLoginTest {
    /**
     * JUnit gives each test a new instance, so every test gets a fresh server rule.
     */
    @Rule
    public StandInServer server = new StandInServer();

    @Before
    public void online() {
        // Every test starts online on Wi-Fi. BridgeShellTest shows that the second flag picks
        // between Wi-Fi and cellular.
        Page.network(true, true);
    }

    private Page page(String path) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        // The path is spliced into the JSON string without escaping, so it must not contain quotes
        // or backslashes.
        i.putExtra("openData", "{\"domain\":\"" + server.url() + path + "\"}");
        return Page.start(i);
    }

    private static AlertDialog latestDialog() {
        // getLatestDialog returns the last dialog shown by any activity, or null before the first
        // one. The cast assumes that dialog is an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String latestMessage() {
        // Returns null when no dialog has appeared, so tests can check the message without
        // guarding first.
        return latestDialog() == null ? null : Page.message(latestDialog());
    }

    @Test
    public void loginStoresTheSessionAndLogoutClearsSessionCookiesAndLoginState() throws Exception {
        // Opens a main screen with no member (the nulls) underneath the login page.
        Page.mainBehindChecks(server, null, null, null);
        Page w = page("/login");
        List<Object> bus = new ArrayList<>();
        // Gathers the app's bus events into the list until the job is cancelled. Cancelling it
        // after the login count is checked keeps later events out.
        Job collecting = Page.collectBus(bus);

        // Logs in against the server directly, then hands its JSON answer to the bridge wrapped in
        // {"data":…}, the form in which the page would pass it.
        JsonObject answer = Web.postLogin(server, "member1", "pass1111");
        w.bridge().login("{\"data\":" + answer + "}");
        Page.run(50);
        String session = answer.get("SESSION").getAsString();
        // One session value must land in three places: SessionManager, the "SessionKey"
        // preference, and a login state of MB_LOGIN.
        assertEquals(session, SessionManager.INSTANCE.getSession());
        assertEquals(session, PreferenceManager.INSTANCE.getString("SessionKey", ""));
        assertEquals(LoginState.MB_LOGIN, PreferenceManager.INSTANCE.getLoginState());
        Page.await(() -> Page.posted(bus, "login") == 1);
        collecting.cancel(null);
        // Fetching /mypage with the app's cookie and finding the member name followed by the
        // honorific shows that the server accepts the session the app stored.
        String mypage = Web.fetch(server.url() + "/mypage", Map.of(), SessionManager.INSTANCE.getSessionCookie());
        assertTrue("the server knows the session the app holds", mypage.contains(answer.get("mbNm").getAsString() + "님"));

        assertTrue(Web.appCookies().getCookie(server.url()).contains("SESSION=" + session));
        w.bridge().logout();
        // Logout clears the session asynchronously, so the test waits for it to be empty. The
        // cookie check then accepts either null or an empty string as an empty store.
        Page.await(() -> SessionManager.INSTANCE.getSession().isEmpty());
        String cookies = Web.appCookies().getCookie(server.url());
        assertTrue(cookies, cookies == null || cookies.isEmpty());
        assertEquals(LoginState.NONE_LOGIN, PreferenceManager.INSTANCE.getLoginState());
        assertEquals("", PreferenceManager.INSTANCE.getString("SessionKey", ""));
        assertTrue("the sub-pages close", w.activity.isFinishing());
    }

    @Test
    public void loginRegistersThePushDeviceForTheMemberAndThePageReadsAndSetsItsAliveSettings() throws Exception {
        Page w = page("/login");
        JsonObject answer = Web.postLogin(server, "member1", "pass1111");
        w.bridge().login("{\"data\":" + answer + "}");
        // The push server's record of this device, as the app's push manager asks for it.
        AtomicReference<JSONObject> device = new AtomicReference<>();
        // Each round asks the push manager for this device's record and runs the looper so the
        // callback can arrive. The loop ends once the record's identity equals the member's mbUid.
        Page.await(() -> {
            PushManager.INSTANCE.getDeviceInfo(w.activity, device::set);
            Page.run(50);
            return device.get() != null && answer.get("mbUid").getAsString().equals(device.get().optString("identity"));
        });
        assertEquals("A", device.get().optString("activity"));

        // The login page has closed; the settings page reads and sets the alive settings.
        Page settings = page("/mypage");
        // Both calls answer through the callback name the page passes in. The PUSH alive flag
        // reads "Y" once login has registered the device.
        settings.bridge().getSettingAlive("{\"data\":{\"type\":\"PUSH\",\"callback\":\"onAlive\"}}");
        assertEquals("Y", JsonParser.parseString(settings.callback("onAlive")).getAsJsonObject().get("aliveYn").getAsString());
        // A lower-case "y" is stored upper-cased under "PlayFlagKey", and the page's callback
        // receives an empty argument.
        settings.bridge().settingAlive("{\"data\":{\"type\":\"play\",\"aliveYn\":\"y\",\"callback\":\"onPlay\"}}");
        assertEquals("", settings.callback("onPlay"));
        assertEquals("Y", PreferenceManager.INSTANCE.getString("PlayFlagKey", ""));
    }

    @Test
    public void simpleLoginWhoseProviderFailsShowsTheFailureAndAnswersThePageNothing() {
        Page w = page("/login");
        String failed = w.activity.getString(R.string.msg_fail_login);

        // The lower-case type is read back upper-cased as the third-party type. The provider's
        // login fails here, and the failure is shown as a dialog carrying msg_fail_login.
        w.bridge().simpleLogin("{\"data\":{\"type\":\"kakao\",\"callback\":\"onSimple\"}}");
        Page.await(() -> latestDialog() != null);
        assertEquals("KAKAO", w.activity.getThirdPartyType());
        assertEquals(failed, latestMessage());
        // The first dialog is dismissed first. If the second attempt showed nothing, latestMessage
        // would still return the old dialog's text; the isShowing check below is what rules that
        // out.
        Ui.tap(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Page.run(50);

        w.bridge().simpleLogin("{\"data\":{\"type\":\"NAVER\",\"callback\":\"onSimple\"}}");
        Page.run(50);
        assertEquals(failed, latestMessage());
        assertTrue(latestDialog().isShowing());
        // A null last evaluated script means no JavaScript ran in the page, so neither failure
        // called onSimple.
        assertNull("a failed provider sends the page no result", w.web().getLastEvaluatedJavascript());
    }

    @Test
    public void shareHandsThePagesTextToTheProviderOrSaysItIsMissing() {
        Page w = page("/event/detail");
        // The first share type URL-encodes the text into the query: the non-ASCII text becomes
        // UTF-8 percent bytes, the space becomes "+", and "&" becomes %26. The result is appended
        // to band_scheme, with route left unchanged.
        w.bridge().share("{\"data\":{\"type\":\"band\",\"text\":\"영화 a&b\",\"route\":\"m.example.org\"}}");
        Page.run(50);
        Intent band = shadowOf(w.activity).getNextStartedActivity();
        assertEquals(w.activity.getString(R.string.band_scheme) + "?text=%EC%98%81%ED%99%94+a%26b&route=m.example.org",
                band.getDataString());

        // The second type opens an ACTION_VIEW URI with text and url as query parameters, which
        // getQueryParameter reads back decoded.
        w.bridge().share("{\"data\":{\"type\":\"TWITTER\",\"text\":\"보러가요\",\"url\":\"" + server.url() + "/event\"}}");
        Page.run(50);
        Intent tweet = shadowOf(w.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tweet.getAction());
        assertEquals("보러가요", tweet.getData().getQueryParameter("text"));
        assertEquals(server.url() + "/event", tweet.getData().getQueryParameter("url"));

        // The third type's app is not installed in the test environment, so the call only shows
        // msg_not_install_kakao and starts no activity.
        w.bridge().share("{\"data\":{\"type\":\"KAKAO\",\"objectType\":\"text\",\"text\":\"보러가요\"}}");
        Page.run(50);
        assertEquals(w.activity.getString(R.string.msg_not_install_kakao), latestMessage());
        assertNull(shadowOf(w.activity).getNextStartedActivity());
    }
}
