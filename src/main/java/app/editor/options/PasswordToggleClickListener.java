/*
 * Handles the three buttons of PasswordDialogFragment, choosing the behaviour by the action number
 * given at construction: 0 toggles visibility, 1 cancels, and any other value confirms. It reaches
 * the fragment's binding, flag, activity and callback through owner, so the fragment's view must
 * exist before a click arrives.
 */
package app.editor.options;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.internal.play_billing.f0_2;

public final class PasswordToggleClickListener implements View.OnClickListener {
    public final int action;
    public final PasswordDialogFragment owner;

    public PasswordToggleClickListener(PasswordDialogFragment passwordDialogFragment, int i) {
        this.action = i;
        this.owner = passwordDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                // Toggle between showing and masking the typed password.
                PasswordDialogFragment passwordDialogFragment = owner;
                boolean wasVisible = passwordDialogFragment.passwordVisible;
                passwordDialogFragment.passwordVisible = !wasVisible;
                // wasVisible is the state before this tap: false means the text was masked, so
                // this tap shows it.
                if (!wasVisible) {
                    ((ImageView) passwordDialogFragment.binding.visibilityToggle).setImageResource(2131231359);
                    ((EditText) passwordDialogFragment.binding.inputField).setInputType(144);
                } else {
                    ((ImageView) passwordDialogFragment.binding.visibilityToggle).setImageResource(2131231357);
                    ((EditText) passwordDialogFragment.binding.inputField).setInputType(129);
                }
                EditText editText = (EditText) passwordDialogFragment.binding.inputField;
                // Places the cursor after the last character once the input type has been changed.
                editText.setSelection(editText.length());
            }
            case 1 -> {
                PasswordDialogFragment passwordDialogFragment2 = owner;
                // The callback hears of the cancel before the sheet is dismissed.
                passwordDialogFragment2.callback.onCancel();
                passwordDialogFragment2.dismiss();
            }
            default -> {
                PasswordDialogFragment passwordDialogFragment3 = owner;
                String password = f0_2.g((EditText) passwordDialogFragment3.binding.inputField);
                // Example: an empty entry shows a toast and returns, "ab cd" fails the space
                // check, and "abcd" reaches the callback.
                if (password.length() <= 0) {
                    Toast.makeText(passwordDialogFragment3.activity, passwordDialogFragment3.getString(2131952142), 0).show();
                    return;
                }

                if (password.contains(" ")) {
                    Toast.makeText(passwordDialogFragment3.activity, passwordDialogFragment3.getString(2131952107), 0).show();
                    return;
                }
                // The sheet stays open here; the callback receives the fragment itself and can
                // dismiss it or leave it for another try.
                passwordDialogFragment3.callback.onPasswordEntered(password, passwordDialogFragment3);
            }
        }
    }
}
