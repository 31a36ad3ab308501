// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.bitmap;

import android.content.res.Resources;

import app.engine.ResourceHolder;

public class LazyDrawableResource extends ResourceHolder {
    public LazyDrawableResource(Resources resources, ResourceHolder bitmapResource) {
    }
}
