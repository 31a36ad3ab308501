/*
 * Tests the watermark and signature makers, each of which writes one PNG into a folder that the
 * application creates in a start-up task. `appFolders` waits until that folder belongs to this
 * run's files directory. `only` asserts that the folder holds exactly one PNG and returns it.
 * Native graphics mode gives the bitmaps real pixels, so the tests can read alpha and colour back
 * from the decoded file.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import static testing.Screens.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.Utils.DrawingView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Watermark and signature makers: each writes a PNG sticker under filesDir. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerMakersTest {

    @Test
    public void watermarkTextBecomesATranslucentPng() throws Exception {
        appFolders();
        ActivityCreateWatermark maker = Robolectric.buildActivity(ActivityCreateWatermark.class).setup().get();
        tap(((View) maker.binding.applyButton));
        // Applying with no text shows a toast and saves nothing.
        assertEquals(maker.getString(2131952315), ShadowToast.getTextOfLatestToast());

        ((EditText) maker.binding.inputText).setText("CONFIDENTIAL");
        ((SeekBar) maker.binding.alphaSeekBar).setProgress(50);
        // With text set and the seek bar at 50, apply saves the PNG and returns `RESULT_OK`.
        tap(((View) maker.binding.applyButton));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(maker).getResultCode());

        Bitmap png = BitmapFactory.decodeFile(only(MyApplication.watermarkDir).getPath());
        // A single line of text gives an image wider than it is tall.
        assertTrue(png.getWidth() > png.getHeight());
        int maxAlpha = 0;
        for (int x = 0; x < png.getWidth(); x++) {
            for (int y = 0; y < png.getHeight(); y++) {
                maxAlpha = Math.max(maxAlpha, Color.alpha(png.getPixel(x, y)));
            }
        }
        // The most opaque pixel has alpha `0x80` (128 of 255), so at 50 no pixel of the text is
        // fully opaque.
        assertEquals(0x80, maxAlpha);
    }

    @Test
    public void aDrawnSignatureIsSavedAndUndoRedoClearWork() throws Exception {
        appFolders();
        ActivityCreateSignature maker = Robolectric.buildActivity(ActivityCreateSignature.class).setup().get();
        DrawingView pad = (DrawingView) maker.binding.view2;
        // Measuring and laying out at 600×300 gives the pad a size, so it has a bitmap to draw on.
        pad.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 600, 300);
        tap(((View) maker.binding.view10));
        // Saving an empty pad shows a toast instead of writing a file.
        assertEquals(maker.getString(2131952311), ShadowToast.getTextOfLatestToast());

        stroke(pad, 50, 150, 550, 150);
        // Tapping `view7` empties the undo stack, and tapping `view6` brings one entry back.
        tap(((View) maker.binding.view7));
        assertTrue(pad.undoStack.isEmpty());
        tap(((View) maker.binding.view6));
        assertEquals(1, pad.undoStack.size());
        // Each stroke keeps a copy of the pad for undo; only the last ten are kept.
        for (int i = 0; i < 30; i++) {
            stroke(pad, 50, 150, 550, 150);
        }
        // Thirty more strokes leave 10 entries, because older copies are dropped once the cap is
        // reached.
        assertEquals(10, pad.undoStack.size());
        tap(((View) maker.binding.view10));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(maker).getResultCode());

        Bitmap png = BitmapFactory.decodeFile(only(MyApplication.signatureDir).getPath());
        assertEquals(600, png.getWidth());
        // The point (300, 150) lies on the horizontal stroke, so it is visible and dark.
        assertTrue(Color.alpha(png.getPixel(300, 150)) > 0 && Color.red(png.getPixel(300, 150)) < 200);
        // Off the stroke the page under a signature shows through.
        assertEquals(0, Color.alpha(png.getPixel(300, 50)));
    }

    /**
     * A stroke is a down event, ten evenly spaced moves and an up event at +11 ms. From 50 to 550
     * each move advances 50 px.
     */
    private static void stroke(DrawingView pad, float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        pad.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            pad.onTouchEvent(MotionEvent.obtain(now, now + i, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
        }
        pad.onTouchEvent(MotionEvent.obtain(now, now + 11, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** The app makes its folders in a start task; waits for this app's. */
    private static void appFolders() throws InterruptedException {
        String files = RuntimeEnvironment.getApplication().getFilesDir().getPath();
        // This waits up to about 5 s. A folder from an earlier application instance would not
        // start with this run's files path, so a stale value does not end the wait.
        for (int i = 0; i < 50 && (MyApplication.watermarkDir == null || !MyApplication.watermarkDir.getPath().startsWith(files)); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    private static File only(File dir) {
        // Only `.png` names count, and exactly one must exist.
        File[] files = dir.listFiles((d, name) -> name.endsWith(".png"));
        assertEquals(1, files.length);
        return files[0];
    }
}
