package text;

/**
 * The string joins the app's code writes in one call: its parts appended in order.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    public static String format(String base, String suffix) {
        return base + suffix;
    }

    public static String build(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String buildString(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** The message so far, to be continued by the caller: prefix, number, suffix. */
    public static StringBuilder buildMessage(int number, String prefix, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }
}
