// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package consent;

import java.util.concurrent.atomic.AtomicReference;

public class FormHolder {
    public final AtomicReference current = new AtomicReference();
}
