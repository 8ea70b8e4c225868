/*
 * Base for screens: it reports each resume and pause to the MobclickAgent analytics library, shows
 * short toasts, wires a shared title bar, manages one reusable progress dialog, and checks strings
 * for null or empty. Title bar setup looks each view up by id and skips any that are missing. The
 * progress dialog is created on the first showProgressDialog call, reused by later calls, and only
 * hidden by hideProgressDialog.
 */
package com.solveren.logistic.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.solveren.logistic.R;

// 功能：所有Activity的基类。提供一些共用的处理方法
// 使用方法：所有Activity都继承它
//          提示：尽量使用共用的方法。提取原则：各种界面上都有共同的简单处理的方法。

public class BaseActivity extends Activity {

    /**
     * Stays null until the first showProgressDialog call and is never cleared afterwards, so
     * hiding and showing again reuses one instance.
     */
    private ProgressDialog mProgressDialog;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void onResume() {
        super.onResume();
        // Pairs with MobclickAgent.onPause in onPause so each visible period is reported;
        // subclasses that override these must call super to keep the reporting.
        MobclickAgent.onResume(this);
    }
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 初始化的title
     * 
     * @param title
     *            显示中间的标题
     *            左边的按钮显示为返回按钮，其点击会触发onBackPressed
     *            右边的按钮不显示
     */
    protected void initTitle(String title) {
        initTitle(title, null, null, null, null);
    }

    /**
     * 初始化的title
     *
     * @param title
     *            显示中间的标题
     * @param leftStr
     *            null: 显示为返回按钮，其点击会触发onBackPressed
     *
     *            非null: 文字按钮
     * @param leftClickListener
     *            当leftStr为非null时，生效的左边按钮的点击处理
     *
     * @param rightStr
     *            null: 右边的文字按钮不显示
     *
     *            非null: 显示为文字按钮
     * @param rightClickListener
     *            当rightStr为非null时，生效的右边按钮的点击处理
     */
    protected void initTitle(String title,
                             String leftStr, final View.OnClickListener leftClickListener,
                             String rightStr, View.OnClickListener rightClickListener) {
        {
            // Every lookup in this method is null-checked, so a layout without some title bar view
            // just skips that part.
            TextView titleInfo = (TextView)findViewById(R.id.title_info);
            if (titleInfo != null) {
                titleInfo.setText(title);
            }
        }

        // With leftStr null the image back button shows and the text button is hidden; with
        // leftStr "Cancel" it is the reverse, so only one left control is visible.
        if (leftStr == null) {
            {
                ImageView back = (ImageView)findViewById(R.id.tittle_back);
                if (back != null) {
                    back.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            BaseActivity.this.onBackPressed();
                        }
                    });
                    back.setVisibility(View.VISIBLE);
                }
            }
            {
                TextView customLeft = (TextView)findViewById(R.id.tittle_custom_left);
                if (customLeft != null) {
                    customLeft.setVisibility(View.GONE);
                }
            }
        } else {
            {
                TextView customLeft = (TextView)findViewById(R.id.tittle_custom_left);
                if (customLeft != null) {
                    customLeft.setText(leftStr);
                    customLeft.setOnClickListener(leftClickListener);   // can be null
                    customLeft.setVisibility(View.VISIBLE);
                }
            }
            {
                ImageView back = (ImageView) findViewById(R.id.tittle_back);
                if (back != null) {
                    back.setVisibility(View.GONE);
                }
            }
        }
        if (rightStr == null) {
            TextView customRight = (TextView)findViewById(R.id.tittle_custom_right);
            if (customRight != null) {
                // INVISIBLE keeps the right slot's space in the layout, while the hidden left
                // controls use GONE and give up theirs.
                customRight.setVisibility(View.INVISIBLE);
            }
        } else {
            TextView customRight = (TextView)findViewById(R.id.tittle_custom_right);
            if (customRight != null) {
                customRight.setText(rightStr);
                customRight.setOnClickListener(rightClickListener);   // can be null
                customRight.setVisibility(View.VISIBLE);
            }
        }
    }

    public void showProgressDialog(String msg){
        if (mProgressDialog == null) {
            // The last argument makes the dialog cancelable, but the next two lines turn that off,
            // so neither the back key nor an outside touch closes it; only hideProgressDialog
            // does.
            mProgressDialog = ProgressDialog.show(this, "", msg, false,
                    true);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setCancelable(false);
        } else {
            // Dismissing first, then updating the message and showing again, works whether the
            // dialog is currently visible or was hidden earlier.
            mProgressDialog.dismiss();
            mProgressDialog.setMessage(msg);
            mProgressDialog.show();
        }
    }

    /**
     * Does nothing if no dialog has been shown yet.
     */
    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    public boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * Always throws an unchecked IllegalArgumentException with no message, so it never returns
     * normally.
     */
    protected void throwException() {
        throw new IllegalArgumentException();
    }
}
