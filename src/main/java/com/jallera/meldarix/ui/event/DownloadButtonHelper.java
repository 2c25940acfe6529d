/*
 * Restyles a download button, made of a text view and a separate icon view, into one of four
 * looks: download, downloading, download again and downloaded. Each show method sets the text
 * view's background fill, text color and label from app resources and sets the icon's visibility,
 * so whichever show method runs last decides the look. The views, context, list position and spot
 * index come from the five-argument constructor or from the setters, and they must be in place
 * before any show method runs.
 */
package com.jallera.meldarix.ui.event;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.jallera.meldarix.R;

/**
 * 操作下载相关的View
 */
public class DownloadButtonHelper {
    /**
     * Only stored and returned. No show method reads or changes it, so callers must keep it
     * matching the look they last applied.
     */
    private int state = 0;
    private AppCompatTextView textView;
    private AppCompatTextView iconView;
    private Context context;
    /**
     * Stored with the views for callers to read back; no method here uses position or spotIndex.
     */
    private int position;
    private int spotIndex;

    public DownloadButtonHelper() {
    }

    public DownloadButtonHelper(Context context, AppCompatTextView textView, AppCompatTextView iconView, int position, int spotIndex) {
        this.context = context;
        this.textView = textView;
        this.iconView = iconView;
        this.position = position;
        this.spotIndex = spotIndex;
    }

    public void showDownload() {
        // Returns without touching the views when no context is set, as happens after the
        // no-argument constructor.
        if (context == null) return;
        // The background must be a GradientDrawable or the cast fails. mutate gives this view its
        // own drawable state, so changing the color does not recolor other views that share the
        // same background resource.
        GradientDrawable drawable = (GradientDrawable) textView.getBackground().mutate();
        drawable.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView.setText(context.getString(R.string.txt_download));
        iconView.setVisibility(View.INVISIBLE);
    }

    public void showDownloading() {
        GradientDrawable drawable = (GradientDrawable) textView.getBackground().mutate();
        drawable.setColor(ContextCompat.getColor(context, R.color.green));
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView.setText(context.getString(R.string.be_downloading));
        iconView.setVisibility(View.INVISIBLE);
    }

    public void showDownloadAgain() {
        GradientDrawable drawable = (GradientDrawable) textView.getBackground().mutate();
        drawable.setColor(ContextCompat.getColor(context, R.color.color_FFA45E));
        textView.setTextColor(ContextCompat.getColor(context, R.color.green));
        textView.setText(context.getString(R.string.download_again));
        // The only look that shows the icon. The other three set it to INVISIBLE, so the layout
        // still keeps its space.
        iconView.setVisibility(View.VISIBLE);
    }

    public void showDownloaded() {
        GradientDrawable drawable = (GradientDrawable) textView.getBackground().mutate();
        drawable.setColor(ContextCompat.getColor(context, R.color.linne_divider));
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView.setText(context.getString(R.string.have_downloaded));
        iconView.setVisibility(View.INVISIBLE);
    }

    public AppCompatTextView getTextView() {
        return textView;
    }

    public void setTextView(AppCompatTextView textView) {
        this.textView = textView;
    }

    public AppCompatTextView getIconView() {
        return iconView;
    }

    public void setIconView(AppCompatTextView iconView) {
        this.iconView = iconView;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSpotIndex() {
        return spotIndex;
    }

    public void setSpotIndex(int spotIndex) {
        this.spotIndex = spotIndex;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
