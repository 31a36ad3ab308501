/*
 * Click listener that hands any view click to the document-list activity by calling its
 * onBackPressed directly rather than through the back dispatcher.
 */
package app.listeners;

import android.view.View;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityReadAllDoc;

public final class ReadAllDocBackListener implements View.OnClickListener {

    public final ActivityReadAllDoc activity;

    public ReadAllDocBackListener(ActivityReadAllDoc activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }

}
