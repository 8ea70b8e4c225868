/*
 * Holds one quote record as plain get/set fields, mostly strings, plus a list of GoodsBean items
 * and two integer status codes. Only getStateString does real work: it turns do_state into a
 * Chinese label, and for do_state 2 it also uses do_process_state. The class is Serializable, so
 * an instance can be written with Java serialization as long as the list assigned to
 * arr_orderboxinfos is itself serializable; GoodsBean already is. Every field is null or 0 until a
 * setter runs, and 0 in either status field maps to the unknown-state label.
 */
package com.solveren.logistic.data;

import java.io.Serializable;
import java.util.List;

/**
 * 报价单对象
 */
public class BillBean  implements Serializable{

    /**
     * Ids and timestamps are kept as raw strings. No member here parses or checks their format, so
     * callers must convert them themselves.
     */
    private String do_id;
    private String do_curid;
    private String do_uid;
    private String do_did;
    private String do_publishtype;
    private String do_intime;
    private String do_uptime;
    private String do_confirm_time;
    private String do_start_time;
    private String do_start_img;
    private String do_back_time;
    private String do_back_img;
    private String do_f_confirm_time;
    private String do_p_confirm_time;
    private String do_r_confirm_time;
    private String d_contact;
    private String do_updatetype;
    private String do_start_flag;

    public String getDo_updatetype() {
        return do_updatetype;
    }

    public void setDo_updatetype(String do_updatetype) {
        this.do_updatetype = do_updatetype;
    }

    public String getDo_start_flag() {
        return do_start_flag;
    }

    public void setDo_start_flag(String do_start_flag) {
        this.do_start_flag = do_start_flag;
    }

    public String getD_contact() {
        return d_contact;
    }

    public void setD_contact(String d_contact) {
        this.d_contact = d_contact;
    }

    /**
     * Some getters and setters sit above their field. Java resolves fields regardless of
     * declaration order, so d_tdid and uf_company below are ordinary members.
     */
    public String getD_tdid() {
        return d_tdid;
    }

    public void setD_tdid(String d_tdid) {
        this.d_tdid = d_tdid;
    }

    private String d_tdid;

    public String getUf_company() {
        return uf_company;
    }

    public void setUf_company(String uf_company) {
        this.uf_company = uf_company;
    }

    private String uf_company;

    //流程状态，仅在订单状态为2时使用
    private int do_process_state;

    //订单状态
    private int do_state;
    /**
     * These destination and schedule fields share their names and types with the matching fields
     * in DemandInfoBean.
     */
    private String d_dest_province;
    private String d_dest_city;
    private String d_arr_date;
    private String d_arr_time;
    private String d_back_date;
    private String d_back_time;
    /**
     * ss_daynum is a string like the others, and nothing here does arithmetic on it.
     */
    private String ss_daynum;
    public String getSs_daynum() {
        return ss_daynum;
    }

    public void setSs_daynum(String ss_daynum) {
        this.ss_daynum = ss_daynum;
    }

    public String getDo_id() {
        return do_id;
    }

    public void setDo_id(String do_id) {
        this.do_id = do_id;
    }

    public String getDo_curid() {
        return do_curid;
    }

    public void setDo_curid(String do_curid) {
        this.do_curid = do_curid;
    }

    public String getDo_uid() {
        return do_uid;
    }

    public void setDo_uid(String do_uid) {
        this.do_uid = do_uid;
    }

    public String getDo_did() {
        return do_did;
    }

    public void setDo_did(String do_did) {
        this.do_did = do_did;
    }

    public String getDo_publishtype() {
        return do_publishtype;
    }

    public void setDo_publishtype(String do_publishtype) {
        this.do_publishtype = do_publishtype;
    }

    public String getDo_intime() {
        return do_intime;
    }

    public void setDo_intime(String do_intime) {
        this.do_intime = do_intime;
    }

    public String getDo_uptime() {
        return do_uptime;
    }

    public void setDo_uptime(String do_uptime) {
        this.do_uptime = do_uptime;
    }

    public String getDo_confirm_time() {
        return do_confirm_time;
    }

    public void setDo_confirm_time(String do_confirm_time) {
        this.do_confirm_time = do_confirm_time;
    }

    public String getDo_start_time() {
        return do_start_time;
    }

    public void setDo_start_time(String do_start_time) {
        this.do_start_time = do_start_time;
    }

    public String getDo_start_img() {
        return do_start_img;
    }

    public void setDo_start_img(String do_start_img) {
        this.do_start_img = do_start_img;
    }

    public String getDo_back_time() {
        return do_back_time;
    }

    public void setDo_back_time(String do_back_time) {
        this.do_back_time = do_back_time;
    }

    public String getDo_back_img() {
        return do_back_img;
    }

    public void setDo_back_img(String do_back_img) {
        this.do_back_img = do_back_img;
    }

    public String getDo_f_confirm_time() {
        return do_f_confirm_time;
    }

    public void setDo_f_confirm_time(String do_f_confirm_time) {
        this.do_f_confirm_time = do_f_confirm_time;
    }

    public String getDo_p_confirm_time() {
        return do_p_confirm_time;
    }

    public void setDo_p_confirm_time(String do_p_confirm_time) {
        this.do_p_confirm_time = do_p_confirm_time;
    }

    public String getDo_r_confirm_time() {
        return do_r_confirm_time;
    }

    public void setDo_r_confirm_time(String do_r_confirm_time) {
        this.do_r_confirm_time = do_r_confirm_time;
    }

    /**
     * do_state is an int, so a bean whose state was never set reads as 0, which getStateString
     * reports as "未知状态".
     */
    public int getDo_state() {
        return do_state;
    }

    public void setDo_state(int do_state) {
        this.do_state = do_state;
    }

    /**
     * getStateString uses this value only when do_state is 2. For any other do_state it is
     * ignored.
     */
    public int getDo_process_state() {
        return do_process_state;
    }

    public void setDo_process_state(int do_process_state) {
        this.do_process_state = do_process_state;
    }

    public String getD_dest_province() {
        return d_dest_province;
    }

    public void setD_dest_province(String d_dest_province) {
        this.d_dest_province = d_dest_province;
    }

    public String getD_dest_city() {
        return d_dest_city;
    }

    public void setD_dest_city(String d_dest_city) {
        this.d_dest_city = d_dest_city;
    }

    public String getD_arr_date() {
        return d_arr_date;
    }

    public void setD_arr_date(String d_arr_date) {
        this.d_arr_date = d_arr_date;
    }

    public String getD_arr_time() {
        return d_arr_time;
    }

    public void setD_arr_time(String d_arr_time) {
        this.d_arr_time = d_arr_time;
    }

    public String getD_back_date() {
        return d_back_date;
    }

    public void setD_back_date(String d_back_date) {
        this.d_back_date = d_back_date;
    }

    public String getD_back_time() {
        return d_back_time;
    }

    public void setD_back_time(String d_back_time) {
        this.d_back_time = d_back_time;
    }

    /**
     * Returns the stored list itself rather than a copy, and the setter keeps the caller's
     * reference, so changes made through either side show up in this bean.
     */
    public List<GoodsBean> getArr_orderboxinfos() {
        return arr_orderboxinfos;
    }

    public void setArr_orderboxinfos(List<GoodsBean> arr_orderboxinfos) {
        this.arr_orderboxinfos = arr_orderboxinfos;
    }

    /**
     * Serializing this bean also serializes this list, so the list must be a serializable List
     * implementation holding serializable items.
     */
    private List<GoodsBean> arr_orderboxinfos;

    /**
     * Maps the two status codes to a label in two levels. The outer switch on do_state picks most
     * labels directly, and only do_state 2 goes on to an inner switch on do_process_state. For
     * example, do_state 2 with do_process_state 231 gives "已确认落箱,等待付款", while do_state 5 gives
     * "未完成" whatever do_process_state holds. Any code not listed at either level, including the
     * default 0, yields "未知状态", so the method never returns null.
     */
    public String getStateString() {
        String state;
        switch (do_state) {
            case 1:
                state = "等待货主审核";
                break;
            case 2:
                // The inner codes are not a plain sequence. 23 itself is absent, while 231 and 232
                // are listed beside 20, 21, 22, 24 and 25, so a process state of 23 falls to the
                // unknown label.
                switch (do_process_state) {
                    case 20:
                        state = "已确认接单";
                        break;
                    case 21:
                        state = "已背箱";
                        break;
                    case 22:
                        state = "已落箱";
                        break;
                    case 24:
                        state = "已确认付款";
                        break;
                    case 25:
                        state = "已转帐";
                        break;
                    case 231:
                        state = "已确认落箱,等待付款";
                        break;
                    case 232:
                        state = "已付款,等待确认";
                        break;
                    case 99:
                        state = "已完成";
                        break;
                    default:
                        state = "未知状态";
                        break;
                }
                break;
            case 3:
                state = "审核失败";
                break;
            case 4:
                state = "已取消";
                break;
            case 5:
                state = "未完成";
                break;
            case 6:
                state = "已变更";
                break;
            // Codes 4 and 7 both give "已取消", so the label alone cannot tell them apart. Compare
            // getDo_state when the difference matters.
            case 7:
                state = "已取消";
                break;
            case 70:
                state = "等待车主确认取消";
                break;
            case 71:
                state = "等待货主确认取消";
                break;
            // Outer code 99 and inner code 99 under do_state 2 both give "已完成".
            case 99:
                state = "已完成";
                break;
            default:
                state = "未知状态";
                break;
        }
        return state;
    }
}
