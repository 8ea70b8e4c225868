/*
 * Carries one String ruid beneath BaseResult's contents; it stays null until set.
 */
package com.solveren.logistic.data.Result;

public class RegisterResult extends BaseResult {
    private String ruid;

    public String getRuid() {
        return ruid;
    }

    public void setRuid(String ruid) {
        this.ruid = ruid;
    }
}
