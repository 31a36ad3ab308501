/*
 * Draws its drawable stretched to the given box each time; while content is null, draw does
 * nothing.
 */
package stickers;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** A sticker showing a picture (its content). */
public class ImageStickerItem extends StickerItem {
    public Drawable content;

    @Override
    public void draw(Canvas canvas, int left, int top, int right, int bottom) {
        if (content != null) {
            content.setBounds(left, top, right, bottom);
            content.draw(canvas);
        }
    }
}
