/*
 * Callable whose mode picks one lookup. Modes 0 and 1 prepare a client's engine, then load a store
 * record or build a zzan from its params. Mode 2 returns the app instance id only when analytics
 * storage consent allows it. Any other mode, such as the 3 set by the recognizer constructor, runs
 * text recognition on an image inside a started detector task that is closed on both success and
 * failure.
 */
package tasks;

import com.google.android.gms.measurement.internal.zzan;
import com.google.android.gms.measurement.internal.zzq;
import com.google.mlkit.vision.common.internal.MobileVisionBase;
import com.google.mlkit.vision.text.internal.TextRecognizerImpl;

import java.util.HashMap;
import java.util.concurrent.Callable;

import checks.ArgumentChecks;
import detection.DefaultDetectorTask;
import detection.DetectorConstants;
import detection.DetectorInitializer;
import detection.DetectorTaskRegistry;
import mlerrors.TaskExecutionException;
import recognition.RecognizedText;
import vision.DetectorHost;

public final class ResultCallable implements Callable {
    public final Object input;
    public final int mode;

    public final Object context;

    /**
     * Modes 0 and 1 expect a ClientHolder as context, mode 0 a String app id as input, and modes 1
     * and 2 app info as input. Mode 2 takes a MeasurementEngine as context.
     */
    public ResultCallable(int i, Object context, Object input) {
        this.mode = i;
        this.input = input;
        this.context = context;
    }

    /**
     * Stores the recognizer in input and the image in context, and the default branch reads them
     * back in that order.
     */
    public ResultCallable(TextRecognizerImpl recognizer, DetectorHost image) {
        this.mode = 3;
        this.input = recognizer;
        this.context = image;
    }



    @Override
    public final Object call() throws TaskExecutionException {
        switch (mode) {
            case 0:
                ClientHolder clientHolder = (ClientHolder) this.context;
                // prepare() runs before the store is read, and requireInitialized checks the store
                // before loadForApp uses it.
                clientHolder.engine.prepare();
                MeasurementStore store = clientHolder.engine.store;
                MeasurementEngine.requireInitialized(store);
                return store.loadForApp((String) this.input);
            case 1:
                ClientHolder clientHolder2 = (ClientHolder) this.context;
                clientHolder2.engine.prepare();
                return new zzan(clientHolder2.engine.buildParams(((zzq) this.input).a));
            case 2:
                zzq appInfo = (zzq) this.input;
                String appId = appInfo.a;
                // The app id is checked before it is used as the key for the consent settings
                // lookup.
                ArgumentChecks.requireNotEmpty(appId);
                MeasurementEngine engine = (MeasurementEngine) this.context;
                PdfLoadCallback consentSettings = engine.getConsentSettings(appId);
                ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
                String appInstanceId;
                // Both the engine's stored settings and the settings parsed from appInfo.R must
                // grant analytics storage. If either denies it, a warning is logged and null is
                // returned instead of the id.
                if (consentSettings.isGranted(analyticsStorage) && PdfLoadCallback.parse(100, appInfo.R).isGranted(analyticsStorage)) {
                    appInstanceId = engine.loadAppRecord(appInfo).getAppInstanceId();
                } else {
                    engine.zzj().warning.log("Analytics storage consent denied. Returning null app instance id");
                    appInstanceId = null;
                }
                return appInstanceId;
            default:
                DetectorHost image = (DetectorHost) context;
                MobileVisionBase detector = (TextRecognizerImpl) input;
                HashMap registry = DetectorTaskRegistry.registry;
                DetectorInitializer.initialize();
                int level = DetectorConstants.value;
                DetectorInitializer.initialize();
                DetectorTaskRegistry task;
                if (!Boolean.parseBoolean("")) {
                    task = DefaultDetectorTask.INSTANCE;
                } else {
                    HashMap hashMap = DetectorTaskRegistry.registry;
                    if (hashMap.get("detectorTaskWithResource#run") == null) {
                        hashMap.put("detectorTaskWithResource#run", new DetectorTaskRegistry("detectorTaskWithResource#run"));
                    }
                    task = (DetectorTaskRegistry) hashMap.get("detectorTaskWithResource#run");
                }
                // The task is started before recognition and must be closed afterwards on every
                // path.
                task.start();

                RecognizedText result;
                try {
                    result = detector.b.m(image);
                } catch (Throwable e) {
                    try {
                        task.close();
                    } catch (Throwable closeError) {
                        // Attach the close failure to the original error
                        try {
                            Object[] args = {closeError};
                            Class[] types = {Throwable.class};
                            Throwable.class.getDeclaredMethod("addSuppressed", types).invoke(e, args);
                        } catch (Exception ignored) {}
                    }
                    throw e;
                }
                // On success, close runs outside the try, so an error it throws reaches the caller
                // instead of the result.
                task.close();
                return result;
        }
    }


}
