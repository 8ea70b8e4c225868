/*
 * Keeps the signed-in user in a static field and copies that user's phone and password into the
 * "user_info" preferences, so that a later start can rebuild the credentials through getOldUser.
 * saveInfo sets both the field and the stored values, and logout clears both and then returns to
 * LoginActivity. isLogin and getCurrentUser read only the in-memory field, so after a process
 * restart they report no user until saveInfo runs again. Every preference access goes through
 * LogisticsApp.getAppContext, so the Application's onCreate must already have run.
 */
package com.solveren.logistic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.solveren.logistic.data.UserBean;
import com.solveren.logistic.ui.activity.LoginActivity;

/**
 * 用户登录信息工具类
 */
public class LoginManager {

    /**
     * Null means signed out; only saveInfo sets it and only logout clears it, and the network
     * helpers read the user id from here.
     */
    private static UserBean mUser;
    private static boolean sRefreshLogo = false;

    public static boolean isLogin() {
        return mUser != null;
    }

    public static UserBean getCurrentUser() {
        return mUser;
    }

    /**
     * Rebuilds a partial user holding only phone and password, with no id, so it is meant for a
     * fresh login call rather than for getCurrentUser. It returns null when either stored value is
     * empty, which is exactly what logout writes.
     */
    public static UserBean getOldUser() {
        SharedPreferences preferences = LogisticsApp.getAppContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
        String account = preferences.getString("login_user_account", "");
        String pwd = preferences.getString("login_user_password", "");
        UserBean user = null;
        if (!"".equals(account) && !"".equals(pwd)) {
            user = new UserBean();
            user.setU_phone(account);
            user.setU_password(pwd);
        }

        return user;
    }

    /**
     * The field is set before anything is written, so the user is current even if the write fails;
     * commit writes synchronously on the calling thread, and user must not be null.
     */
    public static void saveInfo(UserBean user) {
        mUser = user;
        SharedPreferences preferences = LogisticsApp.getAppContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("login_user_account", user.getU_phone());
        editor.putString("login_user_password", user.getU_password());
        editor.commit();
    }

    public static void logout(Activity activity) {
        mUser = null;
        SharedPreferences preferences = LogisticsApp.getAppContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Empty strings are written instead of removing the keys; getOldUser treats empty as
        // absent.
        editor.putString("login_user_account", "");
        editor.putString("login_user_password", "");
        editor.putInt("login_user_type", -1);
        editor.commit();

        Intent intent = new Intent(activity, LoginActivity.class);
        // If a LoginActivity is already in the task, CLEAR_TOP removes the activities above it
        // instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("finish", true);
        activity.startActivity(intent);
        activity.finish();
    }

}
