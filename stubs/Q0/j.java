// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package Q0;

import android.view.ContentInfo;

public class j {
    public j(ContentInfo content) {
    }
}
