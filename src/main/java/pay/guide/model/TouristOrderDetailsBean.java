/*
 * Holds one tourist order's details under data as plain public string fields, with no logic or
 * checks.
 */
package pay.guide.model;

public class TouristOrderDetailsBean {
    public DataBean data;

    public static class DataBean {
        public String orderNum;
        public String contact;
        public String mobile;
        public String cityName;
        public String createTime;
        public String beginTime;
        public String endTime;
        public String carType;
        public String tardemark;
    }
}
