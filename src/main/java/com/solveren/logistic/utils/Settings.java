/*
 * Central app settings: preference keys for saved login, bank and message data, the local storage
 * folder, remote image URLs and the push-message flag. Image URLs are built by joining the
 * server-based root, a folder constant and a file name. The push flag lives in the "setting_info"
 * preferences file. Reading it defaults to true, and writing it also sets the JPush push time so
 * the stored flag and the push service stay in step.
 */
package com.solveren.logistic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

import com.solveren.logistic.LogisticsApp;
import com.solveren.logistic.api.BaseApi;

import java.util.HashSet;
import java.util.Set;

/**
 * 获取应用各路径及设置。
 * 
 */
public class Settings {
	/** 保存用户的基本信息 */
	public static final String USER_INFO = "user_info";
	/** 上次登录的账号、密码和用户类型 */
	public static final String LOGIN_USER_TYPE = "login_user_type";
	public static final String LOGIN_USER_ACCOUNT = "login_user_account";
	public static final String LOGIN_USER_PASSWORD = "login_user_password";
	/** 保存个人收款信息 */
	public static final String BILL_BANK_INFO = "bank_info";
	public static final String BILL_BANK_NAME = "bank_name";
	public static final String BILL_BANK_CARD = "bank_card";
	public static final String BILL_USER_NAME = "bank_user_name";
	/** 保存消息设置信息 */
	public static final String BILL_SETTING_INFO = "setting_info";
	public static final String BILL_SETTING_PUSH = "setting_push";

	/** 远程图片根地址 */
	public static final String IMG_PATH_BASE = BaseApi.SERVER + "Public/common/img/upload/app/";
	/** 个人头像 */
	public static final String IMG_PATH_HEAD = "hdimg/";
	public static final String IMG_PATH_XS = "xsimg/";
	/** 其它 */
	public static final String IMG_PATH_OTHER = "other/";
	public static final String IMG_PATH_JS = "jsimg/";
	/** 营业执照图片 */
	public static final String IMG_PATH_YYZZ = "yyzzimg/";
	public static final String IMG_PATH_POI = "poiimg/";

	/**
	 * Appends "/logistics/" to the storage root and runs SystemsUtils.initFile on that path on
	 * every call before returning it.
	 */
	public static String getAppRootPath() {
		String tempPath = SystemsUtils.getSdcardPath() + "/logistics/";
		SystemsUtils.initFile(tempPath);
		return tempPath;
	}

	/**
	 * Yields the same folder as getAppRootPath, so temporary files share the app root.
	 */
	public static String getTempPath() {
		String tempPath = SystemsUtils.getSdcardPath() + "/logistics/";
		SystemsUtils.initFile(tempPath);
		return tempPath;
	}

	/** 获取网络文件位置 */
	public static String getRemotImgPath(String type, String name) {
		// Joins the parts with no separator added, so type should end in "/" like the folder
		// constants: IMG_PATH_HEAD with "a.jpg" gives IMG_PATH_BASE + "hdimg/a.jpg".
		return IMG_PATH_BASE + type + name;
	}

	/**
	 * 从SharedPreferences中读取是否需要接收推送消息
	 */
	public static boolean isReceivePush() {
		SharedPreferences sp = LogisticsApp.getAppContext()
				.getSharedPreferences(BILL_SETTING_INFO, Context.MODE_PRIVATE);
		// With nothing saved yet this returns true, so push stays on until the user turns it off.
		return sp.getBoolean(BILL_SETTING_PUSH, true);
	}

	/**
	 * 将是否需要接收推送消息的标志保存到SharedPreferences中，
	 * 不接收时推送时段设为空（不推送任何一天）
	 */
	public static void setReceivePush(Context context, boolean receiveMessage) {
		// The preferences come from the application context, while the passed context is used only
		// for the JPush call.
		SharedPreferences sp = LogisticsApp.getAppContext()
				.getSharedPreferences(BILL_SETTING_INFO, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putBoolean(BILL_SETTING_PUSH, receiveMessage);
		edit.commit();
		Set<Integer> set = new HashSet<Integer>();
		// When enabled, null is passed as the day set, which places no day limit; when disabled,
		// an empty set is passed with hours 0 to 23.
		JPushInterface.setPushTime(context, receiveMessage ? null : set, 0, 23);
	}

}
