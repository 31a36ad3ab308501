/*
 * Runnable holding five untyped slots plus a kind code; run() casts the slots to the types that
 * kind expects and then does one job. The jobs are: returning trigger URIs or conditional
 * properties from a measurement service, running a cancellable callable for a task, logging a
 * precache cancellation, reporting an attribution error, initializing a mediation adapter, copying
 * a PDF into a print file, or refreshing consent info. Each constructor fixes which argument lands
 * in which slot, so a slot's meaning changes with kind, and the constructor and its case must
 * agree. Most cases catch their remote or I/O failures and turn them into log entries, empty
 * results or callback errors.
 */
package tasks;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzv;
import com.google.android.gms.internal.ads.F7_2;
import com.google.android.gms.internal.ads.Rm;
import com.google.android.gms.internal.ads.Sm;
import com.google.android.gms.internal.ads.Vc;
import com.google.android.gms.internal.ads.Wd;
import com.google.android.gms.internal.ads.bh;
import com.google.android.gms.internal.ads.is;
import com.google.android.gms.internal.ads.nf;
import com.google.android.gms.internal.ads.os;
import com.google.android.gms.internal.ads.tt;
import com.google.android.gms.measurement.internal.zzq;
import adserrors.AdRuntimeException;
import callbacks.ConsentCallback;
import callbacks.ConsentCallbackHolder;
import consent.ConsentException;
import consent.ConsentInfoUpdater;
import consent.ConsentStore;
import consent.ExecutorHolder;
import consent.FailureNotifier;
import consent.FormConfig;
import consent.FormHolder;
import consent.RequestFactory;
import consent.SdkInitializer;
import debug.DebugSettings;
import app.docviewer.ListenerSet;
import app.documentlist.PdfPrintAdapter;
import app.listeners.CodecHandler;
import mlerrors.TaskExecutionException;
import models.ModelLoader;
import parsing.ResponseParser;
import processing.ProcessorHolder;
import responses.ConsentResponse;
import results.ConsentResult;
import storage.ConsentCache;
import taskutil.CancelState;
import taskutil.TaskCompleter;
import taskutil.TaskResult;
import wrappers.WrappedObject;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiTaskRunnable implements Runnable {

    /**
     * Selects the branch in run(). The no-argument constructor sets 0, and the specialized
     * constructors fix 1, 5, 6 or 7.
     */
    public final int kind;
    /**
     * The five slots are untyped, and run() casts them without checks, so filling them for the
     * wrong kind fails with ClassCastException.
     */
    public Object fourth;
    public Object first;
    public Object fifth;
    public Object second;
    public Object third;


    /**
     * Leaves every slot null with kind 0. The public slots must be assigned before run(), since
     * case 0 dereferences first and casts fourth.
     */
    public MultiTaskRunnable() {
        this.kind = 0;
    }

    /**
     * Argument order here is fourth, fifth, first, second, third. For kind 4, fifth is src, first
     * is cachedSrc, second is the reason, third is the message, and fourth is the object passed to
     * nf.g.
     */
    public MultiTaskRunnable(Object fourth, String fifth, String first, Object second, Object third, int kind) {
        this.kind = kind;
        this.fifth = fifth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 1 layout: first is the AtomicReference that receives the result and is also the monitor
     * a waiting caller is notified on. fifth and third are the two strings passed to the query,
     * second is the app info, and fourth is the host.
     */
    public MultiTaskRunnable(ConditionalPropsHost conditionalUserPropertyHolder, AtomicReference atomicReference, String origin, String prefix, zzq appInfo) {
        this.kind = 1;
        this.first = atomicReference;
        this.fifth = origin;
        this.third = prefix;
        this.second = appInfo;
        this.fourth = conditionalUserPropertyHolder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Prepares the engine before asking it for trigger URIs. A RemoteException from
            // deliver is logged with fifth as the first log argument, and run() then returns
            // normally.
            case 0:
                ResultSender resultSender = (ResultSender) this.fourth;
                ClientHolder clientHolder = (ClientHolder) this.first;
                clientHolder.engine.prepare();
                zzq appInfo = (zzq) this.second;
                Bundle bundle = (Bundle) this.third;
                MeasurementEngine engine = clientHolder.engine;
                List triggerUris = engine.getTriggerUris(bundle, appInfo);
                try {
                    resultSender.deliver(triggerUris);
                    return;
                } catch (RemoteException e) {
                    engine.zzj().error.logTwo((String) this.fifth, e, "Failed to return trigger URIs for app");
                    return;
                }
            // Locks on the AtomicReference, because notify() in finally requires holding that
            // monitor. This also means a thread waiting on the same object wakes only after set()
            // has stored a result.
            case 1:
                synchronized (this.first) {
                    try {
                        ConditionalPropsHost conditionalUserPropertyHolder = (ConditionalPropsHost) this.fourth;
                        AccountAccessorProxy service = conditionalUserPropertyHolder.service;
                        if (service == null) {
                            // Without a connected service, an empty list is stored, so the waiter
                            // reads a list rather than whatever the reference held before.
                            conditionalUserPropertyHolder.zzj().error.logThree("(legacy) Failed to get conditional properties; not connected to service", null, (String) this.fifth, (String) this.third);
                            ((AtomicReference) this.first).set(Collections.emptyList());
                        } else {
                            if (TextUtils.isEmpty(null)) {
                                zzq propsAppInfo = (zzq) this.second;
                                ((AtomicReference) this.first).set(service.queryConditionalProperties((String) this.fifth, (String) this.third, propsAppInfo));
                            } else {
                                ((AtomicReference) this.first).set(service.queryConditionalPropertiesForApp(null, (String) this.fifth, (String) this.third));
                            }
                            ((ConditionalPropsHost) this.fourth).markActive();
                        }
                    } catch (RemoteException e) {
                        ((ConditionalPropsHost) this.fourth).zzj().error.logThree("(legacy) Failed to get conditional properties; remote exception", null, (String) this.fifth, e);
                        ((AtomicReference) this.first).set(Collections.emptyList());
                    } finally {
                        ((AtomicReference) this.first).notify();
                    }
                }
                return;
            // Same query without the lock. The early returns inside try still run finally, which
            // hands the list to sendList with the receiver in third.
            case 2:
                // Starts empty, so the finally block has a list to send even when the service is
                // missing or the query throws.
                ArrayList properties = new ArrayList<>();
                try {
                    ConditionalPropsHost conditionalUserPropertyHolder = (ConditionalPropsHost) this.fourth;
                    AccountAccessorProxy service = conditionalUserPropertyHolder.service;
                    if (service == null) {
                        conditionalUserPropertyHolder.zzj().error.logTwo((String) this.fifth, (String) this.first, "Failed to get conditional properties; not connected to service");
                        return;
                    }
                    properties = ListConverter.toBundleList(service.queryConditionalProperties((String) this.fifth, (String) this.first, (zzq) this.second));
                    // markActive is reached only after a successful query and conversion.
                    conditionalUserPropertyHolder.markActive();
                    return;
                } catch (RemoteException e) {
                    ((ConditionalPropsHost) this.fourth).zzj().error.logThree("Failed to get conditional properties; remote exception", (String) this.fifth, (String) this.first, e);
                    return;
                } finally {
                    ((ConditionalPropsHost) this.fourth).utils().sendList((com.google.android.gms.internal.measurement.U_2) this.third, properties);
                }
            // Runs the callable for a cancellable task. Cancellation is checked before
            // initialization, again before call(), and again after call() returns or fails.
            // Whenever it is set, the TaskCompleter is cancelled and the TaskResult is left
            // untouched.
            case 3:
                ProcessorHolder processorHolder = (ProcessorHolder) this.first;
                ListenerSet listenerSet = (ListenerSet) this.second;
                CancelState cancellationTokenSource = (CancelState) listenerSet.token;
                TaskCompleter tokenSource = (TaskCompleter) this.third;
                Callable callable = (Callable) this.fourth;
                TaskResult taskCompletionSource = (TaskResult) this.fifth;
                if(cancellationTokenSource.isCancelled()) {
                    tokenSource.cancel();
                    return;
                }
                try {
                    Object obj;
                    try {
                        // The flag is set only after zzb returns under the loader's lock. If zzb
                        // throws, the flag stays false, the task reports the error, and the next
                        // task tries initialization again.
                        if (!((AtomicBoolean) processorHolder.initialized).get()) {
                            ModelLoader modelLoader = (ModelLoader) processorHolder;
                            synchronized (modelLoader) {modelLoader.delegate.zzb();}
                            ((AtomicBoolean) processorHolder.initialized).set(true);
                        }
                        if(cancellationTokenSource.isCancelled()) {
                            tokenSource.cancel();
                            return;
                        }
                        obj = callable.call();
                    } catch (RuntimeException e) {
                        // RuntimeExceptions from initialization or the callable are wrapped, so
                        // the outer catch reports them as a TaskExecutionException. Checked
                        // exceptions from call() reach the outer catch unwrapped.
                        throw new TaskExecutionException("Internal error has occurred when executing ML Kit tasks", e);
                    }
                    // A cancel that arrives while call() is running wins: the computed value is
                    // dropped and the completer is cancelled.
                    if (!cancellationTokenSource.isCancelled()) {
                        taskCompletionSource.setValue(obj);
                        return;
                    } else {
                        tokenSource.cancel();
                        return;
                    }
                } catch (Exception failure) {
                    // Errors follow the same rule as results: setError only when no cancel has
                    // been seen.
                    if (!cancellationTokenSource.isCancelled()) {
                        taskCompletionSource.setError(failure);
                        return;
                    } else {
                        tokenSource.cancel();
                        return;
                    }
                }
            // Builds an event map for a cancelled precache and passes it to nf.g. src is always
            // added, while cachedSrc and message are added only when non-empty.
            case 4:
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("event", "precacheCanceled");
                hashMap.put("src", (String) this.fifth);
                String cachedSrc = (String) this.first;
                if (!android.text.TextUtils.isEmpty(cachedSrc)) {
                    hashMap.put("cachedSrc", cachedSrc);
                }
                String reason = (String) this.second;
                // Groups the reason into a coarse type. For example, "downloadTimeout" gives
                // "network", "noCacheDir" gives "io", and an unlisted reason falls back to
                // "internal". A null reason makes this String switch throw NullPointerException.
                String type = switch (reason) {
                    case "contentLengthMissing", "playerFailed", "interrupted", "error", "inProgress", "noop" -> "internal";
                    case "expireFailed", "noCacheDir" -> "io";
                    case "badUrl", "downloadTimeout" -> "network";
                    case "sizeExceeded", "externalAbort" -> "policy";
                    default -> "internal";
                };
                hashMap.put("type", type);
                hashMap.put("reason", reason);
                String message = (String) this.third;
                if (!android.text.TextUtils.isEmpty(message)) {
                    hashMap.put("message", message);
                }
                nf.g((nf) this.fourth, hashMap);
                return;
            // Reports the Throwable in second under one of two labels, chosen by a Boolean read
            // through zzbd.zzc(). When it is true, the result of Vc.e on field a of attribution.n
            // is stored in field i and c is called on it. Otherwise Vc.a is used and the result is
            // stored in field h.
            case 5:
                if (((Boolean) zzbd.zzc().a(F7_2.ka)).booleanValue()) {
                    Wd attribution = (Wd) this.first;
                    ((bh) attribution.n).i = Vc.e(((bh) attribution.n).a);
                    ((bh) attribution.n).i.c(
                            "AttributionReporting.registerSourceAndPingClickUrl",
                            (Throwable) this.second
                    );
                } else {
                    // The sampled branch mirrors the first one, using field h and the
                    // "AttributionReportingSampled" label.
                    Wd sampledAttribution = (Wd) this.first;
                    ((bh) sampledAttribution.n).h = Vc.a(((bh) sampledAttribution.n).a);
                    ((bh) sampledAttribution.n).h.c(
                            "AttributionReportingSampled.registerSourceAndPingClickUrl",
                            (Throwable) this.second
                    );
                }
                ((tt) this.third).b((String) this.fifth, (zzv) this.fourth, null);
                return;
            // For the one adapter class name checked here, only zzf is called on the listener.
            // Every other adapter is initialized through a0 on the adapter's field a, receiving a
            // wrapped context, the listener and the configurations list.
            case 6:
                try {
                    if (Objects.equals((String) this.fifth, "com.google.ads.mediation.admob.AdMobAdapter")) {
                        ((Rm) this.second).zzf();
                        return;
                    }
                    Sm initHolder = (Sm) this.first;
                    // Uses the context from g.get() and falls back to field f when that returns
                    // null.
                    Context context = (Context) initHolder.g.get();
                    if (context == null) {
                        context = initHolder.f;
                    }
                    try {
                        ((os) this.third).a.a0(new WrappedObject(context), (Rm) this.second, (ArrayList) this.fourth);
                    } catch (Throwable t) {
                        // Any Throwable from a0 is wrapped in is, so it reaches the handler below
                        // that tells the listener, through zze, that initialize() is not
                        // implemented.
                        throw new is(t);
                    }
                } catch (is initError) {
                    try {
                        ((Rm) this.second).zze("Failed to initialize adapter. " + ((String) this.fifth) + " does not implement the initialize() method.");
                    } catch (RemoteException e) {
                        // If reporting through zze fails remotely, that failure is only logged.
                        zzo.zzh("", e);
                    }
                } catch (RemoteException remoteError) {
                    // A RemoteException from zzf is rethrown unchecked as AdRuntimeException, so
                    // it leaves run().
                    throw new AdRuntimeException(remoteError);
                }
                return;
            // Copies the content at the adapter's uri into the print descriptor. The write
            // callback then learns whether the copy was cancelled, finished with all pages, or
            // failed.
            case 7: {
                PrintDocumentAdapter.WriteResultCallback writeResultCallback = (PrintDocumentAdapter.WriteResultCallback) this.first;
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    inputStream = ((Context) this.third).getContentResolver().openInputStream(((PdfPrintAdapter) this.fifth).uri);
                    fileOutputStream = new FileOutputStream(((ParcelFileDescriptor) this.fourth).getFileDescriptor());
                    // Copies in 16384-byte chunks, so a 40000-byte file takes three reads of
                    // 16384, 16384 and 7232 bytes, then a read returning -1.
                    byte[] buffer = new byte[16384];
                    while (true) {
                        int read = inputStream.read(buffer);
                        // Cancellation is polled after each read, so a chunk read just before the
                        // cancel is seen is not written.
                        if (read < 0 || ((CancellationSignal) this.second).isCanceled()) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                    // A cancel that arrives after the final -1 read but before this check still
                    // reports cancelled, even though every byte was written.
                    if (((CancellationSignal) this.second).isCanceled()) {
                        writeResultCallback.onWriteCancelled();
                    } else {
                        writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                    }
                } catch (Exception e) {
                    // Any exception from opening, reading or writing ends in onWriteFailed with
                    // its message, which may be null.
                    writeResultCallback.onWriteFailed(e.getMessage());
                } finally {
                    // Each stream is closed in its own try with errors ignored, so a failing close
                    // of one neither skips the other nor changes the result already reported.
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException ignored) {
                    }
                    try {
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    } catch (IOException ignored) {
                    }
                }
                return;
            }
            // Refreshes consent info: builds a request from activity and params, sends it, parses
            // the response against the cache, saves status values to shared preferences, stores
            // the form config, and finally schedules the success callback on the executor.
            default: {
                Activity activity = (Activity) this.second;
                CodecHandler requestParams = (CodecHandler) this.third;
                ConsentCallbackHolder successListener = (ConsentCallbackHolder) this.fourth;
                ConsentCallback failureListener = (ConsentCallback) this.fifth;
                ConsentInfoUpdater updater = (ConsentInfoUpdater) this.first;
                Handler handler = (Handler) updater.handler;
                ConsentStore consentStore = (ConsentStore) updater.consentStore;
                try {
                    DebugSettings debugSettings = (DebugSettings) requestParams.debugSettings;
                    // SDK initialization is skipped only when debug settings exist and are
                    // enabled.
                    if (debugSettings == null || !debugSettings.enabled) {
                        SdkInitializer.initialize((Application) updater.application);
                    }
                    ConsentResponse response = updater.requestUpdate(((RequestFactory) updater.requestFactory).create(activity, requestParams));
                    ConsentCache cache = (ConsentCache) updater.cache;
                    ConsentResult result = new ResponseParser(cache, response).parse();
                    int consentStatus = result.consentStatus;
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background.
                    consentStore.preferences.edit().putInt("consent_status", consentStatus).apply();
                    int requirementStatus = result.requirementStatus;
                    SharedPreferences.Editor editor = consentStore.preferences.edit();
                    String requirementName;
                    // Codes 1 to 3 map to UNKNOWN, NOT_REQUIRED and REQUIRED, so 3 is stored as
                    // "REQUIRED". Any other code reaches the RuntimeException handler below after
                    // consent_status has already been written.
                    if (requirementStatus == 1) {
                        requirementName = "UNKNOWN";
                    } else if (requirementStatus == 2) {
                        requirementName = "NOT_REQUIRED";
                    } else if (requirementStatus == 3) {
                        requirementName = "REQUIRED";
                    } else {
                        // Only the statuses 1 to 3 are defined
                        throw null;
                    }
                    editor.putString("privacy_options_requirement_status", requirementName).apply();
                    FormHolder formHolder = (FormHolder) updater.formHolder;
                    FormConfig formConfig = (FormConfig) result.formConfig;
                    // The form config is stored before the success callback is scheduled.
                    formHolder.current.set(formConfig);
                    ((ExecutorHolder) updater.executorHolder).executor.execute(new CallbackRunnable(16, updater, successListener, result));
                } catch (ConsentException consentError) {
                    // Failures are posted to the handler, so failureListener runs on the handler's
                    // thread rather than this one. A ConsentException is passed as-is with 0 as
                    // the last argument.
                    handler.post(new FailureNotifier(failureListener, consentError, 0));
                } catch (RuntimeException e) {
                    // Any other runtime error is wrapped in a ConsentException with code 1 and the
                    // full stack trace text, then posted with 1 as the last argument.
                    ConsentException wrapped = new ConsentException(1,
                            "Caught exception when trying to request consent info update: "
                            .concat(String.valueOf(Log.getStackTraceString(e))));
                    handler.post(new FailureNotifier(failureListener, wrapped, 1));
                }
                return;
            }
        }
    }

    /**
     * Fills the slots in declared order. Case 3, for example, expects first ProcessorHolder,
     * second ListenerSet, third TaskCompleter, fourth Callable and fifth TaskResult.
     */
    public MultiTaskRunnable(int kind, Object first, Object second, Object third, Object fourth, Object fifth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Kind 7 layout: fifth is the adapter whose uri is read, fourth the destination descriptor,
     * second the cancellation signal, first the write callback, and third the context whose
     * content resolver opens the input.
     */
    public MultiTaskRunnable(PdfPrintAdapter printAdapter, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, PrintDocumentAdapter.WriteResultCallback writeResultCallback, Context context) {
        this.kind = 7;
        this.fifth = printAdapter;
        this.fourth = parcelFileDescriptor;
        this.second = cancellationSignal;
        this.first = writeResultCallback;
        this.third = context;
    }

    /**
     * Kind 6 layout: first supplies the context, fifth is the class name compared in run(), second
     * the listener, third the adapter, and fourth the configurations.
     */
    public MultiTaskRunnable(Sm initHolder, String adapterClassName, Rm initListener, os adapter, ArrayList configurations) {
        this.kind = 6;
        this.first = initHolder;
        this.fifth = adapterClassName;
        this.second = initListener;
        this.third = adapter;
        this.fourth = configurations;
    }

    /**
     * Kind 5 layout: first is attribution, second the Throwable to report, third clickSender,
     * fifth clickUrl and fourth the request info.
     */
    public MultiTaskRunnable(Wd attribution, Throwable error, tt clickSender, String clickUrl, zzv requestInfo) {
        this.kind = 5;
        this.first = attribution;
        this.second = error;
        this.third = clickSender;
        this.fifth = clickUrl;
        this.fourth = requestInfo;
    }
}
