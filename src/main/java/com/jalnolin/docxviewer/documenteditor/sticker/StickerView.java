package com.jalnolin.docxviewer.documenteditor.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import stickers.StickerCallback;
import stickers.StickerItem;

/**
 * The image filter's sticker layer over the page: each added sticker is drawn centred, at half
 * the layer's size; the last one added is the current sticker.
 */
public class StickerView extends FrameLayout {
    public final List<StickerItem> stickers = new ArrayList<>();
    public StickerItem currentSticker;
    public StickerCallback stickerListener;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void addSticker(StickerItem sticker) {
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        for (StickerItem sticker : stickers) {
            sticker.draw(canvas, width / 4, height / 4, width * 3 / 4, height * 3 / 4);
        }
    }
}
