package app.widgets;

import android.widget.LinearLayout;
import android.widget.TextView;

/** Binding of a one-text row (a font name in the watermark screen's font list). */
public final class TextItemBinding {
    public final LinearLayout root;
    public final TextView textView;

    public TextItemBinding(LinearLayout root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }
}
