/*
 * Keeps the start and end of a range as "yyyy-MM-dd HH:mm:ss" strings through WheelDateUtils, so
 * each getter parses a new Date and anything finer than one second is dropped.
 */
package com.jallera.meldarix.widget.wheelview;

import java.util.Date;

public class DateRange {
    private String startDate;
    private String endDate;

    public Date getStartDate() {
        return WheelDateUtils.parseDateTime(startDate);
    }

    public void setStartDate(Date startDate) {
        this.startDate = WheelDateUtils.formatDateTime(startDate);
    }

    public Date getEndDate() {
        return WheelDateUtils.parseDateTime(endDate);
    }

    public void setEndDate(Date endDate) {
        this.endDate = WheelDateUtils.formatDateTime(endDate);
    }
}
