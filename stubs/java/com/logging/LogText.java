// Stand-in for the app's logger facades (com.logging and siblings): builds a log line from a format and its arguments.
package com.logging;

import java.util.Arrays;
import java.util.IllegalFormatException;

public final class LogText {
    private LogText() {
    }

    /** String.format; a format that does not fit its arguments keeps the text and lists them. */
    public static String of(String format, Object... args) {
        if (args == null || args.length == 0) {
            return String.valueOf(format);
        }
        try {
            String text = String.format(format, args);
            return format.contains("%") ? text : format + " " + Arrays.toString(args);
        } catch (IllegalFormatException e) {
            return format + " " + Arrays.toString(args);
        }
    }
}
