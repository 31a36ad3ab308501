// Working replacement for the rich-text editor library's timer task that hides an image block's
// status line.
package extensions;

import android.view.View;
import android.widget.TextView;

import java.util.TimerTask;

public class HideHintTask extends TimerTask {
    private final TextView view;

    public HideHintTask(ImageExtensions extensions, TextView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.post(() -> view.setVisibility(View.GONE));
    }
}
