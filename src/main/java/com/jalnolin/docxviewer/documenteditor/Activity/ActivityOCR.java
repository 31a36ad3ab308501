package com.jalnolin.docxviewer.documenteditor.Activity;

import common.EventLogger;
import common.InstanceCache;
import common.LogExtras;
import common.LoggerRegistry;
import common.TaskHelper;
import bindings.ViewBindingHelper;

import bindings.OcrViewBinding;

import tasks.LogEventTask;
import tasks.ResultCallable;

import async.CancelState;
import async.ExecutorHolder;

import components.BackgroundExecutor;
import components.ComponentContext;

import callbacks.TaskCallback;

import input.DetectorHost;

import recognition.RecognizerFactory;
import recognition.SyncHolder;

import errors.MlKitException;

import executors.MainThreadExecutor;

import options.RecognizerOptions;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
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
import com.google.mlkit.vision.text.internal.TextRecognizerImpl;
import com.jalnolin.docxviewer.documenteditor.Utility.BufferedImagesHelper;

import versions.VersionRegistry;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import logging.InputHolder;

import settings.ConsentSettings;

import factories.ConsentInfoFactory;

import telemetry.DetectorInitializer;
import telemetry.EventType;
import telemetry.ImageInfo;
import telemetry.InputFormat;
import telemetry.InputSource;
import telemetry.LoggerOptions;
import telemetry.LoggerProvider;
import telemetry.TelemetryLogger;

/**
 * Shows the first buffered image and starts text recognition on it as soon as the screen is
 * created.
 */
public class ActivityOCR extends LocaleAwareActivity {
    public OcrViewBinding binding;
    public static final int NONE=0;
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(2131558451, null, false);
        // Always holds the ID being checked, so the exception at the end names the first missing
        // view.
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
                                    // Both radio buttons must exist but are not kept in the
                                    // binding.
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

                                                    // A null result covers both an empty buffer and a
                                                    // failed lookup. In either case no image is shown
                                                    // and no recognition runs.
                                                    if (getFirstBitmap() != null) {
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
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Builds a recognizer with default options, logs image construction at most once per 30
     * seconds, and then runs recognition. Success and failure are both delivered on the main
     * thread.
     */
    public final void recognizeText(Bitmap bitmap){
        RecognizerOptions aVar = RecognizerOptions.DEFAULT;
        RecognizerFactory recognizerFactory = (RecognizerFactory) ComponentContext.getInstance().get(RecognizerFactory.class);
        SyncHolder syncHolder = (SyncHolder) recognizerFactory.holders.get(aVar);
        Executor executor = (Executor) recognizerFactory.executors.provider.get();
        EventLogger eventLogger = LoggerRegistry.forLibrary(aVar.getLibraryName());
        TextRecognizerImpl textRecognitionTaskProvider = new TextRecognizerImpl(syncHolder, executor, eventLogger, aVar);

        // Taken before the input is wrapped and the logger is fetched, so the measured time covers
        // both steps.
        long startTime = SystemClock.elapsedRealtime();
        DetectorHost inputImage = new DetectorHost(bitmap);
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int allocationByteCount = bitmap.getAllocationByteCount();
        Class<LoggerProvider> providerClass = LoggerProvider.class;
        TelemetryLogger logger;
        synchronized (providerClass) {
            // Both logger options are always set, so this check never fails
            byte setFlags = (byte) ((byte) 1 | 2);
            if (setFlags != 3) {
                StringBuilder builder = new StringBuilder();
                if ((setFlags & 1) == 0) {
                    builder.append(" enableFirelog");
                }
                if ((setFlags & 2) == 0) {
                    builder.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
            }
            LoggerOptions loggerOptions = new LoggerOptions();
            // Intrinsic locks are reentrant, so locking the same class object again inside the
            // outer block cannot deadlock.
            synchronized (providerClass) {
                // The cache is created on first use while the class lock is held.
                if (LoggerProvider.loggers == null) {
                    LoggerProvider.loggers = new InstanceCache(2);
                }
                logger = (TelemetryLogger) LoggerProvider.loggers.get(loggerOptions);
            }
        }
        // In milliseconds. For example, a start of 1000 and an end of 1004 give 4.
        long constructionTime = SystemClock.elapsedRealtime() - startTime;
        EventType eventType = EventType.INPUT_IMAGE_CONSTRUCTION;
        long now = SystemClock.elapsedRealtime();
        HashMap lastLogTimes = logger.lastLogTimes;
        // Image construction is logged at most once every 30 seconds
        if (lastLogTimes.get(eventType) == null || now - (Long) lastLogTimes.get(eventType) > TimeUnit.SECONDS.toMillis(30L)) {
            // The time is stored before the event is built, so the next 30-second window starts
            // now.
            lastLogTimes.put(eventType, now);
            InputHolder imageInfoBuilder = new InputHolder(0);
            imageInfoBuilder.imageSource = InputSource.BITMAP;
            imageInfoBuilder.imageFormat = InputFormat.BITMAP;
            // Clearing the sign bit keeps logged values non-negative. Non-negative values are
            // unchanged, while -1 would become 2147483647.
            imageInfoBuilder.byteCount = allocationByteCount & 0x7fffffff;
            imageInfoBuilder.height = height & 0x7fffffff;
            imageInfoBuilder.width = width & 0x7fffffff;
            imageInfoBuilder.durationMillis = constructionTime & 0x7fffffffffffffffL;
            imageInfoBuilder.rotation = 0;
            ImageInfo imageInfo = new ImageInfo(imageInfoBuilder);
            ConsentSettings consentSettings = new ConsentSettings();
            consentSettings.imageInfo = imageInfo;
            ConsentInfoFactory consentInfo = new ConsentInfoFactory();
            consentInfo.extras = new LogExtras();
            consentInfo.settings = consentSettings;
            DetectorInitializer.initialize();
            CancelState versionTask = logger.versionTask;
            // Uses the version task's result only if it succeeded, and otherwise looks the version
            // up by library name.
            String version = versionTask.isSuccessful() ? (String) versionTask.getResult()
                    : VersionRegistry.INSTANCE.getVersion(logger.libraryName);
            // The event is sent on a background executor, so logging does not block this call.
            BackgroundExecutor.INSTANCE.execute(new LogEventTask(logger, consentInfo, version));
        }

        CancelState task;
        // Holding the recognizer's lock makes the closed check and the task start one step.
        synchronized (textRecognitionTaskProvider) {
            // A closed detector gives a failed task with code 14 instead of an exception. That
            // failure reaches the failure listener below.
            if (textRecognitionTaskProvider.a.get()) {
                task = TaskHelper.forException(new MlKitException("This detector is already closed!", 14));
            } else if (inputImage.width >= 32 && inputImage.height >= 32) {
                task = textRecognitionTaskProvider.b.run(textRecognitionTaskProvider.i,
                        new ResultCallable(textRecognitionTaskProvider, inputImage), textRecognitionTaskProvider.c.token);
            } else {
                task = TaskHelper.forException(new MlKitException("InputImage width and height should be at least 32!", 3));
            }
        }
        // Both listeners run on the main thread, so they can update views directly.
        MainThreadExecutor mainThread = ExecutorHolder.mainThread;
        task.addOnSuccessListener(mainThread, new TaskCallback(29, this));
        task.addOnFailureListener(mainThread, new CodecHandler(1,this));

    }


    /**
     * Prefers the edited bitmap of the first buffered image and falls back to its modified image.
     * Any exception, including an empty list, returns null.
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

    @Override
    public final void onBackPressed() {
        try {
            // Buffered images are cleared before leaving. If clearing fails, the error is printed
            // and back navigation still goes ahead.
            BufferedImagesHelper.clearBufferedImages();
        }catch (Exception e){
            e.printStackTrace();
        }

        super.onBackPressed();

    }
}
