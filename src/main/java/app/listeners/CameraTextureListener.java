/*
 * Starts the camera from the preview TextureView: once its surface exists, the activity sizes its
 * outputs for that surface and opens the camera, and later size changes only refresh the view
 * transform.
 */
package app.listeners;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCamera;

public final class CameraTextureListener implements TextureView.SurfaceTextureListener {
    public final ActivityCamera activity;

    public CameraTextureListener(ActivityCamera activity) {
        this.activity = activity;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        String str = ActivityCamera.flashKey;
        // Outputs are configured for the surface's width and height before openCamera is called.
        this.activity.setUpCameraOutputs(width, height);
        this.activity.openCamera();
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        // A failing transform update is printed and swallowed, so the resize callback itself never
        // throws.
        try {
            ActivityCamera activityCamera = this.activity;
            String str = ActivityCamera.flashKey;
            activityCamera.updateTextureTransform();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false tells TextureView not to release the SurfaceTexture itself after this
        // callback.
        return false;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
