/*
 * A data holder: a list of entries, each with type, status and route name.
 */
package brivevan.model;

import java.util.List;

public class SystemInfoBean {
    public List<DataBean> data;

    public static class DataBean {
        public String type;
        public String status;
        public String routeName;
    }
}
