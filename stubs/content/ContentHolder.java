// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import viewcompat.ContentInfoBuilder;
import viewcompat.ContentPayload;

public class ContentHolder implements ContentInfoBuilder {
    public Object content;

    public ContentHolder(ClipData clip, int source) {
    }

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
