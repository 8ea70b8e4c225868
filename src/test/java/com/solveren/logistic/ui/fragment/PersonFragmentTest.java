/*
 * Drives the main screen's person tab and the push flag in Settings. It plays the outside apps the
 * screen calls (the permission dialog, gallery, camera and crop app) by answering their intents by
 * hand. openPersonTab, grantRequested and writePhoto are public static so other tests can reuse
 * them. The avatar flow needs a fixed order, with each step answering the intent the step before
 * started: pick or capture, permission grant, crop, upload. Push checks read back the days and
 * hours set through JPushInterface.
 */
package com.solveren.logistic.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.solveren.logistic.AppTestBase;
import com.solveren.logistic.LoginManager;
import com.solveren.logistic.R;
import com.solveren.logistic.ui.activity.ChangPasswordActivity;
import com.solveren.logistic.ui.activity.LoginActivity;
import com.solveren.logistic.ui.activity.MainActivity;
import com.solveren.logistic.utils.Settings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 16 (person tab) and 7 (its push toggle), and the rule of Settings' push flag. */
public class PersonFragmentTest extends AppTestBase {

    /** Logs in, opens the main screen and shows the person tab. */
    public static MainActivity openPersonTab() throws Exception {
        // Keeps an existing login, so a caller may log in some other way first.
        if (LoginManager.getCurrentUser() == null) {
            login(PHONE, PASSWORD);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.person_view).performClick();
        // Runs the queued main-looper work so the tab's views are filled before they are returned.
        shadowOf(main.getMainLooper()).idle();
        return main;
    }

    /** Plays the permission dialog: grants what the screen asked for and answers as Android does. */
    public static void grantRequested(Activity activity) {
        // The permission request arrives as a started activity, with the names under the
        // platform's extra key.
        Intent request = shadowOf(activity).getNextStartedActivity();
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // new int[names.length] holds only zeros, and zero is PERMISSION_GRANTED, so every
        // requested name is granted.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
    }

    /** Plays the camera, gallery or crop app: writes a small photo to the file the intent names. */
    public static void writePhoto(Uri uri) throws Exception {
        // A 60 by 40 bitmap in one color is enough for a PNG that the screen can decode.
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff3366cc);
        // The Uri is read as a file path, so it must be a file Uri.
        try (FileOutputStream out = new FileOutputStream(uri.getPath())) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void cropAndUpload(MainActivity main) throws Exception {
        // The crop intent is started after asynchronous work. peek waits for it without removing
        // it from the queue.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The cropped photo is written where the output extra points, as a crop app would.
        writePhoto((Uri) crop.getParcelableExtra("output"));
        // Reset so the wait stops at the upload's toast, not at an earlier one.
        ShadowToast.reset();
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent());
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("头像上传成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profileAvatarPasswordAndLogout() throws Exception {
        MainActivity main = openPersonTab();
        TextView name = main.findViewById(R.id.person_name);
        // The name fills in only after the user loads, so the test waits for nonempty text.
        await(() -> name.getText().length() > 0);
        assertEquals("张伟", name.getText().toString());
        assertEquals(PHONE, ((TextView) main.findViewById(R.id.person_phone)).getText().toString());
        assertEquals("v1.0.0", ((TextView) main.findViewById(R.id.version_view)).getText().toString());

        // avatar from the gallery: pick, storage permission, crop, circle, upload
        main.findViewById(R.id.person_icon).performClick();
        // Item 0 of the chooser is the gallery.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked photo is a real file in the cache dir, so the screen can open it.
        Uri picked = Uri.fromFile(new File(main.getCacheDir(), "picked.png"));
        writePhoto(picked);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // Here the storage permission is asked after the pick, so the grant falls between the pick
        // and the crop.
        grantRequested(main);
        cropAndUpload(main);

        // avatar from the camera: permissions, photo, crop, circle, upload
        main.findViewById(R.id.person_icon).performClick();
        // Item 1 is the camera, which asks for permissions before its intent is started.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        grantRequested(main);
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        writePhoto((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // Null data works because the camera writes to the file named in EXTRA_OUTPUT, and the
        // screen reads it from there.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        cropAndUpload(main);

        main.findViewById(R.id.password_layout).performClick();
        assertEquals(ChangPasswordActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.logout_layout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认退出帐号", ((TextView) confirm.findViewById(R.id.message)).getText().toString());
        // Confirming logout starts the login screen, finishes main, and clears both the current
        // and the old user.
        confirm.findViewById(R.id.positiveButton).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(LoginManager.getCurrentUser());
        assertNull(LoginManager.getOldUser());
    }

    @Test
    public void pushToggleStoresSettingAndPushTime() throws Exception {
        MainActivity main = openPersonTab();
        // The flag starts on, so one tap turns it off.
        main.findViewById(R.id.info_toggle_view).performClick();
        assertFalse(Settings.isReceivePush());
        // Turning push off leaves an empty set of push days.
        assertTrue(JPushInterface.getPushDays().isEmpty());
    }

    /** Rule: the flag is on until stored, and a new person tab shows the stored value. */
    @Test
    public void pushFlagDefaultsOnAndIsReadBack() throws Exception {
        // Nothing is stored yet, so the flag reads as on.
        assertTrue(Settings.isReceivePush());
        Settings.setReceivePush(RuntimeEnvironment.getApplication(), false);
        assertTrue(JPushInterface.getPushDays().isEmpty());

        MainActivity main = openPersonTab();
        // The new tab shows the stored off value, so a tap turns it back on. That sets null push
        // days and hours 0 to 23.
        main.findViewById(R.id.info_toggle_view).performClick();
        assertTrue(Settings.isReceivePush());
        assertNull(JPushInterface.getPushDays());
        assertEquals(0, JPushInterface.getPushStartHour());
        assertEquals(23, JPushInterface.getPushEndHour());
    }
}
