package stickers;

/** Listens to the sticker view. */
public interface StickerCallback {
}
