// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package consent;

import android.app.Activity;

public class RequestFactory {
    public Object create(Activity activity, Object params) throws consent.ConsentException {
        throw new UnsupportedOperationException();
    }
}
