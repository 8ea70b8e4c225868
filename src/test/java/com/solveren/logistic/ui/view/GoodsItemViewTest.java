/*
 * Builds GoodsItemView rows in plain Robolectric activities, from a DemandGoodsBean for demand
 * lines and from a BillDetailResult.BoxinfoBean for bill lines, and checks them only through their
 * child views and getApplyGoodsBean. The first test drives the count buttons and price field after
 * setEdit and reads back the shown count, total and the apply bean. The second checks the bill
 * row's shown box id, type and total.
 */
package com.solveren.logistic.ui.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.solveren.logistic.AppTestBase;
import com.solveren.logistic.R;
import com.solveren.logistic.data.ApplyGoodsBean;
import com.solveren.logistic.data.DemandGoodsBean;
import com.solveren.logistic.data.Result.BillDetailResult;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** GoodsItemView's counts, bounds, negotiable price entry and totals. */
public class GoodsItemViewTest extends AppTestBase {

    /**
     * Every row uses box id "3", which assertApply expects, and gets its own new Activity, so no
     * view state carries over between rows.
     */
    private static GoodsItemView row(String offer, int boxes) {
        DemandGoodsBean goods = new DemandGoodsBean();
        goods.setDb_boxid("3");
        goods.setSb_name("40尺高柜");
        goods.setDb_boxnum(boxes);
        goods.setDb_single_offer(offer);
        return new GoodsItemView(Robolectric.setupActivity(Activity.class), goods);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * A delta of 0 demands an exact float match; the offers compared here (0, 1000, 12.5) are all
     * exact in binary, so this holds.
     */
    private static void assertApply(GoodsItemView row, int num, float offer) {
        ApplyGoodsBean bean = row.getApplyGoodsBean();
        assertEquals("3", bean.getId());
        assertEquals(num, bean.getNum());
        assertEquals(offer, bean.getOffer(), 0);
    }

    @Test
    public void countsStayInBoundsAndTotalsFollowPrice() throws Exception {
        // Set offer: the whole count until edited, then 0 up to the boxes on offer.
        GoodsItemView fixed = row("1000", 2);
        // Before setEdit the row counts every box on offer: 1000 × 2 = "2000".
        assertEquals("2000", text(fixed, R.id.account_view));
        assertApply(fixed, 2, 1000);
        fixed.setEdit();
        View minus = fixed.findViewById(R.id.num_minus_view);
        View plus = fixed.findViewById(R.id.num_add_view);
        // setEdit resets the count to 0, so minus starts disabled and the apply bean carries 0
        // boxes at offer 0.
        assertEquals("0", text(fixed, R.id.num_view));
        assertFalse(minus.isEnabled());
        assertApply(fixed, 0, 0);
        plus.performClick();
        plus.performClick();
        assertEquals("2", text(fixed, R.id.num_view));
        // Two clicks reach 2, the boxes on offer, so plus is disabled and the total is 1000 × 2
        // again.
        assertFalse(plus.isEnabled());
        assertTrue(minus.isEnabled());
        assertEquals("2000", text(fixed, R.id.account_view));
        assertEquals(View.GONE, fixed.findViewById(R.id.price_edit_view).getVisibility());
        minus.performClick();
        assertEquals("1000", text(fixed, R.id.account_view));
        assertTrue(plus.isEnabled());

        // Negotiable offer ("0"): a price is entered once a count is chosen; the total keeps
        // the price's fraction.
        GoodsItemView open = row("0", 3);
        assertEquals("待商议", text(open, R.id.price_view));
        assertEquals("0", text(open, R.id.account_view));
        // A one-element array lets the lambda count listener calls while the local stays
        // effectively final.
        final int[] changes = {0};
        open.setOnPriceListener(() -> changes[0]++);
        open.setEdit();
        open.findViewById(R.id.num_add_view).performClick();
        assertEquals(View.VISIBLE, open.findViewById(R.id.price_edit_view).getVisibility());
        assertEquals(View.GONE, open.findViewById(R.id.price_view).getVisibility());
        // With a count chosen but no price entered yet, the row yields no apply bean and the
        // listener has not fired.
        assertNull(open.getApplyGoodsBean());
        assertEquals(0, changes[0]);
        ((TextView) open.findViewById(R.id.price_edit_view)).setText("12.5");
        assertEquals(1, changes[0]);
        assertApply(open, 1, 12.5f);
        open.findViewById(R.id.num_add_view).performClick();
        open.findViewById(R.id.num_add_view).performClick();
        // 3 boxes × 12.5 = 37.5.
        assertEquals("37.5", text(open, R.id.account_view));
        assertApply(open, 3, 12.5f);
    }

    /** A bill's read-only row shows the box id and a total that keeps a decimal offer. */
    @Test
    public void billRowShowsBoxIdAndDecimalTotal() throws Exception {
        BillDetailResult.BoxinfoBean box = new BillDetailResult.BoxinfoBean();
        box.setDob_boxid("3");
        box.setSb_name("40尺高柜");
        box.setDob_boxnum("3");
        box.setDob_single_offer("10.5");
        GoodsItemView row = new GoodsItemView(Robolectric.setupActivity(Activity.class), box);
        assertEquals("3", text(row, R.id.box_id_view));
        assertEquals("40尺高柜", text(row, R.id.type_view));
        // 3 × 10.5 = 31.5, so the fraction is kept rather than cut to 31.
        assertEquals("31.5", text(row, R.id.account_view));
    }
}
