package stickers;

/** The image filter's sticker listener; it keeps the sticker last selected. */
public class StickerHandler implements StickerCallback {
    public StickerItem selectedSticker;
}
