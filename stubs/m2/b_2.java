// Working replacement for the colour picker library's alpha slider (merged under this name).
package m2;

import android.content.Context;
import android.graphics.Color;

public class b_2 extends Slider {
    public b_2(Context context) {
        super(context);
    }

    @Override
    int colorAt(float value) {
        return Color.argb(Math.round(value * 255), Color.red(color), Color.green(color), Color.blue(color));
    }

    @Override
    void apply(float value) {
        picker.y = value;
    }
}
