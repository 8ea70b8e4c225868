/*
 * Tests the demand detail screen, opened with an info_id extra as a list row opens it. open
 * returns once the title is filled. goods finds a GoodsItemView row by index, and applyAndAwait
 * presses apply and waits for the expected toast. The first test covers details, dialing and both
 * apply paths: an inquiry, where the first press makes rows editable and a second press sends, and
 * a quote that is sent at once. The second test covers refusals for an unreviewed user, for no
 * goods chosen and for a missing price.
 */
package com.solveren.logistic.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solveren.logistic.AppTestBase;
import com.solveren.logistic.R;
import com.solveren.logistic.ui.view.GoodsItemView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 11: a demand's details, dialing, choosing counts and prices, and applying. */
public class InfoDetailsActivityTest extends AppTestBase {

    /** Opens a demand as its list row does and waits for its details. */
    private static InfoDetailsActivity open(String did) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoDetailsActivity.class);
        intent.putExtra("info_id", did);
        InfoDetailsActivity activity = Robolectric.buildActivity(InfoDetailsActivity.class, intent).setup().get();
        // The title is filled from the server reply, so non-empty text marks the details as
        // loaded.
        await(() -> text(activity, R.id.demand_title).length() > 0);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The demand's goods row at index (after the plain header row). */
    private static GoodsItemView goods(Activity activity, int index) {
        ViewGroup layout = (ViewGroup) activity.findViewById(R.id.goods_layout);
        int found = -1;
        for (int i = 0; i < layout.getChildCount(); i++) {
            // found starts at -1 and the post-increment compares before counting, so the first
            // GoodsItemView, the header, is skipped and index 0 returns the second one; other
            // children are passed over by the instanceof test.
            if (layout.getChildAt(i) instanceof GoodsItemView && found++ == index) {
                return (GoodsItemView) layout.getChildAt(i);
            }
        }
        // Returns null when there are fewer goods rows than index + 1.
        return null;
    }

    private static void click(View parent, int id) {
        parent.findViewById(id).performClick();
    }

    private static void applyAndAwait(Activity activity, String toast) throws Exception {
        // Clearing toasts first stops an older toast with the same text from ending the wait
        // early.
        ShadowToast.reset();
        click(activity.getWindow().getDecorView(), R.id.apply_view);
        await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void detailsDialAndApplyForInquiryAndQuote() throws Exception {
        login(PHONE, PASSWORD);
        InfoDetailsActivity activity = open("7");
        assertEquals("询价:上海至深圳 40尺普柜×3", text(activity, R.id.demand_title));
        assertEquals("上海洋山远航供应链有限公司", text(activity, R.id.company_name_view));
        assertEquals("60天内结算", text(activity, R.id.pay_time_view));
        assertEquals("是", text(activity, R.id.double_view));
        click(activity.getWindow().getDecorView(), R.id.phone_view);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-58280004", dial.getDataString());

        // Inquiry: 申请 makes the rows editable; 2 boxes at a negotiated 1200.25 each.
        GoodsItemView row = goods(activity, 0);
        // A negotiable row shows a placeholder instead of a price until one is typed.
        assertEquals("待商议", ((TextView) row.findViewById(R.id.price_view)).getText().toString());
        // On an inquiry, the first press only switches the rows into edit mode and relabels the
        // button; nothing is sent yet.
        click(activity.getWindow().getDecorView(), R.id.apply_view);
        assertEquals("发送申请", text(activity, R.id.apply_view));
        click(row, R.id.num_add_view);
        click(row, R.id.num_add_view);
        ((TextView) row.findViewById(R.id.price_edit_view)).setText("1200.25");
        // 2 boxes × 1200.25 = 2400.5, shown with the currency suffix.
        assertEquals("2400.5元", text(activity, R.id.total_price_view));
        applyAndAwait(activity, "申请通过,请等待货主审核");
        assertTrue(activity.isFinishing());
        // The demand now has this user's pending order, so no second application.
        assertEquals(View.INVISIBLE, open("7").findViewById(R.id.apply_view).getVisibility());

        // Quote: all boxes at the set price (2 × 900), sent at once.
        InfoDetailsActivity quote = open("21");
        // 2 × 900 = 1800 is shown as soon as the screen opens, before any input.
        assertEquals("1800元", text(quote, R.id.total_price_view));
        applyAndAwait(quote, "申请通过,请等待货主审核");
        assertTrue(quote.isFinishing());
    }

    @Test
    public void applyChecksGoodsInputAndUserState() throws Exception {
        login(PHONE_UNREVIEWED, PASSWORD);
        InfoDetailsActivity activity = open("6");
        // The unreviewed user's press is refused in place: the button keeps its label and the
        // rows' add buttons stay hidden.
        applyAndAwait(activity, "用户未审核通过或被禁用,请联系管理人员");
        assertEquals("申请", text(activity, R.id.apply_view));
        assertEquals(View.GONE, goods(activity, 0).findViewById(R.id.num_add_view).getVisibility());
        // A quote goes straight to the server, which refuses the same user.
        applyAndAwait(open("21"), "用户未审核通过或被禁用,请联系管理人员");

        login(PHONE, PASSWORD);
        activity = open("6");
        click(activity.getWindow().getDecorView(), R.id.apply_view);
        // After edit mode is entered, sending with no count chosen on any row is refused.
        applyAndAwait(activity, "请至少选择一种货物");
        // A negotiable row with a count but no price.
        activity = open("7");
        click(activity.getWindow().getDecorView(), R.id.apply_view);
        click(goods(activity, 0), R.id.num_add_view);
        // A count without a typed price is refused as bad input, and the screen stays open.
        applyAndAwait(activity, "输入数据有误,请检查");
        assertFalse(activity.isFinishing());
    }
}
