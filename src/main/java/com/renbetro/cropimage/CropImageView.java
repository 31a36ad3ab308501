/*
 * Crop view that draws HighlightView boxes over an image and lets the user resize them by touch,
 * while zoom and pan keep them aligned. Each box holds displayRect, kept inside imageRect, plus
 * its own matrix; computeCropRect turns these into the on-screen cropRect, which is recomputed
 * after every matrix or rect change. ACTION_DOWN hit-tests to pick activeHighlightView and
 * touchMode, ACTION_MOVE resizes that box's displayRect about its centre, and ACTION_UP zooms
 * toward the box and resets its mode. onTouchEvent casts the context to ActivityCamera, so the
 * view must be created with that activity.
 */
package com.renbetro.cropimage;

import crop.HighlightView;
import crop.ImageViewBase;
import crop.ZoomRunnable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCamera;

import java.util.ArrayList;

public class CropImageView extends ImageViewBase {

    // touch areas of a highlight view, combined as bit flags
    private static final int MOVE_NONE = 1;
    private static final int MOVE_LEFT = 2;
    private static final int MOVE_RIGHT = 4;
    private static final int MOVE_TOP = 8;
    private static final int MOVE_BOTTOM = 16;
    /**
     * MOVE_CENTER is not ORed with the edge flags; it replaces them, and only when no edge was
     * hit.
     */
    private static final int MOVE_CENTER = 32;

    // modes of a highlight view
    private static final int NONE = 1;
    /**
     * Edge touches set GROW and centre touches set MODIFY; onDraw draws handles only in GROW, and
     * ACTION_UP resets the mode to NONE.
     */
    private static final int MODIFY = 2;
    private static final int GROW = 3;

    /**
     * Boxes are drawn and hit-tested in list order, and the first box hit on ACTION_DOWN wins.
     * setHighlightViews swaps in a new list reference.
     */
    public ArrayList<HighlightView> h_views = new ArrayList<HighlightView>();


    /**
     * Position of the previous DOWN or MOVE event; each MOVE takes the difference from it and then
     * overwrites it.
     */
    public float lastTouchX,lastTouchY;
    /**
     * Edge flags from the latest DOWN hit test, read by MOVE while activeHighlightView is set.
     */
    public int touchMode;
    public final Context context;
    /**
     * The box under the current gesture, null between gestures, so MOVE and UP after a missed DOWN
     * leave every box untouched.
     */
    public HighlightView activeHighlightView = null;


    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context= context;
    }

    @Override
    public final void translateContent(float dx, float dy) {
        // The same pan goes to the image's drawMatrix and to each box's matrix so outlines follow
        // the image; callers apply drawMatrix to the view themselves, as keepInBounds does with
        // setImageMatrix.
        drawMatrix.postTranslate(dx,dy);
        for(int i=0;i<getHighlightViews().size();i++){
            HighlightView hv = getHighlightViews().get(i);
            hv.matrix.postTranslate(dx,dy);
            hv.cropRect = hv.computeCropRect();
        }
    }

    @Override
    public final void zoomBy(float scale,float x, float y) {

        // scale is a target absolute scale, capped at maxZoom; postScale applies its ratio to the
        // current scale around (x, y). For example, a current scale of 2 and a target of 3 give
        // change 1.5. After centring, each box copies the new image matrix.
        if(scale > maxZoom){
            scale =maxZoom;
        }

        float curScale= this.getScale();


        float change = scale/curScale;

        drawMatrix.postScale(change,change, x, y);
        setImageMatrix(getImageViewMatrix());
        centerImage();


        for(HighlightView hv:getHighlightViews()){

            hv.matrix.set(getImageMatrix());
            hv.cropRect = hv.computeCropRect();
        }


    }


    public final void zoomToHighlight(HighlightView hv) {

        Rect hvRect = hv.cropRect;

        // First we calculate scale of view vs rect (highlight)
        float wr =  getWidth() / (float)hvRect.width();
        float hr = getHeight() / (float)hvRect.height();
        // Example: a 1080x1920 view and a 540x480 box give wr 2.0 and hr 4.0. The smaller, 2.0,
        // times 0.6 is 1.2; times a current scale of 1 that stays 1.2, and the result is never
        // below 1.
        float newScale = Math.min(wr,hr);
        newScale = newScale * (float)0.6;
        newScale = Math.max(1,newScale * getScale());
        // Zooming only animates when the relative change exceeds 10%: 1.2 against 1 gives 0.2/1.2
        // ≈ 0.17, so it zooms. ZoomRunnable receives the scale difference divided by 300.
        if((Math.abs(newScale-getScale())/newScale) > 0.1){

            // The box centre from getDisplayRect is mapped through the image matrix to give the
            // screen point used as the zoom focus.
            float [] coordinates = new float[] {hv.getDisplayRect().centerX(),hv.getDisplayRect().centerY()};
            getImageMatrix().mapPoints(coordinates);
            handler.post(new ZoomRunnable(this,System.currentTimeMillis(),getScale(), (newScale-getScale())/300,coordinates[0],coordinates[1]));

        }
        // The zoom is only posted, so this bounds check runs first, against the current matrices.
        keepInBounds(hv);
    }


    /**
     * Pans the content until cropRect lies within getLeft/getTop/getRight/getBottom. The left or
     * top overhang wins over right or bottom. Example: with left 0 and right 1080, a box spanning
     * -30..1100 gives +30 and -20, so it pans by +30.
     */
    public final void keepInBounds(HighlightView hv){
        Rect drawRect = hv.cropRect;
        int panDeltaX1 = Math.max(0, this.getLeft()-drawRect.left);
        int panDeltaX2 = Math.min(0, this.getRight()-drawRect.right);

        int panDeltaY1 = Math.max(0, this.getTop()-drawRect.top);
        int panDeltaY2 = Math.min(0, this.getBottom()-drawRect.bottom);



        int panDeltaX = 0;
        if(panDeltaX1!=0){
            panDeltaX = panDeltaX1;
        }else if(panDeltaX2!=0){
            panDeltaX = panDeltaX2;
        }

        int panDeltaY = 0;
        if(panDeltaY1!=0){
            panDeltaY = panDeltaY1;
        }else if(panDeltaY2!=0){
            panDeltaY = panDeltaY2;
        }

        if(panDeltaX !=0||panDeltaY!=0){
            this.translateContent(panDeltaX,panDeltaY);
            setImageMatrix(getImageViewMatrix());
        }
    }

    public ArrayList<HighlightView> getHighlightViews() {
        return h_views;
    }

    public void setHighlightViews(ArrayList<HighlightView> h_views) {
        this.h_views = h_views;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < getHighlightViews().size(); i++) {

            HighlightView hv = getHighlightViews().get(i);
            canvas.save();
            Path path = new Path();
            Paint outlinePaint = hv.outlinePaint;
            // An unfocused box gets only a white outline; a focused box also fills the view's
            // drawing rect outside itself with focusPaint.
            if (!hv.focused) {
                outlinePaint.setColor(Color.parseColor("#ffffff"));
                canvas.drawRect(hv.cropRect, outlinePaint);
            } else {
                Rect viewDrawingRect = new Rect();
                hv.hostView.getDrawingRect(viewDrawingRect);
                path.addRect(new RectF(hv.cropRect), Path.Direction.CW);
                outlinePaint.setColor(Color.parseColor("#ffffff"));
                try {
                    // paint only outside of the crop rect
                    canvas.clipPath(path, Region.Op.DIFFERENCE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                canvas.drawRect(viewDrawingRect, hv.focused ? hv.focusPaint : hv.noFocusPaint);
                // restore removes the clip so the outline path is drawn in full.
                canvas.restore();
                canvas.drawPath(path, outlinePaint);
                if (hv.mode == GROW) {
                    // resize handles in the middle of each edge
                    Rect r = hv.cropRect;
                    // The small offsets shift the handle points off the exact edges. Each handle
                    // is centred on its point by half its intrinsic size: r.left 100 gives left
                    // 101, and a 40 px wide handle gets x bounds 81..121.
                    int left = r.left + 1;
                    int right = r.right + 1;
                    int top = r.top + 4;
                    int bottom = r.bottom + 3;
                    int horizontalHalfWidth = hv.horizontalHandle.getIntrinsicWidth() / 2;
                    int horizontalHalfHeight = hv.horizontalHandle.getIntrinsicHeight() / 2;
                    int verticalHalfHeight = hv.verticalHandle.getIntrinsicHeight() / 2;
                    int verticalHalfWidth = hv.verticalHandle.getIntrinsicWidth() / 2;
                    int xMiddle = (r.right - r.left) / 2 + r.left;
                    int yMiddle = (r.bottom - r.top) / 2 + r.top;
                    hv.horizontalHandle.setBounds(left - horizontalHalfWidth, yMiddle - horizontalHalfHeight,
                            left + horizontalHalfWidth, yMiddle + horizontalHalfHeight);
                    hv.horizontalHandle.draw(canvas);
                    hv.horizontalHandle.setBounds(right - horizontalHalfWidth, yMiddle - horizontalHalfHeight,
                            right + horizontalHalfWidth, yMiddle + horizontalHalfHeight);
                    hv.horizontalHandle.draw(canvas);
                    hv.verticalHandle.setBounds(xMiddle - verticalHalfWidth, top - verticalHalfHeight,
                            xMiddle + verticalHalfWidth, top + verticalHalfHeight);
                    hv.verticalHandle.draw(canvas);
                    hv.verticalHandle.setBounds(xMiddle - verticalHalfWidth, bottom - verticalHalfHeight,
                            xMiddle + verticalHalfWidth, bottom + verticalHalfHeight);
                    hv.verticalHandle.draw(canvas);
                }
            }
        }

    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Bitmap bitmap = (Bitmap) ImageHolder.bitmap;
        // Layout can change the image matrix, so when ImageHolder.bitmap is set each box recopies
        // the matrix and recomputes cropRect, and focused boxes are zoomed to.
        if (bitmap != null) {

            for(HighlightView hv:getHighlightViews()){
                hv.matrix.set(getImageMatrix());
                hv.cropRect = hv.computeCropRect();
                if(hv.focused){
                    zoomToHighlight(hv);

                }

            }


        }
    }




    @Override
    public final boolean onTouchEvent(MotionEvent m) {

        // This cast throws ClassCastException unless the view's context is an ActivityCamera.
        ActivityCamera m_ac = (ActivityCamera) context;

        switch (m.getAction()) {


            case MotionEvent.ACTION_DOWN:
                for(int j=0;j<getHighlightViews().size();j++){
                    HighlightView check_hv = getHighlightViews().get(j);
                    float x= m.getX();
                    float y= m.getY();

                    // The hit test uses a freshly computed rect, not the cached cropRect.
                    Rect r  = check_hv.computeCropRect();

                    // touch tolerance
                    float hsw = 20;
                    // hsw widens the box by 20 px on every side for these range checks, so a touch
                    // just past a corner still counts.
                    boolean within_height = (y >= r.top - hsw && y < r.bottom + hsw);
                    boolean within_width = (x >= r.left - hsw && x < r.right + hsw);

                    // Starting at 1 lets the flags be ORed in; a left-top grab gives 1|2|8 = 11,
                    // and exactly 1 means nothing was hit.
                    int edge = MOVE_NONE;

                    if (Math.abs(r.left - x) < hsw && (within_height)) {
                        edge |= MOVE_LEFT;
                    }
                    if (Math.abs(r.right - x) < hsw && within_height) {
                        edge |= MOVE_RIGHT;
                    }
                    if (Math.abs(r.top - y) < hsw && within_width) {
                        edge |= MOVE_TOP;
                    }
                    if (Math.abs(r.bottom - y) < hsw && within_width) {
                        edge |= MOVE_BOTTOM;
                    }
                    if(edge == MOVE_NONE &&  r.contains((int)x,(int)y)){
                        edge = MOVE_CENTER;
                    }
                    touchMode = edge;


                    // if touch on any one hv, then break out
                    if(touchMode!=MOVE_NONE){
                        activeHighlightView = getHighlightViews().get(j);

                        this.lastTouchX = m.getX();
                        this.lastTouchY = m.getY();
                        // The mode is set and the view invalidated only when the mode actually
                        // changes.
                        int mode = (touchMode==MOVE_CENTER)?MODIFY:GROW;
                        if(mode !=  activeHighlightView.mode){
                            activeHighlightView.mode = mode;
                            activeHighlightView.hostView.invalidate();
                        }
                        break;
                    }
                }



                break;




            case MotionEvent.ACTION_UP:

                if(activeHighlightView!=null){

                    // Releasing a box zooms toward it, then resets its mode to NONE so the handles
                    // disappear.
                    zoomToHighlight(activeHighlightView);
                    if(NONE!= activeHighlightView.mode){
                        activeHighlightView.mode = NONE;
                        activeHighlightView.hostView.invalidate();
                    }

                }
                activeHighlightView = null;
                break;


            case MotionEvent.ACTION_MOVE:

                if(activeHighlightView!=null){

                    int touch_mode = touchMode;

                    float x = m.getX() -lastTouchX;
                    float y = m.getY() -lastTouchY;
                    Rect cr = activeHighlightView.computeCropRect();

                    // Only edge drags resize; a centre touch changes nothing here except lastTouch
                    // and the bounds check.
                    if(touch_mode!=MOVE_NONE && touch_mode!=MOVE_CENTER ){
                        // convert the screen delta into image coordinates
                        float wwdx = activeHighlightView.displayRect.width()/cr.width() * x;
                        float hhdy = activeHighlightView.displayRect.height()/cr.height() * y;

                        // dragging the left or top edge grows the box the other way
                        wwdx = ((touch_mode & MOVE_LEFT) != 0 ? -1 : 1) * wwdx;
                        hhdy = ((touch_mode & MOVE_TOP) == 0 ? 1 : -1) * hhdy;
                        // Any axis without a flag is zeroed, so a right-edge drag (flags 1|4)
                        // never changes the height.
                        if ((touch_mode & (MOVE_LEFT | MOVE_RIGHT)) == 0) wwdx = 0;
                        if ((touch_mode & (MOVE_TOP | MOVE_BOTTOM)) == 0) hhdy = 0;

                        // With keepAspect, a width change sets the height as wwdx/aspectRatio, and
                        // a purely vertical drag sets the width from the height.
                        if(activeHighlightView.keepAspect ){
                            if(wwdx!=0){
                                hhdy = wwdx/activeHighlightView.aspectRatio;
                            }else if(hhdy!=0){
                                wwdx = hhdy * activeHighlightView.aspectRatio;
                            }
                        }


                        // inset(-w) grows both sides by w, so growth is capped at half the spare
                        // room: an imageRect width of 1000 and a box width of 900 allow at most 50
                        // per side.
                        if(wwdx>0 && ((wwdx*2) + (float)activeHighlightView.displayRect.width())>(float)activeHighlightView.imageRect.width()){
                            wwdx = (activeHighlightView.imageRect.width()-(float)activeHighlightView.displayRect.width())/2;
                            if(activeHighlightView.keepAspect) {
                                hhdy = wwdx/activeHighlightView.aspectRatio;
                            }
                        }
                        if(hhdy>0 && ((hhdy*2)+ (float)activeHighlightView.displayRect.height())>(float)activeHighlightView.imageRect.height()){
                            hhdy = (activeHighlightView.imageRect.height()-(float)activeHighlightView.displayRect.height())/2;
                            if(activeHighlightView.keepAspect) {
                                wwdx = hhdy*activeHighlightView.aspectRatio;
                            }
                        }

                        // Positive deltas widen and negative deltas shrink, with both sides moving
                        // together about the centre.
                        activeHighlightView.displayRect.inset(-wwdx,-hhdy);
                        // Minimum width is 25; with keepAspect the minimum height is
                        // 25/aspectRatio, for example 12.5 at ratio 2.
                        float adjustHeight = 25;
                        if(activeHighlightView.displayRect.width()<adjustHeight){
                            activeHighlightView.displayRect.inset(-(adjustHeight-activeHighlightView.displayRect.width())/2,0);
                        }
                        if(activeHighlightView.keepAspect) {
                            adjustHeight = (adjustHeight/activeHighlightView.aspectRatio);
                        }

                        if(activeHighlightView.displayRect.height()<adjustHeight){
                            activeHighlightView.displayRect.inset(0,-(adjustHeight-activeHighlightView.displayRect.height())/2);
                        }



                        // An overhang is fixed by shifting the box back inside imageRect, not by
                        // shrinking it; the left and top checks come first.
                        if(activeHighlightView.displayRect.left<activeHighlightView.imageRect.left){
                            activeHighlightView.displayRect.offset(activeHighlightView.imageRect.left - activeHighlightView.displayRect.left,0);
                        }else   if(activeHighlightView.displayRect.right>activeHighlightView.imageRect.right){
                            activeHighlightView.displayRect.offset(-(activeHighlightView.displayRect.right-activeHighlightView.imageRect.right),0);
                        }

                        if(activeHighlightView.displayRect.top<activeHighlightView.imageRect.top){
                            activeHighlightView.displayRect.offset(0,activeHighlightView.imageRect.top - activeHighlightView.displayRect.top);
                        }else   if(activeHighlightView.displayRect.bottom>activeHighlightView.imageRect.bottom){
                            activeHighlightView.displayRect.offset(0,-(activeHighlightView.displayRect.bottom-activeHighlightView.imageRect.bottom));
                        }


                        // cropRect must be recomputed from the new displayRect before the redraw,
                        // or the old outline would be drawn.
                        activeHighlightView.cropRect= activeHighlightView.computeCropRect();
                        activeHighlightView.hostView.invalidate();

                    }

                    // lastTouch updates on every move, even without a resize, so each delta covers
                    // one event.
                    this.lastTouchX = m.getX();
                    this.lastTouchY = m.getY();
                    this.keepInBounds(activeHighlightView);

                }

                break;
        }


        // After the switch, UP always recentres the image, while MOVE recentres only at scale 1.
        if (m.getAction() == MotionEvent.ACTION_UP)  {
            centerImage();
        } else if (m.getAction() == MotionEvent.ACTION_MOVE) {

            if(this.getScale()==1) {
                centerImage();
            }

        }


        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }

}
