/*
 * Runs the OCR screen on a page drawn in the test and checks its three outcomes. A white bitmap
 * with one black line of text is placed in the shared image buffer before the activity starts. The
 * screen reads the buffer and fills its result text in the background. The copy action must put
 * that text on the clipboard, and the save action must write a .txt file to Downloads. Native
 * graphics mode is needed so that the drawn text is real pixels that the recognizer can read.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import static testing.Screens.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;

import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.Utility.BufferedImagesHelper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** OCR: the scanned page's printed line comes back as text, is copied and saved as .txt. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcrTest {

    @Test
    public void printedLineIsReadCopiedAndSaved() throws Exception {
        // The page is 700 × 140 pixels. Text at 48 px with its baseline at y = 85 fits inside it
        // with margins.
        Bitmap page = Bitmap.createBitmap(700, 140, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        Paint ink = new Paint(Paint.ANTI_ALIAS_FLAG);
        ink.setColor(Color.BLACK);
        ink.setTextSize(48);
        new Canvas(page).drawText("Delivery note 2048", 20, 85, ink);
        BufferedImagesHelper.init();
        // The buffer is reset first, then the page is added as both of its bitmap arguments.
        BufferedImagesHelper.addImageToBuffer(page, page);

        ActivityOCR ocr = Robolectric.buildActivity(ActivityOCR.class).setup().get();
        // Recognition runs off the main thread, so the loop polls up to 300 × 50 ms (15 s) until
        // some text appears.
        for (int i = 0; i < 300 && ocr.binding.resultText.getText().length() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        String text = ocr.binding.resultText.getText().toString();
        // The recognized text is the assertion message, so a failure shows what was actually read.
        assertTrue(text, text.contains("Delivery") && text.contains("2048"));

        tap(ocr.binding.firstActionLayout);
        ClipboardManager clipboard = (ClipboardManager) ocr.getSystemService(Context.CLIPBOARD_SERVICE);
        // Both sides are trimmed so that leading or trailing whitespace added by either path does
        // not fail the match.
        assertEquals(text.trim(), clipboard.getPrimaryClip().getItemAt(0).getText().toString().trim());

        tap(ocr.binding.secondActionLayout);
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .listFiles((dir, name) -> name.startsWith("PDF-scanner-") && name.endsWith(".txt"));
        assertEquals(1, saved.length);
        assertTrue(new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8).contains("Delivery note"));

        // Where the Downloads folder can't be written into (here it stands for /proc), the save
        // says that it failed.
        File downloads = saved[0].getParentFile();
        // The folder must be empty before it can be deleted, so the file goes first; both deletes
        // must succeed.
        assertTrue(saved[0].delete() && downloads.delete());
        // With Downloads now a link to /proc, writing the .txt file fails.
        Files.createSymbolicLink(downloads.toPath(), new File("/proc").toPath());
        tap(ocr.binding.secondActionLayout);
        assertEquals(ocr.getString(R.string.action_failed), ShadowToast.getTextOfLatestToast());
    }
}
