/*
 * Drives the ended-bills screen through its pull-to-refresh list and its filter dialog. The first
 * page loads ten bills. A bill finished through RemoteApi then appears first after a pull down,
 * and a pull up at the end of the list appends the next page. The filter narrows the list by cargo
 * owner, province and city, and its negative button restores the full list. select is public so
 * other tests can pick spinner entries, and the pull helpers are shared from the list-view tests.
 */
package com.solveren.logistic.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.solveren.logistic.AppTestBase;
import com.solveren.logistic.R;
import com.solveren.logistic.api.RemoteApi;
import com.solveren.logistic.data.BillBean;
import com.solveren.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static com.solveren.logistic.ui.view.BillListViewsTest.pull;
import static com.solveren.logistic.ui.view.BillListViewsTest.refreshing;
import static com.solveren.logistic.ui.view.BillListViewsTest.toEnd;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 15: ended bills (type 2), paged, with the filter dialog. */
public class BillHistoryActivityTest extends AppTestBase {

    /** Picks the entry with this text, as a tap in the drop-down does. */
    public static void select(Spinner spinner, String item) {
        // Compares each adapter item to the text with equals, so only an exact match is selected.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (item.equals(spinner.getAdapter().getItem(i))) {
                spinner.setSelection(i);
                // Idles the main looper so the selection's listeners run before the caller
                // continues.
                shadowOf(spinner.getContext().getMainLooper()).idle();
                return;
            }
        }
        // If no entry matches, the test fails with the missing text as its message.
        throw new AssertionError(item);
    }

    @Test
    public void historyPagesAndFilter() throws Exception {
        login(PHONE, PASSWORD);
        BillHistoryActivity history = Robolectric.setupActivity(BillHistoryActivity.class);
        PullToRefreshListView pullView = history.findViewById(R.id.bill_task_list);
        ListView list = pullView.getRefreshableView();
        // The first page holds ten bills; the later pull up brings the count to 12.
        await(() -> list.getCount() == 10);

        // Bill 4 finishes elsewhere; pull down shows it first, pull up appends page 2.
        Object[] finished = new Object[1];
        // Finishing bill 4 through the API makes it an ended bill without going through this
        // screen, so only a refresh can show it.
        RemoteApi.finishOrder("1", "4", "5", "").subscribe(r -> finished[0] = r);
        await(() -> finished[0] != null);
        // Dragging from y 100 down to 300 is a pull down, which reloads the first page with bill 4
        // at the top.
        pull(pullView, 100, 300);
        await(() -> !refreshing(pullView));
        assertEquals("4", ((BillBean) list.getItemAtPosition(0)).getDo_id());
        toEnd(list);
        // With the list scrolled to its end, dragging from 300 up to 50 is a pull up, which
        // appends the next page.
        pull(pullView, 300, 50);
        await(() -> list.getCount() == 12);

        // 筛选: cargo owner and destination.
        history.findViewById(R.id.tittle_right).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.goods_ower_view)).setText("顺达");
        // The province is picked before the city, in the order a user picks them.
        select((Spinner) filter.findViewById(R.id.province_view), "广东");
        select((Spinner) filter.findViewById(R.id.city_view), "广州");
        filter.findViewById(R.id.positiveButton).performClick();
        // Only bill 9 matches owner, province and city together.
        await(() -> list.getCount() == 1);
        assertEquals("9", ((BillBean) list.getItemAtPosition(0)).getDo_id());

        // Building row 0's view and clicking it opens the detail screen with that bill's id under
        // bill_id.
        list.getAdapter().getView(0, null, list).performClick();
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(BillDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("9", detail.getStringExtra("bill_id"));

        // 全部 drops the filter.
        history.findViewById(R.id.tittle_right).performClick();
        // The negative button drops the filter: the list returns to ten bills and the owner field
        // is emptied.
        filter.findViewById(R.id.negativeButton).performClick();
        await(() -> list.getCount() == 10);
        assertEquals("", ((EditText) filter.findViewById(R.id.goods_ower_view)).getText().toString());
    }
}
