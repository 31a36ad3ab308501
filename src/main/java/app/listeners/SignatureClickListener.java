/*
 * Handles every button on the signature screen, with action choosing the job: 0 goes back, 1
 * switches to drawing in the selected color, 2 to erasing, 3 undoes, 4 redoes, 5 clears, and any
 * other value saves the drawing. Undo and redo swap whole bitmaps between the DrawingView's two
 * stacks and its current bitmap. The save path refuses to run while the undo stack is empty, so
 * what the stacks hold decides both what can be restored and whether a save is allowed.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCreateSignature;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.Utils.DrawingView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class SignatureClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityCreateSignature activity;

    public SignatureClickListener(ActivityCreateSignature activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityCreateSignature activity = this.activity;
        switch (this.action) {
            case 0:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                // Tool highlights are reset first, then view5 alone gets the selected background
                // and tint.
                activity.resetToolTints();
                ((ImageView) activity.binding.view5).setBackgroundResource(2131231384);
                ((ImageView) activity.binding.view5).setColorFilter(activity.getColor(2131100514));
                ((DrawingView) activity.binding.view2).setColor(activity.getColor(activity.selectedColor));
                ((DrawingView) activity.binding.view2).setErase(false);
                return;
            case 2:
                activity.resetToolTints();
                ((ImageView) activity.binding.view4).setBackgroundResource(2131231384);
                ((ImageView) activity.binding.view4).setColorFilter(activity.getColor(2131100514));
                ((DrawingView) activity.binding.view2).setErase(true);
                return;
            case 3:
                DrawingView drawingView = (DrawingView) activity.binding.view2;
                if (!drawingView.undoStack.isEmpty()) {
                    // The current bitmap is pushed as a copy before the popped one takes its
                    // place, and a new Canvas is bound to that bitmap so later strokes draw on it.
                    drawingView.redoStack.push(Bitmap.createBitmap(drawingView.drawingBitmap));
                    drawingView.drawingBitmap = (Bitmap) drawingView.undoStack.pop();
                    drawingView.canvas = new Canvas(drawingView.drawingBitmap);
                    // Icon tints track the stacks: pencilIcon follows the undo stack and
                    // eraserIcon the redo stack, dark #454A5C when a stack holds entries and light
                    // #A2A4AD when it is empty. Undoing the only entry turns pencilIcon light and
                    // eraserIcon dark.
                    if (!drawingView.undoStack.isEmpty()) {
                        activity.pencilIcon.setColorFilter(Color.parseColor("#454A5C"));
                    } else {
                        activity.pencilIcon.setColorFilter(Color.parseColor("#A2A4AD"));
                    }
                    if (!drawingView.redoStack.isEmpty()) {
                        activity.eraserIcon.setColorFilter(Color.parseColor("#454A5C"));
                    } else {
                        activity.eraserIcon.setColorFilter(Color.parseColor("#A2A4AD"));
                    }
                    drawingView.invalidate();
                } else {
                    Toast.makeText(drawingView.getContext(), drawingView.getContext().getString(2131952304), Toast.LENGTH_SHORT).show();
                }
                return;
            case 4:
                DrawingView drawingView2 = (DrawingView) activity.binding.view2;
                if (!drawingView2.redoStack.isEmpty()) {
                    // Redo mirrors undo with the roles of the two stacks swapped.
                    drawingView2.undoStack.push(Bitmap.createBitmap(drawingView2.drawingBitmap));
                    drawingView2.drawingBitmap = (Bitmap) drawingView2.redoStack.pop();
                    drawingView2.canvas = new Canvas(drawingView2.drawingBitmap);
                    if (!drawingView2.undoStack.isEmpty()) {
                        activity.pencilIcon.setColorFilter(Color.parseColor("#454A5C"));
                    } else {
                        activity.pencilIcon.setColorFilter(Color.parseColor("#A2A4AD"));
                    }
                    if (!drawingView2.redoStack.isEmpty()) {
                        activity.eraserIcon.setColorFilter(Color.parseColor("#454A5C"));
                    } else {
                        activity.eraserIcon.setColorFilter(Color.parseColor("#A2A4AD"));
                    }
                    drawingView2.invalidate();
                } else {
                    Toast.makeText(drawingView2.getContext(), drawingView2.getContext().getString(2131952303), Toast.LENGTH_SHORT).show();
                }
                return;
            case 5:
                DrawingView drawingView3 = (DrawingView) activity.binding.view2;
                // Only the undo stack is emptied and the canvas cleared to transparent; the redo
                // stack keeps its bitmaps, and the empty undo stack makes a later save stop at the
                // toast below.
                drawingView3.undoStack.clear();
                drawingView3.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                drawingView3.invalidate();
                return;
            default:
                ((DrawingView) activity.binding.view2).setDrawingCacheEnabled(true);
                // High drawing cache quality
                ((DrawingView) activity.binding.view2).setDrawingCacheQuality(1048576);
                // The undo stack stands for whether anything was drawn; when it is empty no file
                // is written.
                if (((DrawingView) activity.binding.view2).undoStack.isEmpty()) {
                    Toast.makeText(activity, activity.getString(2131952311), Toast.LENGTH_SHORT).show();
                    return;
                }
                File file = new File(MyApplication.signatureDir, System.currentTimeMillis() + ".png");
                FileOutputStream fileOutputStream = null;
                // The drawing cache was enabled just above so it can be built here; a null cache
                // is sent into the catch as a FileNotFoundException, leaving saved false.
                Bitmap drawingCache = ((DrawingView) activity.binding.view2).getDrawingCache();
                boolean saved = false;
                try {
                    fileOutputStream = new FileOutputStream(file);
                    if (drawingCache == null) {
                        throw new FileNotFoundException();
                    }
                    saved = drawingCache.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                } catch (Exception e5) {
                    e5.printStackTrace();
                } finally {
                    // If the FileOutputStream could not be created there is nothing to flush, and
                    // saved stays false.
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.flush();
                            fileOutputStream.close();
                            // The success toast needs a successful compress and a clean flush and close.
                            if (saved) {
                                Toast.makeText(activity.getApplicationContext(), activity.getString(2131952312), Toast.LENGTH_LONG).show();
                            }
                        } catch (IOException e7) {
                            // A flush or close failure also counts as a failed save.
                            saved = false;
                            e7.printStackTrace();
                        }
                    }
                }
                if (!saved) {
                    // Any failed save removes the file, which may exist empty or partly written.
                    file.delete();
                    return;
                }
                // A successful save ends here with RESULT_OK and action "Result OK".
                Intent intent = new Intent();
                intent.setAction("Result OK");
                activity.setResult(-1, intent);
                activity.finish();
                return;
        }
    }
}
