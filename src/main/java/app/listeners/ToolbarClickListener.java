/*
 * Handles clicks on ActivityTextToPDF's editor toolbar, and action picks the button. Most actions
 * call refreshUi, give the tapped button one shared background resource and then pass a style or
 * command to the activity's editor. Others open an image picker, an input dialog or a colour
 * picker dialog, clear the editor, or load the editor's HTML into a WebView that is not attached
 * to any layout. Both fields are fixed at construction, so each button needs its own instance.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.irshulx.Editor;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityTextToPDF;

import app.adsplash.FlexboxStyleable;
import app.ui2.WebViewClientImpl;

import java.io.File;
import java.util.ArrayList;

public final class ToolbarClickListener implements View.OnClickListener {
    /**
     * Values 0 to 15 each have a case; 16 and any other value fall to the default heading-3
     * branch.
     */
    public final int action;
    public final ActivityTextToPDF activity;

    public ToolbarClickListener(ActivityTextToPDF activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Index counter for the third colour-slot scan in action 11, starting at 0.
        int i1 = 0;
        switch (this.action) {
            case 0:
                int i3 = ActivityTextToPDF.DEFAULT_CODE;
                // Delegates to onBackPressed, so the activity's own back handling applies to this
                // button too.
                this.activity.onBackPressed();
                return;
            case 1:
                int i4 = ActivityTextToPDF.DEFAULT_CODE;
                ActivityTextToPDF activityTextToPDF = this.activity;
                // refreshUi runs before the tapped button gets its background, so that background
                // is set last; every styling action below keeps this order.
                activityTextToPDF.refreshUi();
                ((ImageView) activityTextToPDF.binding.boldButton).setBackgroundResource(2131231464);
                // The style constant goes to editor.j; italic, indent, blockquote, outdent and the
                // three headings follow the same pattern with their own constants.
                activityTextToPDF.editor.j(z2.a_2.BOLD);
                return;
            case 2:
                int i5 = ActivityTextToPDF.DEFAULT_CODE;
                ActivityTextToPDF activityTextToPDF2 = this.activity;
                activityTextToPDF2.refreshUi();
                ((ImageView) activityTextToPDF2.binding.italicButton).setBackgroundResource(2131231464);
                activityTextToPDF2.editor.j(z2.a_2.ITALIC);
                return;
            case 3:
                int i6 = ActivityTextToPDF.DEFAULT_CODE;
                ActivityTextToPDF activityTextToPDF3 = this.activity;
                activityTextToPDF3.refreshUi();
                ((ImageView) activityTextToPDF3.binding.indentButton).setBackgroundResource(2131231464);
                activityTextToPDF3.editor.j(z2.a_2.INDENT);
                return;
            case 4:
                int i7 = ActivityTextToPDF.DEFAULT_CODE;
                ActivityTextToPDF activityTextToPDF4 = this.activity;
                activityTextToPDF4.refreshUi();
                ((ImageView) activityTextToPDF4.binding.blockquoteButton).setBackgroundResource(2131231464);
                activityTextToPDF4.editor.j(z2.a_2.BLOCKQUOTE);
                return;
            case 5:
                int i8 = ActivityTextToPDF.DEFAULT_CODE;
                ActivityTextToPDF activityTextToPDF5 = this.activity;
                activityTextToPDF5.refreshUi();
                ((ImageView) activityTextToPDF5.binding.outdentButton).setBackgroundResource(2131231464);
                activityTextToPDF5.editor.j(z2.a_2.OUTDENT);
                return;
            case 6:
                int i9 = ActivityTextToPDF.DEFAULT_CODE;
                ActivityTextToPDF activityTextToPDF6 = this.activity;
                activityTextToPDF6.refreshUi();
                ((ImageView) activityTextToPDF6.binding.bulletListButton).setBackgroundResource(2131231464);
                try {
                    w2.b_2 editorControls = activityTextToPDF6.editor;
                    editorControls.getClass();
                    try {
                        // Bullet and numbered lists share this call, differing only in the
                        // boolean: false here and true for action 7. Any exception is printed and
                        // the click ends.
                        editorControls.getListItemExtensions().B(false);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 7:
                int i10 = ActivityTextToPDF.DEFAULT_CODE;
                ActivityTextToPDF activityTextToPDF7 = this.activity;
                activityTextToPDF7.refreshUi();
                ((ImageView) activityTextToPDF7.binding.numberListButton).setBackgroundResource(2131231464);
                try {
                    w2.b_2 editorControls2 = activityTextToPDF7.editor;
                    editorControls2.getClass();
                    try {
                        editorControls2.getListItemExtensions().B(true);
                        return;
                    } catch (Exception e22) {
                        e22.printStackTrace();
                        return;
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            case 8:
                int i11 = ActivityTextToPDF.DEFAULT_CODE;
                ActivityTextToPDF activityTextToPDF8 = this.activity;
                activityTextToPDF8.getClass();
                try {
                    WebView webView = new WebView(activityTextToPDF8);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setDomStorageEnabled(true);
                    // JavaScript, DOM storage and file and content access are all switched on, so
                    // the page may read local files referenced from the HTML.
                    webView.getSettings().setAllowFileAccess(true);
                    webView.getSettings().setAllowContentAccess(true);
                    webView.getSettings().setAllowFileAccessFromFileURLs(true);
                    webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
                    webView.setWebViewClient(new WebViewClientImpl(3, activityTextToPDF8));
                    webView.loadDataWithBaseURL("file://" + new File(activityTextToPDF8.getCacheDir(), "HtmlData").toString() + "/", "<style> img { display: block; margin-left: auto; margin-right: auto; } blockquote{ background-color: #e7f3fe;border-left: 6px solid #2196F3;  margin-bottom: 15px;   padding: 4px 12px;} .editor-image-subtitle{text-align: center;}</style>" + activityTextToPDF8.editor.getContentAsHTML(), "text/html; charset=utf-8", "UTF-8", null);
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    e4.getMessage();
                    return;
                }
            case 9:
                int i12 = ActivityTextToPDF.DEFAULT_CODE;
                ActivityTextToPDF activityTextToPDF9 = this.activity;
                activityTextToPDF9.refreshUi();
                ((TextView) activityTextToPDF9.binding.heading1Button).setBackgroundResource(2131231464);
                activityTextToPDF9.editor.j(z2.a_2.H1);
                return;
            case 10:
                int i13 = ActivityTextToPDF.DEFAULT_CODE;
                ActivityTextToPDF activityTextToPDF10 = this.activity;
                activityTextToPDF10.refreshUi();
                ((ImageView) activityTextToPDF10.binding.dividerButton).setBackgroundResource(2131231464);
                activityTextToPDF10.editor.getDividerExtensions().y(-1);
                return;
            case 11:
                // Builds the colour picker dialog with its lightness and alpha sliders
                int i14 = ActivityTextToPDF.DEFAULT_CODE;
                ActivityTextToPDF activityTextToPDF11 = this.activity;
                activityTextToPDF11.refreshUi();
                ((ImageView) activityTextToPDF11.binding.colorButton).setBackgroundResource(2131231464);
                // config gathers the picker parts: b receives the wheel view, c the lightness
                // slider and i the alpha slider. The positive button's listener is given config
                // together with a MultiCallback2.
                t3.f_2 config = new t3.f_2(22);
                // Five colour slots, of which only slot 0 is filled (with -65536, opaque red)
                // before the index scans run.
                Integer[] numArr = {null, null, null, null, null};
                // Dimensions are rounded to whole pixels by adding 0.5 before the int cast, so
                // 16.6 becomes 17 and 16.4 stays 16.
                int dimension = (int) (activityTextToPDF11.getResources().getDimension(2131166063) + 0.5f);
                int dimension2 = (int) (activityTextToPDF11.getResources().getDimension(2131166056) + 0.5f);
                D5.a_2 builder = new D5.a_2(activityTextToPDF11, 0);
                LinearLayout linearLayout = new LinearLayout(activityTextToPDF11);
                // Vertical orientation with horizontal centring; the bottom padding is 0.
                linearLayout.setOrientation(1);
                linearLayout.setGravity(1);
                linearLayout.setPadding(dimension, dimension2, dimension, 0);
                // Full width, zero height and weight 1, so the wheel takes whatever height the
                // sliders leave.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, 0);
                layoutParams.weight = 1.0f;
                j2.b_2 pickerView = new j2.b_2(activityTextToPDF11);
                pickerView.r = 8;
                pickerView.x = 1.0f;
                pickerView.y = 1.0f;
                pickerView.E = new Integer[]{null, null, null, null, null};
                pickerView.F = 0;
                Paint paint = (Paint) z3.y_2.b().b;
                paint.setColor(0);
                pickerView.I = paint;
                Paint paint2 = (Paint) z3.y_2.b().b;
                paint2.setColor(0);
                pickerView.J = paint2;
                pickerView.K = (Paint) z3.y_2.b().b;
                pickerView.M = new ArrayList<>();
                ArrayList arrayList = new ArrayList<>();
                pickerView.O = arrayList;
                pickerView.S = new DispatchingTextWatcher(pickerView, 9);
                // The AttributeSet is null, so each getInt and getResourceId below returns its
                // default unless the theme supplies a value.
                TypedArray obtainStyledAttributes = activityTextToPDF11.obtainStyledAttributes(null, FlexboxStyleable.colorPickerAttrs);
                pickerView.r = obtainStyledAttributes.getInt(3, 10);
                pickerView.G = obtainStyledAttributes.getInt(4, -1);
                pickerView.H = obtainStyledAttributes.getInt(10, -1);
                int wheelType = obtainStyledAttributes.getInt(12, 0);
                // Wheel type 1 maps to argument 2, and every other value, including the default 0,
                // maps to 1.
                R5.a_2 renderer = z3.x_2.a(wheelType != 0 && wheelType == 1 ? 2 : 1);
                pickerView.U = obtainStyledAttributes.getResourceId(1, 0);
                pickerView.V = obtainStyledAttributes.getResourceId(6, 0);
                pickerView.setRenderer(renderer);
                pickerView.setDensity(pickerView.r);
                pickerView.c(pickerView.G, true);
                // Recycled only after all reads, because a recycled TypedArray cannot be read.
                obtainStyledAttributes.recycle();
                config.b = pickerView;
                linearLayout.addView(pickerView, layoutParams);
                i.e_2 alertParams = (i.e_2) builder.b;
                alertParams.n = linearLayout;
                alertParams.d = activityTextToPDF11.getString(2131952273);
                numArr[0] = -65536;
                // Overrides the attribute-based renderer and the density (default 10), so the
                // dialog always uses argument 1 and density 12.
                pickerView.setRenderer(z3.x_2.a(1));
                pickerView.setDensity(12);
                arrayList.add(new ColorSelectedListener());
                String string = activityTextToPDF11.getString(2131952106);
                MultiCallback2 multiCallback2 = new MultiCallback2(2, activityTextToPDF11);
                k2.a_2 clickListener = new k2.a_2(config, multiCallback2);
                // The positive button's text and listener go on the builder's params, and the
                // listener pairs config with a MultiCallback2 of kind 2 on the activity.
                alertParams.g = string;
                alertParams.h = clickListener;
                String string2 = activityTextToPDF11.getString(2131951724);
                DialogDismissListener dialogDismissListener = new DialogDismissListener(4);
                // The negative button gets a DialogDismissListener of kind 4.
                alertParams.i = string2;
                alertParams.j = dialogDismissListener;
                Integer num = 0;
                int i15 = 0;
                // The selected index is half the count of leading non-null slots. With only slot 0
                // set, i15 reaches 1 and num is 1 / 2 = 0, so red is selected; five filled slots
                // would give 5 / 2 = 2.
                while (i15 < 5 && numArr[i15] != null) {
                    i15++;
                    num = i15 / 2;
                }
                int intValue = num.intValue();
                pickerView.E = numArr;
                pickerView.F = intValue;
                Integer num2 = numArr[pickerView.F];
                // A null slot falls back to -1, opaque white; here slot 0 supplies the colour.
                pickerView.c(num2 == null ? -1 : num2.intValue(), true);
                pickerView.setShowBorder(true);
                ContextThemeWrapper context = alertParams.a;
                // Slider height comes from a dimension of the dialog's themed context, rounded the
                // same way; width matches the parent.
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, (int) (context.getResources().getDimension(2131166062) + 0.5f));
                m2.c_2 lightnessSlider = new m2.c_2(context);
                lightnessSlider.H = (Paint) z3.y_2.b().b;
                lightnessSlider.I = (Paint) z3.y_2.b().b;
                app.listeners.O_2 paintHolder = z3.y_2.b();
                Paint paint3 = (Paint) paintHolder.b;
                // With the CLEAR transfer mode, this paint erases the pixels it is drawn over
                // instead of colouring them.
                paint3.setColor(-1);
                ((Paint) paintHolder.b).setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                lightnessSlider.J = paint3;
                config.c = lightnessSlider;
                lightnessSlider.setLayoutParams(layoutParams2);
                linearLayout.addView((m2.c_2) config.c);
                // The slider is added under the wheel and linked to it, then gets the same
                // selected colour, found by repeating the slot scan.
                pickerView.setLightnessSlider((m2.c_2) config.c);
                m2.c_2 lightnessSlider2 = (m2.c_2) config.c;
                Integer num3 = 0;
                int i16 = 0;
                while (i16 < 5 && numArr[i16] != null) {
                    i16++;
                    num3 = i16 / 2;
                }
                lightnessSlider2.setColor(numArr[num3.intValue()]);
                ((m2.c_2) config.c).setShowBorder(true);
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, (int) (context.getResources().getDimension(2131166062) + 0.5f));
                m2.b_2 alphaSlider = new m2.b_2(context);
                alphaSlider.H = (Paint) z3.y_2.b().b;
                alphaSlider.I = (Paint) z3.y_2.b().b;
                alphaSlider.J = (Paint) z3.y_2.b().b;
                app.listeners.O_2 paintHolder2 = z3.y_2.b();
                Paint paint4 = (Paint) paintHolder2.b;
                paint4.setColor(-1);
                ((Paint) paintHolder2.b).setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                alphaSlider.K = paint4;
                alphaSlider.L = (Paint) z3.y_2.b().b;
                config.i = alphaSlider;
                alphaSlider.setLayoutParams(layoutParams3);
                linearLayout.addView((m2.b_2) config.i);
                pickerView.setAlphaSlider((m2.b_2) config.i);
                m2.b_2 alphaSlider2 = (m2.b_2) config.i;
                Integer num4 = 0;
                // Third copy of the scan, using i1 from the top of onClick; it again gives index 0
                // for the alpha slider's colour.
                while (i1 < 5 && numArr[i1] != null) {
                    i1++;
                    num4 = i1 / 2;
                }
                alphaSlider2.setColor(numArr[num4.intValue()]);
                ((m2.b_2) config.i).setShowBorder(true);
                // The dialog is created and shown only after both sliders are in the layout.
                builder.k().show();
                return;
            case 12:
                int i18 = ActivityTextToPDF.DEFAULT_CODE;
                ActivityTextToPDF activityTextToPDF12 = this.activity;
                activityTextToPDF12.refreshUi();
                ((ImageView) activityTextToPDF12.binding.imageButton).setBackgroundResource(2131231464);
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                // The chooser wraps a GET_CONTENT request limited to image MIME types, and the
                // picked image returns through the activity's pickFileLauncher.
                activityTextToPDF12.pickFileLauncher.launch(Intent.createChooser(intent, "Select an image"));
                return;
            case 13:
                int i19 = ActivityTextToPDF.DEFAULT_CODE;
                ActivityTextToPDF activityTextToPDF13 = this.activity;
                activityTextToPDF13.refreshUi();
                ((ImageView) activityTextToPDF13.binding.inputButton).setBackgroundResource(2131231464);
                x2.l_2 inputExtensions = activityTextToPDF13.editor.getInputExtensions();
                inputExtensions.getClass();
                Dialog dialog = new Dialog(inputExtensions.c.getContext());
                // Feature 1 removes the title bar and must be requested before setContentView; the
                // transparent background lets the layout's own background show.
                if (dialog.getWindow() != null) {
                    dialog.getWindow().requestFeature(1);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                dialog.setContentView(2131558515);
                if (dialog.getWindow() != null) {
                    // Full width with wrapping height, centred on screen, set once the content
                    // view exists.
                    dialog.getWindow().setLayout(-1, -2);
                    dialog.getWindow().setGravity(17);
                }
                // Back presses and outside taps cannot close the dialog, which leaves the two
                // button listeners as the only way to act on it.
                dialog.setCancelable(false);
                dialog.findViewById(2131362753).setOnClickListener(new DismissDialogListener(dialog, 2));
                // The second button gets a MultiActionListener of kind 13 holding both the input
                // extensions and the dialog.
                dialog.findViewById(2131362791).setOnClickListener(new MultiActionListener(13, inputExtensions, dialog));
                dialog.show();
                return;
            case 14:
                int i20 = ActivityTextToPDF.DEFAULT_CODE;
                ActivityTextToPDF activityTextToPDF14 = this.activity;
                activityTextToPDF14.refreshUi();
                ((ImageView) activityTextToPDF14.binding.clearButton).setBackgroundResource(2131231464);
                // Every view is removed from the editor container first. In the Editor render
                // type, the input extensions' G(0, null) then runs, while other render types are
                // left empty.
                w2.b_2 editorControls3 = activityTextToPDF14.editor;
                ((Editor) editorControls3.b.f).removeAllViews();
                if (editorControls3.getRenderType() == editortypes.EditorRenderType.Editor) {
                    x2.l_2 inputExtensions2 = editorControls3.getInputExtensions();
                    editorControls3.getPlaceHolder();
                    inputExtensions2.G(0, null);
                    return;
                }
                return;
            case 15:
                int i21 = ActivityTextToPDF.DEFAULT_CODE;
                ActivityTextToPDF activityTextToPDF15 = this.activity;
                activityTextToPDF15.refreshUi();
                ((TextView) activityTextToPDF15.binding.heading2Button).setBackgroundResource(2131231464);
                activityTextToPDF15.editor.j(z2.a_2.H2);
                return;
            // Reached by 16 and any value not matched above, applying H3.
            default:
                int i22 = ActivityTextToPDF.DEFAULT_CODE;
                ActivityTextToPDF activityTextToPDF16 = this.activity;
                activityTextToPDF16.refreshUi();
                ((TextView) activityTextToPDF16.binding.heading3Button).setBackgroundResource(2131231464);
                activityTextToPDF16.editor.j(z2.a_2.H3);
                return;
        }
    }
}
