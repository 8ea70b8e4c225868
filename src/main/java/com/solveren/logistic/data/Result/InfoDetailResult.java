/*
 * Pairs one DemandInfoBean with a list of DemandGoodsBean beneath whatever BaseResult carries;
 * nothing links the two or checks that either is set.
 */
package com.solveren.logistic.data.Result;

import com.solveren.logistic.data.DemandGoodsBean;
import com.solveren.logistic.data.DemandInfoBean;

import java.util.List;

public class InfoDetailResult extends BaseResult {

    private DemandInfoBean demand;
    private List<DemandGoodsBean> demandbox;

    public DemandInfoBean getDemand() {
        return demand;
    }

    public void setDemand(DemandInfoBean demand) {
        this.demand = demand;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this object.
     */
    public List<DemandGoodsBean> getDemandbox() {
        return demandbox;
    }

    public void setDemandbox(List<DemandGoodsBean> demandbox) {
        this.demandbox = demandbox;
    }

}
