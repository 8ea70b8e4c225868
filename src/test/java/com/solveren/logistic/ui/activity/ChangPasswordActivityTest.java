/*
 * Covers the password change screen in three cases. Reached from the login screen's forget link,
 * it takes a phone, fetches an SMS code behind a 60-second countdown and resets the password,
 * which then works for login. Opened by a logged-in user, it fills the phone field with that
 * user's number and locks it. Its form checks report one toast per submission, in field order.
 * fill types all four fields and presses send, so each call makes exactly one submission.
 */
package com.solveren.logistic.ui.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.solveren.logistic.AppTestBase;
import com.solveren.logistic.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: changing a forgotten password, the locked phone when logged in, and the form's checks. */
public class ChangPasswordActivityTest extends AppTestBase {

    /**
     * Sets every field, empty ones included, so values from an earlier call never carry over, then
     * submits.
     */
    private static void fill(ChangPasswordActivity a, String phone, String code, String pwd, String again) {
        ((EditText) a.findViewById(R.id.phone_view)).setText(phone);
        ((EditText) a.findViewById(R.id.validate_view)).setText(code);
        ((EditText) a.findViewById(R.id.password_view)).setText(pwd);
        ((EditText) a.findViewById(R.id.confirm_view)).setText(again);
        a.findViewById(R.id.send_view).performClick();
    }

    @Test
    public void forgottenPasswordIsChangedWithTheSmsCode() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.forget_view).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        // Uses the very intent the login screen started, so the screen opens as it does from the
        // forget link.
        ChangPasswordActivity a = Robolectric.buildActivity(ChangPasswordActivity.class, intent).setup().get();
        EditText phone = (EditText) a.findViewById(R.id.phone_view);
        assertTrue(phone.isEnabled());

        phone.setText(PHONE);
        TextView time = (TextView) a.findViewById(R.id.time_view);
        time.performClick();
        // The countdown starts at 60 seconds, and the button stays disabled until it ends.
        assertEquals("60秒", time.getText().toString());
        assertFalse(time.isEnabled());
        // The code is read from what the test server recorded as last sent to this phone.
        await(() -> server.lastCode(PHONE) != null);
        String code = server.lastCode(PHONE);
        // Advancing the main looper 65 seconds, past the 60-second countdown, restores the
        // button's label and enables it again.
        shadowOf(a.getMainLooper()).idleFor(Duration.ofSeconds(65));
        assertEquals("获取验证码", time.getText().toString());
        assertTrue(time.isEnabled());

        // Appending a digit makes the code wrong; the server rejects it and the screen stays open.
        fill(a, PHONE, code + "1", "654321", "654321");
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        fill(a, PHONE, code, "654321", "654321");
        await(a::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the new password shows that the server stored it.
        login(PHONE, "654321");
    }

    @Test
    public void loggedInUserHasThePhonePrefilledAndLocked() throws Exception {
        login(PHONE, PASSWORD);
        ChangPasswordActivity a = Robolectric.setupActivity(ChangPasswordActivity.class);
        EditText phone = (EditText) a.findViewById(R.id.phone_view);
        assertEquals(PHONE, phone.getText().toString());
        assertFalse(phone.isEnabled());
    }

    /** Each check's message; the first failing check wins (later fields left empty). The code needs a phone first. */
    @Test
    public void fieldChecksInOrder() {
        // No user is logged in here, so the phone field starts empty and editable.
        ChangPasswordActivity a = Robolectric.setupActivity(ChangPasswordActivity.class);
        a.findViewById(R.id.time_view).performClick();
        // Asking for a code with no phone is refused before any request is made.
        assertEquals("请先填写手机号", ShadowToast.getTextOfLatestToast());
        // Each row holds four inputs and the expected toast; five characters fail the 6-15 length
        // rule, while six pass it.
        String[][] cases = {
                {"", "", "", "", "请填写手机号"},
                {PHONE, "", "", "", "请填写验证码"},
                {PHONE, "1234", "", "", "请填写密码"},
                {PHONE, "1234", "12345", "", "请设置6-15位密码"},
                {PHONE, "1234", "123456", "", "请确认密码"},
                {PHONE, "1234", "123456", "123457", "密码不一致"},
        };
        for (String[] c : cases) {
            fill(a, c[0], c[1], c[2], c[3]);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // None of the failed checks opens a dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
