// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package services;

import java.util.List;

public interface ListResultListener {
    void onResult(List list);
}
