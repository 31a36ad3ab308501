/*
 * Serves two seek bars, with action choosing the screen: 0 sets the signature brush size and shows
 * the value, and any other value sets the watermark text's opacity and redraws the watermark
 * bitmap.
 */
package app.listeners;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCreateSignature;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCreateWatermark;
import com.jalnolin.docxviewer.documenteditor.Utils.DrawingView;

public final class WatermarkSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int action;
    /**
     * Cast to ActivityCreateSignature for action 0 and to ActivityCreateWatermark otherwise, so
     * the activity passed to the constructor must match the action.
     */
    public final LocaleAwareActivity owner;

    public WatermarkSeekBarListener(LocaleAwareActivity localeAwareActivity, int i) {
        this.action = i;
        this.owner = localeAwareActivity;
    }

    private final void onDragEnded(SeekBar seekBar) {
    }

    private final void onDragStarted(SeekBar seekBar) {
    }

    private final void onPreviewChanged(SeekBar seekBar) {
    }

    private final void onPreviewEnded(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        switch (this.action) {
            case 0:
                ActivityCreateSignature activityCreateSignature = (ActivityCreateSignature) this.owner;
                ((TextView) activityCreateSignature.binding.view11).setText(String.valueOf(i));
                ((DrawingView) activityCreateSignature.binding.view2).setBrushSize(i);
                return;
            default:
                // Only 7 to 100 is applied, which keeps the alpha at two hex digits: 7 gives
                // round(17.85) = 18, hex 12, while 6 would give 15, the single digit f.
                if (i <= 6 || i > 100) {
                    return;
                }
                float f2 = i / 100.0f;
                ActivityCreateWatermark activityCreateWatermark = (ActivityCreateWatermark) this.owner;
                // Percent becomes an alpha byte: 50 gives 0.5 * 255 = 127.5, rounded to 128, hex
                // 80; 100 gives 255, hex ff.
                activityCreateWatermark.alphaHex = Integer.toHexString(Math.round(f2 * 255.0f));
                // The alpha takes the place of #ff in colorHex, so #ff000000 at 50 becomes
                // #80000000; a colorHex without #ff is left unchanged.
                String replace = activityCreateWatermark.colorHex.replace("#ff", "#" + activityCreateWatermark.alphaHex);
                ((EditText) activityCreateWatermark.binding.inputText).setTextColor(Color.parseColor(replace));
                ((TextView) activityCreateWatermark.binding.labelText).setText(String.valueOf(i));
                // The watermark bitmap is rebuilt from the trimmed text so it carries the new
                // color.
                activityCreateWatermark.createTextBitmap(((EditText) activityCreateWatermark.binding.inputText).getText().toString().trim());
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Touch start and stop do nothing for either screen; all work happens in
        // onProgressChanged.
        switch (this.action) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.action) {
            case 0:
                return;
            default:
                return;
        }
    }
}
