// Working replacement for the Android Image Cropper library's screen
// (com.theartofdev.edmodo.cropper): shows the source image with a crop frame whose nearest corner
// follows the finger; "Crop" writes the framed part as a PNG in the cache folder and returns it.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CropImageActivity extends AppCompatActivity {
    Bitmap source;
    /** The crop frame in image pixels; the whole image to begin with. */
    final Rect crop = new Rect();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        try {
            source = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        } catch (IOException | RuntimeException e) {
            // A source that cannot be loaded cancels here, whereas the library reports an error
            // through its own result code and the result's error.
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        crop.set(0, 0, source.getWidth(), source.getHeight());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(new FrameView(), new LinearLayout.LayoutParams(-1, 0, 1f));
        Button done = new Button(this);
        done.setText("Crop");
        done.setOnClickListener(v -> finishCrop());
        root.addView(done, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
    }

    /** Writes the framed part of the image and returns it to the caller. */
    void finishCrop() {
        Bitmap cropped = Bitmap.createBitmap(source, crop.left, crop.top, crop.width(), crop.height());
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        setResult(Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(Uri.fromFile(file))));
        finish();
    }

    final class FrameView extends View {
        private final Paint frame = new Paint();
        private float scale = 1f;

        FrameView() {
            super(CropImageActivity.this);
            frame.setStyle(Paint.Style.STROKE);
            frame.setStrokeWidth(4f);
            frame.setColor(Color.rgb(33, 150, 243));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            scale = Math.min(getWidth() / (float) source.getWidth(), getHeight() / (float) source.getHeight());
            canvas.drawBitmap(source, null, new RectF(0, 0, source.getWidth() * scale, source.getHeight() * scale), null);
            canvas.drawRect(crop.left * scale, crop.top * scale, crop.right * scale, crop.bottom * scale, frame);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only the nearest corner moves here; the library's view also drags single edges and
            // moves the whole frame.
            int x = Math.max(0, Math.min(source.getWidth(), Math.round(event.getX() / scale)));
            int y = Math.max(0, Math.min(source.getHeight(), Math.round(event.getY() / scale)));
            // the nearest corner follows the finger, keeping at least one pixel of frame
            if (Math.abs(x - crop.left) < Math.abs(x - crop.right)) {
                crop.left = Math.min(x, crop.right - 1);
            } else {
                crop.right = Math.max(x, crop.left + 1);
            }
            if (Math.abs(y - crop.top) < Math.abs(y - crop.bottom)) {
                crop.top = Math.min(y, crop.bottom - 1);
            } else {
                crop.bottom = Math.max(y, crop.top + 1);
            }
            invalidate();
            return true;
        }
    }
}
