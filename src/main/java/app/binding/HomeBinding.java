/*
 * Holds final references to every view of the home tab, each passed once through the constructor
 * and never reassigned. Document-type cards and their count labels come in pairs for all, CSV,
 * Excel, PDF, ppt, text and Word. The edit-PDF card has no count label. The recent list and the
 * tools grid are two separate RecyclerViews.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.wrapper.TaggedDelegate;

/**
 * Binding of the home tab: the document type cards with their counts, the tools grid, the recent
 * files list with its empty state and progress, and its "view all" button.
 */
public final class HomeBinding {
    public final LinearLayout root;
    /**
     * Unlike the other fields, typed as the app's TaggedDelegate rather than an Android widget.
     */
    public final TaggedDelegate emptyState;
    public final LinearLayout editPdfCard;
    public final LinearLayout allCard;
    public final LinearLayout csvCard;
    public final LinearLayout excelCard;
    public final LinearLayout pdfCard;
    public final LinearLayout pptCard;
    public final LinearLayout txtCard;
    public final LinearLayout wordCard;
    public final ProgressBar progressBar;
    public final RecyclerView recentList;
    public final RecyclerView categoryGrid;
    public final TextView allCount;
    public final TextView csvCount;
    public final TextView excelCount;
    public final TextView pdfCount;
    public final TextView pptCount;
    /**
     * Stored among the count labels only because it is a TextView too; it shows no count.
     */
    public final TextView viewAllButton;
    public final TextView txtCount;
    public final TextView wordCount;

    /**
     * Twenty-one arguments in a fixed order, many of the same type (LinearLayout, TextView), so
     * swapping two of one type still compiles but binds the wrong view.
     */
    public HomeBinding(LinearLayout root, TaggedDelegate emptyState, LinearLayout editPdfCard, LinearLayout allCard,
            LinearLayout csvCard, LinearLayout excelCard, LinearLayout pdfCard, LinearLayout pptCard, LinearLayout txtCard,
            LinearLayout wordCard, ProgressBar progressBar, RecyclerView recentList, RecyclerView categoryGrid,
            TextView allCount, TextView csvCount, TextView excelCount, TextView pdfCount, TextView pptCount,
            TextView viewAllButton, TextView txtCount, TextView wordCount) {
        this.root = root;
        this.emptyState = emptyState;
        this.editPdfCard = editPdfCard;
        this.allCard = allCard;
        this.csvCard = csvCard;
        this.excelCard = excelCard;
        this.pdfCard = pdfCard;
        this.pptCard = pptCard;
        this.txtCard = txtCard;
        this.wordCard = wordCard;
        this.progressBar = progressBar;
        this.recentList = recentList;
        this.categoryGrid = categoryGrid;
        this.allCount = allCount;
        this.csvCount = csvCount;
        this.excelCount = excelCount;
        this.pdfCount = pdfCount;
        this.pptCount = pptCount;
        this.viewAllButton = viewAllButton;
        this.txtCount = txtCount;
        this.wordCount = wordCount;
    }
}
