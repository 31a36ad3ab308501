// Working replacement for the rich-text editor library's text settings: a block's text colour.
package com.github.irshulx.models;

public class TextSettings {
    public final String textColor;

    public TextSettings(String textColor) {
        this.textColor = textColor;
    }
}
