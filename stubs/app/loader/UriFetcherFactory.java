// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.loader;

import android.net.Uri;

public interface UriFetcherFactory {
    com.bumptech.glide.load.data.e_2 buildFetcher(Uri uri);
}
