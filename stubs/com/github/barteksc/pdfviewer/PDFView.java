// Working replacement for the PDF view of com.github.barteksc (android-pdf-viewer), whose renderer
// needs native pdfium: pages are opened and drawn through the pdfium replacement (PDFBox), stacked
// in a scrolling column (or row), and the listeners hear of the load, errors, page changes and taps.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;

/**
 * Draws every page once into a bitmap at the view's width (or the screen's width before layout),
 * stacks the bitmaps in a scroll view, and reports the last page whose top (or left) edge the
 * scroll has passed. The library instead draws only the visible parts and lets the user zoom.
 */
public class PDFView extends RelativeLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final GestureDetector gestures;
    private Configurator configurator;
    private FrameLayout scroller;
    private LinearLayout pages;
    private int pageCount;
    private int currentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return configurator != null && configurator.onTap != null && configurator.onTap.onTap(e);
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** Shows the given zero-based page; a page outside the document is ignored. */
    public void jumpTo(int page) {
        // The library clamps a page outside the document to the first or last page; here such a
        // call does nothing.
        if (page < 0 || page >= pageCount) {
            return;
        }
        ImageView view = (ImageView) pages.getChildAt(page);
        scroller.scrollTo(view.getLeft(), view.getTop());
        showPage(page);
    }

    private void showPage(int page) {
        currentPage = page;
        if (configurator.onPageChange != null) {
            configurator.onPageChange.onPageChanged(page, pageCount);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        gestures.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    private void load(Configurator config) {
        configurator = config;
        removeAllViews();
        pageCount = 0;
        currentPage = 0;
        // Opening, decoding and drawing all run on the thread that calls load, whereas the library
        // decodes the file in a background task.
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(config.file, ParcelFileDescriptor.MODE_READ_ONLY)) {
            PdfiumCore core = new PdfiumCore(getContext());
            PdfDocument document = core.newDocument(fd, config.password);
            pages = new LinearLayout(getContext());
            pages.setOrientation(config.swipeHorizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            int count = core.getPageCount(document);
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < count; i++) {
                int height = Math.max(1, width * core.getPageHeightPoint(document, i) / Math.max(1, core.getPageWidthPoint(document, i)));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                core.renderPageBitmap(document, bitmap, i, 0, 0, width, height);
                ImageView page = new ImageView(getContext());
                page.setImageBitmap(bitmap);
                pages.addView(page, new LinearLayout.LayoutParams(width, height));
            }
            core.closeDocument(document);
            pageCount = count;
        } catch (Exception e) {
            main.post(() -> {
                if (config.onError != null) {
                    config.onError.onError(e);
                }
            });
            return;
        }
        scroller = config.swipeHorizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        scroller.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            int offset = config.swipeHorizontal ? x : y;
            for (int i = pageCount - 1; i >= 0; i--) {
                ImageView page = (ImageView) pages.getChildAt(i);
                if ((config.swipeHorizontal ? page.getLeft() : page.getTop()) <= offset) {
                    if (i != currentPage) {
                        showPage(i);
                    }
                    break;
                }
            }
        });
        scroller.setEnabled(config.enableSwipe);
        scroller.addView(pages);
        addView(scroller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        main.post(() -> {
            if (config.onLoad != null) {
                config.onLoad.loadComplete(pageCount);
            }
            showPage(0);
        });
    }

    public class Configurator {
        private final File file;
        private String password;
        private boolean enableSwipe = true;
        private boolean swipeHorizontal;
        private OnLoadCompleteListener onLoad;
        private OnErrorListener onError;
        private OnPageChangeListener onPageChange;
        private OnTapListener onTap;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        /** Zoom, annotations, smoothing, spacing and fitting are the view's own drawing matters. */
        public Configurator enableDoubletap(boolean enableDoubletap) {
            // These five options are ignored here, whereas the library applies double-tap zoom,
            // annotation drawing, antialiasing, spacing and per-page fitting.
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            return this;
        }

        public Configurator autoSpacing(boolean autoSpacing) {
            return this;
        }

        public Configurator fitEachPage(boolean fitEachPage) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoad) {
            this.onLoad = onLoad;
            return this;
        }

        public Configurator onError(OnErrorListener onError) {
            this.onError = onError;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChange) {
            this.onPageChange = onPageChange;
            return this;
        }

        public Configurator onTap(OnTapListener onTap) {
            this.onTap = onTap;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
