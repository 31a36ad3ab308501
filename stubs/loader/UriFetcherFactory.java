// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package loader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public interface UriFetcherFactory {
    DataFetcher buildFetcher(Uri uri);
}
