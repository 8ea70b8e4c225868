/*
 * Checks the app's AlertDialog builder. Each part given to the builder should appear in the
 * dialog's view, and each button should report the matching DialogInterface constant. A click
 * should close the dialog unless auto dismiss is off, and parts that were never set should be
 * hidden.
 */
package com.solveren.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Job 19: the app's own dialog. */
@RunWith(RobolectricTestRunner.class)
public class AlertDialogTest {

    /**
     * Views are looked up on the dialog, so it must be shown first for its layout to exist.
     */
    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static int visibility(AlertDialog dialog, int id) {
        return dialog.findViewById(id).getVisibility();
    }

    @Test
    public void partsButtonsAndAutoDismiss() {
        // A real activity serves as the dialog's context, so show() has a window to attach to.
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<Integer> clicks = new ArrayList<>();
        View content = new TextView(activity);
        AlertDialog full = new AlertDialog.Builder(activity)
                .setTitle("标题").setMessage("内容").setMessageDrawable(new ColorDrawable(0xff000000))
                .setContentView(content)
                .setNegativeButton("取消", (d, which) -> clicks.add(which))
                .setPositiveButton("确定", (d, which) -> clicks.add(which))
                .create();
        full.show();
        assertEquals("标题", text(full, R.id.title));
        assertEquals("内容", text(full, R.id.message));
        assertTrue(((ImageView) full.findViewById(R.id.image)).getDrawable() instanceof ColorDrawable);
        // The given view is checked through its parent, which shows that it was added directly
        // inside the contentView container.
        assertSame(content.getParent(), full.findViewById(R.id.contentView));
        assertEquals("取消", text(full, R.id.negativeButton));
        assertEquals("确定", text(full, R.id.positiveButton));
        full.findViewById(R.id.negativeButton).performClick();
        // clicks collects each listener's which argument in order, so index 0 belongs to this
        // click and index 1 to the one below.
        assertEquals(DialogInterface.BUTTON_NEGATIVE, (int) clicks.get(0));
        assertFalse(full.isShowing());

        AlertDialog kept = new AlertDialog.Builder(activity).setMessage("内容").setAutoDismiss(false)
                .setPositiveButton("确定", (d, which) -> clicks.add(which)).create();
        kept.show();
        kept.findViewById(R.id.positiveButton).performClick();
        assertEquals(DialogInterface.BUTTON_POSITIVE, (int) clicks.get(1));
        // With auto dismiss off, the click reaches the listener and the dialog stays open. Title,
        // image and negative button were never set, so they are GONE.
        assertTrue(kept.isShowing());
        assertEquals(View.GONE, visibility(kept, R.id.title));
        assertEquals(View.GONE, visibility(kept, R.id.image));
        assertEquals(View.GONE, visibility(kept, R.id.negativeButton));

        AlertDialog single = new AlertDialog.Builder(activity).setPositiveButton("知道了", null).create();
        single.show();
        assertEquals(View.GONE, visibility(single, R.id.message));
        // A null listener still lets the button close the dialog.
        single.findViewById(R.id.positiveButton).performClick();
        assertFalse(single.isShowing());
    }
}
