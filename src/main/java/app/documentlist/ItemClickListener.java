/*
 * Routes a click on a row of one of three adapters, chosen by mode, to the screen that owns that
 * adapter. Mode 0 serves a ColorAdapter: it either sets the signature drawing color or reports a
 * picked text to a ColorCallback, then marks the row selected. Mode 1 applies a font from an
 * ItemListAdapter to the watermark text and redraws it, and other modes open an image path from a
 * MultiTypeAdapter in an external viewer. The position is fixed when the listener is built, so
 * each bound row needs its own instance.
 */
package app.documentlist;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import app.callback.ColorCallback;
import app.listeners.MultiCallback;
import app.task.TaskDispatcher;
import app.wrapper.TaggedDelegate;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCreateSignature;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCreateWatermark;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityImageViewer;
import com.jalnolin.docxviewer.documenteditor.Model.KeyValuePair;
import com.jalnolin.docxviewer.documenteditor.Utils.DrawingView;

import java.io.File;
import java.util.ArrayList;

public final class ItemClickListener implements View.OnClickListener {

    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                final ColorAdapter adapter = (ColorAdapter) this.adapter;
                // A count of 1 selects the signature path; any other count treats the colors
                // entries as string resource ids and reports the resolved text instead.
                if (adapter.count == 1) {
                    TaggedDelegate t = adapter.helper;
                    if (t != null) {
                        // selectedColor keeps the raw list value, while the drawing view receives
                        // that value after it passes through the activity's getColor.
                        int color = (Integer) adapter.colors.get(position);
                        ActivityCreateSignature target = (ActivityCreateSignature) t.target;
                        target.selectedColor = color;
                        ((DrawingView) target.binding.view2).setColor(target.getColor(color));
                    }
                } else {
                    ColorCallback clickCallback = adapter.callback;
                    if (clickCallback != null) {
                        int textRes = (Integer) adapter.colors.get(this.position);
                        String s = adapter.context.getString(textRes);
                        clickCallback.onTextPicked(s);
                    }
                }

                // The selection moves whether or not a delegate or callback is set, and the full
                // refresh redraws both the old and the new highlighted rows.
                adapter.selectedPosition = this.position;
                adapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                final ItemListAdapter adapter1 = (ItemListAdapter) this.adapter;
                // tag must be a TaskDispatcher whose target is the watermark activity; when tag is
                // null only the highlight changes.
                TaskDispatcher dispatcher = (TaskDispatcher) adapter1.tag;
                final int position1 = this.position;

                if (dispatcher != null) {
                    ArrayList<KeyValuePair> items = adapter1.items;
                    String fontPath = ((KeyValuePair) items.get(position1)).value;
                    // The pair's value is used as an asset path and loaded as a Typeface from the
                    // activity's assets.
                    Typeface typeface = Typeface.createFromAsset(
                            ((ActivityCreateWatermark) adapter1.activity).getAssets(),
                            ((KeyValuePair) items.get(position1)).value
                    );
                    ActivityCreateWatermark watermark = (ActivityCreateWatermark) dispatcher.target;

                    watermark.typeface = typeface;
                    ((EditText) watermark.binding.inputText).setTypeface(typeface);
                    // The text bitmap is rebuilt from the trimmed current input so the preview
                    // shows the new font at once.
                    watermark.createTextBitmap(((EditText) watermark.binding.inputText).getText().toString().trim());
                }

                adapter1.selectedIndex = position1;
                adapter1.notifyDataSetChanged();
                return;
            }
            default: {
                final MultiTypeAdapter adapter2 = (MultiTypeAdapter) this.adapter;
                // When extra is unset the click does nothing at all, not even a selection change.
                MultiCallback callback = (MultiCallback) adapter2.extra;
                if (callback != null) {
                    String filePath = (String) adapter2.items.get(this.position);
                    File file = new File(filePath);
                    // The file is shared through a FileProvider whose authority is the app's
                    // package name with ".provider" appended.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    ActivityImageViewer viewer = (ActivityImageViewer) callback.target;

                    viewer.startActivity(
                            intent.setDataAndType(
                                    FileProvider.getUriForFile(viewer, viewer.getPackageName() + ".provider", file),
                                    "image/*"
                            ).addFlags(1)
                    );
                }
                return;
            }
        }
    }
}
