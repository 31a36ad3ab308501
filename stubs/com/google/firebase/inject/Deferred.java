// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.firebase.inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
