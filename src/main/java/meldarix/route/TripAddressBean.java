/*
 * Models a response holding a code and a list of named points whose latitude and longitude arrive
 * as strings. Only the inner DataBean is Serializable, so single points can travel in an Intent or
 * Bundle while the wrapper cannot. The points also have setters, which the wrapper lacks.
 */
package meldarix.route;

import java.io.Serializable;
import java.util.List;

public class TripAddressBean {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String setOffName;
        /**
         * Kept as text, so callers have to parse these before using them as coordinates.
         */
        private String setOffLat;
        private String setOffLng;

        public String getSetOffName() {
            return setOffName;
        }

        public void setSetOffName(String setOffName) {
            this.setOffName = setOffName;
        }

        public String getSetOffLat() {
            return setOffLat;
        }

        public void setSetOffLat(String setOffLat) {
            this.setOffLat = setOffLat;
        }

        public String getSetOffLng() {
            return setOffLng;
        }

        public void setSetOffLng(String setOffLng) {
            this.setOffLng = setOffLng;
        }
    }
}
