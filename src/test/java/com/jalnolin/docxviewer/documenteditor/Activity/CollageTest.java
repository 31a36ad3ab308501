package com.jalnolin.docxviewer.documenteditor.Activity;

import static testing.Screens.tap;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.jalnolin.docxviewer.documenteditor.CollageView.ModelImageDocument;

import java.io.File;
import java.io.FileOutputStream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Collage (J23): four images on a 2x2 preset make a one-page PDF, which then opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageTest {

    @Test
    public void aGridPresetOfImagesIsSavedAsAPdf() throws Exception {
        // The PDF maker hands its scanned ID-card pages on through this list.
        ActivityPDFMaker.allFiles = new java.util.ArrayList();
        for (int color : new int[] {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW}) {
            ActivityPDFMaker.allFiles.add(new ModelImageDocument(image(color), null));
        }
        ActivityCollage collage = Robolectric.buildActivity(ActivityCollage.class).setup().get();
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
        try (PDDocument pdf = PDDocument.load(new File(opened.getStringExtra("file_path")))) {
            assertEquals(1, pdf.getNumberOfPages());
        }
    }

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
