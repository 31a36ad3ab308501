package com.jalnolin.docxviewer.documenteditor.CollageView;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SizeF;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.flexbox.FlexboxLayout;

/** Adds an image loaded for a shown collage page to that page, sized to its cell like a saved page's. */
public final class ImageLoadListener extends CustomTarget<Bitmap> {
    public final CollageState state;
    public final FlexboxLayout layout;

    public ImageLoadListener(CollageState state, FlexboxLayout layout) {
        this.state = state;
        this.layout = layout;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        PageImageView imageView = new PageImageView(layout.getContext());
        imageView.setOnTouchListener(new PageTouchListener());
        SizeF size = CollageState.fitSize(bitmap.getWidth(), bitmap.getHeight(), (state.viewWidth - 300) / state.columnCount, (state.viewHeight - 300) / state.rowCount);
        ViewGroup.MarginLayoutParams params = new FlexboxLayout.LayoutParams((int) size.getWidth(), (int) size.getHeight());
        params.setMargins(15, 15, 15, 15);
        imageView.setLayoutParams(params);
        imageView.setBackgroundColor(-65536);
        imageView.setImageBitmap(bitmap);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        layout.addView(imageView);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
