/*
 * Stores view or print-job references in public mutable fields, with kind fixed at construction.
 * The five-view constructor uses kind to choose which fields it fills. A second constructor takes
 * the rating screen's views by name, and a third takes a print job and sets kind to 0. Fields that
 * a kind does not use stay null, so a reader must read only its own screen's fields.
 */
package helpers;

import android.app.Activity;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;

import java.io.File;

/**
 * One class for several screens' bindings, told apart by kind (each fills the fields its screen
 * reads), and for the web page printer's job: its attributes, adapter, output folder and file name,
 * and the screen to tell.
 */
public class LayoutHelper {
    /**
     * The only final field, so the layout a holder describes cannot change after construction.
     */
    public final int kind;
    /**
     * Typed Object like all the view fields, so readers cast to the view type they expect; a wrong
     * cast fails only at run time, with a ClassCastException.
     */
    public Object root;

    // 1: convert to PDF. 2 and 6: the two search screens. 3: exit rating. 4: PDF to images.
    // 5: intro. 7: a document row.
    public Object closeButton;
    public Object backButton;
    public Object recyclerView;
    public Object contentView;
    public Object titleText;
    public Object editText;
    public Object tabLayout;
    public Object actionText;
    public Object viewPager;
    public Object ratingBar;
    public Object laterButton;
    public Object submitButton;
    public Object iconView;
    public Object resultLayout;
    public Object listView;
    public Object titleView;
    public Object actionView;
    public Object imageView;
    public Object labelText;
    public Object pager;
    public Object emptyState;
    public Object searchInput;
    public Object containerBinding;
    public Object list;
    public Object card;
    public Object icon;
    public Object nameText;
    public Object sizeText;
    public Object dateText;

    // The print job.
    public PrintAttributes printAttributes;
    public PrintDocumentAdapter printAdapter;
    public File outputDir;
    public String fileName;
    public Activity activity;

    public LayoutHelper(Object root, Object a, Object b, Object c, Object d, Object e, int kind) {
        this.kind = kind;
        this.root = root;
        // Kinds 2 and 5 both fill tabLayout and actionText, and kinds 2 and 6 both fill
        // backButton, so these fields mean different views on different screens.
        switch (kind) {
            case 1:
                closeButton = a;
                backButton = b;
                recyclerView = c;
                contentView = d;
                titleText = e;
                break;
            case 2:
                editText = a;
                backButton = b;
                tabLayout = c;
                actionText = d;
                viewPager = e;
                break;
            case 4:
                iconView = a;
                resultLayout = b;
                listView = c;
                titleView = d;
                actionView = e;
                break;
            case 5:
                imageView = a;
                tabLayout = b;
                actionText = c;
                labelText = d;
                pager = e;
                break;
            case 6:
                emptyState = a;
                searchInput = b;
                backButton = c;
                containerBinding = d;
                list = e;
                break;
            // Takes every kind without a case, 7 and also 3. For example, kind 3 passed here fills
            // card, icon, nameText, sizeText and dateText, not the rating fields.
            default:
                card = a;
                icon = b;
                nameText = c;
                sizeText = d;
                dateText = e;
                break;
        }
    }

    /** The exit rating screen (kind 3). */
    public LayoutHelper(int kind, Object root, Object closeButton, Object ratingBar, Object laterButton, Object submitButton) {
        this.kind = kind;
        this.root = root;
        this.closeButton = closeButton;
        this.ratingBar = ratingBar;
        this.laterButton = laterButton;
        this.submitButton = submitButton;
    }

    public LayoutHelper(PrintAttributes printAttributes, PrintDocumentAdapter printAdapter, File outputDir, String fileName, Activity activity) {
        // Kind 0 marks a print job; no view field is set, and root stays null.
        this.kind = 0;
        this.printAttributes = printAttributes;
        this.printAdapter = printAdapter;
        this.outputDir = outputDir;
        this.fileName = fileName;
        this.activity = activity;
    }
}
