/*
 * Presents the files held in ActivityPDFMaker.allFiles, split into chunks by a CollageState
 * helper, next to a row of tappable option layouts. onCreate inflates the layout and checks every
 * required child view in a fixed order. It wraps the views in an ActivityBinding, prepares a
 * loading dialog that cannot be cancelled, and gives each tap target a CollageClickListener with
 * its own integer code. It then configures CollageState before asking it to populate the view.
 * selectLayout moves the highlight between option layouts and keeps selectedLayout pointing at the
 * highlighted one; onCreate first points it at the initial option.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.I_2;

import app.binding.ActivityBinding;
import bindings.ViewBindingHelper;

import app.listeners.CollageClickListener;
import app.listeners.LocaleAwareActivity;

import com.jalnolin.docxviewer.documenteditor.CollageView.CollageState;
import com.jalnolin.docxviewer.documenteditor.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityCollage extends LocaleAwareActivity {

    // ── Views ──

    public static final int DEFAULT_INDEX = 0;

    /**
     * onCreate only builds and configures this dialog; setCancelable(false) below means back
     * presses and outside taps leave it open, so whatever shows it must also dismiss it.
     */
    public Dialog loadingDialog;
    public ProgressBar progressBar;
    public TextView progressText;

    /**
     * Holds the checked child views; the tappable layouts are read back through its viewN fields
     * when listeners are attached.
     */
    public ActivityBinding binding;

    // ── State ──
    public CollageState collageHelper;

    // Layout that represents the currently selected option
    public LinearLayout selectedLayout;

    /**
     * Moves the highlight: the new layout gets the selected tint and the old one gets the plain
     * tint, then selectedLayout records the new one so a later call knows which layout to reset.
     */
    public final void selectLayout(LinearLayout oldLayout, LinearLayout newLayout) {
        // Without this guard, passing the same layout twice would tint it as selected and then
        // immediately reset it, leaving nothing highlighted.
        if (oldLayout != newLayout) {
            // Highlight the new selection
            newLayout.setBackgroundTintList(getColorStateList(2131099711));

            // Reset the previous selection
            oldLayout.setBackgroundTintList(getColorStateList(2131100514));
            selectedLayout = newLayout;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the layout and look up every required child view
        View root = getLayoutInflater().inflate(2131558432, null, false);
        // Each lookup first stores its ID in missingId, so when a lookup returns null the nested
        // ifs fall through to the throw with that ID still set; for example, if the back button is
        // absent, missingId holds the value assigned just before that lookup and the exception
        // names that resource.
        int missingId = 2131361951;
        TextView actionText = (TextView) ViewBindingHelper.findChildViewById(root, 2131361951);
        if (actionText != null) {
            missingId = 2131361995;
            // This layout and the horizontal scroll view checked next only have to exist; neither
            // is passed to the binding.
            if ((LinearLayout) ViewBindingHelper.findChildViewById(root, 2131361995) != null) {
                missingId = 2131361996;
                if ((HorizontalScrollView) ViewBindingHelper.findChildViewById(root, 2131361996) != null) {
                    missingId = 2131362095;
                    LinearLayout actionLayout = (LinearLayout) ViewBindingHelper.findChildViewById(root, 2131362095);
                    if (actionLayout != null) {
                        missingId = 2131362221;
                        ImageView backButton = (ImageView) ViewBindingHelper.findChildViewById(root, 2131362221);
                        if (backButton != null) {
                            missingId = 2131362297;
                            LinearLayout contentLayout = (LinearLayout) ViewBindingHelper.findChildViewById(root, 2131362297);
                            if (contentLayout != null) {
                                missingId = 2131362483;
                                LinearLayout firstOption = (LinearLayout) ViewBindingHelper.findChildViewById(root, 2131362483);
                                if (firstOption != null) {
                                    missingId = 2131362484;
                                    LinearLayout secondOption = (LinearLayout) ViewBindingHelper.findChildViewById(root, 2131362484);
                                    if (secondOption != null) {
                                        missingId = 2131362714;
                                        LinearLayout thirdOption = (LinearLayout) ViewBindingHelper.findChildViewById(root, 2131362714);
                                        if (thirdOption != null) {
                                            missingId = 2131362715;
                                            LinearLayout fourthOption = (LinearLayout) ViewBindingHelper.findChildViewById(root, 2131362715);
                                            if (fourthOption != null) {
                                                missingId = 2131362833;
                                                LinearLayout fifthOption = (LinearLayout) ViewBindingHelper.findChildViewById(root, 2131362833);
                                                if (fifthOption != null) {
                                                    missingId = 2131362834;
                                                    LinearLayout sixthOption = (LinearLayout) ViewBindingHelper.findChildViewById(root, 2131362834);
                                                    if (sixthOption != null) {
                                                        missingId = 2131362835;
                                                        LinearLayout seventhOption = (LinearLayout) ViewBindingHelper.findChildViewById(root, 2131362835);
                                                        if (seventhOption != null) {
                                                            // Reached only when all thirteen lookups succeeded;
                                                            // the cast requires the inflated root to be a
                                                            // LinearLayout, otherwise it throws
                                                            // ClassCastException.
                                                            LinearLayout rootLayout = (LinearLayout) root;
                                                            binding = new ActivityBinding(rootLayout, actionText, actionLayout,
                                                                    backButton, contentLayout, firstOption, secondOption,
                                                                    thirdOption, fourthOption, fifthOption, sixthOption,
                                                                    seventhOption);

                                                            // Set the content view using the root view
                                                            setContentView(rootLayout);

                                                            // requestFeature must run before the dialog gets
                                                            // content, so the title removal and transparent
                                                            // background come before setContentView, and the
                                                            // size and gravity come after it.
                                                            loadingDialog = new Dialog(ActivityCollage.this);
                                                            if (loadingDialog.getWindow() != null) {
                                                                loadingDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                                                                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                            }
                                                            loadingDialog.setContentView(2131558506);
                                                            if (loadingDialog.getWindow() != null) {
                                                                loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                loadingDialog.getWindow().setGravity(Gravity.CENTER);
                                                            }

                                                            // ✅ Prevent outside / back cancel
                                                            loadingDialog.setCancelable(false);

                                                            // These lookups search the dialog's content, so they
                                                            // depend on the dialog's setContentView above; run
                                                            // earlier, they would return null.
                                                            progressBar = loadingDialog.findViewById(R.id.progressBar);
                                                            progressText = loadingDialog.findViewById(R.id.progressText);

                                                            // The initial selection is set directly rather than
                                                            // through selectLayout because there is no previous
                                                            // layout to reset; the same view gets the selected
                                                            // tint. Eight layouts from the binding then get
                                                            // CollageClickListener codes 2 to 9, leaving 0 and 1
                                                            // for the back button and action text further down.
                                                            selectedLayout = (LinearLayout) binding.view9;
                                                            ((LinearLayout) binding.view9).setBackgroundTintList(getColorStateList(2131099711));

                                                            ((LinearLayout) binding.view5).setOnClickListener(new CollageClickListener(ActivityCollage.this, 2));
                                                            ((LinearLayout) binding.view9).setOnClickListener(new CollageClickListener(ActivityCollage.this, 3));
                                                            ((LinearLayout) binding.view6).setOnClickListener(new CollageClickListener(ActivityCollage.this, 4));
                                                            ((LinearLayout) binding.view11).setOnClickListener(new CollageClickListener(ActivityCollage.this, 5));
                                                            ((LinearLayout) binding.view10).setOnClickListener(new CollageClickListener(ActivityCollage.this, 6));
                                                            ((LinearLayout) binding.view8).setOnClickListener(new CollageClickListener(ActivityCollage.this, 7));
                                                            ((LinearLayout) binding.view7).setOnClickListener(new CollageClickListener(ActivityCollage.this, 8));
                                                            ((LinearLayout) binding.view2).setOnClickListener(new CollageClickListener(ActivityCollage.this, 9));

                                                            // rowCount times columnCount gives 2, the same value
                                                            // as pagesPerChunk; zoomLevel starts at 0.
                                                            collageHelper = new CollageState();
                                                            collageHelper.zoomLevel = 0;
                                                            collageHelper.rowCount = 2;
                                                            collageHelper.columnCount = 1;
                                                            collageHelper.pagesPerChunk = 2;
                                                            collageHelper.activity = ActivityCollage.this;
                                                            collageHelper.pages = new ArrayList<>();
                                                            // Replaces the empty list from the line above with
                                                            // chunks of the static ActivityPDFMaker.allFiles,
                                                            // read only at this moment, so the files must
                                                            // already be there when this activity starts;
                                                            // pagesPerChunk has to be set first because it is
                                                            // passed here.
                                                            collageHelper.pages = CollageState.splitIntoChunks(collageHelper.pagesPerChunk, ActivityPDFMaker.allFiles);
                                                            collageHelper.viewCache = new HashMap<>();
                                                            // Called only after every field above is set,
                                                            // including the activity reference and the empty
                                                            // viewCache, so the helper starts from a complete
                                                            // state.
                                                            collageHelper.populateView();

                                                            // ── Back button ──
                                                            getOnBackPressedDispatcher().addCallback(this, new I_2(this, 4));
                                                            ((ImageView) binding.view3).setOnClickListener(new CollageClickListener(ActivityCollage.this, 0));
                                                            ((TextView) binding.view1).setOnClickListener(new CollageClickListener(ActivityCollage.this, 1));
                                                            // The success path ends here, so the throw below
                                                            // runs only when a lookup failed.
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
        // getResourceName turns the ID left in missingId into its resource name for the message;
        // every failed lookup ends on this single throw.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
