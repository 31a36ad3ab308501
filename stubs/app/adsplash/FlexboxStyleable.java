// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.adsplash;

public final class FlexboxStyleable {
    public static final int[] colorPickerAttrs = {};
}
