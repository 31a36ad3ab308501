// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package consent;

import android.app.Activity;

public class RequestFactory {
    public Object create(Activity activity, Object params) throws consent.ConsentException {
        throw new UnsupportedOperationException();
    }
}
