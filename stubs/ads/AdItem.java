// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package ads;

/** The native ad that an ad slot row of a list carries; nothing fills such a row. */
public class AdItem {
}
