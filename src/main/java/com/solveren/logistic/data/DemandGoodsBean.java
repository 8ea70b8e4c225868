/*
 * Holds one goods line of a demand: a box id, a name, a type, a per-unit offer string and an
 * integer box count, each with a plain getter and setter. Unlike GoodsBean, the count is an int,
 * so an unset count reads as 0 rather than null.
 */
package com.solveren.logistic.data;

public class DemandGoodsBean {
    private String db_id;
    private String db_did;
    private String db_boxid;
    private int db_boxnum;
    private String db_single_offer;
    private String sb_name;

    public String getDb_id() {
        return db_id;
    }

    public void setDb_id(String db_id) {
        this.db_id = db_id;
    }

    public String getDb_did() {
        return db_did;
    }

    public void setDb_did(String db_did) {
        this.db_did = db_did;
    }

    public String getDb_boxid() {
        return db_boxid;
    }

    public void setDb_boxid(String db_boxid) {
        this.db_boxid = db_boxid;
    }

    public int getDb_boxnum() {
        return db_boxnum;
    }

    public void setDb_boxnum(int db_boxnum) {
        this.db_boxnum = db_boxnum;
    }

    public String getDb_single_offer() {
        return db_single_offer;
    }

    public void setDb_single_offer(String db_single_offer) {
        this.db_single_offer = db_single_offer;
    }

    public String getSb_name() {
        return sb_name;
    }

    public void setSb_name(String sb_name) {
        this.sb_name = sb_name;
    }

    public String getSb_type() {
        return sb_type;
    }

    public void setSb_type(String sb_type) {
        this.sb_type = sb_type;
    }

    /**
     * Declared after its accessors, which Java allows, so sb_type is an ordinary field.
     */
    private String sb_type;
}
