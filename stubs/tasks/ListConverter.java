// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package tasks;

import java.util.ArrayList;
import java.util.List;

public final class ListConverter {
    public static ArrayList toBundleList(List properties) {
        throw new UnsupportedOperationException();
    }
}
