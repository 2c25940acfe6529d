/*
 * Models a grouped destination list that can be serialized whole: a code plus a list of groups,
 * each group naming a set of countries, and each country listing its cities with code, name and
 * cover. Every level is Serializable, so the tree can be passed on intact. Only the country level
 * has setters, which lets callers rename or recode a country or swap its city list after loading.
 */
package com.jallera.meldarix.ui.bean;

import java.io.Serializable;
import java.util.List;

public class CityLocationListBean implements Serializable {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String name;
            private String cover;
            /**
             * Groups have no code, only a name and a cover, so they can be told apart only by name
             * or position.
             */
            private List<CountriesBean> countries;

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public List<CountriesBean> getCountries() {
                return countries;
            }

            public static class CountriesBean implements Serializable {
                private String code;
                private String name;
                private String cover;
                private List<CitiesBean> cities;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getCover() {
                    return cover;
                }

                public List<CitiesBean> getCities() {
                    return cities;
                }

                /**
                 * Stores the given list reference, so later changes to the passed list show
                 * through getCities.
                 */
                public void setCities(List<CitiesBean> cities) {
                    this.cities = cities;
                }

                /**
                 * Cities are read-only here; to change one, replace the whole list through
                 * setCities.
                 */
                public static class CitiesBean implements Serializable {
                    private String code;
                    private String name;
                    private String cover;

                    public String getCode() {
                        return code;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getCover() {
                        return cover;
                    }
                }
            }
        }
    }
}
