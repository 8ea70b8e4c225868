/*
 * Exercises PersonInfoActivity, which shows the user's authentication info read-only, turns
 * editable after a confirm dialog, and uploads the changes. The first test opens it with the
 * intent the person tab starts, edits name, route, pay type and the driving-licence photo,
 * uploads, and reads the record back from the backend through userInfo. The second test starts it
 * with no intent, to check an empty image preview, an interrupted permission request and a camera
 * result delivered to a recreated instance. Permission and camera steps reuse the
 * PersonFragmentTest and ConfirmCancelActivityTest helpers.
 */
package com.solveren.logistic.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.solveren.logistic.AppTestBase;
import com.solveren.logistic.R;
import com.solveren.logistic.data.Result.UserInfoResult;
import com.solveren.logistic.ui.fragment.PersonFragmentTest;
import com.solveren.logistic.ui.view.CityListView;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 17: the authentication info screen, opened from the person tab. */
public class PersonInfoActivityTest extends AppTestBase {

    @Test
    public void readOnlyThenEditAndUpload() throws Exception {
        MainActivity main = PersonFragmentTest.openPersonTab();
        // Waits until the person tab shows the user's name, so the intent it starts carries loaded
        // data.
        await(() -> ((TextView) main.findViewById(R.id.person_name)).getText().length() > 0);
        main.findViewById(R.id.person_layout).performClick();
        // The intent the person tab started is passed to the new activity, so it receives the same
        // extras.
        Intent open = shadowOf(main).getNextStartedActivity();
        ActivityController<PersonInfoActivity> controller =
                Robolectric.buildActivity(PersonInfoActivity.class, open).setup();
        PersonInfoActivity info = controller.get();
        // BaseActivity pairs the analytics calls
        assertEquals(PersonInfoActivity.class.getName(), MobclickAgent.getResumedScreen());

        EditText name = info.findViewById(R.id.name_view);
        CityListView line = info.findViewById(R.id.line_view);
        Spinner payType = info.findViewById(R.id.pay_type_view);
        assertEquals("张伟", name.getText().toString());
        assertEquals("广东 深圳", line.getAddress());
        assertEquals("30天", payType.getSelectedItem());
        // Fields stay disabled until editing is confirmed.
        assertFalse(name.isEnabled());

        TextView edit = info.findViewById(R.id.tittle_custom_right);
        assertEquals("编辑", edit.getText().toString());
        edit.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确认修改个人认证信息?", ((TextView) ask.findViewById(R.id.message)).getText().toString());
        // Confirming makes the fields editable and turns the title button into the upload action.
        ask.findViewById(R.id.positiveButton).performClick();
        assertTrue(name.isEnabled());
        assertEquals("上传", edit.getText().toString());

        name.setText("张伟明");
        line.setText("浙江 宁波");
        // Spinner position 3 is stored as pay type 4 below, so the stored value is the position
        // plus one.
        payType.setSelection(3);
        // Idling lets the spinner's selection callback run before the upload reads the form.
        shadowOf(info.getMainLooper()).idle();

        // replace the driving licence photo with the camera
        info.findViewById(R.id.xs_view).performClick();
        // Menu item 1 replaces the photo with the camera. The requested permission is granted, and
        // then a capture is played back.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        PersonFragmentTest.grantRequested(info);
        ConfirmCancelActivityTest.playCamera(info);

        // A second tap on the same title button now uploads.
        edit.performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(info.isFinishing());
        controller.pause();
        assertNull(MobclickAgent.getResumedScreen());

        UserInfoResult.RRinfoBean r = userInfo("1").getR_rinfo();
        assertEquals("张伟明", r.getUr_truename());
        assertEquals("浙江 宁波", r.getUr_customline());
        assertEquals(4, r.getUr_paytype());
        // Only the replaced xs image gets a new name, and the js image keeps its seed name.
        assertNotEquals("xs_seed_1.png", r.getUr_xslicimg());
        assertEquals("js_seed_1.png", r.getUr_jslicimg());
    }

    /**
     * Opened without confirm info, images open an empty preview; an interrupted permission request
     * is a refusal; a photo taken while the screen is recreated still fills its slot.
     */
    @Test
    public void noConfirmInfoInterruptedPermissionAndRecreation() throws Exception {
        login(PHONE, PASSWORD);
        ActivityController<PersonInfoActivity> controller = Robolectric.buildActivity(PersonInfoActivity.class).setup();
        PersonInfoActivity info = controller.get();
        info.findViewById(R.id.xs_view).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Empty arrays, as delivered for an interrupted request, count as a refusal and give the
        // camera message.
        info.onRequestPermissionsResult(0, new String[0], new int[0]);
        assertEquals("请授权使用摄像头", ShadowToast.getTextOfLatestToast());

        ((TextView) info.findViewById(R.id.tittle_custom_right)).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        info.findViewById(R.id.js_view).performClick();
        // Item 0 opens the preview dialog even though no image is loaded.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        info.findViewById(R.id.js_view).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        PersonFragmentTest.grantRequested(info);
        Intent camera = shadowOf(info).getNextStartedActivity();
        // The activity is recreated after the camera is started. The photo is written to the URI
        // from the old instance's intent, and the new instance must still fill the js slot from
        // the result with request code 1.
        info = controller.recreate().get();
        PersonFragmentTest.writePhoto((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        info.onActivityResult(1, Activity.RESULT_OK, null);
        // Waits for the dialog shown while the photo is processed to close before checking the
        // flag.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(info.isChangeJsImg);
    }
}
