package callbacks;

import com.jalnolin.docxviewer.documenteditor.sticker.StickerView;

import app.adsplash.ActionCallback;
import app.task.TaskDispatcher;
import stickers.StickerItem;

/**
 * Work that waits. Kind 20 (run once the sticker view is laid out): the sticker is added. Kind 26
 * (after the ad): the PDF maker's page just loaded into the buffer opens in the page editor.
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
        new TaskDispatcher(kind, target).onComplete();
    }
}
