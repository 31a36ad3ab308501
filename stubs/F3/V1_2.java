// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package F3;

import android.os.Bundle;

public interface V1_2 {
    void zza(String appId, String eventName, Bundle bundle);
}
