// Stand-in for ML Kit's recognised text (com.google.mlkit.vision.text): the whole text and its
// blocks (paragraphs).
package com.google.mlkit.vision.text;

import java.util.ArrayList;
import java.util.List;

public class Text {
    private final String text;
    private final List<TextBlock> blocks = new ArrayList<>();

    public Text(String text) {
        this.text = text;
        // Blocks come from splitting at blank lines, not from ML Kit's layout analysis.
        for (String paragraph : text.split("\\n\\s*\\n")) {
            if (!paragraph.trim().isEmpty()) {
                blocks.add(new TextBlock(paragraph.trim()));
            }
        }
    }

    public String getText() {
        return text;
    }

    public List<TextBlock> getTextBlocks() {
        return blocks;
    }

    public static class TextBlock {
        private final String text;

        TextBlock(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
