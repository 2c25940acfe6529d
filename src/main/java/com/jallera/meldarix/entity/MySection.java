package com.jallera.meldarix.entity;

import com.jallera.meldarix.ui.bean.NewSpotBean;
import com.jallera.meldarix.ui.bean.NewTripResponseBean;

import java.util.List;

/**
 * Trip list row: a day header (with the trip's start point texts) or a spot of that day.
 */
public class MySection extends MySectionEntity {
    public NewTripResponseBean.DataBean.DailiesBean header;
    public NewSpotBean t;
    private List<String> startPoint;

    public MySection(List<String> startPoint, boolean isHeader, NewTripResponseBean.DataBean.DailiesBean header) {
        this.startPoint = startPoint;
        this.isHeader = isHeader;
        this.header = header;
    }

    public MySection(NewSpotBean t) {
        this.t = t;
    }

    public List<String> getStartPoint() {
        return startPoint;
    }
}
