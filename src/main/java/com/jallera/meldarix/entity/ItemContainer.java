/*
 * Four plain mutable holders inside one container class. They do no checking, so unset numbers
 * read 0, enabled reads false and unset texts read null.
 */
package com.jallera.meldarix.entity;

/**
 * Row items of the bus route list: Route (walk legs and the start/end rows), Item (boarding and
 * alighting stops), Settings2 (a bus line segment that folds its stops open) and Detail (one stop
 * of a segment).
 */
public class ItemContainer {

    /**
     * A walk leg or start/end row. The shown code fixes no units for price or timestamp.
     */
    public static class Route {
        private int count;
        private float price;
        private long timestamp;
        private String name;

        public int getCount() { return count; }
        public void setCount(int count) { this.count = count; }
        public float getPrice() { return price; }
        public void setPrice(float price) { this.price = price; }
        public long getTimestamp() { return timestamp; }
        public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }

    /**
     * A boarding or alighting stop row with a title, a code and a count.
     */
    public static class Item {
        private int count;
        private String title;
        private String code;

        public int getCount() { return count; }
        public void setCount(int count) { this.count = count; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getCode() { return code; }
        public void setCode(String code) { this.code = code; }
    }

    /**
     * The only type here that another type holds. Detail keeps a Settings2, which ties a stop row
     * to its segment row.
     */
    public static class Settings2 {
        private int size;
        private String url;
        private String label;
        private boolean enabled;
        private int position;
        private int level;

        public int getSize() { return size; }
        public void setSize(int size) { this.size = size; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public String getLabel() { return label; }
        public void setLabel(String label) { this.label = label; }
        public boolean isEnabled() { return enabled; }
        public void setEnabled(boolean enabled) { this.enabled = enabled; }
        public int getPosition() { return position; }
        public void setPosition(int position) { this.position = position; }
        public int getLevel() { return level; }
        public void setLevel(int level) { this.level = level; }
    }

    public static class Detail {
        private String name;
        private int count;
        /**
         * The setter stores the reference itself, so a change made through the segment's Settings2
         * shows up in every Detail that holds it.
         */
        private Settings2 settings;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getCount() { return count; }
        public void setCount(int count) { this.count = count; }
        public Settings2 getSettings() { return settings; }
        public void setSettings(Settings2 settings) { this.settings = settings; }
    }
}
