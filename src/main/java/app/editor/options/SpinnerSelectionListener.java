/*
 * Copies a spinner choice into the owning PdfOptionsFragment by indexing the items array with the
 * selected position: mode 0 sets selectedQuality and any other mode sets selectedColorMode.
 * Clearing the selection changes nothing, so the last chosen value stays in the fragment.
 */
package app.editor.options;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final PdfOptionsFragment owner;
    /**
     * Must hold entries in the same order as the spinner's adapter, since position is used
     * directly as an index; an array shorter than the adapter throws
     * ArrayIndexOutOfBoundsException.
     */
    public final String[] items;

    public SpinnerSelectionListener(PdfOptionsFragment pdfOptionsFragment, String[] items, int mode) {
        this.mode = mode;
        this.owner = pdfOptionsFragment;
        this.items = items;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        switch (this.mode) {
            case 0:
                String selection = this.items[position];
                PdfOptionsFragment pdfOptionsFragment = this.owner;
                pdfOptionsFragment.selectedQuality = selection;
                if (!selection.equals(pdfOptionsFragment.requireContext().getString(2131952084))
                        && !pdfOptionsFragment.selectedQuality.equals(pdfOptionsFragment.requireContext().getString(2131952238))) {
                    pdfOptionsFragment.selectedQuality.equals(pdfOptionsFragment.requireContext().getString(2131951700));
                }
                return;
            default:
                // Any mode other than 0 writes selectedColorMode.
                this.owner.selectedColorMode = this.items[position];
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    private final void ignoreSelection(AdapterView<?> adapterView) {}

    private final void ignoreDeselection(AdapterView<?> adapterView) {}
}
