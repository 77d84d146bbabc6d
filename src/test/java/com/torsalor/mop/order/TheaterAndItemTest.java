package com.torsalor.mop.order;

import static com.torsalor.mop.order.OrderFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.torsalor.mop.R;
import com.torsalor.mop.StandInServer;
import com.torsalor.mop.device.Page;
import com.torsalor.mop.common.manager.BrchInfoHolder;
import com.torsalor.mop.data.model.FuncType;
import com.torsalor.mop.data.model.order.BrchInfoData;
import com.torsalor.mop.presentation.ui.activity.order.ItemDetailActivity;
import com.torsalor.mop.presentation.ui.activity.order.TheaterListActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Issue 17: choosing the branch in the theater list; adding from the item detail behind its gates. */
@RunWith(RobolectricTestRunner.class)
public class TheaterAndItemTest {
    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void chosungSearchFiltersTheListAndTheTappedBranchBecomesTheOrderBranch() {
        List<Object> events = OrderFlow.busEvents();
        TheaterListActivity list = Robolectric.buildActivity(TheaterListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        waitFor("branches", () -> rv.getAdapter().getItemCount() == 3);

        ((EditText) list.findViewById(R.id.searchEditText)).setText("ㄱㅂ");
        assertEquals(1, rv.getAdapter().getItemCount());
        ((EditText) list.findViewById(R.id.searchEditText)).setText("항구");
        assertEquals(1, rv.getAdapter().getItemCount());
        ((EditText) list.findViewById(R.id.searchEditText)).setText("ㄱㅂ");

        tapFirstRow(rv);
        waitFor("changeTheater", () -> OrderFlow.snapshot(events).stream().anyMatch(e -> e instanceof FuncType
                && "changeTheater".equals(((FuncType) e).getAction())));
        assertEquals("1002", BrchInfoHolder.INSTANCE.getBrchInfo().getBrchNo());
        assertEquals("S1002", BrchInfoHolder.INSTANCE.getBrchInfo().getStoreNo());
        assertTrue(list.isFinishing());
    }

    @Test
    public void fromTheDevicesLocationTheNearestBranchIsListedFirstAndChosen() {
        Page.login(server, "member1", "pass1111");
        Page.deviceAt(37.5350, 127.0950);  // beside the riverside branch (1002)

        List<Object> events = OrderFlow.busEvents();
        TheaterListActivity list = Robolectric.buildActivity(TheaterListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        waitFor("branches", () -> rv.getAdapter().getItemCount() == 3);
        tapFirstRow(rv);
        waitFor("changeTheater", () -> OrderFlow.snapshot(events).stream().anyMatch(e -> e instanceof FuncType
                && "changeTheater".equals(((FuncType) e).getAction())));
        assertEquals("1002", BrchInfoHolder.INSTANCE.getBrchInfo().getBrchNo());
    }

    private static void tapFirstRow(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1200);
        View row = rv.getChildAt(0);
        tapAt(rv, row.getX() + row.getWidth() / 2f, row.getY() + row.getHeight() / 2f);
    }

    private static void tapAt(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private ItemDetailActivity openDetail(String itemNo) {
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ItemDetailActivity.class)
                .putExtra("itemNo", itemNo);
        ItemDetailActivity a = Robolectric.buildActivity(ItemDetailActivity.class, i).setup().get();
        waitFor("item title", () -> itemNo.equals("I1001")
                ? "고소팝콘(L)".equals(((TextView) a.findViewById(R.id.itemTitleTextView)).getText().toString())
                : ((TextView) a.findViewById(R.id.itemTitleTextView)).getText().length() > 0);
        return a;
    }

    private JsonArray basket(String brchNo, String storeNo) {
        return OrderFlow.call(server, "/api/mobileOrder/basket/list?brchNo=" + brchNo + "&storeNo=" + storeNo, null)
                .getAsJsonArray("result");
    }

    @Test
    public void optionSheetAddsToBasketAndFavouritesAndOrdersNow() {
        OrderFlow.selectBranch(server, "1001");
        ItemDetailActivity detail = openDetail("I1001");
        Page.login(server, "member2", "pass2222");
        detail.findViewById(R.id.orderButton).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View sheet = detail.getSupportFragmentManager().findFragmentByTag("PersonalOptionBottomSheetFragment").requireView();

        // two of the item with its default option: the server prices the line as the sheet did
        sheet.findViewById(R.id.plusButton).performClick();
        String shown = ((TextView) sheet.findViewById(R.id.amountTextView)).getText().toString();
        assertTrue(shown, shown.contains("12,000"));
        sheet.findViewById(R.id.basketButton).performClick();
        waitFor("basket line", () -> basket("1001", "S1001").size() == 1);
        com.google.gson.JsonObject line = basket("1001", "S1001").get(0).getAsJsonObject();
        assertEquals(2, line.get("totalQty").getAsInt());
        waitFor("sheet closed", () -> detail.getSupportFragmentManager().findFragmentByTag("PersonalOptionBottomSheetFragment") == null);

        // the sheet again: a favourite closes it; once more: order now opens the branch's payment page
        detail.findViewById(R.id.orderButton).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        sheet = detail.getSupportFragmentManager().findFragmentByTag("PersonalOptionBottomSheetFragment").requireView();
        sheet.findViewById(R.id.favoriteImageView).performClick();
        waitFor("my menu", () -> OrderFlow.call(server, "/api/mobileOrder/my/menu/list?brchNo=1001&storeNo=S1001", null)
                .getAsJsonArray("result").size() == 1);
        waitFor("closed again", () -> detail.getSupportFragmentManager().findFragmentByTag("PersonalOptionBottomSheetFragment") == null);
        detail.findViewById(R.id.orderButton).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        detail.getSupportFragmentManager().findFragmentByTag("PersonalOptionBottomSheetFragment").requireView()
                .findViewById(R.id.orderButton).performClick();
        waitFor("payment page", () -> shadowOf(detail).peekNextStartedActivity() != null);
        assertTrue(OrderFlow.openedUrl(shadowOf(detail).getNextStartedActivity()).endsWith("/mobile-order/payment?brchNo=1001&storeNo=S1001"));
        assertEquals("the ordered line is not a basket line", 1, basket("1001", "S1001").size());
    }


    @Test
    public void addingToTheBasketAsksForLoginThenToReplaceAnotherBranchsBasket() {
        BrchInfoData central = OrderFlow.selectBranch(server, "1001");
        ItemDetailActivity detail = openDetail("I1001");
        assertEquals("주문하기", ((TextView) detail.findViewById(R.id.orderButton)).getText().toString());

        // logged out: the login gate
        detail.itemBasketClick(OrderFlow.serverItem(server, "1001", "I1002"), false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(detail.getString(R.string.msg_request_login), Page.message(d));
        d.dismiss();

        // a member with an empty basket adds without a question, to the selected branch
        Page.login(server, "member1", "pass1111");
        detail.itemBasketClick(OrderFlow.serverItem(server, "1001", "I1002"), false);
        waitFor("basket at 1001", () -> basket("1001", "S1001").size() == 1);

        // another branch selected: its item would replace the basket, so the user is asked first
        OrderFlow.selectBranch(server, "1002");
        ItemDetailActivity other = openDetail("I2002");
        waitFor("basket count known", () -> !BrchInfoHolder.INSTANCE.isBasketEmpty());
        other.itemBasketClick(OrderFlow.serverItem(server, "1002", "I2002"), false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(other.getString(R.string.basket_clear_message), Page.message(ask));
        assertEquals(1, basket("1001", "S1001").size());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("basket replaced", () -> basket("1002", "S1002").size() == 1);
        assertEquals("I2002", basket("1002", "S1002").get(0).getAsJsonObject().get("itemNo").getAsString());
        assertEquals(0, basket("1001", "S1001").size());
        assertEquals("1001", central.getBrchNo());
    }
}
