// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package divider;

import android.view.ViewGroup;

public class DividerExtensions {
    public Controls controls;

    public interface Controls {
        void handleEdgeTouch(int edge, int index);

        ViewGroup getParentView();
    }
}
