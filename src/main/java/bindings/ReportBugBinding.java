package bindings;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Binding of the bug report screen: the three inputs (description, e-mail, title), the
 * description's character count, the bug type spinner, the attachment card (preview, video mark,
 * file name) with its "attach" area, the back button and the submit button.
 */
public final class ReportBugBinding {
    public final LinearLayout root;
    public final CardView attachmentLayout;
    public final EditText descriptionInput;
    public final EditText emailInput;
    public final EditText titleInput;
    public final ImageView attachmentPreview;
    public final ImageView backButton;
    public final ImageView removeAttachment;
    public final ImageView videoIcon;
    public final LinearLayout attachHint;
    public final Spinner bugTypeSpinner;
    public final TextView attachmentName;
    public final TextView charCount;
    public final TextView submitButton;

    public ReportBugBinding(LinearLayout root, CardView attachmentLayout, EditText descriptionInput, EditText emailInput,
            EditText titleInput, ImageView attachmentPreview, ImageView backButton, ImageView removeAttachment,
            ImageView videoIcon, LinearLayout attachHint, Spinner bugTypeSpinner, TextView attachmentName,
            TextView charCount, TextView submitButton) {
        this.root = root;
        this.attachmentLayout = attachmentLayout;
        this.descriptionInput = descriptionInput;
        this.emailInput = emailInput;
        this.titleInput = titleInput;
        this.attachmentPreview = attachmentPreview;
        this.backButton = backButton;
        this.removeAttachment = removeAttachment;
        this.videoIcon = videoIcon;
        this.attachHint = attachHint;
        this.bugTypeSpinner = bugTypeSpinner;
        this.attachmentName = attachmentName;
        this.charCount = charCount;
        this.submitButton = submitButton;
    }
}
