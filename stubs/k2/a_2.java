// Working replacement for the colour picker library's OK button (merged under this name): hands
// the picker's colour to the listener.
package k2;

import android.content.DialogInterface;

public class a_2 implements DialogInterface.OnClickListener {
    private final t3.f_2 config;
    private final Object listener;

    public a_2(t3.f_2 config, Object listener) {
        this.config = config;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        j2.b_2 picker = (j2.b_2) config.b;
        ((ColorPickedListener) listener).onColorPicked(dialog, picker.getSelectedColor());
    }
}
