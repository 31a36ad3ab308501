/*
 * Shows a bottom-sheet password prompt whose title and message depend on dialogType, then hands
 * the user's choice to a PasswordDialogCallback. onCreateView inflates the layout into binding.
 * onViewCreated fills the texts and attaches three PasswordToggleClickListener instances, numbered
 * 0, 1 and 2, which read and change binding and passwordVisible through this fragment. onCreate
 * makes the sheet non-cancelable, so the cancel and confirm buttons do the closing.
 */
package app.editor.options;

import androidx.fragment.app.DialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import holders.InputHolder;

public final class PasswordDialogFragment extends BottomSheetDialogFragment {

    /**
     * Set in onCreateView and read by onViewCreated and the click listeners; it is null until
     * onCreateView runs.
     */
    public InputHolder binding;
    public final Activity activity;
    public final PasswordDialogCallback callback;

    public final int dialogType;
    /**
     * Starts false. The toggle listener flips it on every tap and picks the field's input type
     * from the old value.
     */
    public boolean passwordVisible = false;

    /**
     * activity is later the context for the listener's toasts; callback receives every cancel and
     * confirm.
     */
    public PasswordDialogFragment(Activity activity, int dialogType, PasswordDialogCallback callback) {
        this.activity = activity;
        this.dialogType = dialogType;
        this.callback = callback;
    }

    /** Used when the system restores the prompt; with no callback to answer, it closes at once. */
    public PasswordDialogFragment() {
        this(null, 0, null);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // A restored instance has no callback, so it closes before any listener could call into
        // null.
        if (this.callback == null) {
            dismiss();
            return;
        }
        // Example: dialogType 1 and 2 each take their own pair of strings, while 0 or 7 fall to
        // the else branch.
        if (this.dialogType == 1) {
            ((TextView) this.binding.titleText).setText(this.requireContext().getString(2131951795));
            ((TextView) this.binding.messageText).setText(this.requireContext().getString(2131951796));
        } else if (this.dialogType == 2) {
            ((TextView) this.binding.titleText).setText(this.requireContext().getString(2131952170));
            ((TextView) this.binding.messageText).setText(this.requireContext().getString(2131952171));
        } else {
            ((TextView) this.binding.titleText).setText(this.requireContext().getString(2131951868));
            ((TextView) this.binding.messageText).setText(this.requireContext().getString(2131951869));
        }
        ((ImageView) this.binding.visibilityToggle).setOnClickListener(new PasswordToggleClickListener(this, 0));
        ((TextView) this.binding.cancelButton).setOnClickListener(new PasswordToggleClickListener(this, 1));
        ((TextView) this.binding.confirmButton).setOnClickListener(new PasswordToggleClickListener(this, 2));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            setStyle(DialogFragment.STYLE_NORMAL, 2132017592);
            // setCancelable(false) leaves the cancel and confirm buttons as the only exits. If
            // setStyle throws, this step is skipped.
            setCancelable(false);
            final Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.setCancelable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // This must run before onViewCreated, which dereferences binding; the returned root
        // becomes the sheet's content.
        this.binding = InputHolder.inflate(layoutInflater, viewGroup);
        return (LinearLayout)this.binding.root;
    }
}
