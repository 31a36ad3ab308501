/*
 * Opens a popup of the given item strings under the clicked view, pairing mode 0 with a page-range
 * PopupMenuItemListener and any other mode with a sort-order one, built fresh on each click.
 */
package app.editor.options;

import android.view.View;

public final class PopupOpenListener implements View.OnClickListener {
    public final int mode;
    public final PdfOptionsFragment owner;
    public final String[] items;

    public PopupOpenListener(PdfOptionsFragment pdfOptionsFragment, String[] items, int mode) {
        this.mode = mode;
        this.owner = pdfOptionsFragment;
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PdfOptionsFragment.showPopupMenu(view, this.items, new PopupMenuItemListener(this.owner, 0));
                return;
            default:
                PdfOptionsFragment.showPopupMenu(view, this.items, new PopupMenuItemListener(this.owner, 1));
                return;
        }
    }
}
