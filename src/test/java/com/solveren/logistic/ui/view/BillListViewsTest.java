package com.solveren.logistic.ui.view;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.solveren.logistic.AppTestBase;
import com.solveren.logistic.R;
import com.solveren.logistic.data.UserBean;
import com.solveren.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bill lists' paging rule: a failed or empty next page keeps the rows and the page. */
public class BillListViewsTest extends AppTestBase {

    /** A finger drag on the pull-to-refresh view from y {@code from} to y {@code to}. */
    public static void pull(PullToRefreshListView view, float from, float to) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, from, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, to, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, to, 0));
        assertTrue(refreshing(view));
    }

    /** A refresh shows the header (pull down) or the footer (pull up) line. */
    public static boolean refreshing(PullToRefreshListView view) {
        return view.getChildAt(0).getVisibility() == View.VISIBLE
                || view.getChildAt(2).getVisibility() == View.VISIBLE;
    }

    /** Scrolls the list to the bottom of its last row, where a pull up may start. */
    public static void toEnd(ListView list) {
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollListBy(list.getHeight());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls up and waits for the answer; true when the list still shows and no page replaced it. */
    private static boolean pullUp(View listView) throws Exception {
        PullToRefreshListView ptr = listView.findViewById(R.id.bill_task_list);
        pull(ptr, 300, 50);
        await(() -> !refreshing(ptr));
        return ptr.getVisibility() == View.VISIBLE
                && listView.findViewById(R.id.empty_page).getVisibility() == View.GONE;
    }

    private static int rows(View listView) {
        return ((PullToRefreshListView) listView.findViewById(R.id.bill_task_list)).getRefreshableView().getCount();
    }

    @Test
    public void failedOrEmptyNextPageKeepsCurrentPage() throws Exception {
        UserBean user = login(PHONE, PASSWORD);
        UserBean unknown = new UserBean();
        unknown.setU_id("999");
        Activity activity = Robolectric.setupActivity(Activity.class);

        // History (type 2): 11 ended bills, 10 a page.
        BillHistoryListView history = new BillHistoryListView(activity);
        history.setType(2);
        await(() -> rows(history) == 10);
        setCurrentUser(unknown);
        assertTrue(pullUp(history));
        assertEquals(10, rows(history));
        setCurrentUser(user);
        assertTrue(pullUp(history));
        assertEquals("the failed page 2 is asked again", 11, rows(history));
        assertTrue(pullUp(history));
        assertEquals(11, rows(history));

        // Current bills (type 1): 8, so page 2 is empty.
        BillListView bills = new BillListView(activity);
        bills.setType(1);
        await(() -> rows(bills) == 8);
        assertTrue(pullUp(bills));
        assertEquals(8, rows(bills));
        setCurrentUser(unknown);
        assertTrue(pullUp(bills));
        assertEquals(8, rows(bills));
    }
}
