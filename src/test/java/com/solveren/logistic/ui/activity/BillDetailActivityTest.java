/*
 * Checks the bill detail screen against bills on the test server. open starts BillDetailActivity
 * with a bill_id extra, the way the lists do, and returns once the progress list has children. The
 * text helpers read a TextView by id from the window or from one row. One test walks a finished
 * bill's fields, goods rows, progress, evaluation, dialing and picture dialog, then the goods
 * change and fee change of two other bills. The other test checks that contact fields are masked
 * or shown according to the bill's state.
 */
package com.solveren.logistic.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solveren.logistic.AppTestBase;
import com.solveren.logistic.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 14: a bill's detail screen, and its masking by state. */
public class BillDetailActivityTest extends AppTestBase {

    /**
     * Masked fields show this fixed string in place of their real value.
     */
    private static final String MASK = "***********";

    /** Opens the detail of this bill as the lists do and waits for its progress entries. */
    private static BillDetailActivity open(String doId) throws Exception {
        BillDetailActivity detail = Robolectric.buildActivity(BillDetailActivity.class,
                new Intent().putExtra("bill_id", doId)).setup().get();
        // Progress entries are added only after the server reply, so their presence marks the
        // screen as loaded.
        await(() -> layout(detail, R.id.process_layout).getChildCount() > 0);
        return detail;
    }

    private static LinearLayout layout(BillDetailActivity detail, int id) {
        return detail.findViewById(id);
    }

    private static String text(BillDetailActivity detail, int id) {
        // Searches the whole decor view, so the id can sit anywhere in the activity's window.
        return text(detail.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void detailOfBills() throws Exception {
        login(PHONE, PASSWORD);
        // Finished bill 9: two goods rows, five progress entries newest first, the evaluation.
        BillDetailActivity finished = open("9");
        // finished stays unchanged for the lambda in the evaluation wait, while detail is
        // reassigned to later bills.
        BillDetailActivity detail = finished;
        assertEquals("TD20240012", text(detail, R.id.lading_view));
        assertEquals("13700000012", text(detail, R.id.goods_phone_view));
        // Three fixed children plus two views per goods row gives 3 + 2 * 2 = 7 for this bill's
        // two rows.
        assertEquals(3 + 2 * 2, layout(detail, R.id.goods_layout).getChildCount());
        assertEquals(View.GONE, layout(detail, R.id.goods_change_layout).getVisibility());
        assertEquals(View.GONE, layout(detail, R.id.finance_change_layout).getVisibility());
        // Entries run newest first, so child 0 holds the final state.
        assertEquals(5, layout(detail, R.id.process_layout).getChildCount());
        assertEquals("已完成", text(layout(detail, R.id.process_layout).getChildAt(0), R.id.process_name));
        // The evaluation text arrives after the rest of the detail, so the test waits for it
        // instead of reading it at once.
        await(() -> "准时到场,装卸规范,服务很好".equals(text(finished, R.id.evaluate_view)));
        assertEquals(View.VISIBLE, layout(detail, R.id.evaluate_layout).getVisibility());

        // Tapping the phone opens the dialer with the number filled in; it does not place the
        // call.
        detail.findViewById(R.id.phone_view).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0755-26880001", dial.getDataString());
        // Tapping the waybill picture opens a dialog whose content starts with an ImageView.
        detail.findViewById(R.id.goods_txd_view).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.contentView)).getChildAt(0)
                instanceof ImageView);

        // Bill 5 (state 6) shows the changed goods; bill 3 its fee change.
        detail = open("5");
        assertEquals(View.VISIBLE, layout(detail, R.id.goods_change_title_layout).getVisibility());
        // One changed goods row: three fixed children plus the row's two views.
        assertEquals(3 + 2, layout(detail, R.id.goods_change_layout).getChildCount());
        detail = open("3");
        assertEquals(View.GONE, layout(detail, R.id.evaluate_layout).getVisibility());
        // Child 3 is the first fee row after three fixed children; its type, amount, remark and
        // state are joined with spaces for one comparison.
        View fee = layout(detail, R.id.finance_change_layout).getChildAt(3);
        assertEquals("增加 200 高速过路费 已确认", text(fee, R.id.fianace_type_view) + " "
                + text(fee, R.id.finance_amout_view) + " " + text(fee, R.id.finance_remark_view) + " "
                + text(fee, R.id.finance_state_view));
    }

    @Test
    public void contactsMaskedUnlessStateShowsThem() throws Exception {
        login(PHONE, PASSWORD);
        // do_id -> state: 8 -> 1, 16 -> 3, 15 -> 4, 13 -> 7 masked; 3 -> 2, 5 -> 6, 6 -> 70, 9 -> 99 shown.
        String[] masked = {"8", "16", "15", "13"};
        // These are the states in which contacts are shown; every one of these bills carries the
        // same driver details.
        String[] shown = {"3", "5", "6", "9"};
        for (String id : masked) {
            BillDetailActivity detail = open(id);
            // Each of these seven fields must show the mask for a bill in a masked state.
            for (int field : new int[] {R.id.lading_view, R.id.goods_linkman_view, R.id.goods_phone_view,
                    R.id.address_view, R.id.goods_vname_view, R.id.goods_cz_view, R.id.goods_cz_contact_view}) {
                // The bill id is the assertion message, so a failure names the bill concerned.
                assertEquals(id, MASK, text(detail, field));
            }
            // A masked phone is also disabled, so it cannot be tapped to dial.
            assertTrue(!detail.findViewById(R.id.goods_phone_view).isEnabled());
        }
        for (String id : shown) {
            BillDetailActivity detail = open(id);
            // Driver, driver contact and plate are joined with spaces and must be identical on
            // every shown bill.
            assertEquals("张伟 13800000001 粤B12345", text(detail, R.id.goods_cz_view) + " "
                    + text(detail, R.id.goods_cz_contact_view) + " " + text(detail, R.id.goods_vname_view));
            assertTrue(id, text(detail, R.id.goods_phone_view).startsWith("137"));
            assertTrue(detail.findViewById(R.id.goods_phone_view).isEnabled());
        }
    }
}
