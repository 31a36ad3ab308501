/*
 * Keeps ActivityCamera's cameraDevice field in step with the camera's lifecycle. An opened device
 * is stored and the preview session is started, while a disconnect or an error closes the device
 * and clears the field.
 */
package app.listeners;

import android.hardware.camera2.CameraDevice;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCamera;

public final class CameraDeviceCallback extends CameraDevice.StateCallback {
    public final ActivityCamera activity;

    public CameraDeviceCallback(ActivityCamera activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onOpened(CameraDevice cameraDevice) {
        ActivityCamera activityCamera = this.activity;
        // Stored first, so the activity already holds the device when createPreviewSession runs.
        activityCamera.cameraDevice = cameraDevice;
        activityCamera.createPreviewSession();
    }

    @Override
    public final void onDisconnected(CameraDevice cameraDevice) {
        cameraDevice.close();
        this.activity.cameraDevice = null;
    }

    @Override
    public final void onError(CameraDevice cameraDevice, int error) {
        // The error code is not examined, so every error is handled exactly like a disconnect.
        cameraDevice.close();
        this.activity.cameraDevice = null;
    }
}
