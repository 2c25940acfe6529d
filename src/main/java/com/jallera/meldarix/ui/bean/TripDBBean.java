/*
 * Flat record of a saved trip, holding scalar fields and keeping the spot list as a single string
 * in mList. The full constructor sets every field in a fixed order. The no-argument constructor
 * leaves numbers at 0, the boolean false and strings null.
 */
package com.jallera.meldarix.ui.bean;

import java.io.Serializable;

public class TripDBBean implements Serializable {

    /**
     * Fixed, so previously serialized records still deserialize after the class changes, as long
     * as the value is not altered.
     */
    public static final long serialVersionUID = 70399606;

    /**
     * Read and written through get_id and set_id, and set from the first constructor argument.
     */
    private long _id;
    /**
     * 开始时间
     */
    private long startTime;
    /**
     * 行程单名 title
     */
    private String title;

    /**
     * spotCount
     */
    private int spots;
    /**
     * 天数
     */
    private int days;
    /**
     * 景点列表
     */
    private String mList;
    /**
     * 行程单的cover
     */
    private String cityCover;
    private boolean chinaCity;
    /**
     * 行程单状态
     */
    private String status;
    /**
     * 城市名
     */
    private String cityName;
    /**
     * 城市code
     */
    private String cityCode;

    /**
     * Lists every field in declaration order for debugging.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so an unset title prints as title='null',
        // while numbers and the boolean print bare.
        return "{" +
                "_id=" + _id +
                ", startTime=" + startTime +
                ", title='" + title + '\'' +
                ", spots=" + spots +
                ", days=" + days +
                ", mList='" + mList + '\'' +
                ", cityCover='" + cityCover + '\'' +
                ", chinaCity=" + chinaCity +
                ", status='" + status + '\'' +
                ", cityName='" + cityName + '\'' +
                ", cityCode='" + cityCode + '\'' +
                '}';
    }
    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Named with get rather than is, unlike the boolean accessors in SystemTipBean.
     */
    public boolean getChinaCity() {
        return chinaCity;
    }

    public void setChinaCity(boolean chinaCity) {
        this.chinaCity = chinaCity;
    }


    public String getCityCover() {
        return cityCover;
    }

    public void setCityCover(String cityCover) {
        this.cityCover = cityCover;
    }
    /**
     * Returns the spot list as one stored string; turning it back into spot objects is left to
     * callers.
     */
    public String getMList() {
        return mList;
    }

    public void setMList(String mList) {
        this.mList = mList;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    /**
     * A count of spots, unlike the spots field of NewTripStoreBean, which is a list.
     */
    public int getSpots() {
        return spots;
    }

    public void setSpots(int spots) {
        this.spots = spots;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long get_id() {
        return _id;
    }

    public void set_id(long id) {
        this._id = id;
    }

    /**
     * Arguments map one to one onto fields in declaration order, with id going to _id. Swapping
     * two arguments of the same type, such as spots and days, still compiles, so call sites must
     * keep this order.
     */
    public TripDBBean(long id, long startTime, String title, int spots, int days, String mList, String cityCover,
                      boolean chinaCity, String status,String cityName,String cityCode) {
        this._id = id;
        this.startTime = startTime;
        this.title = title;
        this.spots = spots;
        this.days = days;
        this.mList = mList;
        this.cityCover = cityCover;
        this.chinaCity = chinaCity;
        this.status = status;
        this.cityName = cityName;
        this.cityCode = cityCode;

    }

    public TripDBBean() {


    }
}
