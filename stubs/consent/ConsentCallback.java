// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package consent;

import load.LoadResult;

public interface ConsentCallback {
    void forwardEvent(LoadResult result);
}
