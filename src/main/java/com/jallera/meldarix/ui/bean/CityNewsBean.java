/*
 * Models a news feed: a list of items, each with a title, subtitle, image path, resource path and
 * time string, all read-only strings. Unlike most sibling responses, it has no status code field.
 */
package com.jallera.meldarix.ui.bean;

import java.util.List;

public class CityNewsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String subTitle;
        private String imagePath;
        private String resourcePath;
        private String relTime;

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getResourcePath() {
            return resourcePath;
        }

        public String getRelTime() {
            return relTime;
        }
    }
}
