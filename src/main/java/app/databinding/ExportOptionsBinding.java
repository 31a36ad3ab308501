package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.budiyev.android.codescanner.CodeScannerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.jalnolin.docxviewer.documenteditor.CameraViews.AutoResizableFrameLayout;
import com.renbetro.cropimage.CropImageView;

/**
 * Binding of the camera screen, in layout order: done, the back icon (turned with the phone),
 * flash, grid, the camera frame, the capture progress and image count, the last-image thumbnail,
 * capture, the ID card crop view, the crop and mode icons (single page, both sides, its second
 * icon, the both-sides guide, back, the single-page guide), the mode rows, the batch and crop
 * panels, the orientation control, the grid/touch overlay, the QR scanner, the mode tabs and the
 * mode texts with the both-sides hint.
 */
public final class ExportOptionsBinding {
    public final RelativeLayout root;
    public final AppCompatButton doneButton;
    public final ImageView singlePageGuide;
    public final ImageView flashButton;
    public final ImageView gridButton;
    public final AutoResizableFrameLayout cameraLayout;
    public final CircularProgressIndicator captureProgress;
    public final TextView imageCount;
    public final CoordinatorLayout thumbnailLayout;
    public final ImageView captureButton;
    public final CropImageView cropImageView;
    public final ImageView cropButton;
    public final ImageView singlePageIcon;
    public final ImageView bothSideIcon;
    public final ImageView bothSideIconExtra;
    public final ImageView bothSideGuide;
    public final ImageView photoButton;
    public final ImageView orientationIcon;
    public final LinearLayout modeLayout;
    public final LinearLayout modeButton;
    public final LinearLayout batchPanel;
    public final LinearLayout cropPanel;
    public final LinearLayout orientationControl;
    public final AutoResizableFrameLayout previewFrame;
    public final CodeScannerView scannerView;
    public final TabLayout tabLayout;
    public final TextView singlePageText;
    public final TextView bothSideText;
    public final TextView bothSideHint;

    public ExportOptionsBinding(RelativeLayout root, AppCompatButton doneButton, ImageView orientationIcon,
            ImageView flashButton, ImageView gridButton, AutoResizableFrameLayout cameraLayout,
            CircularProgressIndicator captureProgress, TextView imageCount, CoordinatorLayout thumbnailLayout,
            ImageView captureButton, CropImageView cropImageView, ImageView cropButton, ImageView singlePageIcon,
            ImageView bothSideIcon, ImageView bothSideIconExtra, ImageView bothSideGuide, ImageView photoButton,
            ImageView singlePageGuide, LinearLayout modeLayout, LinearLayout modeButton, LinearLayout batchPanel,
            LinearLayout cropPanel, LinearLayout orientationControl, AutoResizableFrameLayout previewFrame,
            CodeScannerView scannerView, TabLayout tabLayout, TextView singlePageText, TextView bothSideText,
            TextView bothSideHint) {
        this.root = root;
        this.doneButton = doneButton;
        this.singlePageGuide = singlePageGuide;
        this.flashButton = flashButton;
        this.gridButton = gridButton;
        this.cameraLayout = cameraLayout;
        this.captureProgress = captureProgress;
        this.imageCount = imageCount;
        this.thumbnailLayout = thumbnailLayout;
        this.captureButton = captureButton;
        this.cropImageView = cropImageView;
        this.cropButton = cropButton;
        this.singlePageIcon = singlePageIcon;
        this.bothSideIcon = bothSideIcon;
        this.bothSideIconExtra = bothSideIconExtra;
        this.bothSideGuide = bothSideGuide;
        this.photoButton = photoButton;
        this.orientationIcon = orientationIcon;
        this.modeLayout = modeLayout;
        this.modeButton = modeButton;
        this.batchPanel = batchPanel;
        this.cropPanel = cropPanel;
        this.orientationControl = orientationControl;
        this.previewFrame = previewFrame;
        this.scannerView = scannerView;
        this.tabLayout = tabLayout;
        this.singlePageText = singlePageText;
        this.bothSideText = bothSideText;
        this.bothSideHint = bothSideHint;
    }
}
