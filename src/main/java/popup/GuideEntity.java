/*
 * Guide flags persisted by GuideStorage, which the popups set to 1. toString's keys must match the
 * field names, since Gson reads that text back.
 */
package popup;

import java.io.Serializable;

public class GuideEntity implements Serializable {
    public int guide_city = 0;
    public int guide_route;
    public long popupTime;
    public int guide_spot;

    @Override
    public String toString() {
        return "{" +
                "guide_city='" + guide_city + '\'' +
                ", guide_route='" + guide_route + '\'' +
                ", popupTime='" + popupTime + '\'' +
                ", guide_spot=" + guide_spot +
                '}';
    }
}
