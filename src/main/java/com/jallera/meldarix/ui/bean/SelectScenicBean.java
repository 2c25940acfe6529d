/*
 * Pairs a list of spots with a trip store bean so both can be passed together. The constructor and
 * setters keep the references handed in without copying them.
 */
package com.jallera.meldarix.ui.bean;

import java.util.List;

public class SelectScenicBean {
    private List<NewSpotBean> list;
    private NewTripStoreBean storeBean;

    public SelectScenicBean(List<NewSpotBean> list, NewTripStoreBean storeBean) {
        this.list = list;
        this.storeBean = storeBean;
    }

    public List<NewSpotBean> getList() {
        return list;
    }

    public void setList(List<NewSpotBean> list) {
        this.list = list;
    }

    public NewTripStoreBean getStoreBean() {
        return storeBean;
    }

    public void setStoreBean(NewTripStoreBean storeBean) {
        this.storeBean = storeBean;
    }
}
