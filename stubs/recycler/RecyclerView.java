// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Every method throws UnsupportedOperationException, including the static J and the nested
 * helpers' methods, whereas the library RecyclerView does its layout and child-holder work instead
 * of throwing.
 */
public abstract class RecyclerView extends ViewGroup {
    public LayoutHandle I;
    public ChildHelper n;
    public h9.u_2 b;
    public State C0;
    public boolean F0;
    public boolean G0;

    public RecyclerView(Context context) {
        super(context);
    }

    public void o(View child) {
        throw new UnsupportedOperationException();
    }

    public static ViewHolder J(View child) {
        throw new UnsupportedOperationException();
    }

    public static class LayoutHandle {
        public void j0(int start, int count) {
            throw new UnsupportedOperationException();
        }

        public void m0(int start, int count) {
            throw new UnsupportedOperationException();
        }

        public void o0(RecyclerView view, int start, int count) {
            throw new UnsupportedOperationException();
        }

        public void l0(int from, int to) {
            throw new UnsupportedOperationException();
        }
    }

    public static class ChildHelper {
        public Object i;

        public int h() {
            throw new UnsupportedOperationException();
        }

        public View g(int index) {
            throw new UnsupportedOperationException();
        }
    }

    public static class State {
        public boolean f;
    }

    public static class ViewHolder {
        public View a;
        public int c;

        public boolean j() {
            throw new UnsupportedOperationException();
        }

        public boolean q() {
            throw new UnsupportedOperationException();
        }

        public void a(int flags) {
            throw new UnsupportedOperationException();
        }

        public void n(int offset, boolean applyToPreLayout) {
            throw new UnsupportedOperationException();
        }
    }
}
