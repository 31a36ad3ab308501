// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package util;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

public class BackendFactoryLookup {
    public BackendFactoryLookup(Context context, int kind) {
        throw new UnsupportedOperationException();
    }

    public CctBackendFactory find(String name) {
        throw new UnsupportedOperationException();
    }
}
