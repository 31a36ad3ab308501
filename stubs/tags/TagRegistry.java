// Working replacement for the rich-text editor library's table of the HTML tags it reads back.
package tags;

import java.util.Arrays;
import java.util.List;

public final class TagRegistry {
    /** The tags by id, counted from 1 (EnumHelper's order); 0 is a tag the editor doesn't know. */
    private static final List<String> NAMES = Arrays.asList("h1", "h2", "h3", "ul", "ol", "br", "img", "hr", "p",
            "div", "blockquote");

    public static String nameOf(int id) {
        return id >= 1 && id <= NAMES.size() ? NAMES.get(id - 1) : "";
    }

    public static int idOf(String name) {
        return NAMES.indexOf(name) + 1;
    }
}
