/*
 * Walks RegisterActivity from the login screen through a full registration, and then checks the
 * order of the form's field checks. The first test requests an SMS code from the backend, runs the
 * main looper through the 60-second countdown, fills the form, and picks spinner values with
 * BillHistoryActivityTest.select. It takes the three required photos with
 * ConfirmCancelActivityTest.playCamera, then logs in as the new user to read the stored record.
 * The second test fills five text fields per case, reads the toast of the first failing check, and
 * then covers a cancelled camera.
 */
package com.solveren.logistic.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.solveren.base.AlertDialog;
import com.solveren.logistic.AppTestBase;
import com.solveren.logistic.R;
import com.solveren.logistic.data.Result.UserInfoResult;
import com.solveren.logistic.utils.Settings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static com.solveren.logistic.ui.activity.BillHistoryActivityTest.select;
import static com.solveren.logistic.ui.activity.ConfirmCancelActivityTest.playCamera;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: registration with SMS code, route, pay type and camera photos; and the form's checks. */
public class RegisterActivityTest extends AppTestBase {

    private static final String NEW_PHONE = "13900000009";
    /**
     * The grant arrays below follow this order, so index 0 is the camera and index 1 is storage.
     * The denial case depends on this.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static void text(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** A first tap on a slot asks for both permissions; granting them starts the camera. */
    private static void firstTap(RegisterActivity a, int slot) {
        a.findViewById(slot).performClick();
        // Both permissions are requested together with request code 0. Granting both starts the
        // camera activity, which the caller answers with playCamera.
        assertEquals(0, shadowOf(a).getLastRequestedPermission().requestCode);
        a.onRequestPermissionsResult(0, PERMISSIONS, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    }

    @Test
    public void registersWithCodeRoutePayTypeAndPhotos() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.register_view).performClick();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();

        // SMS code with its 60 s countdown; taps while counting send nothing new.
        text(a, R.id.phone_view, NEW_PHONE);
        TextView time = (TextView) a.findViewById(R.id.time_view);
        time.performClick();
        // The countdown starts at 60 and disables the code button.
        assertEquals("60秒", time.getText().toString());
        assertFalse(time.isEnabled());
        // Waits until the backend has recorded a code for the new phone.
        await(() -> server.lastCode(NEW_PHONE) != null);
        shadowOf(a.getMainLooper()).idleFor(Duration.ofSeconds(1));
        time.performClick();
        // After one second the text reads 59, so the tap during the countdown did not restart it.
        assertEquals("59秒", time.getText().toString());
        // 65 s covers the remaining 59 s, so the countdown ends and the button is enabled again.
        shadowOf(a.getMainLooper()).idleFor(Duration.ofSeconds(65));
        assertEquals("获取验证码", time.getText().toString());
        assertTrue(time.isEnabled());

        text(a, R.id.validate_view, server.lastCode(NEW_PHONE));
        text(a, R.id.password_view, "abcdef");
        text(a, R.id.confirm_view, "abcdef");
        text(a, R.id.name_view, "王五");
        // "60天" is stored as pay type 3, as checked after registration.
        select((Spinner) a.findViewById(R.id.pay_type_view), "60天");
        select((Spinner) a.findViewById(R.id.province_view), "浙江");
        select((Spinner) a.findViewById(R.id.city_view), "宁波");

        // First taps open the camera once both permissions are granted.
        for (int id : new int[] {R.id.xs_view, R.id.js_view, R.id.poi_view}) {
            ImageView view = (ImageView) a.findViewById(id);
            firstTap(a, id);
            playCamera(a);
            await(() -> view.getDrawable() != null);
        }
        // Captures are saved as files under the temp path.
        assertTrue(new File(Settings.getTempPath(), "xs.jpg").length() > 0);
        assertTrue(new File(Settings.getTempPath(), "poi.jpg").length() > 0);

        // Later taps offer 查看 (zoom dialog) or 替换 (camera after both permissions).
        a.findViewById(R.id.xs_view).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom instanceof AlertDialog && zoom.isShowing());
        zoom.dismiss();
        a.findViewById(R.id.js_view).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(0, shadowOf(a).getLastRequestedPermission().requestCode);
        // Camera denied and storage granted gives the camera message and no capture. The next
        // answer grants both.
        a.onRequestPermissionsResult(0, PERMISSIONS, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("请授权使用摄像头", ShadowToast.getTextOfLatestToast());
        a.onRequestPermissionsResult(0, PERMISSIONS, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        playCamera(a);

        a.findViewById(R.id.register_view).performClick();
        // Registration is done when the activity finishes.
        await(a::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        String id = login(NEW_PHONE, "abcdef").getU_id();
        UserInfoResult info = userInfo(id);
        UserInfoResult.RRinfoBean r = info.getR_rinfo();
        // A newly registered account has state "0". The business-licence image is empty because
        // that slot was never filled.
        assertEquals("0", info.getR_binfo().getU_state());
        assertEquals("王五", r.getUr_truename());
        assertEquals("浙江 宁波", r.getUr_customline());
        assertEquals(3, r.getUr_paytype());
        assertFalse(r.getUr_xslicimg().isEmpty());
        assertFalse(r.getUr_jslicimg().isEmpty());
        assertFalse(r.getUr_poiimg().isEmpty());
        assertEquals("", r.getUr_yyzzimg());
    }

    /** Each check's message; the first failing check wins (later fields left empty). The code needs a phone first. */
    @Test
    public void fieldChecksInOrder() throws Exception {
        RegisterActivity a = Robolectric.setupActivity(RegisterActivity.class);
        // Requesting a code before entering a phone number only shows a message.
        a.findViewById(R.id.time_view).performClick();
        assertEquals("请先填写手机号", ShadowToast.getTextOfLatestToast());
        // Each row fills one more field than the last. "12345" has 5 characters, below the 6–15
        // range, and "123457" differs from "123456".
        String[][] cases = {
                {"", "", "", "", "", "请填写手机号"},
                {NEW_PHONE, "", "", "", "", "请填写验证码"},
                {NEW_PHONE, "1234", "", "", "", "请填写密码"},
                {NEW_PHONE, "1234", "12345", "", "", "请设置6-15位密码"},
                {NEW_PHONE, "1234", "123456", "", "", "请确认密码"},
                {NEW_PHONE, "1234", "123456", "123457", "", "密码不一致"},
                {NEW_PHONE, "1234", "123456", "123456", "", "请填写姓名"},
                {NEW_PHONE, "1234", "123456", "123456", "王五", "请拍摄行使证照片"},
        };
        int[] ids = {R.id.phone_view, R.id.validate_view, R.id.password_view, R.id.confirm_view, R.id.name_view};
        for (String[] c : cases) {
            for (int i = 0; i < ids.length; i++) {
                text(a, ids[i], c[i]);
            }
            a.findViewById(R.id.register_view).performClick();
            assertEquals(c[5], ShadowToast.getTextOfLatestToast());
        }
        // A cancelled camera leaves the slot empty.
        firstTap(a, R.id.xs_view);
        // A cancelled camera result leaves the xs slot empty, so the same message repeats.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        a.findViewById(R.id.register_view).performClick();
        assertEquals("请拍摄行使证照片", ShadowToast.getTextOfLatestToast());
        firstTap(a, R.id.xs_view);
        playCamera(a);
        a.findViewById(R.id.register_view).performClick();
        // With the xs photo taken, the next failing check is the driving-licence photo.
        assertEquals("请拍摄驾驶证照片", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
