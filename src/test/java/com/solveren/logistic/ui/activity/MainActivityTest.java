/*
 * Checks MainActivity's bottom tabs with Robolectric. tap clicks a tab, runs the main looper so
 * the fragment transaction commits, and returns the single unhidden fragment in frame_view. The
 * tab test sends activity results and permission answers to MainActivity and tells which fragment
 * reacted from the permission it requested or the toast it showed. The second test covers double
 * back-press and the CLEAR_TOP intent with its "finish" extra.
 */
package com.solveren.logistic.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.solveren.logistic.AppTestBase;
import com.solveren.logistic.R;
import com.solveren.logistic.ui.fragment.BillFragment;
import com.solveren.logistic.ui.fragment.DemandFragment;
import com.solveren.logistic.ui.fragment.PersonFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: the main screen's tabs, what reaches the visible tab, double back to exit, and the logout intent. */
public class MainActivityTest extends AppTestBase {

    /**
     * Hint text exactly as the app shows it after the first back press.
     */
    private static final String BACK_HINT = "连续按两次返回健退出APP";

    /** Taps a tab and returns the class of the one fragment then shown. */
    private static Class<?> tap(MainActivity main, int tab) {
        main.findViewById(tab).performClick();
        // Idling applies the fragment commits queued by the click before the fragments are
        // inspected.
        shadowOf(main.getMainLooper()).idle();
        Class<?> shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.frame_view && !f.isHidden()) {
                // Fails if more than one fragment in frame_view is visible at once.
                assertNull(shown);
                shown = f.getClass();
            }
        }
        return shown;
    }

    @Test
    public void tabsSwitchAndTheVisibleTabGetsResultsAndPermissionAnswers() throws Exception {
        login(PHONE, PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent picked = new Intent().setData(Uri.parse("content://media/external/images/media/1"));
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int[] denied = {PackageManager.PERMISSION_DENIED};

        assertEquals(DemandFragment.class, tap(main, R.id.info_view));
        // The demand tab does not react to a gallery pick with request code 2, so no permission is
        // requested.
        main.onActivityResult(2, Activity.RESULT_OK, picked);
        assertNull(shadowOf(main).getLastRequestedPermission());

        // The person tab takes a gallery pick and asks for storage before cropping.
        assertEquals(PersonFragment.class, tap(main, R.id.person_view));
        main.onActivityResult(2, Activity.RESULT_OK, picked);
        // The person tab requests storage with request code 1 before cropping.
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        main.onRequestPermissionsResult(1, storage, denied);
        assertEquals("请授权使用SD Card", ShadowToast.getTextOfLatestToast());

        // The bill tab reads the first answer as the camera's.
        assertEquals(BillFragment.class, tap(main, R.id.bill_view));
        // Tapping the tab already shown still leaves exactly one bill fragment visible.
        assertEquals(BillFragment.class, tap(main, R.id.bill_view));
        // The same storage denial with code 1 now produces the camera message, so the answer
        // reaches the bill tab.
        main.onRequestPermissionsResult(1, storage, denied);
        assertEquals("请授权使用摄像头", ShadowToast.getTextOfLatestToast());

        assertEquals(DemandFragment.class, tap(main, R.id.info_view));
    }

    @Test
    public void backTwiceExitsAndLogoutIntentReturnsToLogin() throws Exception {
        login(PHONE, PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press only shows the hint, and the second one finishes the activity.
        main.onBackPressed();
        assertEquals(BACK_HINT, ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Intent logout = new Intent(controller.get(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Without the "finish" extra the intent leaves the screen running. With it set to true,
        // the screen finishes and starts LoginActivity.
        controller.newIntent(logout);
        assertFalse(controller.get().isFinishing());
        controller.newIntent(logout.putExtra("finish", true));
        assertTrue(controller.get().isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
