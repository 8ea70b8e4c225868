/*
 * Holds the parsed detail of one bill as plain mutable objects: one order record, one demand
 * record, two lists of box entries, a list of process steps and a list of finance entries, each
 * typed by a static nested class defined here. Every member is a field with a getter and setter
 * pair, and none of them checks, converts or copies what it stores. Most values, including
 * amounts, counts and times, are kept as text, so any parsing or arithmetic happens in the code
 * that reads them. Fields start as null, or 0 for the few int fields, until a setter or a
 * name-based binder fills them.
 */
package com.solveren.logistic.data.Result;

import java.util.List;

/**
 * Adds the detail payload on top of whatever BaseResult carries. No constructor is declared, so
 * the implicit no-argument one is used and every field here starts unset. A binder or caller is
 * expected to fill the object through the setters, and no invariant links the fields: any of them
 * may be left null independently of the others.
 */
public class BillDetailResult extends BaseResult {
    /**
     * A single nested object rather than a list, so a bill detail carries at most one order; when
     * it is absent, getOrder returns null and callers must check before reading any of its fields.
     */
    private OrderBean order;
    /**
     * Two separate lists share the BoxinfoBean type. Nothing in this class relates boxinfo to
     * boxinfo_n or keeps them the same size or order, so each must be read and filled on its own.
     * Either can be null, which is distinct from an empty list.
     */
    private List<BoxinfoBean> boxinfo;
    private List<BoxinfoBean> boxinfo_n;

    /**
     * The accessor pair for dfelist appears before the field is declared further down. Java
     * resolves fields by name across the whole class body, so this order has no effect on
     * behaviour.
     */
    public List<FinanceBean> getDfelist() {
        // Returns the stored list reference itself, not a copy, so a caller that adds to or
        // removes from the returned list changes the list held by this object.
        return dfelist;
    }

    /**
     * Stores the reference it is given as is; passing null clears the list, and later changes made
     * through the caller's reference show up here too.
     */
    public void setDfelist(List<FinanceBean> dfelist) {
        this.dfelist = dfelist;
    }

    /**
     * These three fields come after some accessors that use them; declaration order within the
     * class body does not matter to the compiler or to the accessors.
     */
    private DemandBean demand;
    /**
     * Inside this class the simple name Process resolves to the nested Process class declared
     * below, which shadows java.lang.Process. Code outside must write BillDetailResult.Process to
     * reach this type, and code inside that needs the platform type must spell out
     * java.lang.Process.
     */
    private List<Process> process;
    private List<FinanceBean> dfelist;

    public List<BoxinfoBean> getBoxinfo_n() {
        return boxinfo_n;
    }

    public void setBoxinfo_n(List<BoxinfoBean> boxinfo_n) {
        this.boxinfo_n = boxinfo_n;
    }

    public DemandBean getDemand() {
        return demand;
    }

    public void setDemand(DemandBean demand) {
        this.demand = demand;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public List<BoxinfoBean> getBoxinfo() {
        return boxinfo;
    }

    public void setBoxinfo(List<BoxinfoBean> boxinfo) {
        this.boxinfo = boxinfo;
    }

    /**
     * Returns the list of nested Process entries in whatever order it was stored; this class
     * neither sorts them by ptime nor checks their states.
     */
    public List<Process> getProcess() {
        return process;
    }

    public void setProcess(List<Process> process) {
        this.process = process;
    }


    /**
     * One finance entry: eight text fields and two int fields. Because dfe_type and dfe_state are
     * primitives, an entry whose value was never set reads as 0, which cannot be told apart from
     * an explicit 0.
     */
    public static class FinanceBean {
        private String dfe_id;
        private String dfe_dfid;
        private String dfe_oid;
        private String dfe_ruid;
        /**
         * Primitive int, so its default when unset is 0; if 0 also has a meaning for this field,
         * the two cases look the same to any caller.
         */
        private int dfe_type;
        /**
         * The amount is kept as text with no parsing, so a value like "12.50" stays exactly
         * "12.50" and any sum across entries must parse each one first; joining two amounts with +
         * would concatenate them, giving "12.5030.00" for "12.50" and "30.00".
         */
        private String dfe_amount;
        private String dfe_syno;
        /**
         * Both time fields are plain strings with no format enforced here, so comparing or
         * ordering them is left to the reader of the value.
         */
        private String dfe_intime;
        private String dfe_confirmtime;
        /**
         * Another primitive int that defaults to 0 when never set, unlike the String fields beside
         * it, which default to null.
         */
        private int dfe_state;

        public String getDfe_id() {
            return dfe_id;
        }

        public void setDfe_id(String dfe_id) {
            this.dfe_id = dfe_id;
        }

        public String getDfe_dfid() {
            return dfe_dfid;
        }

        public void setDfe_dfid(String dfe_dfid) {
            this.dfe_dfid = dfe_dfid;
        }

        public String getDfe_oid() {
            return dfe_oid;
        }

        public void setDfe_oid(String dfe_oid) {
            this.dfe_oid = dfe_oid;
        }

        public String getDfe_ruid() {
            return dfe_ruid;
        }

        public void setDfe_ruid(String dfe_ruid) {
            this.dfe_ruid = dfe_ruid;
        }

        /**
         * Returns the primitive directly, so it never yields null; a missing value shows up as 0.
         */
        public int getDfe_type() {
            return dfe_type;
        }

        public void setDfe_type(int dfe_type) {
            this.dfe_type = dfe_type;
        }

        /**
         * Hands back the raw text; a null here means the amount was never set, whereas an empty or
         * malformed string would only fail later when someone tries to parse it.
         */
        public String getDfe_amount() {
            return dfe_amount;
        }

        public void setDfe_amount(String dfe_amount) {
            this.dfe_amount = dfe_amount;
        }

        public String getDfe_syno() {
            return dfe_syno;
        }

        public void setDfe_syno(String dfe_syno) {
            this.dfe_syno = dfe_syno;
        }

        public String getDfe_intime() {
            return dfe_intime;
        }

        public void setDfe_intime(String dfe_intime) {
            this.dfe_intime = dfe_intime;
        }

        public String getDfe_confirmtime() {
            return dfe_confirmtime;
        }

        public void setDfe_confirmtime(String dfe_confirmtime) {
            this.dfe_confirmtime = dfe_confirmtime;
        }

        /**
         * Returns the int state as stored; no set of allowed values is checked anywhere in this
         * class.
         */
        public int getDfe_state() {
            return dfe_state;
        }

        public void setDfe_state(int dfe_state) {
            this.dfe_state = dfe_state;
        }
    }

    /**
     * One step of the process list: an int state plus two text fields. Setters are declared before
     * getters, which makes no difference to how they behave.
     */
    public static class Process {
        /**
         * Primitive, so an unset state reads 0 rather than null.
         */
        private int pstate;
        private String pmsg;
        /**
         * Kept as text; the list is not ordered by this value, so any time ordering must be done
         * by the caller.
         */
        private String ptime;

        public void setPstate(int pstate) {
            this.pstate = pstate;
        }

        public void setPmsg(String pmsg) {
            this.pmsg = pmsg;
        }

        public void setPtime(String ptime) {
            this.ptime = ptime;
        }

        /**
         * Returns the int as stored, including the default 0 when no setter ran.
         */
        public int getPstate() {
            return pstate;
        }

        public String getPmsg() {
            return pmsg;
        }

        public String getPtime() {
            return ptime;
        }
    }

    /**
     * One box entry, every field a String. Values that look numeric, such as the box count and the
     * single offer, are still text: working out a total from a count "3" and an offer "20" needs
     * both parsed first, since "3" + "20" gives "320" rather than 60.
     */
    public static class BoxinfoBean {
        private String dob_id;
        private String dob_doid;
        private String dob_boxid;
        /**
         * The count is held as text, so null, empty or non-numeric values pass through untouched
         * and only surface when a reader parses them.
         */
        private String dob_boxnum;
        private String dob_single_offer;
        /**
         * These two fields use a different prefix from the dob_ fields above, yet live in the same
         * flat object; each is filled and read independently.
         */
        private String sb_name;
        private String sb_type;

        public String getDob_id() {
            return dob_id;
        }

        public void setDob_id(String dob_id) {
            this.dob_id = dob_id;
        }

        public String getDob_doid() {
            return dob_doid;
        }

        public void setDob_doid(String dob_doid) {
            this.dob_doid = dob_doid;
        }

        public String getDob_boxid() {
            return dob_boxid;
        }

        public void setDob_boxid(String dob_boxid) {
            this.dob_boxid = dob_boxid;
        }

        /**
         * Returns the raw count string with no conversion or default.
         */
        public String getDob_boxnum() {
            return dob_boxnum;
        }

        public void setDob_boxnum(String dob_boxnum) {
            this.dob_boxnum = dob_boxnum;
        }

        /**
         * Returns the raw offer string; no currency or number format is applied here.
         */
        public String getDob_single_offer() {
            return dob_single_offer;
        }

        public void setDob_single_offer(String dob_single_offer) {
            this.dob_single_offer = dob_single_offer;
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
    }

    /**
     * A flat order record that gathers several groups of fields side by side: do_ fields, a u_
     * group and a ur_ group, with do_updatetype placed after the ur_ group. Only do_state is a
     * primitive int; every other field is a String defaulting to null.
     */
    public static class OrderBean {
        private String do_id;
        private String do_curid;
        private String do_uid;
        private String do_did;
        private String do_publishtype;
        private String do_amount;
        private String do_intime;
        private String do_uptime;
        /**
         * Several separate confirm, cancel, start and back time fields are kept, each as text.
         * Nothing here enforces that they are set in any sequence or that later ones are after
         * earlier ones.
         */
        private String do_confirm_time;
        private String do_cancel_time;
        private String do_start_time;
        /**
         * Image fields are plain strings too; this class does not load or check what they point
         * to.
         */
        private String do_start_img;
        private String do_back_time;
        private String do_back_img;
        private String do_f_confirm_time;
        private String do_p_confirm_time;
        private String do_r_confirm_time;
        /**
         * do_state is an int while do_process_state is a String, so they are compared differently:
         * do_state with ==, do_process_state with equals, where a null value needs guarding first.
         */
        private int do_state;
        private String do_process_state;

        /**
         * The u_ group has the same field names as the u_ group in DemandBean, but the two are
         * separate copies on separate objects; setting one never updates the other.
         */
        private String u_id;
        private String u_type;
        private String u_viewname;
        private String u_name;
        private String u_sex;
        private String u_phone;
        private String u_email;
        private String u_password;
        private String u_headerimg;
        private String u_intro;
        private String u_province;
        private String u_city;
        private String u_lev;
        private String u_state;
        private String u_sign_apply;
        private String u_intime;
        private String u_lastlgtime;
        private String u_token;

        /**
         * The ur_ group sits in the same flat object as the order and u_ fields, so one OrderBean
         * instance carries all three groups together.
         */
        private String ur_id;
        private String ur_truename;
        private String ur_carcode;
        private String ur_pcardid;
        private String ur_pcardimg_z;
        private String ur_pcardimg_f;
        private String ur_xslicimg;
        private String ur_jslicimg;
        private String ur_carimg_1;
        private String ur_carimg_2;
        private String ur_carimg_3;
        private String ur_customline;
        /**
         * Like the other ur_ fields, these are kept as text even where the name suggests a yes/no
         * or a price, so callers decide how to interpret each value.
         */
        private String ur_custombox;
        private String ur_customprice;
        private String ur_isdoublebox;
        private String ur_iscoldbox;
        private String ur_paytype;
        private String ur_intime;
        private String ur_uptime;
        /**
         * Has a do_ prefix but is declared after the ur_ group, and its accessors sit at the very
         * end of the class; placement has no effect on behaviour.
         */
        private String do_updatetype;

        /**
         * Like every accessor in this class, returns the stored field unchanged, or null if it was
         * never set.
         */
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

        public String getDo_amount() {
            return do_amount;
        }

        public void setDo_amount(String do_amount) {
            this.do_amount = do_amount;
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

        public String getDo_cancel_time() {
            return do_cancel_time;
        }

        public void setDo_cancel_time(String do_cancel_time) {
            this.do_cancel_time = do_cancel_time;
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
         * The only primitive getter in OrderBean, so it returns 0 instead of null when no value
         * was stored.
         */
        public int getDo_state() {
            return do_state;
        }

        /**
         * Takes a primitive int, so a boxed Integer passed in is unboxed on the way; a null
         * Integer would throw NullPointerException at the call site.
         */
        public void setDo_state(int do_state) {
            this.do_state = do_state;
        }

        public String getDo_process_state() {
            return do_process_state;
        }

        /**
         * Stores the text as given; this class keeps no link between do_process_state and
         * do_state.
         */
        public void setDo_process_state(String do_process_state) {
            this.do_process_state = do_process_state;
        }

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

        public String getUr_paytype() {
            return ur_paytype;
        }

        public void setUr_paytype(String ur_paytype) {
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

        public void setUr_uptime(String ur_uptime) {
            this.ur_uptime = ur_uptime;
        }

        public String getDo_updatetype() {
            return do_updatetype;
        }

        /**
         * Last accessor pair of OrderBean; it works the same way as the do_ accessors near the
         * top.
         */
        public void setDo_updatetype(String do_updatetype) {
            this.do_updatetype = do_updatetype;
        }
    }

    /**
     * A flat demand record made of d_ fields, a u_ group, a uf_ group and a few extra fields:
     * ss_daynum, d_cz, d_cz_contact, d_vnum, d_tdid and d_txd_img. Those extras are declared in
     * between the accessors rather than with the other fields. Every field is a String, so each
     * defaults to null and none is parsed.
     */
    public static class DemandBean {
        private String d_id;
        private String d_title;
        private String d_syno;
        private String d_uid;
        private String d_publisher;
        private String d_publisher_tel;

        /**
         * These publisher accessors come before most of the field declarations; Java allows that,
         * and their behaviour is the same as the rest.
         */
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

        private String d_dest_province;
        private String d_dest_city;
        private String d_dest_address;
        private String d_contact;
        private String d_contact_tel;
        /**
         * Date and time are split into separate text fields for arrival and for return; nothing
         * combines or checks them, so a reader must join and parse them itself.
         */
        private String d_arr_date;
        private String d_arr_time;
        private String d_back_date;
        private String d_back_time;
        private String d_settlement_type;
        private String d_publish_type;
        /**
         * The offer is text, just like dob_single_offer in BoxinfoBean, and the two are not
         * compared or kept consistent by this class.
         */
        private String d_publish_offer;
        private String d_isdouble;
        private String d_intime;
        private String d_uptime;
        private String d_state;
        private String d_sign_state;
        private String d_isfull;
        /**
         * Same field names as OrderBean's u_ group, but a separate set on a separate object. If
         * both are filled from the same source, they can still drift apart if a caller sets one
         * and not the other.
         */
        private String u_id;
        private String u_type;
        private String u_viewname;
        private String u_name;
        private String u_sex;
        private String u_phone;
        private String u_email;
        private String u_password;
        private String u_headerimg;
        private String u_intro;
        private String u_province;
        private String u_city;
        private String u_lev;
        private String u_state;
        private String u_sign_apply;
        private String u_intime;
        private String u_lastlgtime;
        private String u_token;
        /**
         * The uf_ group exists only in DemandBean; OrderBean has a ur_ group in the matching place
         * instead.
         */
        private String uf_id;
        private String uf_truename;
        private String uf_pcardid;
        private String uf_pcardimg_z;
        private String uf_pcardimg_f;
        private String uf_company;
        private String uf_comprovince;
        private String uf_comcity;
        private String uf_comaddress;
        private String uf_comliceimg;
        private String uf_comcontact;
        private String uf_comtel;
        private String uf_intime;
        private String uf_uptime;

        /**
         * Accessors for ss_daynum appear before its field, which is declared just below; the order
         * is legal and does not change behaviour.
         */
        public String getSs_daynum() {
            return ss_daynum;
        }

        public void setSs_daynum(String ss_daynum) {
            this.ss_daynum = ss_daynum;
        }

        /**
         * Kept as text although the name suggests a count; it defaults to null and is not parsed
         * here.
         */
        private String ss_daynum;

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

        public String getD_publish_type() {
            return d_publish_type;
        }

        public void setD_publish_type(String d_publish_type) {
            this.d_publish_type = d_publish_type;
        }

        public String getD_publish_offer() {
            return d_publish_offer;
        }

        public void setD_publish_offer(String d_publish_offer) {
            this.d_publish_offer = d_publish_offer;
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

        /**
         * Unlike do_state in OrderBean, d_state is a String, so it is checked with equals and a
         * null check rather than ==.
         */
        public String getD_state() {
            return d_state;
        }

        public void setD_state(String d_state) {
            this.d_state = d_state;
        }

        public String getD_sign_state() {
            return d_sign_state;
        }

        public void setD_sign_state(String d_sign_state) {
            this.d_sign_state = d_sign_state;
        }

        public String getD_isfull() {
            return d_isfull;
        }

        public void setD_isfull(String d_isfull) {
            this.d_isfull = d_isfull;
        }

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

        /**
         * Returns the demand's own u_token copy, which is separate from the one held in OrderBean.
         */
        public String getU_token() {
            return u_token;
        }

        public void setU_token(String u_token) {
            this.u_token = u_token;
        }

        public String getUf_id() {
            return uf_id;
        }

        public void setUf_id(String uf_id) {
            this.uf_id = uf_id;
        }

        public String getUf_truename() {
            return uf_truename;
        }

        public void setUf_truename(String uf_truename) {
            this.uf_truename = uf_truename;
        }

        public String getUf_pcardid() {
            return uf_pcardid;
        }

        public void setUf_pcardid(String uf_pcardid) {
            this.uf_pcardid = uf_pcardid;
        }

        public String getUf_pcardimg_z() {
            return uf_pcardimg_z;
        }

        public void setUf_pcardimg_z(String uf_pcardimg_z) {
            this.uf_pcardimg_z = uf_pcardimg_z;
        }

        public String getUf_pcardimg_f() {
            return uf_pcardimg_f;
        }

        public void setUf_pcardimg_f(String uf_pcardimg_f) {
            this.uf_pcardimg_f = uf_pcardimg_f;
        }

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

        public String getUf_comliceimg() {
            return uf_comliceimg;
        }

        public void setUf_comliceimg(String uf_comliceimg) {
            this.uf_comliceimg = uf_comliceimg;
        }

        public String getUf_comcontact() {
            return uf_comcontact;
        }

        public void setUf_comcontact(String uf_comcontact) {
            this.uf_comcontact = uf_comcontact;
        }

        public String getUf_comtel() {
            return uf_comtel;
        }

        public void setUf_comtel(String uf_comtel) {
            this.uf_comtel = uf_comtel;
        }

        public String getUf_intime() {
            return uf_intime;
        }

        public void setUf_intime(String uf_intime) {
            this.uf_intime = uf_intime;
        }

        public String getUf_uptime() {
            return uf_uptime;
        }

        public void setUf_uptime(String uf_uptime) {
            this.uf_uptime = uf_uptime;
        }

        /**
         * Declared after the uf_ accessors rather than with the other d_ fields; its accessor pair
         * comes shortly below.
         */
        private String d_cz;

        /**
         * Reads d_tdid, which is declared near the end of the class; forward use inside a method
         * body is allowed because fields are resolved across the whole class.
         */
        public String getD_tdid() {
            return d_tdid;
        }

        public void setD_tdid(String d_tdid) {
            this.d_tdid = d_tdid;
        }

        /**
         * Returns d_vnum as raw text; a numeric-looking value still needs parsing before any
         * arithmetic.
         */
        public String getD_vnum() {
            return d_vnum;
        }

        public void setD_vnum(String d_vnum) {
            this.d_vnum = d_vnum;
        }

        public String getD_cz() {
            return d_cz;
        }

        public void setD_cz(String d_cz) {
            this.d_cz = d_cz;
        }

        public String getD_cz_contact() {
            return d_cz_contact;
        }

        public void setD_cz_contact(String d_cz_contact) {
            this.d_cz_contact = d_cz_contact;
        }

        public String getD_txd_img() {
            return d_txd_img;
        }

        public void setD_txd_img(String d_txd_img) {
            this.d_txd_img = d_txd_img;
        }

        /**
         * These last fields back the accessors above them. Like every other field in DemandBean,
         * each starts null until its setter runs.
         */
        private String d_cz_contact;

        private String d_vnum;

        private String d_tdid;
        private String d_txd_img;

    }
}
