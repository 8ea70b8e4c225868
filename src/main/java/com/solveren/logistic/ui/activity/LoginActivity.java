/*
 * Collects a user name and password, checks them locally and logs in through the server, then
 * stores the user and opens the main screen. onCreate binds the views and wires the login button
 * to login, and three text views to the register, contract and password-change screens. login runs
 * verify before any request, and only a successful reply reaches LoginManager and
 * jumpMainActivity.
 */
package com.solveren.logistic.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solveren.logistic.LoginManager;
import com.solveren.logistic.R;
import com.solveren.logistic.api.RemoteApi;
import com.solveren.logistic.data.Result.LoginResult;
import com.solveren.logistic.data.UserBean;
import com.solveren.logistic.ui.BaseActivity;

import rx.Observer;

public class LoginActivity extends BaseActivity {


    @Bind(R.id.login_name)
    EditText loginName;
    @Bind(R.id.login_password)
    EditText loginPassword;
    @Bind(R.id.login_btn)
    Button loginBtn;
    @Bind(R.id.register_view)
    TextView registerBtn;
    @Bind(R.id.forget_view)
    TextView forgetView;
    @Bind(R.id.contract_view)
    TextView contractView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before the listeners are set, since the fields are null until then.
        ButterKnife.bind(this);
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        registerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this,RegisterActivity.class);
                startActivity(intent);
            }
        });
        contractView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this,ContractActivity.class);
                startActivity(intent);
            }
        });
        forgetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this,ChangPasswordActivity.class);
                startActivity(intent);
            }
        });
    }

    private void login(){
        final String userName = loginName.getText().toString();
        final String password = loginPassword.getText().toString();
        // Nothing is sent unless verify passes; when it fails, verify has already shown the
        // reason.
        if(verify(userName,password)){
            showProgressDialog("正在登陆");
            RemoteApi.login(userName,password).subscribe(new Observer<LoginResult>() {
                @Override
                public void onCompleted() {
                    hideProgressDialog();
                }

                @Override
                public void onError(Throwable e) {
                    hideProgressDialog();
                    showToast("请检查网络环境");
                }

                @Override
                public void onNext(LoginResult result) {
                    // The dialog is hidden here as well as in onCompleted, so it is gone before
                    // the result is handled.
                    hideProgressDialog();
                    if(result.isSuccess()){
                       UserBean userBean=result.getResult();
                       // The typed password is put onto the returned user before saving, so the
                       // stored user carries it along with the server's data.
                       userBean.setU_password(password);
                       LoginManager.saveInfo(userBean);
                       jumpMainActivity();
                    }else{
                        // On a rejected login the screen stays open with the server's error text,
                        // so the user can correct the entries.
                        showToast(result.getError());
                    }
                }
            });
        }
    }
    private void jumpMainActivity(){
        Intent intent = new Intent(this,MainActivity.class);
        startActivity(intent);
        // Finishing removes the login screen, so going back from the main screen does not return
        // here.
        finish();
    }

    /**
     * Checks the name before the password and reports only the first problem, so with both fields
     * empty only the name message appears; an empty string fails the same way as null.
     */
    private boolean verify(String userName,String password){
        boolean verify = true;
        if(userName==null||userName.isEmpty()){
           verify =false;
            showToast("帐户不能为空");
        }else if(password==null||password.isEmpty()){
            verify =false;
            showToast("密码不能为空");
        }
      return verify;
    }
}
