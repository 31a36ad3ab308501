/*
 * Receives the outcome of configuring ActivityCamera's preview session. On failure it only shows a
 * toast. On success it stores the session on the activity, applies the activity's flash mode and
 * an autofocus mode to the activity's shared preview request builder, and starts a repeating
 * preview request on the activity's background handler. The builder and the handler must already
 * exist on the activity when configuration completes.
 */
package app.listeners;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.widget.Toast;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCamera;

public final class CameraSessionCallback extends CameraCaptureSession.StateCallback {
    public final ActivityCamera camera;

    public CameraSessionCallback(ActivityCamera activityCamera) {
        this.camera = activityCamera;
    }

    @Override // android.hardware.camera2.CameraCaptureSession.StateCallback
    public final void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
        Toast.makeText(this.camera, "Unable to load preview", 0).show();
    }

    @Override // android.hardware.camera2.CameraCaptureSession.StateCallback
    public final void onConfigured(CameraCaptureSession cameraCaptureSession) {
        ActivityCamera activityCamera = this.camera;
        // Stored first, because the repeating request below is issued through the activity's field
        // rather than through the parameter.
        activityCamera.captureSession = cameraCaptureSession;
        try {
            activityCamera.applyFlashMode(activityCamera.previewRequestBuilder);
            activityCamera.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, 4);
            activityCamera.captureSession.setRepeatingRequest(activityCamera.previewRequestBuilder.build(), new CameraCaptureCallback(), activityCamera.backgroundHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
