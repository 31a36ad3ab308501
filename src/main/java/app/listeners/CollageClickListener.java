/*
 * Handles taps on the collage screen, with one listener instance per button told apart by the
 * index passed in. Index 0 goes back, and index 1 starts a CollageAsyncTask with a timestamped
 * name. Every other index marks the tapped view as the selected layout, writes a grid preset into
 * the activity's shared CollageState and asks it to repopulate. Each preset writes only
 * pagesPerChunk, columnCount, rowCount and zoomLevel, so other CollageState values carry over from
 * one tap to the next.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCollage;
import com.jalnolin.docxviewer.documenteditor.CollageView.CollageAsyncTask;
import com.jalnolin.docxviewer.documenteditor.CollageView.CollageState;

public final class CollageClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and picks the branch of onClick; any value outside 0 to 8 falls into
     * the default preset.
     */
    public final int index;
    public final ActivityCollage collage;

    public CollageClickListener(ActivityCollage activityCollage, int i) {
        this.index = i;
        this.collage = activityCollage;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                int i = ActivityCollage.DEFAULT_INDEX;
                // Goes through the dispatcher, so any registered back callbacks run before the
                // activity's own back handling.
                this.collage.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                CollageState eductorsecond_lawDocument = this.collage.collageHelper;
                String string = this.collage.getResources().getString(2131951670);
                // The name is the string resource, a space and the current time in milliseconds,
                // for example "Label 1234567", so successive taps get different names.
                StringBuilder sb = new StringBuilder(string);
                sb.append(" ");
                sb.append(System.currentTimeMillis());
                // The same name string goes both to the constructor and to execute.
                new CollageAsyncTask(0, eductorsecond_lawDocument, sb.toString()).execute(sb.toString());
                return;
            case 2:
                // The tapped view must be a LinearLayout; any other view type makes this cast
                // throw ClassCastException before the preset is applied.
                this.collage.selectLayout(this.collage.selectedLayout, (LinearLayout) view);
                CollageState documentState = this.collage.collageHelper;
                // Single-page preset: one page per chunk in a 1 by 1 grid at zoom level 0.
                documentState.pagesPerChunk = 1;
                documentState.columnCount = 1;
                documentState.rowCount = 1;
                documentState.zoomLevel = 0;
                // Called only after all four fields are set, so the repopulation reads the
                // complete new preset rather than a mix of old and new values.
                documentState.populateView();
                return;
            case 3:
                this.collage.selectLayout(this.collage.selectedLayout, (LinearLayout) view);
                CollageState documentState2 = this.collage.collageHelper;
                // Two pages stacked in one column of two rows, at zoom level 2.
                documentState2.pagesPerChunk = 2;
                documentState2.columnCount = 1;
                documentState2.rowCount = 2;
                documentState2.zoomLevel = 2;
                documentState2.populateView();
                return;
            case 4:
                this.collage.selectLayout(this.collage.selectedLayout, (LinearLayout) view);
                CollageState documentState3 = this.collage.collageHelper;
                // Two pages per chunk on a 2 by 2 grid at zoom level 0.
                documentState3.pagesPerChunk = 2;
                documentState3.columnCount = 2;
                documentState3.rowCount = 2;
                documentState3.zoomLevel = 0;
                documentState3.populateView();
                return;
            case 5:
                this.collage.selectLayout(this.collage.selectedLayout, (LinearLayout) view);
                CollageState documentState4 = this.collage.collageHelper;
                // Four pages per chunk on a 2 by 2 grid, so columnCount times rowCount equals
                // pagesPerChunk here.
                documentState4.pagesPerChunk = 4;
                documentState4.columnCount = 2;
                documentState4.rowCount = 2;
                documentState4.zoomLevel = 0;
                documentState4.populateView();
                return;
            case 6:
                this.collage.selectLayout(this.collage.selectedLayout, (LinearLayout) view);
                CollageState documentState5 = this.collage.collageHelper;
                // Six pages per chunk on a 3 by 3 grid.
                documentState5.pagesPerChunk = 6;
                documentState5.columnCount = 3;
                documentState5.rowCount = 3;
                documentState5.zoomLevel = 0;
                documentState5.populateView();
                return;
            case 7:
                this.collage.selectLayout(this.collage.selectedLayout, (LinearLayout) view);
                CollageState documentState6 = this.collage.collageHelper;
                // Six pages per chunk on 2 columns by 3 rows, exactly six cells, at zoom level 2.
                documentState6.pagesPerChunk = 6;
                documentState6.columnCount = 2;
                documentState6.rowCount = 3;
                documentState6.zoomLevel = 2;
                documentState6.populateView();
                return;
            case 8:
                this.collage.selectLayout(this.collage.selectedLayout, (LinearLayout) view);
                CollageState documentState7 = this.collage.collageHelper;
                // Nine pages per chunk filling a 3 by 3 grid.
                documentState7.pagesPerChunk = 9;
                documentState7.columnCount = 3;
                documentState7.rowCount = 3;
                documentState7.zoomLevel = 0;
                documentState7.populateView();
                return;
            default:
                this.collage.selectLayout(this.collage.selectedLayout, (LinearLayout) view);
                CollageState documentState8 = this.collage.collageHelper;
                // Fallback preset for any index not matched above: eight pages per chunk on 5
                // columns by 7 rows at zoom level 2.
                documentState8.pagesPerChunk = 8;
                documentState8.columnCount = 5;
                documentState8.rowCount = 7;
                documentState8.zoomLevel = 2;
                documentState8.populateView();
                return;
        }
    }
}
