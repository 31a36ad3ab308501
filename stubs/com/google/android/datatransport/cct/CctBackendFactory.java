// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.android.datatransport.cct;

import app.datatransport.Backend;
import app.datatransport.BackendContext;

public class CctBackendFactory {
    public Backend create(BackendContext context) {
        throw new UnsupportedOperationException();
    }
}
