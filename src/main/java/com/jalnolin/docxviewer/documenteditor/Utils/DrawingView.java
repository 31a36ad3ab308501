/*
 * Provides a finger-drawing surface where touch events build a Path, which is shown live and then
 * painted into an off-screen bitmap that onDraw displays beneath it. onSizeChanged must create
 * that bitmap and its canvas before any touch or draw uses them. Setters change the shared stroke
 * paint's width, color, alpha and erase mode. Each stroke start saves a bitmap copy for undo and
 * tints the signature screen's pencil and eraser icons.
 */
package com.jalnolin.docxviewer.documenteditor.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCreateSignature;

import java.util.Stack;

public class DrawingView extends View {
    /**
     * Opacity on the paint's 0 to 255 scale; the public getter and setter work in percent instead.
     */
    public int alpha;
    public Bitmap drawingBitmap;
    public boolean erasing;
    public final Paint strokePaint;

    public final Stack redoStack;
    public final Stack undoStack;
    public final Path strokePath;
    public int brushColor = -10092544;

    public Canvas canvas;
    public final Paint bitmapPaint;
    public float brushSize;
    public float lastBrushSize;

    public DrawingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.strokePath = new Path();
        this.strokePaint = new Paint();
        this.brushSize = 8.0f;
        this.lastBrushSize = brushSize;
        this.alpha = 255;
        this.erasing = false;
        this.strokePaint.setColor(this.brushColor);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStrokeWidth(this.brushSize);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.bitmapPaint = new Paint(4);
        this.undoStack = new Stack<Bitmap>();
        this.redoStack = new Stack<Bitmap>();
    }

    public float getLastBrushSize() {
        return this.lastBrushSize;
    }

    public int getPaintAlpha() {
        // Rounds to a percent, e.g. alpha 128 gives 128/255*100 = 50.2, returned as 50.
        return Math.round(((float) this.alpha) / 255.0f * 100.0f);
    }

    @Override
    public final void onDraw(Canvas canvas2) {
        // The committed bitmap is drawn first and the unfinished path over it, so the live stroke
        // shows on top.
        canvas2.drawBitmap(this.drawingBitmap, 0.0f, 0.0f, this.bitmapPaint);
        this.strokePaint.setColor(this.brushColor);
        this.strokePaint.setAlpha(this.alpha);
        this.strokePaint.setStrokeWidth(brushSize);
        canvas2.drawPath(this.strokePath, this.strokePaint);
    }

    @Override
    public final void onSizeChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        super.onSizeChanged(paramInt1, paramInt2, paramInt3, paramInt4);
        // A resize swaps in a blank bitmap of the new size, so earlier drawing is not carried
        // over.
        this.drawingBitmap = Bitmap.createBitmap(paramInt1, paramInt2, Bitmap.Config.ARGB_8888);
        this.canvas = new Canvas(this.drawingBitmap);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        float f = motionEvent.getX();

        float f2 = motionEvent.getY();

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                strokePath.moveTo(f, f2);
                // Snapshot before the stroke so undo restores the pre-stroke state. A new stroke
                // invalidates redo. Only the last ten snapshots are kept, the oldest dropped.
                undoStack.push(Bitmap.createBitmap(drawingBitmap));
                if (undoStack.size() > 10) {
                    undoStack.remove(0);
                }
                redoStack.clear();
                if (!undoStack.isEmpty()) {
                    // Marks the pencil as active and the eraser as inactive on the signature
                    // screen's shared icons.
                    ActivityCreateSignature.pencilIcon.setColorFilter(Color.parseColor("#454A5C"));
                    ActivityCreateSignature.eraserIcon.setColorFilter(Color.parseColor("#A2A4AD"));
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // In erase mode each segment goes straight into the bitmap and the path restarts
                // at the finger, so clearing shows as it moves; when drawing, the path just grows
                // and onDraw previews it.
                if (erasing) {
                    strokePath.lineTo(f, f2);
                    canvas.drawPath(strokePath, strokePaint);
                    strokePath.reset();
                    strokePath.moveTo(f, f2);
                } else {
                    strokePath.lineTo(f, f2);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger commits the rest of the path to the bitmap and empties it for
                // the next stroke.
                canvas.drawPath(strokePath, strokePaint);
                strokePath.reset();
                break;
            default:
                // Other actions are not consumed and cause no redraw.
                return false;
        }
        invalidate();

        return true;
    }

    public void setBrushSize(float f) {
        // Unit 1 is dp, so the stored width is in pixels scaled by screen density; lastBrushSize
        // is kept separately and unconverted.
        brushSize = TypedValue.applyDimension(1,  f,  getResources().getDisplayMetrics());
        strokePaint.setStrokeWidth(brushSize);
    }

    public void setColor(int i) {
        invalidate();
        this.brushColor = i;
        this.strokePaint.setColor(this.brushColor);
        // Dropping any shader makes strokes use the plain color.
        this.strokePaint.setShader(null);
    }

    public void setErase(boolean z) {
        this.erasing = z;
        if (this.erasing) {
            // CLEAR makes strokes written into the bitmap turn pixels transparent instead of
            // adding color.
            this.strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            this.strokePaint.setXfermode(null);
        }
    }

    public void setLastBrushSize(float f) {
        this.lastBrushSize = f;
    }

    public void setPaintAlpha(int i) {
        // Scales a percent to 0 to 255, e.g. 50 gives 127.5, rounded to 128.
        this.alpha = Math.round(((float) i) / 100.0f * 255.0f);
        this.strokePaint.setColor(this.brushColor);
        this.strokePaint.setAlpha(this.alpha);
    }
}
