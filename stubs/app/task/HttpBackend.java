// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.task;

import java.io.Writer;

public class HttpBackend {
    public int readTimeout;
    public Encoder dataEncoder;

    public interface Encoder {
        void encode(Object value, Writer writer) throws java.io.IOException;
    }
}
