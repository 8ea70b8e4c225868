/*
 * Application subclass that stores the application context in a static field for static helpers
 * such as LoginManager, then starts JPush with debug logging on.
 */
package com.solveren.logistic;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 整个APP的Application类, 用来初始化第三方库和保存一些公共信息
 */
public class LogisticsApp extends Application {

    private static Context mAppContext;

    @Override
    public void onCreate() {
        mAppContext = getApplicationContext();
        super.onCreate();

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    public static Context getAppContext() {
        return mAppContext;
    }

}
