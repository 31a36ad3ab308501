package holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnolin.docxviewer.documenteditor.R;

/**
 * One holder class for several bindings, told apart by kind and filled field by field where they
 * are built: the password dialog (inflate), a document row, the PDF viewer's options bar, the
 * watermark screen and the web page screen. Each reads only its own fields.
 */
public class InputHolder {
    public final int kind;

    // Password dialog.
    public View root;
    public Object titleText;
    public View messageText;
    public View inputField;
    public View visibilityToggle;
    public View confirmButton;
    public View cancelButton;
    public Object extra;

    // Document row.
    public View cardView;
    public View iconView;
    public View nameView;
    public View sizeView;
    public View dateView;
    public View favoriteButton;
    public View moreButton;

    // PDF viewer options bar.
    public View iconView1;
    public View iconView2;
    public View labelView;
    public View optionLayout1;
    public View optionLayout2;
    public View optionLayout3;
    public View optionLayout4;

    // Watermark screen.
    public View inputText;
    public View labelText;
    public View alphaSeekBar;
    public View colorList;
    public View fontList;
    public View applyButton;
    public View closeButton;

    // Web page screen.
    public View backIcon;
    public View urlInput;
    public View printIcon;
    public View loadLabel;
    public View progressBar;
    public View webView;

    public InputHolder(int kind) {
        this.kind = kind;
    }

    public static InputHolder inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.dialog_password, parent, false);
        InputHolder holder = new InputHolder(0);
        holder.root = root;
        holder.titleText = root.findViewById(R.id.title_text);
        holder.messageText = root.findViewById(R.id.message_text);
        holder.inputField = root.findViewById(R.id.input_field);
        holder.visibilityToggle = root.findViewById(R.id.visibility_toggle);
        holder.confirmButton = root.findViewById(R.id.confirm_button);
        holder.cancelButton = root.findViewById(R.id.cancel_button);
        return holder;
    }
}
