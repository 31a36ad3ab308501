/*
 * Tests ActivityCropImage on pages held in BufferedImagesHelper and chosen by the "position"
 * extra. The first test paints a white quadrilateral on a dark 800x1000 photo and loads OpenCV. It
 * then lays out and draws the window repeatedly so the page view gets made, taps crop to detect
 * corners, rotate to turn the page, and done to warp it. The second test deletes one of two pages
 * through the confirm dialog.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import static testing.Screens.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.jalnolin.docxviewer.documenteditor.CVHelperInitializer;
import com.jalnolin.docxviewer.documenteditor.Utility.BufferedImagesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import testing.Screens;

/** Crop: the page's corners are found on a photo, the page turned a quarter and warped flat; a page deleted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTest {

    @Test
    public void cornersAreFoundAndThePageIsWarped() throws Exception {
        Bitmap photo = Bitmap.createBitmap(800, 1000, Bitmap.Config.ARGB_8888);
        // A dark grey ground gives the white page strong edges to detect.
        photo.eraseColor(Color.rgb(40, 40, 40));
        Path page = new Path();
        // The page's sides measure about 462 and 452 across, and 701 top to bottom. After the
        // quarter turn, its height comes from the width, which is why 400 to 520 is expected
        // below.
        page.moveTo(180, 140);
        page.lineTo(640, 180);
        page.lineTo(600, 880);
        page.lineTo(150, 840);
        page.close();
        Paint white = new Paint(Paint.ANTI_ALIAS_FLAG);
        white.setColor(Color.WHITE);
        new Canvas(photo).drawPath(page, white);
        // Robolectric starts no manifest providers: the app's startup initializer loads OpenCV here.
        new CVHelperInitializer().create(RuntimeEnvironment.getApplication());
        // init() runs before the add, so the photo is the page at position 0, the value the intent
        // selects.
        BufferedImagesHelper.init();
        BufferedImagesHelper.addImageToBuffer(photo, photo);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCropImage.class).putExtra("position", 0);
        ActivityCropImage crop = Robolectric.buildActivity(ActivityCropImage.class, intent).setup().get();
        View screen = crop.getWindow().getDecorView();
        Screens.layOut(screen);
        // Each page's corner view is made when its image is first drawn.
        Bitmap frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // There are thirty rounds of 100 ms. Sleeping lets background work proceed, idling runs
        // what it posted, and the layout and draw into a 1080x1920 frame cause the first draw that
        // makes the corner view.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            Screens.layOut(screen);
            screen.draw(new Canvas(frame));
        }
        // The crop tab detects the page's corners.
        tap(crop.findViewById(com.jalnolin.docxviewer.documenteditor.R.id.crop));
        // This gives corner detection about three seconds of looper time to finish.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        tap(crop.findViewById(com.jalnolin.docxviewer.documenteditor.R.id.rotate));
        // Ten idle, layout and draw passes with no sleep let the turned page be laid out and drawn
        // again before done.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Screens.layOut(screen);
            screen.draw(new Canvas(frame));
        }
        tap(((View) crop.binding.doneButton));
        // Up to fifty rounds stop as soon as the activity is finishing. Each idle also moves the
        // paused looper's clock on by 400 ms, so delayed posts come due.
        for (int i = 0; i < 50 && !crop.isFinishing(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        Bitmap flat = BufferedImagesHelper.getBufferedImages().get(0).getModifiedImage();
        assertTrue(flat.getHeight() < 520 && flat.getHeight() > 400);
        // The centre of the flattened page must be pure white, so the warp kept the painted page
        // and not the grey ground.
        assertEquals(Color.WHITE, flat.getPixel(flat.getWidth() / 2, flat.getHeight() / 2));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(crop).getResultCode());
    }

    @Test
    public void aDeletedPageLeavesTheOthers() {
        // Two 80x100 pages are buffered, and the screen opens on position 1, the second page.
        Bitmap first = Bitmap.createBitmap(80, 100, Bitmap.Config.ARGB_8888);
        Bitmap second = Bitmap.createBitmap(80, 100, Bitmap.Config.ARGB_8888);
        BufferedImagesHelper.init();
        BufferedImagesHelper.addImageToBuffer(first, first);
        BufferedImagesHelper.addImageToBuffer(second, second);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCropImage.class).putExtra("position", 1);
        ActivityCropImage crop = Robolectric.buildActivity(ActivityCropImage.class, intent).setup().get();
        tap(crop.findViewById(com.jalnolin.docxviewer.documenteditor.R.id.delete_tab));
        // The delete tab asks first, and only the positive button removes the page.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper();
        assertEquals(1, BufferedImagesHelper.getBufferedImages().size());
        // The == identity check proves that the very bitmap at position 0 survives, not a copy.
        assertTrue(BufferedImagesHelper.getBufferedImages().get(0).getModifiedImage() == first);
    }
}
