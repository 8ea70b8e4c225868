/*
 * Shows a splash layout for two seconds, then either opens the login screen or, when a previous
 * user is stored, logs in again with the stored phone and password. On success the returned user
 * is saved and the main screen opens. A rejected login or a network error opens the login screen
 * instead. Every path finishes this activity, so back does not return to the splash.
 */
package com.solveren.logistic.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.solveren.logistic.LoginManager;
import com.solveren.logistic.R;
import com.solveren.logistic.api.RemoteApi;
import com.solveren.logistic.data.Result.LoginResult;
import com.solveren.logistic.data.UserBean;
import com.solveren.logistic.ui.BaseActivity;

import rx.Observer;

public class WelcomeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Posting to the decor view runs the check on the main thread after 2000 ms.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                UserBean userBean = LoginManager.getOldUser();
                if(userBean == null) {
                    jumpLoginActivity();

                } else {
                    login(userBean);
                }
            }
        },2000);
    }

    private void login(final UserBean userBean) {
        RemoteApi.login(userBean.getU_phone(), userBean.getU_password())
                .subscribe(new Observer<LoginResult>() {
                    @Override
                    public void onCompleted() {
                        hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error a toast is shown and the login screen opens.
                        showToast("请检查网络环境");
                        jumpLoginActivity();
                    }

                    @Override
                    public void onNext(LoginResult result) {
                        if (result.isSuccess()) {
                            UserBean loginUser = result.getResult();
                            // The password is copied from the stored user onto the returned one
                            // before saving, so the saved record keeps it.
                            loginUser.setU_password(userBean.getU_password());
                            LoginManager.saveInfo(loginUser);
                            jumpMainActivity();
                        } else {
                            jumpLoginActivity();
                        }
                    }
                });
    }
    /**
     * Finishing after starting the next screen removes the splash from the back stack.
     */
    private void jumpLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
    private void jumpMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
