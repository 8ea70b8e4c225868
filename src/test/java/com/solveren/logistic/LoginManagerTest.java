/*
 * Exercises LoginManager's stored-login cycle in one test. Saving a user marks the session as
 * logged in and keeps that same object as the current user. Once the in-memory user is cleared,
 * the saved phone and password can be read back as a fresh user. Logout ends the session, clears
 * the stored login, finishes the calling screen and starts the login screen.
 */
package com.solveren.logistic;

import android.content.Intent;

import com.solveren.logistic.data.UserBean;
import com.solveren.logistic.ui.activity.ContractActivity;
import com.solveren.logistic.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** LoginManager's save, restore and logout. */
public class LoginManagerTest extends AppTestBase {

    /**
     * Builds a bare UserBean holding only a phone and a password, the two fields the stored login
     * is read back from.
     */
    private static UserBean user(String phone, String password) {
        UserBean user = new UserBean();
        user.setU_phone(phone);
        user.setU_password(password);
        return user;
    }

    @Test
    public void saveRestoreAndLogout() throws Exception {
        assertNull(LoginManager.getOldUser());
        UserBean saved = user(PHONE, PASSWORD);
        LoginManager.saveInfo(saved);
        assertTrue(LoginManager.isLogin());
        assertSame(saved, LoginManager.getCurrentUser());
        // Clears the in-memory user so the following checks see only what saveInfo stored.
        setCurrentUser(null);
        UserBean restored = LoginManager.getOldUser();
        assertEquals(PHONE, restored.getU_phone());
        assertEquals(PASSWORD, restored.getU_password());

        // Restoring needs both the phone and the password.
        LoginManager.saveInfo(user(PHONE, ""));
        assertNull(LoginManager.getOldUser());
        // Saves the full user again so that logout below starts from a stored login that
        // getOldUser can restore.
        LoginManager.saveInfo(saved);

        ContractActivity activity = Robolectric.setupActivity(ContractActivity.class);
        LoginManager.logout(activity);
        assertFalse(LoginManager.isLogin());
        assertNull(LoginManager.getOldUser());
        assertTrue(activity.isFinishing());
        // Logout must start LoginActivity with FLAG_ACTIVITY_CLEAR_TOP set and a true "finish"
        // extra, as the next lines check.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(intent.getBooleanExtra("finish", false));
    }
}
