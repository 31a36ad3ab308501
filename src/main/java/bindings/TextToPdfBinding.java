/*
 * Holds the text-to-PDF screen's toolbar and header views as final references, each assigned once
 * by the constructor from its same-named argument; no lookup or null check happens here.
 */
package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of the text to PDF screen: the editor toolbar's style buttons (bold, italic, indent,
 * blockquote, outdent, lists, divider, colour, image, input, clear), its preview and heading
 * labels, and the back button.
 */
public final class TextToPdfBinding {
    public final LinearLayout root;
    public final ImageView boldButton;
    public final ImageView italicButton;
    public final ImageView indentButton;
    public final ImageView blockquoteButton;
    public final ImageView outdentButton;
    /**
     * The preview and the three heading controls are TextViews, not ImageViews like the other
     * toolbar buttons.
     */
    public final TextView previewButton;
    public final TextView heading1Button;
    public final TextView heading2Button;
    public final ImageView bulletListButton;
    public final ImageView numberListButton;
    public final ImageView dividerButton;
    public final ImageView colorButton;
    public final ImageView imageButton;
    public final ImageView inputButton;
    public final ImageView clearButton;
    public final ImageView backIcon;
    /**
     * Declared last, after backIcon, and passed last to the constructor, apart from the other two
     * heading buttons.
     */
    public final TextView heading3Button;

    /**
     * Arguments are stored in the order given; thirteen of them are ImageViews and four are
     * TextViews, so two of the same type swapped in a call still compile but bind the wrong views,
     * with no check here.
     */
    public TextToPdfBinding(LinearLayout root, ImageView boldButton, ImageView italicButton, ImageView indentButton,
            ImageView blockquoteButton, ImageView outdentButton, TextView previewButton, TextView heading1Button,
            TextView heading2Button, ImageView bulletListButton, ImageView numberListButton, ImageView dividerButton,
            ImageView colorButton, ImageView imageButton, ImageView inputButton, ImageView clearButton,
            ImageView backIcon, TextView heading3Button) {
        this.root = root;
        this.boldButton = boldButton;
        this.italicButton = italicButton;
        this.indentButton = indentButton;
        this.blockquoteButton = blockquoteButton;
        this.outdentButton = outdentButton;
        this.previewButton = previewButton;
        this.heading1Button = heading1Button;
        this.heading2Button = heading2Button;
        this.bulletListButton = bulletListButton;
        this.numberListButton = numberListButton;
        this.dividerButton = dividerButton;
        this.colorButton = colorButton;
        this.imageButton = imageButton;
        this.inputButton = inputButton;
        this.clearButton = clearButton;
        this.backIcon = backIcon;
        this.heading3Button = heading3Button;
    }
}
