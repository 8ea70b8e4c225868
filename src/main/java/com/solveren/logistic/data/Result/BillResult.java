/*
 * Server reply that adds a count and a BillBean list to the success flag and error of BaseResult.
 */
package com.solveren.logistic.data.Result;

import com.solveren.logistic.data.BillBean;

import java.util.List;

public class BillResult extends BaseResult {

    private int count;
    private List<BillBean> result;

    public int getCount() {
        return count;
    }

    public List<BillBean> getResult() {
        return result;
    }
}
