/*
 * Bundles a Context with a width and a height so the three can be passed together as one object.
 * The constructor sets all three, and the setters can replace any of them later.
 */
package com.jallera.meldarix.ui.event;

import android.content.Context;

public class EventContextParams {

    public EventContextParams(Context context, int width, int height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    private Context context;
    private int width;
    private int height;

}
