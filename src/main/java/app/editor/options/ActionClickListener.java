/*
 * Turns taps on the PDF options screen into changes on the owning PdfOptionsFragment, with one
 * class serving many buttons and the constructor's mode picking the branch. Branches read and
 * write the fragment's shared fields (binding views, isLocked, isEncrypted, selectedPageSize)
 * directly instead of going through methods. The branches clear the file name, launch the
 * page-size picker, toggle the lock, mark a step, or start an export.
 */
package app.editor.options;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivitySelectPageSize;
import com.jalnolin.docxviewer.documenteditor.Model.ModelPdfPageSize;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;

import app.listeners.DispatchConverter;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects which branch of onClick runs; 0 to 7 each have a case, and any other value, negative
     * included, takes the default premium export path.
     */
    public final int mode;
    /**
     * Fragment whose binding views and option fields every branch reads or writes.
     */
    public final PdfOptionsFragment owner;

    public ActionClickListener(PdfOptionsFragment pdfOptionsFragment, int mode) {
        this.mode = mode;
        this.owner = pdfOptionsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            // Empties the file name field and touches no other fragment state.
            case 0:
                ((EditText) this.owner.binding.fileNameEdit).setText("");
                return;
            case 1:
                PdfOptionsFragment pdfOptionsFragment = this.owner;
                ArrayList<ModelPdfPageSize> pageSizeList = AppUtils.getPageSizeList();
                // Stays 0 when no entry matches the current selection, so the picker then opens on
                // the first page size.
                int selectedIndex = 0;
                // The loop never breaks, so when several titles match case-insensitively the last
                // one wins; matches at 2 and 5 give 5.
                for (int index = 0; index < pageSizeList.size(); index++) {
                    if (pageSizeList.get(index).getTitleWithOrientation().equalsIgnoreCase(pdfOptionsFragment.selectedPageSize.getTitleWithOrientation())) {
                        selectedIndex = index;
                    }
                }
                // The index travels as the "selected" extra, and the picked size comes back
                // through whatever filePickerLauncher was registered with, not through this
                // method.
                pdfOptionsFragment.filePickerLauncher.launch(new Intent(pdfOptionsFragment.requireContext(), ActivitySelectPageSize.class).putExtra("selected", selectedIndex));
                return;
            case 2:
                PdfOptionsFragment pdfOptionsFragment2 = this.owner;
                // Flips isLocked first and styles from the new value: locked shows the password
                // field and hides the lock switch, unlocked does the reverse.
                boolean locked = !pdfOptionsFragment2.isLocked;
                pdfOptionsFragment2.isLocked = locked;
                if (locked) {
                    pdfOptionsFragment2.binding.lockIcon.setImageResource(R.drawable.ic_encrypted);
                    ((EditText) pdfOptionsFragment2.binding.passwordEdit).setVisibility(View.VISIBLE);
                    pdfOptionsFragment2.binding.lockSwitch.setVisibility(View.GONE);
                    return;
                }
                pdfOptionsFragment2.binding.lockIcon.setImageResource(R.drawable.ic_decrypted);
                ((EditText) pdfOptionsFragment2.binding.passwordEdit).setVisibility(View.GONE);
                pdfOptionsFragment2.binding.lockSwitch.setVisibility(View.VISIBLE);
                return;
            case 3:
                // Cases 3 to 6 mark steps one to four: each calls applyTheme, then paints its own
                // step icon and text plus every divider before that step in the primary color.
                this.owner.applyTheme();
                this.owner.binding.firstStepIcon.setImageResource(R.drawable.ic_permission_disable);
                this.owner.binding.firstStepText.setTextColor(this.owner.requireContext().getColor(R.color.c_app_primary));
                this.owner.isEncrypted = false;
                return;
            case 4:
                this.owner.applyTheme();
                this.owner.binding.secondStepIcon.setImageResource(R.drawable.ic_permission_disable);
                ((TextView) this.owner.binding.secondStepText).setTextColor(this.owner.requireContext().getColor(R.color.c_app_primary));
                this.owner.binding.firstDivider.setBackgroundColor(this.owner.requireContext().getColor(R.color.c_app_primary));
                this.owner.isEncrypted = false;
                return;
            case 5:
                this.owner.applyTheme();
                this.owner.binding.thirdStepIcon.setImageResource(R.drawable.ic_permission_disable);
                ((TextView) this.owner.binding.thirdStepText).setTextColor(this.owner.requireContext().getColor(R.color.c_app_primary));
                this.owner.binding.firstDivider.setBackgroundColor(this.owner.requireContext().getColor(R.color.c_app_primary));
                this.owner.binding.secondDivider.setBackgroundColor(this.owner.requireContext().getColor(R.color.c_app_primary));
                this.owner.isEncrypted = false;
                return;
            case 6:
                this.owner.applyTheme();
                this.owner.binding.fourthStepIcon.setImageResource(R.drawable.ic_permission_disable);
                ((TextView) this.owner.binding.fourthStepText).setTextColor(this.owner.requireContext().getColor(R.color.c_app_primary));
                this.owner.binding.firstDivider.setBackgroundColor(this.owner.requireContext().getColor(R.color.c_app_primary));
                this.owner.binding.secondDivider.setBackgroundColor(this.owner.requireContext().getColor(R.color.c_app_primary));
                this.owner.binding.thirdDivider.setBackgroundColor(this.owner.requireContext().getColor(R.color.c_app_primary));
                // Only the fourth step sets isEncrypted to true; cases 3 to 5 set it to false.
                this.owner.isEncrypted = true;
                return;
            case 7:
                // Export variant 1 runs with no premium check.
                this.owner.exportPdf(1);
                return;
            default:
                // Variant 2 export runs only for a premium user; otherwise checkPremium receives
                // the activity and a DispatchConverter built with 4 and the fragment.
                if (MyApplication.getInstance().isPremiumPurchased()) {
                    this.owner.exportPdf(2);
                    return;
                } else {
                    MyApplication.getInstance().checkPremium(this.owner.getActivity(), new DispatchConverter(4, this.owner));
                    return;
                }
        }
    }
}
