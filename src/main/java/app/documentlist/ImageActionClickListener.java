/*
 * Handles taps on an item of a MultiTypeAdapter whose extra is an ImageFilterResultHandler, using
 * the file path stored at this listener's position. Kind 0 decodes that file as an overlay and
 * draws the activity's current bitmap onto a fresh copy. It then stamps the overlay, rotated about
 * its own centre, at an anchor chosen by EnumHelper.ordinal(6), and stores and shows the result as
 * the activity's edited bitmap. Any other kind deletes the file and has the activity set up its
 * watermark list again. Both branches do nothing when the adapter's extra is null.
 */
package app.documentlist;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityImageFilter;

import app.listeners.ImageFilterResultHandler;

import app.util.EnumHelper;

import java.io.File;

public final class ImageActionClickListener implements View.OnClickListener {
    /**
     * 0 applies the item as an overlay; any other value deletes the item's file.
     */
    public final int kind;

    public final MultiTypeAdapter owner;
    public final int position;

    public ImageActionClickListener(MultiTypeAdapter delayedTaskHolder, int i,int k) {
        this.kind =k;
        this.owner = delayedTaskHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        MultiTypeAdapter delayedTaskHolder = this.owner;
        switch (kind) {
            case 0:
                // extra must be an ImageFilterResultHandler and items must hold String paths, or
                // the casts throw.
                ImageFilterResultHandler imageFilterResultHandler = (ImageFilterResultHandler) delayedTaskHolder.extra;
                if (imageFilterResultHandler != null) {
                    // decodeFile returns null when the file can't be decoded, and then the overlay
                    // step is skipped so only the plain copy is shown.
                    Bitmap rawPreview = BitmapFactory.decodeFile((String) delayedTaskHolder.items.get(i));
                    ActivityImageFilter activityImageFilter = imageFilterResultHandler.filter;
                    Bitmap addWaterMaro = activityImageFilter.currentBitmap;
                    // Stores the activity in a static field that the asset lookup below reads
                    // back.
                    com.google.android.gms.internal.play_billing.E_2.a = activityImageFilter;
                    // Without a current bitmap a resource decode is tried; if that also yields
                    // null, drawing is skipped and null is assigned to editedBitmap and the image
                    // view.
                    if (addWaterMaro == null) {
                        addWaterMaro = BitmapFactory.decodeResource(activityImageFilter.getResources(), 0);
                    }
                    if (addWaterMaro != null) {
                        int width = addWaterMaro.getWidth();
                        int height = addWaterMaro.getHeight();
                        // Draws onto a new bitmap of the same size and config, so the activity's
                        // current bitmap itself is never painted on.
                        Bitmap result = Bitmap.createBitmap(width, height, addWaterMaro.getConfig());
                        Canvas canvas = new Canvas(result);
                        canvas.drawBitmap(addWaterMaro, 0.0f, 0.0f, null);
                        if (!TextUtils.isEmpty(null)) {
                            new Rect();
                            Paint textPaint = new Paint();
                            textPaint.setAntiAlias(true);
                            textPaint.setUnderlineText(false);
                            textPaint.setTextSize(40);
                            if (!TextUtils.isEmpty(null)) {
                                textPaint.setTypeface(Typeface.createFromAsset(com.google.android.gms.internal.play_billing.E_2.a.getAssets(), null));
                            }
                            throw null;
                        }
                        if (rawPreview != null) {
                            Paint p = new Paint();
                            p.setAntiAlias(true);
                            p.setUnderlineText(false);
                            p.setAlpha(255);
                            // width2 and height2 are the overlay's size, while width and height
                            // are the base image's.
                            int width2 = rawPreview.getWidth();
                            int height2 = rawPreview.getHeight();
                            // Anchor point of the overlay for the chosen placement
                            Pair<Integer, Integer> pair;
                            switch (EnumHelper.ordinal(6)) {
                                case 0:
                                    pair = new Pair<>(0, Integer.valueOf(height2));
                                    break;
                                case 1:
                                    pair = new Pair<>(Integer.valueOf(width - width2), Integer.valueOf(height2));
                                    break;
                                case 2:
                                    pair = new Pair<>(Integer.valueOf((width / 2) - (width2 / 2)), Integer.valueOf(height2));
                                    break;
                                case 3:
                                    pair = new Pair<>(Integer.valueOf(0), Integer.valueOf((height / 2) + (height2 / 2)));
                                    break;
                                case 4:
                                    pair = new Pair<>(Integer.valueOf(width - width2), Integer.valueOf((height / 2) + (height2 / 2)));
                                    break;
                                case 5:
                                    pair = new Pair<>(Integer.valueOf((width / 2) - (width2 / 2)), Integer.valueOf((height / 2) + (height2 / 2)));
                                    break;
                                case 6:
                                    pair = new Pair<>(Integer.valueOf(0), Integer.valueOf(height));
                                    break;
                                case 7:
                                    pair = new Pair<>(Integer.valueOf(width - width2), Integer.valueOf(height));
                                    break;
                                case 8:
                                    pair = new Pair<>(Integer.valueOf((width / 2) - (width2 / 2)), Integer.valueOf(height));
                                    break;
                                default:
                                    pair = new Pair<>(Integer.valueOf((width / 2) - (width2 / 2)), Integer.valueOf((height / 2) + (height2 / 2)));
                                    break;
                            }
                            int intValue = pair.first;
                            // The anchor's second value is the overlay's bottom edge, turned into
                            // a top edge here. For example, with a 1000x800 base, a 200x100
                            // overlay and case 5, the anchor is (400, 450), so the top becomes
                            // 350.
                            int height3 = pair.second - rawPreview.getHeight();
                            // Adds a fixed 30 px inset on both axes, giving left 430 and top 380
                            // in that example.
                            int left = intValue + 30;
                            int top = height3 + 30;
                            // Draw the overlay tilted by 45 degrees around its own centre
                            canvas.rotate(-45.0f, rawPreview.getWidth() / 2 + left, rawPreview.getHeight() / 2 + top);
                            canvas.drawBitmap(rawPreview, left, top, p);
                        }
                        // result replaces the base only inside this non-null branch.
                        addWaterMaro = result;
                    }
                    // This code leaves currentBitmap unchanged, so another tap starts again from
                    // that base instead of stacking overlays on the previous result.
                    activityImageFilter.editedBitmap = addWaterMaro;
                    activityImageFilter.binding.imgMain.setImageBitmap(addWaterMaro);
                }
                return;
            default:
                ImageFilterResultHandler imageFilterResultHandler2 = (ImageFilterResultHandler) delayedTaskHolder.extra;
                if (imageFilterResultHandler2 != null) {
                    // Deletes the item's file only if it exists, and the boolean returned by
                    // delete is ignored.
                    File file = new File((String) delayedTaskHolder.items.get(i));
                    if (file.exists()) {
                        file.delete();
                    }
                    ActivityImageFilter activityImageFilter2 = imageFilterResultHandler2.filter;
                    int i2 = ActivityImageFilter.DEFAULT_VALUE;
                    activityImageFilter2.setupWatermarkList();
                }
        }
    }
}
