/*
 * Handles a click on a file row by checking the file's URI with FileUriChecker and then either
 * rejecting the file or toggling its selection in the owning FileListAdapter. A rejected file, or
 * one whose check or handling throws, gets an error toast shown in the adapter's host context and
 * is deselected. A valid file is toggled and, when the adapter's pendingItem is set, passed on to
 * it as a PdfActionHandler.
 */
package app.documentlist;

import androidx.recyclerview.widget.RecyclerView;

import app.files.FileUriChecker;
import app.listeners.PdfActionHandler;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.jalnolin.docxviewer.documenteditor.Model.ModelFilesHolder;


public final class FileActionClickListener implements View.OnClickListener {

    public final int mode;
    public final FileListAdapter owner;
    public final ModelFilesHolder file;
    public final FileViewHolder2 viewHolder;

    public FileActionClickListener(FileListAdapter owner, ModelFilesHolder file, FileViewHolder2 viewHolder, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.file = file;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // Mode 0 and every other mode run identical steps, so the mode value does not change the
        // outcome.
        switch (mode) {
            case 0: {
                ModelFilesHolder file = this.file;
                RecyclerView.ViewHolder holder = viewHolder;
                FileListAdapter owner = this.owner;
                Context context = owner.host;
                try {
                    // An invalid URI means the file cannot be used: the user sees the error
                    // message and the file is removed from the selection instead of toggled.
                    if (new FileUriChecker(file.getFileUri()).invalid) {
                        Toast.makeText(context, context.getString(2131952307), 0).show();
                        owner.deselectItem(file);
                    } else {
                        owner.toggleSelection(file);
                        // pendingItem must be a PdfActionHandler when non-null; otherwise the cast
                        // throws and the catch below deselects the file.
                        PdfActionHandler handler = (PdfActionHandler) owner.pendingItem;
                        if (handler != null) {
                            holder.getAdapterPosition();
                            handler.handleFileSelected(file);
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                    // Any exception from the URI check, the toggle or the handler ends the same
                    // way as an invalid URI.
                    Toast.makeText(context, context.getString(2131952307), 0).show();
                    owner.deselectItem(file);
                }
                return;
            }
            default: {
                ModelFilesHolder file = this.file;
                RecyclerView.ViewHolder holder = viewHolder;
                FileListAdapter owner = this.owner;
                Context context = owner.host;
                try {
                    if (new FileUriChecker(file.getFileUri()).invalid) {
                        Toast.makeText(context, context.getString(2131952307), 0).show();
                        owner.deselectItem(file);
                    } else {
                        owner.toggleSelection(file);
                        PdfActionHandler handler = (PdfActionHandler) owner.pendingItem;
                        if (handler != null) {
                            holder.getAdapterPosition();
                            handler.handleFileSelected(file);
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                    Toast.makeText(context, context.getString(2131952307), 0).show();
                    owner.deselectItem(file);
                }
                return;
            }
        }
    }
}
