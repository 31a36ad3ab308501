// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package encode;

import java.security.MessageDigest;

public interface StreamEncoder {
    void update(byte[] keyBytes, Object value, MessageDigest digest);
}
