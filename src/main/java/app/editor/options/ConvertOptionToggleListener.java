/*
 * Reacts to the convert-option switch: turning it on opens a password dialog, turning it off hides
 * the lock icon, lock switch and password field on the owning PdfOptionsFragment.
 */
package app.editor.options;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import app.listeners.CodecHandler;

public final class ConvertOptionToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final PdfOptionsFragment owner;

    public ConvertOptionToggleListener(PdfOptionsFragment pdfOptionsFragment) {
        this.owner = pdfOptionsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PdfOptionsFragment pdfOptionsFragment = this.owner;
        if (isChecked) {
            // The dialog goes on the fragment's child manager under the tag "convertPDFOption",
            // with this listener wrapped in a CodecHandler; this branch changes no views itself.
            new PasswordDialogFragment(pdfOptionsFragment.activity, 1, new CodecHandler(16, this)).show(pdfOptionsFragment.getChildFragmentManager(), "convertPDFOption");
            return;
        }
        pdfOptionsFragment.binding.lockIcon.setVisibility(View.GONE);
        pdfOptionsFragment.binding.lockSwitch.setVisibility(View.GONE);
        ((EditText) pdfOptionsFragment.binding.passwordEdit).setVisibility(View.GONE);
    }
}
