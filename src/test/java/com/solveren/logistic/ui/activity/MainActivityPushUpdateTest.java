/*
 * Drives MainActivity through Robolectric against the local LogisticsServer backend to check push
 * registration, paired analytics screen calls and the in-app update flow. Each test logs in
 * through AppTestBase and then builds a fresh MainActivity or opens the person tab through
 * PersonFragmentTest. Helpers wait for the update offer, for the installer intent or for the
 * download-failure toast. serveVersion and the failure test stop the shared server and start it
 * again on the same port, reassigning the field each time, so the steps that follow still reach a
 * running backend at the address the app uses.
 */
package com.solveren.logistic.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.widget.TextView;

import backend.LogisticsServer;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solveren.base.AlertDialog;
import com.solveren.logistic.AppTestBase;
import com.solveren.logistic.LoginManager;
import com.solveren.logistic.R;
import com.solveren.logistic.ui.fragment.PersonFragmentTest;
import com.solveren.logistic.utils.Settings;
import com.umeng.analytics.MobclickAgent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 7 (push registration on start) and 8 (update), and the version rule that decides it. */
public class MainActivityPushUpdateTest extends AppTestBase {

    private static final String PACKAGE = "com.solveren.logistic";
    /**
     * Toast text for a downloaded package that fails the package and signature check.
     * serverVersionDecidesUpdate also expects it for a newer version, because the offered update
     * is downloaded and then fails that check.
     */
    private static final String REJECTED = "安装包校验失败";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void startRegistersPushTagAndAlias() throws Exception {
        login(PHONE, PASSWORD);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The expected tag is the seed user's two-word route written as one string, and the alias
        // is the login phone.
        assertEquals(Collections.singleton("广东深圳"), JPushInterface.getTags());
        assertEquals(PHONE, JPushInterface.getAlias());
        // BaseFragmentActivity pairs the analytics calls
        assertEquals(MainActivity.class.getName(), MobclickAgent.getResumedScreen());
        // Pausing must clear the resumed screen, so the resume and pause analytics calls come in
        // pairs.
        controller.pause();
        assertNull(MobclickAgent.getResumedScreen());

        // A single-word route is the tag by itself.
        LoginManager.getCurrentUser().setUr_customline("广东");
        // A new activity is built after the route changes, so registration reads the current user
        // again on each start.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(Collections.singleton("广东"), JPushInterface.getTags());
    }

    /**
     * Polls until the newest dialog is the app's AlertDialog, checks its update question, and
     * returns it so the caller can press the positive button.
     */
    private static Dialog awaitUpdateOffer() throws Exception {
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("有新版本APP,是否更新", ((TextView) offer.findViewById(R.id.message)).getText().toString());
        return offer;
    }

    /**
     * The download finishes off the main thread, so this waits for a started activity. The intent
     * must be an APK view of logistics.apk in the app root, and the main screen must be finishing
     * after handing off.
     */
    private static void assertInstallerStarted(MainActivity main) throws Exception {
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(Uri.fromFile(new File(Settings.getAppRootPath(), "logistics.apk")), install.getData());
        assertTrue(main.isFinishing());
    }

    @Test
    public void updateIsDownloadedCheckedThenRejectedOrInstalled() throws Exception {
        login(PHONE, PASSWORD);
        // the served package is no signed archive: rejected and deleted
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Accepting the offer starts the download. The shadow package manager has no archive info
        // for the file yet, so the check rejects it.
        awaitUpdateOffer().findViewById(R.id.positiveButton).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(REJECTED, ShadowToast.getTextOfLatestToast());
        // A rejected package is deleted and the main screen keeps running.
        assertFalse(new File(Settings.getAppRootPath(), "logistics.apk").exists());
        assertFalse(main.isFinishing());

        // an archive of this package signed like the installed app is handed to the installer
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The same signature array goes on the installed package and on the archive info, so the
        // two signature sets compare equal.
        Signature[] signatures = {new Signature("0a0b0c")};
        pm.getInternalMutablePackageInfo(PACKAGE).signatures = signatures;
        PackageInfo archive = new PackageInfo();
        archive.packageName = PACKAGE;
        archive.signatures = signatures;
        // The archive info is registered under the absolute path the download writes to, so the
        // check of the downloaded file finds it.
        pm.setPackageArchiveInfo(new File(Settings.getAppRootPath(), "logistics.apk").getAbsolutePath(), archive);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitUpdateOffer().findViewById(R.id.positiveButton).performClick();
        assertInstallerStarted(main);

        // the same from the person tab's software item
        main = PersonFragmentTest.openPersonTab();
        main.findViewById(R.id.software_layout).performClick();
        assertInstallerStarted(main);
    }

    /** A failed download closes the progress dialog and says so: on start and from the software item. */
    @Test
    public void failedDownloadIsShown() throws Exception {
        login(PHONE, PASSWORD);
        // the network goes before the download
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog offer = awaitUpdateOffer();
        // The port is kept so the restarted server answers at the address the app already uses.
        int port = server.port();
        // The server is stopped after the offer appears, so the version check has succeeded but
        // the download cannot connect.
        server.stop();
        offer.findViewById(R.id.positiveButton).performClick();
        awaitDownloadFailed();
        server = LogisticsServer.start(port);

        // the package cannot be written
        File apk = new File(Settings.getAppRootPath(), "logistics.apk");
        // Replacing the package path with a directory makes writing the download fail. mkdirs must
        // succeed, or this case checks nothing.
        apk.delete();
        assertTrue(apk.mkdirs());
        PersonFragmentTest.openPersonTab().findViewById(R.id.software_layout).performClick();
        awaitDownloadFailed();
    }

    /**
     * Clears earlier toasts, waits for the next one, and then requires that no progress dialog is
     * still showing.
     */
    private static void awaitDownloadFailed() throws Exception {
        ShadowToast.reset();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("下载失败,请检查网络", ShadowToast.getTextOfLatestToast());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
        }
    }

    /** Restarts the backend with the seed's app info changed to this version. */
    private void serveVersion(String version) throws Exception {
        // Reads the default seed as JSON and changes only appinfo.sapp_version. The edited copy
        // goes to a TemporaryFolder file that is removed after the test.
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(
                Paths.get(LogisticsServer.DEFAULT_SEED)), StandardCharsets.UTF_8)).getAsJsonObject();
        seed.getAsJsonObject("appinfo").addProperty("sapp_version", version);
        File file = tmp.newFile();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        int port = server.port();
        server.stop();
        server = LogisticsServer.start(port, file.getPath());
    }

    /**
     * Rule: an update is offered only when the server's version is numerically newer, part by
     * part; a version with too few parts is an error. Checked on start and from the software item.
     */
    @Test
    public void serverVersionDecidesUpdate() throws Exception {
        login(PHONE, PASSWORD);
        // The installed version is set to 1.2.3, and each case compares against it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(PACKAGE).versionName = "1.2.3";
        String latest = "当前已是最新版本";
        // Each case pairs a served version with the expected toast. For 1.2.10, 10 > 3 numerically
        // even though the string "10" sorts before "3", so it counts as newer. 1.1.9 is older
        // despite 9 > 3, because the second part decides first. 1.2.3 is equal and counts as
        // latest. "1.2" has only two parts, so it is an error.
        String[][] cases = {{"1.2.10", REJECTED}, {"0.9.9", latest}, {"1.1.9", latest},
                {"1.2.2", latest}, {"1.2.3", latest}, {"1.2", "获取版本信息失败"}};
        for (String[] c : cases) {
            serveVersion(c[0]);
            // The shadow dialog and toast records are cleared so each case inspects only its own
            // output.
            ShadowDialog.reset();
            ShadowToast.reset();
            MainActivity main = PersonFragmentTest.openPersonTab();
            main.findViewById(R.id.software_layout).performClick();
            await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
            boolean offered = false;
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                offered |= d instanceof AlertDialog;
            }
            // An offer dialog must appear exactly for the newer-version case and for no other.
            assertEquals(c[0], c[1].equals(REJECTED), offered);
        }
    }
}
