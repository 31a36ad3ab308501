// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package loader;

import android.content.res.AssetManager;
import android.content.res.Resources;

public class ResourceLoader extends DataFetcher {
    public ResourceLoader(Resources resources, ModelLoader uriLoader) {
    }

    public ResourceLoader(int kind, AssetManager assetManager, AssetFetcherFactory factory) {
    }
}
