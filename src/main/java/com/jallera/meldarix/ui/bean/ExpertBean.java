/*
 * Models an expert with an id, name, avatar path, intro and tag list, and is Parcelable so it can
 * be written to and rebuilt from an Android Parcel. writeToParcel and CREATOR must keep the same
 * field order. The tag list goes through TagListBean's own Parcelable pair, so the two classes
 * must change together.
 */
package com.jallera.meldarix.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class ExpertBean implements Parcelable {
    private String expertId;
    private String name;
    private String avatarPath;
    private String intro;
    private List<TagListBean> tagList;

    public static final Creator<ExpertBean> CREATOR = new Creator<ExpertBean>() {
        @Override
        public ExpertBean createFromParcel(Parcel in) {
            ExpertBean bean = new ExpertBean();
            bean.expertId = in.readString();
            bean.name = in.readString();
            bean.avatarPath = in.readString();
            bean.intro = in.readString();
            // Must read in the order writeToParcel writes: four strings, then the typed list; a
            // null list written by writeTypedList reads back here as null.
            bean.tagList = in.createTypedArrayList(TagListBean.CREATOR);
            return bean;
        }

        @Override
        public ExpertBean[] newArray(int size) {
            return new ExpertBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(expertId);
        dest.writeString(name);
        dest.writeString(avatarPath);
        dest.writeString(intro);
        // Writes each element through TagListBean.writeToParcel, which matches
        // createTypedArrayList(TagListBean.CREATOR) on the read side.
        dest.writeTypedList(tagList);
    }

    public String getExpertId() {
        return expertId;
    }

    public String getName() {
        return name;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public String getIntro() {
        return intro;
    }

    public List<TagListBean> getTagList() {
        return tagList;
    }

    public static class TagListBean implements Parcelable {
        private String name;

        public static final Creator<TagListBean> CREATOR = new Creator<TagListBean>() {
            @Override
            public TagListBean createFromParcel(Parcel in) {
                TagListBean bean = new TagListBean();
                // Reads a single string, matching the one writeString call in writeToParcel.
                bean.name = in.readString();
                return bean;
            }

            @Override
            public TagListBean[] newArray(int size) {
                return new TagListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
        }

        public String getName() {
            return name;
        }
    }
}
