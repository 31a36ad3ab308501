/*
 * Drives ActivityImageFilter on pages in BufferedImagesHelper, with OpenCV loaded first. The first
 * test waits for the preview of filter row 3, picks it and saves. The saved page's centre must be
 * grey and close to black or white. The second test goes by what each control does in the checks:
 * btnText mirrors the page, the seek bars change the edited bitmap, btnSticker lists the saved
 * signatures and btnWatermark applies the chosen one. btnGallery lists the watermarks, btnSkip
 * asks the camera for a new page, btnRedo moves on to the next page and btnRotate opens the crop
 * screen on it.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import static testing.Screens.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnolin.docxviewer.documenteditor.CVHelperInitializer;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.Model.ModelFilter;
import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.Utility.BufferedImagesHelper;

import app.documentlist.FilterAdapter;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import testing.Screens;

/**
 * Image filter: a chosen filter applied on save, a page flipped and brightened, saved
 * signatures and watermarks offered as stickers and a signature applied into the page,
 * a page added from the camera, a page turned on the crop screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageFilterTest {

    @Test
    public void chosenFilterIsAppliedToThePageOnSave() throws Exception {
        // Robolectric starts no manifest providers: the app's startup initializer loads OpenCV here.
        new CVHelperInitializer().create(RuntimeEnvironment.getApplication());
        // An orange page has unequal channels, so equal channels after saving show that the filter
        // turned it grey.
        Bitmap page = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.rgb(200, 120, 40));
        BufferedImagesHelper.init();
        BufferedImagesHelper.addImageToBuffer(page, page);
        ActivityImageFilter filter = Robolectric.buildActivity(ActivityImageFilter.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityImageFilter.class)).setup().get();

        RecyclerView filters = filter.binding.recyclerFilterList;
        // The row applies its filter once its preview has been rendered in the background.
        FilterAdapter adapter = (FilterAdapter) filters.getAdapter();
        // Up to 100 rounds lay the list out 3000 wide so that row 3 gets a holder. The loop stops
        // once the adapter's filterList entry 3 has its preview bitmap.
        for (int i = 0; i < 100 && (filters.findViewHolderForAdapterPosition(3) == null
                || ((ModelFilter) adapter.filterList.get(3)).getBitmap() == null); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            filters.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            filters.layout(0, 0, 3000, 300);
        }
        // Row 3 picks the filter, and btnBack saves; the loop waits up to five seconds for the
        // screen to finish.
        tap(filters.findViewHolderForAdapterPosition(3).itemView);
        tap(filter.binding.btnBack);
        for (int i = 0; i < 50 && !filter.isFinishing(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(filter).getResultCode());
        int pixel = BufferedImagesHelper.getBufferedImages().get(0).getModifiedImage().getPixel(150, 200);
        assertEquals(Color.red(pixel), Color.green(pixel));
        assertEquals(Color.red(pixel), Color.blue(pixel));
        // Equal channels with a value below 16 or above 239 mean the saved centre at (150, 200) is
        // a near-black or near-white grey.
        assertTrue(Color.red(pixel) < 16 || Color.red(pixel) > 239);
    }

    @Test
    public void pagesFlipAndSignaturesAreOfferedAsStickers() throws Exception {
        new CVHelperInitializer().create(RuntimeEnvironment.getApplication());
        // The left half, x 0 to 150, is red and the rest is blue. After the mirror, x = 10 is blue
        // and x = 290 is red.
        Bitmap page = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.BLUE);
        new android.graphics.Canvas(page).drawRect(0, 0, 150, 400, paint(Color.RED));
        Bitmap second = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        second.eraseColor(Color.YELLOW);
        BufferedImagesHelper.init();
        BufferedImagesHelper.addImageToBuffer(page, page);
        BufferedImagesHelper.addImageToBuffer(second, second);
        // The app makes its folders in a start task; wait for this app's.
        String files = RuntimeEnvironment.getApplication().getFilesDir().getPath();
        // Waits up to fifty rounds until watermarkDir is set and lies under this app's files
        // directory, so the sticker files land where the screen will read them.
        for (int i = 0; i < 50 && (MyApplication.watermarkDir == null || !MyApplication.watermarkDir.getPath().startsWith(files)); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // One green 100x100 PNG named 1.png goes into each of the signature and watermark folders,
        // which is why each list below counts one item.
        for (java.io.File sticker : new java.io.File[] {new java.io.File(MyApplication.signatureDir, "1.png"),
                new java.io.File(MyApplication.watermarkDir, "1.png")}) {
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(sticker)) {
                Bitmap mark = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                mark.eraseColor(Color.GREEN);
                mark.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        ActivityImageFilter filter = Robolectric.buildActivity(ActivityImageFilter.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityImageFilter.class)).setup().get();

        tap(filter.binding.btnText);
        Bitmap flipped = BufferedImagesHelper.getBufferedImages().get(0).getModifiedImage();
        assertEquals(Color.BLUE, flipped.getPixel(10, 200));
        assertEquals(Color.RED, flipped.getPixel(290, 200));

        // The pixel at (10, 200) is pure blue after the mirror, so a green value above 60 can only
        // come from the brightness bar at 80.
        SeekBar brightness = barLabelled(filter.binding.layoutSubmenuA, filter.getString(R.string.brightness));
        brightness.setProgress(80);
        assertTrue(Color.green(filter.editedBitmap.getPixel(10, 200)) > 60);
        // Lower contrast greys the colours but keeps the page opaque.
        barLabelled(filter.binding.layoutSubmenuA, filter.getString(R.string.contrast)).setProgress(0);
        assertEquals(255, Color.alpha(filter.editedBitmap.getPixel(10, 200)));

        tap(filter.binding.btnSticker);
        // btnSticker shows the signatures list, holding the one saved file.
        assertEquals(1, filter.binding.recyclerSignatures.getAdapter().getItemCount());
        // The signature (green) goes over the middle of the page, whose edges stay as they were.
        tap(Screens.holder(filter.binding.recyclerSignatures, 0).itemView);
        ShadowLooper.idleMainLooper();
        tap(filter.binding.btnWatermark);
        // After the signature is placed and btnWatermark applies it, the page centre is green. At
        // x = width / 20, 15 on a 300-wide page, it is not.
        Bitmap signed = BufferedImagesHelper.getBufferedImages().get(0).getModifiedImage();
        assertEquals(Color.GREEN, signed.getPixel(signed.getWidth() / 2, signed.getHeight() / 2));
        assertTrue(signed.getPixel(signed.getWidth() / 20, signed.getHeight() / 2) != Color.GREEN);
        tap(filter.binding.btnGallery);
        // btnGallery shows the watermarks list, again with the one saved file.
        assertEquals(1, filter.binding.recyclerWatermarks.getAdapter().getItemCount());
        tap(filter.binding.btnSign);

        tap(filter.binding.btnSkip);
        // Adding a page starts ActivityCamera for a result with "from" set to "add".
        Intent addPage = Shadows.shadowOf(filter).getNextStartedActivityForResult().intent;
        assertEquals(ActivityCamera.class.getName(), addPage.getComponent().getClassName());
        assertEquals("add", addPage.getStringExtra("from"));
        // The next control moves the page strip on to the second page.
        tap(filter.binding.btnRedo);
        // Two seconds of looper time let the strip finish moving. Then the counter reads "2 / 2"
        // and the main image shows the yellow second page.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("2 / 2", filter.binding.textPageCounter.getText().toString());
        assertEquals(Color.YELLOW, ((BitmapDrawable) filter.binding.imgMain.getDrawable()).getBitmap().getPixel(150, 200));
        tap(filter.binding.btnRotate);
        Intent turn = Shadows.shadowOf(filter).getNextStartedActivityForResult().intent;
        assertEquals(ActivityCropImage.class.getName(), turn.getComponent().getClassName());
        // Position 1 is the zero-based index of the second page, the one now shown.
        assertEquals(1, turn.getIntExtra("position", -1));
    }

    /**
     * Each child of the panel must be a ViewGroup row whose child 0 is the label and child 1 the
     * SeekBar; any other child makes the cast fail. With no matching label, the AssertionError
     * names the label that was wanted.
     */
    private static SeekBar barLabelled(ViewGroup panel, String label) {
        for (int i = 0; i < panel.getChildCount(); i++) {
            View row = ((ViewGroup) panel.getChildAt(i)).getChildAt(0);
            if (row instanceof TextView && label.equals(((TextView) row).getText().toString())) {
                return (SeekBar) ((ViewGroup) panel.getChildAt(i)).getChildAt(1);
            }
        }
        throw new AssertionError("no bar labelled " + label);
    }

    private static android.graphics.Paint paint(int color) {
        // A plain Paint has no anti-aliasing, so the red rectangle ends exactly at x = 150.
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(color);
        return paint;
    }
}
