// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.profiles;

import java.io.Serializable;

public interface InstallResultCallback {
    void onResult(int code, Serializable data);
}
