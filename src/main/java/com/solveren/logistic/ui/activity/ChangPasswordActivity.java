/*
 * Changes the user's password using a verification code requested from the server. getValidate
 * sends the code request and starts a countdown that mHandler advances once per second; while
 * mTime is above zero, repeat requests are blocked. changePassword checks the form fields in
 * order, submits them through RemoteApi and closes the screen on success. onDestroy drops pending
 * ticks, so the countdown stops with the screen.
 */
package com.solveren.logistic.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solveren.logistic.LoginManager;
import com.solveren.logistic.R;
import com.solveren.logistic.api.RemoteApi;
import com.solveren.logistic.data.Result.BaseResult;
import com.solveren.logistic.data.UserBean;
import com.solveren.logistic.ui.BaseActivity;

import rx.Observer;

public class ChangPasswordActivity extends BaseActivity {

    private static int MESSAGE_TIME=0;

    @Bind(R.id.phone_view)
    EditText phoneView;
    @Bind(R.id.password_view)
    EditText passwordView;
    @Bind(R.id.confirm_view)
    EditText confirmView;
    @Bind(R.id.validate_view)
    EditText validateView;
    @Bind(R.id.time_view)
    TextView timeView;
    @Bind(R.id.send_view)
    Button sendView;

    /**
     * Seconds left before another code may be requested; zero means timeView is clickable again.
     */
    private int mTime=0;

    /**
     * Handles one countdown tick. Starting from 60, it reschedules itself every second and shows
     * 59 down to 1. The tick that reaches zero restores the request label and re-enables timeView.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==MESSAGE_TIME){
                mTime--;
                timeView.setText(""+mTime);
                if(mTime<=0){
                    mTime=0;
                    timeView.setText("获取验证码");
                    timeView.setEnabled(true);
                }else{
                    timeView.setText(mTime+"秒");
                    mHandler.sendEmptyMessageDelayed(MESSAGE_TIME, 1000);
                }
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        initTitle("密码修改");

        timeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getValidate();
            }
        });
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePassword();
            }
        });

        // For a logged-in user, the phone number is filled in and locked, so both the code request
        // and the change use that number.
        UserBean userBean = LoginManager.getCurrentUser();
        if (userBean != null) {
            phoneView.setText(userBean.getU_phone());
            phoneView.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes queued ticks so the handler does not update views after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void changePassword() {
        final String phonenum = phoneView.getText().toString();
        final String passwd1 = passwordView.getText().toString();
        final String passwd2 = confirmView.getText().toString();
        String phonever = validateView.getText().toString();

        // Checks run in this order, and the first one that fails shows its message and returns
        // before any network call.
        if(isNullOrEmpty(phonenum)){
            showToast("请填写手机号");
            return;
        }
        if(isNullOrEmpty(phonever)){
            showToast("请填写验证码");
            return;
        }
        if(isNullOrEmpty(passwd1)){
            showToast("请填写密码");
            return;
        }
        // Only the lower bound is checked here; a five-character password stops at this step.
        if(passwd1.length()<6){
            showToast("请设置6-15位密码");
            return;
        }
        if(isNullOrEmpty(passwd2)){
            showToast("请确认密码");
            return;
        }
        if(!passwd1.equals(passwd2)){
            showToast("密码不一致");
            return;
        }
        showProgressDialog("正在修改密码");
        // Both password entries are sent. An error hides the progress dialog, and a failed result
        // shows the server's error text.
        RemoteApi.changePassword(phonenum,phonever,passwd1,passwd2).subscribe(new Observer<BaseResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideProgressDialog();
                showToast("修改密码失败");
            }

            @Override
            public void onNext(BaseResult result) {
                hideProgressDialog();
                if(result.isSuccess()){
                    showToast("修改密码成功");
                    finish();
                }else{
                    showToast(result.getError());
                }
            }
        });
    }

    private void getValidate() {
        String phone=phoneView.getText().toString();
        if(isNullOrEmpty(phone)){
            showToast("请先填写手机号");
            return;
        }

        // While a countdown is running, repeat taps return without sending a second request.
        if(mTime>0){
            return;
        }
        mTime=60;
        RemoteApi.getValidate(phone).subscribe(new Observer<BaseResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResult baseResult) {

            }
        });
        // The countdown starts right after the request is sent, without waiting for its reply,
        // which the observer does not read.
        timeView.setEnabled(false);
        timeView.setText(mTime+"秒");
        mHandler.sendEmptyMessageDelayed(MESSAGE_TIME,1000);
    }
}
