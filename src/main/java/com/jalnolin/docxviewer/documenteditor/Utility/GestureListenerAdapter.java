/*
 * Adapts gesture callbacks to one of two listeners, chosen by kind. With kind 0 the touch listener
 * is a TabSwipeTouchListener, and horizontal flings switch to the next or previous tab. With kind
 * 1 it is an l_2, and long presses are passed to the listener in its M field. Down, fling and long
 * press each branch on kind on its own.
 */
package com.jalnolin.docxviewer.documenteditor.Utility;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.listeners.TabSwipeTouchListener;

import v2.l_2;

public final class GestureListenerAdapter extends GestureDetector.SimpleOnGestureListener {
    public final View.OnTouchListener touchListener;
    /**
     * Fixed at construction; kind 0 is the tab swipe, and in onFling every other value is treated
     * as l_2.
     */
    public final int kind;

    public GestureListenerAdapter(View.OnTouchListener onTouchListener, int i) {
        this.kind = i;
        this.touchListener = onTouchListener;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                // Kind 0 claims every down event; other kinds keep the default result of false.
                return true;
            default:
                return super.onDown(motionEvent);
        }
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent1, MotionEvent motionEvent2, float velocityX, float velocityY) {
        boolean z = false;

        switch (this.kind) {
            case 0:
                // Both limits are compared against absolute values: 100 pixels of travel and 100
                // pixels per second of speed.
                int SWIPE_MIN_DISTANCE = 100;
                int SWIPE_THRESHOLD_VELOCITY = 100;
                float diffY;
                float diffX;
                // If reading either event throws, the fling is reported as unhandled.
                try {
                    diffY = motionEvent2.getY() - motionEvent1.getY();
                    diffX = motionEvent2.getX() - motionEvent1.getX();
                } catch (Exception e) {
                    e.printStackTrace();
                    return z;
                }
                TabSwipeTouchListener tabSwipeTouchListener = (TabSwipeTouchListener) this.touchListener;
                try {
                    // The larger axis decides. Example: diffX -150, diffY 40, velocityX -800
                    // passes both limits, and because diffX is negative, showNextTab runs and true
                    // is returned.
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        if (Math.abs(diffX) > ((float) SWIPE_MIN_DISTANCE) && Math.abs(velocityX) > ((float) SWIPE_THRESHOLD_VELOCITY)) {
                            if (diffX > 0.0f) {
                                tabSwipeTouchListener.showPreviousTab();
                            } else {
                                tabSwipeTouchListener.showNextTab();
                            }
                            z = true;
                        }
                    } else if (Math.abs(diffY) > ((float) SWIPE_MIN_DISTANCE) && Math.abs(velocityY) > ((float) SWIPE_THRESHOLD_VELOCITY)) {
                        if (diffY > 0.0f) {
                            tabSwipeTouchListener.getClass();
                        } else {
                            tabSwipeTouchListener.getClass();
                        }
                        z = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return z;
            // Any kind other than 0 casts the listener to l_2, which fails if it is another type,
            // and never consumes the fling.
            default:
                ((l_2) this.touchListener).getClass();
                return false;
        }

    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        switch (this.kind) {
            case 1:
                // Long presses are forwarded only when an M listener is set; y is the view passed
                // to it.
                l_2 longClickTarget = (l_2) this.touchListener;
                View.OnLongClickListener onLongClickListener = longClickTarget.M;
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClick(longClickTarget.y);
                }
                return;
            default:
                super.onLongPress(motionEvent);
        }
    }
}
