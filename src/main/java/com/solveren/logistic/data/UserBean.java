/*
 * Holds one user's account and profile data as plain string fields, each with a setter and a
 * getter. Every field is a string, including type, level and state, so no range or value is
 * checked here and unset fields read as null. The ur_ fields sit beside the shared u_ fields in
 * the same object rather than in a subclass. Unlike BillBean, it does not implement Serializable.
 */
package com.solveren.logistic.data;

/**
 * 用户对象
 */
public class UserBean {
    private String u_id;
    /**
     * u_type, u_lev and u_state are stored as strings, so any comparison against codes must be a
     * string comparison.
     */
    private String u_type;
    private String u_viewname;
    private String u_name;
    private String u_sex;
    private String u_phone;
    private String u_email;
    /**
     * The password is kept as given and handed back unchanged by getU_password. Nothing here
     * hashes or masks it.
     */
    private String u_password;
    private String u_headerimg;
    private String u_intro;
    private String u_province;
    private String u_city;
    private String u_lev;
    private String u_state;
    private String u_sign_apply;
    /**
     * u_intime and u_lastlgtime are raw strings, and nothing here parses or orders them.
     */
    private String u_intime;
    private String u_lastlgtime;

    //车主独有标识
    private String ur_truename;
    /**
     * ur_customline goes with ur_truename, and both stay null for any user whose data never sets
     * them.
     */
    private String ur_customline;

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public void setU_type(String u_type) {
        this.u_type = u_type;
    }

    public void setU_viewname(String u_viewname) {
        this.u_viewname = u_viewname;
    }

    public void setU_name(String u_name) {
        this.u_name = u_name;
    }

    public void setU_sex(String u_sex) {
        this.u_sex = u_sex;
    }

    public void setU_phone(String u_phone) {
        this.u_phone = u_phone;
    }

    public void setU_email(String u_email) {
        this.u_email = u_email;
    }

    public void setU_password(String u_password) {
        this.u_password = u_password;
    }

    public void setU_headerimg(String u_headerimg) {
        this.u_headerimg = u_headerimg;
    }

    public void setU_intro(String u_intro) {
        this.u_intro = u_intro;
    }

    public void setU_province(String u_province) {
        this.u_province = u_province;
    }

    public void setU_city(String u_city) {
        this.u_city = u_city;
    }

    public void setU_lev(String u_lev) {
        this.u_lev = u_lev;
    }

    public void setU_state(String u_state) {
        this.u_state = u_state;
    }

    public void setU_sign_apply(String u_sign_apply) {
        this.u_sign_apply = u_sign_apply;
    }

    public void setU_intime(String u_intime) {
        this.u_intime = u_intime;
    }

    public void setU_lastlgtime(String u_lastlgtime) {
        this.u_lastlgtime = u_lastlgtime;
    }

    public String getU_id() {

        return u_id;
    }

    public String getU_type() {
        return u_type;
    }

    public String getU_viewname() {
        return u_viewname;
    }

    public String getU_name() {
        return u_name;
    }

    public String getU_sex() {
        return u_sex;
    }

    public String getU_phone() {
        return u_phone;
    }

    public String getU_email() {
        return u_email;
    }

    public String getU_password() {
        return u_password;
    }

    public String getU_headerimg() {
        return u_headerimg;
    }

    public String getU_intro() {
        return u_intro;
    }

    public String getU_province() {
        return u_province;
    }

    public String getU_city() {
        return u_city;
    }

    public String getU_lev() {
        return u_lev;
    }

    public String getU_state() {
        return u_state;
    }

    public String getU_sign_apply() {
        return u_sign_apply;
    }

    public String getU_intime() {
        return u_intime;
    }

    public String getU_lastlgtime() {
        return u_lastlgtime;
    }

    public String getUr_truename() {
        return ur_truename;
    }

    public void setUr_truename(String ur_truename) {
        this.ur_truename = ur_truename;
    }

    public String getUr_customline() {
        return ur_customline;
    }

    public void setUr_customline(String ur_customline) {
        this.ur_customline = ur_customline;
    }
}
