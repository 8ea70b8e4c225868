/*
 * Shared constants for screen hand-offs: integer request codes that tell camera, gallery and crop
 * results apart, and the string keys under which user, info and bill values travel to the next
 * screen.
 */
package com.solveren.logistic.utils;

/**
 * 携带到下一页数据定义类
 * 
 */
public class IntentParams {
	/**
	 * Codes 1 to 3 must stay distinct so a result handler can tell which source returned.
	 */
	public static final int REQUEST_GET_CAMERA_PICTURE = 1;
	public static final int REQUEST_GET_GALLERY_PICTURE = 2;
	public static final int REQUEST_GET_CROP_PICTURE = 3;

	/** 用户相关数据 */
	public static final String PARAM_USER_PHONE = "user_phone";
	public static final String PARAM_USER_PASSWORD = "user_password";
	public static final String PARAM_USER_ID = "user_id";
	public static final String PARAM_USER_CONFIRM_INFO = "confirm_info";

	/** 信息相关数据 */
	public static final String PARAM_INFO_ID = "info_id";
	public static final String PARAM_FINISH_FLAG = "finish";

	/** 账单相关数据 */
	public static final String PARAM_BILL_ID = "bill_id";

	public static final String PARAM_BILL_INFO = "bill_info";

}
