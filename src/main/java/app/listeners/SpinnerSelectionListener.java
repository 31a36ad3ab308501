/*
 * Spinner selection listener whose mode decides how target is treated. Mode 0 casts it to
 * ActivityReportBug and recolours the selected item's text. Any other mode casts it to w0_2 and,
 * when that object's c field is set, calls setListSelectionHidden(false) on it. Clearing the
 * selection does nothing in either mode.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityReportBug;

import o.m0_2;
import o.w0_2;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final int mode;
    /**
     * Typed as Object because its real type depends on mode; a mode paired with the wrong target
     * type throws ClassCastException in onItemSelected.
     */
    public final Object target;

    public SpinnerSelectionListener(int mode,Object target) {
        this.mode = mode;
        this.target = target;
    }

    private void resetSelection(AdapterView adapterView) {

    }

    private void clearSelection(AdapterView adapterView) {

    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        switch (mode) {
            case 0 :
                ActivityReportBug activity = (ActivityReportBug) this.target;
                // A null or non-TextView view throws here; the error is only logged and the
                // selection still stands.
                try {
                    // Position 0 is the entry the report form rejects as no bug type chosen, so it
                    // gets a different text colour from the real choices.
                    if (position == 0) {
                        ((TextView) view).setTextColor(activity.getResources().getColor(2131100508));
                    } else {
                        ((TextView) view).setTextColor(activity.getResources().getColor(2131099685));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            default :
                m0_2 listPopupWindow;
                // A position of -1 means there is no valid selection, so the call is skipped; it
                // is also skipped when c is null.
                if (position != -1 && (listPopupWindow = ((w0_2) target).c) != null) {
                    listPopupWindow.setListSelectionHidden(false);
                }
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        switch (mode) {
            case 0:
                break;
            default:
                break;
        }
    }
}
