/*
 * Sets up a screen around a com.github.irshulx Editor view. onCreate inflates the layout and
 * checks that every required view exists, throwing with the resource name of the first missing
 * one. On success it builds a TextToPdfBinding, shows a banner ad, gives each toolbar view a
 * ToolbarClickListener with its own integer, and sends editor events to an ActionDispatcher. Two
 * activity-result launchers hand their results to MultiCallback and CodecHandler. Back presses
 * open an exit dialog instead of leaving, and onDestroy removes the HtmlData file from the cache
 * directory.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import androidx.appcompat.app.AlertDialog;

import bindings.ViewBindingHelper;
import helpers.LayoutHelper;

import bindings.TextToPdfBinding;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.github.irshulx.Editor;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;



import app.listeners.MultiCallback;
import app.listeners.CodecHandler;
import app.listeners.ActionDispatcher;
import app.listeners.ToolbarClickListener;
import app.listeners.LocaleAwareActivity;

import java.io.File;

import extensions.EditorExtensions;

import editortypes.EditorRenderType;

public class ActivityTextToPDF extends LocaleAwareActivity {
    public Editor editor;
    public TextToPdfBinding binding;
    public ProgressBar progressBar;
    public File htmlFile;
    public static final int DEFAULT_CODE = 0;
    public String htmlContent = "";
    public LayoutHelper layoutHelper;

  /**
   * Both launchers are registered in field initializers because registerForActivityResult must be
   * called before the activity starts. Registering them later, for example from a click handler,
   * would throw. Each result goes to its own callback object built with this activity and an
   * integer.
   */
  public final ActivityResultLauncher pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallback(8, this));
    public final ActivityResultLauncher pickFileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CodecHandler(6, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and without attaching, so nothing is on screen until
        // setContentView receives the root once all checks pass.
        View view = getLayoutInflater().inflate(R.layout.activity_create_pdf, null, false);
        // Look up every required view; the id of the first missing one is reported below
        int missingId = 2131361847;
        // missingId is set just before each lookup, so on the failure path it still holds the id
        // whose lookup returned null. For example, if the first four lookups return views and the
        // fifth returns null, every later branch is skipped and the throw names 2131361854.
        ImageView toolIcon1 = (ImageView) ViewBindingHelper.findChildViewById(view, 2131361847);
        if (toolIcon1 != null) {
            missingId = 2131361848;
            ImageView toolIcon2 = (ImageView) ViewBindingHelper.findChildViewById(view, 2131361848);
            if (toolIcon2 != null) {
                missingId = 2131361849;
                ImageView toolIcon3 = (ImageView) ViewBindingHelper.findChildViewById(view, 2131361849);
                if (toolIcon3 != null) {
                    missingId = 2131361851;
                    ImageView toolIcon4 = (ImageView) ViewBindingHelper.findChildViewById(view, 2131361851);
                    if (toolIcon4 != null) {
                        missingId = 2131361854;
                        ImageView toolIcon5 = (ImageView) ViewBindingHelper.findChildViewById(view, 2131361854);
                        if (toolIcon5 != null) {
                            missingId = 2131361855;
                            TextView toolLabel1 = (TextView) ViewBindingHelper.findChildViewById(view, 2131361855);
                            if (toolLabel1 != null) {
                                missingId = 2131361856;
                                TextView toolLabel2 = (TextView) ViewBindingHelper.findChildViewById(view, 2131361856);
                                if (toolLabel2 != null) {
                                    missingId = 2131361857;
                                    TextView toolLabel3 = (TextView) ViewBindingHelper.findChildViewById(view, 2131361857);
                                    if (toolLabel3 != null) {
                                        missingId = 2131361858;
                                        ImageView toolIcon6 = (ImageView) ViewBindingHelper.findChildViewById(view, 2131361858);
                                        if (toolIcon6 != null) {
                                            missingId = 2131361859;
                                            ImageView toolIcon7 = (ImageView) ViewBindingHelper.findChildViewById(view, 2131361859);
                                            if (toolIcon7 != null) {
                                                missingId = 2131361860;
                                                ImageView toolIcon8 = (ImageView) ViewBindingHelper.findChildViewById(view, 2131361860);
                                                if (toolIcon8 != null) {
                                                    missingId = 2131361861;
                                                    ImageView toolIcon9 = (ImageView) ViewBindingHelper.findChildViewById(view, 2131361861);
                                                    if (toolIcon9 != null) {
                                                        missingId = 2131361862;
                                                        ImageView toolIcon10 = (ImageView) ViewBindingHelper.findChildViewById(view, 2131361862);
                                                        if (toolIcon10 != null) {
                                                            missingId = 2131361863;
                                                            ImageView toolIcon11 = (ImageView) ViewBindingHelper.findChildViewById(view, 2131361863);
                                                            if (toolIcon11 != null) {
                                                                missingId = 2131361864;
                                                                ImageView toolIcon12 = (ImageView) ViewBindingHelper.findChildViewById(view, 2131361864);
                                                                if (toolIcon12 != null) {
                                                                    missingId = 2131362094;
                                                                    // The Editor, ProgressBar and HorizontalScrollView
                                                                    // lookups are only checked for presence and not
                                                                    // kept. The editor and progress bar are fetched
                                                                    // again with findViewById after setContentView.
                                                                    if ((Editor) ViewBindingHelper.findChildViewById(view, 2131362094) != null) {
                                                                        missingId = 2131362221;
                                                                        ImageView backIcon = (ImageView) ViewBindingHelper.findChildViewById(view,
                                                                                2131362221);
                                                                        if (backIcon != null) {
                                                                            missingId = 2131362702;
                                                                            if ((ProgressBar) ViewBindingHelper.findChildViewById(view, 2131362702)
                                                                                    != null) {
                                                                                missingId = 2131362724;
                                                                                if ((HorizontalScrollView) ViewBindingHelper.findChildViewById(view,
                                                                                        2131362724) != null) {
                                                                                    missingId = 2131362807;
                                                                                    TextView toolLabel4 = (TextView) ViewBindingHelper.findChildViewById(view,
                                                                                            2131362807);
                                                                                    if (toolLabel4 != null) {
                                                                                        // The cast needs the inflated root to be a
                                                                                        // LinearLayout; any other root type throws
                                                                                        // ClassCastException here.
                                                                                        LinearLayout layout = (LinearLayout) view;
                                                                                        // The binding receives the root plus the views kept
                                                                                        // above in this order; the three views that were
                                                                                        // only checked for presence are not passed in.
                                                                                        this.binding = new TextToPdfBinding(layout, toolIcon1, toolIcon2, toolIcon3, toolIcon4,
                                                                                                toolIcon5, toolLabel1, toolLabel2, toolLabel3, toolIcon6,
                                                                                                toolIcon7, toolIcon8, toolIcon9, toolIcon10, toolIcon11,
                                                                                                toolIcon12, backIcon, toolLabel4);
                                                                                        setContentView(layout);
                                                                                        // The banner is placed in the view with id
                                                                                        // layoutAll, which Activity.findViewById can only
                                                                                        // find once setContentView has run on the line
                                                                                        // above.
                                                                                        MyApplication.getInstance().showBannerAdForHost(this, (ViewGroup) findViewById(R.id.layoutAll));
                                                                                        ((ImageView) this.binding.backIcon).setOnClickListener(new ToolbarClickListener(this, 0));
                                                                                        // This lookup searches the content view set above,
                                                                                        // which is why it comes after setContentView rather
                                                                                        // than inside the check chain.
                                                                                        this.editor = (Editor) findViewById(R.id.editor);
                                                                                        // The input extensions get an entry at position 0
                                                                                        // only in Editor render mode; other render types are
                                                                                        // left as laid out.
                                                                                        if (this.editor.getRenderType() == EditorRenderType.Editor) {
                                                                                            EditorExtensions inputExtensions = this.editor.getInputExtensions();
                                                                                            this.editor.getPlaceHolder();
                                                                                            inputExtensions.addInputAt(0, null);
                                                                                        }
                                                                                        // The color string sets the editor's text to opaque
                                                                                        // black.
                                                                                        this.editor.setEditorTextColor("#000000");
                                                                                        // From here each toolbar view gets a
                                                                                        // ToolbarClickListener with a distinct integer from
                                                                                        // 0 to 16: the back icon 0, bold 1, preview 8, and
                                                                                        // the three heading buttons 9, 15 and 16. One
                                                                                        // listener class serves all seventeen views, which
                                                                                        // are told apart only by that number.
                                                                                        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
                                                                                        ((TextView) this.binding.previewButton).setOnClickListener(new ToolbarClickListener(this, 8));
                                                                                        ((TextView) this.binding.heading1Button).setOnClickListener(new ToolbarClickListener(this, 9));
                                                                                        ((TextView) this.binding.heading2Button).setOnClickListener(new ToolbarClickListener(this, 15));
                                                                                        ((TextView) this.binding.heading3Button).setOnClickListener(new ToolbarClickListener(this, 16));
                                                                                        ((ImageView) this.binding.boldButton).setOnClickListener(new ToolbarClickListener(this, 1));
                                                                                        ((ImageView) this.binding.italicButton).setOnClickListener(new ToolbarClickListener(this, 2));
                                                                                        ((ImageView) this.binding.indentButton).setOnClickListener(new ToolbarClickListener(this, 3));
                                                                                        ((ImageView) this.binding.blockquoteButton).setOnClickListener(new ToolbarClickListener(this, 4));
                                                                                        ((ImageView) this.binding.outdentButton).setOnClickListener(new ToolbarClickListener(this, 5));
                                                                                        ((ImageView) this.binding.bulletListButton).setOnClickListener(new ToolbarClickListener(this, 6));
                                                                                        ((ImageView) this.binding.numberListButton).setOnClickListener(new ToolbarClickListener(this, 7));
                                                                                        ((ImageView) this.binding.dividerButton).setOnClickListener(new ToolbarClickListener(this, 10));
                                                                                        ((ImageView) this.binding.colorButton).setOnClickListener(new ToolbarClickListener(this, 11));
                                                                                        ((ImageView) this.binding.imageButton).setOnClickListener(new ToolbarClickListener(this, 12));
                                                                                        ((ImageView) this.binding.inputButton).setOnClickListener(new ToolbarClickListener(this, 13));
                                                                                        ((ImageView) this.binding.clearButton).setOnClickListener(new ToolbarClickListener(this, 14));
                                                                                        // Editor events go to an ActionDispatcher built with
                                                                                        // 5 and this activity; it is attached last, after
                                                                                        // every button is wired.
                                                                                        this.editor.setEditorListener(new ActionDispatcher(5, this));
                                                                                        // Only the path where every lookup succeeded returns
                                                                                        // here, so the throw below is reached only on
                                                                                        // failure.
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded id into its full resource name for the message. The
        // NullPointerException then aborts onCreate, so the activity never shows a half-bound
        // screen.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The HtmlData file in the cache directory is removed whenever the activity is destroyed.
        // The exists check skips the delete when there is nothing to remove, and delete's boolean
        // result is ignored, so a failed delete leaves the file without any signal.
        File file = new File(getCacheDir(), "HtmlData");
        if (file.exists()) {
            file.delete();
        }
    }

@Override
public final void onBackPressed() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getString(R.string.exit));
        alertDialogBuilder.setMessage(getString(R.string.save_message));
        alertDialogBuilder.setPositiveButton(getString(R.string.save_exit), new dialogs.DialogClickListener(this, 4));
        alertDialogBuilder.setNegativeButton(getString(R.string.cancel), null);
        alertDialogBuilder.create().show();
    }

    public final void refreshUi() {
        // runOnUiThread lets callers on a background thread request this ScheduledTask safely on
        // the main thread; when already on the main thread it runs at once instead of being
        // queued.
        runOnUiThread(new tasks.ScheduledTask(26, this));
    }
}
