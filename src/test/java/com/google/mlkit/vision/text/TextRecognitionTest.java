/*
 * Draws a line of black text on a white bitmap in native graphics mode, so real pixels exist. It
 * then checks that the client from TextRecognition returns text containing two of the drawn words.
 */
package com.google.mlkit.vision.text;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The text recognition replacement reads a printed line through Tesseract. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextRecognitionTest {

    @Test
    public void readsAPrintedLine() throws Exception {
        Bitmap page = Bitmap.createBitmap(600, 120, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(48);
        new Canvas(page).drawText("Invoice total 42", 20, 75, paint);

        Task<Text> task = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
                .process(InputImage.fromBitmap(page, 0));
        // Polls up to 600 times, 50 ms apart, about 30 seconds in all; if the task is still
        // incomplete after that, getResult throws instead of returning text.
        for (int i = 0; i < 600 && !task.isComplete(); i++) {
            Thread.sleep(50);
        }
        String text = task.getResult().getText();
        // Only two words are required, so small misreads elsewhere in the line still pass; the
        // recognised text serves as the failure message.
        assertTrue(text, text.contains("Invoice") && text.contains("42"));
    }
}
