// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package ref;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public class ReferenceCleaner extends PhantomReference<Object> {
    public Set registry;
    public Object cleanupAction;

    public ReferenceCleaner(Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
    }
}
