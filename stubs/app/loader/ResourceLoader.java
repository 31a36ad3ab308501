// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.loader;

import android.content.res.AssetManager;
import android.content.res.Resources;

public class ResourceLoader extends Loader {
    public ResourceLoader(int kind, AssetManager assetManager, FetcherProvider provider) {
    }

    public ResourceLoader(Resources resources, Loader uriLoader) {
    }
}
