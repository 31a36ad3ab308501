// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package events;

import java.util.Collection;

public class SubscriptionSet {
    public Collection items;
}
