/*
 * Holds a String p, an int count and two separate DemandInfoBean lists beneath whatever BaseResult
 * carries, all set and read independently.
 */
package com.solveren.logistic.data.Result;

import com.solveren.logistic.data.DemandInfoBean;

import java.util.List;

public class InfoListResult extends BaseResult {

    private String p;
    /**
     * Defaults to 0 and is never derived from the sizes of stmt or result, so it may disagree with
     * them.
     */
    private int count;
    private List<DemandInfoBean> stmt;
    private List<DemandInfoBean> result;

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DemandInfoBean> getStmt() {
        return stmt;
    }

    public void setStmt(List<DemandInfoBean> stmt) {
        this.stmt = stmt;
    }

    public List<DemandInfoBean> getResult() {
        return result;
    }

    public void setResult(List<DemandInfoBean> result) {
        this.result = result;
    }



}
