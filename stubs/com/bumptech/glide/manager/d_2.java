// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.bumptech.glide.manager;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.List;

public class d_2 implements ViewTreeObserver.OnDrawListener {
    public View a;
    public State b;

    @Override
    public void onDraw() {
        throw new UnsupportedOperationException();
    }

    public static class State {
        public boolean b;
        public List a;
    }
}
