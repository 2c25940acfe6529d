/*
 * Intent extra keys and request codes shared by the spot screens; the recording screen reads
 * SPOT_CONTENT, SPOT_COVER_IMAGE_PATH and the literal "details".
 */
package audio.abs.activities;

public interface SpotIntentKeys {
    String SPOT_BEAN = "spot_bean";

    String CITY_CODE = "cityCode";
    String COUNTRY_CODE = "COUNTRY_CODE";
    String RESOURCE_ID = "RESOURCE_ID";
    String DETAILS = "details";
    String SPOT_CONTENT = "spot_content";
    String SPOT_COVER_IMAGE_PATH = "spot_cover_image_path";

    /**
     * The two request codes, 24 and 25, differ, so returning results can be told apart.
     */
    int REQUEST_CODE_AUDIO = 24;

    String COUNTRY_NAME = "COUNTRY";
    String CITY_CHOOSE= "CITY_CHOOSE";
    int REQUEST_CODE_CITY= 25;
}
