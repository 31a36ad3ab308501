package com.jalnolin.docxviewer.documenteditor.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.ui2.TouchHandler;

/**
 * The exit screen's star rating: numStars stars, each starWidth wide with starPadding on both
 * sides, drawn as discs (filled up to the rating). A touch (TouchHandler mode 1) sets the rating
 * in steps of stepSize unless the bar is an indicator.
 */
public class RatingBar extends View {
    public int numStars = 5;
    public float starWidth;
    public float starPadding;
    public float stepSize = 1.0f;
    public boolean roundUp;
    public boolean isIndicator;
    public float rating;
    public MarkerInterface listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starWidth = 32 * density;
        starPadding = 4 * density;
        setOnTouchListener(new TouchHandler(1, this));
    }

    public void setOnRatingBarChangeListener(MarkerInterface listener) {
        this.listener = listener;
    }

    public void setRating(float rating) {
        this.rating = rating;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float span = starWidth + 2 * starPadding;
        setMeasuredDimension(resolveSize((int) (span * numStars), widthMeasureSpec), resolveSize((int) span, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float span = starWidth + 2 * starPadding;
        float radius = starWidth / 2;
        for (int i = 0; i < numStars; i++) {
            boolean filled = i < rating;
            paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setStrokeWidth(starPadding / 2);
            paint.setColor(filled ? Color.rgb(255, 179, 0) : Color.GRAY);
            canvas.drawCircle(i * span + starPadding + radius, starPadding + radius, radius, paint);
        }
    }
}
