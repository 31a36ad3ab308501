// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package extensions;

import android.widget.TextView;

import java.util.TimerTask;

public class HideHintTask extends TimerTask {
    public HideHintTask(ImageExtensions extensions, TextView view) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
