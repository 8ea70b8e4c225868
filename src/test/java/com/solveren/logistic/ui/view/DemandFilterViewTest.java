/*
 * Checks DemandFilterView's query map. Each set field adds its request key, and fields left at
 * "不限制" add none. clearQuery empties the map, and address text set on the place view moves the
 * province and city spinners. select is shared with DemandFragmentTest.
 */
package com.solveren.logistic.ui.view;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.solveren.logistic.AppTestBase;
import com.solveren.logistic.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** DemandFilterView's query map: set fields become request keys, "不限制" ones are left out. */
public class DemandFilterViewTest extends AppTestBase {

    /** Picks a spinner item by its text, as a tap would, and lets the selection settle. */
    public static void select(View view, int spinnerId, String item) {
        // view may be any ancestor of the spinner, such as a whole filter or dialog.
        Spinner spinner = (Spinner) view.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            // Compares item text. With no match nothing is selected, and with several matches the
            // last one wins because the loop does not break.
            if (item.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
            }
        }
        // Spinner selection callbacks are posted to the main looper, so idling lets dependent
        // lists, like the city spinner, update before the caller reads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the shown text directly and skips the pickers.
     */
    private static void setText(DemandFilterView view, int id, String text) {
        ((TextView) view.findViewById(id)).setText(text);
    }

    @Test
    public void queryHoldsSetFieldsOnly() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        DemandFilterView view = new DemandFilterView(activity);
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new HashMap<String, String>(), view.getQuery());

        // The publish times map to intime1 and intime2, the arrive port times to arrtime1 and
        // arrtime2, and the goods owner to fcompany.
        setText(view, R.id.start_publish_time_view, "2024-05-01 08:00");
        setText(view, R.id.end_publish_time_view, "2024-05-31 18:00");
        setText(view, R.id.start_arrive_port_view, "2024-06-01 08:00");
        setText(view, R.id.end_arrive_port_view, "2024-06-30 18:00");
        setText(view, R.id.goods_ower_view, "顺达");
        select(view, R.id.province_view, "广东");
        Map<String, String> expected = new HashMap<>();
        expected.put("intime1", "2024-05-01 08:00");
        expected.put("intime2", "2024-05-31 18:00");
        expected.put("arrtime1", "2024-06-01 08:00");
        expected.put("arrtime2", "2024-06-30 18:00");
        expected.put("fcompany", "顺达");
        expected.put("destprovince", "广东");
        // A province with its city still "不限制" filters by province alone.
        assertEquals(expected, view.getQuery());
        // Choosing a city adds destcity next to the province already set.
        select(view, R.id.city_view, "深圳");
        expected.put("destcity", "深圳");
        assertEquals(expected, view.getQuery());

        view.clearQuery();
        // Idling lets the spinner resets from clearQuery settle before the read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new HashMap<String, String>(), view.getQuery());

        // An address given to the unrestricted place spinners lands on that province and city.
        ((CityListView) view.findViewById(R.id.dest_address_view)).setText("广东 深圳");
        // Idling lets the province and then the city spinner select 广东 and 深圳.
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, String> place = new HashMap<>();
        place.put("destprovince", "广东");
        place.put("destcity", "深圳");
        // Only the two place keys appear, because clearQuery left every other field unset.
        assertEquals(place, view.getQuery());
    }
}
