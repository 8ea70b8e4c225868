/*
 * Carries a list of BoxBean entries beneath whatever BaseResult holds. Each entry stores six
 * String values under sb_ names through plain getter and setter pairs, with no validation.
 */
package com.solveren.logistic.data.Result;

import java.util.List;

public class BoxListResult extends BaseResult {


    /**
     * Null until setBoxlist is called, so a caller must tell a missing list (null) from an empty
     * one.
     */
    private List<BoxBean> boxlist;

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
    public List<BoxBean> getBoxlist() {
        return boxlist;
    }

    public void setBoxlist(List<BoxBean> boxlist) {
        this.boxlist = boxlist;
    }

    public static class BoxBean {

        /**
         * Every field is a String and nothing here parses or checks it, so a setter stores null or
         * any text exactly as given.
         */
        private String sb_id;
        private String sb_name;
        private String sb_type;
        private String sb_state;
        private String sb_intime;
        private String sb_uptime;

        public String getSb_id() {
            return sb_id;
        }

        public void setSb_id(String sb_id) {
            this.sb_id = sb_id;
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

        public String getSb_state() {
            return sb_state;
        }

        public void setSb_state(String sb_state) {
            this.sb_state = sb_state;
        }

        public String getSb_intime() {
            return sb_intime;
        }

        public void setSb_intime(String sb_intime) {
            this.sb_intime = sb_intime;
        }

        public String getSb_uptime() {
            return sb_uptime;
        }

        public void setSb_uptime(String sb_uptime) {
            this.sb_uptime = sb_uptime;
        }
    }
}
