/*
 * Tracks a two-finger gesture by comparing the two tracked pointers in a stored start event with
 * each new event. The caller sets startEvent and both pointer ids, then calls updateGesture for
 * every new event. updateGesture keeps a copy of that event in previousEvent and fills the public
 * fields with the vector between the pointers at the start and now, their current midpoint and
 * both pressure sums. If either pointer is missing from either event, the invalid flag is raised
 * instead. reset recycles both held events and clears the ids and flags so the tracker can be
 * reused.
 */
package com.jalnolin.docxviewer.documenteditor.CollageView;

import android.view.MotionEvent;

/**
 * Helper class for tracking two-pointer gestures
 */
public final class TwoPointerGestureTracker {
    public final GestureListener listener;
    /**
     * Vector from the first to the second tracked pointer in the latest event; it is zeroed at the
     * start of each update, so it stays (0, 0) when a pointer can't be found.
     */
    public final Vector2D focusDelta = new Vector2D();
    public float focusX;
    public float focusY;
    public float prevDistance;
    public float prevAngle;
    public float deltaX;
    public float deltaY;
    public float pressureSum;
    public float prevSpan;

    /**
     * The first down pointer of 'spread' gesture
     */
    public int firstPointerId;
    /**
     * The second down pointer of 'spread' gesture
     */
    public int secondPointerId;
    public boolean inProgress;
    /**
     * Must be set before updateGesture runs, since that method reads it without a null check;
     * reset recycles it.
     */
    public MotionEvent startEvent;
    public MotionEvent previousEvent;

    public float startDeltaX;
    public float startDeltaY;
    public float startPressureSum;

    /**
     * Raised by updateGesture when a tracked pointer is missing; only reset clears it.
     */
    public boolean invalid;
    public boolean verbose;

    public TwoPointerGestureTracker(GestureListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the first pointer index of {@code event} that is neither the index of
     * {@code firstPId} nor {@code secondIndex}, or -1 if there is none.
     */
    public static int findThirdPointerIndex(int firstPId, int secondIndex, MotionEvent event) {
        final int size = event.getPointerCount();
        // Only the first argument is a pointer id, and it is turned into an index here; the second
        // is already an index and is compared as is. With three pointers, a first id at index 0
        // and secondIndex 1, the loop returns 2.
        final int firstPIndex = event.findPointerIndex(firstPId);
        for (int pi = 0; pi < size; pi++) {
            if (pi != secondIndex && pi != firstPIndex) {
                return pi;
            }
        }
        return -1;
    }

    public final void reset() {
        if (this.startEvent != null) {
            // Recycling returns the event to the MotionEvent pool; nulling the field keeps a later
            // reset from recycling it twice.
            this.startEvent.recycle();
            this.startEvent = null;
        }
        if (this.previousEvent != null) {
            this.previousEvent.recycle();
            this.previousEvent = null;
        }
        this.verbose = false;
        // Android pointer ids are never negative, so -1 matches no pointer, and updateGesture
        // marks the gesture invalid until new ids are set.
        this.firstPointerId = -1;
        this.secondPointerId = -1;
        this.invalid = false;
    }

    public final void updateGesture(MotionEvent event) {
        if (this.previousEvent != null) {
            this.previousEvent.recycle();
        }
        // The caller's event may be recycled after dispatch, so a private copy is kept; the old
        // copy is recycled first so it is not leaked.
        this.previousEvent = MotionEvent.obtain(event);
        this.prevDistance = -1;
        this.prevAngle = -1;
        this.prevSpan = -1;
        this.focusDelta.set(0, 0);
        int downIndex1 = this.startEvent.findPointerIndex(this.firstPointerId);
        int downIndex2 = this.startEvent.findPointerIndex(this.secondPointerId);
        int currIndex1 = event.findPointerIndex(this.firstPointerId);
        int currIndex2 = event.findPointerIndex(this.secondPointerId);

        // Both pointers must be present in both the start event and the current one; otherwise
        // nothing is computed.
        if (downIndex1 >= 0 && downIndex2 >= 0
                && currIndex1 >= 0 && currIndex2 >= 0) {
            float nfx0, nfy0, nfx1, nfy1;

            nfx0 = this.startEvent.getX(downIndex1);
            nfy0 = this.startEvent.getY(downIndex1);
            nfx1 = this.startEvent.getX(downIndex2);
            nfy1 = this.startEvent.getY(downIndex2);

            float cx0 = event.getX(currIndex1);
            float cy0 = event.getY(currIndex1);

            // vector from the first to the second current pointer
            float cdx = event.getX(currIndex2) - cx0;
            float cdy = event.getY(currIndex2) - cy0;
            this.focusDelta.set(cdx, cdy);

            this.startDeltaX = nfx1 - nfx0;
            this.startDeltaY = nfy1 - nfy0;
            this.deltaX = cdx;
            this.deltaY = cdy;

            // focus is the midpoint between the two current pointers
            this.focusX = (cdx * 0.5f) + cx0;
            // With pointers at (100, 200) and (300, 600), cdx and cdy are 200 and 400, so the
            // focus is (200, 400).
            this.focusY = (cdy * 0.5f) + cy0;

            long now = event.getEventTime();
            long prev = this.startEvent.getEventTime();

            float currPressure1 = event.getPressure(currIndex1);
            this.pressureSum = event.getPressure(currIndex2) + currPressure1;

            float downPressure1 = this.startEvent.getPressure(downIndex1);
            this.startPressureSum = this.startEvent.getPressure(downIndex2) + downPressure1;
            return;
        }

        // Reached when a tracked pointer has been lifted or was never in the start event. The
        // delta, focus and pressure fields keep their old values; only focusDelta and the -1
        // cached values were reset above.
        this.invalid = true;
        new Throwable();
        if (this.verbose) {
            this.listener.getClass();
        }
    }
}
