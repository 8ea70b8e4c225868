/*
 * Holds one posted demand: its title, destination, contact and publisher details, company address,
 * arrival and return schedule, settlement and publish type, and a list of GoodsBean items. It also
 * carries do_id and do_state for a quote, so a demand and that quote's id and status travel in one
 * object. All members are plain getters and setters with no checks. Unlike BillBean and GoodsBean,
 * it does not implement Serializable.
 */
package com.solveren.logistic.data;

import java.util.List;

/**
 * 需求对象
 */
public class DemandInfoBean {

    /**
     * These are the two publish-type codes. The int field d_publish_type is the member whose type
     * matches them, though its setter accepts any int.
     */
    public static final int TYPE_INQUIRY = 1;//询价
    public static final int TYPE_QUOTE = 2;//抢单

    private String d_id;
    private String d_title;
    private String d_syno;
    private String d_uid;
    private String d_dest_province;
    private String d_dest_city;
    private String d_dest_address;
    private String d_contact;
    private String d_contact_tel;
    /**
     * Dates and times are separate strings, so arrival and return each need two fields read
     * together. Nothing here parses or compares them.
     */
    private String d_arr_date;
    private String d_arr_time;
    private String d_back_date;
    private String d_back_time;
    /**
     * d_settlement_type and d_isdouble are stored as strings, and no set of allowed values is
     * checked here.
     */
    private String d_settlement_type;
    private String d_publisher;
    private String d_publisher_tel;

    public String getD_publisher() {
        return d_publisher;
    }

    public void setD_publisher(String d_publisher) {
        this.d_publisher = d_publisher;
    }

    public String getD_publisher_tel() {
        return d_publisher_tel;
    }

    public void setD_publisher_tel(String d_publisher_tel) {
        this.d_publisher_tel = d_publisher_tel;
    }

    /**
     * The company fields use the uf_ prefix, the same as uf_company in BillBean.
     */
    private String uf_company;
    private String uf_comprovince;
    private String uf_comcity;
    private String uf_comaddress;

    public String getUf_company() {
        return uf_company;
    }

    public void setUf_company(String uf_company) {
        this.uf_company = uf_company;
    }

    public String getUf_comprovince() {
        return uf_comprovince;
    }

    public void setUf_comprovince(String uf_comprovince) {
        this.uf_comprovince = uf_comprovince;
    }

    public String getUf_comcity() {
        return uf_comcity;
    }

    public void setUf_comcity(String uf_comcity) {
        this.uf_comcity = uf_comcity;
    }

    public String getUf_comaddress() {
        return uf_comaddress;
    }

    public void setUf_comaddress(String uf_comaddress) {
        this.uf_comaddress = uf_comaddress;
    }

    /**
     * Defaults to 0 when never set, and 0 matches neither TYPE_INQUIRY nor TYPE_QUOTE.
     */
    private int d_publish_type;
    private String d_isdouble;
    private String d_intime;
    private String d_uptime;
    private String ss_con;

    public String getD_id() {
        return d_id;
    }

    public void setD_id(String d_id) {
        this.d_id = d_id;
    }

    public String getD_title() {
        return d_title;
    }

    public void setD_title(String d_title) {
        this.d_title = d_title;
    }

    public String getD_syno() {
        return d_syno;
    }

    public void setD_syno(String d_syno) {
        this.d_syno = d_syno;
    }

    public String getD_uid() {
        return d_uid;
    }

    public void setD_uid(String d_uid) {
        this.d_uid = d_uid;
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

    public String getD_dest_address() {
        return d_dest_address;
    }

    public void setD_dest_address(String d_dest_address) {
        this.d_dest_address = d_dest_address;
    }

    public String getD_contact() {
        return d_contact;
    }

    public void setD_contact(String d_contact) {
        this.d_contact = d_contact;
    }

    public String getD_contact_tel() {
        return d_contact_tel;
    }

    public void setD_contact_tel(String d_contact_tel) {
        this.d_contact_tel = d_contact_tel;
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

    public String getD_settlement_type() {
        return d_settlement_type;
    }

    public void setD_settlement_type(String d_settlement_type) {
        this.d_settlement_type = d_settlement_type;
    }

    public int getD_publish_type() {
        return d_publish_type;
    }

    public void setD_publish_type(int d_publish_type) {
        this.d_publish_type = d_publish_type;
    }

    public String getD_isdouble() {
        return d_isdouble;
    }

    public void setD_isdouble(String d_isdouble) {
        this.d_isdouble = d_isdouble;
    }

    public String getD_intime() {
        return d_intime;
    }

    public void setD_intime(String d_intime) {
        this.d_intime = d_intime;
    }

    public String getD_uptime() {
        return d_uptime;
    }

    public void setD_uptime(String d_uptime) {
        this.d_uptime = d_uptime;
    }

    public String getSs_con() {
        return ss_con;
    }

    public void setSs_con(String ss_con) {
        this.ss_con = ss_con;
    }

    /**
     * Returns and stores the caller's list reference directly, so edits made through either side
     * are shared.
     */
    public List<GoodsBean> getArrboxinfos() {
        return arrboxinfos;
    }

    public void setArrboxinfos(List<GoodsBean> arrboxinfos) {
        this.arrboxinfos = arrboxinfos;
    }

    public String getDo_id() {
        return do_id;
    }

    public void setDo_id(String do_id) {
        this.do_id = do_id;
    }

    public int getDo_state() {
        return do_state;
    }

    public void setDo_state(int do_state) {
        this.do_state = do_state;
    }

    /**
     * Has the same element type as BillBean's arr_orderboxinfos but a different name, so code
     * moving items between the two beans must map the names.
     */
    private List<GoodsBean> arrboxinfos;
    //报价单的id
    private String do_id;
    /**
     * Kept as an int like BillBean's do_state, so it reads as 0 when unset.
     */
    private int do_state;

}
