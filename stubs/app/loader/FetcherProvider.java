// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.loader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;

public interface FetcherProvider {
    DataFetcher createAssetFetcher(AssetManager assetManager, String assetPath);
}
