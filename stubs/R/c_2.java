// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package R;

import android.net.Uri;
import android.os.Bundle;

public interface c_2 {
    void d(Bundle bundle);

    void f(int flags);

    void e(Uri uri);

    f_2 a();
}
