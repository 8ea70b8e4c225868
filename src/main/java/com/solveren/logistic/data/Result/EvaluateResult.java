/*
 * Wraps one JrinfoBean beneath whatever BaseResult carries. The bean holds eight String values
 * under jr_ names, set and read through matching pairs that do no checking or conversion.
 */
package com.solveren.logistic.data.Result;

public class EvaluateResult extends BaseResult {

    /**
     * Null until setJrinfo runs, so getJrinfo can return null.
     */
    private JrinfoBean jrinfo;

    public JrinfoBean getJrinfo() {
        return jrinfo;
    }

    public void setJrinfo(JrinfoBean jrinfo) {
        this.jrinfo = jrinfo;
    }

    public static class JrinfoBean {

        /**
         * All eight fields are Strings, including jr_score, so any numeric value arrives as text.
         * A caller must parse it, and handle null or non-numeric input, before doing arithmetic.
         */
        private String jr_id;
        private String jr_ruid;
        private String jr_fuid;
        private String jr_order;
        private String jr_score;
        private String jr_judge_con;
        private String jr_intime;
        private String jr_state;

        public String getJr_id() {
            return jr_id;
        }

        public void setJr_id(String jr_id) {
            this.jr_id = jr_id;
        }

        public String getJr_ruid() {
            return jr_ruid;
        }

        public void setJr_ruid(String jr_ruid) {
            this.jr_ruid = jr_ruid;
        }

        public String getJr_fuid() {
            return jr_fuid;
        }

        public void setJr_fuid(String jr_fuid) {
            this.jr_fuid = jr_fuid;
        }

        public String getJr_order() {
            return jr_order;
        }

        public void setJr_order(String jr_order) {
            this.jr_order = jr_order;
        }

        /**
         * Returns the raw text stored by setJr_score; for example a stored "4" comes back as the
         * String "4", not the int 4.
         */
        public String getJr_score() {
            return jr_score;
        }

        public void setJr_score(String jr_score) {
            this.jr_score = jr_score;
        }

        public String getJr_judge_con() {
            return jr_judge_con;
        }

        public void setJr_judge_con(String jr_judge_con) {
            this.jr_judge_con = jr_judge_con;
        }

        public String getJr_intime() {
            return jr_intime;
        }

        public void setJr_intime(String jr_intime) {
            this.jr_intime = jr_intime;
        }

        public String getJr_state() {
            return jr_state;
        }

        public void setJr_state(String jr_state) {
            this.jr_state = jr_state;
        }
    }
}
