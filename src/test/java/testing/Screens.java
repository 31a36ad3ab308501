package testing;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test helper: lays a view out on a phone-sized screen; taps a control as a finger does, only when
 * it shows on the screen with a size; waits for the app's background work.
 */
public final class Screens {
    private Screens() {
    }

    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    /** Clicks the control after checking that a user can see and reach it (scrolling to it first). */
    public static void tap(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        Assert.assertTrue(name + " is not shown", view.isShown());
        Assert.assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        Assert.assertTrue(name + " lies off the screen", view.getGlobalVisibleRect(new Rect()));
        view.performClick();
    }

    /** The row at position of a list laid out on the screen. */
    public static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Runs the main looper until condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }
}
