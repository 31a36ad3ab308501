package callbacks;

import android.content.Intent;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCropImage;
import com.jalnolin.docxviewer.documenteditor.CollageView.CollageAsyncTask;
import com.jalnolin.docxviewer.documenteditor.sticker.StickerView;

import app.adsplash.ActionCallback;
import app.listeners.PdfMakerResultHandler;
import stickers.StickerItem;

/**
 * Work that waits. Kind 20 (run once the sticker view is laid out): the sticker is added. Kind 26
 * (after the ad): the PDF maker crops the image just loaded into the buffer.
 */
public final class DeferredAction implements Runnable, ActionCallback {
    public final int kind;
    public final Object target;
    public final StickerItem sticker;

    public DeferredAction(StickerView view, StickerItem sticker, int kind, boolean flag) {
        this.kind = kind;
        this.target = view;
        this.sticker = sticker;
    }

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.sticker = null;
    }

    @Override
    public void run() {
        ((StickerView) target).addSticker(sticker);
    }

    @Override
    public void onComplete() {
        PdfMakerResultHandler handler = (PdfMakerResultHandler) ((CollageAsyncTask) target).owner;
        handler.activity.mergeLauncher.launch(new Intent(handler.activity, ActivityCropImage.class).putExtra("position", 0));
    }
}
