/*
 * Drives ActivityCamera under Robolectric with native graphics. Each test grants the camera
 * feature and permission before the activity is built. Pages reach the BufferedImagesHelper buffer
 * through the gallery pick: the test takes the intent started for a result, answers it with a
 * "list" of file paths written by image(), and idles the main looper so the result is handled. In
 * mode 3 the same pick goes on to ActivityOCR, and only that screen's answer finishes the camera.
 * The QR test encodes and decodes a real code with zxing and hands the Result straight to
 * DecodeCallback.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import static testing.Screens.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotEquals;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;

import app.decode.DecodeCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.Utility.BufferedImagesHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Camera on a device with a camera and its permission: no frame can be had, so pages come in
 * through the gallery import, which feeds the same page buffer; flash toggles; done returns; a scanned
 * QR link opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {

    @Test
    public void galleryImportFillsThePagesAndDoneReturnsThem() throws Exception {
        // The feature flag and the permission are set before buildActivity because setup() runs
        // the activity's creation at once, so whatever the activity checks then must already be in
        // place.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityCamera camera = Robolectric.buildActivity(ActivityCamera.class).setup().get();

        // The flag is compared with its own earlier value, so the check holds whichever way flash
        // starts.
        boolean flash = camera.flashOn;
        tap(camera.findViewById(R.id.flashButton));
        assertNotEquals(flash, camera.flashOn);

        // A shot leaves the capture button off until the preview is back.
        camera.binding.captureButton.setEnabled(false);
        // The crop button starts the gallery pick, and idling the looper lets any posted start run
        // before the intent is read.
        tap(camera.binding.cropButton);
        ShadowLooper.idleMainLooper();
        // This takes the next intent the camera started for a result from Robolectric's queue, so
        // a later call sees only newer starts.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(ActivityGallery.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<String> chosen = new ArrayList<>();
        // Two files are written under distinct names. Their paths go back under the "list" extra,
        // the key the gallery also uses for its own result.
        chosen.add(image("scan1.jpg"));
        chosen.add(image("scan2.jpg"));
        // receiveResult answers the recorded request intent, so the request code the camera used
        // is matched and its result handler runs.
        Shadows.shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("list", chosen));
        ShadowLooper.idleMainLooper();
        // Two chosen paths must give exactly two buffered pages. The enabled capture button shows
        // that the import turned it back on, as a returning preview would.
        assertEquals(2, BufferedImagesHelper.getBufferedImages().size());
        assertTrue(camera.binding.captureButton.isEnabled());

        // Done sets RESULT_OK on the camera without any further looper idling.
        tap(camera.findViewById(R.id.doneButton));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(camera).getResultCode());
    }

    @Test
    public void aPageScannedToTextIsReadThenReturned() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityCamera camera = Robolectric.buildActivity(ActivityCamera.class).setup().get();
        TabLayout tabs = camera.findViewById(R.id.tab_layout);
        // Tab index 3 switches camera.mode to 3, and in that mode the imported page is routed on
        // to text reading instead of staying only in the buffer.
        tap(tabs.getTabAt(3).view);
        assertEquals(3, camera.mode);

        tap(camera.binding.cropButton);
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(camera).getNextStartedActivityForResult();
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(image("page.jpg"));
        Shadows.shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("list", chosen));
        ShadowLooper.idleMainLooper();
        // After one page is imported in mode 3, the camera starts ActivityOCR for a result and
        // stays open until that result comes back.
        ShadowActivity.IntentForResult ocr = Shadows.shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(ActivityOCR.class.getName(), ocr.intent.getComponent().getClassName());
        assertFalse(camera.isFinishing());

        // An OK result with an empty intent is enough for the camera to pass RESULT_OK up and
        // finish.
        Shadows.shadowOf(camera).receiveResult(ocr.intent, Activity.RESULT_OK, new Intent());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(camera).getResultCode());
        assertTrue(camera.isFinishing());
    }

    /**
     * Writes a 300x400 all-white page as a quality-90 JPEG into the app's files directory and
     * returns its path. The same name overwrites the earlier file.
     */
    private static String image(String name) throws Exception {
        Bitmap page = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            page.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    @Test
    public void aScannedQrLinkOpens() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityCamera camera = Robolectric.buildActivity(ActivityCamera.class).setup().get();
        // The scanner view is a device: the frame it would hand over is a QR code zxing reads here.
        BitMatrix code = new QRCodeWriter().encode("https://example.org/menu", BarcodeFormat.QR_CODE, 200, 200);
        // Turns the bit matrix into opaque ARGB pixels, row by row: index y*200+x, so module (5,
        // 2) lands at 405. A set module becomes black and a clear one white.
        int[] pixels = new int[200 * 200];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                pixels[y * 200 + x] = code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        // HybridBinarizer thresholds the luminance back into bits. If the code cannot be found,
        // decode throws and the test fails here, before the activity is involved.
        Result scanned = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(200, 200, pixels))));
        // The decoded Result is passed in directly with the camera as the callback's second
        // argument. Idling shows the dialog, and its positive button should start an ACTION_VIEW
        // carrying the same text.
        new DecodeCallback(29, camera).onDecoded(scanned);
        ShadowLooper.idleMainLooper();
        tap(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper();
        // The link is opened with a plain start, not a start for a result, so the plain queue is
        // read.
        Intent open = Shadows.shadowOf(camera).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.org/menu", open.getDataString());
    }
}
