/*
 * Runs the app's domain use cases end to end against the StandInServer and checks both the value
 * each one returns and what a later read shows about the server's state. Each use case is pulled
 * out of a view model that ViewModelProvider builds for a Robolectric activity, and its suspend
 * functions are run to completion on the test thread through await. Signing in, the current branch
 * and the session cookie live in app-wide singletons (PreferenceManager, SessionManager,
 * BrchInfoHolder). So signIn runs before any member call, and selectBranch runs before item,
 * basket or favourite calls.
 */
package com.torsalor.mop.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.types.PushType;
import app.types.UserSessionType;
import app.types.VersionCheckType;
import app.types.YesNo;
import com.google.gson.Gson;
import com.torsalor.mop.BaseApplication;
import com.torsalor.mop.StandInServer;
import com.torsalor.mop.common.manager.BrchInfoHolder;
import com.torsalor.mop.common.manager.PreferenceManager;
import com.torsalor.mop.common.manager.SessionManager;
import com.torsalor.mop.data.model.AgreeSettingData;
import com.torsalor.mop.data.model.LoginData;
import com.torsalor.mop.data.model.ServerStatusData;
import com.torsalor.mop.data.model.SessionCheckData;
import com.torsalor.mop.data.model.TicketCountData;
import com.torsalor.mop.data.model.VersionData;
import com.torsalor.mop.data.model.order.BasketCountData;
import com.torsalor.mop.data.model.order.BrchInfoData;
import com.torsalor.mop.data.model.order.ItemDetailData;
import com.torsalor.mop.data.model.order.OrderResponseModel;
import com.torsalor.mop.data.model.order.request.BasketItemCountData;
import com.torsalor.mop.data.model.order.request.BasketItemCountModel;
import com.torsalor.mop.domain.usecase.BasketUseCase;
import com.torsalor.mop.domain.usecase.CheckAutoLoginUseCase;
import com.torsalor.mop.domain.usecase.CouponUseCase;
import com.torsalor.mop.domain.usecase.DeleteNoticeUseCase;
import com.torsalor.mop.domain.usecase.FavoriteUseCase;
import com.torsalor.mop.domain.usecase.GetGroupedNotificationsUseCase;
import com.torsalor.mop.domain.usecase.GroupedNotification;
import com.torsalor.mop.domain.usecase.ItemInfoUseCase;
import com.torsalor.mop.domain.usecase.LoginUseCase;
import com.torsalor.mop.domain.usecase.PaymentUseCase;
import com.torsalor.mop.domain.usecase.PushSettingUseCase;
import com.torsalor.mop.domain.usecase.TheaterUseCase;
import com.torsalor.mop.domain.usecase.TicketCountUseCase;
import com.torsalor.mop.presentation.ui.activity.NotificationActivity;
import com.torsalor.mop.presentation.viewmodel.HeaderViewModel;
import com.torsalor.mop.presentation.viewmodel.MainViewModel;
import com.torsalor.mop.presentation.viewmodel.NotificationViewModel;
import com.torsalor.mop.presentation.viewmodel.PushSettingViewModel;
import com.torsalor.mop.presentation.viewmodel.WebViewViewModel;
import com.torsalor.mop.presentation.viewmodel.order.CouponAddViewModel;
import com.torsalor.mop.presentation.viewmodel.order.FavoriteViewModel;
import com.torsalor.mop.presentation.viewmodel.order.NewBasketViewModel;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each use-case group, taken from the view models the app's Hilt graph builds, reaches the
 * stand-in server and comes back with what it computed. A class rule: the app reads the server
 * setting when its network graph is built at start-up, so the server is up before the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public class UseCaseJobsTest {
    @Rule public StandInServer server = new StandInServer();

    /**
     * Models a Kotlin suspend function as Java sees it: the extra Continuation parameter,
     * returning either the result or the coroutine suspension marker. The raw Continuation lets
     * one shape serve every result type.
     */
    @SuppressWarnings("rawtypes")
    interface Call {
        Object run(Continuation c);
    }

    @SuppressWarnings("unchecked")
    static <T> T await(Call call) throws InterruptedException {
        // runBlocking's block is a suspend receiver lambda, which Java sees as a two-argument
        // function of scope and continuation. Passing that continuation on lets a suspending call
        // resume inside the blocking loop on this thread. The result is cast unchecked to whatever
        // the caller's target type is, so a wrong type argument only fails as a ClassCastException
        // where the value is used.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.run(c));
    }

    /** The view model as the app's Hilt view-model factory builds it, and the use case it holds. */
    static <T> T useCase(Class<? extends ViewModel> vmClass, Class<T> type) throws Exception {
        // The activity serves only as the ViewModelStoreOwner. A fresh activity per call means
        // each lookup gets its own view model instance, even for the same view model class.
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).create().get();
        ViewModel vm = new ViewModelProvider(activity).get(vmClass);
        // Walks from the runtime class up through its superclasses, because the field may be
        // declared on a generated subclass or on a base class. Only a field whose declared type
        // equals the requested type exactly matches, so a field typed as an interface or supertype
        // is skipped. The first match wins.
        for (Class<?> k = vm.getClass(); k != null; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (f.getType() == type) {
                    f.setAccessible(true);
                    return type.cast(f.get(vm));
                }
            }
        }
        // Reached only when no class in the chain declares a field of exactly that type.
        throw new AssertionError(type + " not in " + vmClass);
    }

    /** The user signs in on the web login page (auto-login on); the page hands the app its login data. */
    static void signInOnLoginPage(String id, String password) throws Exception {
        // Posts the form directly to the server's login endpoint with the app's own User-Agent, so
        // the server sees the same agent as the app's later requests.
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("mop.server.url") + "/api/login").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("User-Agent", BaseApplication.Companion.getInstance().getUserAgent());
        http.getOutputStream().write(("loginId=" + id + "&password=" + password + "&autoLogin=Y").getBytes(StandardCharsets.UTF_8));
        try (InputStream in = http.getInputStream()) {
            // The JSON body is parsed into LoginData and stored through PreferenceManager. That
            // stored data is what the auto-login check in signIn has to reconnect with.
            LoginData data = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), LoginData.class);
            PreferenceManager.INSTANCE.saveLoginData(data);
        }
    }

    /** Signs in and lets the app's start-up session check reconnect by auto-login. */
    static SessionCheckData signIn(String id, String password) throws Exception {
        signInOnLoginPage(id, password);
        // Clearing the session first makes the check start with no live session, like a cold
        // start. Its only way back in is the saved login data, which is why the first test expects
        // RECONNECT.
        SessionManager.INSTANCE.clearSession();
        CheckAutoLoginUseCase check = useCase(WebViewViewModel.class, CheckAutoLoginUseCase.class);
        return await(c -> check.invoke(false, c));
    }

    /**
     * Loads the branch through TheaterUseCase and stores it in BrchInfoHolder, so later steps see
     * it as the current branch. The two null arguments are passed through as they are.
     */
    static BrchInfoData selectBranch(String brchNo) throws Exception {
        TheaterUseCase theater = useCase(NewBasketViewModel.class, TheaterUseCase.class);
        BrchInfoData brch = await(c -> theater.theaterDetail(brchNo, null, null, c));
        BrchInfoHolder.INSTANCE.setBrchInfo(brch);
        return brch;
    }

    /**
     * Looks up one item by the branch's number and store number. The returned object is what the
     * basket and favourite calls take as input.
     */
    static ItemDetailData item(BrchInfoData brch, String itemNo) throws Exception {
        ItemInfoUseCase items = useCase(NewBasketViewModel.class, ItemInfoUseCase.class);
        return await(c -> items.getItemDetail(brch.getBrchNo(), brch.getStoreNo(), itemNo, c));
    }

    @Test
    public void loginKeepsTheSessionCookieAndAutoLoginReconnects() throws Exception {
        SessionCheckData result = signIn("member1", "pass1111");
        assertEquals(UserSessionType.RECONNECT, result.getUserSessionType());
        String session = SessionManager.INSTANCE.getSession();
        assertFalse(session.isEmpty());

        // The kept cookie names the server's session: the server answers who is logged in.
        LoginUseCase login = useCase(WebViewViewModel.class, LoginUseCase.class);
        // fetchLoginData takes only a Continuation, so the method reference fits Call directly.
        LoginData who = await(login::fetchLoginData);
        assertEquals("member1", who.getLoginId());
        assertEquals(session, who.getSession());
        // The cookie joins the session manager's SESSION value with the server's JSESSIONID. For
        // example, session "abc" and jsessionid "xyz" give "SESSION=abc;JSESSIONID=xyz".
        assertEquals("SESSION=" + session + ";JSESSIONID=" + who.getJsessionid(), SessionManager.INSTANCE.getSessionCookie());

        // Logging out ends the server's session: the same cookie names nobody.
        await(login::logout);
        // The explicit type witness is needed because assertNull takes Object, so await would
        // infer Object and getLoginId would not compile.
        assertNull(UseCaseJobsTest.<LoginData>await(login::fetchLoginData).getLoginId());
    }

    @Test
    public void basketInsertCountListUpdateDelete() throws Exception {
        signIn("member1", "pass1111");
        BasketUseCase basket = useCase(NewBasketViewModel.class, BasketUseCase.class);
        BrchInfoData brch = selectBranch("1001");
        ItemDetailData popcorn = item(brch, "I1001");
        // The quantity is set on the fetched item before insert, and the server's list later
        // echoes it back as totalQty.
        popcorn.setTotalQty(2);

        // basketInsert yields null on success. The first argument is passed as null and the flag
        // as YesNo.NO's value.
        assertNull(await(c -> basket.basketInsert(null, Collections.singletonList(popcorn), YesNo.NO.getValue(), c)));
        assertEquals(1, UseCaseJobsTest.<BasketCountData>await(basket::basketCount).getBasketCnt());

        ArrayList<ItemDetailData> lines = await(c -> basket.basketList("1001", brch.getStoreNo(), c));
        assertEquals(1, lines.size());
        ItemDetailData line = lines.get(0);
        assertEquals("I1001", line.getItemNo());
        assertEquals(2, line.getTotalQty());

        // The update sends an absolute quantity per basket id, not a change: 5 replaces the listed
        // 2, as the next list shows.
        BasketItemCountModel count = new BasketItemCountModel(Collections.singletonList(new BasketItemCountData(line.getBasketId(), 5)));
        assertTrue(UseCaseJobsTest.<Boolean>await(c -> basket.basketItemCountUpdate(count, c)));
        assertEquals(5, UseCaseJobsTest.<ArrayList<ItemDetailData>>await(c -> basket.basketList("1001", brch.getStoreNo(), c)).get(0).getTotalQty());

        // The listed lines are passed back because they carry the basket ids the delete needs.
        assertTrue(UseCaseJobsTest.<Boolean>await(c -> basket.basketDelete(lines, c)));
        assertEquals(0, UseCaseJobsTest.<BasketCountData>await(basket::basketCount).getBasketCnt());
        assertTrue(UseCaseJobsTest.<ArrayList<ItemDetailData>>await(c -> basket.basketList("1001", brch.getStoreNo(), c)).isEmpty());
    }

    @Test
    public void favouritesInsertListDelete() throws Exception {
        signIn("member2", "pass2222");
        FavoriteUseCase favorite = useCase(FavoriteViewModel.class, FavoriteUseCase.class);
        BrchInfoData brch = selectBranch("1001");
        ItemDetailData popcorn = item(brch, "I1001");

        // favoriteInsert yields null on success and the server's message string on refusal. So
        // inserting the same item a second time returns that message instead of throwing.
        assertNull(await(c -> favorite.favoriteInsert(Collections.singletonList(popcorn), c)));
        assertEquals("the same menu twice is refused with the server's message", "이미 MY메뉴에 등록된 상품입니다.",
                await(c -> favorite.favoriteInsert(Collections.singletonList(popcorn), c)));
        ArrayList<ItemDetailData> mine = await(c -> favorite.favoriteList("1001", brch.getStoreNo(), c));
        assertEquals(1, mine.size());
        assertEquals("I1001", mine.get(0).getItemNo());

        assertTrue(UseCaseJobsTest.<Boolean>await(c -> favorite.favoriteDelete(mine, c)));
        assertTrue(UseCaseJobsTest.<ArrayList<ItemDetailData>>await(c -> favorite.favoriteList("1001", brch.getStoreNo(), c)).isEmpty());
    }

    @Test
    public void notificationsAreGroupedByCategoryAndDeleted() throws Exception {
        signIn("member1", "pass1111");
        GetGroupedNotificationsUseCase grouped = useCase(NotificationViewModel.class, GetGroupedNotificationsUseCase.class);
        List<GroupedNotification> groups = await(grouped::invoke);
        // Groups come in a fixed order: ALL first, then each category code.
        assertEquals(Arrays.asList("ALL", "NOTI01", "NOTI02", "NOTI03"), categories(groups));
        assertEquals(1, groups.get(0).getRecentNotices().size());
        // The ALL group holds every notice, split into 1 recent and 2 old.
        assertEquals(2, groups.get(0).getOldNotices().size());
        assertEquals(Integer.valueOf(3), groups.get(1).getRecentNotices().get(0).getNotiboxNo());

        DeleteNoticeUseCase delete = useCase(NotificationViewModel.class, DeleteNoticeUseCase.class);
        // The notice number is passed as a string. Deleting the same number again yields false
        // rather than an exception.
        assertTrue(UseCaseJobsTest.<Boolean>await(c -> delete.invoke("3", c)));
        assertFalse("already gone", UseCaseJobsTest.<Boolean>await(c -> delete.invoke("3", c)));
        List<GroupedNotification> after = await(grouped::invoke);
        assertTrue(after.get(0).getRecentNotices().isEmpty());
        // Deleting notice 3 empties the recent list of both ALL and NOTI01, so one notice appears
        // in its category and in ALL.
        assertTrue(after.get(1).getRecentNotices().isEmpty());
    }

    /**
     * Maps each group to its category's cdId, keeping the group order.
     */
    static List<String> categories(List<GroupedNotification> groups) {
        List<String> ids = new ArrayList<>();
        for (GroupedNotification g : groups) ids.add(g.getCategory().getCdId());
        return ids;
    }

    @Test
    public void pushAgreeIsReadAndUpdated() throws Exception {
        signIn("member1", "pass1111");
        PushSettingUseCase push = useCase(PushSettingViewModel.class, PushSettingUseCase.class);
        List<PushType> asked = Arrays.asList(PushType.PUSH, PushType.SMS);
        // Entries come back in the order asked, so index 0 is PUSH and index 1 is SMS.
        List<AgreeSettingData> before = await(c -> push.getAgreeList(asked, c));
        assertEquals("AGREE04", before.get(0).getAgreeCode());
        assertEquals("Y", before.get(0).getAgreeAt());
        assertEquals("N", before.get(1).getAgreeAt());

        // Each pair gives a type and its new setting, flipping both: PUSH from Y to N and SMS from
        // N to Y.
        assertTrue(UseCaseJobsTest.<Boolean>await(c -> push.setAgreeList(Arrays.asList(new Pair<>(PushType.PUSH, YesNo.NO), new Pair<>(PushType.SMS, YesNo.YES)), c)));
        List<AgreeSettingData> after = await(c -> push.getAgreeList(asked, c));
        assertEquals("N", after.get(0).getAgreeAt());
        assertEquals("Y", after.get(1).getAgreeAt());
        // A newly agreed entry carries a non-empty agree date.
        assertFalse(after.get(1).getAgreeDate().isEmpty());
    }

    @Test
    public void ticketCountAddsTicketsOrdersAndHotDeals() throws Exception {
        signIn("member1", "pass1111");
        TicketCountUseCase tickets = useCase(HeaderViewModel.class, TicketCountUseCase.class);
        TicketCountData count = await(tickets::getTicketCount);
        assertTrue(count.getSuccess());
        assertEquals(2, count.getTicketCnt());
        assertEquals(1, count.getHotdealCnt());
        // The total must be the sum of the three counts. With 2 tickets, 1 hot deal and comboCnt
        // c, totCnt is 3 + c.
        assertEquals(count.getTicketCnt() + count.getComboCnt() + count.getHotdealCnt(), count.getTotCnt());
    }

    @Test
    public void serverStatusAndAppVersionComeFromTheServer() throws Exception {
        // No sign-in here: server status and version are fetched without a session.
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).create().get();
        MainViewModel main = new ViewModelProvider(activity).get(MainViewModel.class);
        ServerStatusData status = await(main::serverStatusCheck);
        assertEquals("0000", status.getStatus());
        assertEquals("Y", status.getAppironYn());

        VersionData version = await(c -> main.fetchAppVersion(false, c));
        assertEquals("1.0.0", version.getForcedVersion());
        assertEquals("1.0.0", version.getRecommendedVersion());
        assertTrue("the server's clock", version.getServerDate() > 0);
        assertEquals("this build is above the server's minimum", VersionCheckType.NONE, version.getVersionCheckType());
    }

    @Test
    public void couponAddRegistersACodeAndPassesTheServersRefusal() throws Exception {
        signIn("member2", "pass2222");
        CouponUseCase coupons = useCase(CouponAddViewModel.class, CouponUseCase.class);
        // A successful registration comes back with code 200. A refusal comes back as an ordinary
        // response whose message holds the server's text, as the last two calls show.
        OrderResponseModel<Object> added = await(c -> coupons.addStoreCoupon("CPN100020003002", c));
        assertEquals(Integer.valueOf(200), added.getCode());
        ArrayList<ItemDetailData> mine = await(c -> coupons.storeCouponList("1001", "S1001", c));
        assertEquals("I4001", mine.get(0).getItemNo());

        assertEquals("유효하지 않은 쿠폰번호입니다.", UseCaseJobsTest.<OrderResponseModel<Object>>await(c -> coupons.addStoreCoupon("CPN000000000000", c)).getMessage());
        assertEquals("이미 등록된 쿠폰입니다.", UseCaseJobsTest.<OrderResponseModel<Object>>await(c -> coupons.addStoreCoupon("CPN100020003001", c)).getMessage());
    }

    @Test
    public void orderTakesTheBasketAndCountsAsACombo() throws Exception {
        signIn("member1", "pass1111");
        BasketUseCase basket = useCase(NewBasketViewModel.class, BasketUseCase.class);
        PaymentUseCase payment = useCase(NewBasketViewModel.class, PaymentUseCase.class);
        TicketCountUseCase tickets = useCase(HeaderViewModel.class, TicketCountUseCase.class);
        // The combo count is read before ordering, so the check below holds whatever the count
        // starts at.
        int combos = UseCaseJobsTest.<TicketCountData>await(tickets::getTicketCount).getComboCnt();
        BrchInfoData brch = selectBranch("1001");
        ItemDetailData popcorn = item(brch, "I1001");
        assertNull(await(c -> basket.basketInsert(null, Collections.singletonList(popcorn), YesNo.NO.getValue(), c)));
        ArrayList<ItemDetailData> lines = await(c -> basket.basketList("1001", brch.getStoreNo(), c));

        // requestPayment yields a success flag paired with a query string built from the branch
        // and store numbers, such as brchNo=1001&storeNo=S1001 when the store is S1001.
        Pair<Boolean, String> paid = await(c -> payment.requestPayment(lines, false, c));
        assertEquals(new Pair<>(true, "brchNo=1001&storeNo=" + brch.getStoreNo()), paid);
        // A successful order leaves the basket empty and adds exactly one combo to the header
        // count.
        assertEquals(0, UseCaseJobsTest.<BasketCountData>await(basket::basketCount).getBasketCnt());
        assertEquals(combos + 1, UseCaseJobsTest.<TicketCountData>await(tickets::getTicketCount).getComboCnt());

        // Sending the same lines again fails, because their basket ids no longer exist on the
        // server.
        assertFalse("an ordered basket line is gone", UseCaseJobsTest.<Pair<Boolean, String>>await(c -> payment.requestPayment(lines, false, c)).getFirst());
    }
}
