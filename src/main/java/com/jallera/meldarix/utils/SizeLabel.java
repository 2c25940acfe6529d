/*
 * Html.TagHandler that turns custom size tags in HTML given to Html.fromHtml into absolute
 * text-size spans. The size is given in dp at construction and converted to pixels when each span
 * is applied.
 */
package com.jallera.meldarix.utils;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;

import com.jallera.meldarix.commom.App;

import org.xml.sax.XMLReader;

/**
 * 用于html标签里显示字体大小
 */
public class SizeLabel implements Html.TagHandler {
    private int startIndex = 0;
    private int stopIndex = 0;
    private int size = 0;

    public SizeLabel(int size) {
        this.size = size;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable editable, XMLReader xmlReader) {
        // The opening tag records where the sized text starts, and the closing tag spans from
        // there to the current end. Only one start index is kept, so nested size tags share it.
        if (tag.toLowerCase().equals("size")) {
            if (opening) {
                startIndex = editable.length();
            } else {
                stopIndex = editable.length();
                editable.setSpan(new AbsoluteSizeSpan(dip2px(size)), startIndex, stopIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    public static int dip2px(float dpValue) {
        final float scale = App.getAppResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 14 dp at density 3.0 gives 14 * 3 + 0.5 = 42.5, truncated
        // to 42.
        return (int) (dpValue * scale + 0.5f);
    }
}
