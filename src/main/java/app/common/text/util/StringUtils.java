package app.common.text.util;

/**
 * String building helpers of the updater SDK.
 */
public class StringUtils {

    public static StringBuilder createBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * Appends each part to builder and returns the whole text.
     */
    public static String appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String concatenate(String... parts) {
        return appendAll(new StringBuilder(), parts);
    }
}
