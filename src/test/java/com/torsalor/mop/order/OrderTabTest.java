/*
 * Drives the main screen's Order tab under Robolectric against the server rule, covering branch
 * changes, categories, products, the basket, favourites, gifts, delivery and store coupons. Every
 * test first calls openOrderTab, which builds the logged-in main screen and waits until the
 * OrderViewModel publishes its categories. The tests read that view model's state and the shared
 * BrchInfoHolder singleton, and post FuncType events on the global EventBus to act as other
 * screens would. Server state is read directly through OrderFlow.call, and each asynchronous step
 * is awaited with waitFor rather than asserted at once.
 */
package com.torsalor.mop.order;

import static com.torsalor.mop.order.OrderFlow.item;
import static com.torsalor.mop.order.OrderFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.torsalor.mop.R;
import com.torsalor.mop.StandInServer;
import com.torsalor.mop.device.Page;
import com.torsalor.mop.device.Ui;
import com.torsalor.mop.common.EventBus;
import com.torsalor.mop.common.manager.BrchInfoHolder;
import com.torsalor.mop.data.model.FuncType;
import com.torsalor.mop.data.model.SelTabData;
import com.torsalor.mop.data.model.order.BrchInfoData;
import com.torsalor.mop.data.model.order.CategoryData;
import com.torsalor.mop.data.model.order.ItemDetailData;
import com.torsalor.mop.presentation.ui.activity.MainActivity;
import com.torsalor.mop.presentation.ui.activity.order.CouponListActivity;
import com.torsalor.mop.presentation.ui.activity.order.GiftItemListActivity;
import com.torsalor.mop.presentation.ui.activity.order.ItemDetailActivity;
import com.torsalor.mop.presentation.ui.adapter.order.CouponListAdapter;
import com.torsalor.mop.presentation.ui.adapter.ItemListRecyclerViewAdapter;
import com.torsalor.mop.presentation.ui.fragment.order.OrderMainFragment;
import com.torsalor.mop.presentation.viewmodel.order.FavoriteViewModel;
import com.torsalor.mop.presentation.viewmodel.order.OrderViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The Order tab of the main screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderTabTest {
    /**
     * JUnit builds a new test instance, and so a new server, for every test method; both the
     * screens and the direct API calls below talk to it.
     */
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Set only by openOrderTab and null until then, so every test must call that method first.
     */
    private MainActivity main;
    /**
     * The activity-scoped OrderViewModel; tests read its state flows and call addItem on it
     * directly instead of going through the UI.
     */
    private OrderViewModel vm;

    /** The main screen behind its checks, member1 logged in, its Order tab shown. */
    private void openOrderTab() {
        // OrderFlow.orderTab logs in and shows the tab; the view model is fetched afterwards from
        // the same activity's scope.
        main = OrderFlow.orderTab(server);
        vm = new ViewModelProvider(main).get(OrderViewModel.class);
        // Categories load asynchronously and every test reads getCategoryState, so this returns
        // only once item(...) yields a non-null list.
        waitFor("categories", () -> item(vm.getCategoryState().getValue()) != null);
    }

    /**
     * Maps categories to their display names (exhbtClNm) in list order, so a whole tab row can be
     * checked with one assertEquals.
     */
    private List<String> names(List<CategoryData> list) {
        List<String> out = new ArrayList<>();
        for (CategoryData c : list) out.add(c.getExhbtClNm());
        return out;
    }

    /**
     * Acts as the theater list would: selectBranch makes the server select a branch, and the
     * changeTheater event hands its data to the tab.
     */
    @Test
    public void aBranchChosenElsewhereReloadsTheTabAndAClosedBranchTakesNoOrders() {
        openOrderTab();
        // the theater list posts changeTheater; the tab loads that branch
        BrchInfoData river = OrderFlow.selectBranch(server, "1002");
        EventBus.INSTANCE.post(new FuncType("changeTheater", river, null, null));
        // The branch and its products arrive separately; the branch number is checked first, then
        // the product map key 1002_S1002_-2 (branch 1002, store S1002, best-menu category -2).
        waitFor("branch 1002", () -> item(vm.getBrchInfoState().getValue()) != null
                && "1002".equals(item(vm.getBrchInfoState().getValue()).getBrchNo()));
        waitFor("1002 products", () -> {
            Map<String, ?> m = vm.productState().getValue();
            return m.containsKey("1002_S1002_-2");
        });
        // BrchInfoHolder is the global copy of the selected branch and must follow the event as
        // well, carrying store S1002.
        assertEquals("S1002", BrchInfoHolder.INSTANCE.getBrchInfo().getStoreNo());

        // For branch 1003 the holder's isOrderAvailable reads false once its info has arrived,
        // unlike 1001 in the first-screen test.
        BrchInfoData harbour = OrderFlow.selectBranch(server, "1003");
        EventBus.INSTANCE.post(new FuncType("changeTheater", harbour, null, null));
        waitFor("branch 1003", () -> item(vm.getBrchInfoState().getValue()) != null
                && "1003".equals(item(vm.getBrchInfoState().getValue()).getBrchNo()));
        assertFalse(BrchInfoHolder.INSTANCE.isOrderAvailable());
        // an item put in from a closed branch: the server refuses and its message is shown
        List<Object> events = OrderFlow.busEvents();
        vm.addItem(OrderFlow.serverItem(server, "1003", "I2002"));
        waitFor("refusal", () -> OrderFlow.snackBars(events).contains("현재 주문 가능한 시간이 아닙니다."), () -> OrderFlow.snackBars(events));
        // A refused add leaves the basket count at 0 rather than 1.
        assertEquals(0, (int) vm.getBasketCountState().getValue());
    }

    /**
     * Null-tolerant read of the shown branch number, usable inside waitFor before the branch state
     * has loaded.
     */
    private String brchNo() {
        BrchInfoData b = item(vm.getBrchInfoState().getValue());
        return b == null ? null : b.getBrchNo();
    }

    @Test
    public void aBranchHandedFromAPageLoadsInTheShownTab() {
        openOrderTab();
        // The tab starts at member1's favourite branch 1001, so the later change to 1002 is
        // observable.
        waitFor("branch 1001", () -> "1001".equals(brchNo()));
        // a page's selectTabBar to /order with its branch, while the tab is shown
        EventBus.INSTANCE.post(new FuncType("selectTab", new SelTabData("/order", Map.of("brchNo", "1002"), false), null, null));
        // The SelTabData above targets /order with brchNo 1002; the wait passes once the shown
        // branch is 1002, and brchNo is also passed as a supplier of the current value.
        waitFor("branch 1002", () -> "1002".equals(brchNo()), this::brchNo);
        assertEquals("S1002", BrchInfoHolder.INSTANCE.getBrchInfo().getStoreNo());
    }

    @Test
    public void aSameBranchItemGoesInWithoutAskingAndAnotherBranchsAsksThenReplaces() {
        openOrderTab();
        // Root view handed to Ui.tap for the lookups below.
        android.view.View screen = main.getWindow().getDecorView();
        // One item from the 1001 best menu is added first, so the basket is not empty at 1001
        // before the cart icon is tapped.
        waitFor("products", () -> item(vm.productState().getValue().get("1001_S1001_-2")) != null);
        vm.addItem(item(vm.productState().getValue().get("1001_S1001_-2")).get(1));
        // Waits on both the view model's count and BrchInfoHolder's basket flag, so neither is
        // read stale afterwards.
        waitFor("basket count", () -> vm.getBasketCountState().getValue() == 1 && !BrchInfoHolder.INSTANCE.isBasketEmpty());

        // a product's cart icon of the same branch: in without the question
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        assertTrue(Ui.tap(screen, "image description"));
        waitFor("second line", () -> basketSize("1001", "S1001") == 2);
        android.app.Dialog after = ShadowDialog.getLatestDialog();
        // Passes if no new dialog appeared or the latest one is not the basket-clear question: a
        // same-branch add must not ask.
        assertTrue(after == before || !main.getString(R.string.basket_clear_message).equals(Page.message(after)));

        // another branch: asked first; after OK the basket holds that branch's item alone
        EventBus.INSTANCE.post(new FuncType("changeTheater", OrderFlow.selectBranch(server, "1002"), null, null));
        // Waits for both the 1002 product page and the shown branch before tapping, so the icon
        // belongs to a 1002 product.
        waitFor("1002 products", () -> item(vm.productState().getValue().get("1002_S1002_-2")) != null && "1002".equals(brchNo()));
        assertTrue(Ui.tap(screen, "image description"));
        // At another branch the cart icon shows the basket-clear question before the basket is
        // touched.
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.basket_clear_message), Page.message(ask));
        // Confirming makes the server drop 1001's lines and add the 1002 item: 1002 then holds 1
        // line and 1001 holds 0.
        Ui.tap(ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        waitFor("replaced", () -> basketSize("1002", "S1002") == 1);
        assertEquals(0, basketSize("1001", "S1001"));
    }

    /**
     * Counts the lines of one branch/store basket from the result array of the server's basket
     * list API, bypassing the app's state.
     */
    private int basketSize(String brchNo, String storeNo) {
        return OrderFlow.call(server, "/api/mobileOrder/basket/list?brchNo=" + brchNo + "&storeNo=" + storeNo, null)
                .getAsJsonArray("result").size();
    }

    @Test
    public void orderTabShowsTheMembersBranchItsCategoriesProductsAndBasketCount() {
        openOrderTab();
        // no branch chosen yet: the server's start branch for member1 is the favourite 1001
        BrchInfoData brch = item(vm.getBrchInfoState().getValue());
        assertEquals("1001", brch.getBrchNo());
        // The view model state and the global holder must agree on the start branch, and 1001
        // takes orders.
        assertEquals("1001", BrchInfoHolder.INSTANCE.getBrchInfo().getBrchNo());
        assertTrue(BrchInfoHolder.INSTANCE.isOrderAvailable());
        // the app's best menu (-2) and favourites (-1) before the server's categories
        assertEquals(List.of("추천", "즐겨찾기", "신메뉴", "팝콘", "음료", "스낵", "콤보"), names(item(vm.getCategoryState().getValue())));

        // the first page's products (the best menu), loaded by the grid for brchNo_storeNo_exhbtClNo
        waitFor("products", () -> item(vm.productState().getValue().get("1001_S1001_-2")) != null, () -> vm.productState().getValue() + " " + Ui.texts(main.getWindow().getDecorView()));
        // The best-menu page for 1001 holds these three items in the server's order.
        List<String> products = new ArrayList<>();
        for (ItemDetailData i : item(vm.productState().getValue().get("1001_S1001_-2"))) products.add(i.getItemNm());
        assertEquals(List.of("싱글콤보", "고소팝콘(L)", "탄산음료(L)"), products);
        // member1's basket is empty before anything is added.
        assertEquals(0, (int) vm.getBasketCountState().getValue());
        // the tab's banner, from the cast server
        waitFor("banner", () -> item(vm.bannerState().getValue()) != null);
        Ui.png("order-tab");

        // an item added from the tab goes into the server's basket and the cart button counts it
        ItemDetailData popcorn = item(vm.productState().getValue().get("1001_S1001_-2")).get(1);
        vm.addItem(popcorn);
        waitFor("basket count", () -> vm.getBasketCountState().getValue() == 1);
        // The server's own count from basket/cnt must also be 1, not just the app's state.
        assertEquals(1, OrderFlow.call(server, "/api/mobileOrder/basket/cnt", null)
                .getAsJsonObject("result").get("basketCnt").getAsInt());
        waitFor("cart button", () -> Ui.texts(main.getWindow().getDecorView()).contains("장바구니"));

        // tapping a product opens its detail with the item number
        waitFor("grid item", () -> Ui.texts(main.getWindow().getDecorView()).contains("탄산음료(L)"));
        // The tap does not launch anything under Robolectric; the start is recorded, so its
        // component and itemNo extra (I2001 for 탄산음료(L)) are read from the shadow.
        assertTrue(Ui.tap(main.getWindow().getDecorView(), "탄산음료(L)"));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ItemDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("I2001", started.getStringExtra("itemNo"));
    }

    /**
     * Number of member1's favourites (my menu) at branch 1001, store S1001, read from the server.
     */
    private int myMenus() {
        return OrderFlow.call(server, "/api/mobileOrder/my/menu/list?brchNo=1001&storeNo=S1001", null).getAsJsonArray("result").size();
    }

    @Test
    public void theFavouritesCategoryListsTheMembersFavouritesAndDeletesThem() {
        openOrderTab();
        // Adds I1002 as a favourite through an activity-scoped FavoriteViewModel and waits until
        // the server holds exactly one.
        new ViewModelProvider(main).get(FavoriteViewModel.class).favoriteInsert(List.of(OrderFlow.serverItem(server, "1001", "I1002")));
        waitFor("a favourite on the server", () -> myMenus() == 1);

        android.view.View screen = main.getWindow().getDecorView();
        assertTrue(Ui.tap(screen, "즐겨찾기"));
        waitFor("favourites page", () -> Ui.texts(screen).contains("캐러멜팝콘(M)"), () -> Ui.texts(screen));
        // The favourites page shows the item's price with a thousands separator and 원.
        assertTrue(Ui.texts(screen).contains("5,500원"));
        Ui.png("favourites");

        // the page's list (the tab's own view model): select all, then delete the selection
        FavoriteViewModel list = new ViewModelProvider(main.getSupportFragmentManager().findFragmentByTag("OrderFragment"))
                .get(FavoriteViewModel.class);
        // 전체선택 checks every row; the wait reads the first entry's isCheck from the fragment-scoped
        // view model, a different instance from the activity-scoped one used to insert.
        assertTrue(Ui.tap(screen, "전체선택"));
        waitFor("selected", () -> item(list.getFavoriteListStateFlow().getValue()).get(0).isCheck());
        // 선택삭제 deletes the checked rows on the server, so myMenus drops to 0 and the item name
        // leaves the screen.
        assertTrue(Ui.tap(screen, "선택삭제"));
        waitFor("deleted on the server", () -> myMenus() == 0);
        waitFor("empty guide", () -> !Ui.texts(screen).contains("캐러멜팝콘(M)"));
    }

    @Test
    public void aCategoryTabShowsThatCategorysProducts() {
        openOrderTab();
        android.view.View screen = main.getWindow().getDecorView();
        // The category tabs appear only after loading, so 음료 is awaited before the tap.
        waitFor("tabs", () -> Ui.texts(screen).contains("음료"));
        assertTrue(Ui.tap(screen, "음료"));
        waitFor("drinks", () -> Ui.texts(screen).contains("생수"), () -> Ui.texts(screen));
        List<String> drinks = new ArrayList<>();
        // The 음료 tab's products sit under key 1001_S1001_3 (category 3), holding two items in
        // server order.
        for (ItemDetailData i : item(vm.productState().getValue().get("1001_S1001_3"))) drinks.add(i.getItemNm());
        assertEquals(List.of("탄산음료(L)", "생수"), drinks);
    }

    @Test
    public void giftOpensTheBranchsGiftItemsWhereTheBranchTakesGiftOrders() {
        openOrderTab();
        android.view.View screen = main.getWindow().getDecorView();
        // At branch 1001 the gift button starts GiftItemListActivity.
        assertTrue(Ui.tap(screen, "선물하기"));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(GiftItemListActivity.class.getName(), started.getComponent().getClassName());
        // The start is only recorded, so the activity is built from the recorded intent to inspect
        // its list.
        GiftItemListActivity gifts = Robolectric.buildActivity(GiftItemListActivity.class, started).setup().get();
        RecyclerView list = gifts.findViewById(R.id.recyclerView);
        waitFor("gift items", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        Ui.png("gift-items");
        Ui.onScreen(list.getChildAt(0).findViewById(R.id.storeTitleTextView));
        List<String> names = new ArrayList<>();
        // The gift items of 1001 by item number, in adapter order.
        for (ItemDetailData i : ((ItemListRecyclerViewAdapter) list.getAdapter()).getItems()) names.add(i.getItemNo());
        assertEquals(List.of("I1001", "I2001", "I4001"), names);

        // a branch that takes no gift orders
        OrderFlow.selectBranch(server, "1002");
        // With 1002 selected, the same tap shows a dialog with this message and starts nothing, so
        // the next started activity is null.
        assertTrue(Ui.tap(screen, "선물하기"));
        assertEquals("해당 서비스는 제공 예정입니다.", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void deliveryListsTheBranchsAppsAndOpensOne() {
        openOrderTab();
        assertTrue(Ui.tap(main.getWindow().getDecorView(), "배달받기"));
        // The sheet is a child of the fragment tagged OrderFragment, so it is found through that
        // fragment's child manager.
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("OrderFragment").getChildFragmentManager().findFragmentByTag("DeliveryBottomSheetFragment");
        android.view.View v = sheet.requireView();
        // For branch 1001 all three delivery app rows are visible.
        assertEquals(android.view.View.VISIBLE, v.findViewById(R.id.baeminLayout).getVisibility());
        assertEquals(android.view.View.VISIBLE, v.findViewById(R.id.coupangLayout).getVisibility());
        assertEquals(android.view.View.VISIBLE, v.findViewById(R.id.yogiyoLayout).getVisibility());

        Ui.png("delivery-sheet");
        // The tap fires an ACTION_VIEW intent to the server's /delivery/app-b link carrying brchNo
        // 1001.
        Ui.tap(v.findViewById(R.id.coupangOrderTextView));
        Intent app = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals(server.url() + "/delivery/app-b?brchNo=1001", app.getDataString());
        // Idling the main looper runs the pending dismiss, after which the sheet is no longer
        // added.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());
    }

    @Test
    public void aStoreCouponFromTheTabIsOrderedAndUsedUp() {
        openOrderTab();
        assertTrue(Ui.tap(main.getWindow().getDecorView(), "스토어 교환권"));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CouponListActivity.class.getName(), started.getComponent().getClassName());
        // Built from the recorded intent, as with the gift list.
        CouponListActivity coupons = Robolectric.buildActivity(CouponListActivity.class, started).setup().get();
        RecyclerView list = coupons.findViewById(R.id.couponRecyclerView);
        // member1 has exactly one coupon at 1001; the count is awaited because the list loads
        // asynchronously.
        waitFor("member1's coupon", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("CPN100020003001", ((CouponListAdapter) list.getAdapter()).getCouponList().get(0).getCmbndNo());

        Ui.png("coupon-list");
        // the add and buy links, the guide in the header
        Ui.tap(coupons.findViewById(R.id.addCoupon));
        OrderFlow.started(coupons, com.torsalor.mop.presentation.ui.activity.order.CouponAddActivity.class);
        Ui.onScreen(coupons.findViewById(R.id.buyingCoupon));
        Ui.tap(coupons.findViewById(R.id.layoutRightSub));
        OrderFlow.started(coupons, com.torsalor.mop.presentation.ui.activity.order.CouponInfoActivity.class);
        Ui.png("coupon-info");

        // the coupon's check, then 주문하기: the server uses it up and the payment page opens
        Ui.tap(list.getChildAt(0).findViewById(R.id.checkbox));
        // Ordering with the coupon checked makes the server use it, emptying the voucher list for
        // 1001/S1001.
        Ui.tap(coupons.findViewById(R.id.orderButton));
        waitFor("coupon used", () -> OrderFlow.call(server, "/api/mobileOrder/vcCmbnd/list?brchNo=1001&storeNo=S1001", null)
                .getAsJsonArray("result").size() == 0);
        // The payment page opens only after the server call, so the start is peeked without being
        // consumed until present, then taken and its URL checked.
        waitFor("payment page", () -> shadowOf(coupons).peekNextStartedActivity() != null);
        assertTrue(OrderFlow.openedUrl(shadowOf(coupons).getNextStartedActivity()).contains("/mobile-order/payment?"));
    }
}
