/*
 * Plain holder of an app update response. Every value, including the version and the force-update
 * flag, is kept as a string, so callers must compare or parse it themselves.
 */
package com.jallera.meldarix.ui.bean;

public class AppUpdateBean {
    private String code;
    /**
     * Has a setter but no getter, so it can be written but not read through this class.
     */
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String version;
        private String versionName;
        /**
         * A string rather than a boolean, so reading it as a flag means comparing it with the
         * value the response sends.
         */
        private String forceUpdate;
        private String releaseNote;
        private String resource;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(String forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        /**
         * Read-only here, since this field has no setter.
         */
        public String getReleaseNote() {
            return releaseNote;
        }

        public String getResource() {
            return resource;
        }

        public void setResource(String resource) {
            this.resource = resource;
        }
    }
}
