/*
 * Routes each click on the image-filter screen to one of twenty-two behaviours, chosen by the
 * action code fixed at construction, so one class serves many buttons of ActivityImageFilter. No
 * state is kept here: every branch reads and writes the activity's own fields (sourceBitmap,
 * editedBitmap, currentIndex, binding, previewAdapter). Tool buttons call applyColorTheme, tint
 * their own icon and label, then reveal their panel. Commit buttons store a bitmap as
 * editedBitmap, save it with saveEditedBitmap and then call loadCurrentImage. The remaining
 * buttons launch activities through the activity's result launchers, so their outcome arrives
 * later in the callbacks registered there.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCamera;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCreateWatermark;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCropImage;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityImageFilter;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.Utility.BufferedImagesHelper;
import com.jalnolin.docxviewer.documenteditor.sticker.StickerView;

import dialogs.DialogClickListener;
import stickers.ImageStickerItem;
import stickers.StickerItem;
import app.task.TaskDispatcher;
import bindings.ViewBindingHelper;

public final class ImageFilterClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 20 each have their own case, and any other value
     * opens the watermark panel.
     */
    public final int action;
    public final ActivityImageFilter filter;

    public ImageFilterClickListener2(ActivityImageFilter filter, int action) {
        this.action = action;
        this.filter = filter;
    }

    @Override
    public final void onClick(View v) {
        ActivityImageFilter activity = filter;
        switch (action) {
            case 0: {
                int code = ActivityImageFilter.DEFAULT_VALUE;
                activity.getClass();
                // Starts watermark creation; the result is delivered to whatever callback backs
                // watermarkLauncher, not to this listener.
                Intent intent = new Intent(activity, ActivityCreateWatermark.class);
                activity.watermarkLauncher.launch(intent);
                return;
            }
            case 1:
                // Shows the unedited source again without touching editedBitmap, so only the
                // on-screen preview is reverted.
                activity.binding.imgMain.setImageBitmap(activity.sourceBitmap);
                return;
            case 2: {
                int code = ActivityImageFilter.DEFAULT_VALUE;
                // Resets the tool highlighting first and then restores the source image,
                // discarding the preview of an unsaved adjustment.
                activity.applyColorTheme();
                activity.binding.imgMain.setImageBitmap(activity.sourceBitmap);
                return;
            }
            case 3: {
                int position = activity.currentIndex;
                // Scrolls back only when a previous page exists; at index 0 the click does
                // nothing.
                if (position > 0) {
                    activity.binding.recyclerPreview.smoothScrollToPosition(position - 1);
                    return;
                }
                return;
            }
            case 4: {
                Bitmap bitmap = activity.sourceBitmap;
                // Commits the source bitmap as the edit. Saving and reloading run only when a
                // source is loaded, but the theme reset runs either way.
                activity.editedBitmap = bitmap;
                if (bitmap != null) {
                    activity.saveEditedBitmap(bitmap);
                    activity.loadCurrentImage();
                }
                activity.applyColorTheme();
                return;
            }
            case 5: {
                int code = ActivityImageFilter.DEFAULT_VALUE;
                activity.getClass();
                // Shows an interstitial and hands the follow-up work to a TaskDispatcher built
                // with code 23 and this activity.
                MyApplication.getInstance().showInterstitial(activity, new TaskDispatcher(23, activity));
                return;
            }
            case 6:
                // Scrolls to the next page, passing currentIndex + 1 as is.
                activity.binding.recyclerPreview.smoothScrollToPosition(activity.currentIndex + 1);
                return;
            case 7: {
                int code = ActivityImageFilter.DEFAULT_VALUE;
                activity.getClass();
                Intent intent = new Intent(activity, ActivityCropImage.class);
                // The crop screen receives the page now being viewed under the key "position"; its
                // result returns through pageCounterLauncher.
                intent.putExtra("position", activity.currentIndex);
                activity.pageCounterLauncher.launch(intent);
                return;
            }
            case 8: {
                int code = ActivityImageFilter.DEFAULT_VALUE;
                activity.getClass();
                // Asks for confirmation: the positive button delegates to DialogClickListener with
                // code 2, and the negative one to DialogDismissListener with code 3.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getString(2131952341));
                builder.setMessage(activity.getString(2131951798));
                builder.setPositiveButton(activity.getString(2131952350), new DialogClickListener(activity, 2));
                builder.setNegativeButton(activity.getString(2131952082), new DialogDismissListener(3));
                builder.create().show();
                return;
            }
            case 9: {
                int code = ActivityImageFilter.DEFAULT_VALUE;
                activity.applyColorTheme();
                // Opens the camera with from=add; its result comes back through the same
                // pageCounterLauncher that cropping uses.
                Intent intent = new Intent(activity, ActivityCamera.class).putExtra("from", "add");
                activity.pageCounterLauncher.launch(intent);
                return;
            }
            case 10: {
                int code = ActivityImageFilter.DEFAULT_VALUE;
                // applyColorTheme clears the previously highlighted tool before this one is tinted and
                // its layout shown (0 is View.VISIBLE).
                activity.applyColorTheme();
                activity.binding.iconTool1.setColorFilter(activity.getColor(2131100510));
                activity.binding.labelTool1.setTextColor(activity.getColor(2131100510));
                activity.binding.recyclerFilterList.setVisibility(0);
                return;
            }
            case 11: {
                int code = ActivityImageFilter.DEFAULT_VALUE;
                activity.applyColorTheme();
                activity.binding.iconTool2.setColorFilter(activity.getColor(2131100510));
                activity.binding.labelTool2.setTextColor(activity.getColor(2131100510));
                // This tool needs two panels visible at once: its own layoutSubmenuA and the
                // shared layoutSubmenuD.
                activity.binding.layoutSubmenuA.setVisibility(0);
                activity.binding.layoutSubmenuD.setVisibility(0);
                return;
            }
            case 12: {
                int code = ActivityImageFilter.DEFAULT_VALUE;
                activity.applyColorTheme();
                // Both bars return to 50, the midpoint at which ImageFilterSeekListener's formulas
                // leave the image unchanged (contrast factor 1, brightness offset 0). A SeekBar
                // notifies its listener only when the value actually changes.
                activity.binding.seekContrast.setProgress(50);
                activity.binding.seekBrightness.setProgress(50);
                return;
            }
            case 13: {
                int code = ActivityImageFilter.DEFAULT_VALUE;
                activity.applyColorTheme();
                // Saving comes before the bars are reset. In the other order, a listener reacting
                // to the reset could replace editedBitmap before it is saved.
                Bitmap bitmap = activity.editedBitmap;
                if (bitmap != null) {
                    activity.saveEditedBitmap(bitmap);
                    activity.loadCurrentImage();
                }
                activity.binding.seekContrast.setProgress(50);
                activity.binding.seekBrightness.setProgress(50);
                return;
            }
            case 14: {
                int code = ActivityImageFilter.DEFAULT_VALUE;
                activity.showExitDialog();
                return;
            }
            case 15: {
                int code = ActivityImageFilter.DEFAULT_VALUE;
                activity.applyColorTheme();
                activity.binding.iconTool3.setColorFilter(activity.getColor(2131100510));
                activity.binding.labelTool3.setTextColor(activity.getColor(2131100510));
                // The tool stays highlighted even when there are no buffered pages to flip.
                if (BufferedImagesHelper.getBufferedImages() == null || BufferedImagesHelper.getBufferedImages().isEmpty()) {
                    return;
                }
                // Mirror the current page horizontally around its centre
                Bitmap flippedImage = BufferedImagesHelper.getBufferedImages().get(activity.currentIndex).getModifiedImage();
                float width = flippedImage.getWidth() / 2.0f;
                float height = flippedImage.getHeight() / 2.0f;
                Matrix matrix = new Matrix();
                // The pivot is the bitmap centre, so a scale of -1 maps x to width - x. For an
                // 800-px-wide page, a point at x=100 lands at x=700, and the result keeps the same
                // bounds.
                matrix.postScale(-1.0f, 1.0f, width, height);
                // filter=true smooths the resampling. The flipped bitmap is then passed as both
                // image arguments of updateImageToBuffer for the current page.
                Bitmap modifiedBitmap = Bitmap.createBitmap(flippedImage, 0, 0, flippedImage.getWidth(), flippedImage.getHeight(), matrix, true);
                BufferedImagesHelper.updateImageToBuffer(activity.currentIndex, modifiedBitmap, modifiedBitmap);
                // The activity and adapter are repointed at the helper's list, and only the
                // current item is redrawn.
                activity.bufferedImages = BufferedImagesHelper.getBufferedImages();
                activity.previewAdapter.images = activity.bufferedImages;
                activity.previewAdapter.notifyItemChanged(activity.currentIndex);
                return;
            }
            case 16: {
                int code = ActivityImageFilter.DEFAULT_VALUE;
                activity.applyColorTheme();
                activity.binding.iconTool4.setColorFilter(activity.getColor(2131100510));
                activity.binding.labelTool4.setTextColor(activity.getColor(2131100510));
                // 0 is LinearLayoutManager.HORIZONTAL, so signatures scroll sideways; a new
                // manager is set on every click.
                activity.binding.recyclerSignatures.setLayoutManager(new LinearLayoutManager(activity, 0, false));
                activity.setupSignatureList();
                activity.binding.layoutSubmenuB.setVisibility(0);
                activity.binding.layoutSubmenuD.setVisibility(0);
                // 8 is View.GONE, which hides the default toolbar while this submenu is open.
                activity.binding.layoutDefault.setVisibility(8);
                return;
            }
            case 17: {
                int code = ActivityImageFilter.DEFAULT_VALUE;
                activity.getClass();
                Dialog dialog = new Dialog(activity);
                if (dialog.getWindow() != null) {
                    // 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView;
                    // the transparent background lets the inflated layout's own background show.
                    dialog.getWindow().requestFeature(1);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                View viewInflate = activity.getLayoutInflater().inflate(2131558525, null, false);
                // missingId records which lookup is in progress, so the exception below names the
                // first view the layout lacks.
                int missingId = R.id.txtImage;
                TextView textView = (TextView) ViewBindingHelper.findChildViewById(viewInflate, R.id.txtImage);
                if (textView != null) {
                    missingId = R.id.txtWatermark;
                    TextView textView2 = (TextView) ViewBindingHelper.findChildViewById(viewInflate, R.id.txtWatermark);
                    if (textView2 != null) {
                        dialog.setContentView((LinearLayout) viewInflate);
                        if (dialog.getWindow() != null) {
                            // -1 and -2 mean MATCH_PARENT width and WRAP_CONTENT height, and 17 is
                            // Gravity.CENTER.
                            dialog.getWindow().setLayout(-1, -2);
                            dialog.getWindow().setGravity(17);
                        }
                        // Each option gets an ImageFilterClickListener holding this dialog; codes
                        // 2 and 3 tell the two options apart.
                        textView.setOnClickListener(new ImageFilterClickListener(activity, dialog, 2));
                        textView2.setOnClickListener(new ImageFilterClickListener(activity, dialog, 3));
                        // Showing a dialog on a finishing or destroyed activity fails with a
                        // window token error, so in that case it is simply not shown.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            dialog.show();
                            return;
                        }
                        return;
                    }
                }
                // Reached when either TextView is missing; the message carries the resource name
                // of the missing id.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
            }
            case 18: {
                StickerView stickerView = activity.binding.stickerView;
                // Removes every sticker, then detaches the selected one. The cast assumes the
                // current sticker is an ImageStickerItem and throws otherwise.
                stickerView.stickers.clear();
                StickerItem currentSticker = stickerView.currentSticker;
                if (currentSticker != null) {
                    ImageStickerItem imageSticker = (ImageStickerItem) currentSticker;
                    if (imageSticker.content != null) {
                        imageSticker.content = null;
                    }
                    stickerView.currentSticker = null;
                }
                // invalidate makes the now empty view redraw.
                stickerView.invalidate();
                return;
            }
            case 19: {
                int code = ActivityImageFilter.DEFAULT_VALUE;
                activity.applyColorTheme();
                return;
            }
            case 20: {
                StickerView stickerView = activity.binding.stickerView;
                // The selection is cleared before rendering, so the draw pass runs with no current
                // sticker.
                stickerView.currentSticker = null;
                // The snapshot has the view's own size in ARGB_8888. The view must already be laid
                // out, because createBitmap rejects a zero width or height.
                Bitmap renderedBitmap = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
                stickerView.draw(new Canvas(renderedBitmap));
                // The flattened view becomes the edit and is saved and reloaded like the other
                // commits.
                activity.editedBitmap = renderedBitmap;
                if (renderedBitmap != null) {
                    activity.saveEditedBitmap(renderedBitmap);
                    activity.loadCurrentImage();
                }
                activity.applyColorTheme();
                return;
            }
            default: {
                int code = ActivityImageFilter.DEFAULT_VALUE;
                activity.applyColorTheme();
                activity.binding.iconTool5.setColorFilter(activity.getColor(2131100510));
                activity.binding.labelTool5.setTextColor(activity.getColor(2131100510));
                // Follows the signature tool's pattern, but with the watermark list and
                // layoutSubmenuC.
                activity.binding.recyclerWatermarks.setLayoutManager(new LinearLayoutManager(activity, 0, false));
                activity.setupWatermarkList();
                activity.binding.layoutSubmenuC.setVisibility(0);
                activity.binding.layoutSubmenuD.setVisibility(0);
                activity.binding.layoutDefault.setVisibility(8);
                return;
            }
        }
    }
}
