// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package services;

import java.util.List;

public interface ListResultListener {
    void onResult(List list);
}
