/*
 * Runs a back-camera page-capture screen on Camera2, with a barcode scanner mode through
 * CodeScanner and an ID-card crop overlay, saving shots into the shared BufferedImagesHelper
 * buffer. onCreate binds the views, builds the listener objects and restores the grid and flash
 * settings. onResume starts a background HandlerThread, then either calls setUpCameraOutputs and
 * openCamera right away or leaves that to the texture listener once the surface exists.
 * createPreviewSession opens one session holding both the preview surface and the JPEG ImageReader
 * surface, so a still capture in onClick can target the reader on the same session. onPause and
 * onDestroy release the session, device, reader and thread unless mode is 5, where only the
 * CodeScanner is driven. State lives in public fields, which the listener classes built with this
 * can reach.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import app.helpers.SnackbarHelper;
import bindings.ViewBindingHelper;

import androidx.core.app.ActivityCompat;
import tasks.ScheduledTask;

import androidx.core.content.PermissionChecker;

import text.MessageFormatter;


import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.I_2;
import androidx.activity.result.contract.ActivityResultContracts;

import app.docviewer.ListenerSet;
import app.docviewer.TaskHandler;

import app.listeners.CameraDeviceCallback;
import app.listeners.CameraImageListener;
import app.listeners.CameraModeClickListener;
import app.listeners.CameraOrientationListener;
import app.listeners.CameraSessionCallback;
import app.listeners.CameraTextureListener;
import app.listeners.DialogDismissListener;
import app.listeners.LocaleAwareActivity;
import app.listeners.TabSwipeTouchListener;
import app.listeners.ViewStateListener;

import app.recent.AppSettings;

import app.ui.ItemComparator;

import app.wrapper.TaggedDelegate;

import app.decode.DecodeCallback;

import app.databinding.ExportOptionsBinding;

import crop.HighlightView;

import app.touch.TabTouchBlocker;

import dialogs.DialogClickListener;


import com.budiyev.android.codescanner.AutoFocusMode;
import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.ScanMode;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.renbetro.cropimage.CropImageView;
import com.jalnolin.docxviewer.documenteditor.CameraViews.AutoResizableFrameLayout;
import com.jalnolin.docxviewer.documenteditor.CameraViews.AutoResizableTextureView;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.Utility.BufferedImagesHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ActivityCamera extends LocaleAwareActivity {

    // Camera2 API variables
    public int captureState;
    /**
     * Id of the first back-facing camera found by setUpCameraOutputs; while it is null, openCamera
     * opens nothing.
     */
    public String cameraId;
    /**
     * Preview stream size chosen by chooseOptimalSize; updateTextureTransform and
     * createPreviewSession both return early while it is null.
     */
    public Size previewSize;
    /**
     * JPEG size that sets the dimensions of imageReader.
     */
    public Size captureSize;

    /**
     * Fetched from the system service in setUpCameraOutputs; openCamera does nothing until it is
     * non-null.
     */
    public CameraManager cameraManager;
    public CameraDevice cameraDevice;
    /**
     * The capture button returns without capturing while this is null; onPause and onDestroy close
     * it and set it back to null.
     */
    public CameraCaptureSession captureSession;
    /**
     * Shared by the preview request and the still request: onClick overwrites it with a
     * TEMPLATE_STILL_CAPTURE builder, so it must be rebuilt before it is used for preview again.
     */
    public CaptureRequest.Builder previewRequestBuilder;

    /**
     * Created and started in onResume and quit in stopBackgroundThread; camera, session-free image
     * callbacks and reader callbacks run on backgroundHandler, which uses its looper.
     */
    public HandlerThread backgroundThread;
    public Handler backgroundHandler;

    public boolean flashSupported;
    /**
     * True when 10 or more images are already buffered, computed in onResume.
     */
    public boolean imageLimitReached;

    /**
     * JPEG reader allowing at most 10 acquired images at once; its surface is both a session
     * output and the only target of the still capture request.
     */
    public ImageReader imageReader;
    /**
     * Activity-private preferences from getPreferences, storing the grid and flash toggles under
     * gridKey and flashKey.
     */
    public SharedPreferences preferences;

    /**
     * Read from preferences in onCreate and written back in onDestroy outside scanner mode.
     */
    public boolean gridOn;
    public boolean flashOn;

    public boolean permissionRequested = false;
    public ExportOptionsBinding binding;
    /**
     * Registering at field initialization runs during construction, before the activity reaches
     * STARTED, as registerForActivityResult requires.
     */
    public final ActivityResultLauncher permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TaggedDelegate(26, this));
    public ActivityResultLauncher cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TaggedDelegate(26, this));
    public ActivityResultLauncher settingsLauncher;
    public boolean cameraReady;
    public CameraImageListener imageAvailableListener;
    public CameraDeviceCallback cameraStateCallback;
    public CodeScanner codeScanner;
    public boolean isUrl;
    public CameraOrientationListener orientationListener;
    public boolean captureEnabled = true;
    public CameraTextureListener textureListener;
    public AutoResizableTextureView textureView;
    /**
     * Set to this in onCreate; used as the context for the exit dialog and snackbars.
     */
    public ActivityCamera activity;
    /**
     * The value 5 sends onResume, onPause and onDestroy to the CodeScanner instead of the Camera2
     * pipeline.
     */
    public int mode = 0;
    public boolean firstFrame = true;
    /**
     * Sensor mounting angle in degrees; setUpCameraOutputs falls back to 0 when the characteristic
     * is absent.
     */
    public Integer sensorOrientation;
    public Rect sensorArea;
    public CropImageView cropImageView;
    public HighlightView selectedHighlight;
    public boolean tabTouched;
    public ImageView lastImageView;
    // Set by the mode and tip listeners: single page or both sides of an ID card, the tip closed,
    // the crop view allowed in the current orientation, and a capture under way.
    public boolean singlePageMode;
    public boolean tipDismissed;
    public boolean cropViewAllowed;
    public boolean busy;
    // The ID card crop: whether it applies, and the crop rectangle last taken.
    public boolean cropEnabled;
    public Rect cropRect;
    public final ActivityResultLauncher pickerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TaskHandler(28, this));
    /**
     * Each name is built by MessageFormatter from the class's canonical name plus a suffix: the
     * background thread name and the two preference keys.
     */
    public static final String gridKey, flashKey, threadNameKey;

    static {
        String base = ActivityCamera.class.getCanonicalName();
        threadNameKey = MessageFormatter.format(base, "HandlerThread");
        gridKey = MessageFormatter.format(base, "ShowGrid");
        flashKey = MessageFormatter.format(base, "ShowFlash");
    }

    /**
     * Jumps the view to rotation i, then animates it to f from there; the activity argument is not
     * read.
     */
    public static void rotateView(ActivityCamera activity, View view, int i, int f) {
        view.setRotation(i);
        view.animate().rotation(f).start();
    }

    /**
     * Keeps sizes whose height equals width*height/width in integer arithmetic and that are at
     * least width by height, then takes the minimum under ItemComparator(9); with none eligible it
     * returns choices[0]. Example with width 720 and height 1280: 1080x1920 passes, since
     * 1080*1280/720 = 1920 and both sides are large enough, while 1440x1080 fails because
     * 1440*1280/720 = 2560. An empty choices array makes choices[0] throw, and the caller's catch
     * absorbs it.
     */
    public static Size chooseOptimalSize(Size[] choices, int width, int height) {
        List<Size> eligibleSizes = new ArrayList<>();
        for (Size size : choices) {
            if (size.getHeight() == size.getWidth() * height / width &&
                    size.getWidth() >= width && size.getHeight() >= height) {
                eligibleSizes.add(size);
            }
        }

        return eligibleSizes.isEmpty() ? choices[0] : Collections.min(eligibleSizes, new ItemComparator(9));
    }

    /**
     * Maps the preview buffer onto the TextureView for the current display rotation; ROTATION_0
     * leaves the identity matrix, and any failure is only printed.
     */
    public final void updateTextureTransform() {

        try {
            // Check if the textureView and previewSize are ready
            if (textureView == null || previewSize == null) {
                // We can't update the transform yet
                return;
            }
            // Get the current device orientation
            int rotation = getWindowManager().getDefaultDisplay().getRotation();

            // Get the dimensions of the textureView
            int viewWidth = textureView.getWidth();
            int viewHeight = textureView.getHeight();

            // Get the dimensions of the camera preview
            int previewWidth = previewSize.getWidth();
            int previewHeight = previewSize.getHeight();

            RectF textureRectF = new RectF(0, 0, viewWidth, viewHeight);
            RectF previewRectF = new RectF(0, 0, previewWidth, previewHeight);
            float centerX = textureRectF.centerX();
            float centerY = textureRectF.centerY();
            float camCenterX = previewRectF.centerX();
            float camCenterY = previewRectF.centerY();

            Matrix matrix = new Matrix();
            // Handle different device orientations
            switch (rotation) {
                case Surface.ROTATION_90:
                case Surface.ROTATION_270:
                    // Centers the buffer rectangle over the view before the rect-to-rect mapping,
                    // so the later scale and rotate pivot on the shared center.
                    previewRectF.offset(centerX - camCenterX, centerY - camCenterY);
                    matrix.setRectToRect(textureRectF, previewRectF, Matrix.ScaleToFit.FILL);
                    // Uses the larger ratio so the preview fills the view and crops the overflow.
                    // Example: a 1080x1440 view with a 1440x1080 preview gives max(1440/1080,
                    // 1080/1440) = 1.333.
                    float scale = Math.max((float) viewHeight / previewHeight, (float) viewWidth / previewWidth);
                    matrix.postScale(scale, scale, centerX, centerY);
                    // ROTATION_90 (value 1) gives 90*(1-2) = -90 degrees and ROTATION_270 (value
                    // 3) gives +90, undoing the display turn.
                    matrix.postRotate(90 * (rotation - 2), centerX, centerY);
                    break;
                case Surface.ROTATION_180:
                    matrix.postRotate(180, centerX, centerY);
                    break;
            }
            textureView.setTransform(matrix);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the camera chosen by setUpCameraOutputs, so that method must run first; otherwise
     * cameraManager or cameraId is null and nothing opens. Every denied branch asks for CAMERA
     * with request code 100, which onRequestPermissionsResult handles. Device callbacks go to
     * cameraStateCallback on backgroundHandler, so onResume must have started the thread.
     */
    @SuppressLint("MissingPermission")
    public final void openCamera() {
        // Check if the permission is granted
        if (PermissionChecker.checkSelfPermission(MyApplication.getInstance(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // Permission is already granted
            if (cameraManager != null) {
                try {
                    // Kept in its own try so a transform failure cannot stop the camera from
                    // opening.
                    updateTextureTransform();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Open the camera
                    if (PermissionChecker.checkSelfPermission(MyApplication.getInstance(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        if (cameraId != null) {
                            if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                cameraManager.openCamera(cameraId, cameraStateCallback, backgroundHandler);
                            } else {
                                // Permission is not granted
                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
                            }
                        }
                    } else {
                        // Permission is not granted
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
                    }
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Permission is not granted
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
        }
    }

    /**
     * With no buffered images the screen closes at once; otherwise a confirmation dialog is shown,
     * and its positive button acts through DialogClickListener(this, 1).
     */
    public final void confirmExit() {
        if (BufferedImagesHelper.getBufferedImages().isEmpty()) {
            finish();
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            alertDialogBuilder.setTitle(getString(2131952341));
            alertDialogBuilder.setMessage(getString(2131951722));
            alertDialogBuilder.setPositiveButton(getString(2131951723), new DialogClickListener(this, 1));
            alertDialogBuilder.setNegativeButton(getString(2131951724), new DialogDismissListener(0));
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    /**
     * Picks the back camera, orients the requested size to the sensor, and creates previewSize,
     * captureSize and imageReader; any exception is printed and leaves those fields as they were.
     * It finishes the activity when there is no camera service or no back camera.
     */
    public final void setUpCameraOutputs(int width, int height) {
        try {
            cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);

            // Check if the camera manager is available
            if (cameraManager == null) {
                finish();
                return;
            }

            // Iterate through the camera IDs and select the appropriate camera
            CameraCharacteristics cameraCharacteristics = null;
            try {
                // The loop variable shadows the field, so the match is stored explicitly through
                // this.cameraId and the loop stops at the first back-facing lens.
                for (String cameraId : cameraManager.getCameraIdList()) {
                    CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                    Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                    if (facing == null || facing != CameraCharacteristics.LENS_FACING_BACK) {
                        continue;
                    }
                    this.cameraId = cameraId;
                    cameraCharacteristics = characteristics;
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // cameraCharacteristics is null whenever this call matched nothing, even if an earlier
            // call had set cameraId, so the screen closes in that case.
            if (cameraId == null || cameraCharacteristics == null) {
                finish();
                return;
            }


            // Determine the sensor orientation and swap width and height if necessary
            sensorOrientation = cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            int deviceOrientation = getWindowManager().getDefaultDisplay().getRotation();
            if (sensorOrientation == null) sensorOrientation = 0;
            // Converts the rotation index to degrees and adds the sensor angle. Example: portrait
            // (index 0) with a sensor at 90 gives 90, so the dimensions swap.
            int totalRotation = (deviceOrientation * 90 + sensorOrientation + 360) % 360;
            boolean swappedDimensions = totalRotation == 90 || totalRotation == 270;

            if (swappedDimensions) {
                int temp = width;
                // The swap also replaces zero or negative sizes with a 1280x720 default. Example:
                // a 1080x1440 view under a 90-degree total becomes width 1440 and height 1080,
                // matching the sensor's landscape buffers.
                width = height > 0 ? height : 1280;
                height = temp > 0 ? temp : 720;
            } else {
                width = width > 0 ? width : 1280;
                height = height > 0 ? height : 720;
            }

            // Get the available sizes for the SurfaceTexture and ImageReader
            StreamConfigurationMap map = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // With no configuration map, previewSize and imageReader stay unset and
            // createPreviewSession later returns early.
            if (map != null) {
                // The arguments go in as (width, height), after any swap above, for both the
                // preview and the JPEG sizes.
                previewSize = chooseOptimalSize(map.getOutputSizes(SurfaceTexture.class), width, height);
                captureSize = chooseOptimalSize(map.getOutputSizes(ImageFormat.JPEG), width, height);
                imageReader = ImageReader.newInstance(captureSize.getWidth(), captureSize.getHeight(), ImageFormat.JPEG, 10);
                // Image callbacks run on backgroundHandler, so the thread from onResume must exist
                // before this call.
                imageReader.setOnImageAvailableListener(imageAvailableListener, backgroundHandler);
            }

            // Check if flash is supported
            Boolean available = cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            flashSupported = available != null && available;

            Rect activeArraySize = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            Integer regionsAF = cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * TORCH keeps the flash lit continuously while the request is active rather than firing once;
     * on devices without a flash the builder is left unchanged.
     */
    public final void applyFlashMode(CaptureRequest.Builder captureRequestBuilder) {
        if (!flashSupported) {
            return; // Flash mode not supported
        }

        if (flashOn) {
            captureRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
        } else {
            captureRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
        }

    }

    /**
     * Builds the repeating-preview setup: a TEMPLATE_PREVIEW builder aimed at the texture surface,
     * and a session whose outputs also include the reader so later still captures need no new
     * session. ScheduledTask(25, this) is posted to the UI thread before the null checks, so it
     * runs even when this returns early.
     */
    public final void createPreviewSession() {
        try {
            runOnUiThread(new ScheduledTask(25, this));
            if (previewSize == null || cameraDevice == null || imageReader == null || textureView == null) return;
            // Get the TextureView's SurfaceTexture
            SurfaceTexture textureView = this.textureView.getSurfaceTexture();
            // The SurfaceTexture is null until the TextureView has been laid out and attached.
            if (textureView == null) return;

            // Configure the size of the SurfaceTexture
            textureView.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());

            Surface previewSurface = new Surface(textureView);
            try {
                previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                previewRequestBuilder.addTarget(previewSurface);
                List<Surface> surfaceList = Arrays.asList(previewSurface, imageReader.getSurface());
                // With a null handler, Camera2 delivers the session callbacks on the calling
                // thread's looper.
                cameraDevice.createCaptureSession(surfaceList, new CameraSessionCallback(this), null);
                // Set once creation has been requested, not once the session is configured.
                captureState = 1;
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * quitSafely lets messages already queued run, and join waits for the thread to end. The
     * fields are cleared only after a completed join, so an interrupted join leaves them set.
     */
    public final void stopBackgroundThread() {
        if (backgroundThread != null) {
            backgroundThread.quitSafely();
            try {
                backgroundThread.join();
                backgroundThread = null;
                backgroundHandler = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Dispatches the screen's buttons by view id.
     */
    @SuppressLint("UseCompatLoadingForColorStateLists")
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.backButton) {
            confirmExit();
        } else if (id == R.id.flashButton) {
            flashOn = !flashOn;
            // Rebuilding the session only while previewing avoids recreating it in the middle of a
            // still capture (state 2).
            if (captureState == 1) {
                createPreviewSession();
            }
            binding.flashButton.setImageResource(flashOn ? 2131230926 : 2131230925);
        } else if (id == R.id.gridButton) {
            gridOn = !gridOn;
            ((AutoResizableFrameLayout) binding.previewFrame).setShowGrid(gridOn);
            binding.gridButton.setImageResource(gridOn ? 2131230928 : 2131230927);
        } else if (id == R.id.doneButton) {
            // Clears the pending-camera flag and hands the launching intent back with RESULT_OK,
            // so the caller can read the buffered images.
            AppSettings.cameraPending = false;
            setResult(RESULT_OK, getIntent());
            finish();
        } else if (id == R.id.captureButton) {
            tabTouched = true;
            try {
                ((TabLayout) binding.tabLayout).setTabTextColors(getColor(2131099814), getColor(2131099711));
                // TabLayout's first child is the strip holding the tab views; each tab gets a
                // TabTouchBlocker so the tabs stop reacting once a capture has begun.
                ViewGroup tabStrip = (LinearLayout) ((TabLayout) binding.tabLayout).getChildAt(0);
                for (int i = 0; i < tabStrip.getChildCount(); i++) {
                    tabStrip.getChildAt(i).setOnTouchListener(new TabTouchBlocker(1));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // imageLimitReached is set in onResume when 10 or more images are buffered.
                // In that case a message is shown and no capture is made.
                if (imageLimitReached) {
                    SnackbarHelper.show(activity, getString(2131952302));
                } else {
                    if (cameraDevice == null || imageReader == null || captureSession == null)
                        return;
                    try {
                        previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                        // The still request targets only the reader surface, so the JPEG reaches
                        // imageAvailableListener on the background thread and the preview surface
                        // gets no frame from it.
                        previewRequestBuilder.addTarget(imageReader.getSurface());
                        applyFlashMode(previewRequestBuilder);
                        previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                        captureSession.capture(previewRequestBuilder.build(), null, null);
                        // Repeating preview frames are halted after the capture is submitted, and
                        // the progress indicator and disabled button mark the pending shot.
                        captureSession.stopRepeating();
                        captureState = 2;
                        binding.captureProgress.setVisibility(View.VISIBLE);
                        binding.captureButton.setEnabled(false);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the layout, the listeners and the initial camera state.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // IMMERSIVE_STICKY with HIDE_NAVIGATION hides the navigation bar, and a swipe brings it
        // back only for a moment.
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        View root = getLayoutInflater().inflate(2131558430, null, false);

        // Look up every view of the layout; the first one that is missing is reported below
        int missingId = 0;
        // Each lookup stores its id in missingId before searching, so a break leaves the id of the
        // first missing view. binding stays null, and the exception below names that view's
        // resource.
        lookup:
        {
            missingId = 2131361945;
            AppCompatButton confirmButton = (AppCompatButton) ViewBindingHelper.findChildViewById(root, missingId);
            if (confirmButton == null) break lookup;
            missingId = R.id.backButton;
            ImageView backButton = (ImageView) ViewBindingHelper.findChildViewById(root, missingId);
            if (backButton == null) break lookup;
            missingId = R.id.flashButton;
            ImageView flashButton = (ImageView) ViewBindingHelper.findChildViewById(root, missingId);
            if (flashButton == null) break lookup;
            missingId = R.id.gridButton;
            ImageView gridButton = (ImageView) ViewBindingHelper.findChildViewById(root, missingId);
            if (gridButton == null) break lookup;
            missingId = 2131361963;
            AutoResizableFrameLayout cameraFrame = (AutoResizableFrameLayout) ViewBindingHelper.findChildViewById(root, missingId);
            if (cameraFrame == null) break lookup;
            missingId = 2131361964;
            CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindingHelper.findChildViewById(root, missingId);
            if (progressIndicator == null) break lookup;
            missingId = R.id.lastImageView;
            // These views only have their presence checked and are not passed to the binding;
            // lastImageView and textureView are fetched again later with findViewById.
            if ((ImageView) ViewBindingHelper.findChildViewById(root, missingId) == null) break lookup;
            missingId = 2131361965;
            TextView countText = (TextView) ViewBindingHelper.findChildViewById(root, missingId);
            if (countText == null) break lookup;
            missingId = R.id.doneButton;
            if ((LinearLayout) ViewBindingHelper.findChildViewById(root, missingId) == null) break lookup;
            missingId = 2131361967;
            CoordinatorLayout thumbnailLayout = (CoordinatorLayout) ViewBindingHelper.findChildViewById(root, missingId);
            if (thumbnailLayout == null) break lookup;
            missingId = 2131361968;
            if ((ImageView) ViewBindingHelper.findChildViewById(root, missingId) == null) break lookup;
            missingId = R.id.captureButton;
            ImageView captureButton = (ImageView) ViewBindingHelper.findChildViewById(root, missingId);
            if (captureButton == null) break lookup;
            missingId = R.id.textureView;
            if ((AutoResizableTextureView) ViewBindingHelper.findChildViewById(root, missingId) == null) break lookup;
            missingId = R.id.cropImageView;
            CropImageView cropView = (CropImageView) ViewBindingHelper.findChildViewById(root, missingId);
            if (cropView == null) break lookup;
            missingId = 2131362182;
            ImageView firstIcon = (ImageView) ViewBindingHelper.findChildViewById(root, missingId);
            if (firstIcon == null) break lookup;
            missingId = 2131362183;
            ImageView secondIcon = (ImageView) ViewBindingHelper.findChildViewById(root, missingId);
            if (secondIcon == null) break lookup;
            missingId = 2131362185;
            ImageView thirdIcon = (ImageView) ViewBindingHelper.findChildViewById(root, missingId);
            if (thirdIcon == null) break lookup;
            missingId = 2131362186;
            ImageView fourthIcon = (ImageView) ViewBindingHelper.findChildViewById(root, missingId);
            if (fourthIcon == null) break lookup;
            missingId = 2131362192;
            ImageView fifthIcon = (ImageView) ViewBindingHelper.findChildViewById(root, missingId);
            if (fifthIcon == null) break lookup;
            missingId = 2131362221;
            ImageView sixthIcon = (ImageView) ViewBindingHelper.findChildViewById(root, missingId);
            if (sixthIcon == null) break lookup;
            missingId = 2131362235;
            ImageView seventhIcon = (ImageView) ViewBindingHelper.findChildViewById(root, missingId);
            if (seventhIcon == null) break lookup;
            missingId = 2131362376;
            LinearLayout firstOption = (LinearLayout) ViewBindingHelper.findChildViewById(root, missingId);
            if (firstOption == null) break lookup;
            missingId = 2131362377;
            LinearLayout secondOption = (LinearLayout) ViewBindingHelper.findChildViewById(root, missingId);
            if (secondOption == null) break lookup;
            missingId = 2131362378;
            LinearLayout thirdOption = (LinearLayout) ViewBindingHelper.findChildViewById(root, missingId);
            if (thirdOption == null) break lookup;
            missingId = 2131362379;
            LinearLayout fourthOption = (LinearLayout) ViewBindingHelper.findChildViewById(root, missingId);
            if (fourthOption == null) break lookup;
            missingId = 2131362380;
            LinearLayout fifthOption = (LinearLayout) ViewBindingHelper.findChildViewById(root, missingId);
            if (fifthOption == null) break lookup;
            missingId = 2131362518;
            AutoResizableFrameLayout overlayFrame = (AutoResizableFrameLayout) ViewBindingHelper.findChildViewById(root, missingId);
            if (overlayFrame == null) break lookup;
            missingId = 2131362601;
            CodeScannerView scannerView = (CodeScannerView) ViewBindingHelper.findChildViewById(root, missingId);
            if (scannerView == null) break lookup;
            missingId = 2131362681;
            TabLayout tabLayout = (TabLayout) ViewBindingHelper.findChildViewById(root, missingId);
            if (tabLayout == null) break lookup;
            missingId = 2131362750;
            TextView firstLabel = (TextView) ViewBindingHelper.findChildViewById(root, missingId);
            if (firstLabel == null) break lookup;
            missingId = 2131362779;
            TextView secondLabel = (TextView) ViewBindingHelper.findChildViewById(root, missingId);
            if (secondLabel == null) break lookup;
            missingId = 2131362815;
            TextView thirdLabel = (TextView) ViewBindingHelper.findChildViewById(root, missingId);
            if (thirdLabel == null) break lookup;
            binding = new ExportOptionsBinding((RelativeLayout) root, confirmButton, backButton, flashButton,
                    gridButton, cameraFrame, progressIndicator, countText,
                    thumbnailLayout, captureButton, cropView, firstIcon, secondIcon,
                    thirdIcon, fourthIcon, fifthIcon, sixthIcon, seventhIcon,
                    firstOption, secondOption, thirdOption, fourthOption,
                    fifthOption, overlayFrame, scannerView, tabLayout,
                    firstLabel, secondLabel, thirdLabel);
        }
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        setContentView(root);
        MyApplication.getInstance().loadBannerAd(this, findViewById(R.id.bannerAdView));
        // Registering here is still allowed because onCreate runs before the activity is started.
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ListenerSet(29, this));

        // Passing this as owner ties the back-press callback to the activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new I_2(this, 3));

        ((ImageView) binding.photoButton).setOnClickListener(new CameraModeClickListener(this, 0));

        // Resets the shared both_side flag in pref_app to false every time the screen is created.
        getSharedPreferences("pref_app", MODE_PRIVATE).edit().putBoolean("both_side", false).apply();

        // Check if the device has a camera
        if (!MyApplication.getInstance().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // After finish in onCreate, Android skips onStart and onResume and goes on to
            // onDestroy; there the fields left null are handled by onDestroy's per-step try
            // blocks.
            finish();
            return;
        }

        // Check if the permission is granted
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
        }
        // Launches without a position or from extra start a new buffer; launches with either keep
        // the images already captured.
        if (!getIntent().hasExtra("position") && !getIntent().hasExtra("from")) {
            BufferedImagesHelper.clearBufferedImages();
        }
        activity = this;
        lastImageView = findViewById(R.id.lastImageView);
        textureView = findViewById(R.id.textureView);
        ((AutoResizableFrameLayout) binding.previewFrame).setOnTouchListener(new TabSwipeTouchListener(this, this));
        ((TabLayout) binding.tabLayout).addOnTabSelectedListener(new ViewStateListener(this, 0));
        textureListener = new CameraTextureListener(this);
        // Puts the camera pipeline back to its unopened state; onResume and setUpCameraOutputs
        // fill these fields in again.
        cameraManager = null;
        cameraStateCallback = new CameraDeviceCallback(this);
        cameraId = null;
        backgroundHandler = null;
        backgroundThread = null;
        previewSize = null;
        captureSize = null;
        imageReader = null;
        imageAvailableListener = new CameraImageListener(this);
        captureSession = null;
        sensorOrientation = null;
        orientationListener = new CameraOrientationListener(this, activity);
        captureState = 0;
        flashSupported = false;
        imageLimitReached = false;
        // getPreferences opens a file private to this activity class.
        preferences = getPreferences(MODE_PRIVATE);
        gridOn = preferences.getBoolean(gridKey, false);
        flashOn = preferences.getBoolean(flashKey, false);

        // Use a 3:4 aspect ratio for the preview and its frame
        textureView.ratioWidth = 3;
        textureView.ratioHeight = 4;
        textureView.requestLayout();
        AutoResizableFrameLayout previewFrame = (AutoResizableFrameLayout) binding.previewFrame;
        previewFrame.ratioWidth = 3;
        previewFrame.ratioHeight = 4;
        previewFrame.requestLayout();
        ((AutoResizableFrameLayout) binding.previewFrame).setShowGrid(gridOn);
        binding.gridButton.setImageResource(gridOn ? 2131230928 : 2131230927);
        binding.flashButton.setImageResource(flashOn ? 2131230926 : 2131230925);
        ((LinearLayout) binding.modeLayout).setOnClickListener(new CameraModeClickListener(this, 3));
        binding.modeButton.setOnClickListener(new CameraModeClickListener(this, 4));
        ((AppCompatButton) binding.doneButton).setOnClickListener(new CameraModeClickListener(this, 5));

        // Configures the scanner for one decode per start on the back camera; results go to
        // DecodeCallback(29, this).
        codeScanner = new CodeScanner(this, ((CodeScannerView) binding.scannerView));
        codeScanner.setScanMode(ScanMode.SINGLE);
        codeScanner.setCamera(CodeScanner.CAMERA_BACK);
        codeScanner.setAutoFocusMode(AutoFocusMode.SAFE);
        codeScanner.setDecodeCallback(new DecodeCallback(29, this));

        ((CodeScannerView) binding.scannerView).setOnClickListener(new CameraModeClickListener(this, 2));
        cropImageView = findViewById(R.id.cropImageView);

        ((ImageView) binding.cropButton).setOnClickListener(new CameraModeClickListener(this, 1));
    }

    /**
     * In scanner mode (mode 5) only the CodeScanner is released, and the grid and flash settings
     * are not saved.
     */
    @Override
    public final void onDestroy() {
        if (mode == 5) {
            try {
                codeScanner.releaseResources();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Each release has its own try, so one failure cannot skip the device, reader,
            // session, orientation, thread and preference steps after it.
            try {
                if (cameraDevice != null) {
                    cameraDevice.close();
                    cameraDevice = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (imageReader != null) {
                    imageReader.close();
                    imageReader = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (captureSession != null) {
                    captureSession.close();
                    captureSession = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (orientationListener != null) {
                    orientationListener.disable();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                stopBackgroundThread();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // apply writes asynchronously, so saving does not block the destroy path.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean(gridKey, gridOn);
                editor.putBoolean(flashKey, flashOn);
                editor.apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    /**
     * Only request code 100 is handled. An empty grantResults array, which Android returns when
     * the request is interrupted, counts as a denial: a snackbar is shown and the screen closes.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Check if the permission is granted
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted
                SnackbarHelper.show(activity, "Need Camera Permissions");
                finish();
            }
        }
    }

    /**
     * Outside scanner mode the camera is released on every pause: the session is closed before the
     * device it belongs to, then the reader, then the thread is stopped so no callback runs on a
     * cleared handler. onResume builds it all again.
     */
    @Override
    public final void onPause() {
        if (mode != 5) {
            try {
                if (captureSession != null) {
                    captureSession.close();
                    captureSession = null;
                }
                if (cameraDevice != null) {
                    cameraDevice.close();
                    cameraDevice = null;
                }
                if (imageReader != null) {
                    imageReader.close();
                    imageReader = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            stopBackgroundThread();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (mode == 5) {
            try {
                codeScanner.startPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Any thread left from before is stopped first, so a second onResume never leaves two
            // threads running.
            if (!(backgroundThread == null)) stopBackgroundThread();
            backgroundThread = new HandlerThread(threadNameKey);
            backgroundThread.start();
            // The handler must exist before setUpCameraOutputs and openCamera below, because both
            // post their callbacks to it.
            backgroundHandler = new Handler(backgroundThread.getLooper());
            if (orientationListener != null && orientationListener.canDetectOrientation()) {
                orientationListener.enable();
            }
            // The limit is reached when 10 or more images are buffered.
            imageLimitReached = BufferedImagesHelper.getBufferedImages().size() >= 10;
            BufferedImagesHelper.BufferedImage lastImage = BufferedImagesHelper.getLastImage();
            // The thumbnail and count appear only when at least one image is buffered.
            if (lastImage == null) {
                ((CoordinatorLayout) binding.thumbnailLayout).setVisibility(View.GONE);
            } else {
                ((CoordinatorLayout) binding.thumbnailLayout).setVisibility(View.VISIBLE);
                lastImageView.setImageBitmap(lastImage.getOriginalImage());
                binding.imageCount.setText(String.valueOf(BufferedImagesHelper.getBufferedImages().size()));
            }

            // If the surface already exists no availability callback will come, so the camera is
            // set up and opened here; otherwise textureListener does it once the surface appears.
            if (textureView.isAvailable()) {
                setUpCameraOutputs(textureView.getWidth(), textureView.getHeight());
                openCamera();
            } else {
                textureView.setSurfaceTextureListener(textureListener);
            }
        }
    }

    /**
     * Builds the ID-card crop frame the first time the window gains focus with no highlight
     * present; later focus changes find a highlight and do nothing. Sizes come from the laid-out
     * TextureView, which has real dimensions only once the window is focused.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && cropImageView.getHighlightViews().isEmpty()) {
            cropImageView.setOnChangeListener(new TaskHandler(10));
            HighlightView hv = new HighlightView(cropImageView);
            View previewView = findViewById(R.id.textureView);
            int width = previewView.getWidth();
            int height = previewView.getHeight();

            Rect imgRect = new Rect(0, 0, width, height);

            // Centered crop area, 8/9 of the shorter side wide with a 9:6 ratio
            int cropWidth = Math.min(width, height) * 8 / 9;
            int cropHeight = cropWidth * 6 / 9;
            int x = (width - cropWidth) / 2;
            int y = (height - cropHeight) / 2;

            Matrix mImageMatrix = cropImageView.getImageMatrix();

            RectF cropRect = new RectF(x, y, x + cropWidth, y + cropHeight);

            hv.matrix = new Matrix(mImageMatrix);
            hv.displayRect = cropRect;
            hv.imageRect = new RectF(imgRect);
            hv.keepAspect = false;
            // The ratio is stored from the 960x640 example as 1.5, but with keepAspect false the
            // user can still resize freely.
            hv.aspectRatio = hv.displayRect.width() / hv.displayRect.height();
            hv.cropRect = hv.computeCropRect();
            // The same half-transparent gray is used with and without focus, so the shading
            // outside the frame does not change when it is selected.
            hv.focusPaint.setARGB(125, 50, 50, 50);
            hv.noFocusPaint.setARGB(125, 50, 50, 50);
            Paint outlinePaint = hv.outlinePaint;
            outlinePaint.setStrokeWidth(3.0F);
            outlinePaint.setStyle(Paint.Style.STROKE);
            outlinePaint.setAntiAlias(true);
            hv.mode = 1;
            Resources resources = hv.hostView.getResources();
            hv.horizontalHandle = resources.getDrawable(2131231122);
            hv.verticalHandle = resources.getDrawable(2131231122);
            resources.getDrawable(2131231186);

            cropImageView.getHighlightViews().clear();
            cropImageView.getHighlightViews().add(hv);
            cropImageView.invalidate();
            cropImageView.invalidate();
            // After a clear and a single add the list always holds one item, so the new highlight
            // is selected, focused, and the ID-card crop is switched on.
            if (cropImageView.getHighlightViews().size() == 1) {
                selectedHighlight = (HighlightView) cropImageView.getHighlightViews().get(0);
                selectedHighlight.focused = true;
                cropEnabled = true;
            }
        }
    }
}
