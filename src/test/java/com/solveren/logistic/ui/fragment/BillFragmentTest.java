/*
 * Drives the main screen's bill tab under Robolectric against seeded server data, logged in as the
 * seed user. Each row action is checked through the row's state text, the dialogs and toasts it
 * shows, and the activities it starts. All helpers read the shared activity field, so openBillTab,
 * or the same setup done by hand, must run before row, click or state. row binds a fresh row from
 * the adapter on each call, so checks see the latest data, not a recycled child. Pull, scroll and
 * camera playback come from other test classes' static helpers.
 */
package com.solveren.logistic.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solveren.logistic.AppTestBase;
import com.solveren.logistic.LoginManager;
import com.solveren.logistic.R;
import com.solveren.logistic.api.RemoteApi;
import com.solveren.logistic.data.BillBean;
import com.solveren.logistic.data.Result.BillDetailResult;
import com.solveren.logistic.ui.activity.BillHistoryActivity;
import com.solveren.logistic.ui.activity.ConfirmCancelActivity;
import com.solveren.logistic.ui.activity.MainActivity;
import com.solveren.logistic.ui.adapter.BillAdapter;
import com.solveren.logistic.ui.view.BankInfoView;
import com.solveren.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.solveren.logistic.ui.activity.ConfirmCancelActivityTest.playCamera;
import static com.solveren.logistic.ui.view.BillListViewsTest.pull;
import static com.solveren.logistic.ui.view.BillListViewsTest.refreshing;
import static com.solveren.logistic.ui.view.BillListViewsTest.toEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 12: the bill tab's list and its row actions; the extra-fee checks; the u_state refusal. */
public class BillFragmentTest extends AppTestBase {

    /**
     * Set by openBillTab, or directly in answerAfterLeavingIsDropped. Every helper below reads it,
     * so it must be set before any of them runs.
     */
    private MainActivity activity;

    /**
     * Looked up on each call, so it always follows the view the current activity holds.
     */
    private PullToRefreshListView pullView() {
        return activity.findViewById(R.id.bill_task_list);
    }

    /** Opens the bill tab of the main screen and waits for the seed's 8 current bills. */
    private void openBillTab() throws Exception {
        // setupActivity takes the activity through create, start and resume, so the tab's fragment
        // is attached before the click.
        activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.bill_view).performClick();
        // Eight is the seed's whole set of current bills, all on one page, so reaching it also
        // shows the first load finished.
        await(() -> pullView().getRefreshableView().getCount() == 8);
    }

    /** The row the list's adapter binds for this bill, or null when the bill is not listed. */
    private View row(String doId) {
        ListView list = pullView().getRefreshableView();
        BillAdapter adapter = (BillAdapter) list.getAdapter();
        // Matches by do_id rather than by position, since an ended bill leaves the list and shifts
        // the rows after it.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).getDo_id().equals(doId)) {
                // A null convertView makes the adapter inflate and bind a new row, so clicks on it
                // run the adapter's listeners for that bill's current data.
                return adapter.getView(i, null, list);
            }
        }
        // state turns this null into "gone", and the waits for ended bills test for it.
        return null;
    }

    /**
     * Precondition: the bill must be listed, since row returns null when it is not.
     */
    private void click(String doId, int button) {
        row(doId).findViewById(button).performClick();
    }

    private String state(String doId) {
        View row = row(doId);
        // "gone" lets a wait keep comparing strings after the bill has left the list.
        return row == null ? "gone" : ((TextView) row.findViewById(R.id.state_view)).getText().toString();
    }

    /**
     * setText goes through the EditText's text watchers, as typing would.
     */
    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void billTabActions() throws Exception {
        login(PHONE, PASSWORD);
        openBillTab();

        // Pull down shows a change made elsewhere; pull up meets an empty page 2 and keeps the rows.
        Object[] started = new Object[1];
        // Starts bill PC20240002 on the server, outside the UI, so only a pull down can show the
        // change. started holds the answer so the wait knows the call returned.
        RemoteApi.sendStartBill("PC20240002").subscribe(r -> started[0] = r);
        await(() -> started[0] != null);
        // A drag from y 100 down to 300 at the list's top; pull also asserts that a refresh began.
        pull(pullView(), 100, 300);
        // Row 2 is the bill started above, now showing its new state.
        await(() -> state("2").endsWith("已背箱"));
        // toEnd brings the last row's bottom into view, so the drag from 300 up to 50 counts as a
        // pull up.
        toEnd(pullView().getRefreshableView());
        pull(pullView(), 300, 50);
        await(() -> !refreshing(pullView()));
        // The empty page 2 leaves all eight rows in place.
        assertEquals(8, pullView().getRefreshableView().getCount());

        // 交接单: permissions, the camera (played here), upload; then 背箱 is enabled.
        assertFalse(row("1").findViewById(R.id.apply_view).isEnabled());
        // On bill 1 the upload button first asks for permissions. The answer below passes two
        // granted results, one for each of the two permissions requested.
        click("1", R.id.upload_img_view);
        activity.onRequestPermissionsResult(0, shadowOf(activity).getLastRequestedPermission().requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The slip dialog is the newest dialog once the grant is given.
        Dialog slip = ShadowDialog.getLatestDialog();
        slip.findViewById(R.id.img_1_view).performClick();
        // playCamera answers the camera intent that the image slot tap started.
        playCamera(activity);
        slip.findViewById(R.id.positiveButton).performClick();
        // The apply button becoming enabled is the sign that the upload finished.
        await(() -> row("1").findViewById(R.id.apply_view).isEnabled());
        assertFalse(slip.isShowing());

        click("1", R.id.apply_view);
        // With the slip uploaded, apply moves bill 1 to 已背箱.
        await(() -> state("1").endsWith("已背箱"));

        // 增减金额 on the started bill.
        click("1", R.id.upload_img_view);
        // On the started bill, the same upload button now opens the fee dialog.
        Dialog fee = ShadowDialog.getLatestDialog();
        // This dialog reuses the ids bank_card_view and user_name_view, for the amount and the
        // reason.
        type(fee, R.id.bank_card_view, "200");
        type(fee, R.id.user_name_view, "等待超时");
        // Reset so the wait sees only this action's toast.
        ShadowToast.reset();
        fee.findViewById(R.id.positiveButton).performClick();
        await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

        // 落箱 with bank details, which are kept for the next time.
        click("1", R.id.apply_view);
        // Apply on a 已背箱 bill opens the bank details dialog, with the name field already filled
        // from the user.
        Dialog bank = ShadowDialog.getLatestDialog();
        assertEquals("张伟", ((EditText) bank.findViewById(R.id.user_name_view)).getText().toString());
        type(bank, R.id.bank_name_view, "工商银行");
        type(bank, R.id.bank_card_view, "6222000011112222");
        bank.findViewById(R.id.positiveButton).performClick();
        await(() -> state("1").endsWith("已落箱"));
        // A new BankInfoView reads the card back, which shows the details were stored and not only
        // shown.
        assertEquals("6222000011112222", new BankInfoView(activity).getBankCard());

        // 完成 (2/25) and 确定 without start flag 2 (70) end the bill; 确认 (6) takes the change.
        click("4", R.id.apply_view);
        // Finishing bill 4 removes its row once the list reloads.
        await(() -> row("4") == null);
        click("7", R.id.apply_view);
        await(() -> row("7") == null);
        click("5", R.id.apply_view);
        // Bill 5 stays listed and only its state text changes.
        await(() -> state("5").endsWith("已确认接单"));

        // 确定 with start flag 2 opens the compensation form for that bill.
        click("6", R.id.apply_view);
        // getNextStartedActivity removes the intent it returns, so the history check below sees
        // only its own intent.
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmCancelActivity.class.getName(), form.getComponent().getClassName());
        // The whole bill travels in the bill_info extra.
        assertEquals("6", ((BillBean) form.getSerializableExtra("bill_info")).getDo_id());

        activity.findViewById(R.id.tittle_right).performClick();
        assertEquals(BillHistoryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void extraFeeDialogNeedsAnAmountAndSendsItsType() throws Exception {
        login(PHONE, PASSWORD);
        openBillTab();
        click("3", R.id.upload_img_view);
        Dialog fee = ShadowDialog.getLatestDialog();
        // Confirming with no amount only shows a toast and leaves the dialog open.
        fee.findViewById(R.id.positiveButton).performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertTrue(fee.isShowing());

        // Tapping desc_view selects the fee type that the server later reports as 2.
        fee.findViewById(R.id.desc_view).performClick();
        type(fee, R.id.bank_card_view, "50");
        fee.findViewById(R.id.positiveButton).performClick();
        // A valid amount closes the dialog at once, before the server answers.
        assertFalse(fee.isShowing());
        BillDetailResult[] detail = new BillDetailResult[1];
        await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reads bill 3 back from the server, not from the UI. The new fee is the last entry of
        // dfelist.
        RemoteApi.getBillDetail("1", "3").subscribe(r -> detail[0] = r);
        await(() -> detail[0] != null);
        List<BillDetailResult.FinanceBean> fees = detail[0].getDfelist();
        assertEquals(2, fees.get(fees.size() - 1).getDfe_type());
        assertEquals("50", fees.get(fees.size() - 1).getDfe_amount());
    }

    @Test
    public void userNotApprovedIsRefusedEveryAction() throws Exception {
        login(PHONE, PASSWORD);
        // The seed user's rows offer all seven actions; the same user, not (or no longer) approved.
        LoginManager.getCurrentUser().setU_state("0");
        openBillTab();
        String[][] actions = {{"1", "upload"}, {"2", "apply"}, {"3", "upload"}, {"3", "apply"},
                {"4", "apply"}, {"5", "apply"}, {"6", "apply"}, {"7", "apply"}};
        for (String[] action : actions) {
            ShadowToast.reset();
            // The label picks the button and also names the failing pair in the assertion message.
            click(action[0], action[1].equals("upload") ? R.id.upload_img_view : R.id.apply_view);
            assertEquals(action[0] + " " + action[1], "用户未审核通过或被禁用,请联系管理人员",
                    ShadowToast.getTextOfLatestToast());
        }
        // The refusal comes before any permission request or screen start.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Leaving the main screen while a row action's answer is on its way drops the answer, and shows no failure. */
    @Test
    public void answerAfterLeavingIsDropped() throws Exception {
        login(PHONE, PASSWORD);
        // buildActivity keeps the controller, so the test can take the activity through pause,
        // stop and destroy.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.bill_view).performClick();
        await(() -> pullView().getRefreshableView().getCount() == 8);
        ShadowToast.reset();
        // The click and the teardown both run in whileServerWaits, so the activity is destroyed
        // before bill 2's answer arrives.
        whileServerWaits(() -> {
            click("2", R.id.apply_view);
            controller.pause().stop().destroy();
        });
        // The condition holds at once; the call only gives await's own pass a chance to run before
        // the toast check.
        await(() -> true);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
