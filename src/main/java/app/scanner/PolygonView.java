package app.scanner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The crop outline over one page: four corners the user drags, over the page image that is shown
 * width × height, centred in a view of screenWidth × screenHeight. Corners are fractions of the
 * page, keyed 0 top left, 1 top right, 2 bottom left, 3 bottom right, the order CropImageTask
 * warps them in.
 */
public class PolygonView extends View {

    private final float left;
    private final float top;
    private final float imageWidth;
    private final float imageHeight;
    private final float handleRadius;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Map<Integer, PointF> points = getDefaultPoints();
    private int dragged = -1;

    public PolygonView(Context context, int width, int height, int screenWidth, int screenHeight, Object listener) {
        // The crop screen hands in its page handler; the outline itself needs nothing from it.
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(screenWidth, screenHeight));
        left = (screenWidth - width) / 2f;
        top = (screenHeight - height) / 2f;
        imageWidth = width;
        imageHeight = height;
        handleRadius = 14 * context.getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.rgb(33, 150, 243));
        linePaint.setStrokeWidth(handleRadius / 5);
        handlePaint.setColor(Color.WHITE);
    }

    /** The whole page: the outline before any corner is found or moved. */
    public static HashMap<Integer, PointF> getDefaultPoints() {
        HashMap<Integer, PointF> points = new HashMap<>();
        points.put(0, new PointF(0f, 0f));
        points.put(1, new PointF(1f, 0f));
        points.put(2, new PointF(0f, 1f));
        points.put(3, new PointF(1f, 1f));
        return points;
    }

    /** Keys four found corners: the two upper ones left to right, then the two lower ones. */
    public static HashMap<Integer, PointF> pointsFromCorners(ArrayList<PointF> corners) {
        List<PointF> sorted = new ArrayList<>(corners);
        Collections.sort(sorted, (a, b) -> Float.compare(a.y, b.y));
        HashMap<Integer, PointF> points = new HashMap<>();
        for (int row = 0; row < 2; row++) {
            PointF first = sorted.get(2 * row);
            PointF second = sorted.get(2 * row + 1);
            points.put(2 * row, first.x <= second.x ? first : second);
            points.put(2 * row + 1, first.x <= second.x ? second : first);
        }
        return points;
    }

    /** True for four corners on the page that outline a convex shape, walked round in key order. */
    public static boolean isValidPoints(Map<Integer, PointF> points) {
        if (points == null || points.size() != 4) {
            return false;
        }
        PointF[] ring = {points.get(0), points.get(1), points.get(3), points.get(2)};
        int sign = 0;
        for (int i = 0; i < 4; i++) {
            PointF a = ring[i];
            PointF b = ring[(i + 1) % 4];
            PointF c = ring[(i + 2) % 4];
            if (a == null || a.x < 0 || a.x > 1 || a.y < 0 || a.y > 1) {
                return false;
            }
            float turn = Math.signum((b.x - a.x) * (c.y - b.y) - (b.y - a.y) * (c.x - b.x));
            if (turn == 0 || (sign != 0 && turn != sign)) {
                return false;
            }
            sign = (int) turn;
        }
        return true;
    }

    /** The page picture is drawn by the CropableImageView below; a new picture only redraws the outline. */
    public void setBitmap(Bitmap bitmap) {
        invalidate();
    }

    public Map<Integer, PointF> getPoints() {
        return points;
    }

    public void setPoints(Map<Integer, PointF> points) {
        this.points = new HashMap<>(points);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int[] ring = {0, 1, 3, 2};
        for (int i = 0; i < 4; i++) {
            PointF a = points.get(ring[i]);
            PointF b = points.get(ring[(i + 1) % 4]);
            canvas.drawLine(toX(a), toY(a), toX(b), toY(b), linePaint);
        }
        for (PointF point : points.values()) {
            canvas.drawCircle(toX(point), toY(point), handleRadius, handlePaint);
            canvas.drawCircle(toX(point), toY(point), handleRadius / 2, linePaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = -1;
                // The nearest corner within twice a handle's radius is taken.
                float nearest = 2 * handleRadius;
                for (Map.Entry<Integer, PointF> entry : points.entrySet()) {
                    float distance = (float) Math.hypot(toX(entry.getValue()) - event.getX(), toY(entry.getValue()) - event.getY());
                    if (distance <= nearest) {
                        nearest = distance;
                        dragged = entry.getKey();
                    }
                }
                return dragged >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragged >= 0) {
                    float x = Math.min(1f, Math.max(0f, (event.getX() - left) / imageWidth));
                    float y = Math.min(1f, Math.max(0f, (event.getY() - top) / imageHeight));
                    points.put(dragged, new PointF(x, y));
                    invalidate();
                }
                return true;
            default:
                dragged = -1;
                return true;
        }
    }

    private float toX(PointF point) {
        return left + point.x * imageWidth;
    }

    private float toY(PointF point) {
        return top + point.y * imageHeight;
    }
}
