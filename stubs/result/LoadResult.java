// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package result;

import com.google.android.ump.FormError;

public class LoadResult extends FormError {
    public LoadResult(int errorCode, String message) {
        super(errorCode, message);
    }
}
