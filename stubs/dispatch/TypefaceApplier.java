// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package dispatch;

import android.graphics.Typeface;

public interface TypefaceApplier {
    void applyTypeface(Typeface typeface);
}
