/*
 * Groups two nested beans beneath whatever BaseResult carries: RBinfoBean, with nineteen String
 * fields under u_ names, and RRinfoBean, with twenty String fields and one int under ur_ names.
 * Each bean exposes one getter and one setter per field and does no validation, parsing or
 * copying, so the outer object is only a container that a caller fills and reads field by field.
 * The two bean fields are independent, and either may be null while the other is set. Of the two
 * nested beans, only RRinfoBean implements Serializable.
 */
package com.solveren.logistic.data.Result;

import java.io.Serializable;

public class UserInfoResult extends BaseResult {

    /**
     * Null until setR_binfo is called; it is not tied to r_rinfo, so one may be set while the
     * other is null.
     */
    private RBinfoBean r_binfo;
    private RRinfoBean r_rinfo;

    /**
     * Returns the stored bean itself, so setters called on it change this object's state as well.
     */
    public RBinfoBean getR_binfo() {
        return r_binfo;
    }

    /**
     * Replaces the held reference; passing null clears it.
     */
    public void setR_binfo(RBinfoBean r_binfo) {
        this.r_binfo = r_binfo;
    }

    /**
     * Returns null if setR_rinfo was never called.
     */
    public RRinfoBean getR_rinfo() {
        return r_rinfo;
    }

    public void setR_rinfo(RRinfoBean r_rinfo) {
        this.r_rinfo = r_rinfo;
    }

    /**
     * Plain mutable holder with no constructor logic. Every field starts null, and any setter
     * stores its argument without checking, null or empty included.
     */
    public static class RBinfoBean {

        /**
         * The u_ fields are declared in one order and their accessors appear in another, with
         * u_type and u_viewname moved up next to u_id; the order has no effect on behavior.
         */
        private String u_id;
        private String u_name;
        private String u_sex;
        private String u_phone;
        private String u_email;
        private String u_password;
        private String u_headerimg;
        private String u_intro;
        private String u_province;
        private String u_city;
        private String u_address;
        /**
         * u_lev and u_state are Strings like the rest, so any coded value is compared as text; for
         * example "1" and "01" are different values here.
         */
        private String u_lev;
        private String u_state;
        private String u_type;
        private String u_sign_apply;
        private String u_intime;
        private String u_lastlgtime;
        /**
         * u_token is a plain String kept alongside the profile fields. Nothing here clears or
         * refreshes it, so it keeps whatever value was last set.
         */
        private String u_token;
        private String u_viewname;

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public String getU_type() {
            return u_type;
        }

        public void setU_type(String u_type) {
            this.u_type = u_type;
        }

        public String getU_viewname() {
            return u_viewname;
        }

        /**
         * u_viewname is stored separately from u_name; setting one never changes the other.
         */
        public void setU_viewname(String u_viewname) {
            this.u_viewname = u_viewname;
        }

        public String getU_name() {
            return u_name;
        }

        public void setU_name(String u_name) {
            this.u_name = u_name;
        }

        public String getU_sex() {
            return u_sex;
        }

        public void setU_sex(String u_sex) {
            this.u_sex = u_sex;
        }

        public String getU_phone() {
            return u_phone;
        }

        public void setU_phone(String u_phone) {
            this.u_phone = u_phone;
        }

        public String getU_email() {
            return u_email;
        }

        public void setU_email(String u_email) {
            this.u_email = u_email;
        }

        public String getU_password() {
            return u_password;
        }

        public void setU_password(String u_password) {
            this.u_password = u_password;
        }

        public String getU_headerimg() {
            return u_headerimg;
        }

        public void setU_headerimg(String u_headerimg) {
            this.u_headerimg = u_headerimg;
        }

        public String getU_intro() {
            return u_intro;
        }

        public void setU_intro(String u_intro) {
            this.u_intro = u_intro;
        }

        public String getU_province() {
            return u_province;
        }

        public void setU_province(String u_province) {
            this.u_province = u_province;
        }

        public String getU_city() {
            return u_city;
        }

        public void setU_city(String u_city) {
            this.u_city = u_city;
        }

        public String getU_address() {
            return u_address;
        }

        public void setU_address(String u_address) {
            this.u_address = u_address;
        }

        public String getU_lev() {
            return u_lev;
        }

        public void setU_lev(String u_lev) {
            this.u_lev = u_lev;
        }

        public String getU_state() {
            return u_state;
        }

        public void setU_state(String u_state) {
            this.u_state = u_state;
        }

        public String getU_sign_apply() {
            return u_sign_apply;
        }

        public void setU_sign_apply(String u_sign_apply) {
            this.u_sign_apply = u_sign_apply;
        }

        public String getU_intime() {
            return u_intime;
        }

        public void setU_intime(String u_intime) {
            this.u_intime = u_intime;
        }

        public String getU_lastlgtime() {
            return u_lastlgtime;
        }

        public void setU_lastlgtime(String u_lastlgtime) {
            this.u_lastlgtime = u_lastlgtime;
        }

        public String getU_token() {
            return u_token;
        }

        public void setU_token(String u_token) {
            this.u_token = u_token;
        }
    }

    /**
     * Implements Serializable, so an instance can pass through Java serialization or go wherever a
     * Serializable is required. Its fields are all Strings or an int, which serialize by default.
     */
    public static class RRinfoBean implements Serializable {

        private String ur_id;
        private String ur_truename;
        /**
         * ur_carcode and ur_pcardid are Strings, so leading zeros or letters in them are kept
         * exactly as set.
         */
        private String ur_carcode;
        private String ur_pcardid;
        /**
         * The _z and _f pair and the three numbered carimg fields are separate Strings, not a
         * list, so adding a fourth image would need a new field with its own getter and setter.
         */
        private String ur_pcardimg_z;
        private String ur_pcardimg_f;
        private String ur_xslicimg;
        private String ur_jslicimg;
        private String ur_poiimg;
        private String ur_yyzzimg;
        private String ur_carimg_1;
        private String ur_carimg_2;
        private String ur_carimg_3;
        /**
         * The three custom fields are free Strings; no format or link between them is enforced.
         */
        private String ur_customline;
        private String ur_custombox;
        private String ur_customprice;
        /**
         * ur_isdoublebox and ur_iscoldbox are Strings rather than booleans, so a caller testing
         * them must compare text and handle null.
         */
        private String ur_isdoublebox;
        private String ur_iscoldbox;
        /**
         * The only primitive field: it defaults to 0 when never set, so an unset value cannot be
         * told apart from an explicit 0.
         */
        private int ur_paytype;
        /**
         * ur_intime and ur_uptime are kept as the raw Strings passed in; nothing here parses,
         * orders or updates them.
         */
        private String ur_intime;
        private String ur_uptime;

        public String getUr_id() {
            return ur_id;
        }

        public void setUr_id(String ur_id) {
            this.ur_id = ur_id;
        }

        public String getUr_truename() {
            return ur_truename;
        }

        public void setUr_truename(String ur_truename) {
            this.ur_truename = ur_truename;
        }

        public String getUr_carcode() {
            return ur_carcode;
        }

        public void setUr_carcode(String ur_carcode) {
            this.ur_carcode = ur_carcode;
        }

        public String getUr_pcardid() {
            return ur_pcardid;
        }

        public void setUr_pcardid(String ur_pcardid) {
            this.ur_pcardid = ur_pcardid;
        }

        public String getUr_pcardimg_z() {
            return ur_pcardimg_z;
        }

        public void setUr_pcardimg_z(String ur_pcardimg_z) {
            this.ur_pcardimg_z = ur_pcardimg_z;
        }

        public String getUr_pcardimg_f() {
            return ur_pcardimg_f;
        }

        public void setUr_pcardimg_f(String ur_pcardimg_f) {
            this.ur_pcardimg_f = ur_pcardimg_f;
        }

        public String getUr_xslicimg() {
            return ur_xslicimg;
        }

        public void setUr_xslicimg(String ur_xslicimg) {
            this.ur_xslicimg = ur_xslicimg;
        }

        public String getUr_jslicimg() {
            return ur_jslicimg;
        }

        public void setUr_jslicimg(String ur_jslicimg) {
            this.ur_jslicimg = ur_jslicimg;
        }

        public String getUr_poiimg() {
            return ur_poiimg;
        }

        public void setUr_poiimg(String ur_poiimg) {
            this.ur_poiimg = ur_poiimg;
        }

        public String getUr_yyzzimg() {
            return ur_yyzzimg;
        }

        public void setUr_yyzzimg(String ur_yyzzimg) {
            this.ur_yyzzimg = ur_yyzzimg;
        }

        public String getUr_carimg_1() {
            return ur_carimg_1;
        }

        public void setUr_carimg_1(String ur_carimg_1) {
            this.ur_carimg_1 = ur_carimg_1;
        }

        public String getUr_carimg_2() {
            return ur_carimg_2;
        }

        public void setUr_carimg_2(String ur_carimg_2) {
            this.ur_carimg_2 = ur_carimg_2;
        }

        public String getUr_carimg_3() {
            return ur_carimg_3;
        }

        public void setUr_carimg_3(String ur_carimg_3) {
            this.ur_carimg_3 = ur_carimg_3;
        }

        public String getUr_customline() {
            return ur_customline;
        }

        public void setUr_customline(String ur_customline) {
            this.ur_customline = ur_customline;
        }

        public String getUr_custombox() {
            return ur_custombox;
        }

        public void setUr_custombox(String ur_custombox) {
            this.ur_custombox = ur_custombox;
        }

        public String getUr_customprice() {
            return ur_customprice;
        }

        public void setUr_customprice(String ur_customprice) {
            this.ur_customprice = ur_customprice;
        }

        public String getUr_isdoublebox() {
            return ur_isdoublebox;
        }

        public void setUr_isdoublebox(String ur_isdoublebox) {
            this.ur_isdoublebox = ur_isdoublebox;
        }

        public String getUr_iscoldbox() {
            return ur_iscoldbox;
        }

        public void setUr_iscoldbox(String ur_iscoldbox) {
            this.ur_iscoldbox = ur_iscoldbox;
        }

        /**
         * Returns an int, unlike every other getter in both beans, so no parsing is needed here,
         * but no null can be returned either.
         */
        public int getUr_paytype() {
            return ur_paytype;
        }

        public void setUr_paytype(int ur_paytype) {
            this.ur_paytype = ur_paytype;
        }

        public String getUr_intime() {
            return ur_intime;
        }

        public void setUr_intime(String ur_intime) {
            this.ur_intime = ur_intime;
        }

        public String getUr_uptime() {
            return ur_uptime;
        }

        /**
         * Setting ur_uptime leaves ur_intime unchanged; neither setter touches the other field.
         */
        public void setUr_uptime(String ur_uptime) {
            this.ur_uptime = ur_uptime;
        }
    }
}
