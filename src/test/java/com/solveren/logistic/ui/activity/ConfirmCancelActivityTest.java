/*
 * Tests the compensation form for bill 6: photo slots, bank fields and submit. playCamera plays
 * the camera. It takes the capture intent the form started, writes a JPEG of the given size to
 * that intent's output Uri, returns RESULT_OK and waits for the form's progress dialog to close.
 * controller builds the form with a BillBean whose do_id is 6, passed as the bill_info extra. The
 * tests cover slot order and the stored submission, the field checks in order, and camera results
 * across recreation and closing.
 */
package com.solveren.logistic.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.solveren.logistic.AppTestBase;
import com.solveren.logistic.R;
import com.solveren.logistic.data.BillBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 13: the compensation form for a bill the cargo owner cancelled after start (70, flag 2). */
public class ConfirmCancelActivityTest extends AppTestBase {

    /** Plays the camera the activity started: writes a photo and returns RESULT_OK, then waits for it. */
    public static void playCamera(Activity activity) throws Exception {
        // 300 by 200 is the default photo size.
        playCamera(activity, 300, 200);
    }

    /** The same with a photo of this size. */
    public static void playCamera(Activity activity, int width, int height) throws Exception {
        Intent camera = shadowOf(activity).getNextStartedActivity();
        // Fails unless the last started intent is an image capture.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The JPEG is written with the JVM's ImageIO at the path of the EXTRA_OUTPUT Uri, so the
        // form finds a real image file there.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpeg", new File(photo.getPath()));
        // Answers the same intent with RESULT_OK, so the form's result handler runs as it would
        // after a real capture.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        // The latest dialog after the result is taken as the form's progress dialog; it must hide
        // once the photo has been handled.
        Dialog progress = ShadowDialog.getLatestDialog();
        await(() -> !progress.isShowing());
    }

    /**
     * setup() drives the form through create, start and resume before it is returned.
     */
    private static ConfirmCancelActivity open() {
        return controller().get();
    }

    private static ActivityController<ConfirmCancelActivity> controller() {
        BillBean bill = new BillBean();
        // Only do_id is set; bill 6 on the server is the record the submit test reads back
        // afterwards.
        bill.setDo_id("6");
        return Robolectric.buildActivity(ConfirmCancelActivity.class,
                new Intent().putExtra("bill_info", bill)).setup();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void photosInOrderThenSubmit() throws Exception {
        login(PHONE, PASSWORD);
        ConfirmCancelActivity form = open();
        // Any free slot fills the next one in order; a filled slot or a fifth photo starts nothing.
        form.findViewById(R.id.img_3_view).performClick();
        playCamera(form);
        assertTrue(new File(form.mImg1).exists());
        // Slot 1 is now filled, so tapping it starts no camera.
        form.findViewById(R.id.img_1_view).performClick();
        assertNull(shadowOf(form).getNextStartedActivity());
        // Three more taps on slot 4 fill slots 2, 3 and 4 in turn.
        for (int i = 0; i < 3; i++) {
            form.findViewById(R.id.img_4_view).performClick();
            playCamera(form);
        }
        assertTrue(new File(form.mImg4).exists());
        // All four slots are full, so tapping for a fifth photo starts nothing.
        form.findViewById(R.id.img_4_view).performClick();
        assertNull(shadowOf(form).getNextStartedActivity());

        type(form, R.id.amount_view, "150");
        type(form, R.id.bank_name_view, "工商银行");
        type(form, R.id.bank_card_view, "6222000011112222");
        type(form, R.id.name_view, "张伟");
        form.findViewById(R.id.btn_view).performClick();
        await(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Reads bill 6 back from the test server with a plain OkHttp request to see what the form
        // submitted.
        String order = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "Appapi/Order/detail_order?uid=1&doid=6").build())
                .execute().body().string();
        // State 71 plus the card, fourth image and amount fields show that the submission was
        // stored; the whole reply is the failure message.
        assertTrue(order, order.contains("\"do_state\":71") && order.contains("\"df_bankaccount\":\"6222000011112222\"")
                && order.contains("\"dfe_img4\"") && order.contains("\"dfe_amount\":\"150\""));
    }

    @Test
    public void fieldChecksInOrder() throws Exception {
        login(PHONE, PASSWORD);
        ConfirmCancelActivity form = open();
        int[] fields = {R.id.amount_view, R.id.bank_name_view, R.id.bank_card_view, R.id.name_view};
        String[] toasts = {"请填金额", "请填开户行", "请填银行卡号", "请填开户人姓名"};
        // Each round submits, expects the toast for the first empty field, then fills that field
        // with "1" so the next round reaches the next check.
        for (int i = 0; i < fields.length; i++) {
            form.findViewById(R.id.btn_view).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            type(form, fields[i], "1");
        }
        // The last round fills the name but no submit follows, so the form is still open.
        assertFalse(form.isFinishing());
    }

    /** A screen recreated while the camera is in front, and a screen closed while its photo is processed. */
    @Test
    public void cameraResultsSurviveRecreationAndClose() throws Exception {
        login(PHONE, PASSWORD);
        ActivityController<ConfirmCancelActivity> controller = controller();
        ConfirmCancelActivity form = controller.get();
        form.findViewById(R.id.img_1_view).performClick();
        playCamera(form);

        // The camera fills slot 2 while the system recreates the screen.
        Intent camera;
        form.findViewById(R.id.img_2_view).performClick();
        // Takes the capture intent off the queue without answering it, as if the camera were still
        // in front.
        shadowOf(form).getNextStartedActivity();
        // recreate() builds a new form instance, so form must point to it for the rest of the
        // test.
        form = controller.recreate().get();
        // The photo goes to the new instance's mImgTemp, which must therefore still hold the temp
        // path after recreation.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "jpeg", new File(form.mImgTemp));
        // onActivityResult is called directly with request code 1 because the capture intent was
        // started by the previous instance.
        form.onActivityResult(1, Activity.RESULT_OK, null);
        Dialog again = ShadowDialog.getLatestDialog();
        await(() -> !again.isShowing());
        // Two slots are filled: slot 1 from before and slot 2 from the recreated screen.
        assertEquals(2, form.mImgCount);
        assertTrue(new File(form.mImg2).length() > 0);

        // Closed while slot 3 is processed: the late result is dropped.
        new File(form.mImg3).delete();
        form.findViewById(R.id.img_3_view).performClick();
        camera = shadowOf(form).getNextStartedActivity();
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "jpeg", new File(form.mImgTemp));
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        // Destroys the form while its slot 3 photo is still being processed.
        controller.pause().stop().destroy();
        String slot3 = form.mImg3;
        // The slot file still gets written after destroy; the later result must then be dropped by
        // the closed form.
        await(() -> new File(slot3).length() > 0);
        // Sleeping and then idling the main looper runs any callback queued after the write
        // against the destroyed form; the test passes if nothing throws.
        Thread.sleep(300);
        shadowOf(form.getMainLooper()).idle();
    }
}
