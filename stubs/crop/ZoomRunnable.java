// Working replacement for the image cropper's zoom animation: it zooms by the given step per
// millisecond around a point for 300 ms.
package crop;

import android.os.SystemClock;

public class ZoomRunnable implements Runnable {
    private final ImageViewBase view;
    private final long startTime;
    private final float startScale;
    private final float step;
    private final float x;
    private final float y;

    public ZoomRunnable(ImageViewBase view, long startTime, float startScale, float step, float x, float y) {
        this.view = view;
        this.startTime = startTime;
        this.startScale = startScale;
        this.step = step;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        float elapsed = Math.min(300, System.currentTimeMillis() - startTime);
        view.zoomBy(startScale + step * elapsed, x, y);
        if (elapsed < 300) {
            view.handler.postAtTime(this, SystemClock.uptimeMillis() + 16);
        }
    }
}
