// Working replacement for the rich-text editor library's block tag: what each block of the editor
// is, and how the editor writes it out.
package com.github.irshulx.models;

import java.util.Map;

import editortypes.NodeType;

public class EditorControl {
    public NodeType type;
    /** A text block's HTML tag (p, h1, h2, h3, blockquote) and its indent steps. */
    public String tag = "p";
    public int indent;
    public Map<String, Object> macroSettings;
    public String macroName;
    public String path;
    public TextSettings textSettings;
}
