package app.binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding of a screen's views in layout order, for two screens: the collage (1 the save action,
 * 2 the action area, 3 back, 4 the page area, 5 to 11 the grid presets) and the signature maker
 * (1 the done icon, 2 the drawing, 3 back, 4 and 5 the tool icons, 6 eraser, 7 pencil, 8 the
 * colour list, 9 the size bar, 10 the apply text, 11 the size label).
 */
public final class ActivityBinding {
    public final LinearLayout root;
    public final View view1;
    public final View view2;
    public final View view3;
    public final View view4;
    public final View view5;
    public final View view6;
    public final View view7;
    public final View view8;
    public final View view9;
    public final View view10;
    public final View view11;

    public ActivityBinding(LinearLayout root, View view1, View view2, View view3, View view4, View view5, View view6,
            View view7, View view8, View view9, View view10, View view11) {
        this.root = root;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
        this.view10 = view10;
        this.view11 = view11;
    }
}
