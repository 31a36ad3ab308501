/*
 * Four final view references, each set once by the constructor: the root row, the back and confirm
 * icons, and the size list.
 */
package D6;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** The views of the page size screen (layout 2131558461), looked up by ActivitySelectPageSize. */
public final class PageSizeBinding {

    public final LinearLayout root;
    public final ImageView backButton;
    public final ImageView confirmButton;
    public final RecyclerView list;

    /**
     * Takes views that were already found; it does no lookup and no null check itself.
     */
    public PageSizeBinding(LinearLayout root, ImageView backButton, ImageView confirmButton, RecyclerView list) {
        this.root = root;
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.list = list;
    }
}
