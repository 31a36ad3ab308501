package com.jalnolin.docxviewer.documenteditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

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
import org.robolectric.shadows.ShadowLooper;

/**
 * Camera (J26) on a device with a camera and its permission: no frame can be had, so pages come in
 * through the gallery import, which feeds the same page buffer; flash and grid toggle; done returns.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {

    @Test
    public void galleryImportFillsThePagesAndDoneReturnsThem() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityCamera camera = Robolectric.buildActivity(ActivityCamera.class).setup().get();

        boolean flash = camera.flashOn;
        camera.findViewById(R.id.flashButton).performClick();
        assertNotEquals(flash, camera.flashOn);

        camera.binding.cropButton.performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(ActivityGallery.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(image("scan1.jpg"));
        chosen.add(image("scan2.jpg"));
        Shadows.shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("list", chosen));
        ShadowLooper.idleMainLooper();
        assertEquals(2, BufferedImagesHelper.getBufferedImages().size());

        camera.findViewById(R.id.doneButton).performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(camera).getResultCode());
    }

    private static String image(String name) throws Exception {
        Bitmap page = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            page.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }
}
