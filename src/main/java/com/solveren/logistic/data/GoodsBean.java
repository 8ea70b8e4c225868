/*
 * Holds one item of goods: its id, name, box count and offer, all as strings with plain accessors.
 * It is Serializable so it can be written as part of a serialized BillBean list.
 */
package com.solveren.logistic.data;

import java.io.Serializable;

/**
 * 所投递货物
 */
public class GoodsBean implements Serializable{
    //货物id
    private String sb_id;
    //货物名称
    private String sb_name;
    // 货物箱数
    private String db_boxnum;
    // 报价
    private String db_single_offer;

    public void setSb_id(String sb_id) {
        this.sb_id = sb_id;
    }

    public void setSb_name(String sb_name) {
        this.sb_name = sb_name;
    }

    /**
     * The count is a string here, unlike the int db_boxnum in DemandGoodsBean, so callers must
     * parse it before doing arithmetic.
     */
    public void setDb_boxnum(String db_boxnum) {
        this.db_boxnum = db_boxnum;
    }

    public void setDb_single_offer(String db_single_offer) {
        this.db_single_offer = db_single_offer;
    }

    public String getSb_id() {
        return sb_id;
    }

    public String getSb_name() {
        return sb_name;
    }

    public String getDb_boxnum() {
        return db_boxnum;
    }

    public String getDb_single_offer() {
        return db_single_offer;
    }
}
