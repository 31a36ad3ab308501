package app.files;

/**
 * A file name's extension: the text after its last dot, and the name without it.
 */
public final class FileExtensionUtil {
    private FileExtensionUtil() {
    }

    /** The extension without its dot, or "" when the name has none. */
    public static String getExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /** The name up to its last dot, or the whole name when it has none. */
    public static String removeExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }
}
