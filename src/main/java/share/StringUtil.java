package share;

public class StringUtil {

    /** The value as text, "" for null. */
    public static String valueOf(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
