// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package consent;

import java.util.concurrent.atomic.AtomicReference;

public class FormHolder {
    public final AtomicReference current = new AtomicReference();
}
