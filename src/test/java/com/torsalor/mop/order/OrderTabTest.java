package com.torsalor.mop.order;

import static com.torsalor.mop.order.OrderFlow.item;
import static com.torsalor.mop.order.OrderFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.torsalor.mop.R;
import com.torsalor.mop.StandInServer;
import com.torsalor.mop.common.EventBus;
import com.torsalor.mop.common.manager.BrchInfoHolder;
import com.torsalor.mop.data.model.FuncType;
import com.torsalor.mop.data.model.order.BrchInfoData;
import com.torsalor.mop.data.model.order.CategoryData;
import com.torsalor.mop.data.model.order.ItemDetailData;
import com.torsalor.mop.presentation.ui.activity.MainActivity;
import com.torsalor.mop.presentation.ui.activity.order.ItemDetailActivity;
import com.torsalor.mop.presentation.ui.fragment.order.OrderMainFragment;
import com.torsalor.mop.presentation.viewmodel.order.OrderViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 16: the Order tab of the main screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OrderTabTest {
    @Rule
    public StandInServer server = new StandInServer();

    private MainActivity main;
    private OrderViewModel vm;

    /** A member logs in, then the main screen adds its Order tab the way showOrderFragment does. */
    private void openOrderTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        OrderFlow.login(server, main, "member1", "pass1111");
        main.getSupportFragmentManager().beginTransaction()
                .add(R.id.fragmentContainer, OrderMainFragment.Companion.newInstance(null), "OrderFragment").commitNow();
        vm = new ViewModelProvider(main).get(OrderViewModel.class);
        waitFor("categories", () -> item(vm.getCategoryState().getValue()) != null);
    }

    private List<String> names(List<CategoryData> list) {
        List<String> out = new ArrayList<>();
        for (CategoryData c : list) out.add(c.getExhbtClNm());
        return out;
    }

    @Test
    public void aBranchChosenElsewhereReloadsTheTabAndAClosedBranchTakesNoOrders() {
        OrderFlow.fresh();
        openOrderTab();
        // the theater list posts changeTheater; the tab loads that branch
        BrchInfoData river = OrderFlow.selectBranch(server, "1002");
        EventBus.INSTANCE.post(new FuncType("changeTheater", river, null, null));
        waitFor("branch 1002", () -> item(vm.getBrchInfoState().getValue()) != null
                && "1002".equals(item(vm.getBrchInfoState().getValue()).getBrchNo()));
        waitFor("1002 products", () -> {
            Map<String, ?> m = vm.productState().getValue();
            return m.containsKey("1002_S1002_1");
        });
        assertEquals("S1002", BrchInfoHolder.INSTANCE.getBrchInfo().getStoreNo());

        BrchInfoData harbour = OrderFlow.selectBranch(server, "1003");
        EventBus.INSTANCE.post(new FuncType("changeTheater", harbour, null, null));
        waitFor("branch 1003", () -> item(vm.getBrchInfoState().getValue()) != null
                && "1003".equals(item(vm.getBrchInfoState().getValue()).getBrchNo()));
        assertFalse(BrchInfoHolder.INSTANCE.isOrderAvailable());
        // an item put in from a closed branch: the server refuses and its message is shown
        List<Object> events = OrderFlow.busEvents();
        vm.addItem(OrderFlow.serverItem(server, "1003", "I2002"));
        waitFor("refusal", () -> OrderFlow.snackBars(events).contains("현재 주문 가능한 시간이 아닙니다."), () -> OrderFlow.snackBars(events));
        assertEquals(0, (int) vm.getBasketCountState().getValue());
    }

    @Test
    public void orderTabShowsTheMembersBranchItsCategoriesProductsAndBasketCount() {
        OrderFlow.fresh();
        openOrderTab();
        // no branch chosen yet: the server's start branch for member1 is the favourite 1001
        BrchInfoData brch = item(vm.getBrchInfoState().getValue());
        assertEquals("1001", brch.getBrchNo());
        assertEquals("1001", BrchInfoHolder.INSTANCE.getBrchInfo().getBrchNo());
        assertTrue(BrchInfoHolder.INSTANCE.isOrderAvailable());
        assertEquals(List.of("추천", "팝콘", "음료", "스낵", "콤보"), names(item(vm.getCategoryState().getValue())));

        // the first page's products, loaded by the grid for brchNo_storeNo_exhbtClNo
        waitFor("products", () -> item(vm.productState().getValue().get("1001_S1001_1")) != null, () -> vm.productState().getValue() + " " + OrderFlow.texts(main.getWindow().getDecorView()));
        List<String> products = new ArrayList<>();
        for (ItemDetailData i : item(vm.productState().getValue().get("1001_S1001_1"))) products.add(i.getItemNm());
        assertEquals(List.of("고소팝콘(L)", "핫도그", "싱글콤보"), products);
        assertEquals(0, (int) vm.getBasketCountState().getValue());

        // an item added from the tab goes into the server's basket and the cart button counts it
        ItemDetailData popcorn = item(vm.productState().getValue().get("1001_S1001_1")).get(0);
        vm.addItem(popcorn);
        waitFor("basket count", () -> vm.getBasketCountState().getValue() == 1);
        assertEquals(1, OrderFlow.call(server, "/api/mobileOrder/basket/cnt", null)
                .getAsJsonObject("result").get("basketCnt").getAsInt());
        waitFor("cart button", () -> OrderFlow.texts(main.getWindow().getDecorView()).contains("장바구니"));

        // tapping a product opens its detail with the item number
        waitFor("grid item", () -> OrderFlow.texts(main.getWindow().getDecorView()).contains("핫도그"));
        assertTrue(OrderFlow.tap(main.getWindow().getDecorView(), "핫도그"));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ItemDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("I3001", started.getStringExtra("itemNo"));
    }
}
