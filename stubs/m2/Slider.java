// Working replacement for the colour picker library's sliders (lightness and alpha): a strip of
// the picked colour from 0 to full; touching it sets the picker's value.
package m2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public abstract class Slider extends View {
    public Paint H;
    public Paint I;
    public Paint J;
    public Paint K;
    public Paint L;
    public j2.b_2 picker;
    int color = Color.WHITE;
    private boolean showBorder;

    Slider(Context context) {
        super(context);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    /** The colour at a place on the strip, 0 to 1. */
    abstract int colorAt(float value);

    /** Gives the picker the value touched. */
    abstract void apply(float value);

    @Override
    protected void onDraw(Canvas canvas) {
        for (int left = 0; left < getWidth(); left += 4) {
            H.setColor(colorAt(left / (float) getWidth()));
            canvas.drawRect(left, 0, left + 4, getHeight(), H);
        }
        if (showBorder) {
            I.setStyle(Paint.Style.STROKE);
            I.setColor(Color.GRAY);
            canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, I);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (picker != null && getWidth() > 0) {
            apply(Math.min(1f, Math.max(0f, event.getX() / getWidth())));
            picker.invalidate();
        }
        return true;
    }
}
