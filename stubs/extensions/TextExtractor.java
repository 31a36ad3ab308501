// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package extensions;

import org.jsoup.nodes.Element;

public final class TextExtractor {
    public static String extractText(Element element) {
        throw new UnsupportedOperationException();
    }
}
