// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.encoder;

import java.security.MessageDigest;

public interface StreamEncoder {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest digest);
}
