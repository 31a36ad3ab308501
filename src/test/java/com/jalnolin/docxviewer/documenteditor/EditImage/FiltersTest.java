package com.jalnolin.docxviewer.documenteditor.EditImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.jalnolin.docxviewer.documenteditor.Model.ModelFilter;

import imagefilter.FilterType;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The image filter screen's filters, each run on a small page photo. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FiltersTest {

    @Test
    public void eachFilterInTheListDoesItsWork() {
        List<ModelFilter> filters = Filters.getFilterList();
        assertEquals(7, filters.size());
        assertEquals(FilterType.ORIGINAL, filters.get(0).getTypeFilter());

        Bitmap page = page();
        assertSame(page, Filters.getFilteredImage(page, FilterType.ORIGINAL));

        Bitmap gray = Filters.getFilteredImage(page(), FilterType.GRAY);
        int ink = gray.getPixel(10, 10);
        assertEquals(Color.red(ink), Color.green(ink));
        assertEquals(Color.green(ink), Color.blue(ink));

        Bitmap blackAndWhite = Filters.getFilteredImage(page(), FilterType.BLACK_AND_WHITE);
        for (int x = 0; x < 40; x += 3) {
            int level = Color.red(blackAndWhite.getPixel(x, 10));
            assertTrue("level " + level, level == 0 || level == 255);
        }

        Bitmap lighter = Filters.getFilteredImage(page(), FilterType.LIGHTEN);
        assertEquals(Color.red(page.getPixel(30, 30)) + 40, Color.red(lighter.getPixel(30, 30)));

        // The shaded half of the paper comes out as light as the lit half.
        Bitmap even = Filters.getFilteredImage(page(), FilterType.REMOVE_SHADOW);
        assertTrue(Math.abs(Color.green(even.getPixel(5, 35)) - Color.green(even.getPixel(35, 35))) < 10);

        // A failing effect hands back its input.
        assertNotSame(page, Filters.getFilteredImage(page, FilterType.MAGIC));
    }

    /** Paper lit on the left and shaded on the right, with a dark line of ink across. */
    private static Bitmap page() {
        Bitmap page = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 40; x++) {
                int paper = x < 20 ? 200 : 120;
                page.setPixel(x, y, y >= 8 && y < 12 ? Color.rgb(30, 40, 90) : Color.rgb(paper, paper, paper - 10));
            }
        }
        return page;
    }
}
