/*
 * Shows the scanned pages held in BufferedImagesHelper's shared list one at a time in a
 * LockableViewPager, and lets the user crop, rotate, reset corners, retake or delete the page
 * being shown. onCreate builds the binding by hand from an inflated layout, attaches a
 * CropPagerAdapter to the pager and opens it on the "position" extra. onClick routes each tab
 * press by view id and always works on the pager's current index. Edits either change the shared
 * BufferedImage in place or replace the list entry. After an edit, the adapter is detached and
 * attached again so the pager rebuilds its pages, and the saved index is then restored.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import bindings.ViewBindingHelper;

import databinding.CropImageBinding;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewpager.widget.ViewPager;

import app.docviewer.TaskHandler;

import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.CameraViews.LockableViewPager;
import com.jalnolin.docxviewer.documenteditor.Utility.BufferedImagesHelper;
import com.jalnolin.docxviewer.documenteditor.Utility.BufferedImagesHelper.BufferedImage;

import app.listeners.CropImageClickListener;
import app.listeners.PageChangeListener;
import app.listeners.CropDetectTask;
import app.listeners.CropDeleteListener;
import app.listeners.PdfActionHandler;
import app.listeners.DialogDismissListener;
import app.listeners.LocaleAwareActivity;

import app.documentlist.CropPagerAdapter;

import app.scanner.PolygonView;

import geometry.PolygonUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ActivityCropImage extends LocaleAwareActivity {

    /**
     * Page index used when the launching intent has no "position" extra.
     */
    public static final int DEFAULT_POSITION = 0;
    public CropImageBinding binding;

    public CropPagerAdapter pagerAdapter;

    /**
     * Keyed by page index; the reset branch of onClick writes false for the page whose corners it
     * has just reset.
     */
    public final HashMap<Integer, Boolean> resetStatus = new HashMap<>();
    /**
     * Read from the "single_scan" extra in onCreate. When true, onBackPressed clears the shared
     * buffered image list before the activity closes.
     */
    public boolean singleScan;
    /**
     * Index the pager opens on. It also sets the first page counter text, so a value of 2 shows "3
     * / n".
     */
    public int startPosition = DEFAULT_POSITION;

    public Dialog dialog;


    /**
     * Paints all four tab icons and labels white. onClick calls it first in each highlighting
     * branch, so that only the tab just pressed ends up in the process colour.
     */
    public final void resetTabColors() {
        ImageView cropIcon = (ImageView) binding.cropIcon;
        ImageView resetIcon = (ImageView) binding.resetIcon;
        ImageView rotateIcon = (ImageView) binding.rotateIcon;
        ImageView retakeIcon = (ImageView) binding.retakeIcon;
        TextView cropLabel = (TextView) binding.cropLabel;
        TextView resetLabel = (TextView) binding.resetLabel;
        TextView rotateLabel = (TextView) binding.rotateLabel;
        TextView retakeLabel = (TextView) binding.retakeLabel;

        int defaultColor = getColor(R.color.white);
        cropIcon.setColorFilter(defaultColor);
        resetIcon.setColorFilter(defaultColor);
        rotateIcon.setColorFilter(defaultColor);
        retakeIcon.setColorFilter(defaultColor);
        cropLabel.setTextColor(defaultColor);
        resetLabel.setTextColor(defaultColor);
        rotateLabel.setTextColor(defaultColor);
        retakeLabel.setTextColor(defaultColor);

    }


    /**
     * Registered as a field initializer, so the launcher exists before the activity reaches
     * STARTED, which registerForActivityResult requires. Camera results from the retake branch are
     * delivered to the TaskHandler built with this activity.
     */
    public final ActivityResultLauncher<Intent> cameraLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TaskHandler(29, this));

    @Override
    public final void onBackPressed() {
        // A failure while clearing is printed and ignored, so super.onBackPressed still runs and
        // the activity still closes.
        try {
            if (singleScan) {
                BufferedImagesHelper.clearBufferedImages();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }



    /**
     * Dispatches on the clicked view's id. Every branch reads the pager's current item at click
     * time, so the index always refers to the visible page. Most branches catch any exception from
     * the shared list, such as an index past its end, and only print it.
     */
    public void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.crop) {
            resetTabColors();
            ((ImageView) binding.cropIcon).setColorFilter(getColor(R.color.image_process_color));
            ((TextView) binding.cropLabel).setTextColor(getColor(R.color.image_process_color));

            // Detection runs in CropDetectTask on the current index. A failure to construct or
            // start the task is only logged, and the crop tab stays highlighted.
            int currentItem = ((LockableViewPager) binding.pager).getCurrentItem();
            try {
                CropDetectTask operation = new CropDetectTask(this, currentItem);
                operation.execute(new Void[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.reset) {
            resetTabColors();
            ((ImageView) binding.resetIcon).setColorFilter(getColor(R.color.image_process_color));
            ((TextView) binding.resetLabel).setTextColor(getColor(R.color.image_process_color));

            int position = ((LockableViewPager) binding.pager).getCurrentItem();
            try {
                // The corner reset changes the shared BufferedImage in place; no new list entry is
                // created.
                BufferedImage bufferedImage = BufferedImagesHelper.getBufferedImages().get(((LockableViewPager) binding.pager).getCurrentItem());
                // Setting the adapter to null and then back forces the pager to drop and recreate
                // its page views, so the restored corners are drawn. Reattaching can leave the
                // pager on the first page, which is why the saved position is set again
                // afterwards.
                bufferedImage.resetCorners();
                ((LockableViewPager) binding.pager).setAdapter(null);
                ((LockableViewPager) binding.pager).setAdapter(pagerAdapter);
                ((LockableViewPager) binding.pager).setCurrentItem(position);
                // Stores false for this page once its corners are reset. The write is skipped if
                // any step above threw.
                resetStatus.put(position, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == 2131362358) {
            resetTabColors();
            ((ImageView) binding.retakeIcon).setColorFilter(getColor(R.color.image_process_color));
            ((TextView) binding.retakeLabel).setTextColor(getColor(R.color.image_process_color));

            // Retake the current page with the camera
            int position5 = ((LockableViewPager) binding.pager).getCurrentItem();
            Intent intent = new Intent(this, ActivityCamera.class).putExtra("position", position5);
            cameraLauncher.launch(intent);
        } else if (id == R.id.reset_tab) {
            // Does the same in-place corner reset and pager rebuild as the reset branch, but
            // changes no tab colours and does not touch resetStatus.
            try {
                BufferedImagesHelper.getBufferedImages().get(((LockableViewPager) binding.pager).getCurrentItem()).resetCorners();
                int position2 = ((LockableViewPager) binding.pager).getCurrentItem();
                ((LockableViewPager) binding.pager).setAdapter(null);
                ((LockableViewPager) binding.pager).setAdapter(pagerAdapter);
                ((LockableViewPager) binding.pager).setCurrentItem(position2);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else if (id == R.id.rotate) {
            resetTabColors();
            ((ImageView) binding.rotateIcon).setColorFilter(getColor(R.color.image_process_color));
            ((TextView) binding.rotateLabel).setTextColor(getColor(R.color.image_process_color));

            try {
                // Does nothing when the shared list is null or empty, so a tap with no pages has
                // no effect beyond the colour changes.
                if (BufferedImagesHelper.getBufferedImages() != null && !BufferedImagesHelper.getBufferedImages().isEmpty()) {
                    int position3 = ((LockableViewPager) binding.pager).getCurrentItem();

                    BufferedImage bufferedImage = BufferedImagesHelper.getBufferedImages().get(position3);
                    // Rotation starts from the modified bitmap, not the original, so each tap
                    // turns the current result a further quarter turn.
                    Bitmap rotatedCroppedBitmap = bufferedImage.getModifiedImage();

                    Matrix rotationMatrix = new Matrix();
                    // postRotate(90) turns clockwise about the origin. createBitmap with this
                    // matrix shifts the result into view, so a W by H image becomes H by W; for
                    // example, 800x600 becomes 600x800. The filter flag smooths the resampling.
                    rotationMatrix.postRotate(90f);

                    Bitmap rotatedBitmap = Bitmap.createBitmap(
                            rotatedCroppedBitmap, 0, 0, rotatedCroppedBitmap.getWidth(), rotatedCroppedBitmap.getHeight(), rotationMatrix, true);
                    PolygonView polygonView = bufferedImage.getPolygonView();
                    Map<Integer, PointF> newPoints = null;
                    // The polygon handles are rotated by the same 90 degrees and given the new
                    // bitmap. Without a polygon view, the new image gets null points.
                    if (polygonView != null) {
                        newPoints = PolygonUtils.rotatePoints(polygonView.getPoints(), 90);
                        polygonView.setPoints(newPoints);
                        polygonView.setBitmap(rotatedBitmap);
                    }

                    // Builds a new BufferedImage that keeps the original image and takes the
                    // rotated bitmap and points. Its rotation is the old value plus 90, with no
                    // wrap, so four taps from 0 give 360.
                    BufferedImage rotatedBufferedImage = new BufferedImage(
                            bufferedImage.getOriginalImage(), rotatedBitmap, newPoints);
                    rotatedBufferedImage.setPolygonView(polygonView);
                    rotatedBufferedImage.setRotation(bufferedImage.getRotation() + 90);
                    // The rotated image replaces the entry at the same index, and the pager is
                    // rebuilt and returned to that index.
                    BufferedImagesHelper.updateImageAt(position3, rotatedBufferedImage);
                    ((LockableViewPager) binding.pager).setAdapter(null);
                    ((LockableViewPager) binding.pager).setAdapter(pagerAdapter);
                    ((LockableViewPager) binding.pager).setCurrentItem(position3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Clears the rotate highlight once the work is done, so unlike the other tabs, rotate
            // does not stay coloured.
            resetTabColors();
        } else if (id == R.id.delete_tab) {
            resetTabColors();

            // The index is captured now, so the OK handler acts on the page that was showing when
            // delete was tapped, even if the pager moves while the dialog is open.
            final int position4 = ((LockableViewPager) binding.pager).getCurrentItem();
            AlertDialog.Builder alertDialog_Theme = new AlertDialog.Builder(this);
            alertDialog_Theme.setTitle(getString(R.string.delete_page));
            alertDialog_Theme.setMessage(getString(R.string.ask_want_to_remove_page));
            alertDialog_Theme.setPositiveButton(getString(R.string.ok), new CropDeleteListener(this, position4));
            alertDialog_Theme.setNegativeButton(getString(R.string.cancel), new DialogDismissListener(2));

            AlertDialog alertDialog = alertDialog_Theme.create();
            alertDialog.show();
        } else if (id == R.id.left_button) {
            try {
                int currentItem = ((LockableViewPager) binding.pager).getCurrentItem();
                // Stays put on the first page, since index 0 has no previous page.
                if (currentItem > 0) {
                    ((LockableViewPager) binding.pager).setCurrentItem(currentItem - 1);
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        } else if (id == R.id.right_button) {
            // There is no upper check here; ViewPager clamps an index past the last page to the
            // last page.
            try {
                ((LockableViewPager) binding.pager).setCurrentItem(((LockableViewPager) binding.pager).getCurrentItem() + 1);
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is assembled by hand. Each child is looked up by id, and the first one
        // missing stops creation with its resource name.
        View root = getLayoutInflater().inflate(2131558431, null, false);
        TextView firstText = (TextView) ViewBindingHelper.findChildViewById(root, 2131361951);
        LockableViewPager pager = (LockableViewPager) ViewBindingHelper.findChildViewById(root, 2131361976);
        ImageView leftButton = (ImageView) ViewBindingHelper.findChildViewById(root, R.id.left_button);
        ImageView firstIcon = (ImageView) ViewBindingHelper.findChildViewById(root, 2131362184);
        ImageView backButton = (ImageView) ViewBindingHelper.findChildViewById(root, 2131362221);
        ImageView secondIcon = (ImageView) ViewBindingHelper.findChildViewById(root, 2131362245);
        ImageView thirdIcon = (ImageView) ViewBindingHelper.findChildViewById(root, 2131362257);
        ImageView fourthIcon = (ImageView) ViewBindingHelper.findChildViewById(root, 2131362258);
        LinearLayout cropTab = (LinearLayout) ViewBindingHelper.findChildViewById(root, R.id.crop);
        LinearLayout deleteTab = (LinearLayout) ViewBindingHelper.findChildViewById(root, R.id.delete_tab);
        LinearLayout rotateTab = (LinearLayout) ViewBindingHelper.findChildViewById(root, R.id.rotate);
        LinearLayout resetTab = (LinearLayout) ViewBindingHelper.findChildViewById(root, R.id.reset);
        LinearLayout resetCornersTab = (LinearLayout) ViewBindingHelper.findChildViewById(root, R.id.reset_tab);
        LinearLayout retakeTab = (LinearLayout) ViewBindingHelper.findChildViewById(root, 2131362358);
        LinearLayout deleteTabContainer = (LinearLayout) ViewBindingHelper.findChildViewById(root, 2131362381);
        ImageView rightButton = (ImageView) ViewBindingHelper.findChildViewById(root, R.id.right_button);
        TextView secondText = (TextView) ViewBindingHelper.findChildViewById(root, 2131362830);
        TextView thirdText = (TextView) ViewBindingHelper.findChildViewById(root, 2131362760);
        TextView fourthText = (TextView) ViewBindingHelper.findChildViewById(root, 2131362790);
        TextView fifthText = (TextView) ViewBindingHelper.findChildViewById(root, 2131362804);
        TextView sixthText = (TextView) ViewBindingHelper.findChildViewById(root, 2131362806);

        // Report the first required view that is missing from the layout
        int missingId = 0;
        if (firstText == null) {
            missingId = 2131361951;
        } else if (pager == null) {
            missingId = 2131361976;
        } else if (leftButton == null) {
            missingId = R.id.left_button;
        } else if (firstIcon == null) {
            missingId = 2131362184;
        } else if (backButton == null) {
            missingId = 2131362221;
        } else if (secondIcon == null) {
            missingId = 2131362245;
        } else if (thirdIcon == null) {
            missingId = 2131362257;
        } else if (fourthIcon == null) {
            missingId = 2131362258;
        } else if (cropTab == null) {
            missingId = R.id.crop;
        } else if (deleteTab == null) {
            missingId = R.id.delete_tab;
        } else if (rotateTab == null) {
            missingId = R.id.rotate;
        } else if (resetTab == null) {
            missingId = R.id.reset;
        } else if (resetCornersTab == null) {
            missingId = R.id.reset_tab;
        } else if (retakeTab == null) {
            missingId = 2131362358;
        } else if (deleteTabContainer == null) {
            missingId = 2131362381;
        } else if (rightButton == null) {
            missingId = R.id.right_button;
        } else if (secondText == null) {
            missingId = 2131362830;
        } else if (thirdText == null) {
            missingId = 2131362760;
        } else if (fourthText == null) {
            missingId = 2131362790;
        } else if (fifthText == null) {
            missingId = 2131362804;
        } else if (sixthText == null) {
            missingId = 2131362806;
        }
        // 0 means every lookup succeeded. Otherwise the exception names only the first missing
        // view, in the order checked above.
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
        }

        LinearLayout rootLayout = (LinearLayout) root;
        binding = new CropImageBinding(rootLayout, firstText, pager, leftButton, firstIcon, backButton,
                secondIcon, thirdIcon, fourthIcon, deleteTabContainer, rightButton, secondText, thirdText,
                fourthText, fifthText, sixthText);
        setContentView(rootLayout);


        // Falls back to page 0 when no "position" extra is given. singleScan stays false unless
        // the "single_scan" extra is present.
        startPosition = getIntent().getIntExtra("position", DEFAULT_POSITION);
        if (getIntent().hasExtra("single_scan")) {
            singleScan = getIntent().getBooleanExtra("single_scan", false);
        }

        ((ImageView) binding.prevButton).setOnClickListener(new CropImageClickListener(this, 0));

        // With no shared image list there is nothing to page through, so the activity finishes at
        // once and sets up no adapter or listeners.
        if (BufferedImagesHelper.getBufferedImages() == null) {
            finish();
        } else {
            LockableViewPager lockableViewPager = (LockableViewPager) binding.pager;
            CropPagerAdapter cropPagerAdapter = new CropPagerAdapter();
            // The adapter gets its listener, this activity and the pager through its fields before
            // it is attached, so it can reach both when it builds pages.
            cropPagerAdapter.listener = new PdfActionHandler(8, cropPagerAdapter);
            cropPagerAdapter.activity = this;
            cropPagerAdapter.viewPager = lockableViewPager;
            pagerAdapter = cropPagerAdapter;
            ((LockableViewPager) binding.pager).setAdapter(pagerAdapter);
            // Move straight to the requested start page
            ViewPager viewPager = (LockableViewPager) binding.pager;
            // Passing false skips the scroll animation, so the pager opens directly on the
            // requested page.
            viewPager.setCurrentItem(startPosition, false);
            // Hides the delete tab when the intent marks the session as a single image; the flag
            // is checked only when the extra is present.
            if (getIntent().hasExtra("is_single_image")) {
                boolean isSingleImage = getIntent().getBooleanExtra("is_single_image", false);
                if (isSingleImage) {
                    ((LinearLayout) binding.deleteTab).setVisibility(View.GONE);
                }
            }

            ((TextView) binding.doneButton).setOnClickListener(new CropImageClickListener(this, 1));
            ((LockableViewPager) binding.pager).addOnPageChangeListener(new PageChangeListener(this, 0));

            ((TextView) binding.pageCounter).setText(String.format(Locale.getDefault(), "%d / %d", startPosition + 1, pagerAdapter.getCount()));

            ((ImageView) binding.prevArrow).setColorFilter(getColor(R.color.edit_image_done_color));
            ((ImageView) binding.nextArrow).setColorFilter(getColor(2131100514));
        }
    }

    /**
     * Up navigation calls finish directly and bypasses onBackPressed, so the single-scan clearing
     * of the shared list does not run on this path.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
