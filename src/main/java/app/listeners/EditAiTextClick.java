package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityEditAiText;

/**
 * Click listener for various interaction buttons within ActivityEditAiText.
 * Consolidates logic for navigation (mode 0), text copying (mode 1),
 * and sharing functionality (mode 2) using the provided variant mode.
 */
public final class EditAiTextClick implements View.OnClickListener {

    public final int action;
    public final ActivityEditAiText host;

    public EditAiTextClick(ActivityEditAiText host, int mode) {
        this.action = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        ActivityEditAiText host = this.host;
        switch (action) {
            // Handle Navigation (Back Button)
            case 0:
                int i = ActivityEditAiText.DEFAULT_POSITION;
                host.getOnBackPressedDispatcher().onBackPressed();
                return;

            // Handle "Copy to Clipboard" logic
            case 1:
                String textCopy = com.google.android.gms.internal.play_billing.f0_2.g((EditText) host.binding.b);
                // Only an exactly empty string is skipped, and the clipboard keeps its old
                // contents then. Whitespace is still copied.
                if (!textCopy.isEmpty()) {
                    // Push the extracted text into system clip data service
                    ((ClipboardManager) host.getSystemService("clipboard")).setPrimaryClip(
                            ClipData.newPlainText("label", textCopy));
                }
                return;

            // Handle "Share Via" other apps logic
            default:
                String textShare = com.google.android.gms.internal.play_billing.f0_2.g((EditText) host.binding.b);
                // Empty text opens no chooser.
                if (!textShare.isEmpty()) {
                    // Open a shared intent chooser with the generated text
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", textShare);
                    // The chooser asks for a target app each time instead of using a saved
                    // default.
                    host.startActivity(Intent.createChooser(intent, "Share via"));
                }
        }
    }
}
