/*
 * Fills ActivityPDFMaker.allFiles with four solid-colour JPEGs, opens ActivityCollage, taps two of
 * its controls and polls until ActivityFileConverted is started. The PDF named by the "file_path"
 * extra is loaded with PDFBox, and the first image on its one page is scanned by centre() to find
 * where each colour landed. The four centres must fall in two rows and two columns in the order
 * the images were given.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import static testing.Screens.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.jalnolin.docxviewer.documenteditor.CollageView.ModelImageDocument;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Collage: four images on a 2x2 preset make a one-page PDF, which then opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageTest {

    @Test
    public void aGridPresetOfImagesIsSavedAsAPdf() throws Exception {
        // The PDF maker hands its scanned ID-card pages on through this list.
        ActivityPDFMaker.allFiles = new java.util.ArrayList();
        // The order red, green, blue, yellow matters, because the last check expects them in
        // reading order across the 2x2 grid.
        for (int color : new int[] {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW}) {
            ActivityPDFMaker.allFiles.add(new ModelImageDocument(image(color), null));
        }
        ActivityCollage collage = Robolectric.buildActivity(ActivityCollage.class).setup().get();
        // After the tap on view11 and the tap on view1, the result only appears later. The loop
        // polls up to 100 times, 100 ms apart, idling the main looper each round; if nothing
        // starts, opened stays null and the next line fails.
        tap(((View) collage.binding.view11));
        ShadowLooper.idleMainLooper();
        tap(((View) collage.binding.view1));
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            opened = Shadows.shadowOf(collage).getNextStartedActivity();
        }
        assertEquals(ActivityFileConverted.class.getName(), opened.getComponent().getClassName());
        // try-with-resources closes the loaded PDF even when a check fails.
        try (PDDocument pdf = PDDocument.load(new File(opened.getStringExtra("file_path")))) {
            assertEquals(1, pdf.getNumberOfPages());
            PDResources resources = pdf.getPage(0).getResources();
            // Whichever XObject name comes first is used, so the page is expected to carry the
            // whole collage as one image.
            BufferedImage page = ((PDImageXObject) resources.getXObject(resources.getXObjectNames().iterator().next())).getImage();
            // Every cell holds its image, in the given order: red, green above blue, yellow.
            int[] red = centre(page, 0), green = centre(page, 1), blue = centre(page, 2), yellow = centre(page, 3);
            // Left centres must have smaller x than right ones in each row, and top centres
            // smaller y than bottom ones in each column. For example, red at (100, 150) and green
            // at (300, 150) pass red[0] < green[0].
            assertTrue(red[0] < green[0] && blue[0] < yellow[0] && red[1] < blue[1] && green[1] < yellow[1]);
        }
    }

    /** Mean position of the pixels of one colour: 0 red, 1 green, 2 blue, 3 yellow. */
    private static int[] centre(BufferedImage page, int which) {
        // Every fourth pixel is sampled in each direction, so a 50x50 patch gives about 13*13 =
        // 169 samples. The >200 and <80 bounds allow for JPEG blurring at the cell edges.
        long x = 0, y = 0, n = 0;
        for (int j = 0; j < page.getHeight(); j += 4) {
            for (int i = 0; i < page.getWidth(); i += 4) {
                int rgb = page.getRGB(i, j), r = (rgb >> 16) & 255, g = (rgb >> 8) & 255, b = rgb & 255;
                boolean match = which == 0 ? r > 200 && g < 80 && b < 80 : which == 1 ? g > 200 && r < 80 && b < 80
                        : which == 2 ? b > 200 && r < 80 && g < 80 : r > 200 && g > 200 && b < 80;
                if (match) {
                    x += i;
                    y += j;
                    n++;
                }
            }
        }
        // Requiring more than 100 hits proves the colour is present and also keeps the division
        // below from dividing by zero.
        assertTrue("colour " + which + " missing", n > 100);
        // Integer division truncates the mean position toward zero.
        return new int[] {(int) (x / n), (int) (y / n)};
    }

    /**
     * The file name comes from the colour's hex value, so the four different colours give four
     * separate files. The returned file Uri is what ModelImageDocument is built from.
     */
    private static Uri image(int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), Integer.toHexString(color) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }
}
