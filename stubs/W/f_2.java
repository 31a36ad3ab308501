// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package W;

import android.content.ClipDescription;
import android.net.Uri;

public class f_2 {
    public f_2(Uri uri, ClipDescription description, Uri link) {
    }
}
