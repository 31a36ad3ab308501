// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package com.github.irshulx.models;

import java.util.Map;

public class EditorControl {
    public Map<String, Object> macroSettings;
    public String macroName;
    public String path;
    public TextSettings textSettings;
}
