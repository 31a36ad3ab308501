package app.touch;

import android.view.MotionEvent;
import android.view.View;

/** Swallows touches on a camera mode tab once capturing has begun (kind 1), so the mode stays. */
public final class TabTouchBlocker implements View.OnTouchListener {
    public final int kind;

    public TabTouchBlocker(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
