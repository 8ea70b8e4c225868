package com.solveren.logistic.ui.view;

import android.view.View;
import android.widget.ListView;

import backend.LogisticsServer;

import com.solveren.logistic.AppTestBase;
import com.solveren.logistic.R;
import com.solveren.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import static com.solveren.logistic.ui.fragment.DemandFragmentTest.openDemandTab;
import static com.solveren.logistic.ui.fragment.DemandFragmentTest.pull;
import static com.solveren.logistic.ui.fragment.DemandFragmentTest.pullView;
import static org.junit.Assert.assertEquals;

/** DemandListView's paging rule and its empty and no-network pages. */
@Config(qualifiers = "h1000dp")
public class DemandListViewTest extends AppTestBase {

    private static void restartServer() throws Exception {
        server = LogisticsServer.start(URI.create(System.getProperty("logistic.server")).getPort());
    }

    /** Pulls and waits until the list is told the refresh is over (its footer or header hides). */
    private static void pullAndWait(PullToRefreshListView view, boolean down) throws Exception {
        pull(view, down);
        View indicator = view.getChildAt(down ? 0 : 2);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        await(() -> indicator.getVisibility() == View.GONE);
    }

    @Test
    public void failedOrEmptyNextPageKeepsCurrentPage() throws Exception {
        View tab = openDemandTab();
        PullToRefreshListView pullView = pullView(tab, 0);
        ListView list = pullView.getRefreshableView();
        DemandListView demands = (DemandListView) pullView.getParent().getParent();
        View emptyPage = demands.findViewById(R.id.empty_page);
        await(() -> list.getCount() == 10);

        // Page 2 fails: the list stays, and the next pull asks for page 2 again.
        server.stop();
        pullAndWait(pullView, false);
        assertEquals(10, list.getCount());
        assertEquals(View.VISIBLE, pullView.getVisibility());
        restartServer();
        pull(pullView, false);
        await(() -> list.getCount() == 11);
        // Page 3 is empty: the list stays.
        pullAndWait(pullView, false);
        assertEquals(11, list.getCount());
        assertEquals(View.GONE, emptyPage.getVisibility());

        // Page 1 fails: the no-network page, whose button reloads.
        server.stop();
        pullAndWait(pullView, true);
        assertEquals(View.GONE, pullView.getVisibility());
        assertEquals(View.VISIBLE, emptyPage.findViewById(R.id.wifi).getVisibility());
        restartServer();
        emptyPage.findViewById(R.id.wifi_button).performClick();
        await(() -> pullView.getVisibility() == View.VISIBLE && list.getCount() == 10);

        // No inquiry goes to 山东 青岛: the empty page.
        Map<String, String> query = new HashMap<>();
        query.put("destprovince", "山东");
        query.put("destcity", "青岛");
        demands.setQuery(query);
        await(() -> emptyPage.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, emptyPage.findViewById(R.id.blank).getVisibility());
        assertEquals(View.GONE, emptyPage.findViewById(R.id.wifi).getVisibility());
    }
}
