// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package loader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;

public interface AssetFetcherFactory {
    DataFetcher buildAssetFetcher(AssetManager assetManager, String filePath);
}
