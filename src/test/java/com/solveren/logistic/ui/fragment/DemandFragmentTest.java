package com.solveren.logistic.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.solveren.logistic.AppTestBase;
import com.solveren.logistic.R;
import com.solveren.logistic.data.DemandInfoBean;
import com.solveren.logistic.ui.activity.InfoDetailsActivity;
import com.solveren.logistic.ui.activity.MainActivity;
import com.solveren.logistic.ui.view.BillListViewsTest;
import com.solveren.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.solveren.logistic.ui.view.BillListViewsTest.toEnd;
import static com.solveren.logistic.ui.view.DemandFilterViewTest.select;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 9 and 10 on the main screen's demand tab. The screen is tall enough for a whole row, so
 * the list can reach its end under Robolectric's text metrics.
 */
@Config(qualifiers = "h1000dp")
public class DemandFragmentTest extends AppTestBase {

    /** Logs in the approved user (route 广东 深圳) and opens the main screen's demand tab. */
    public static View openDemandTab() throws Exception {
        login(PHONE, PASSWORD);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DemandFragment) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** The pull-to-refresh view of the pager's page 0 (inquiry) or 1 (quote). */
    public static PullToRefreshListView pullView(View tab, int page) {
        ViewPager pager = (ViewPager) tab.findViewById(R.id.view_pager);
        // Each page is added at index 0, so page 0 ends up last.
        View list = pager.getChildAt(pager.getChildCount() - 1 - page);
        return (PullToRefreshListView) list.findViewById(R.id.bill_task_list);
    }

    /** Scrolls to the top (pull down) or the end (pull up), then drags and lets go. */
    public static void pull(PullToRefreshListView view, boolean down) {
        if (down) {
            view.getRefreshableView().setSelection(0);
            shadowOf(Looper.getMainLooper()).idle();
            BillListViewsTest.pull(view, 100, 300);
        } else {
            toEnd(view.getRefreshableView());
            BillListViewsTest.pull(view, 300, 50);
        }
    }

    private static DemandInfoBean row(ListView list, int position) {
        return (DemandInfoBean) list.getAdapter().getItem(position);
    }

    @Test
    public void listsLoadRouteFilteredPagesOnPullsAndOpenDetail() throws Exception {
        View tab = openDemandTab();
        PullToRefreshListView inquiry = pullView(tab, 0);
        ListView list = inquiry.getRefreshableView();
        ListView quotes = pullView(tab, 1).getRefreshableView();
        await(() -> list.getCount() == 10 && quotes.getCount() == 10);
        assertEquals(1, row(list, 0).getD_publish_type());
        assertEquals(2, row(quotes, 0).getD_publish_type());

        // 11 inquiries go to the user's route 广东 深圳: page 2 holds one.
        pull(inquiry, false);
        await(() -> list.getCount() == 11);
        for (int i = 0; i < 11; i++) {
            assertEquals("深圳", row(list, i).getD_dest_city());
        }
        pull(inquiry, true);
        await(() -> list.getCount() == 10);

        list.getChildAt(0).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InfoDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(row(list, 0).getD_id(), started.getStringExtra("info_id"));
    }

    @Test
    public void filterAppliesToBothListsAndAllClears() throws Exception {
        View tab = openDemandTab();
        ListView inquiries = pullView(tab, 0).getRefreshableView();
        ListView quotes = pullView(tab, 1).getRefreshableView();
        await(() -> inquiries.getCount() == 10 && quotes.getCount() == 10);

        tab.findViewById(R.id.tittle_right).performClick();
        // Main's update offer may be showing too.
        Dialog filter = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.start_publish_time_view) != null) {
                filter = d;
            }
        }
        TextView from = (TextView) filter.findViewById(R.id.start_publish_time_view);
        from.performClick();
        Dialog time = ShadowDialog.getLatestDialog();
        ((DatePicker) time.findViewById(R.id.date_picker)).updateDate(2024, 4, 15);
        ((TimePicker) time.findViewById(R.id.time_picker)).setHour(0);
        ((TimePicker) time.findViewById(R.id.time_picker)).setMinute(0);
        time.findViewById(R.id.date_time_confirm).performClick();
        assertEquals("2024-05-15 00:00", from.getText().toString());
        select(filter.findViewById(R.id.dest_address_view), R.id.province_view, "浙江");

        // 浙江, any city, published from 15 May: inquiry 15 (杭州) and quote 31 (宁波).
        filter.findViewById(R.id.positiveButton).performClick();
        await(() -> inquiries.getCount() == 1 && quotes.getCount() == 1);
        assertEquals("15", row(inquiries, 0).getD_id());
        assertEquals("31", row(quotes, 0).getD_id());

        // 全部: no filter at all, not even the route: the newest inquiry goes to 天津.
        filter.findViewById(R.id.negativeButton).performClick();
        await(() -> inquiries.getCount() == 10 && "16".equals(row(inquiries, 0).getD_id()));
        assertEquals("不限制", from.getText().toString());
        assertEquals("不限制", ((Spinner) filter.findViewById(R.id.province_view)).getSelectedItem());
    }
}
