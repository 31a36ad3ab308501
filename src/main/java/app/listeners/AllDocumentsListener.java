/*
 * Handles clicks on the all-documents screen, with the int given at construction choosing the
 * branch: 0 goes back, 1 builds and shows the sort bottom sheet, 2 opens the search bar, and any
 * other value closes it. The sort sheet reads the stored "SortWise" and "SortType" strings from
 * the "GetAppWiseSettingData" preferences to preselect its radio buttons. It then hands every
 * button and group to a SortApplyListener for Apply and a MultiActionListener with action 0 for
 * Cancel. The stored strings are compared with button tags, so the layout's tags and what
 * SortApplyListener saves must stay in step.
 */
package app.listeners;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityAllDocuments;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;

public final class AllDocumentsListener implements View.OnClickListener {
    /**
     * Branch selector read on every click and fixed at construction, so each button needs its own
     * instance.
     */
    public final int action;
    public final ActivityAllDocuments activity;

    public AllDocumentsListener(ActivityAllDocuments activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityAllDocuments allDocs = activity;
        switch (action) {
            case 0 -> {
                int defaultType = ActivityAllDocuments.DEFAULT_TYPE;
                // Goes through the back dispatcher instead of finishing directly, so any
                // registered back callbacks run first.
                allDocs.getOnBackPressedDispatcher().onBackPressed();
            }
            case 1 -> {
                int defaultType = ActivityAllDocuments.DEFAULT_TYPE;
                ActivityAllDocuments documentsActivity = activity;
                documentsActivity.getClass();
                // Theme and layout are passed as raw resource ids; every view looked up below must
                // exist in that layout, or the casts and getTag calls fail.
                BottomSheetDialog sorting = new BottomSheetDialog(documentsActivity, 2132017592);
                sorting.setContentView(2131558526);
                RadioGroup sortWiseGroup = (RadioGroup) sorting.findViewById(R.id.sortWiseRadioGroup);
                RadioButton sortWiseName = (RadioButton) sorting.findViewById(R.id.sortWiseName);
                RadioButton sortWiseModified = (RadioButton) sorting.findViewById(R.id.sortWiseModified);
                RadioButton sortWiseType = (RadioButton) sorting.findViewById(R.id.sortWiseType);
                RadioGroup sortTypeGroup = (RadioGroup) sorting.findViewById(R.id.sortTypeRadioGroup);
                RadioButton sortTypeAscending = (RadioButton) sorting.findViewById(R.id.sortTypeAscending);
                RadioButton sortTypeDescending = (RadioButton) sorting.findViewById(R.id.sortTypeDescending);

                SharedPreferences prefs =MyApplication.getInstance().appContext.getSharedPreferences("GetAppWiseSettingData", 0);
                // A stored preference is matched by comparing it with each button's tag, so the
                // tags in the layout are the stored values. When nothing matches, including when
                // nothing has been saved yet, the final else checks Name.
                if (prefs.getString("SortWise", "").equals(sortWiseName.getTag().toString())) {
                    sortWiseName.setChecked(true);
                } else if (MyApplication.getInstance().appContext.getSharedPreferences("GetAppWiseSettingData", 0).getString("SortWise", "").equals(sortWiseModified.getTag().toString())) {
                    sortWiseModified.setChecked(true);
                } else if (MyApplication.getInstance().appContext.getSharedPreferences("GetAppWiseSettingData", 0).getString("SortWise", "").equals(sortWiseType.getTag().toString())) {
                    sortWiseType.setChecked(true);
                } else {
                    sortWiseName.setChecked(true);
                }

                SharedPreferences prefs1 = MyApplication.getInstance().appContext.getSharedPreferences("GetAppWiseSettingData", 0);
                // Same tag matching for the direction, with Ascending as the fallback.
                if (prefs1.getString("SortType", "").equals(sortTypeAscending.getTag().toString())) {
                    sortTypeAscending.setChecked(true);
                } else if (MyApplication.getInstance().appContext.getSharedPreferences("GetAppWiseSettingData", 0).getString("SortType", "").equals(sortTypeDescending.getTag().toString())) {
                    sortTypeDescending.setChecked(true);
                } else {
                    sortTypeAscending.setChecked(true);
                }

                // Apply gets all the views so it can read the checked ids and compare tags the
                // same way; Cancel reuses MultiActionListener action 0, which only dismisses the
                // sheet.
                sorting.findViewById(R.id.tvApply).setOnClickListener(new SortApplyListener(documentsActivity, sorting, sortWiseGroup, sortWiseName, sortWiseModified, sortWiseType, sortTypeGroup, sortTypeAscending, sortTypeDescending));
                sorting.findViewById(R.id.tvCancel).setOnClickListener(new MultiActionListener(0, documentsActivity, sorting));
                // The sheet is not shown once the activity is finishing.
                if (!documentsActivity.isFinishing()) {
                    sorting.show();
                }
            }
            // Sets the header and search layouts to opposite visibility values; the default branch
            // swaps them back.
            case 2 -> {
                ((LinearLayout) allDocs.binding.headerLayout).setVisibility(8);
                ((LinearLayout) allDocs.binding.searchLayout).setVisibility(0);
            }
            default -> {
                ((LinearLayout) allDocs.binding.searchLayout).setVisibility(8);
                ((LinearLayout) allDocs.binding.headerLayout).setVisibility(0);
                // When the search bar closes, the list is filtered again with an empty query.
                allDocs.filterDocuments("");
            }
        }
    }
}
