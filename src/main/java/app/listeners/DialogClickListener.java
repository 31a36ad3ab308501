/*
 * Handles a tap on a document's options sheet. It closes that sheet and opens a follow-up bottom
 * sheet for the activity's current document, chosen by `kind`. Kind 0 opens a sheet whose edit
 * field holds the file name without its extension. Kind 1 shows the name, formatted size, path and
 * date. Any other kind shows two buttons wired to delete and cancel listeners. Each new sheet's
 * buttons get listeners bound to the same menu listener and the new sheet.
 */
package app.listeners;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.AdRequestParams;
import app.files.FileExtensionUtil;
import app.room.AnalyticsLogger;

import com.google.android.gms.internal.ads.Wd;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityReadAllDoc;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DialogClickListener implements View.OnClickListener {

    /**
     * 0 and 1 select their own sheets; every other value falls to the delete sheet.
     */
    public final int kind;

    /**
     * The sheet that was tapped; it is closed before the next one opens.
     */
    public final Dialog dialog;
    public final ReadAllDocMenuListener menuListener;

    public DialogClickListener(ReadAllDocMenuListener menuListener, Dialog dialog, int kind) {
        this.kind = kind;
        this.menuListener = menuListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        switch (kind) {
            case 0: {
                ReadAllDocMenuListener menuListener = this.menuListener;
                ActivityReadAllDoc activity = menuListener.activity;
                // Dismisses only while the sheet is showing and the activity is alive, so two
                // sheets are never stacked and a dead window is not touched.
                if (dialog.isShowing() && !activity.isFinishing()) {
                    dialog.dismiss();
                }

                BottomSheetDialog dialog1 = new BottomSheetDialog(activity, 2132017592);

                LayoutInflater layoutInflater3 = activity.getLayoutInflater();
                Wd wrapper = Wd.l(layoutInflater3);

                dialog1.setContentView((LinearLayout) wrapper.b);

                String fileName = FileExtensionUtil.removeExtension(activity.document.getName());
                ((EditText) wrapper.c).setText(fileName);

                ((TextView) wrapper.n).setOnClickListener(new RenameFileClickListener(menuListener, wrapper, dialog1));

                ((TextView) wrapper.i).setOnClickListener(new DismissDialogClickListener(menuListener, dialog1));


                if (!activity.isFinishing()) {
                    dialog1.show();
                }
                break;
            }
            case 1: {
                ReadAllDocMenuListener menuListener = this.menuListener;
                ActivityReadAllDoc activity = menuListener.activity;
                if (dialog.isShowing() && !activity.isFinishing()) {
                    dialog.dismiss();
                }

                BottomSheetDialog dialog1 = new BottomSheetDialog(activity, 2132017592);

                LayoutInflater layoutInflater4 = activity.getLayoutInflater();
                AdRequestParams binding = AdRequestParams.inflate(layoutInflater4);

                dialog1.setContentView((LinearLayout) binding.root);

                String name = activity.document.getName();
                ((TextView) binding.nameView).setText(name);

                // The raw size is passed through `AppUtils.formatFileSize` before display.
                String size = AppUtils.formatFileSize(activity.document.getSize());
                ((TextView) binding.sizeView).setText(size);

                String path = activity.document.getPath();
                ((TextView) binding.pathView).setText(path);
                // Any exception from reading or formatting the date leaves the date view unset,
                // and the sheet still opens.
                try {
                    Date date = new Date(activity.document.getDate());
                    // A 12-hour clock with an AM/PM marker; `Locale.US` fixes the marker and
                    // digits regardless of device language.
                    String formattedDate = new SimpleDateFormat("yyyy/MM/dd hh:mm a", Locale.US).format(date);
                    ((TextView) binding.dateView).setText(formattedDate);
                } catch (Exception ignored) {
                }

                ((TextView) binding.closeView).setOnClickListener(new DismissDialogListener2(menuListener, dialog1));

                if (!activity.isFinishing()) {
                    dialog1.show();
                }
                break;
            }
            default: {
                ReadAllDocMenuListener menuListener = this.menuListener;
                Activity activity = menuListener.activity;
                if (dialog.isShowing() && !activity.isFinishing()) {
                    dialog.dismiss();
                }

                BottomSheetDialog dialog1 = new BottomSheetDialog(activity, 2132017592);

                LayoutInflater layoutInflater5 = activity.getLayoutInflater();
                AnalyticsLogger binding4 = AnalyticsLogger.inflate(layoutInflater5);

                dialog1.setContentView((LinearLayout) binding4.root);

                ((TextView) binding4.first).setOnClickListener(new DeleteDocumentListener(menuListener, dialog1));

                ((TextView) binding4.second).setOnClickListener(new CancelDialogListener(menuListener, dialog1));

                // This branch also requires that the activity is not destroyed, while the two
                // branches above check only `isFinishing`.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    dialog1.show();
                }
            }
        }
    }
}
