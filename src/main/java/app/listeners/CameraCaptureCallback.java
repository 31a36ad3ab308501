/*
 * Empty capture callback for camera sessions; it overrides no callback methods, so every capture
 * event gets the platform's default handling.
 */
package app.listeners;

import android.hardware.camera2.CameraCaptureSession;

public final class CameraCaptureCallback extends CameraCaptureSession.CaptureCallback {
}
