/*
 * Lets the user type watermark text and choose its colour, alpha and font, and renders the text
 * into watermarkBitmap. onCreate checks the views and binds them in an InputHolder. It fills a
 * ColorAdapter with seven colour resources and an ItemListAdapter with eighteen font assets, and
 * seeds the initial colour through the colour callback. It also attaches a DispatchingTextWatcher,
 * a seek bar listener and two click listeners. createTextBitmap reads the shared fields colorHex,
 * alphaHex and typeface, so they must hold the wanted values before it is called; empty text
 * clears the bitmap instead.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import bindings.ViewBindingHelper;

import app.task.TaskDispatcher;

import app.callback.SelectionCallback;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.I_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.documentlist.ColorAdapter;
import app.documentlist.ItemListAdapter;

import app.listeners.DispatchingTextWatcher;
import app.listeners.LocaleAwareActivity;
import app.listeners.WatermarkClickListener;
import app.listeners.WatermarkSeekBarListener;

import com.jalnolin.docxviewer.documenteditor.Model.KeyValuePair;

import java.util.ArrayList;

import holders.InputHolder;

// ─────────────────────────────────────────────
//  CreateWatermarkActivity
//  Text watermark designer: type text, pick colour,
//  alpha and font; the text is rendered into a bitmap.
// ─────────────────────────────────────────────
public class ActivityCreateWatermark extends LocaleAwareActivity {

    // ── Selected colour ──
    public String colorHex;

    // ── Alpha stored separately so it can also be embedded in colorHex ──
    public String alphaHex = "";

    // ── Selected typeface ──
    public Typeface typeface;

    // ── Rendered watermark bitmap ──
    public Bitmap watermarkBitmap;

    public static final int DEFAULT_MODE = 0;

    /**
     * Holds the seven checked views under role names such as inputText, colorList, fontList and
     * alphaSeekBar.
     */
    public InputHolder binding;

    /**
     * Renders the watermark text into a Bitmap using the current colour and typeface.
     * The colour has the current alpha embedded into its top byte.
     */
    public final void createTextBitmap(String text) {
        // Empty text sets watermarkBitmap to null instead of drawing, which also avoids the zero
        // width that Bitmap.createBitmap rejects.
        if (!text.isEmpty()) {
            String textColor = colorHex;
            Typeface typeface = this.typeface;
            String alpha = alphaHex;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            // The text size is 19 dp converted to pixels and rounded: at density 2.0, 19 * 2 + 0.5
            // = 38.5, truncated to 38 px.
            paint.setTextSize((int) (19 * getResources().getDisplayMetrics().density + 0.5f));
            // The alpha is spliced in by replacing the "#ff" prefix with "#" plus alphaHex. For
            // example, "#ff112233" with alphaHex "80" becomes "#80112233", and with the initial
            // empty alphaHex becomes "#112233", which parseColor reads as opaque. Only a lowercase
            // "#ff" is replaced, colorHex must not be null, and alphaHex must be empty or two hex
            // digits, since a seven-digit colour makes parseColor throw.
            paint.setColor(Color.parseColor(textColor.replace("#ff", "#" + alpha)));
            // A null typeface, the field's initial value, leaves the paint on the default font.
            paint.setTypeface(typeface);
            paint.setTextAlign(Paint.Align.LEFT);
            // ascent is negative, so its negation is the distance from the top of the tallest
            // glyph to the baseline; drawing at that y puts the text flush with the bitmap's top
            // edge.
            float baseline = -paint.ascent();
            int width = (int) (paint.measureText(text) + 0.5f);
            // The height spans ascent plus descent, so descenders fit inside the bitmap; width and
            // height are both rounded to the nearest pixel.
            int height = (int) (baseline + paint.descent() + 0.5f);

            // ARGB_8888 keeps an alpha channel, so the translucency taken from alphaHex survives
            // in the bitmap.
            Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(image);
            canvas.drawText(text, 0, baseline, paint);
            watermarkBitmap = image;
        } else watermarkBitmap = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the layout and look up every required child view
        View root = getLayoutInflater().inflate(2131558435, null, false);
        // Seven lookups, each ID stored before its lookup, so the final throw names the first view
        // that came back null.
        int missingId = 2131362117;
        EditText inputField = (EditText) ViewBindingHelper.findChildViewById(root, 2131362117);
        if (inputField != null) {
            missingId = 2131362221;
            ImageView backButton = (ImageView) ViewBindingHelper.findChildViewById(root, 2131362221);
            if (backButton != null) {
                missingId = 2131362579;
                RecyclerView colorRecycler = (RecyclerView) ViewBindingHelper.findChildViewById(root, 2131362579);
                if (colorRecycler != null) {
                    missingId = 2131362584;
                    RecyclerView fontRecycler = (RecyclerView) ViewBindingHelper.findChildViewById(root, 2131362584);
                    if (fontRecycler != null) {
                        missingId = 2131362620;
                        SeekBar seekBar = (SeekBar) ViewBindingHelper.findChildViewById(root, 2131362620);
                        if (seekBar != null) {
                            missingId = 2131362744;
                            TextView applyText = (TextView) ViewBindingHelper.findChildViewById(root, 2131362744);
                            if (applyText != null) {
                                missingId = 2131362792;
                                TextView labelText = (TextView) ViewBindingHelper.findChildViewById(root, 2131362792);
                                if (labelText != null) {
                                    LinearLayout rootLayout = (LinearLayout) root;
                                    // The holder is filled field by field and does not store the
                                    // root layout; its closeButton field receives the view found
                                    // as backButton.
                                    InputHolder holder = new InputHolder(0);
                                    holder.inputText = inputField;
                                    holder.closeButton = backButton;
                                    holder.colorList = colorRecycler;
                                    holder.fontList = fontRecycler;
                                    holder.alphaSeekBar = seekBar;
                                    holder.applyButton = applyText;
                                    holder.labelText = labelText;
                                    binding = holder;

                                    // Set the content view using the root view
                                    setContentView(rootLayout);

                                    // ── Back button ──
                                    getOnBackPressedDispatcher().addCallback(this, new I_2(this, 7));
                                    ((ImageView) binding.closeButton).setOnClickListener(new WatermarkClickListener(this, 0));

                                    ((SeekBar) binding.alphaSeekBar).setOnSeekBarChangeListener(new WatermarkSeekBarListener(this, 1));

                                    ((RecyclerView) binding.colorList).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

                                    SelectionCallback colorCallback = new SelectionCallback(27, this);
                                    ColorAdapter colorAdapter = new ColorAdapter();
                                    colorAdapter.selectedPosition = -1;
                                    colorAdapter.colors = new ArrayList<>();
                                    colorAdapter.context = this;
                                    // Count 2 here, where the signature screen uses count 1 for the
                                    // same adapter type.
                                    colorAdapter.count = 2;
                                    colorAdapter.callback = colorCallback;
                                    // Replaces the empty list assigned above; the adapter shares
                                    // this reference, so the adds below reach it.
                                    ArrayList<Integer> colors = new ArrayList<>();
                                    colorAdapter.colors = colors;
                                    colors.add(Integer.valueOf(2131099712));
                                    colors.add(Integer.valueOf(2131099714));
                                    colors.add(Integer.valueOf(2131099715));
                                    colors.add(Integer.valueOf(2131099716));
                                    colors.add(Integer.valueOf(2131099720));
                                    colors.add(Integer.valueOf(2131099721));
                                    colors.add(Integer.valueOf(2131099713));
                                    colorAdapter.selectedPosition = 0;
                                    // Reports the string value of the first palette resource to
                                    // the callback before any tap, so the initial pick matches
                                    // selectedPosition 0 set just above.
                                    colorCallback.onTextPicked(getString(colors.get(0).intValue()));
                                    ((RecyclerView) binding.colorList).setAdapter(colorAdapter);

                                    ((RecyclerView) binding.fontList).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                                    TaskDispatcher fontCallback = new TaskDispatcher(21, this);
                                    ItemListAdapter fontAdapter = new ItemListAdapter(0);
                                    fontAdapter.selectedIndex = -1;
                                    fontAdapter.items = new ArrayList<>();
                                    fontAdapter.activity = this;
                                    fontAdapter.tag = fontCallback;
                                    // Eighteen entries, each pairing a display label with an asset
                                    // path under watermark/; the adapter shares this list
                                    // reference.
                                    ArrayList<KeyValuePair> watermarkFonts = new ArrayList<>();
                                    fontAdapter.items = watermarkFonts;

                                    // Font list: the first entry is the default selection
                                    watermarkFonts.add(new KeyValuePair("None", "watermark/medium.ttf"));
                                    // Only the first entry is labelled "None"; every later entry
                                    // carries the label "Sample" and differs only by its font
                                    // file.
                                    watermarkFonts.add(new KeyValuePair("Sample", "watermark/AlumniSansInlineOne-Regular.ttf"));
                                    watermarkFonts.add(new KeyValuePair("Sample", "watermark/Anton-Regular.ttf"));
                                    watermarkFonts.add(new KeyValuePair("Sample", "watermark/BebasNeue-Regular.ttf"));
                                    watermarkFonts.add(new KeyValuePair("Sample", "watermark/BlackOpsOne-Regular.ttf"));
                                    watermarkFonts.add(new KeyValuePair("Sample", "watermark/BungeeInline-Regular.ttf"));
                                    watermarkFonts.add(new KeyValuePair("Sample", "watermark/BungeeShade-Regular.ttf"));
                                    watermarkFonts.add(new KeyValuePair("Sample", "watermark/Butcherman-Regular.ttf"));
                                    watermarkFonts.add(new KeyValuePair("Sample", "watermark/Creepster-Regular.ttf"));
                                    watermarkFonts.add(new KeyValuePair("Sample", "watermark/FugazOne-Regular.ttf"));
                                    watermarkFonts.add(new KeyValuePair("Sample", "watermark/JotiOne-Regular.ttf"));
                                    watermarkFonts.add(new KeyValuePair("Sample", "watermark/Kenia-Regular.ttf"));
                                    watermarkFonts.add(new KeyValuePair("Sample", "watermark/LilitaOne-Regular.ttf"));
                                    watermarkFonts.add(new KeyValuePair("Sample", "watermark/MetalMania-Regular.ttf"));
                                    watermarkFonts.add(new KeyValuePair("Sample", "watermark/Monoton-Regular.ttf"));
                                    watermarkFonts.add(new KeyValuePair("Sample", "watermark/Nosifer-Regular.ttf"));
                                    watermarkFonts.add(new KeyValuePair("Sample", "watermark/Pacifico-Regular.ttf"));
                                    watermarkFonts.add(new KeyValuePair("Sample", "watermark/RubikMarkerHatch-Regular.ttf"));

                                    // Index 0 is preselected to match the default entry; the
                                    // typeface field itself is not set here and stays at its
                                    // initial null.
                                    fontAdapter.selectedIndex = 0;
                                    ((RecyclerView) binding.fontList).setAdapter(fontAdapter);

                                    // ── Live watermark text input ──
                                    ((EditText) binding.inputText).addTextChangedListener(new DispatchingTextWatcher(this, 2));

                                    // ── Apply button ──
                                    ((TextView) binding.applyButton).setOnClickListener(new WatermarkClickListener(this, 1));
                                    // The success path ends here, so the throw below runs only
                                    // when a lookup failed.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the ID left in missingId into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
