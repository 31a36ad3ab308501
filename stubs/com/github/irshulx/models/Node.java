// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.github.irshulx.models;

import java.util.List;
import java.util.Map;

import editortypes.NodeType;

public class Node {
    public NodeType type;
    public List<String> content;
    public Map<String, Object> macroSettings;
}
