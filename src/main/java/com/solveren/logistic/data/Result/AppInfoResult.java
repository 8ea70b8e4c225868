/*
 * Holds one AppinfoBean beneath whatever BaseResult carries. The nested bean keeps five String
 * values under sapp_ names, and each is read and written only through its own getter and setter
 * pair, with no checks or conversion.
 */
package com.solveren.logistic.data.Result;

public class AppInfoResult extends BaseResult {

    /**
     * Stays null until setAppinfo is called, so callers of getAppinfo must handle null.
     */
    private AppinfoBean appinfo;

    public void setAppinfo(AppinfoBean appinfo) {
        this.appinfo = appinfo;
    }

    public AppinfoBean getAppinfo() {
        return appinfo;
    }

    public static class AppinfoBean {

        /**
         * All five values are plain Strings, so any number in them comes back unparsed, and a
         * setter stores null or any text unchanged.
         */
        private String sapp_id;
        private String sapp_version;
        private String sapp_appurl;
        private String sapp_syno;
        private String sapp_intime;

        public void setSapp_id(String sapp_id) {
            this.sapp_id = sapp_id;
        }

        public void setSapp_version(String sapp_version) {
            this.sapp_version = sapp_version;
        }

        public void setSapp_appurl(String sapp_appurl) {
            this.sapp_appurl = sapp_appurl;
        }

        public void setSapp_syno(String sapp_syno) {
            this.sapp_syno = sapp_syno;
        }

        public void setSapp_intime(String sapp_intime) {
            this.sapp_intime = sapp_intime;
        }

        public String getSapp_id() {
            return sapp_id;
        }

        public String getSapp_version() {
            return sapp_version;
        }

        public String getSapp_appurl() {
            return sapp_appurl;
        }

        public String getSapp_syno() {
            return sapp_syno;
        }

        public String getSapp_intime() {
            return sapp_intime;
        }
    }
}
