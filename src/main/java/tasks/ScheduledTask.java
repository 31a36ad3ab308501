package tasks;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.MobileAds;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCamera;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityTextToPDF;

import app.adsplash.NoOpInitListener;
import bindings.TextToPdfBinding;

/**
 * Steps that screens post to a thread, by kind: 23 starts the ads SDK once consent allows ads (on
 * the splash's background executor); 26 clears the text to PDF toolbar's "selected" backgrounds
 * before the pressed control takes it. The camera's refresh (25, before its preview session)
 * enables the capture button again for the next shot.
 */
public final class ScheduledTask implements Runnable {
    public final int kind;
    public final Object target;

    public ScheduledTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 23) {
            MobileAds.initialize((Context) target, new NoOpInitListener());
        } else if (kind == 25) {
            ((ActivityCamera) target).binding.captureButton.setEnabled(true);
        } else if (kind == 26) {
            TextToPdfBinding binding = ((ActivityTextToPDF) target).binding;
            for (View control : new View[]{binding.boldButton, binding.italicButton, binding.indentButton,
                    binding.blockquoteButton, binding.outdentButton, binding.heading1Button, binding.heading2Button,
                    binding.heading3Button, binding.bulletListButton, binding.numberListButton, binding.dividerButton,
                    binding.colorButton, binding.imageButton, binding.inputButton, binding.clearButton}) {
                control.setBackground(null);
            }
        }
    }
}
