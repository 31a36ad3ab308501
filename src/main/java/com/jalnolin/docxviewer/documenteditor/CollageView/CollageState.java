/*
 * Holds the state of a collage being edited and exported. populateView splits
 * ActivityPDFMaker.allFiles into chunks of pagesPerChunk, one chunk per page, installs a new
 * recycler view in the activity's container and clears the layout cache. buildPageView returns a
 * cached FlexboxLayout for a page index, or builds one whose size fits the A4 aspect ratio into
 * the screen, holding a grid of image cells. renderToBitmap draws such a layout. The PDF export
 * task reads pages, viewCache, viewWidth and viewHeight, and stores the finished file in
 * outputFile.
 */
package com.jalnolin.docxviewer.documenteditor.CollageView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.SizeF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.flexbox.FlexboxLayout;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCollage;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFMaker;

import app.documentlist.CollageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

public final class CollageState {
    public ActivityCollage activity;
    public CollageRecyclerView collageView;
    public int columnCount;
    public File outputFile;
    public ArrayList pages;
    public int pagesPerChunk;
    public int rowCount;
    /**
     * Maps page index to its built layout. It must be cleared whenever pages is rebuilt, because
     * the indices then refer to new chunks.
     */
    public HashMap viewCache;
    /**
     * Overwritten on each uncached buildPageView call with the fitted page size.
     */
    public int viewHeight;
    public int viewWidth;
    public int zoomLevel;

    /**
     * Copies consecutive runs of chunkSize items into new lists, so the chunks do not depend on
     * the source list. For example, 7 items with chunkSize 3 give chunks of 3, 3 and 1. An empty
     * list gives no chunks. Expects a positive chunkSize.
     */
    public static ArrayList splitIntoChunks(int chunkSize, ArrayList list) {
        ArrayList chunks = new ArrayList();
        int size = list.size();
        int start = 0;
        while (true) {
            if (start >= size) {
                return chunks;
            }
            ArrayList chunk = new ArrayList(list.subList(start, Math.min(size, start + chunkSize)));
            chunks.add(chunk);
            start += chunkSize;
        }
    }

    /**
     * Keeps the box width for a landscape image and the box height for a portrait one, scaling the
     * other side to the image ratio. For example, 4000x3000 into a 300x400 box gives 300 by
     * 3000/(4000/300)=225. A square image returns the box unchanged.
     */
    public static SizeF fitSize(int imageWidth, int imageHeight, int boxWidth, int boxHeight) {
        if (imageWidth > imageHeight) {
            float width = imageWidth;
            float height = imageHeight;
            boxHeight = (int)(height / (width / (float)boxWidth));
        } else if (imageHeight > imageWidth) {
            float height = imageHeight;
            float width = imageWidth;
            boxWidth = (int)(width / (height / (float)boxHeight));
        }
        return new SizeF((float)boxWidth, (float)boxHeight);
    }

    public final void populateView() {
        this.pages = new ArrayList();
        ArrayList files = ActivityPDFMaker.allFiles;
        this.pages = CollageState.splitIntoChunks(this.pagesPerChunk, files);
        ActivityCollage activity = this.activity;
        CollageRecyclerView recyclerView = this.collageView = new CollageRecyclerView(activity);
        CollageAdapter adapter = new CollageAdapter();
        adapter.activity = activity;
        recyclerView.setAdapter(adapter);
        this.collageView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        if (((LinearLayout)activity.binding.view4).getChildCount() > 0) {
            ((LinearLayout)activity.binding.view4).removeAllViews();
        }
        ((LinearLayout)activity.binding.view4).addView(this.collageView);
        // Cached layouts belong to the old chunking, so they are dropped.
        HashMap cache = this.viewCache;
        if (!cache.isEmpty()) {
            cache.clear();
        }
    }

    public final Bitmap renderToBitmap(FlexboxLayout layout) {
        // 1073741824 is MeasureSpec.EXACTLY. The view must be measured and laid out at the page
        // size before draw(), or it renders at zero size.
        layout.measure(View.MeasureSpec.makeMeasureSpec(this.viewWidth, 1073741824), View.MeasureSpec.makeMeasureSpec(this.viewHeight, 1073741824));
        layout.layout(0, 0, this.viewWidth, this.viewHeight);
        Bitmap bitmap = Bitmap.createBitmap(this.viewWidth, this.viewHeight, Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * With synchronous true, each image is loaded with a blocking Glide call and added directly,
     * so this must not run on the main thread. With false, the requests are asynchronous, and each
     * ImageLoadListener receives the layout to fill later.
     */
    public final FlexboxLayout buildPageView(int index, boolean synchronous) {
        HashMap cache = this.viewCache;
        if (cache.containsKey(index)) {
            return (FlexboxLayout)cache.get(index);
        }
        ActivityCollage activity = this.activity;
        FlexboxLayout layout = new FlexboxLayout(activity, null, 0);
        // The constructor reads the flexbox attributes (direction, wrap, alignment, dividers).
        layout.setFlexWrap(1);
        layout.setFlexDirection(this.zoomLevel);
        layout.setJustifyContent(2);
        layout.setAlignItems(2);
        layout.setBackgroundColor(activity.getResources().getColor(2131100514));
        this.viewWidth = activity.getResources().getDisplayMetrics().widthPixels;
        this.viewHeight = activity.getResources().getDisplayMetrics().heightPixels;
        SizeF screenSize = new SizeF((float)this.viewWidth, (float)this.viewHeight);
        SizeF pageSize = new SizeF(595.0f, 842.0f);
        float pageRatio = pageSize.getWidth() / pageSize.getHeight();
        float screenRatio = screenSize.getWidth() / screenSize.getHeight();
        // Fit a page of the A4 aspect ratio into the screen, at most 3072 pixels on the limiting side
        float width = 3072.0f;
        float height;
        // Example: a 1080x2340 screen has a ratio of about 0.46, below 595/842 (about 0.707), so
        // the width stays 1080 and the height becomes round(1080/0.707)=1528. A 2560x1600 screen
        // takes the else branch and gives a height of 1600 and a width of (int)(1600*0.707)=1130.
        if (pageRatio > screenRatio) {
            float screenWidth = screenSize.getWidth();
            if (screenWidth <= 3072.0f) {
                width = screenWidth;
            }
            height = Math.round(width / pageRatio);
        } else {
            height = 3072.0f;
            float screenHeight = screenSize.getHeight();
            if (screenHeight <= 3072.0f) {
                height = screenHeight;
            }
            width = height * pageRatio;
        }
        SizeF fittedSize = new SizeF(width, height);
        this.viewWidth = (int)fittedSize.getWidth();
        this.viewHeight = (int)fittedSize.getHeight();
        layout.setLayoutParams(new FlexboxLayout.LayoutParams(this.viewWidth, this.viewHeight));
        boolean complete = true;
        for (ModelImageDocument document : (ArrayList<ModelImageDocument>)this.pages.get(index)) {
            if (!synchronous) {
                RequestBuilder request = (RequestBuilder)Glide.with(activity).asBitmap().load(document.getImageDocument()).override(1000, 1000);
                request.into(new ImageLoadListener(this, layout));
                continue;
            }
            try {
                Bitmap bitmap = (Bitmap)Glide.with(activity).asBitmap().load(document.getImageDocument()).submit().get();
                PageImageView imageView = new PageImageView(activity);
                imageView.setOnTouchListener(new PageTouchListener());
                // Each cell box is the page minus 300 pixels, divided by the grid. For example,
                // 1080x1528 with a 2x2 grid gives 390x614 boxes, with a 15-pixel margin on each
                // side. The red background (-65536) sits behind the FIT_XY image.
                SizeF size = CollageState.fitSize(bitmap.getWidth(), bitmap.getHeight(), (this.viewWidth - 300) / this.columnCount, (this.viewHeight - 300) / this.rowCount);
                ViewGroup.MarginLayoutParams params = new FlexboxLayout.LayoutParams((int)size.getWidth(), (int)size.getHeight());
                params.setMargins(15, 15, 15, 15);
                imageView.setLayoutParams(params);
                imageView.setBackgroundColor(-65536);
                imageView.setImageBitmap(bitmap);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                layout.addView(imageView);
            }
            catch (ExecutionException executionException) {
                complete = false;
                executionException.printStackTrace();
            }
            catch (InterruptedException interruptedException) {
                complete = false;
                // Restores the interrupt flag, so callers can still see the interruption.
                Thread.currentThread().interrupt();
                interruptedException.printStackTrace();
            }
        }
        // Only layouts with no failed synchronous load are cached. Asynchronous builds always
        // count as complete, so they are cached while their images are still arriving.
        if (complete) {
            cache.put(index, layout);
        }
        return layout;
    }
}
