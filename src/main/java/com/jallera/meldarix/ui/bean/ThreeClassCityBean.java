/*
 * Models a three-level city tree: a top CityLocationListBean with a list of second-level
 * TwoClassBean entries. Each entry holds its own CityLocationListBean and a list of third-level
 * ones. Both toString methods concatenate the nested values, so their output depends on
 * CityLocationListBean.toString and shows null for unset fields.
 */
package com.jallera.meldarix.ui.bean;

import java.util.List;

public class ThreeClassCityBean {

    private CityLocationListBean cityLocaListBean;
    private List<TwoClassBean> twoClassBeanList;

    @Override
    public String toString() {
        return "ThreeClassCityBean{" +
                "cityLocaListBean=" + cityLocaListBean +
                ", twoClassBeanList=" + twoClassBeanList +
                '}';
    }
    public CityLocationListBean getCityLocaListBean() {
        return cityLocaListBean;
    }

    public void setCityLocaListBean(CityLocationListBean cityLocaListBean) {
        this.cityLocaListBean = cityLocaListBean;
    }

    public List<TwoClassBean> getTwoClassBeanList() {
        return twoClassBeanList;
    }

    public void setTwoClassBeanList(List<TwoClassBean> twoClassBeanList) {
        this.twoClassBeanList = twoClassBeanList;
    }

    /**
     * An inner class, not static, so each instance needs an enclosing ThreeClassCityBean and is
     * created as outer.new TwoClassBean().
     */
    public class TwoClassBean {
        private CityLocationListBean cityLocaListBean;
        private List<CityLocationListBean> threeClassList;

        @Override
        public String toString() {
            return "TwoClassBean{" +
                    "cityLocaListBean=" + cityLocaListBean +
                    ", threeClassList=" + threeClassList +
                    '}';
        }
        public CityLocationListBean getCityLocaListBean() {
            return cityLocaListBean;
        }

        public void setCityLocaListBean(CityLocationListBean cityLocaListBean) {
            this.cityLocaListBean = cityLocaListBean;
        }

        public List<CityLocationListBean> getThreeClassList() {
            return threeClassList;
        }

        public void setThreeClassList(List<CityLocationListBean> threeClassList) {
            this.threeClassList = threeClassList;
        }
    }
}
