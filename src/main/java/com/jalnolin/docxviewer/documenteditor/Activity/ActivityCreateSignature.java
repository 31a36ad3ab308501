/*
 * Sets up a drawing screen with a DrawingView, two tool icons, a horizontal colour palette, a seek
 * bar and several tap targets, each routed to SignatureClickListener with its own code from 0 to
 * 6. onCreate checks and binds the views and publishes the pencil and eraser icons through static
 * fields. It fills a ColorAdapter with seven colour resources and gives the first one to the
 * DrawingView. resetToolTints clears the background and greys both tool icons held in the binding.
 * onDestroy clears the static icon fields only if they still refer to this activity's views.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import app.binding.ActivityBinding;
import bindings.ViewBindingHelper;

import app.wrapper.TaggedDelegate;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.I_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.documentlist.ColorAdapter;

import app.listeners.LocaleAwareActivity;
import app.listeners.SignatureClickListener;
import app.listeners.WatermarkSeekBarListener;

import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.Utils.DrawingView;

import java.util.ArrayList;

// ─────────────────────────────────────────────
//  CreateSignatureActivity
//  A drawing canvas with tool icons, a colour
//  palette and a seek bar.
// ─────────────────────────────────────────────
public class ActivityCreateSignature extends LocaleAwareActivity {

    public ActivityBinding binding;

    // ── Tool icons ──
    public static ImageView pencilIcon;
    /**
     * Static and shared by every instance; onCreate sets both icons, and onDestroy clears them
     * only while they still point at this activity's views.
     */
    public static ImageView eraserIcon;

    // Currently active drawing colour resource
    public int selectedColor = 2131099712;

    // ── Reset the two tool icons to the "unselected" state ──
    public final void resetToolTints() {
        // Wipe background highlights
        ((ImageView) binding.view5).setBackgroundResource(0);
        ((ImageView) binding.view4).setBackgroundResource(0);

        // Revert the icons to the standard icon colour
        ((ImageView) binding.view5).setColorFilter(Color.parseColor("#454A5C"));
        ((ImageView) binding.view4).setColorFilter(Color.parseColor("#454A5C"));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the layout and look up every required child view
        View root = getLayoutInflater().inflate(2131558434, null, false);
        // Eleven lookups, each ID stored before its lookup, so the final throw names the first
        // view that came back null.
        int missingId = 2131361850;
        ImageView actionIcon = (ImageView) ViewBindingHelper.findChildViewById(root, 2131361850);
        if (actionIcon != null) {
            missingId = 2131362081;
            DrawingView drawingView = (DrawingView) ViewBindingHelper.findChildViewById(root, 2131362081);
            if (drawingView != null) {
                missingId = 2131362221;
                ImageView backButton = (ImageView) ViewBindingHelper.findChildViewById(root, 2131362221);
                if (backButton != null) {
                    missingId = 2131362230;
                    ImageView firstToolIcon = (ImageView) ViewBindingHelper.findChildViewById(root, 2131362230);
                    if (firstToolIcon != null) {
                        missingId = 2131362251;
                        ImageView secondToolIcon = (ImageView) ViewBindingHelper.findChildViewById(root, 2131362251);
                        if (secondToolIcon != null) {
                            missingId = 2131362255;
                            ImageView eraserView = (ImageView) ViewBindingHelper.findChildViewById(root, 2131362255);
                            if (eraserView != null) {
                                missingId = 2131362274;
                                ImageView pencilView = (ImageView) ViewBindingHelper.findChildViewById(root, 2131362274);
                                if (pencilView != null) {
                                    missingId = 2131362579;
                                    RecyclerView paletteView = (RecyclerView) ViewBindingHelper.findChildViewById(root, 2131362579);
                                    if (paletteView != null) {
                                        missingId = 2131362619;
                                        SeekBar seekBar = (SeekBar) ViewBindingHelper.findChildViewById(root, 2131362619);
                                        if (seekBar != null) {
                                            missingId = 2131362744;
                                            TextView applyText = (TextView) ViewBindingHelper.findChildViewById(root, 2131362744);
                                            if (applyText != null) {
                                                missingId = 2131362816;
                                                TextView labelText = (TextView) ViewBindingHelper.findChildViewById(root, 2131362816);
                                                if (labelText != null) {
                                                    // The cast requires the inflated root to be a
                                                    // LinearLayout.
                                                    LinearLayout rootLayout = (LinearLayout) root;
                                                    binding = new ActivityBinding(rootLayout, actionIcon, drawingView,
                                                            backButton, firstToolIcon, secondToolIcon, eraserView,
                                                            pencilView, paletteView, seekBar, applyText, labelText);

                                                    // Set the content view using the root view
                                                    setContentView(rootLayout);

                                                    // Looked up after setContentView, because before it
                                                    // the activity has no content and findViewById
                                                    // returns null; these are separate lookups from the
                                                    // views stored in the binding.
                                                    pencilIcon = findViewById(R.id.pencilIcon);
                                                    eraserIcon = findViewById(R.id.eraserIcon);

                                                    // ── Back button ──
                                                    getOnBackPressedDispatcher().addCallback(this, new I_2(this, 6));

                                                    ((ImageView) binding.view3).setOnClickListener(new SignatureClickListener(ActivityCreateSignature.this, 0));

                                                    // ── Seek bar ──
                                                    ((SeekBar) binding.view9).setOnSeekBarChangeListener(new WatermarkSeekBarListener(this, 0));

                                                    // ── Colour palette ──
                                                    ((RecyclerView) binding.view8).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                                                    TaggedDelegate colorDelegate = new TaggedDelegate(27, this);
                                                    // The adapter's fields are assigned directly rather
                                                    // than through a constructor; selectedPosition
                                                    // starts at -1 and becomes 0 once the list is
                                                    // filled.
                                                    ColorAdapter colorAdapter = new ColorAdapter();
                                                    colorAdapter.selectedPosition = -1;
                                                    colorAdapter.colors = new ArrayList<>();
                                                    colorAdapter.context = this;
                                                    // Count 1 is used here; the watermark screen
                                                    // configures the same adapter type with count 2.
                                                    colorAdapter.count = 1;
                                                    colorAdapter.helper = colorDelegate;
                                                    // The empty list assigned a few steps above is
                                                    // replaced by this one; because the adapter holds
                                                    // this same reference, the seven adds below reach it
                                                    // without another assignment.
                                                    ArrayList<Integer> colors = new ArrayList<>();
                                                    colorAdapter.colors = colors;
                                                    colors.add(Integer.valueOf(2131099712));
                                                    colors.add(Integer.valueOf(2131099714));
                                                    colors.add(Integer.valueOf(2131099715));
                                                    colors.add(Integer.valueOf(2131099716));
                                                    colors.add(Integer.valueOf(2131099717));
                                                    colors.add(Integer.valueOf(2131099718));
                                                    colors.add(Integer.valueOf(2131099719));
                                                    // Index 0 is marked selected and selectedColor takes
                                                    // the same resource ID, so the palette highlight and
                                                    // the pen colour agree at the start. selectedColor
                                                    // holds a resource ID, which getColor turns into the
                                                    // colour value given to the DrawingView.
                                                    colorAdapter.selectedPosition = 0;
                                                    selectedColor = colors.get(0);
                                                    ((DrawingView) binding.view2).setColor(getColor(selectedColor)); // Default colour
                                                    ((RecyclerView) binding.view8).setAdapter(colorAdapter);

                                                    // ── Tool selection ──
                                                    ((ImageView) binding.view5).setOnClickListener(new SignatureClickListener(ActivityCreateSignature.this, 1));
                                                    ((ImageView) binding.view4).setOnClickListener(new SignatureClickListener(ActivityCreateSignature.this, 2));
                                                    ((ImageView) binding.view7).setOnClickListener(new SignatureClickListener(ActivityCreateSignature.this, 3));
                                                    ((ImageView) binding.view6).setOnClickListener(new SignatureClickListener(ActivityCreateSignature.this, 4));

                                                    ((ImageView) binding.view1).setOnClickListener(new SignatureClickListener(ActivityCreateSignature.this, 5));
                                                    ((TextView) binding.view10).setOnClickListener(new SignatureClickListener(ActivityCreateSignature.this, 6));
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
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * The identity check matters when a newer instance has already replaced the static fields: its
     * icons are different view objects from the ones this activity finds, so they stay set.
     */
    @Override
    protected void onDestroy() {
        // Drop the static references only when they still point at this instance's views.
        if (pencilIcon != null && pencilIcon == findViewById(R.id.pencilIcon)) {
            pencilIcon = null;
        }
        if (eraserIcon != null && eraserIcon == findViewById(R.id.eraserIcon)) {
            eraserIcon = null;
        }
        // super.onDestroy runs last, after the lookups above have used this activity's views.
        super.onDestroy();
    }
}
