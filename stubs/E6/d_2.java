// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package E6;

import android.content.ClipDescription;
import android.net.Uri;

public class d_2 {
    public d_2(Uri uri, ClipDescription description, Uri link) {
    }
}
