/*
 * Toggles the open document's favorite state on click, then sets shared MyApplication flags. It
 * uses the same test as the viewer setup: the stored favorite value equal to the document path
 * means it is a favorite, and the icon is swapped to match. flagR and flagS are set on every
 * click. At most one extension-specific flag follows, chosen from the file name.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityReadAllDoc;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;

public final class FavoriteClickListener implements View.OnClickListener {
    public final ActivityReadAllDoc activity;
    public final ImageView icon;

    public FavoriteClickListener(ActivityReadAllDoc activityReadAllDoc, ImageView icon) {
        this.activity = activityReadAllDoc;
        this.icon = icon;
    }

    @Override
    public void onClick(View view) {
        // If the document is already a favorite it is removed; otherwise it is added.
        if (AppUtils.getFavorite(activity, activity.document.getPath()).equals(activity.document.getPath())) {
            AppUtils.removeFavorite(activity, activity.document.getPath());
            icon.setImageResource(R.drawable.ic_fav);
        } else {
            AppUtils.addFavorite(activity, activity.document.getPath());
            icon.setImageResource(R.drawable.favorite_done_all);
        }
        // These two flags are set whether the document was added or removed.
        MyApplication.flagR = true;
        MyApplication.flagS = true;
        // Only the first matching suffix sets a flag. endsWith is case-sensitive, so a name such
        // as "A.DOCX" sets no type flag.
        if (activity.document.getName().endsWith(".doc") || activity.document.getName().endsWith(".docx")) {
            MyApplication.flagT = true;
        } else if (activity.document.getName().endsWith(".pdf")) {
            MyApplication.flagU = true;
        } else if (activity.document.getName().endsWith(".xlsx") || activity.document.getName().endsWith(".xls")) {
            MyApplication.flagV = true;
        } else if (activity.document.getName().endsWith(".ppt") || activity.document.getName().endsWith(".pptx")) {
            MyApplication.flagW = true;
        } else if (activity.document.getName().endsWith(".csv")) {
            MyApplication.flagX = true;
        } else if (activity.document.getName().endsWith(".txt")) {
            MyApplication.flagY = true;
        }
    }
}
