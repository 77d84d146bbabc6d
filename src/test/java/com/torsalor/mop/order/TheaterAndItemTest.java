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

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.torsalor.mop.R;
import com.torsalor.mop.StandInServer;
import com.torsalor.mop.common.manager.BrchInfoHolder;
import com.torsalor.mop.data.model.FuncType;
import com.torsalor.mop.data.model.order.BrchInfoData;
import com.torsalor.mop.data.model.order.ItemDetailData;
import com.torsalor.mop.presentation.ui.activity.order.ItemDetailActivity;
import com.torsalor.mop.presentation.ui.activity.order.TheaterListActivity;
import com.torsalor.mop.presentation.viewmodel.order.FavoriteViewModel;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Issue 17: choosing the branch in the theater list; adding from the item detail behind its gates. */
@RunWith(RobolectricTestRunner.class)
public class TheaterAndItemTest {
    /** A class rule: the app builds its network graph at start-up, so the server is up before it. */
    @ClassRule
    public static final StandInServer server = new StandInServer();

    @Test
    public void chosungSearchFiltersTheListAndTheTappedBranchBecomesTheOrderBranch() {
        OrderFlow.fresh();
        List<Object> events = OrderFlow.busEvents();
        TheaterListActivity list = Robolectric.buildActivity(TheaterListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        waitFor("branches", () -> rv.getAdapter().getItemCount() == 3);

        ((EditText) list.findViewById(R.id.searchEditText)).setText("ㄱㅂ");
        assertEquals(1, rv.getAdapter().getItemCount());
        ((EditText) list.findViewById(R.id.searchEditText)).setText("항구");
        assertEquals(1, rv.getAdapter().getItemCount());
        ((EditText) list.findViewById(R.id.searchEditText)).setText("ㄱㅂ");

        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1200);
        View row = rv.getChildAt(0);
        tapAt(rv, row.getX() + row.getWidth() / 2f, row.getY() + row.getHeight() / 2f);
        waitFor("changeTheater", () -> OrderFlow.snapshot(events).stream().anyMatch(e -> e instanceof FuncType
                && "changeTheater".equals(((FuncType) e).getAction())));
        assertEquals("1002", BrchInfoHolder.INSTANCE.getBrchInfo().getBrchNo());
        assertEquals("S1002", BrchInfoHolder.INSTANCE.getBrchInfo().getStoreNo());
        assertTrue(list.isFinishing());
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

    private static String messageOf(Dialog d) {
        TextView m = d.findViewById(android.R.id.message);
        return m == null ? null : m.getText().toString();
    }
}
