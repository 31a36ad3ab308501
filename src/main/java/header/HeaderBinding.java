package header;

import android.widget.TextView;

/**
 * Binding of the PDF maker's included header: its title. kind tells apart the layouts that share
 * this binding class (3 for the maker's header).
 */
public final class HeaderBinding {
    public final int kind;
    public final TextView titleView;

    public HeaderBinding(int kind, TextView titleView) {
        this.kind = kind;
        this.titleView = titleView;
    }
}
