package com.jallera.meldarix.ui.bean;

import java.util.List;

/**
 * Pairs an int index with a list of NewSpotBean spots; both are read-only and returned as stored.
 */
public class MapNeedBean {
    private int index;
    private List<NewSpotBean> list;

    public int getIndex() {
        return index;
    }

    public List<NewSpotBean> getList() {
        return list;
    }
}
