/*
 * Receives camera frames from an ImageReader and passes each one to a background task. It also
 * offers a helper that decodes a frame's first plane into a bitmap rotated to match the device.
 * onImageAvailable sets the activity's captureState to 3 and then starts a CollageAsyncTask with
 * this listener and the reader. rotateImageToBitmap reads the quarter-turn index kept by the
 * activity's orientation listener and the sensor orientation, writing 0 back when the latter is
 * unset.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.Image;
import android.media.ImageReader;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCamera;
import com.jalnolin.docxviewer.documenteditor.CollageView.CollageAsyncTask;

import java.nio.ByteBuffer;

public final class CameraImageListener implements ImageReader.OnImageAvailableListener {

    public final ActivityCamera activity;

    public CameraImageListener(ActivityCamera activity) {
        this.activity = activity;
    }

    public static Bitmap rotateImageToBitmap(CameraImageListener listener, Image image) {
        listener.getClass();
        Bitmap bitmap;
        // A null image, null planes or zero planes give a null bitmap; otherwise only plane 0 is
        // read, and its bytes go to BitmapFactory as an encoded image.
        if (image == null || image.getPlanes() == null || image.getPlanes().length <= 0) {
            bitmap = null;
        } else {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] bytes = new byte[buffer.capacity()];
            buffer.get(bytes);
            Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, buffer.capacity());
            Matrix matrix = new Matrix();
            ActivityCamera activityCamera = listener.activity;
            int rotation = activityCamera.orientationListener.lastRotation;
            // The default is stored on the activity, so later captures read 0 without checking
            // again.
            if (activityCamera.sensorOrientation == null) {
                activityCamera.sensorOrientation = 0;
            }
            // device rotation (quarter turns) combined with the sensor orientation
            matrix.postRotate((rotation * 90 + (activityCamera.sensorOrientation.intValue() + 360)) % 360);
            // The rotation angle comes from the line above: for lastRotation 1 and sensor
            // orientation 90 it is (90 + 90 + 360) % 360 = 180 degrees; createBitmap then applies
            // it over the full decoded size with filtering on.
            bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
        }
        return bitmap;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        // The capture state is updated before the task starts, so the activity sees state 3 while
        // the frame is still being processed.
        this.activity.captureState = 3;
        new CollageAsyncTask(1,this,imageReader).execute(new Void[0]);
    }
}
