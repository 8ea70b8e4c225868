/*
 * Server reply to a head image upload, adding the saved file name.
 */
package com.solveren.logistic.data.Result;

public class UploadHeadImgResult extends BaseResult {

    /** 保存后的头像文件名 */
    private String result;

    public String getResult() {
        return result;
    }
}
