/*
 * Checks the PDF-to-images flow. The screen gets a three-page PDF as its file_path extra and
 * renders each page into its list in the background. Tapping a row saves that page as a .jpeg,
 * whose path goes into savedPaths. The action control then opens the image viewer with those same
 * paths as "file_paths". Native graphics mode is used so that decoded bitmaps have real sizes.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import static testing.Screens.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Screens.waitFor;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.documentlist.FileViewHolder;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import testing.Screens;
import testing.TestPdfs;

/** PDF to images: every page rendered, one saved as a JPEG, then viewed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfToImageTest {

    @Test
    public void pagesRenderAndAPageIsSavedAsJpeg() throws Exception {
        File pdf = TestPdfs.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Slides.pdf"), 3, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPDFToImage.class).putExtra("file_path", pdf.getPath());
        ActivityPDFToImage screen = Robolectric.buildActivity(ActivityPDFToImage.class, intent).setup().get();
        // Waits until all three pages are listed and the rendering flag is clear, so no render is
        // still running when a row is tapped.
        waitFor(() -> screen.items.size() == 3 && !screen.isRendering);
        assertEquals(3, screen.items.size());

        RecyclerView list = (RecyclerView) screen.binding.listView;
        // Row 1 is the second page; tapping it saves that one page.
        tap(((FileViewHolder) Screens.holder(list, 1)).layout);
        waitFor(() -> screen.savedPaths.size() == 1);
        File jpeg = new File((String) screen.savedPaths.get(0));
        BitmapFactory.Options size = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the width and height into the options, without decoding
        // pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(jpeg.getPath(), size);
        assertTrue(jpeg.getName().endsWith(".jpeg"));
        // Height over width must be about 297/210 ≈ 1.414, the A4 proportion, within 0.02, so the
        // JPEG keeps the page's shape.
        assertEquals(297.0 / 210.0, (double) size.outHeight / size.outWidth, 0.02);

        tap(((TextView) screen.binding.actionView));
        ShadowLooper.idleMainLooper();
        Intent viewer = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityImageViewer.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets the saved paths in the same order, as a new ArrayList so the lists
        // compare by content.
        assertEquals(new ArrayList<>(screen.savedPaths), viewer.getStringArrayListExtra("file_paths"));
    }

}
