/*
 * Builds and shows a small menu dialog for the document-list screen on each click. Each click
 * creates a fresh title-less dialog with a transparent background, sized to its content, and hides
 * two of its entries. It then wires one item to DismissDialogListener and three to
 * DialogClickListener with selectors 0 to 2.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityReadAllDoc;

public final class ReadAllDocMenuListener implements View.OnClickListener {

    public final ActivityReadAllDoc activity;

    public ReadAllDocMenuListener(ActivityReadAllDoc activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(this.activity);

        if (dialog.getWindow() != null) {
            // requestFeature has to be called before setContentView adds content, which is why the
            // window is set up in two passes around it.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.setContentView(2131558510);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(8388693);
        }

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // Every click builds new listeners, each given this dialog instance, so they act on the
        // dialog they belong to.
        dialog.findViewById(2131362322).setOnClickListener(new DismissDialogListener(dialog,1));

        dialog.findViewById(2131362332).setVisibility(View.GONE);
        dialog.findViewById(2131362348).setVisibility(View.GONE);
        dialog.findViewById(2131362356).setOnClickListener(new DialogClickListener(this,dialog,0));
        dialog.findViewById(2131362334).setOnClickListener(new DialogClickListener(this, dialog, 1));
        dialog.findViewById(2131362321).setOnClickListener(new DialogClickListener(this,dialog,2));

        // Showing is skipped when the activity is finishing or destroyed, because a dialog cannot
        // attach to a window that is going away.
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            dialog.show();
        }

    }


}
