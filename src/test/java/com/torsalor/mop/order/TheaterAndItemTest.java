/*
 * Covers the theater list, where the order branch is chosen, and the item detail screen's ways
 * into the basket, all against the server rule. The theater tests open the list either from the
 * Order tab or directly, wait for its three branches, tap the first row, and then wait for a
 * changeTheater event recorded by OrderFlow.busEvents before checking BrchInfoHolder. The item
 * tests build ItemDetailActivity from an itemNo intent through openDetail and check results by
 * reading the server's basket and my-menu lists directly, so each step waits on server state
 * rather than on the UI.
 */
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
import com.torsalor.mop.device.Ui;
import com.torsalor.mop.presentation.ui.activity.MainActivity;
import com.torsalor.mop.presentation.ui.activity.order.NutritionInfoActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Choosing the branch in the theater list; adding from the item detail behind its gates. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TheaterAndItemTest {
    /**
     * A new server for every test method, as JUnit builds a new instance per test.
     */
    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void chosungSearchFiltersTheListAndTheTappedBranchBecomesTheOrderBranch() {
        // the Order tab's 극장변경 (member1, location service off: the list without distances and the settings link)
        android.location.LocationManager lm = (android.location.LocationManager) org.robolectric.RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        // GPS is turned off before the tab opens, so the list is built without a device location.
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        MainActivity main = OrderFlow.orderTab(server);
        waitFor("tab", () -> Ui.texts(main.getWindow().getDecorView()).contains("극장변경"));
        // The bus recorder starts before the tap, so the changeTheater event posted when a row is
        // chosen is captured.
        List<Object> events = OrderFlow.busEvents();
        assertTrue(Ui.tap(main.getWindow().getDecorView(), "극장변경"));
        TheaterListActivity list = OrderFlow.started(main, TheaterListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The server offers three branches; the count is awaited because the list loads
        // asynchronously.
        waitFor("branches", () -> rv.getAdapter().getItemCount() == 3);
        Ui.png("theater-list");
        Ui.onScreen(list.findViewById(R.id.settingTextView));
        Ui.onScreen(list.findViewById(R.id.searchEditText));

        ((EditText) list.findViewById(R.id.searchEditText)).setText("ㄱㅂ");
        // The initial-consonant query ㄱㅂ narrows the list to one branch, as does the word 항구; the
        // counts are asserted right after setText, so filtering happens without a wait.
        assertEquals(1, rv.getAdapter().getItemCount());
        ((EditText) list.findViewById(R.id.searchEditText)).setText("항구");
        assertEquals(1, rv.getAdapter().getItemCount());
        ((EditText) list.findViewById(R.id.searchEditText)).setText("ㄱㅂ");

        // The query is set back to ㄱㅂ so the single remaining first row is the matching branch,
        // which the assertions below show is 1002.
        tapFirstRow(rv);
        waitFor("changeTheater", () -> OrderFlow.snapshot(events).stream().anyMatch(e -> e instanceof FuncType
                && "changeTheater".equals(((FuncType) e).getAction())));
        assertEquals("1002", BrchInfoHolder.INSTANCE.getBrchInfo().getBrchNo());
        assertEquals("S1002", BrchInfoHolder.INSTANCE.getBrchInfo().getStoreNo());
        // Choosing a branch finishes the list.
        assertTrue(list.isFinishing());
    }

    @Test
    public void fromTheDevicesLocationTheNearestBranchIsListedFirstAndChosen() {
        Page.login(server, "member1", "pass1111");
        Page.deviceAt(37.5350, 127.0950);  // beside the riverside branch (1002)

        List<Object> events = OrderFlow.busEvents();
        // Built directly rather than from the tab; with the device beside 1002, that branch is
        // sorted first, so tapping row 0 selects it.
        TheaterListActivity list = Robolectric.buildActivity(TheaterListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        waitFor("branches", () -> rv.getAdapter().getItemCount() == 3);
        Ui.png("theater-list-near");
        tapFirstRow(rv);
        waitFor("changeTheater", () -> OrderFlow.snapshot(events).stream().anyMatch(e -> e instanceof FuncType
                && "changeTheater".equals(((FuncType) e).getAction())));
        assertEquals("1002", BrchInfoHolder.INSTANCE.getBrchInfo().getBrchNo());
    }

    /**
     * Idles pending work so the rows are laid out before child 0 is tapped.
     */
    private static void tapFirstRow(RecyclerView rv) {
        Page.idle();
        Ui.tap(rv.getChildAt(0));
    }

    /**
     * Builds ItemDetailActivity with an itemNo extra and waits until its title shows: the exact
     * name 고소팝콘(L) for I1001, any non-empty text for other items.
     */
    private ItemDetailActivity openDetail(String itemNo) {
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ItemDetailActivity.class)
                .putExtra("itemNo", itemNo);
        ItemDetailActivity a = Robolectric.buildActivity(ItemDetailActivity.class, i).setup().get();
        waitFor("item title", () -> itemNo.equals("I1001")
                ? "고소팝콘(L)".equals(((TextView) a.findViewById(R.id.itemTitleTextView)).getText().toString())
                : ((TextView) a.findViewById(R.id.itemTitleTextView)).getText().length() > 0);
        return a;
    }

    /**
     * A branch/store basket's lines, read from the server's list API rather than the app.
     */
    private JsonArray basket(String brchNo, String storeNo) {
        return OrderFlow.call(server, "/api/mobileOrder/basket/list?brchNo=" + brchNo + "&storeNo=" + storeNo, null)
                .getAsJsonArray("result");
    }

    @Test
    public void optionSheetAddsToBasketAndFavouritesAndOrdersNow() {
        Page.login(server, "member2", "pass2222");
        OrderFlow.selectBranch(server, "1001");
        ItemDetailActivity detail = openDetail("I1001");
        Ui.png("item-detail");
        // The detail's order button opens the option sheet, found by its fragment tag.
        Ui.tap(detail.findViewById(R.id.orderButton));
        View sheet = detail.getSupportFragmentManager().findFragmentByTag("PersonalOptionBottomSheetFragment").requireView();
        Ui.png("option-sheet");

        // two of the item with its default option: the server prices the line as the sheet did
        Ui.tap(sheet.findViewById(R.id.plusButton));
        String shown = ((TextView) sheet.findViewById(R.id.amountTextView)).getText().toString();
        assertTrue(shown, shown.contains("12,000"));
        Ui.tap(sheet.findViewById(R.id.basketButton));
        waitFor("basket line", () -> basket("1001", "S1001").size() == 1);
        com.google.gson.JsonObject line = basket("1001", "S1001").get(0).getAsJsonObject();
        assertEquals(2, line.get("totalQty").getAsInt());
        // The sheet closes after a basket add; waiting until the tag is gone keeps the next lookup
        // from finding the old fragment.
        waitFor("sheet closed", () -> detail.getSupportFragmentManager().findFragmentByTag("PersonalOptionBottomSheetFragment") == null);

        // the sheet again: a favourite closes it; once more: order now opens the branch's payment page
        Ui.tap(detail.findViewById(R.id.orderButton));
        sheet = detail.getSupportFragmentManager().findFragmentByTag("PersonalOptionBottomSheetFragment").requireView();
        // A favourite from the sheet adds one my-menu entry at 1001 and closes the sheet.
        Ui.tap(sheet.findViewById(R.id.favoriteImageView));
        waitFor("my menu", () -> OrderFlow.call(server, "/api/mobileOrder/my/menu/list?brchNo=1001&storeNo=S1001", null)
                .getAsJsonArray("result").size() == 1);
        waitFor("closed again", () -> detail.getSupportFragmentManager().findFragmentByTag("PersonalOptionBottomSheetFragment") == null);
        Ui.tap(detail.findViewById(R.id.orderButton));
        // The sheet's own order button orders at once, opening the payment URL for 1001/S1001.
        Ui.tap(detail.getSupportFragmentManager().findFragmentByTag("PersonalOptionBottomSheetFragment").requireView()
                .findViewById(R.id.orderButton));
        waitFor("payment page", () -> shadowOf(detail).peekNextStartedActivity() != null);
        assertTrue(OrderFlow.openedUrl(shadowOf(detail).getNextStartedActivity()).endsWith("/mobile-order/payment?brchNo=1001&storeNo=S1001"));
        // Ordering at once adds no basket line: the basket still holds only the line added
        // earlier.
        assertEquals("the ordered line is not a basket line", 1, basket("1001", "S1001").size());

        // the detail's 영양성분정보: the table's picture
        Ui.tap(detail.findViewById(R.id.nutritionInfoTextView));
        // The nutrition link starts NutritionInfoActivity, whose image is awaited because it loads
        // asynchronously.
        NutritionInfoActivity nutrition = OrderFlow.started(detail, NutritionInfoActivity.class);
        waitFor("nutrition table", () -> ((android.widget.ImageView) nutrition.findViewById(R.id.imageView)).getDrawable() != null);
        Ui.onScreen(nutrition.findViewById(R.id.imageView));
        Ui.png("nutrition");
    }


    @Test
    public void addingToTheBasketAsksForLoginThenToReplaceAnotherBranchsBasket() {
        // Kept to check at the end that later selections leave this returned object at 1001.
        BrchInfoData central = OrderFlow.selectBranch(server, "1001");
        ItemDetailActivity detail = openDetail("I1001");
        // Logged out, the detail's button still reads 주문하기.
        assertEquals("주문하기", ((TextView) detail.findViewById(R.id.orderButton)).getText().toString());

        // logged out: the login gate
        detail.itemBasketClick(OrderFlow.serverItem(server, "1001", "I1002"), false);
        // Idling the main looper lets the login dialog show before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(detail.getString(R.string.msg_request_login), Page.message(d));
        d.dismiss();

        // a member with an empty basket adds without a question, to the selected branch
        Page.login(server, "member1", "pass1111");
        // Once logged in with an empty basket, the same call adds straight to 1001 without a
        // dialog.
        detail.itemBasketClick(OrderFlow.serverItem(server, "1001", "I1002"), false);
        waitFor("basket at 1001", () -> basket("1001", "S1001").size() == 1);

        // another branch selected: its item would replace the basket, so the user is asked first
        OrderFlow.selectBranch(server, "1002");
        ItemDetailActivity other = openDetail("I2002");
        // The replace question depends on the holder knowing the basket is not empty, so that is
        // awaited first.
        waitFor("basket count known", () -> !BrchInfoHolder.INSTANCE.isBasketEmpty());
        other.itemBasketClick(OrderFlow.serverItem(server, "1002", "I2002"), false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(other.getString(R.string.basket_clear_message), Page.message(ask));
        // Before confirming, the 1001 basket is untouched.
        assertEquals(1, basket("1001", "S1001").size());
        Ui.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("basket replaced", () -> basket("1002", "S1002").size() == 1);
        assertEquals("I2002", basket("1002", "S1002").get(0).getAsJsonObject().get("itemNo").getAsString());
        // After confirming, 1002 holds only I2002 and the 1001 line is gone.
        assertEquals(0, basket("1001", "S1001").size());
        assertEquals("1001", central.getBrchNo());
    }
}
