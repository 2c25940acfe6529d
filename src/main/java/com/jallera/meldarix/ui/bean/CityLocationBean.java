/*
 * Models a minimal location lookup result: a status code plus a data block whose current city
 * carries only a code and a name, both read-only through getters.
 */
package com.jallera.meldarix.ui.bean;

public class CityLocationBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private CurrentBean current;

        public CurrentBean getCurrent() {
            return current;
        }

        public static class CurrentBean {
            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }
    }
}
