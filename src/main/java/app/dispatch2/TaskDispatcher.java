/*
 * Runs one of many small deferred jobs as a single Runnable: the kind given at construction picks
 * a branch of run(), and the two objects are cast to whatever that branch needs. The jobs include
 * caching rendered PDF parts, draining a phantom reference queue, completing ML and sign-in tasks,
 * messenger connection setup and request timeouts, billing timeouts, camera and scan UI updates,
 * and bounded batch execution of queued runnables. Each kind must be paired with objects of the
 * matching types, because a mismatch only fails with ClassCastException when run() executes. No
 * state is shared between instances except through the objects they are given.
 */
package app.dispatch2;

import helpers.PdfToImageState;

import tasks.DecoderState;

import text.AlphabetTable;

import ref.ReferenceCleaner;

import app.ui.listeners.MessageHost;

import rx.CornerDetector;
import rx.DelayedObserver;
import rx.SubscribeAction;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import pdfrender.PDFView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCamera;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCropImage;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityOCR;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFToImage;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPremium;
import com.jalnolin.docxviewer.documenteditor.Utility.BufferedImagesHelper;

import events.Subscription;
import events.SubscriptionSet;

import api.ApiConnection;
import api.ApiKey;
import api.ApiManager;
import tasks.ClickAction;
import api.SignInCoordinator;

import common.AccountAccessor;
import common.AccountAccessorProxy;
import common.AccountAccessorStub;
import common.Preconditions;

import pdfcache.ExtensionHolder;
import pdfcache.PageCache;

import scanner.PreviewSize;
import scanner.ScannerController;

import app.listeners.LinkActionDialogListener;
import app.listeners.MultiCallback;
import app.listeners.PdfDocumentTask;

import app.docviewer.TaskHandler;
import app.room.AnalyticsLogger;
import pdf.PdfViewOwner;
import parts.Node2;
import completion.TaskResult;
import mlkit.MlTaskException;
import sync.SyncHolder;
import result.BillingOutcome;
import dispatch.BoundedDispatcher;
import scheduling.BaseDispatcher;
import handlers.ExceptionHandlers;
import context.EmptyContext;
import messaging.ConnectionTask;
import messaging.MessengerConnection;
import messaging.PendingRequest;
import ipc.MessengerWrapper;
import errors.RequestException;
import services.BillingErrors;
import services.BillingManager;
import services.EventFactory;
import services.IntentWithOptions;
import services.ListResultListener;
import services.ServiceConnectionHandler;
import client.ApiClient;
import app.decode.DecodeCallback;
import com.google.zxing.Result;
import app.recent.AppSettings;
import base.BaseActivity;
import exceptions.RenderException;
import executor.WorkerThreadFactory;
import state.StateRestorer;

import java.io.File;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import frames.FrameState;

import cache.InstanceCache;
import cache.LoaderCache;

public final class TaskDispatcher implements Runnable {
  /**
   * Selects the branch in run(); values 0 to 28 have their own case, and any other value falls
   * through to the default state restore.
   */
  public final int kind;
  /**
   * Not final because kind 5 replaces it with each next task it polls, so a re-dispatched worker
   * resumes with the task it already took.
   */
  public Object first;
  public final Object second;

  public TaskDispatcher(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  // Same fields with the two objects passed in reverse order; the flag only selects this overload
  public TaskDispatcher(Object second, Object first, int kind, boolean reversed) {
    this.kind = kind;
    this.second = second;
    this.first = first;
  }

  /**
   * Handles kind 26, where first is a freshly rendered Node2 and second owns the PDFView.
   * Thumbnails go into a list capped at 8, and other parts go into a priority queue. The view is
   * invalidated at the end so that either kind of part is drawn.
   */
  private final void handleRenderedPart() {
    PDFView pDFView = ((PdfViewOwner) this.second).pdfView;
    Node2 node2 = (Node2) this.first;
    // State 2 moves to 3 here, so this step runs only for the first part delivered while the view
    // is in state 2.
    if (pDFView.j0 == 2) {
      pDFView.j0 = 3;
      ExtensionHolder extensionHolder = pDFView.M;
      int count = pDFView.x.c;
      extensionHolder.getClass();
    }
    if (node2.thumbnail) {
      PageCache pageCache = pDFView.i;
      synchronized (((ArrayList) pageCache.thumbnails)) {
        // Eviction happens before the duplicate scan. With 8 thumbnails cached, index 0 (the
        // oldest) is removed and its bitmap recycled, leaving 7 before the add, so the list never
        // exceeds 8. An eviction can still happen when the new node then turns out to be a
        // duplicate.
        while (((ArrayList) pageCache.thumbnails).size() >= 8) {
          ((Node2) ((ArrayList) pageCache.thumbnails).remove(0)).bitmap.recycle();
        }
        ArrayList arrayList = (ArrayList) pageCache.thumbnails;
        Iterator it = arrayList.iterator();
        while (true) {
          if (!it.hasNext()) {
            arrayList.add(node2);
            break;
          } else if (((Node2) it.next()).equals((Object) node2)) {
            node2.bitmap.recycle();
            break;
          }
        }
      }
    } else {
      PageCache pageCache2 = pDFView.i;
      // trim and offer share one lock, so no other thread sees the queue between the trim and the
      // insert.
      synchronized (pageCache2.lock) {
        pageCache2.trim();
        ((PriorityQueue) pageCache2.parts).offer(node2);
      }
    }
    pDFView.invalidate();
  }

  @Override
  public final void run() {
    AccountAccessor accountAccessor = null;
    int processed = 0;
    switch (this.kind) {
      case 0:
        ((ValueConsumer) this.first).accept(this.second);
        return;
      case 1: {
        // Blocks on the queue until the registry set in second is empty. A cleaner is cleared only
        // if removing it from its registry succeeds, so a reference that was already unregistered
        // is skipped. An interrupt is swallowed, and the loop re-checks the set.
        ReferenceQueue referenceQueue = (ReferenceQueue) this.first;
        while (!((Set) this.second).isEmpty()) {
          try {
            ReferenceCleaner phantomCleanable = (ReferenceCleaner) referenceQueue.remove();
            if (!phantomCleanable.registry.remove((Object) phantomCleanable)) continue;
            phantomCleanable.clear();
            phantomCleanable.cleanupAction.getClass();
          }
          catch (InterruptedException interruptedException) {}
        }
        return;
      }
      case 2: {
        // Completes the TaskResult with the callable's value. An MlTaskException is passed on
        // unchanged, and any other Exception is wrapped in one, so callers see a single exception
        // type. Errors are not caught.
        Callable callable = (Callable) this.first;
        TaskResult taskCompletionSource = (TaskResult) this.second;
        Object result;
        try {
          result = callable.call();
        }
        catch (MlTaskException mlKitException) {
          taskCompletionSource.setException(mlKitException);
          return;
        }
        catch (Exception exception) {
          taskCompletionSource.setException(new MlTaskException("Internal error has occurred when executing ML Kit tasks", exception));
          return;
        }
        taskCompletionSource.setResult(result);
        return;
      }
      case 3: {
        // Drops one reference; checkState fails if releases outnumber acquisitions. Only the
        // release that takes the count from 1 to 0 shuts down the engine under the holder's lock
        // and clears busy. The two caches are cleared and the result is set to null on every call,
        // not just on the last release.
        SyncHolder syncHolder = (SyncHolder) this.first;
        TaskResult taskCompletionSource = (TaskResult) this.second;
        int remaining = ((AtomicInteger) syncHolder.refCount).decrementAndGet();
        Preconditions.checkState(remaining >= 0);
        if (remaining == 0) {
          synchronized (syncHolder) {
            SyncHolder.closed = true;
            syncHolder.engine.release();
          }
          ((AtomicBoolean) syncHolder.busy).set(false);
        }
        LoaderCache.entries.clear();
        InstanceCache.entries.clear();
        taskCompletionSource.setResult(null);
        return;
      }
      case 4: {
        Runnable runnable = (Runnable) this.second;
        DecoderState decoderState = (DecoderState) this.first;
        // getAndSet claims the running slot for this thread; checkState fails if another thread
        // already held it, so only one runner proceeds at a time.
        Preconditions.checkState((Thread) ((AtomicReference) decoderState.runningThread).getAndSet(Thread.currentThread()) == null);
        try {
          runnable.run();
        }
        catch (Throwable throwable) {
          // On failure the slot is freed and the queue drained, as on the normal path. If that
          // cleanup throws, its exception is attached to the original as suppressed, and the
          // original is rethrown.
          try {
            ((AtomicReference) decoderState.runningThread).set(null);
            decoderState.drainQueue();
          }
          catch (Throwable throwable2) {
            try {
              // addSuppressed is looked up reflectively
              Object[] objectArray = new Object[]{throwable2};
              Class[] parameterTypes = new Class[]{Throwable.class};
              Throwable.class.getDeclaredMethod("addSuppressed", parameterTypes).invoke(throwable, objectArray);
            }
            catch (Exception exception) {}
          }
          throw throwable;
        }
        ((AtomicReference) decoderState.runningThread).set(null);
        decoderState.drainQueue();
        return;
      }
      case 5: {
        // Runs first, then polls the dispatcher for more. Example: processed reaches 16 after
        // tasks 0 to 15 have run, with task 16 already polled into first, so the loop ends and
        // this worker re-dispatches itself to start with task 16. An empty poll ends the worker.
        BoundedDispatcher dispatcher;
        do {
          try {
            ((Runnable) this.first).run();
          }
          catch (Throwable throwable) {
            // A failing task goes to the handler instead of ending the loop, so later queued tasks
            // still run.
            ExceptionHandlers.handle(throwable, EmptyContext.INSTANCE);
          }
          dispatcher = (BoundedDispatcher) this.second;
          Runnable runnable = dispatcher.pollTask();
          if (runnable == null) {
            return;
          }
          this.first = runnable;
        } while (++processed < 16);
        // After a batch of tasks, re-dispatch this worker so other work gets a turn
        BaseDispatcher baseDispatcher = dispatcher.delegate;
        baseDispatcher.getClass();
        baseDispatcher.dispatch(dispatcher, this);
        return;
      }
      case 6: {
        DelayedObserver observer = (DelayedObserver) this.second;
        try {
          // The finally block disposes the worker even if onError throws.
          observer.downstream.onError((Throwable) this.first);
        }
        finally {
          observer.worker.dispose();
        }
        return;
      }
      // Emits second to the observer's downstream.
      case 7:
        ((DelayedObserver) this.first).downstream.onNext(this.second);
        return;
      case 8:
        ((SubscribeAction) this.second).source.subscribe((CornerDetector) this.first);
        return;
      case 9: {
        // Initializes the alphabet table and marks the frame state as drawn. It then removes first
        // from the draw listeners of the view held by second.
        FrameState frameState = FrameState.getInstance();
        frameState.getClass();
        AlphabetTable.ensureInitialized();
        frameState.drawn.set(true);
        ((com.bumptech.glide.manager.d_2) this.second).b.b = true;
        View view = ((com.bumptech.glide.manager.d_2) this.second).a;
        com.bumptech.glide.manager.d_2 drawListener = (com.bumptech.glide.manager.d_2) this.first;
        view.getViewTreeObserver().removeOnDrawListener(drawListener);
        ((com.bumptech.glide.manager.d_2) this.second).b.a.clear();
        return;
      }
      case 10: {
        MessengerConnection connection = (MessengerConnection) this.first;
        IBinder binder = (IBinder) this.second;
        // The whole update runs under the connection's lock. A null binder or a RemoteException
        // fails the connection. Only success sets state 2 and queues a ConnectionTask on the
        // owner's executor.
        synchronized (connection) {
          if (binder == null) {
            connection.fail(0, "Null service connection");
          } else {
            try {
              connection.messenger = new MessengerWrapper(binder);
            }
            catch (RemoteException remoteException) {
              connection.fail(0, remoteException.getMessage());
              return;
            }
            connection.state = 2;
            ((ScheduledExecutorService) connection.owner.executor).execute(new ConnectionTask(connection, 0));
          }
        }
        return;
      }
      case 11: {
        MessengerConnection connection = (MessengerConnection) this.first;
        // Timeout for one request. If its id is no longer pending, the request was already removed
        // and nothing happens. Otherwise it is removed, failed with a timeout, and the connection
        // is released if nothing else is pending.
        int requestId = ((PendingRequest) this.second).requestId;
        synchronized (connection) {
          PendingRequest request = (PendingRequest) connection.pendingRequests.get(requestId);
          if (request != null) {
            connection.pendingRequests.remove(requestId);
            request.setError(new RequestException("Timed out waiting for response", null));
            connection.releaseIfIdle();
          }
        }
        return;
      }
      case 12:
        ((Subscription) this.first).cancelled = true;
        ((SubscriptionSet) this.second).items.remove((Subscription) this.first);
        return;
      case 13: {
        ((BillingManager) this.first).logger.logEvent(EventFactory.create(24, 7, BillingErrors.TIMED_OUT));
        ArrayList list = new ArrayList<>();
        ((ListResultListener) this.second).onResult(list);
        return;
      }
      case 14: {
        BillingManager billingManager = (BillingManager) this.first;
        BillingOutcome billingResult = (BillingOutcome) this.second;
        // Forwards the outcome with a null purchase list; with no listener set, only a logging
        // check is made.
        if ((MultiCallback) billingManager.receiver.listener != null) {
          ((MultiCallback) billingManager.receiver.listener).onPurchasesUpdated(billingResult, null);
        } else {
          int level = com.google.android.gms.internal.play_billing.o_2.a;
          Log.isLoggable("BillingClient", 5);
        }
        return;
      }
      case 15: {
        AnalyticsLogger logger = ((BillingManager) this.first).logger;
        // Logs the timeout and delivers the same TIMED_OUT outcome to the waiting request.
        BillingOutcome timedOut = BillingErrors.TIMED_OUT;
        logger.logEvent(EventFactory.create(24, 3, timedOut));
        ((IntentWithOptions) this.second).deliver(timedOut);
        return;
      }
      case 16: {
        Future future = (Future) this.first;
        // Only a future that is still running is cancelled, with an interrupt. The optional
        // timeout callback runs only in that case, so it never fires after a finished or already
        // cancelled future.
        if (!future.isDone() && !future.isCancelled()) {
          future.cancel(true);
          int level = com.google.android.gms.internal.play_billing.o_2.a;
          Log.isLoggable("BillingClient", 5);
          Runnable onTimeout = (Runnable) this.second;
          if (onTimeout != null) {
            onTimeout.run();
          }
        }
        return;
      }
      case 17: {
        ServiceConnectionHandler handler = (ServiceConnectionHandler) this.second;
        // Acts only while the manager still holds a connection for this key. Error code 0 means
        // success and sets ready.
        ApiConnection connection = (ApiConnection) ((ApiManager) handler.manager).connections.get((ApiKey) handler.apiKey);
        if (connection != null) {
          ConnectionResult connectionResult = (ConnectionResult) this.first;
          if (connectionResult.getErrorCode() == 0) {
            handler.ready = true;
            ApiClient client = (ApiClient) handler.client;
            // A client that needs sign-in waits for the account accessor stored by kind 18.
            // Because ready is now set, kind 18 requests the service itself if it runs later.
            if (client.requiresSignIn()) {
              if (handler.ready) {
                AccountAccessor accessor = (AccountAccessor) handler.accountAccessor;
                if (accessor != null) {
                  client.getRemoteService(accessor, (Set) handler.scopes);
                }
              }
            } else {
              try {
                client.getRemoteService(null, client.getScopes());
              }
              catch (SecurityException securityException) {
                client.disconnect("Failed to get service from broker.");
                connection.onConnectionFailed(new ConnectionResult(10), null);
              }
            }
          } else {
            connection.onConnectionFailed(connectionResult, null);
          }
        }
        return;
      }
      case 18: {
        zak signInResponse = (zak) this.first;
        // Checks the outer sign-in result first, then the account-resolution result, then builds
        // an accessor from the returned binder. The sign-in client is disconnected on every path.
        ConnectionResult connectionResult = signInResponse.b;
        SignInCoordinator coordinator = (SignInCoordinator) this.second;
        if (connectionResult.getErrorCode() == 0) {
          zav resolveAccountResponse = signInResponse.c;
          Preconditions.checkNotNull(resolveAccountResponse);
          ConnectionResult accountResult = resolveAccountResponse.c;
          if (accountResult.getErrorCode() != 0) {
            String description = String.valueOf(accountResult);
            new Exception();
            "Sign-in succeeded with resolve account failure: ".concat(description);
            coordinator.handler.onFailed(accountResult);
            coordinator.signInClient.disconnect();
            return;
          }
          ServiceConnectionHandler handler = coordinator.handler;
          IBinder iBinder = resolveAccountResponse.b;
          if (iBinder != null) {
            int marker = AccountAccessorStub.marker;
            // A binder from the same process yields its local interface; otherwise calls go
            // through a proxy over the binder.
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            accountAccessor = localInterface instanceof AccountAccessor ? (AccountAccessor) localInterface
                : new AccountAccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 3);
          }
          handler.getClass();
          Set scopes;
          // The accessor and scopes are stored either way. The service is requested now only if
          // kind 17 has already marked the handler ready. A missing accessor or missing scopes
          // fails with code 4.
          if (accountAccessor != null && (scopes = coordinator.scopes) != null) {
            handler.accountAccessor = accountAccessor;
            handler.scopes = scopes;
            if (handler.ready) {
              ((ApiClient) handler.client).getRemoteService(accountAccessor, scopes);
            }
          } else {
            new Exception();
            handler.onFailed(new ConnectionResult(4));
          }
        } else {
          coordinator.handler.onFailed(connectionResult);
        }
        coordinator.signInClient.disconnect();
        return;
      }
      case 19: {
        ScannerController controller = (ScannerController) this.second;
        // When the preview has stopped, the update is ignored. Otherwise size, focus and flash are
        // applied before refresh so that it uses them.
        if (!controller.previewActive) return;
        controller.scannerView.setPreviewSize((PreviewSize) this.first);
        controller.scannerView.setAutoFocusEnabled(controller.autoFocusEnabled);
        controller.scannerView.setFlashEnabled(controller.flashEnabled);
        controller.refresh();
        return;
      }
      case 20: {
        TaskHandler taskHandler = (TaskHandler) this.second;
        ((CoordinatorLayout) ((ActivityCamera) taskHandler.target).binding.thumbnailLayout).setVisibility(0);
        ActivityCamera activityCamera = (ActivityCamera) taskHandler.target;
        activityCamera.lastImageView.setImageBitmap((Bitmap) this.first);
        activityCamera.binding.imageCount.setText(String.valueOf(BufferedImagesHelper.getBufferedImages().size()));
        ((CircularProgressIndicator) activityCamera.binding.captureProgress).setVisibility(8);
        activityCamera.createPreviewSession();
        // Mode 1 opens cropping at position 0 as a single scan. Modes 1 and 3 are tested
        // separately, not as an if/else chain.
        if (activityCamera.mode == 1) {
          Intent intent = new Intent(activityCamera, ActivityCropImage.class);
          intent.putExtra("position", 0);
          intent.putExtra("single_scan", true);
          activityCamera.cropLauncher.launch(intent);
        }
        if (activityCamera.mode == 3) {
          // Mode 3 clears the pending flag and reads the page's text; going on from there returns
          // RESULT_OK with the intent the activity was started with.
          AppSettings.scanInProgress = false;
          activityCamera.permissionLauncher.launch(new Intent(activityCamera, ActivityOCR.class));
        }
        return;
      }
      case 21: {
        String string4 = ((Result) this.first).getText();
        if (string4 == null) return;
        DecodeCallback scanCallback = (DecodeCallback) this.second;
        String buttonText;
        if (!string4.startsWith("http://") && !string4.startsWith("https://")) {
          ActivityCamera activityCamera = (ActivityCamera) scanCallback.activity;
          activityCamera.isUrl = false;
          buttonText = activityCamera.getString(2131951793);
        } else {
          ActivityCamera activityCamera = (ActivityCamera) scanCallback.activity;
          activityCamera.isUrl = true;
          buttonText = activityCamera.getString(2131952109);
        }
        try {
          ActivityCamera activityCamera = (ActivityCamera) scanCallback.activity;
          // No dialog is shown for a finishing activity. Both buttons share this task, told apart
          // by the listener's 1 or 0, and any exception from building or showing the dialog is
          // printed.
          if (activityCamera.isFinishing()) return;
          new AlertDialog.Builder(activityCamera).setTitle(activityCamera.getString(2131952204)).setMessage(string4).setPositiveButton(buttonText, new LinkActionDialogListener(this, 1)).setNegativeButton(activityCamera.getString(2131951724), new LinkActionDialogListener(this, 0)).show();
        }
        catch (Exception exception) {
          exception.printStackTrace();
        }
        return;
      }
      case 22:
        // Shows the message in first as a short toast.
        Toast.makeText((BaseActivity) ((MessageHost) this.second).activity, (String) this.first, 0).show();
        return;
      case 23: {
        PdfToImageState pdfToImageState = (PdfToImageState) this.second;
        // Starts converting the PDF at the path in first into the state's output folder.
        new PdfDocumentTask((ActivityPDFToImage) pdfToImageState.activity, (ActivityPDFToImage) pdfToImageState.host, (String) this.first, (File) pdfToImageState.outputDir).execute(new Void[0]);
        return;
      }
      case 24:
        Toast.makeText((ActivityPDFToImage) ((PdfDocumentTask) this.second).activity, (String) this.first, 0).show();
        return;
      case 25:
        ((ActivityPremium) this.second).runOnUiThread(new ClickAction(10, this));
        return;
      case 26:
        this.handleRenderedPart();
        return;
      case 27: {
        ExtensionHolder extensionHolder = ((PdfViewOwner) this.second).pdfView.M;
        Throwable cause = (RenderException) this.first;
        cause.getClass();
        cause.getCause();
        extensionHolder.getClass();
        cause.getCause();
        return;
      }
      case 28: {
        WorkerThreadFactory threadFactory = (WorkerThreadFactory) this.second;
        // The policy is set on the current thread before the task runs, so any network access by
        // the task kills the thread.
        if (threadFactory.preventNetworkOperations) {
          StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
        }
        // A throwable from the task is caught here, so it never escapes run().
        try {
          ((Runnable) this.first).run();
        }
        catch (Throwable throwable) {
          threadFactory.errorHandler.getClass();
          Log.isLoggable("GlideExecutor", 6);
        }
        return;
      }
      default:
        ((StateRestorer) this.second).registry.restore((Bundle) this.first);
        return;
    }
  }
}
