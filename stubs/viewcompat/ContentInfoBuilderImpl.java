// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package viewcompat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class ContentInfoBuilderImpl implements ContentInfoBuilder {
    public ClipData clip;
    public int source;

    @Override
    public void setLinkUri(Uri uri) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setExtras(Bundle extras) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ContentPayload build() {
        throw new UnsupportedOperationException();
    }
}
