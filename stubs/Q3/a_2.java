// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package Q3;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public class a_2 {
    public static Object n(ClipData clip, int source) {
        throw new UnsupportedOperationException();
    }

    public static void z(ContentInfo.Builder builder, Bundle extras) {
        throw new UnsupportedOperationException();
    }

    public static void x(ContentInfo.Builder builder, int flags) {
        throw new UnsupportedOperationException();
    }

    public static void y(ContentInfo.Builder builder, Uri uri) {
        throw new UnsupportedOperationException();
    }
}
