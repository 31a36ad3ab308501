// Working replacement for the colour picker library's picker view (merged under this name): a grid
// of swatches (hue across, saturation down, density on each side); the linked sliders set its
// lightness (x) and alpha (y).
package j2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Picked colour's hue and saturation live in picked, while x holds value and y holds alpha, both 0
 * to 1; c sets all three and repaints both sliders, the sliders write x or y directly, and
 * getSelectedColor joins them. A swatch touch goes through c but then puts back the earlier x and
 * y.
 */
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
    private int density = 10;
    private int picked = Color.WHITE;
    private boolean showBorder;
    private m2.Slider lightnessSlider;
    private m2.Slider alphaSlider;

    public b_2(Context context) {
        super(context);
    }

    /** The wheel's renderer is not drawn: the swatch grid stands for every kind. */
    public void setRenderer(R5.a_2 renderer) {
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    /** Picks a colour: its lightness and alpha go to the sliders, its hue and saturation stay here. */
    public void c(int color, boolean notify) {
        picked = color;
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        x = hsv[2];
        y = Color.alpha(color) / 255f;
        for (m2.Slider slider : new m2.Slider[]{lightnessSlider, alphaSlider}) {
            if (slider != null) {
                slider.setColor(color);
            }
        }
        invalidate();
    }

    public int getSelectedColor() {
        float[] hsv = new float[3];
        Color.colorToHSV(picked, hsv);
        hsv[2] = x;
        return Color.HSVToColor(Math.round(y * 255), hsv);
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setLightnessSlider(m2.c_2 slider) {
        lightnessSlider = slider;
        slider.picker = this;
    }

    public void setAlphaSlider(m2.b_2 slider) {
        alphaSlider = slider;
        slider.picker = this;
    }

    private int swatch(int column, int row) {
        return Color.HSVToColor(new float[]{360f * column / density, 1f - (float) row / density, 1f});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / (float) density;
        float h = getHeight() / (float) density;
        for (int column = 0; column < density; column++) {
            for (int row = 0; row < density; row++) {
                I.setStyle(Paint.Style.FILL);
                I.setColor(swatch(column, row));
                canvas.drawRect(column * w, row * h, (column + 1) * w, (row + 1) * h, I);
                if (showBorder && swatch(column, row) == (picked | 0xFF000000)) {
                    I.setStyle(Paint.Style.STROKE);
                    I.setColor(Color.BLACK);
                    canvas.drawRect(column * w, row * h, (column + 1) * w, (row + 1) * h, I);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int column = Math.min(density - 1, Math.max(0, (int) (event.getX() * density / getWidth())));
        int row = Math.min(density - 1, Math.max(0, (int) (event.getY() * density / getHeight())));
        float lightness = x;
        float alpha = y;
        c(swatch(column, row), true);
        x = lightness;
        y = alpha;
        return true;
    }
}
