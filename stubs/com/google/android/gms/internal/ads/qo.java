// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.android.gms.internal.ads;

public class qo {
    public Object c(int size, Class<?> arrayClass) {
        throw new UnsupportedOperationException();
    }

    public void g(Object array) {
        throw new UnsupportedOperationException();
    }
}
