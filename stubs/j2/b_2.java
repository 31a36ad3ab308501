// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package j2;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextWatcher;
import android.view.View;

import java.util.ArrayList;

public class b_2 extends View {
    public int r;
    public float x;
    public float y;
    public Integer[] E;
    public int F;
    public int G;
    public int H;
    public Paint I;
    public Paint J;
    public Paint K;
    public ArrayList M;
    public ArrayList O;
    public TextWatcher S;
    public int U;
    public int V;

    public b_2(Context context) {
        super(context);
    }

    public void setRenderer(R5.a_2 renderer) {
        throw new UnsupportedOperationException();
    }

    public void setDensity(int density) {
        throw new UnsupportedOperationException();
    }

    public void c(int color, boolean notify) {
        throw new UnsupportedOperationException();
    }

    public void setShowBorder(boolean showBorder) {
        throw new UnsupportedOperationException();
    }

    public void setLightnessSlider(m2.c_2 slider) {
        throw new UnsupportedOperationException();
    }

    public void setAlphaSlider(m2.b_2 slider) {
        throw new UnsupportedOperationException();
    }
}
