// Working replacement for the colour picker library's lightness slider (merged under this name).
package m2;

import android.content.Context;
import android.graphics.Color;

public class c_2 extends Slider {
    public c_2(Context context) {
        super(context);
    }

    @Override
    int colorAt(float value) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = value;
        return Color.HSVToColor(hsv);
    }

    @Override
    void apply(float value) {
        picker.x = value;
    }
}
