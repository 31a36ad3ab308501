package A3;

import android.widget.FrameLayout;

/**
 * Binding of an included native-ad frame: its root and the container the ad goes into. kind tells
 * apart the screens that include it (11 for search).
 */
public final class ContainerBinding {
    public final FrameLayout root;
    public final FrameLayout adContainer;
    public final int kind;

    public ContainerBinding(FrameLayout root, FrameLayout adContainer, int kind, boolean unused) {
        this.root = root;
        this.adContainer = adContainer;
        this.kind = kind;
    }
}
