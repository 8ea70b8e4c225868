package com.solveren.logistic.ui;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

// 功能：带Fragment的Activity的基类。提供与BaseActivity相同的共用处理方法
// 使用方法：需要使用support Fragment的Activity继承它

public class BaseFragmentActivity extends FragmentActivity {

    private ProgressDialog mProgressDialog;

    protected void onResume() {
        super.onResume();
        // Paired with onPause as in BaseActivity, so this screen is counted like the others.
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as BaseActivity: one dialog is reused, and neither back nor an outside touch closes it.
     */
    public void showProgressDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog.show(this, "", msg, false,
                    true);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setCancelable(false);
        } else {
            mProgressDialog.dismiss();
            mProgressDialog.setMessage(msg);
            mProgressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
