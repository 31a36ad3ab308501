package sheets;

import android.view.View;

/**
 * Binding of a document's bottom sheet, filled view by view (kind 0): the favourite icon, the
 * rows (open, favourite, share, tab, remove, rename, details) and the size text.
 */
public final class SheetHolder {
    public final int kind;
    public View favoriteIcon;
    public View openRow;
    public View favoriteRow;
    public View shareRow;
    public View tabRow;
    public View removeRow;
    public View renameRow;
    public View detailsRow;
    public View sizeView;

    public SheetHolder(int kind) {
        this.kind = kind;
    }
}
