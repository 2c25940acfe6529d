/*
 * Contract for an item that exposes a title, subtitle, image URL, type, timestamp, count and an
 * enabled flag.
 */
package com.jallera.meldarix.ui.listener;

public interface ItemInfo {
    String getTitle();

    String getSubtitle();

    String getImageUrl();

    int getType();

    long getTimestamp();

    int getCount();

    boolean isEnabled();  // 可不可用
}
