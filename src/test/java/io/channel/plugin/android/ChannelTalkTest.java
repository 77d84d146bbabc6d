/*
 * Runs the chat SDK inside the app under Robolectric against the server rule, driving it through
 * the web page's bridge and through the SDK's own screens. login posts /api/login with OkHttp and
 * hands the answer to the bridge; call sends later requests with the SDK's JWT as x-session, so
 * the test reads and changes the same chats that the SDK shows. startNext follows each started
 * screen by building it from the recorded intent. waitFor polls while idling the main looper,
 * because the SDK loads in the background. The @After shutdown ends each boot, so every test boots
 * on its own.
 */
package io.channel.plugin.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.language_selector.LanguageSelectorActivity;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.enumerate.SocketStatus;
import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.open.config.BootConfig;
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torsalor.mop.StandInServer;
import com.torsalor.mop.common.web.WebAppInterface;
import com.torsalor.mop.device.Ui;
import com.torsalor.mop.presentation.ui.activity.WebViewActivity;
import io.channel.plugin.android.feature.chat.ChatActivity;
import io.channel.plugin.android.feature.lounge.LoungeActivity;
import io.channel.plugin.android.global.ChannelFrontJWT;
import io.channel.plugin.android.store.ChannelStore;
import io.channel.plugin.android.store.SocketStore;
import io.channel.plugin.android.store.UserStore;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The chat SDK as the app uses it: the page's openChannelTalk() after login boots it with the member's
 * profile and opens the lounge; the lounge lists the server's chats; a new chat's message lands on the
 * server; a chat opened from the list takes a message; leave, read all and the settings reach the
 * server; a message the server pushes shows as a popup whose close and read it records; the next login
 * shuts it down. Controls are tapped as a person does (Ui.tap); each screen is drawn to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChannelTalkTest {
    @Rule public StandInServer server = new StandInServer();
    /**
     * One client for every call; each response is closed once its body has been read.
     */
    private final OkHttpClient http = new OkHttpClient();

    @After
    public void shutdown() {
        ChannelIO.shutdown();
    }

    /**
     * The page and bridge come from PhotoCardTest's helpers, so both tests set up WebViewActivity
     * the same way.
     */
    private static WebViewActivity page() {
        return kr.co.belsanex.android.PhotoCardTest.page();
    }

    private static WebAppInterface bridge(WebViewActivity page) {
        return kr.co.belsanex.android.PhotoCardTest.bridge(page);
    }

    /** A login page's script: post /api/login, hand the answer to the bridge (the page then closes). */
    private void login(String id, String password) throws Exception {
        WebAppInterface bridge = bridge(page());
        // The body is built by concatenation, so id and password must not contain quotes;
        // autoLogin is Y.
        String answer = call("POST", "/api/login", "{\"loginId\":\"" + id + "\",\"password\":\"" + password + "\",\"autoLogin\":\"Y\"}");
        // The bridge takes the login answer wrapped under a data key.
        bridge.login("{\"data\":" + answer + "}");
        // Runs the main-thread work that the login posts, such as the SDK shutdown on a later
        // login, before login returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String call(String method, String path, String json) throws Exception {
        // A null json gives a bodyless request, which GET needs; POST always gets a JSON body.
        Request.Builder request = new Request.Builder().url(server.url() + path)
                .method(method, json == null ? null : RequestBody.create(json, MediaType.get("application/json")));
        // Before the boot there is no JWT and the header is left out; after it, the server answers
        // for the booted member.
        if (ChannelFrontJWT.INSTANCE.getJwt() != null) request.header("x-session", ChannelFrontJWT.INSTANCE.getJwt());
        try (okhttp3.Response response = http.newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    /** A new chat the member opens on the server: its id. */
    private String newChat() throws Exception {
        // Returns the id of the chat that the server's answer holds under userChat.
        return JsonParser.parseString(call("POST", "/chat/front/user-chats", "{}")).getAsJsonObject()
                .getAsJsonObject("userChat").get("id").getAsString();
    }

    /**
     * Up to 200 polls with 25 ms sleeps, about 5 seconds, idling the main looper each time so the
     * SDK's posted callbacks run; the last check fails with timed out.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Robolectric records startActivity without launching anything, so the next screen is built
     * from the recorded intent after its class name is checked.
     */
    private static <T extends Activity> T startNext(Activity from, Class<T> type) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Waits until v shows (the SDK's screens show their content once loaded), then asserts it is on screen. */
    private static View shown(View v) throws InterruptedException {
        // A positive size means a layout pass has run; isShown alone can be true for a view that
        // was never measured.
        waitFor(() -> v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        Ui.onScreen(v);
        return v;
    }

    /** A person's tap on v once it shows. */
    private static void tap(View v) throws InterruptedException {
        Ui.tap(shown(v));
    }

    /** A tap on the lounge's tab bar: 0 home, 1 chats, 2 settings. */
    private static void tab(LoungeActivity lounge, int index) throws InterruptedException {
        // The tab's own view is tapped, so the selection goes through the same path as a finger.
        tap(((TabLayout) lounge.findViewById(R.id.ch_navigationTab)).getTabAt(index).view);
    }

    /** Whether a text view under root shows the text. */
    private static boolean shows(View root, String text) {
        // Depth-first search by substring; isShown requires every ancestor to be visible, so text
        // under a hidden group never matches.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** member1 logs in on a page, which then calls openChannelTalk(): the lounge it opens. */
    private LoungeActivity openChannelTalkAsMember1(WebViewActivity page) throws Exception {
        login("member1", "pass1111");
        // openChannelTalk boots the SDK for the logged-in member and then starts the lounge, which
        // startNext follows.
        bridge(page).openChannelTalk("{}");
        return startNext(page, LoungeActivity.class);
    }

    /**
     * The boot carries member1's profile from the login into the SDK's stores; a second login
     * shuts the SDK down and closes the lounge.
     */
    @Test
    public void openChannelTalkAfterLoginBootsTheMemberAndTheNextLoginShutsItDown() throws Exception {
        WebViewActivity page = page();
        LoungeActivity lounge = openChannelTalkAsMember1(page);
        assertTrue(ChannelIO.isBooted());
        User user = UserStore.get().getUser().get();
        assertEquals("100000001", user.getMemberId());
        assertEquals("01000000001", user.getProfile().get("mobileNumber"));
        // The channel's name comes from the boot's answer.
        assertEquals("고객센터", ChannelStore.get().getChannelState().get().getName());
        assertTrue(ChannelIO.getListener() != null);

        login("member2", "pass2222");        // the next login closes the chat
        assertFalse(ChannelIO.isBooted());
        // Besides ending the boot, the second login finishes the open lounge and clears the
        // listener and the stored user.
        assertTrue(lounge.isFinishing());
        assertNull(ChannelIO.getListener());
        assertNull(UserStore.get().getUser().get());
    }

    @Test
    public void aBootWithAnUnknownPluginKeyIsRefused() throws Exception {
        // The status arrives on a callback, so an AtomicReference carries it to the polling loop,
        // which stops at the first status set.
        AtomicReference<BootStatus> status = new AtomicReference<>();
        ChannelIO.boot(BootConfig.create("UNKNOWN_PLUGIN_KEY"), (s, u) -> status.set(s));
        waitFor(() -> status.get() != null);
        assertEquals(BootStatus.ACCESS_DENIED, status.get());
        assertFalse(ChannelIO.isBooted());
    }

    /**
     * A chat made through the server's API appears in a fresh lounge's list; a chat started in the
     * lounge gets the welcome, the sent text and the server's reply, and reaches the server.
     */
    @Test
    public void theLoungeListsTheServersChatsAndANewChatShowsTheWelcomeTheSentMessageAndTheReply() throws Exception {
        WebViewActivity page = page();
        LoungeActivity first = openChannelTalkAsMember1(page);
        waitFor(() -> shows(first.getWindow().getDecorView(), "안녕하세요. 무엇을 도와드릴까요?"));   // the welcome card
        // The new-chat start button inside the welcome card must be laid out on screen.
        shown(first.findViewById(R.id.ch_buttonWelcomeCardNewChat).findViewById(R.id.ch_cardChatStartButton));
        Ui.png("channel-lounge-home");
        // Waits for the socket, which later brings the new chat to the lounge that stays open.
        waitFor(() -> SocketStore.get().getSocketState().get() == SocketStatus.READY);
        // The member's chats before this test adds any; the counts below are relative to its size.
        JsonArray before = JsonParser.parseString(call("GET", "/chat/front/user-chats", null)).getAsJsonObject().getAsJsonArray("userChats");
        // a chat the member already has on the server
        String chatId = newChat();
        call("POST", "/chat/front/user-chats/" + chatId + "/messages", "{\"requestId\":\"r1\",\"plainText\":\"예매 문의\"}");

        // A second openChannelTalk starts a new lounge, which loads the list including the API
        // chat.
        bridge(page).openChannelTalk("{}");
        LoungeActivity lounge = startNext(page, LoungeActivity.class);
        RecyclerView chats = lounge.findViewById(R.id.ch_recyclerChatsScreen);
        tab(lounge, 1);
        // One more than before: the chat created through the API.
        waitFor(() -> chats.getAdapter() != null && chats.getAdapter().getItemCount() == before.size() + 1);
        Ui.png("channel-lounge-chats");

        // Starts a new chat from the chats screen's own start button.
        tap(lounge.findViewById(R.id.ch_buttonChatsScreenNewChat).findViewById(R.id.ch_cardChatStartButton));
        ChatActivity chat = startNext(lounge, ChatActivity.class);
        assertFalse("nothing can send a file", chat.findViewById(R.id.ch_buttonChatInputAttach).isShown());
        ((EditText) chat.findViewById(R.id.ch_editChatInput)).setText("좌석 변경 문의");
        tap(chat.findViewById(R.id.ch_buttonChatInputSend));
        RecyclerView messages = chat.findViewById(R.id.ch_recyclerChatMessages);
        waitFor(() -> messages.getAdapter().getItemCount() == 3);     // the welcome, the sent message, the reply
        waitFor(() -> shows(messages, "문의가 접수되었습니다."));
        assertTrue(shows(messages, "안녕하세요. 무엇을 도와드릴까요?"));
        assertTrue(shows(messages, "좌석 변경 문의"));
        View own = null;
        // Keeps the last row holding the sent text, so the name check looks at the member's own
        // bubble.
        for (int i = 0; i < messages.getChildCount(); i++) if (shows(messages.getChildAt(i), "좌석 변경 문의")) own = messages.getChildAt(i);
        // The row shows the member's name from the boot profile and not the unknown-user label.
        assertTrue("the member's own row shows the member's name", shows(own, "김회원") && !shows(own, "알 수 없음"));
        Ui.png("channel-new-chat");
        // Two more than before: the API chat and the one started in the lounge.
        waitFor(() -> chats.getAdapter().getItemCount() == before.size() + 2);   // the lounge left open lists it

        JsonObject list = JsonParser.parseString(call("GET", "/chat/front/user-chats", null)).getAsJsonObject();
        assertEquals(before.size() + 2, list.getAsJsonArray("userChats").size());
        // The server lists the newest chat first, so index 0 is the chat just started.
        String newId = list.getAsJsonArray("userChats").get(0).getAsJsonObject().get("id").getAsString();
        JsonArray stored = JsonParser.parseString(call("GET", "/chat/front/user-chats/" + newId + "/messages", null))
                .getAsJsonObject().getAsJsonArray("messages");
        boolean sent = false;
        // The |= keeps any match across all stored messages.
        for (int i = 0; i < stored.size(); i++) sent |= "좌석 변경 문의".equals(stored.get(i).getAsJsonObject().get("plainText").getAsString());
        assertTrue("the sent message is stored on the server", sent);
    }

    /**
     * A chat that already has messages on the server opens from the list with all of them shown,
     * and a message typed in it is appended on the server.
     */
    @Test
    public void aChatOpenedFromTheListShowsItsMessagesAndTheSentOneIsStoredAndShown() throws Exception {
        WebViewActivity page = page();
        openChannelTalkAsMember1(page);
        String chatId = newChat();
        call("POST", "/chat/front/user-chats/" + chatId + "/messages", "{\"requestId\":\"r1\",\"plainText\":\"예매 문의\"}");
        // Counts what the server holds after the post, including any reply, and uses it as the
        // expected row count.
        int onServer = messages(chatId).size();

        bridge(page).openChannelTalk("{}");
        LoungeActivity lounge = startNext(page, LoungeActivity.class);
        RecyclerView chats = lounge.findViewById(R.id.ch_recyclerChatsScreen);
        tab(lounge, 1);
        waitFor(() -> chats.getAdapter() != null && chats.getAdapter().getItemCount() > 0);
        tap(chats.findViewHolderForAdapterPosition(0).itemView);   // the newest chat
        ChatActivity chat = startNext(lounge, ChatActivity.class);
        RecyclerView shown = chat.findViewById(R.id.ch_recyclerChatMessages);
        // Every stored message must be a row before a new one is typed.
        waitFor(() -> shown.getAdapter().getItemCount() == onServer);

        ((EditText) chat.findViewById(R.id.ch_editChatInput)).setText("상영관 문의");
        Ui.png("channel-chat-from-list");
        tap(chat.findViewById(R.id.ch_buttonChatInputSend));
        waitFor(() -> shown.getAdapter().getItemCount() == onServer + 1);
        JsonArray stored = messages(chatId);
        assertEquals(onServer + 1, stored.size());
        // The new message lands at index onServer, after the existing ones.
        assertEquals("상영관 문의", stored.get(onServer).getAsJsonObject().get("plainText").getAsString());
    }

    /**
     * With the messenger closed, a desk message arrives as a popup over the page; closing it
     * records closedAt and reads the chat.
     */
    @Test
    public void aMessageTheServerPushesIsShownAsAPopupAndItsCloseAndReadAreRecorded() throws Exception {
        WebViewActivity page = page();
        LoungeActivity lounge = openChannelTalkAsMember1(page);
        waitFor(() -> SocketStore.get().getSocketState().get() == SocketStatus.READY);
        String chatId = newChat();
        ChannelIO.hideMessenger();            // the member closes the messenger and is back on the page
        // hideMessenger finishes the lounge asynchronously, so the test waits.
        waitFor(lounge::isFinishing);
        lounge.getWindow().getDecorView().setVisibility(View.GONE);   // Android takes a finished screen's window away; Robolectric keeps it

        // A desk-side post; the server pushes it to the member's socket, and the SDK shows it over
        // the page.
        call("POST", "/chat/desk/user-chats/" + chatId + "/messages", "{\"plainText\":\"상영 시간이 변경되었습니다.\"}");
        // findViewById returns null until the popup is added, so the null check comes before
        // isShown.
        waitFor(() -> page.findViewById(R.id.ch_buttonPopUpClose) != null && page.findViewById(R.id.ch_buttonPopUpClose).isShown());
        // One unread on the desk before the popup is closed.
        assertEquals(1, desk(chatId).getAsJsonObject("session").get("unread").getAsInt());
        assertTrue(shows(page.findViewById(R.id.ch_viewBubblePopup), "상영 시간이 변경되었습니다."));
        Ui.png("channel-popup");

        tap(page.findViewById(R.id.ch_buttonPopUpClose));
        // BooleanSupplier cannot throw, so the checked exception from call is rethrown as
        // AssertionError; both the unread count and closedAt must change.
        waitFor(() -> {
            try {
                JsonObject seen = desk(chatId);
                return seen.getAsJsonObject("session").get("unread").getAsInt() == 0
                        && seen.getAsJsonArray("popups").get(0).getAsJsonObject().has("closedAt");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertFalse(page.findViewById(R.id.ch_buttonPopUpClose).isShown());
    }

    /**
     * A long press on a chat row opens the leave dialog, and leaving deletes the chat on the
     * server and removes its row.
     */
    @Test
    public void leavingAChatFromTheListRemovesItOnTheServerAndFromTheList() throws Exception {
        WebViewActivity page = page();
        openChannelTalkAsMember1(page);
        String chatId = newChat();
        bridge(page).openChannelTalk("{}");
        LoungeActivity lounge = startNext(page, LoungeActivity.class);
        RecyclerView chats = lounge.findViewById(R.id.ch_recyclerChatsScreen);
        tab(lounge, 1);
        // The list must hold exactly the one chat created above.
        waitFor(() -> chats.getAdapter() != null && chats.getAdapter().getItemCount() == 1);

        // The row view exists only once the RecyclerView has laid it out, after the wait above.
        View row = chats.findViewHolderForAdapterPosition(0).itemView;
        shown(row);
        row.performLongClick();                // a long press
        tap(lastDialogButton());            // "leave"
        waitFor(() -> chats.getAdapter().getItemCount() == 0);
        // The server answers chat not found for a chat that was left.
        assertTrue(call("GET", "/chat/front/user-chats/" + chatId, null).contains("chat not found"));
    }

    /**
     * The reply to the API message leaves one unread, which the chats tab marks; read all clears
     * it on the server, in the user's count and on the tab.
     */
    @Test
    public void anUnreadChatMarksTheChatsTabAndReadAllReadsEveryChatOnTheServerAndClearsTheMark() throws Exception {
        WebViewActivity page = page();
        openChannelTalkAsMember1(page);
        String chatId = newChat();
        call("POST", "/chat/front/user-chats/" + chatId + "/messages", "{\"requestId\":\"r1\",\"plainText\":\"예매 문의\"}");
        bridge(page).openChannelTalk("{}");                      // the boot answers the unread reply
        LoungeActivity lounge = startNext(page, LoungeActivity.class);
        View readAll = lounge.findViewById(R.id.ch_buttonChatsScreenReadAll);
        // The chats tab's custom view holds both the unread number and the unread image.
        View chatsTab = ((TabLayout) lounge.findViewById(R.id.ch_navigationTab)).getTabAt(1).getCustomView();
        TextView mark = chatsTab.findViewById(R.id.ch_textAlert);
        tab(lounge, 1);
        // Read all becomes visible only while something is unread.
        waitFor(() -> readAll.getVisibility() == View.VISIBLE);
        // 1 for the single chat with an unread reply.
        assertEquals("1", ((TextView) shown(mark)).getText().toString());
        Ui.png("channel-lounge-chats-unread");

        tap(readAll);
        waitFor(() -> {
            try {
                return JsonParser.parseString(call("GET", "/chat/front/user-chats", null)).getAsJsonObject()
                        .getAsJsonArray("sessions").get(0).getAsJsonObject().get("unread").getAsInt() == 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        waitFor(() -> readAll.getVisibility() == View.GONE);   // the member's unread is 0 now
        assertEquals(0, UserStore.get().getUser().get().getUnread());
        // Both the number and the image on the tab must hide.
        waitFor(() -> mark.getVisibility() == View.GONE && chatsTab.findViewById(R.id.ch_imageUnread).getVisibility() == View.GONE);
        shown(chatsTab);
    }

    /**
     * Picking a language in the settings tab saves it on the server, read back through a fresh
     * boot.
     */
    @Test
    public void aLanguagePickedInTheSettingsIsKeptForTheUserOnTheServer() throws Exception {
        LoungeActivity lounge = openChannelTalkAsMember1(page());
        tab(lounge, 2);
        tap(lounge.findViewById(R.id.ch_optionSettingsLanguage));
        LanguageSelectorActivity picker = startNext(lounge, LanguageSelectorActivity.class);

        ViewGroup languages = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        Ui.png("channel-language-picker");
        // Rows follow a title child at index 0, so a language's row is its enum ordinal plus one.
        tap(languages.getChildAt(1 + Language.JAPANESE.ordinal()));   // under the title bar
        assertTrue(picker.isFinishing());
        // The pick reaches the server as the language code ja.
        waitFor(() -> "ja".equals(member1OnTheServer().get("language").getAsString()));
    }

    /**
     * Turning the email switch off and confirming saves unsubscribeEmail as true on the server.
     */
    @Test
    public void unsubscribingFromEmailInTheSettingsIsKeptForTheUserOnTheServer() throws Exception {
        LoungeActivity lounge = openChannelTalkAsMember1(page());
        tab(lounge, 2);
        Ui.png("channel-settings");
        tap(lounge.findViewById(R.id.ch_switchSettingsEmailSubscribe));
        tap(lastDialogButton());            // "yes"
        waitFor(() -> member1OnTheServer().get("unsubscribeEmail").getAsBoolean());
    }

    /** member1 as the server has it (a boot's answer). */
    private JsonObject member1OnTheServer() {
        try {
            // A fresh boot request for member1's memberId answers with the user as the server
            // stores it, without opening any screen.
            String boot = call("POST", "/chat/front/plugins/YOUR_CHANNEL_PLUGIN_KEY/boot", "{\"memberId\":\"100000001\"}");
            return JsonParser.parseString(boot).getAsJsonObject().getAsJsonObject("user");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The last button of the dialog shown last (a ChannelDialog: title, description, buttons). */
    private static View lastDialogButton() {
        // Takes the dialog's root, its last child as the button row, then that row's last button.
        ViewGroup dialog = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup buttons = (ViewGroup) dialog.getChildAt(dialog.getChildCount() - 1);
        return buttons.getChildAt(buttons.getChildCount() - 1);
    }

    /** The chat as the channel's desk sees it: {userChat, session, popups}. */
    private JsonObject desk(String chatId) throws Exception {
        // The desk's view of the chat, with session.unread and popups used by the popup test.
        return JsonParser.parseString(call("GET", "/chat/desk/user-chats/" + chatId, null)).getAsJsonObject();
    }

    /**
     * The chat's messages as the member's side of the server stores them, in order.
     */
    private JsonArray messages(String chatId) throws Exception {
        return JsonParser.parseString(call("GET", "/chat/front/user-chats/" + chatId + "/messages", null))
                .getAsJsonObject().getAsJsonArray("messages");
    }
}
