// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package u1;

import java.io.IOException;

public class k extends IOException {
}
