/*
 * Shows an image alongside the text that ML Kit's on-device Latin text recognizer reads from it.
 * onCreate inflates the layout, verifies every required child view and builds an OcrViewBinding.
 * When the shared buffered image list yields a first image, onCreate displays it and starts
 * recognition, then wires the radio group and the action listeners. recognizeText hands results
 * and failures to callback objects on the main thread and closes the recognizer once the task
 * completes. getFirstBitmap prefers the first buffered image's edited bitmap over its modified
 * image, and leaving by back press clears that shared list.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import bindings.ViewBindingHelper;

import bindings.OcrViewBinding;




import callbacks.TaskCallback;






import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.listeners.CodecHandler;
import app.listeners.LocaleAwareActivity;
import app.listeners.OcrClickListener;
import app.listeners.OcrRadioCheckListener;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.jalnolin.docxviewer.documenteditor.Utility.BufferedImagesHelper;


import java.util.concurrent.Executor;





public class ActivityOCR extends LocaleAwareActivity {
    /**
     * Null until onCreate has found every required view; it is set before any listener is
     * attached.
     */
    public OcrViewBinding binding;
    public static final int NONE=0;
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(2131558451, null, false);
        // Holds the ID about to be looked up, so a null lookup lets the exception at the end name
        // the view that is absent.
        int missingId = 2131361951;
        TextView actionText = (TextView) ViewBindingHelper.findChildView(root, 2131361951);
        if (actionText != null) {
            missingId = 2131362042;
            CardView cardView = (CardView) ViewBindingHelper.findChildView(root, 2131362042);
            if (cardView != null) {
                missingId = 2131362211;
                PhotoView photoView = (PhotoView) ViewBindingHelper.findChildView(root, 2131362211);
                if (photoView != null) {
                    missingId = 2131362221;
                    ImageView backButton = (ImageView) ViewBindingHelper.findChildView(root, 2131362221);
                    if (backButton != null) {
                        missingId = 2131362316;
                        LinearLayout firstActionLayout = (LinearLayout) ViewBindingHelper.findChildView(root, 2131362316);
                        if (firstActionLayout != null) {
                            missingId = 2131362326;
                            LinearLayout secondActionLayout = (LinearLayout) ViewBindingHelper.findChildView(root, 2131362326);
                            if (secondActionLayout != null) {
                                missingId = 2131362352;
                                LinearLayout thirdActionLayout = (LinearLayout) ViewBindingHelper.findChildView(root, 2131362352);
                                if (thirdActionLayout != null) {
                                    missingId = 2131362546;
                                    // Both radio buttons are only checked for presence; the
                                    // binding keeps their group instead.
                                    if ((RadioButton) ViewBindingHelper.findChildView(root, 2131362546) != null) {
                                        missingId = 2131362548;
                                        if ((RadioButton) ViewBindingHelper.findChildView(root, 2131362548) != null) {
                                            missingId = 2131362561;
                                            RadioGroup radioGroup = (RadioGroup) ViewBindingHelper.findChildView(root, 2131362561);
                                            if (radioGroup != null) {
                                                missingId = 2131362831;
                                                EditText resultText = (EditText) ViewBindingHelper.findChildView(root, 2131362831);
                                                if (resultText != null) {
                                                    LinearLayout rootLayout = (LinearLayout) root;
                                                    binding = new OcrViewBinding(rootLayout, actionText, cardView, photoView,
                                                            backButton, firstActionLayout, secondActionLayout,
                                                            thirdActionLayout, radioGroup, resultText);
                                                    setContentView(rootLayout);


                                                    ((ImageView) binding.backButton).setOnClickListener(new OcrClickListener(this,0));

                                                    // Runs only when a first image can be read.
                                                    // Otherwise the photo view stays empty and no
                                                    // recognition starts, but the listeners below are
                                                    // still attached.
                                                    if (getFirstBitmap() != null) {
                                                        // Read again rather than reused; each call goes back
                                                        // to the shared list.
                                                        Bitmap firstBitmap = getFirstBitmap();
                                                        ((PhotoView) binding.photoView).setImageBitmap(firstBitmap);
                                                        recognizeText(firstBitmap);
                                                    }

                                                    ((RadioGroup) binding.radioGroup).setOnCheckedChangeListener(new OcrRadioCheckListener(this));

                                                    ((LinearLayout) binding.thirdActionLayout).setOnClickListener(new OcrClickListener(this,1));

                                                    ((LinearLayout) binding.firstActionLayout).setOnClickListener(new OcrClickListener(this,2));

                                                    ((TextView) binding.actionText).setOnClickListener(new OcrClickListener(this,3));

                                                    ((LinearLayout) binding.secondActionLayout).setOnClickListener(new OcrClickListener(this,4));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Runs text recognition with the default options. Success and failure are both delivered on
     * the main thread.
     */
    public final void recognizeText(Bitmap bitmap){
        // A new client is made on each call, and the completion listener below releases it.
        TextRecognizer recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
        // A rotation of 0 degrees, so the bitmap is processed upright as stored.
        Task<Text> task = recognizer.process(InputImage.fromBitmap(bitmap, 0));
        Executor mainThread = TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(mainThread, new TaskCallback(29, this));
        task.addOnFailureListener(mainThread, new CodecHandler(1,this));
        // The complete listener fires after success and after failure, so the recognizer is closed
        // in both cases.
        task.addOnCompleteListener(mainThread, t -> recognizer.close());

    }


    /**
     * Returns the first buffered image's edited bitmap when it is set, else its modified image,
     * which may itself be null. Any exception thrown while reading is printed and turned into a
     * null result, which onCreate treats as having no image.
     */
    public static Bitmap getFirstBitmap() {
        try {
            return (((BufferedImagesHelper.BufferedImage) BufferedImagesHelper.getBufferedImages().get(0)).getEditedBitmap()!=null)?
                    ((BufferedImagesHelper.BufferedImage) BufferedImagesHelper.getBufferedImages().get(0)).getEditedBitmap():
                    ((BufferedImagesHelper.BufferedImage) BufferedImagesHelper.getBufferedImages().get(0)).getModifiedImage();
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Clears the shared buffered images before the default back handling. A failure while clearing
     * is printed and ignored, so the activity still goes back.
     */
    @Override
    public final void onBackPressed() {
        try {
            BufferedImagesHelper.clearBufferedImages();
        }catch (Exception e){
            e.printStackTrace();
        }

        super.onBackPressed();

    }
}
