package share;

/**
 * Text for the clipboard.
 */
public class ShareUtils {

    /** The text to copy; null copies nothing (""). */
    public static String toClipText(String text) {
        return text == null ? "" : text;
    }
}
