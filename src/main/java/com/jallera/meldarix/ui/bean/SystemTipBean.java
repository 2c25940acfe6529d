/*
 * Holds three prompt-related flags, all false on construction.
 */
package com.jallera.meldarix.ui.bean;

public class SystemTipBean implements Cloneable {
    private boolean flag;// 是否不再提示
    public boolean isGps() {
        return gps;
    }

    public void setGps(boolean gps) {
        this.gps = gps;
    }

    private boolean netMode;// 网络权限

    /**
     * Public, unlike the other two flags, so it can be read or set without the accessors.
     */
    public boolean gps;
    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isNetMode() {
        return netMode;
    }

    public void setNetMode(boolean netMode) {
        this.netMode = netMode;
    }

    /**
     * Because the class implements Cloneable, Object.clone copies the three booleans into a new
     * instance and does not throw.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
