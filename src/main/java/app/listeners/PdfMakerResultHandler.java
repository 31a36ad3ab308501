/*
 * Serves ActivityPDFMaker in two roles: the contextual action mode callback for selecting
 * documents, and the result callback of a launched activity. Creating the mode inflates the file
 * context menu; its items delete the selected documents or select every row and show the count as
 * the title. Destroying the mode clears the adapter's checks, clears the maker's actionMode and
 * sets ViewerState.enabled. A success result reloads the folder through an RxJava chain that runs
 * ImageCacheSaver on the io scheduler and delivers to a ListSubscriber on the main thread.
 */
package app.listeners;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.documentlist.PdfListAdapter;
import app.norralix.FolderViewModel;
import app.norralix.ImageCacheSaver;
import app.norralix.ListSubscriber;
import app.recent.AppSettings;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFMaker;
import com.jalnolin.docxviewer.documenteditor.CollageView.CollageAsyncTask;
import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.Utility.PDFDocument;
import com.jalnolin.docxviewer.documenteditor.Utility.ViewerState;

public final class PdfMakerResultHandler implements ActivityResultCallback, ActionMode.Callback {
    public final ActivityPDFMaker activity;

    public PdfMakerResultHandler(ActivityPDFMaker activityPDFMaker) {
        this.activity = activityPDFMaker;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode selectionMode, Menu selectionMenu) {
        // Returning false tells the framework the menu was not changed here.
        return false;
    }

    @Override
    public final void onDestroyActionMode(ActionMode selectionMode) {
        ActivityPDFMaker activityPDFMaker = this.activity;
        PdfListAdapter pdfListAdapter = activityPDFMaker.adapter;
        // Selections live in adapter.checkedItems; clearing them and notifying redraws every row
        // unchecked.
        pdfListAdapter.checkedItems.clear();
        pdfListAdapter.notifyDataSetChanged();
        // Nulling the reference is how other code tells that selection mode is off; the drag start
        // in TabSwipeTouchListener checks it for null.
        activityPDFMaker.actionMode = null;
        ViewerState.enabled = true;
    }

    public final void onDocumentClicked(int i, PDFDocument document) {
        ActivityPDFMaker activityPDFMaker = this.activity;
        // The position is recorded before either branch, so it is stored even when the click only
        // toggles selection.
        activityPDFMaker.lastPosition = i;
        // While items are checked a click toggles the selection instead of opening the document
        if (activityPDFMaker.adapter.checkedItems.size() > 0) {
            ActivityPDFMaker.toggleSelection(activityPDFMaker, i);
        } else {
            // With nothing checked, the document goes to a CollageAsyncTask with code 4, along
            // with this handler.
            new CollageAsyncTask(4, this, document).execute(new Void[0]);
        }
    }

    @Override
    public final boolean onActionItemClicked(ActionMode selectionMode, MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        ActivityPDFMaker activityPDFMaker = this.activity;
        if (itemId == R.id.action_delete) {
            // Finishing the mode right after removal triggers onDestroyActionMode, which clears
            // the remaining checks.
            ActivityPDFMaker.removeSelected(activityPDFMaker);
            selectionMode.finish();
            return true;
        }
        if (itemId != R.id.selectAll) {
            return false;
        }
        PdfListAdapter pdfListAdapter = activityPDFMaker.adapter;
        // Every position from 0 to pdfs.size()-1 is marked and redrawn one by one; with 3
        // documents, positions 0, 1 and 2 are put and the title becomes "3".
        for (int i = 0; i < pdfListAdapter.pdfs.size(); i++) {
            pdfListAdapter.checkedItems.put(i, true);
            pdfListAdapter.notifyItemChanged(i);
        }
        int size = activityPDFMaker.adapter.checkedItems.size();
        // The count is read after the loop; with no documents and nothing checked before, it is 0
        // and the mode ends instead of showing that count.
        if (size == 0) {
            activityPDFMaker.actionMode.finish();
            return true;
        }
        activityPDFMaker.actionMode.setTitle(String.valueOf(size));
        // invalidate makes the framework call onPrepareActionMode again.
        activityPDFMaker.actionMode.invalidate();
        return true;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode selectionMode, Menu selectionMenu) {
        selectionMode.getMenuInflater().inflate(R.menu.menu_context_files, selectionMenu);
        return true;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        boolean restartRequired = AppSettings.restartRequired;
        ActivityPDFMaker activityPDFMaker = this.activity;
        if (restartRequired) {
            // finish() does not return here, so a success result still starts the reload below.
            activityPDFMaker.finish();
        }
        if (activityResult.getResultCode() == -1) {
            FolderViewModel folderViewModel = (FolderViewModel) activityPDFMaker.model;
            folderViewModel.getClass();
            // ImageCacheSaver is subscribed on the io scheduler, and ListSubscriber with code 0
            // receives its output on the main thread, where views may be touched.
            Observable.create(new ImageCacheSaver(folderViewModel)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ListSubscriber(folderViewModel, 0));
        }
    }
}
