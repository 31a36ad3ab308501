package imagefilter;

/**
 * The image filters, in the order Filters.getFilteredImage dispatches on (by ordinal): 0 leaves
 * the image, 1 removes shadows, 2 greys, 3 and 4 make black and white (4 after shadow removal),
 * 5 is the magic colour effect, 6 lightens.
 */
public enum FilterType {
    ORIGINAL, REMOVE_SHADOW, GRAY, BLACK_AND_WHITE, BLACK_AND_WHITE2, MAGIC, LIGHTEN
}
