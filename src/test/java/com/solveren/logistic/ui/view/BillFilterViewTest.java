/*
 * Checks that BillFilterView builds its query map only from fields the user set. It drives the
 * date-time dialogs and spinners as a user would and compares the whole map after each step.
 * clearQuery brings it back to empty.
 */
package com.solveren.logistic.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TimePicker;

import com.solveren.logistic.AppTestBase;
import com.solveren.logistic.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static com.solveren.logistic.ui.activity.BillHistoryActivityTest.select;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** BillFilterView's query map: only fields with a value, under the list's request keys. */
public class BillFilterViewTest extends AppTestBase {

    /**
     * Month index 4 is the fifth month, since DatePicker counts months from zero. Hour 8 and
     * minute 30 give "08:30" in the field.
     */
    private static void pickTime(BillFilterView filter, int field, int day) {
        filter.findViewById(field).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(2024, 4, day);
        ((TimePicker) dialog.findViewById(R.id.time_picker)).setHour(8);
        ((TimePicker) dialog.findViewById(R.id.time_picker)).setMinute(30);
        dialog.findViewById(R.id.date_time_confirm).performClick();
    }

    @Test
    public void queryHoldsOnlyChosenFields() throws Exception {
        // A plain Activity hosts the view alone, apart from the app's screens.
        Activity activity = Robolectric.setupActivity(Activity.class);
        BillFilterView filter = new BillFilterView(activity);
        activity.setContentView(filter);
        // Idling lets the spinners bind their adapters before the first read.
        shadowOf(activity.getMainLooper()).idle();
        Map<String, String> none = new HashMap<>();
        // An untouched filter gives an empty map, not keys with empty values.
        assertEquals(none, filter.getQuery());

        pickTime(filter, R.id.start_publish_time_view, 1);
        pickTime(filter, R.id.end_publish_time_view, 31);
        // A province with no city adds only destprovince.
        select((Spinner) filter.findViewById(R.id.province_view), "广东");
        Map<String, String> expected = new HashMap<>();
        expected.put("time1", "2024-05-01 08:30");
        expected.put("time2", "2024-05-31 08:30");
        expected.put("destprovince", "广东");
        assertEquals(expected, filter.getQuery());

        select((Spinner) filter.findViewById(R.id.city_view), "深圳");
        expected.put("destcity", "深圳");
        assertEquals(expected, filter.getQuery());

        filter.clearQuery();
        // Lets any selection changes from clearQuery settle before the read.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(none, filter.getQuery());
    }
}
