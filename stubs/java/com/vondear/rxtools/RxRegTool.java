// Stand-in for RxTools (com.vondear.rxtools.RxRegTool): input format checks.
package com.vondear.rxtools;

import java.util.regex.Pattern;

public class RxRegTool {
    private static boolean matches(String regex, String input) {
        return input != null && Pattern.matches(regex, input);
    }

    /** Mobile number: 11 digits starting with 1. */
    public static boolean d(String input) {
        return matches("^1\\d{10}$", input);
    }

    /** Mobile number with a known mainland prefix. */
    public static boolean e(String input) {
        return matches("^1(3\\d|4[5-9]|5[0-35-9]|6[2567]|7[0-8]|8\\d|9[0-35-9])\\d{8}$", input);
    }

    /** E-mail address. */
    public static boolean isEmail(String input) {
        return matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", input);
    }
}
