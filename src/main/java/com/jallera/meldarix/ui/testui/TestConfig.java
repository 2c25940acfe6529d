/*
 * Holds a test-mode switch, a test longitude and latitude, and an out-mode flag in one shared
 * instance backed by SPUtils preferences. The constructor loads the stored test flag and
 * coordinates. Each coordinate setter and setOutMode writes through to storage only while test
 * mode is on; otherwise it changes nothing. A coordinate of -1000 counts as unset, and hasLocation
 * checks for that.
 */
package com.jallera.meldarix.ui.testui;

import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.SPUtils;

public class TestConfig {

    public static final String IS_TEST_KEY = "is_test";
    public static final String LONGITUDE_KEY = "testLongitude";
    public static final String LATITUDE_KEY = "testLatitude";

    /**
     * -1000 is the unset marker and lies outside the valid range of longitude and latitude, so it
     * cannot clash with a real stored coordinate.
     */
    private double longitude = -1000;
    private double latitude = -1000;
    private boolean testMode;
    private String apiBase = "";
    private boolean outMode = false;

    private static TestConfig instance;

    public TestConfig() {
        loadSettings();
    }

    public static synchronized TestConfig getInstance() {
        if (instance == null) {
            instance = new TestConfig();
        }
        return instance;
    }


    public void loadSettings() {
        try {
            testMode = SPUtils.findBoolean(IS_TEST_KEY, false);
            // Coordinates are stored as strings. If one fails to parse, the exception is printed
            // and that field, and any field read after it, keeps its earlier value.
            longitude = Double.parseDouble(SPUtils.find(LONGITUDE_KEY, "-1000"));
            latitude = Double.parseDouble(SPUtils.find(LATITUDE_KEY, "-1000"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getApiBase() {
        // Re-reads the constant on every call, so the field only mirrors CONTACT.NetWork.API_BASE.
        apiBase = CONTACT.NetWork.API_BASE;
        return apiBase;
    }

    public TestConfig setLongitude(double longitude) {
        if (testMode) {
            this.longitude = longitude;
            SPUtils.updateOrSave(LONGITUDE_KEY, String.valueOf(longitude));
        }
        return this;
    }

    public TestConfig setLatitude(double latitude) {
        if (testMode) {
            this.latitude = latitude;
            SPUtils.updateOrSave(LATITUDE_KEY, String.valueOf(latitude));
        }
        return this;
    }

    public TestConfig setOutMode(boolean outMode) {
        if (testMode) {
            this.outMode = outMode;
            // loadSettings does not read this stored flag back, so a new instance starts with
            // outMode false until setOutMode or setOutModeQuietly changes it.
            SPUtils.updateOrSaveBoolean("urlModeIsOut", outMode);
        }
        return this;
    }

    public TestConfig setTestMode(boolean testMode) {
        this.testMode = testMode;
        SPUtils.updateOrSaveBoolean(IS_TEST_KEY, testMode);
        return this;
    }

    public void resetToDefaults() {
        // Both calls pass through the test-mode check, so a reset does nothing while test mode is
        // off.
        setLongitude(-1000);
        setLatitude(-1000);
    }

    public void setOutModeQuietly(boolean outMode) {
        this.outMode = outMode;
    }

    public boolean isOutMode() {
        return outMode;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public boolean hasLocation() {
        return longitude != -1000 && latitude != -1000;
    }

}
