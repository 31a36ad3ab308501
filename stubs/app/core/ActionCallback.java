// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.core;

import app.engine.ResourceHolder;
import app.loading.EncodeOptions;

public interface ActionCallback {
    ResourceHolder transcode(ResourceHolder resource, EncodeOptions options);
}
