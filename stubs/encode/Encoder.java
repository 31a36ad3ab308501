// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package encode;

import java.io.File;

public interface Encoder {
    boolean encode(Object data, File file, EncodeOptions options);
}
