// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package common;

import android.os.IInterface;

public interface AccountAccessor extends IInterface {
}
