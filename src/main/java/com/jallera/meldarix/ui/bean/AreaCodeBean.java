/*
 * Holds one area-code entry (id, English and Chinese names, brief name, country code) and lets
 * Android pass it between components as a Parcelable. writeToParcel and the Parcel constructor
 * must stay in step: both handle the id as an int and then the four strings in the same order.
 * CREATOR calls that constructor to rebuild the object on the receiving side.
 */
package com.jallera.meldarix.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 区号的Bean实体类
 */
public class AreaCodeBean implements Parcelable {

    private int id;
    private String enName;
    private String zhName;
    private String briefName;
    private String countryCode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getZhName() {
        return zhName;
    }

    public void setZhName(String zhName) {
        this.zhName = zhName;
    }

    public String getBriefName() {
        return briefName;
    }

    public void setBriefName(String briefName) {
        this.briefName = briefName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so no special contents flag applies.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here (id, then enName, zhName, briefName, countryCode) must match the
        // read order in the Parcel constructor; a new field has to go at the same position in
        // both, or every later field is read into the wrong slot.
        dest.writeInt(this.id);
        dest.writeString(this.enName);
        dest.writeString(this.zhName);
        dest.writeString(this.briefName);
        dest.writeString(this.countryCode);
    }

    public AreaCodeBean() {
    }

    protected AreaCodeBean(Parcel in) {
        this.id = in.readInt();
        this.enName = in.readString();
        this.zhName = in.readString();
        this.briefName = in.readString();
        this.countryCode = in.readString();
    }

    public static final Creator<AreaCodeBean> CREATOR = new Creator<AreaCodeBean>() {
        @Override
        public AreaCodeBean createFromParcel(Parcel source) {
            return new AreaCodeBean(source);
        }

        @Override
        public AreaCodeBean[] newArray(int size) {
            return new AreaCodeBean[size];
        }
    };

    @Override
    public String toString() {
        return "AreaCodeBean{" +
                "id=" + id +
                ", enName='" + enName + '\'' +
                ", zhName='" + zhName + '\'' +
                ", briefName='" + briefName + '\'' +
                ", countryCode='" + countryCode + '\'' +
                '}';
    }
}
