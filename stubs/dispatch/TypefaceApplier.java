// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package dispatch;

import android.graphics.Typeface;

public interface TypefaceApplier {
    void applyTypeface(Typeface typeface);
}
