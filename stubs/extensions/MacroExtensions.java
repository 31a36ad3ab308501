// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package extensions;

import java.util.Map;

import com.github.irshulx.Editor;

public class MacroExtensions {
    public Editor editor;

    public static String formatMacroText(String name, Map<String, Object> settings) {
        throw new UnsupportedOperationException();
    }
}
