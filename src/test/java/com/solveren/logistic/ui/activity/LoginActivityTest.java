/*
 * Tests the login screen through submit, which types an account and a password and then taps
 * login. A wrong password shows the server's error toast, keeps the screen open and stores
 * nothing. The right one finishes the screen, starts MainActivity, stores phone and password for
 * getOldUser and sets the current user with the server's id, with the progress dialog closed.
 * Empty fields are rejected on the screen itself, with the account checked first.
 */
package com.solveren.logistic.ui.activity;

import android.widget.EditText;

import com.solveren.logistic.AppTestBase;
import com.solveren.logistic.LoginManager;
import com.solveren.logistic.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: login, and the login screen's field checks. */
public class LoginActivityTest extends AppTestBase {

    private static void submit(LoginActivity activity, String name, String password) {
        ((EditText) activity.findViewById(R.id.login_name)).setText(name);
        ((EditText) activity.findViewById(R.id.login_password)).setText(password);
        activity.findViewById(R.id.login_btn).performClick();
    }

    @Test
    public void rejectedLoginShowsServerErrorAndAcceptedOneSavesUserAndOpensMain() throws Exception {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        submit(activity, PHONE, "wrong-password");
        await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // A rejected login must not leave a stored user behind.
        assertNull(LoginManager.getOldUser());

        submit(activity, PHONE, PASSWORD);
        // The screen finishes only after the server accepts the login.
        await(activity::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PHONE, LoginManager.getOldUser().getU_phone());
        assertEquals(PASSWORD, LoginManager.getOldUser().getU_password());
        // The id "1" comes from the server's reply; the form never sets it.
        assertEquals("1", LoginManager.getCurrentUser().getU_id());
        // The progress dialog shown during the request must be closed once login succeeds.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Account is checked before password; a failed check shows no (uncancellable) progress dialog. */
    @Test
    public void fieldChecksInOrderLeaveTheScreenUsable() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        submit(activity, "", "");
        assertEquals("帐户不能为空", ShadowToast.getTextOfLatestToast());
        // The account toast appears again even with a password typed, so the account check runs
        // before the password check.
        submit(activity, "", PASSWORD);
        assertEquals("帐户不能为空", ShadowToast.getTextOfLatestToast());
        submit(activity, PHONE, "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // No dialog at all means that every attempt failed its check before any request started.
        assertNull(ShadowDialog.getLatestDialog());
        // None of the failed attempts set a current user.
        assertNull(LoginManager.getCurrentUser());
    }
}
