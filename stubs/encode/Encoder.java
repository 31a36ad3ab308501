// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package encode;

import java.io.File;

public interface Encoder {
    boolean encode(Object data, File file, EncodeOptions options);
}
