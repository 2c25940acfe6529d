/*
 * Loads and saves the GuideEntity flags under the key "guide" through SPUtils, using Gson to parse
 * on load.
 */
package popup;

import com.jallera.meldarix.utils.SPUtils;
import com.jallera.meldarix.utils.TempData;

public class GuideStorage {

    final static String SESSION_NAME = "GuideSession";

    public static GuideEntity load() {
        GuideEntity guideEntity;
        // A parse failure or a missing value yields a new entity with default fields, so load
        // never returns null.
        try {
           guideEntity = TempData.getGson().fromJson(SPUtils.find("guide"), GuideEntity.class);
        } catch (Exception e) {
            guideEntity = null;
        }

        if (guideEntity == null) {
            guideEntity = new GuideEntity();
        }

        return guideEntity;
    }

    public static void save(GuideEntity identity) {
        SPUtils.updateOrSave("guide",identity.toString());
    }

}
