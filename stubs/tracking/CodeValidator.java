// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package tracking;

import java.util.Timer;

public class CodeValidator {
    public Timer timer;
    public String lastHash;

    public void sendValidation(Object form, String hash) {
        throw new UnsupportedOperationException();
    }
}
