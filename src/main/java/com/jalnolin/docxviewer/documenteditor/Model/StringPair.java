/*
 * Immutable Serializable pair of strings, first and second, set once in the constructor.
 */
package com.jalnolin.docxviewer.documenteditor.Model;

import java.io.Serializable;

public final class StringPair implements Serializable {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
