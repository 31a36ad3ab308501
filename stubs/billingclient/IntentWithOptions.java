// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package billingclient;

import inject.InstanceProvider;

public class IntentWithOptions implements InstanceProvider {
    public IntentWithOptions(Object dispatcher, InstanceProvider provider, int kind, boolean flag) {
    }

    @Override
    public Object createComponent() {
        throw new UnsupportedOperationException();
    }
}
