// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package u1;

import java.io.IOException;

public interface l_2 {
    int b() throws IOException;

    short m() throws IOException;

    int n(int length, byte[] buffer) throws IOException;

    long skip(long count) throws IOException;
}
