/*
 * Handles clicks on an image entry of a MultiTypeAdapter whose items are file paths; the position
 * and action are fixed when the listener is built. Action 0 decodes the file, shrinks it with
 * AppUtils and adds it as a DrawableSticker to the filter activity's StickerView. Any other action
 * deletes the file and has the activity rebuild its list through setupSignatureList. Both actions
 * do nothing while the adapter's extra is null.
 */
package app.documentlist;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityImageFilter;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;
import com.jalnolin.docxviewer.documenteditor.sticker.StickerView;

import app.listeners.PageCounterResultHandler;

import callbacks.DeferredAction;

import stickers.DrawableSticker;

import java.io.File;
import java.util.WeakHashMap;

public final class ImageOptionClickListener implements View.OnClickListener {
    public final MultiTypeAdapter owner;
    /**
     * Index into owner.items, captured when the listener is created and not re-read on click.
     */
    public final int position;
    /**
     * 0 adds the image as a sticker; any other value deletes the file.
     */
    public final int action;

    public ImageOptionClickListener(MultiTypeAdapter owner, int position, int action) {
        this.action = action;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                // extra holds a PageCounterResultHandler whose filter field is the
                // ActivityImageFilter to act on.
                PageCounterResultHandler activityImageFilter = (PageCounterResultHandler) this.owner.extra;
                if (activityImageFilter != null) {
                    Bitmap bitmap = BitmapFactory.decodeFile((String) this.owner.items.get(this.position));
                    ActivityImageFilter filterActivity = activityImageFilter.filter;
                    // Building the drawable with the activity's Resources sets its target density
                    // to the screen's.
                    BitmapDrawable drawable = new BitmapDrawable(filterActivity.getResources(), AppUtils.shrinkBitmapForDevice(bitmap));
                    StickerView stickerView = filterActivity.binding.stickerView;
                    DrawableSticker sticker = new DrawableSticker(drawable);
                    WeakHashMap weakMap = R.W_2.a;
                    // add right away once laid out, otherwise after the next layout pass
                    if (stickerView.isLaidOut()) {
                        stickerView.addSticker(sticker);
                    } else {
                        stickerView.post(new DeferredAction(stickerView, sticker, 20, false));
                    }
                }
                return;
            }

            default: {
                PageCounterResultHandler activityImageFilter = (PageCounterResultHandler) this.owner.extra;
                if (activityImageFilter != null) {
                    File file = new File((String) this.owner.items.get(this.position));
                    // The result of delete is ignored, so the list reload runs whether or not the
                    // file was removed.
                    if (file.exists()) {
                        file.delete();
                    }
                    int code = ActivityImageFilter.DEFAULT_VALUE;
                    // Runs after the delete so the rebuilt list sees the file already gone.
                    activityImageFilter.filter.setupSignatureList();
                }
                return;
            }
        }
    }


}
