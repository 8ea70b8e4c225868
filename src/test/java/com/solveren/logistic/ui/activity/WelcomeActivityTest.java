/*
 * Tests WelcomeActivity, the splash that logs in with the saved user after a delay and opens
 * MainActivity on success or LoginActivity otherwise. startAndWait asserts that nothing starts at
 * once, advances the main looper two seconds, and waits for the login call before returning the
 * started intent.
 */
package com.solveren.logistic.ui.activity;

import android.content.Intent;

import backend.LogisticsServer;

import com.solveren.logistic.AppTestBase;
import com.solveren.logistic.LoginManager;
import com.solveren.logistic.data.UserBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the splash opens the main screen for a saved user, otherwise the login screen. */
public class WelcomeActivityTest extends AppTestBase {

    private Intent startAndWait() throws Exception {
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // Two seconds of looper time pass the splash delay, and the login reply then arrives
        // asynchronously, hence the await.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void savedUserOpensMainAfterLogin() throws Exception {
        UserBean saved = new UserBean();
        saved.setU_phone(PHONE);
        saved.setU_password(PASSWORD);
        LoginManager.saveInfo(saved);
        // The current user is cleared, so the id "1" checked below can only come from the login
        // with the saved credentials.
        setCurrentUser(null);

        assertEquals(MainActivity.class.getName(), startAndWait().getComponent().getClassName());
        assertEquals("1", LoginManager.getCurrentUser().getU_id());
    }

    @Test
    public void noSavedUserOrRejectedLoginOpensLogin() throws Exception {
        assertEquals(LoginActivity.class.getName(), startAndWait().getComponent().getClassName());

        UserBean saved = new UserBean();
        saved.setU_phone(PHONE);
        // A saved user with a wrong password is rejected by the backend and sent to login.
        saved.setU_password("wrong-password");
        LoginManager.saveInfo(saved);
        assertEquals(LoginActivity.class.getName(), startAndWait().getComponent().getClassName());

        // no network: the toast, then the login screen
        saved.setU_password(PASSWORD);
        LoginManager.saveInfo(saved);
        int port = server.port();
        // With the server stopped, the network-error toast appears before login opens. The server
        // is restarted on the same port afterwards.
        server.stop();
        assertEquals(LoginActivity.class.getName(), startAndWait().getComponent().getClassName());
        assertEquals("请检查网络环境", ShadowToast.getTextOfLatestToast());
        server = LogisticsServer.start(port);
    }
}
