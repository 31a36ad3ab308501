package app.crop;

import android.widget.FrameLayout;

import app.documentlist.CropPagerAdapter;
import app.documentlist.PolygonUpdateTask;
import com.jalnolin.docxviewer.documenteditor.CameraViews.CropableImageView;

/** Lays a page's crop outline over its picture once the picture is shown. */
public final class PageDrawListener implements CropableImageView.OnDrawListener {

    public final CropPagerAdapter owner;
    public final CropableImageView imageView;
    public final int position;
    public final FrameLayout frame;

    public PageDrawListener(CropPagerAdapter owner, CropableImageView imageView, int position, FrameLayout frame) {
        this.owner = owner;
        this.imageView = imageView;
        this.position = position;
        this.frame = frame;
    }

    @Override
    public void onDrawn(int width, int height, int viewWidth, int viewHeight) {
        // Posted, as the outline is added to the frame while the frame is drawing.
        frame.post(new PolygonUpdateTask(this, width, height, viewWidth, viewHeight));
    }
}
