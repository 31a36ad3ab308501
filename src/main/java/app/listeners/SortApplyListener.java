/*
 * Applies the choice made in the sort bottom sheet built by AllDocumentsListener. The checked
 * button of each group is matched to the known buttons by tag. The sort field is saved through
 * MyApplication.saveSortOrder and the direction straight into the "GetAppWiseSettingData"
 * preferences, and each pick becomes a number. That pair of numbers chooses a comparator for the
 * adapter's originalItems, which is sorted in place and passed back through setItems before the
 * sheet is dismissed.
 */
package app.listeners;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityAllDocuments;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;

import app.documentlist.DocumentAdapter;
import app.documentlist.DocumentDateComparator;
import app.documentlist.DocumentDateFunction;
import app.ui.ItemComparator;

public final class SortApplyListener implements View.OnClickListener {
    public final ActivityAllDocuments activity;
    public final BottomSheetDialog dialog;
    /**
     * The individual buttons are kept only for their tags, which are also the values stored in
     * preferences.
     */
    public final RadioGroup sortWiseGroup;
    public final RadioButton sortWiseName;
    public final RadioButton sortWiseModified;
    public final RadioButton sortWiseType;
    public final RadioGroup sortTypeGroup;
    public final RadioButton sortTypeAscending;
    public final RadioButton sortTypeDescending;

    public SortApplyListener(ActivityAllDocuments activity, BottomSheetDialog dialog, RadioGroup sortWiseGroup, RadioButton sortWiseName, RadioButton sortWiseModified, RadioButton sortWiseType, RadioGroup sortTypeGroup, RadioButton sortTypeAscending, RadioButton sortTypeDescending) {
        this.activity = activity;
        this.dialog = dialog;
        this.sortWiseGroup = sortWiseGroup;
        this.sortWiseName = sortWiseName;
        this.sortWiseModified = sortWiseModified;
        this.sortWiseType = sortWiseType;
        this.sortTypeGroup = sortTypeGroup;
        this.sortTypeAscending = sortTypeAscending;
        this.sortTypeDescending = sortTypeDescending;
    }

    @Override
    public void onClick(View view) {
        int defaultType = ActivityAllDocuments.DEFAULT_TYPE;
        ActivityAllDocuments allDocs = activity;
        allDocs.getClass();
        int selectedSortWiseId = this.sortWiseGroup.getCheckedRadioButtonId();
        BottomSheetDialog sorting = this.dialog;
        // Needs a checked button in each group; AllDocumentsListener checks one in both groups
        // before the sheet is shown.
        RadioButton selectedSortWise = (RadioButton) sorting.findViewById(selectedSortWiseId);
        int sortWiseId;
        // Field codes: name 2, modified 1, type 3; a tag that matches none of them falls back to 1
        // and nothing is saved.
        if (selectedSortWise.getTag().toString().equals(this.sortWiseName.getTag().toString())) {
            MyApplication.getInstance().saveSortOrder(this.sortWiseName.getTag().toString());
            sortWiseId = 2;
        } else if (selectedSortWise.getTag().toString().equals(this.sortWiseModified.getTag().toString())) {
            MyApplication.getInstance().saveSortOrder(this.sortWiseModified.getTag().toString());
            sortWiseId = 1;
        } else if (selectedSortWise.getTag().toString().equals(this.sortWiseType.getTag().toString())) {
            MyApplication.getInstance().saveSortOrder(this.sortWiseType.getTag().toString());
            sortWiseId = 3;
        } else {
            sortWiseId = 1;
        }

        RadioButton selectedSortType = (RadioButton) sorting.findViewById(this.sortTypeGroup.getCheckedRadioButtonId());
        int sortTypeId;
        // Direction codes: ascending 1, descending 2, again with 1 as the fallback that saves
        // nothing.
        if (selectedSortType.getTag().toString().equals(this.sortTypeAscending.getTag().toString())) {
            MyApplication.getInstance().appContext.getSharedPreferences("GetAppWiseSettingData", Context.MODE_PRIVATE).edit().putString("SortType", this.sortTypeAscending.getTag().toString()).apply();
            sortTypeId = 1;
        } else if (selectedSortType.getTag().toString().equals(this.sortTypeDescending.getTag().toString())) {
            MyApplication.getInstance().appContext.getSharedPreferences("GetAppWiseSettingData", Context.MODE_PRIVATE).edit().putString("SortType", this.sortTypeDescending.getTag().toString()).apply();
            sortTypeId = 2;
        } else {
            sortTypeId = 1;
        }

        DocumentAdapter adapter = allDocs.adapter;
        if (adapter != null) {
            // originalItems is sorted in place, so the full list keeps the new order and setItems
            // then shows it.
            ArrayList originalItems = adapter.originalItems;
            if (sortWiseId == 1 && sortTypeId == 1) {
                // Dates are parsed with this pattern under Locale.US, so month and AM/PM parsing
                // do not depend on the device language.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd hh:mm a", Locale.US);
                // Modified ascending compares the parsed date key in natural order; descending
                // uses DocumentDateComparator.
                originalItems.sort(Comparator.comparing(new DocumentDateFunction(sdf)));
            } else if (sortWiseId == 1 && sortTypeId == 2) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd hh:mm a", Locale.US);
                originalItems.sort(new DocumentDateComparator(sdf));
            } else if (sortWiseId == 2 && sortTypeId == 1) {
                // Name ascending and descending, then type ascending and descending, map to
                // ItemComparator codes 12, 13, 14 and 15.
                originalItems.sort(new ItemComparator(12));
            } else if (sortWiseId == 2 && sortTypeId == 2) {
                originalItems.sort(new ItemComparator(13));
            } else if (sortWiseId == 3 && sortTypeId == 1) {
                originalItems.sort(new ItemComparator(14));
            } else if (sortWiseId == 3 && sortTypeId == 2) {
                originalItems.sort(new ItemComparator(15));
            }

            adapter.setItems(originalItems);
        }

        // The sheet is dismissed only after sorting, and not at all when the activity is
        // finishing.
        if (sorting.isShowing() && !allDocs.isFinishing()) {
            sorting.dismiss();
        }
    }
}
