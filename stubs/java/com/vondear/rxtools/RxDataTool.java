// Stand-in for RxTools (com.vondear.rxtools.RxDataTool): text helpers.
package com.vondear.rxtools;

import android.icu.text.Transliterator;

public class RxDataTool {
    /** True for null, or a text that is empty or blank, or reads "null". */
    public static boolean a(Object o) {
        if (o == null) {
            return true;
        }
        String s = o.toString().trim();
        return s.isEmpty() || "null".equalsIgnoreCase(s);
    }

    /** Full-width characters to half-width ones. */
    public static String r(String input) {
        if (input == null) {
            return null;
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] >= '\uFF01' && c[i] <= '\uFF5E') {
                c[i] = (char) (c[i] - 0xFEE0);
            }
        }
        return new String(c);
    }

    /** Pinyin (plain Latin letters) of a Chinese text; other characters kept. */
    public static String w(String input) {
        if (input == null) {
            return null;
        }
        return Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(input).replace(" ", "");
    }
}
