/*
 * Immutable pair of strings, key and value, both set once by the constructor.
 */
package com.jalnolin.docxviewer.documenteditor.Model;

public final class KeyValuePair {
    public final String key;
    public final String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
