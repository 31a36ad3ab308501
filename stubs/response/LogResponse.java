// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package response;

import java.io.Reader;

public class LogResponse {
    public long nextRequestWaitMillis;

    public static LogResponse fromJson(Reader reader) {
        throw new UnsupportedOperationException();
    }
}
