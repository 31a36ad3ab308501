package com.jalnolin.docxviewer.documenteditor.CollageView;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SizeF;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.flexbox.FlexboxLayout;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Adds an image loaded for a shown collage page to that page, sized to its cell like a saved page's.
 * Its cell is added when the load starts, so the page keeps the images' order whatever order they
 * load in.
 */
public final class ImageLoadListener extends CustomTarget<Bitmap> {
    // Loads not yet ended; a save waits for them so that no cell is drawn blank.
    static final AtomicInteger pending = new AtomicInteger();
    public final CollageState state;
    public final FlexboxLayout layout;
    final PageImageView imageView;
    boolean ended;

    public ImageLoadListener(CollageState state, FlexboxLayout layout) {
        this.state = state;
        this.layout = layout;
        imageView = new PageImageView(layout.getContext());
        imageView.setLayoutParams(new FlexboxLayout.LayoutParams(0, 0));
        layout.addView(imageView);
        pending.incrementAndGet();
    }

    /** Waits, off the main thread, until the images of the shown pages have loaded. */
    public static void awaitLoads() throws InterruptedException {
        while (pending.get() > 0) Thread.sleep(20);
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        imageView.setOnTouchListener(new PageTouchListener());
        SizeF size = CollageState.fitSize(bitmap.getWidth(), bitmap.getHeight(), (state.viewWidth - 300) / state.columnCount, (state.viewHeight - 300) / state.rowCount);
        ViewGroup.MarginLayoutParams params = new FlexboxLayout.LayoutParams((int) size.getWidth(), (int) size.getHeight());
        params.setMargins(15, 15, 15, 15);
        imageView.setLayoutParams(params);
        imageView.setBackgroundColor(-65536);
        imageView.setImageBitmap(bitmap);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        end();
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        end();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        end();
    }

    private void end() {
        if (!ended) pending.decrementAndGet();
        ended = true;
    }
}
