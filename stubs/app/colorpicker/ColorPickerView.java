// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.colorpicker;

import android.content.Context;
import android.view.View;

public class ColorPickerView extends View {
    public ColorPickerView(Context context) {
        super(context);
    }

    public void setColor(int color, boolean notify) {
        throw new UnsupportedOperationException();
    }

    public void refreshViews() {
        throw new UnsupportedOperationException();
    }
}
