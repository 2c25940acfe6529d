/*
 * Holds search results split into three lists of cities, countries and spots, each entry with a
 * code and a name. Each entry type also has a settable first flag, and spots have an extra expand
 * flag. These flags are not tied to the code or name and start false.
 */
package com.jallera.meldarix.ui.bean;

import java.util.List;

public class SearchCityBean {
    private List<CityBean> city;
    private List<CountryBean> country;
    private List<SpotBean> spot;

    public List<CityBean> getCity() {
        return city;
    }

    public List<CountryBean> getCountry() {
        return country;
    }

    public List<SpotBean> getSpot() {
        return spot;
    }

    public static class CityBean {
        private String code;
        private String name;
        /**
         * Set by a caller rather than derived from the entry's position, and nothing here keeps
         * just one entry true.
         */
        private boolean first;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public boolean isFirst() {
            return first;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }
    }

    /**
     * CityBean, CountryBean and SpotBean repeat the same code, name and first fields as separate
     * classes, so changing one class does not change the others.
     */
    public static class CountryBean {
        private String code;
        private String name;
        private boolean first;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public boolean isFirst() {
            return first;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }
    }

    public static class SpotBean {
        private String code;
        private String name;
        private boolean first;
        /**
         * Only spots carry this flag; cities and countries have nothing like it.
         */
        private boolean expand;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public boolean isFirst() {
            return first;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }
    }
}
