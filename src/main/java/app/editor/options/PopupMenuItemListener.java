/*
 * Stores a popup menu choice in the owning fragment and shows it on screen; mode 0 writes the page
 * range and any other mode writes the sort order.
 */
package app.editor.options;

import android.view.MenuItem;
import android.widget.PopupMenu;

public final class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final int mode;
    public final PdfOptionsFragment owner;

    public PopupMenuItemListener(PdfOptionsFragment pdfOptionsFragment, int mode) {
        this.mode = mode;
        this.owner = pdfOptionsFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.mode) {
            case 0:
                PdfOptionsFragment pdfOptionsFragment = this.owner;
                // The item title itself is the stored value, so the setting always matches the
                // text the menu displayed.
                pdfOptionsFragment.selectedRange = menuItem.getTitle().toString();
                pdfOptionsFragment.binding.pageRangeText.setText(pdfOptionsFragment.selectedRange);
                return true;
            default:
                PdfOptionsFragment pdfOptionsFragment2 = this.owner;
                pdfOptionsFragment2.selectedSortOrder = menuItem.getTitle().toString();
                pdfOptionsFragment2.binding.sortOrderText.setText(pdfOptionsFragment2.selectedSortOrder);
                return true;
        }
    }
}
