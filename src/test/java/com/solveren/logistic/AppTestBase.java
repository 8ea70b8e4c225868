package com.solveren.logistic;

import android.os.Looper;

import backend.LogisticsServer;

import com.solveren.logistic.api.RemoteApi;
import com.solveren.logistic.data.Result.LoginResult;
import com.solveren.logistic.data.Result.UserInfoResult;
import com.solveren.logistic.data.UserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import rx.plugins.RxJavaHooks;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend replacement on 127.0.0.1, started afresh
 * from its seed for every test. The app's server setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** Seed users: approved (u_state 1) and unreviewed. */
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";
    public static final String PHONE_UNREVIEWED = "13800000002";

    private static final int PORT = freePort();
    protected static LogisticsServer server;

    /**
     * The app's requests run on Schedulers.io(); this counts those not yet done. A screen may send
     * the same list request twice, so a condition is only checked once every answer has landed.
     */
    private static final AtomicInteger pending = new AtomicInteger();

    static {
        RxJavaHooks.setOnScheduleAction(action -> {
            pending.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    pending.decrementAndGet();
                }
            };
        });
    }

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            int port = socket.getLocalPort();
            System.setProperty("logistic.server", "http://127.0.0.1:" + port + "/");
            return port;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void startServer() throws Exception {
        server = LogisticsServer.start(PORT);
        setCurrentUser(null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until no request is pending and the condition holds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Read before idling: an answer posts to the main looper before its request counts as done.
            boolean quiet = pending.get() == 0;
            shadowOf(Looper.getMainLooper()).idle();
            if (quiet && condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached");
            }
            Thread.sleep(10);
        }
    }

    /** Runs the steps while the backend holds its answers back, as a slow network would. */
    public static void whileServerWaits(Runnable steps) throws Exception {
        Field api = LogisticsServer.class.getDeclaredField("api");
        api.setAccessible(true);
        synchronized (api.get(server)) {
            steps.run();
        }
    }

    /** Logs in through the app's own API and keeps the user as the app does after a login. */
    public static UserBean login(String phone, String password) throws Exception {
        final LoginResult[] result = new LoginResult[1];
        RemoteApi.login(phone, password).subscribe(r -> result[0] = r, Throwable::printStackTrace);
        await(() -> result[0] != null);
        assertTrue(result[0].getError(), result[0].isSuccess());
        UserBean user = result[0].getResult();
        user.setU_password(password);
        LoginManager.saveInfo(user);
        return user;
    }

    /** Reads what the server now holds for the user, through the app's own API. */
    public static UserInfoResult userInfo(String userId) throws Exception {
        final UserInfoResult[] result = new UserInfoResult[1];
        RemoteApi.getUserInfo(userId).subscribe(r -> result[0] = r, Throwable::printStackTrace);
        await(() -> result[0] != null);
        return result[0];
    }

    /** The app keeps its user in a static field that outlives one test's Application. */
    public static void setCurrentUser(UserBean user) throws Exception {
        Field field = LoginManager.class.getDeclaredField("mUser");
        field.setAccessible(true);
        field.set(null, user);
    }
}
