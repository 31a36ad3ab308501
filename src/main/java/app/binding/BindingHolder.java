package app.binding;

import android.view.View;
import android.widget.LinearLayout;

/** Binding of a two-view row, told apart by kind (10: a colour swatch and its selection mark). */
public final class BindingHolder {
    public final LinearLayout root;
    public final View firstView;
    public final View secondView;
    public final int kind;

    public BindingHolder(LinearLayout root, View firstView, View secondView, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.kind = kind;
    }
}
