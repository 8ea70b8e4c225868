/*
 * Carries one UserBean beneath whatever BaseResult holds; getResult returns null until setResult
 * is called.
 */
package com.solveren.logistic.data.Result;

import com.solveren.logistic.data.UserBean;

public class LoginResult extends BaseResult {
   private UserBean result;

    public UserBean getResult() {
        return result;
    }

    public void setResult(UserBean result) {
        this.result = result;
    }
}
