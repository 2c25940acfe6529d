package com.jallera.meldarix.utils;

import android.text.Html;

public class HtmlUtils {

    /** The plain text of an HTML fragment. */
    public static String Html2Text(String html) {
        return html == null ? "" : Html.fromHtml(html).toString().trim();
    }
}
