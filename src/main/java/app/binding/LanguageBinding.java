/*
 * Keeps the language screen's root, its back and confirm icons and the language list as final
 * fields, each set once by the constructor.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/** The views of the language screen, looked up by ActivityLanguage. */
public final class LanguageBinding {

    public final RelativeLayout root;
    public final ImageView backIcon;
    public final ImageView confirmIcon;
    public final RecyclerView languageList;

    /**
     * Both icons are ImageViews, so passing them in swapped order still compiles.
     */
    public LanguageBinding(RelativeLayout root, ImageView backIcon, ImageView confirmIcon, RecyclerView languageList) {
        this.root = root;
        this.backIcon = backIcon;
        this.confirmIcon = confirmIcon;
        this.languageList = languageList;
    }
}
