/*
 * Drives two order screens through Robolectric against the StandInServer: registering a store
 * coupon and listing it, and the basket screen. Each test selects a branch and signs in through
 * the OrderFlow and Page helpers. It then acts on activities through Ui taps and view model calls,
 * and polls with waitFor because every server round trip finishes asynchronously. Snack bar texts
 * are read from the event list that OrderFlow.busEvents returns, which is taken before the taps
 * that produce them. The basket test checks each step both on screen and in the server's own
 * basket list.
 */
package com.torsalor.mop.order;

import static com.torsalor.mop.order.OrderFlow.item;
import static com.torsalor.mop.order.OrderFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.torsalor.mop.R;
import com.torsalor.mop.StandInServer;
import com.torsalor.mop.device.Page;
import com.torsalor.mop.device.Ui;
import com.torsalor.mop.common.EventBus;
import com.torsalor.mop.common.manager.BrchInfoHolder;
import com.torsalor.mop.data.model.FuncType;
import com.torsalor.mop.data.model.order.ItemDetailData;
import com.torsalor.mop.presentation.ui.activity.NewBasketActivity;
import com.torsalor.mop.presentation.ui.activity.order.CouponAddActivity;
import com.torsalor.mop.presentation.ui.activity.order.CouponListActivity;
import com.torsalor.mop.presentation.ui.activity.order.ItemDetailActivity;
import com.torsalor.mop.presentation.ui.adapter.order.CouponListAdapter;
import com.torsalor.mop.presentation.viewmodel.order.NewBasketViewModel;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Registering a store coupon; the basket screen against the server's basket. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CouponAndBasketTest {
    /**
     * Applied around each test, so each test starts with its own server state.
     */
    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void aCouponCodeRegistersIntoTheListAndBadCodesShowTheServersMessage() {
        OrderFlow.selectBranch(server, "1001");
        Page.login(server, "member2", "pass2222");
        List<Object> events = OrderFlow.busEvents();
        CouponAddActivity add = Robolectric.buildActivity(CouponAddActivity.class).setup().get();
        EditText code = add.findViewById(R.id.editText);

        // Three codes are tried in turn: an unknown one, an expired one, then a valid one padded
        // with spaces. The padded code still registers, and the list shows it without the spaces.
        code.setText("CPN100020009999");
        Ui.png("coupon-add");
        Ui.tap(add.findViewById(R.id.addCouponButton));
        waitFor("unknown code", () -> OrderFlow.snackBars(events).contains("유효하지 않은 쿠폰번호입니다."));
        code.setText("CPN100020003999");
        Ui.tap(add.findViewById(R.id.addCouponButton));
        waitFor("expired code", () -> OrderFlow.snackBars(events).contains("유효기간이 지난 쿠폰입니다."));
        code.setText(" CPN100020003002 ");
        Ui.tap(add.findViewById(R.id.addCouponButton));
        waitFor("registered", () -> OrderFlow.snackBars(events).contains("스토어교환권 등록"));

        CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.couponRecyclerView);
        // Only the one registered coupon is listed.
        waitFor("coupon list", () -> rv.getAdapter().getItemCount() == 1);
        ItemDetailData coupon = ((CouponListAdapter) rv.getAdapter()).getCouponList().get(0);
        assertEquals("CPN100020003002", coupon.getCmbndNo());
        assertEquals("I4001", coupon.getItemNo());

        // Lays the views out so the RecyclerView has a child view to tap.
        Ui.layout();
        Ui.tap(rv.getChildAt(0).findViewById(R.id.checkbox));
        TextView count = list.findViewById(R.id.countTextView);
        assertEquals("총 1장", count.getText().toString());
        // Posting a changeTheater event with the selected branch makes the list reload. waitFor
        // compares by identity, so it waits until the first entry is a new object.
        EventBus.INSTANCE.post(new FuncType("changeTheater", OrderFlow.selectBranch(server, "1001"), null, null));
        waitFor("a fresh list", () -> ((CouponListAdapter) rv.getAdapter()).getCouponList().get(0) != coupon);
        assertEquals("the fresh list has nothing checked", "총 0장", count.getText().toString());
    }

    /**
     * Reads the basket straight from the server's API, apart from the screen, and returns its
     * result array.
     */
    private JsonArray basket() {
        return OrderFlow.call(server, "/api/mobileOrder/basket/list?brchNo=1001&storeNo=S1001", null).getAsJsonArray("result");
    }

    private NewBasketActivity openBasket() {
        // The extras name branch 1001 and store S1001, the same branch and store the server's
        // basket list is read for.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NewBasketActivity.class)
                .putExtra("brchNo", "1001").putExtra("brchNm", "중앙점").putExtra("storeNo", "S1001");
        return Robolectric.buildActivity(NewBasketActivity.class, i).setup().get();
    }

    @Test
    public void theBasketShowsTheServersLinesAndChecksCountsDeletesAndOrdersThem() {
        OrderFlow.selectBranch(server, "1001");
        Intent detailIntent = new Intent(RuntimeEnvironment.getApplication(), ItemDetailActivity.class).putExtra("itemNo", "I1002");
        // The item detail screen is used only for its itemBasketClick, which adds lines to the
        // basket.
        ItemDetailActivity detail = Robolectric.buildActivity(ItemDetailActivity.class, detailIntent).setup().get();
        Page.login(server, "member1", "pass1111");
        List<Object> events = OrderFlow.busEvents();

        // an empty basket: nothing listed, nothing to order
        NewBasketActivity empty = openBasket();
        NewBasketViewModel emptyVm = new ViewModelProvider(empty).get(NewBasketViewModel.class);
        // The state carries a value even for an empty basket, so waiting on it tells loaded apart
        // from not yet loaded.
        waitFor("empty basket", () -> item(emptyVm.getBasketState().getValue()) != null);
        assertTrue(item(emptyVm.getBasketState().getValue()).getBasketItems().isEmpty());
        assertFalse(Ui.texts(empty.getWindow().getDecorView()).contains("주문하기"));

        detail.itemBasketClick(OrderFlow.serverItem(server, "1001", "I1002"), false);
        // The branch holder's basket-empty flag has to flip as well as the server list growing.
        waitFor("first line", () -> basket().size() == 1 && !BrchInfoHolder.INSTANCE.isBasketEmpty(), () -> OrderFlow.snackBars(events));
        detail.itemBasketClick(OrderFlow.serverItem(server, "1001", "I2002"), false);
        waitFor("second line", () -> basket().size() == 2);

        NewBasketActivity screen = openBasket();
        NewBasketViewModel vm = new ViewModelProvider(screen).get(NewBasketViewModel.class);
        waitFor("basket", () -> item(vm.getBasketState().getValue()) != null);
        List<ItemDetailData> lines = item(vm.getBasketState().getValue()).getBasketItems();
        assertEquals(2, lines.size());

        // Unchecking and then rechecking everything leaves both lines checked for the order below.
        vm.updateAllItemsCheckState(false);
        waitFor("none checked", () -> vm.getCheckedItems().isEmpty());
        vm.updateAllItemsCheckState(true);
        waitFor("all checked", () -> vm.getCheckedItems().size() == 2);

        // the first line's plus button: its count goes to the server
        assertTrue(Ui.tap(screen.getWindow().getDecorView(), "수량 증가"));
        // The first server line goes from quantity 1 to 2.
        waitFor("count on the server", () -> basket().get(0).getAsJsonObject().get("totalQty").getAsInt() == 2);

        for (ItemDetailData l : item(vm.getBasketState().getValue()).getBasketItems()) {
            // Only the I1002 line is deleted, which leaves I2002 as the single line.
            if ("I1002".equals(l.getItemNo())) vm.basketDelete(List.of(l));
        }
        waitFor("deleted on the server", () -> basket().size() == 1);
        waitFor("deleted on the screen", () -> item(vm.getBasketState().getValue()).getBasketItems().size() == 1);
        assertEquals("I2002", basket().get(0).getAsJsonObject().get("itemNo").getAsString());

        // the order button sends the checked lines; the server empties what was ordered
        waitFor("order button", () -> Ui.texts(screen.getWindow().getDecorView()).contains("주문하기"));
        Ui.png("basket");
        assertTrue(Ui.tap(screen.getWindow().getDecorView(), "주문하기"));
        // Ordering empties the server basket of the lines that were sent.
        waitFor("ordered", () -> basket().size() == 0);
        waitFor("payment page", () -> shadowOf(screen).peekNextStartedActivity() != null);
        // The payment page URL carries the same branch and store as the basket screen.
        assertTrue(OrderFlow.openedUrl(shadowOf(screen).getNextStartedActivity()).endsWith("/mobile-order/payment?brchNo=1001&storeNo=S1001"));
    }
}
