package stickers;

import android.graphics.drawable.Drawable;

/** A picture sticker made from a drawable (a signature or watermark image). */
public class DrawableSticker extends ImageStickerItem {
    public DrawableSticker(Drawable drawable) {
        this.content = drawable;
    }
}
