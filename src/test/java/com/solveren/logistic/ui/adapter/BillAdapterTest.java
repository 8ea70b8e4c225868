/*
 * Checks BillAdapter, the list adapter for current bills, against the first page of bills the
 * seeded backend returns through RemoteApi.getBillList. The first test binds every bill into one
 * reused row view, records which action buttons and flag are visible or disabled, clicks each
 * visible button, and logs which BillListener callback fires. The second test replaces one bill's
 * goods and compares the total price shown by BillAdapter and BillHistoryAdapter.
 */
package com.solveren.logistic.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solveren.logistic.AppTestBase;
import com.solveren.logistic.R;
import com.solveren.logistic.api.RemoteApi;
import com.solveren.logistic.data.BillBean;
import com.solveren.logistic.data.GoodsBean;
import com.solveren.logistic.data.Result.BillResult;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** BillAdapter's state/process to action mapping, on the seed's current bills. */
public class BillAdapterTest extends AppTestBase {

    /**
     * Returns "-" for a hidden view, and adds "(off)" to the text of a disabled one.
     */
    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        if (view.getVisibility() != View.VISIBLE) {
            return "-";
        }
        return view.getText() + (view.isEnabled() ? "" : "(off)");
    }

    @Test
    public void actionsFollowStateAndProcess() throws Exception {
        login(PHONE, PASSWORD);
        // A one-element array holds the result because the lambda cannot assign a local variable.
        // await polls until it is set.
        BillResult[] result = new BillResult[1];
        RemoteApi.getBillList(1, 1, null).subscribe(r -> result[0] = r);
        await(() -> result[0] != null);

        final List<String> calls = new ArrayList<>();
        BillAdapter adapter = new BillAdapter(Robolectric.setupActivity(Activity.class));
        adapter.setItem(result[0].getResult());
        adapter.setBillListener(new BillAdapter.BillListener() {
            public void onUploadImg(BillBean b) { calls.add("img " + b.getDo_id()); }
            public void onApplyExtra(BillBean b) { calls.add("extra " + b.getDo_id()); }
            public void onBillStart(BillBean b) { calls.add("start " + b.getDo_id()); }
            public void onBillBack(BillBean b) { calls.add("back " + b.getDo_id()); }
            public void onConfirmChange(BillBean b, int ck) { calls.add("change " + b.getDo_id() + " " + ck); }
            public void onConfirmCancel(BillBean b) { calls.add("cancel " + b.getDo_id()); }
            public void onBillFinish(BillBean b) { calls.add("finish " + b.getDo_id()); }
        });

        // do_id -> 2nd button / main button / flag, for state/process/start flag of the seed.
        Map<String, String> expected = new LinkedHashMap<>();
        // Map equality ignores entry order, but the callback log below is compared in the
        // adapter's row order.
        expected.put("8", "- - -");                      // 1 awaiting the cargo owner
        expected.put("7", "- 确定 已取消");               // 70, start flag 0
        expected.put("5", "- 确认 有变更");               // 6 goods changed
        expected.put("3", "增减金额 落箱 -");             // 2/21
        expected.put("2", "交接单 背箱 -");               // 2/20, slip uploaded
        // The back button is disabled yet visible, so the loop still clicks it. performClick runs
        // the listener of a disabled view, so "start 1" appears in the log.
        expected.put("1", "交接单 背箱(off) -");          // 2/20, no slip yet
        expected.put("4", "- 完成 -");                    // 2/25
        expected.put("6", "- 确定 已取消");               // 70, start flag 2
        Map<String, String> shown = new LinkedHashMap<>();
        View row = null;
        FrameLayout parent = new FrameLayout(Robolectric.setupActivity(Activity.class));
        for (int i = 0; i < adapter.getCount(); i++) {
            // One recycled row view for all bills, as a scrolling list reuses it.
            row = adapter.getView(i, row, parent);
            String id = adapter.getItem(i).getDo_id();
            shown.put(id, text(row, R.id.upload_img_view) + " " + text(row, R.id.apply_view) + " "
                    + text(row, R.id.change_flag_view));
            for (int button : new int[] {R.id.upload_img_view, R.id.apply_view}) {
                if (row.findViewById(button).getVisibility() == View.VISIBLE) {
                    row.findViewById(button).performClick();
                }
            }
        }
        assertEquals(expected, shown);
        // Bill 5's change callback receives 1 as ck. Bill 3 fires extra before back because the
        // second button is clicked first.
        assertEquals("[cancel 7, change 5 1, extra 3, back 3, img 2, start 2, img 1, start 1, finish 4, cancel 6]",
                calls.toString());
    }

    /** Both bill lists total each row's goods with the offers' fractions kept. */
    @Test
    public void totalsKeepFractions() throws Exception {
        login(PHONE, PASSWORD);
        BillResult[] result = new BillResult[1];
        RemoteApi.getBillList(1, 1, null).subscribe(r -> result[0] = r);
        await(() -> result[0] != null);
        BillBean bill = result[0].getResult().get(0);
        GoodsBean goods = new GoodsBean();
        goods.setSb_name("20尺普柜");
        // 3 boxes at 10.5 each total 31.5, so the half must survive the multiplication.
        goods.setDb_boxnum("3");
        goods.setDb_single_offer("10.5");
        bill.setArr_orderboxinfos(Collections.singletonList(goods));
        List<BillBean> bills = Collections.singletonList(bill);

        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout parent = new FrameLayout(activity);
        BillAdapter current = new BillAdapter(activity);
        current.setItem(bills);
        BillHistoryAdapter history = new BillHistoryAdapter(activity);
        history.setItem(bills);
        // A null convertView makes each adapter inflate a fresh row.
        assertEquals("31.5元", text(current.getView(0, null, parent), R.id.all_price_view));
        assertEquals("31.5元", text(history.getView(0, null, parent), R.id.all_price_view));
    }
}
