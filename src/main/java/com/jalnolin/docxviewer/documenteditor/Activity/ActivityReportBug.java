/*
 * Builds the bug-report screen: it inflates a layout, resolves each required child view in turn,
 * bundles them into a ReportBugBinding, then fills a bug-type spinner and wires click, selection
 * and text listeners. Each listener is given this activity. A result launcher registered at
 * construction is given a TaskDispatcher as its callback. If any required view is absent, creation
 * stops with an exception that names it.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import bindings.ViewBindingHelper;

import app.task.TaskDispatcher;

import bindings.ReportBugBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.I_2;
import androidx.fragment.app.N_2;

import com.jalnolin.docxviewer.documenteditor.R;

import app.listeners.DispatchingTextWatcher;
import app.listeners.LocaleAwareActivity;
import app.listeners.ReportBugClickListener;
import app.listeners.SpinnerSelectionListener;

import java.util.ArrayList;

public class ActivityReportBug extends LocaleAwareActivity {

    public static final int NONE = 0;

    /**
     * Holds the spinner's six choices, which are added in onCreate; the adapter is built over this
     * same list.
     */
    public final ArrayList spinnerItems;
    public ReportBugBinding binding;
    public String bugDescription;
    public final ActivityResultLauncher activityResultLauncher;

    public ActivityReportBug() {
        super();
        this.spinnerItems = new ArrayList<>();
        this.bugDescription = "";
        // registerForActivityResult has to run before the activity reaches STARTED; calling it
        // from the constructor meets that, and the returned launcher is kept for later launches.
        this.activityResultLauncher = this.registerForActivityResult(new N_2(1), new TaskDispatcher(28, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each lookup below first records its ID in missingId, so when a view is absent the chain
        // drops through to the final throw and the message names that resource. Example: if the
        // spinner is missing, missingId holds 2131362643 when the throw runs.
        View root = getLayoutInflater().inflate(2131558458, null, false);
        int missingId = 2131362037;
        CardView cardView = (CardView) ViewBindingHelper.findChildViewById(root, 2131362037);
        if (cardView != null) {
            missingId = 2131362106;
            EditText firstEditText = (EditText) ViewBindingHelper.findChildViewById(root, 2131362106);
            if (firstEditText != null) {
                missingId = 2131362107;
                EditText secondEditText = (EditText) ViewBindingHelper.findChildViewById(root, 2131362107);
                if (secondEditText != null) {
                    missingId = 2131362115;
                    EditText thirdEditText = (EditText) ViewBindingHelper.findChildViewById(root, 2131362115);
                    if (thirdEditText != null) {
                        missingId = 2131362220;
                        ImageView firstImageView = (ImageView) ViewBindingHelper.findChildViewById(root, 2131362220);
                        if (firstImageView != null) {
                            missingId = 2131362221;
                            ImageView secondImageView = (ImageView) ViewBindingHelper.findChildViewById(root, 2131362221);
                            if (secondImageView != null) {
                                missingId = 2131362242;
                                ImageView thirdImageView = (ImageView) ViewBindingHelper.findChildViewById(root, 2131362242);
                                if (thirdImageView != null) {
                                    missingId = 2131362253;
                                    ImageView fourthImageView = (ImageView) ViewBindingHelper.findChildViewById(root, 2131362253);
                                    if (fourthImageView != null) {
                                        missingId = 2131362307;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindingHelper.findChildViewById(root, 2131362307);
                                        if (linearLayout != null) {
                                            missingId = 2131362643;
                                            Spinner spinnerView = (Spinner) ViewBindingHelper.findChildViewById(root, 2131362643);
                                            if (spinnerView != null) {
                                                missingId = 2131362765;
                                                TextView firstTextView = (TextView) ViewBindingHelper.findChildViewById(root, 2131362765);
                                                if (firstTextView != null) {
                                                    missingId = 2131362786;
                                                    TextView secondTextView = (TextView) ViewBindingHelper.findChildViewById(root, 2131362786);
                                                    if (secondTextView != null) {
                                                        missingId = 2131362820;
                                                        TextView thirdTextView = (TextView) ViewBindingHelper.findChildViewById(root, 2131362820);
                                                        if (thirdTextView != null) {
                                                            // All thirteen child views were found, so the root,
                                                            // cast to LinearLayout, and those views form the
                                                            // binding, and the root becomes the content view.
                                                            LinearLayout rootLayout = (LinearLayout) root;
                                                            this.binding = new ReportBugBinding(rootLayout, cardView, firstEditText,
                                                                    secondEditText, thirdEditText, firstImageView, secondImageView,
                                                                    thirdImageView, fourthImageView, linearLayout, spinnerView,
                                                                    firstTextView, secondTextView, thirdTextView);
                                                            this.setContentView(rootLayout);
                                                            // A back-press callback tied to this activity's
                                                            // lifecycle is registered, and the back button gets
                                                            // the shared click listener with tag 0.
                                                            getOnBackPressedDispatcher().addCallback(this, new I_2(this, 13));
                                                            this.binding.backButton.setOnClickListener(new ReportBugClickListener(this, 0));
                                                            final Spinner spinner = this.binding.bugTypeSpinner;
                                                            final ArrayList<String> items = this.spinnerItems;
                                                            // Six choices in a fixed order; the spinner's
                                                            // selection listener receives positions that index
                                                            // into this order.
                                                            items.add(getString(R.string.a_window_is_too_big));
                                                            items.add(getString(R.string.a_window_has_been_cropped));
                                                            items.add(getString(R.string.incorrect_words));
                                                            items.add(getString(R.string.cursor_is_not_at_the_correct_position));
                                                            items.add(getString(R.string.cannot_insert_a_long_paragraph));
                                                            items.add(getString(R.string.other));
                                                            // The closed spinner shows its item with
                                                            // spinner_item, and the open list uses
                                                            // item_bug_report_selection.
                                                            final ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, items);
                                                            spinnerAdapter.setDropDownViewResource(R.layout.item_bug_report_selection);
                                                            spinner.setAdapter(spinnerAdapter);
                                                            spinner.setOnItemSelectedListener(new SpinnerSelectionListener(0, this));
                                                            // The description field, the attach hint and the
                                                            // submit button each get their own listener; the two
                                                            // click listeners share one class and differ by the
                                                            // tags 1 and 2.
                                                            this.binding.descriptionInput.addTextChangedListener(new DispatchingTextWatcher(this, 6));
                                                            this.binding.attachHint.setOnClickListener(new ReportBugClickListener(this, 1));
                                                            this.binding.submitButton.setOnClickListener(new ReportBugClickListener(this, 2));
                                                            // Returning here is the only path that avoids the
                                                            // exception below.
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
