package stickers;

import android.graphics.Canvas;

/** One item on the sticker view, drawn in the given bounds. */
public abstract class StickerItem {
    public abstract void draw(Canvas canvas, int left, int top, int right, int bottom);
}
