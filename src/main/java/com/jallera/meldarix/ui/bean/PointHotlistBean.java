/*
 * One page of a hot list, made of a list of ExpertPointsBean.ExpertPoints entries and a page
 * object with the total page count.
 */
package com.jallera.meldarix.ui.bean;

import java.util.List;

public class PointHotlistBean {
    private List<ExpertPointsBean.ExpertPoints> objectList;
    private PageBean page;

    public List<ExpertPointsBean.ExpertPoints> getObjectList() {
        return objectList;
    }

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        /**
         * Reads as 0 when it is never filled, so a caller that loops over pages then gets none.
         */
        private int totalPage;

        public int getTotalPage() {
            return totalPage;
        }
    }
}
