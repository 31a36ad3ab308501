/*
 * Click handler for the gallery picker screen: mode 0 closes it, mode 1 toggles the folder
 * dropdown, mode 2 collapses the dropdown, and any other mode returns the selected items to the
 * caller. firstLoad holds the toggle state: in mode 1, true means the panel is about to open, and
 * modes 1 and 2 both flip it after acting.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.documentlist.MultiTypeAdapter;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityGallery;

import java.util.ArrayList;

public final class GalleryClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityGallery galleryActivity;

    public GalleryClickListener(ActivityGallery galleryActivity, int mode) {
        this.mode = mode;
        this.galleryActivity = galleryActivity;
    }

    @Override
    public final void onClick(View v) {
        ActivityGallery galleryActivity = this.galleryActivity;
        switch (mode) {
            case 0:
                ArrayList<?> arrayList = ActivityGallery.galleryItems;
                galleryActivity.finish();
                break;
            case 1:
                // When firstLoad is true, the arrow turns to 180 degrees and the panel and card
                // appear; otherwise the arrow returns to 0 and both are hidden. Each rotation
                // lasts 200 ms.
                if (galleryActivity.firstLoad) {

                    ((ImageView) galleryActivity.binding.arrowIcon).animate().rotation(180).setDuration(200).start();
                    ((RelativeLayout) galleryActivity.binding.expandableLayout).setVisibility(View.VISIBLE);
                    ((CardView) galleryActivity.binding.cardView).setVisibility(View.VISIBLE);
                } else {

                    ((ImageView) galleryActivity.binding.arrowIcon).animate().rotation(0).setDuration(200).start();
                    ((RelativeLayout) galleryActivity.binding.expandableLayout).setVisibility(View.GONE);
                    ((CardView) galleryActivity.binding.cardView).setVisibility(View.GONE);
                }
                // Flipping here makes the next click do the opposite: true opens the panel and
                // becomes false, so the following click closes it.
                galleryActivity.firstLoad = !galleryActivity.firstLoad;
                ((RecyclerView) galleryActivity.binding.recyclerView).setLayoutManager(new LinearLayoutManager(galleryActivity, 1, false));
                // The adapter receives the folder list, the current folder name and, as its extra,
                // a mode-0 MultiCallback bound to this activity.
                final MultiCallback callBack = new MultiCallback(0, galleryActivity);
                MultiTypeAdapter adapter = new MultiTypeAdapter(0);
                adapter.items = galleryActivity.folders;
                adapter.owner = galleryActivity.folderName;
                adapter.extra = callBack;
                ((RecyclerView) galleryActivity.binding.recyclerView).setAdapter(adapter);
                break;
            case 2:
                ((ImageView) galleryActivity.binding.arrowIcon).animate().rotation(0).setDuration(200).start();
                ((RelativeLayout) galleryActivity.binding.expandableLayout).setVisibility(View.GONE);
                ((CardView) galleryActivity.binding.cardView).setVisibility(View.GONE);
                // Mode 2 always closes the panel yet still flips firstLoad. While the panel is
                // open firstLoad is false, so this sets it back to true and the next mode-1 click
                // opens the panel again.
                galleryActivity.firstLoad = !galleryActivity.firstLoad;
                break;
            default:
                ArrayList<?> list = ActivityGallery.galleryItems;
                galleryActivity.getClass();
                Intent intent = new Intent();
                // The static galleryItems list goes into the result intent under the key list and
                // is returned with RESULT_OK; the list and its elements must be serializable for
                // this extra.
                intent.putExtra("list", ActivityGallery.galleryItems);
                galleryActivity.setResult(Activity.RESULT_OK, intent);
                galleryActivity.finish();
                break;
        }
    }
}
