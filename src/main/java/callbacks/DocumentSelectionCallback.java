package callbacks;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityAllDocuments;

import app.documentlist.DocumentListCallback;

/**
 * The all-documents list's row changes (kind 28): once a row's action changed the documents
 * (deleted, renamed), the list loads again.
 */
public final class DocumentSelectionCallback implements DocumentListCallback {
    public final int kind;
    public final ActivityAllDocuments activity;

    public DocumentSelectionCallback(int kind, ActivityAllDocuments activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onItemRemoving() {
    }

    @Override
    public void onListChanged() {
        activity.loadDocuments();
    }
}
