/*
 * Routes touches to a handler chosen by mode, with target cast to the type that handler needs.
 * Mode 0 forwards events to an ad view's y, and mode 1 turns a touch position into a rating. Mode
 * 2 starts or cancels a delayed popup action. Any other mode reports releases that land in a
 * view's top or bottom padding. Each handler's boolean becomes the onTouch result, which tells
 * Android whether the event was consumed.
 */
package app.ui2;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.internal.ads.N4_2;
import com.jalnolin.docxviewer.documenteditor.Utils.RatingBar;

import widget.PopupHost;

import numeric.Interpolator;

import divider.DividerExtensions;

public final class TouchHandler implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public TouchHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Feeds every event to y.b when y is set, and returns false so the view still handles the
     * touch itself.
     */
    private boolean handleAdTouch(MotionEvent motionEvent) {
        N4_2 detector = ((zzu) this.target).y;
        if (detector != null) {
            detector.b.zzk(motionEvent);
        }
        return false;
    }

    private boolean handleRatingTouch(MotionEvent motionEvent) {
        RatingBar ratingBar = (RatingBar)this.target;
        // An indicator-only bar consumes the touch without changing the rating.
        if (ratingBar.isIndicator) {
            return true;
        }
        int x = (int)motionEvent.getX();
        float f1 = 0.0f;
        if (x >= 0.0f && x <= ratingBar.getWidth()) {
            // One star slot is the star plus padding on both sides. For example, 40 + 2*4 = 48, so
            // touches left of x 12 give rating 0.
            float m = ratingBar.starPadding * 2 + ratingBar.starWidth;
            // touches in the first quarter of a star clear the rating
            if ((float)x >= m * 0.25f) {
                // A non-positive step is replaced by 0.1 and written back to the bar, so the new
                // value persists.
                if (ratingBar.stepSize <= 0.0f) {
                    ratingBar.stepSize = 0.1f;
                }
                float f3 = ratingBar.stepSize;
                float f4 = Interpolator.scale(x, m, m, 1.0f);
                // Rounds down to a multiple of the step: f4 = 2.37 with step 0.5 leaves remainder
                // 0.37 and gives 2.0. With roundUp set, any nonzero remainder adds one step,
                // giving 2.5.
                f1 = f4 - f4 % f3;
                if (ratingBar.roundUp) {
                    f1 += Math.signum(f4 % f3) * f3;
                }
            }
        }
        // Touches left of the bar give 0 and touches right of it give numStars, overriding the
        // value computed above.
        if (x < 0.0f) {
            f1 = 0.0f;
        } else if (x > ratingBar.getWidth()) {
            f1 = ratingBar.numStars;
        }
        ratingBar.setRating(f1);
        // Consumes the event, so later moves in the same gesture keep updating the rating.
        return true;
    }

    private boolean handlePopupTouch(View view, MotionEvent motionEvent) {
        int top;
        PopupHost popupHost = (PopupHost)this.target;
        // Action 0 is ACTION_DOWN. A press whose coordinates fall within the width and height of a
        // showing popup schedules delayedRunnable after 250 ms.
        if (motionEvent.getAction() == 0) {
            top = (int)motionEvent.getX();
            int j = (int)motionEvent.getY();
            PopupWindow popupWindow = popupHost.popupWindow;
            if (popupWindow != null && popupWindow.isShowing() && top >= 0 && top < popupHost.popupWindow.getWidth() && j >= 0 && j < popupHost.popupWindow.getHeight()) {
                popupHost.handler.postDelayed(popupHost.delayedRunnable, 250L);
                return false;
            }
        }
        // Action 1 is ACTION_UP, and removing the callback cancels it on an early release, so only
        // a press held for 250 ms lets it run.
        if (motionEvent.getAction() == 1) {
            popupHost.handler.removeCallbacks(popupHost.delayedRunnable);
            return false;
        }
        // Returns false in every case, so the view's own touch handling still runs.
        return false;
    }

    private boolean handleDividerTouch(View adapterView, MotionEvent motionEvent) {
        // Take height 100 with both paddings 10: a release at y 5 reports edge 0, one at y 95
        // reports edge 1, and one at y 50 reports nothing. The view's index in its parent
        // identifies the child.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            int paddingTop = adapterView.getPaddingTop();
            int paddingBottom = adapterView.getPaddingBottom();
            int height = adapterView.getHeight();
            DividerExtensions uix = (DividerExtensions)this.target;
            // a release inside the top or bottom padding targets that edge
            if (motionEvent.getY() < (float)paddingTop) {
                uix.controls.handleEdgeTouch(0, uix.controls.getParentView().indexOfChild(adapterView));
            } else if (motionEvent.getY() > (float)(height - paddingBottom)) {
                uix.controls.handleEdgeTouch(1, uix.controls.getParentView().indexOfChild(adapterView));
            }
            return false;
        }
        // Every action other than the release is consumed; the release itself returns false.
        return true;
    }

    @Override
    public boolean onTouch(View adapterView, MotionEvent motionEvent) {
        // mode selects which kind of target this listener serves
        switch (this.mode) {
            default:
                return handleDividerTouch(adapterView, motionEvent);
            case 2:
                return handlePopupTouch(adapterView, motionEvent);
            case 1:
                return handleRatingTouch(motionEvent);
            case 0:
                return handleAdTouch(motionEvent);
        }
    }
}
