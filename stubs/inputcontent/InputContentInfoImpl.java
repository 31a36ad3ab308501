// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public class InputContentInfoImpl {
    public void requestPermission() {
        throw new UnsupportedOperationException();
    }

    public Object unwrap() {
        throw new UnsupportedOperationException();
    }

    public ClipDescription getDescription() {
        throw new UnsupportedOperationException();
    }

    public Uri getContentUri() {
        throw new UnsupportedOperationException();
    }

    public Uri getLinkUri() {
        throw new UnsupportedOperationException();
    }
}
