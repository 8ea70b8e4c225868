/*
 * Carries the success flag and error message shared by the server replies that extend this type.
 */
package com.solveren.logistic.data.Result;

/**
 * 服务器返回结果的基类: 是否成功和错误信息
 */
public class BaseResult {

    private boolean success;
    private String error;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }
}
