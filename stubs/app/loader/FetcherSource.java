// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.loader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public interface FetcherSource {
    DataFetcher openFetcher(Uri uri);
}
