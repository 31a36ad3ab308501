/*
 * Runs one of many unrelated jobs chosen by taskId, so a single Runnable type can carry work for
 * tokens, event logging, timers, UI updates and background helpers. The caller must pair each id
 * with a target and payload of the exact types that branch casts to; a mismatch throws
 * ClassCastException when run() executes, not when the object is built. Many branches ask
 * CrashShield first and skip their work when it reports their class as crashing, and they send any
 * Throwable to CrashShield.handleThrowable instead of rethrowing. Ids 0 to 25 have their own
 * branches, and every other value, negatives included, falls into the last list-update branch.
 */
package dispatch

import auth.AccessTokenProvider
import auth.ValidationRequestFactory
import core.ApiResponse
import core.RequestBatch
import core.RequestCallback
import core.SdkConfig
import core.TokenManager
import events.AppKey
import events.AppSession
import events.EventLogger
import events.EventQueue
import events.EventStore
import events.FlushContext
import events.FlushMode
import events.FlushTrigger
import events.LoggedEvent
import views.FocusHandler
import recent.RecentItems
import tracking.CodeValidator
import tracking.EventTracker
import concurrent.ReleasableGuard
import sessions.SessionTracker
import reporting.CustomEventSink
import reporting.EventCategory
import reporting.EventReporter
import buttons.ButtonLogger
import buttons.ButtonTracker
import android.app.Dialog
import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.EditText
import work.WorkerWrapper
import work.ConstraintTracker
import work.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture
import work.ConstraintTrackingWorker
import app.listeners.ConvertListObserver
import app.task.TaskDispatcher
import util.ResultSender
import safety.CrashShield
import com.facebook.AccessToken
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.crashlytics.internal.metadata.RolloutAssignment
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCropImage
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityLockUnlockPDF
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFPicker
import com.jalnolin.docxviewer.documenteditor.Activity.ActivitySinglePDFPicker
import com.jalnolin.docxviewer.documenteditor.MyApplication
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils
import databinding.ActivityPdfPickerBinding
import tasks.TaskEnv
import work.ConstraintsState
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * Holds no state beyond the constructor values, so each run() works only on target, payload and
 * the shared singletons that the chosen branch reaches.
 */
class TaskRunnable(val taskId: Int, val target: Any?, val payload: Any?) : Runnable {
    override fun run() {
        when (taskId) {
            // Passes the payload Typeface to the target's applyTypeface.
            0 -> (target as TypefaceApplier).applyTypeface(payload as Typeface)
            1 -> {
                // All queued callbacks get their responses first, before any token in the batch is
                // rebuilt, so they see the state from before this refresh.
                val callbacks = target as ArrayList<Pair<RequestCallback, ApiResponse>>
                for (pair in callbacks) {
                    pair.first.onResult(pair.second)
                }
                val requests = payload as RequestBatch
                for (request in requests.items) {
                    // This flag is reset in the finally block for every request, including those
                    // left early by continue, because Kotlin runs finally on continue too.
                    val isOutdated = request.manager.refreshing
                    val permissionsFetched = request.permissionsCallSucceeded
                    val tokenResponse = request.refresh
                    val oldAccessToken = request.token
                    var accessToken = tokenResponse.token
                    var expiredTime = tokenResponse.accessTokenSource
                    var expirationTime = tokenResponse.dataAccessExpirationTime
                    var rawToken = tokenResponse.graphDomain
                    try {
                        // With no current token there is nothing to update, so the request is
                        // skipped.
                        if (TokenManager.instance.tokenManager().currentToken == null) {
                            continue
                        }
                        val latestToken = TokenManager.instance.tokenManager().currentToken
                        // The request is skipped when the latest token's E differs from the old
                        // token's E, so a refresh is never written over a different current token.
                        if (latestToken?.E != oldAccessToken.E) {
                            continue
                        }
                        // Skipped when the permissions call failed, no new token string came back
                        // and expiredTime is 0, because nothing new would be saved.
                        if (!permissionsFetched.get() && accessToken == null && expiredTime == 0) {
                            continue
                        }
                        // Rebuild the current token, keeping the old values where the refresh returned none
                        var expiredDate = oldAccessToken.a
                        // A relative expiresIn is used only when expiredTime is 0; for example
                        // expiresIn 3600 gives now plus 3,600,000 ms, while a nonzero expiredTime
                        // is taken as seconds since the epoch and multiplied by 1000.
                        if (expiredTime == 0 && tokenResponse.expiresIn != 0) {
                            expiredDate = Date(
                                tokenResponse.expiresIn * 1000L + Date().time
                            )
                        } else if (expiredTime != 0) {
                            expiredDate = Date(expiredTime * 1000L)
                        }
                        val currentAccessTokenSource = AccessToken.H
                        // A refresh that returned no token string keeps the old token's n value.
                        if (accessToken == null) {
                            accessToken = oldAccessToken.n
                        }
                        val applicationId = oldAccessToken.y
                        val userId = oldAccessToken.E
                        // The three permission sets come from the request only when the
                        // permissions call succeeded; otherwise the old token's sets are reused
                        // unchanged.
                        val permissions =
                            if (permissionsFetched.get()) request.permissions else oldAccessToken.b
                        val declinedPermissions =
                            if (permissionsFetched.get()) request.declined else oldAccessToken.c
                        val expiredPermissions =
                            if (permissionsFetched.get()) request.expired else oldAccessToken.i
                        val accessTokenSource = oldAccessToken.r
                        val lastRefresh = Date()
                        // A non-null expirationTime is read as seconds and turned into a Date;
                        // null keeps the old token's F value.
                        val dataAccessExpirationTime = if (expirationTime != null) {
                            Date(expirationTime * 1000L)
                        } else {
                            oldAccessToken.F
                        }
                        // A null graphDomain from the refresh keeps the old token's G value.
                        if (rawToken == null) {
                            rawToken = oldAccessToken.G
                        }
                        val manager2 = TokenManager.instance.tokenManager()
                        // The rebuilt token is saved through a freshly fetched manager, with
                        // lastRefresh set to the time of this run.
                        manager2.saveToken(
                            AccessToken(
                                accessToken,
                                applicationId,
                                userId,
                                permissions,
                                declinedPermissions,
                                expiredPermissions,
                                accessTokenSource,
                                expiredDate,
                                lastRefresh,
                                dataAccessExpirationTime,
                                rawToken
                            ), true
                        )
                    } finally {
                        // Clears the refreshing flag whether the request was saved, skipped or
                        // threw, so a later refresh is not blocked.
                        isOutdated.set(false)
                    }
                }
            }
            2 -> {
                val accessTokenAppId = target as AppKey
                val event = payload as LoggedEvent
                // An empty then-branch means the event is dropped silently while the queue class
                // is marked as crashing.
                if (CrashShield.isObjectCrashing(EventQueue::class.java as Any)) {
                } else {
                    try {
                        // Lookup and add happen under the store's lock so concurrent additions
                        // cannot interleave; when find returns null the event is lost.
                        synchronized(EventQueue.store) {
                            val session = EventQueue.store.find(accessTokenAppId)
                            session?.addEvent(event)
                        }
                        // A flush starts at once only when the mode is not EXPLICIT_ONLY and the
                        // store holds more than 100 events, so the 101st event triggers it.
                        if (TaskEnv.flushBehavior() != FlushMode.EXPLICIT_ONLY && EventQueue.store.size() > 100) {
                            EventQueue.flush(FlushTrigger.EVENT_THRESHOLD)
                        } else if (EventQueue.scheduledFuture == null) {
                            EventQueue.scheduledFuture =
                                EventQueue.scheduler.schedule(
                                    EventQueue.flushRunnable!!,
                                    15L,
                                    TimeUnit.SECONDS
                                )
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(EventQueue::class.java as Any, e)
                    }
                }
            }
            3 -> {
                val key = target as AppKey
                val eventsToPersist = payload as AppSession
                // Writes the session's events to storage under the given key, guarded like the
                // other event-queue branches.
                if (CrashShield.isObjectCrashing(EventQueue::class.java as Any)) {
                } else {
                    try {
                        EventStore.persist(key, eventsToPersist)
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(EventQueue::class.java as Any, e)
                    }
                }
            }
            4 -> {
                // The two arrays below are parallel: index i of libraries and of valueParams
                // describe the same library, so both must keep the same order and length.
                val applicationContext = target as Context
                val logger = payload as EventLogger
                val params = Bundle()
                val libraries = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val valueParams = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )
                // Marks every library found on the classpath, both in the bundle and as a bit in the mask
                var i = 0
                // Bit i stands for libraries[i]; for example if only the first class and the
                // billing-client class load, bits 0 and 9 are set and the mask is 1 + 512 = 513.
                var bitmask = 0
                while (true) {
                    val lib = libraries[i]
                    val indexName = valueParams[i]
                    try {
                        // Class.forName serves only as a presence test; a missing class throws
                        // ClassNotFoundException, which is ignored so that library's bit and
                        // bundle entry stay unset.
                        Class.forName(lib)
                        params.putInt(indexName, 1)
                        bitmask = bitmask or (1 shl i)
                    } catch (ignored: ClassNotFoundException) {
                    }
                    // The loop has no other exit: after index 10, the last of the 11 entries, it
                    // saves the mask and returns.
                    i++
                    if (i > 10) {
                        val preferences =
                            applicationContext.getSharedPreferences("com.facebook.sdk.appEventPreferences",
                                Context.MODE_PRIVATE)
                        // The initialize event is logged only when the mask differs from the
                        // stored one, default 0, so an unchanged set of libraries logs nothing on
                        // later runs.
                        if (preferences.getInt("kitsBitmask", 0) != bitmask) {
                            preferences.edit().putInt("kitsBitmask", bitmask).apply()
                            logger.logEvent("fb_sdk_initialize", params)
                        }
                        return
                    }
                }
            }
            // Tells the Android job scheduler that the job is done and, by passing false, that it
            // should not be rescheduled.
            5 -> {
                (target as JobInfoSchedulerService).jobFinished(payload as JobParameters?, false)
            }
            6 -> {
                val view = target as View
                val focus = payload as FocusHandler?
                if (CrashShield.isObjectCrashing(FocusHandler::class.java as Any)) {
                } else {
                    try {
                        // Only EditText views are handed on; a null handler makes the !! throw,
                        // and that is caught and reported against FocusHandler.
                        if (view is EditText) {
                            focus!!.handleFocus(view)
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(FocusHandler::class.java as Any, e)
                    }
                }
            }
            7 -> {
                // Items are accepted only for an id that is missing from blockedIds and present in
                // allowedIds.
                val feedbackedItems = payload as List<Any?>?
                if (target as Int !in RecentItems.blockedIds && target in RecentItems.allowedIds) {
                    // After five accepted batches the next call clears the list and resets the
                    // count instead of adding, so its own payload is dropped; counts 0 to 4 add,
                    // count 5 clears.
                    if (RecentItems.pendingCount >= 5) {
                        RecentItems.items().clear()
                        RecentItems.pendingCount = 0
                    } else {
                        // New items are inserted at index 0, so the latest batch comes before
                        // older ones.
                        RecentItems.items().addAll(0, feedbackedItems!!)
                        RecentItems.pendingCount += 1
                    }
                }
            }
            8 -> {
                val action = target as String
                val body = payload as Bundle
                if (CrashShield.isObjectCrashing(EventTracker::class.java as Any)) {
                } else {
                    try {
                        val context = SdkConfig.getApplicationContext()
                        // A new EventLogger is built from the application context on each run,
                        // with null as its second argument.
                        val eventLogger = EventLogger(context, null)
                        eventLogger.logCustomEvent(action, body)
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(EventTracker::class.java as Any, e)
                    }
                }
            }
            9 -> {
                val validator = target as CodeValidator
                val task = payload as TimerTask
                // The previous timer is cancelled and lastHash cleared before restarting, so the
                // next validation in branch 10 is not suppressed by a hash matching the old one.
                if (!CrashShield.isObjectCrashing(CodeValidator::class.java as Any)) {
                    try {
                        // The inner catch swallows every Exception, so only non-Exception
                        // throwables reach the CrashShield handler below.
                        try {
                            validator.timer?.cancel()
                            validator.lastHash = null
                            val timer = Timer()
                            // The task runs at once and then once every 1000 ms at a fixed rate on
                            // the new Timer's own thread.
                            timer.scheduleAtFixedRate(task, 0, 1000)
                            validator.timer = timer
                        } catch (e: Exception) {
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(CodeValidator::class.java as Any, e)
                    }
                }
            }
            10 -> {
                val url = target as String
                val t = payload as CodeValidator
                if (!CrashShield.isObjectCrashing(CodeValidator::class.java as Any)) {
                    try {
                        val bodyLines = url.toByteArray(
                            Charsets.UTF_8
                        )
                        // The string's UTF-8 bytes are digested with MD5, giving a hash to compare
                        // with the validator's last one.
                        val hash = ResultSender.digest("MD5", bodyLines)
                        val accessToken = AccessToken.H
                        val accessToken2 = AccessTokenProvider.currentToken()
                        // A request is sent only when the hash is null or differs from lastHash,
                        // so an unchanged string is not sent again.
                        if (null == hash || hash != t.lastHash) {
                            val form = ValidationRequestFactory.create(
                                url, accessToken2, SdkConfig.getApplicationId()
                            )
                            t.sendValidation(form, hash)
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(CodeValidator::class.java as Any, e)
                    }
                }
            }
            11 -> {
                val sessionTracker = target as SessionTracker
                val flushContext = payload as FlushContext
                if (CrashShield.isObjectCrashing(SessionTracker::class.java as Any)) {
                } else {
                    try {
                        // Listeners are copied so that dispatch walks a snapshot, and changes to
                        // the tracker's list during dispatch do not affect this pass.
                        val listCopy = ArrayList(sessionTracker.listeners)
                        sessionTracker.dispatchAll(listCopy, flushContext)
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(SessionTracker::class.java as Any, e)
                    }
                }
            }
            // Passes the worker and its nullable constraints state to the static helper b on the
            // worker's class.
            12 -> ConstraintTrackingWorker.b(
                target as ConstraintTrackingWorker,
                payload as ConstraintsState?
            )
            13 -> {
                val applicationId = target as String
                val event = payload as LoggedEvent
                if (CrashShield.isObjectCrashing(EventReporter::class.java as Any)) {
                } else {
                    try {
                        val events = listOf(event)
                        // Nested guards report a failure in the sink against CustomEventSink and
                        // anything outside it against EventReporter, so each class is flagged on
                        // its own.
                        if (!CrashShield.isObjectCrashing(CustomEventSink::class.java as Any)) {
                            try {
                                CustomEventSink.instance.dispatch(
                                    EventCategory.CUSTOM_APP_EVENTS,
                                    applicationId,
                                    events
                                )
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(CustomEventSink::class.java as Any, e)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(EventReporter::class.java as Any, e)
                    }
                }
            }
            14 -> {
                val pathName = target as String
                val buttonText = payload as String
                val pathToButton = ButtonTracker.trackedButtons
                // Logs the path and text with an empty float array.
                ButtonLogger.log(pathName, buttonText, FloatArray(0))
            }
            15 -> {
                val command = target as Runnable
                val guard = payload as ReleasableGuard
                // The guard is released in finally, so it is freed even when the command throws.
                try {
                    command.run()
                } finally {
                    guard.release()
                }
            }
            // Branches 16 to 21 each pass target and payload, the payload cast to a nullable type,
            // to a static helper on the target's class.
            16 -> WorkerWrapper.a(
                target as WorkerWrapper,
                payload as ConstraintsState?
            )
            17 -> ConstraintTracker.a(
                target as List<*>?,
                payload as ConstraintTracker<*>?
            )
            18 -> WorkForegroundRunnable.a(
                target as WorkForegroundRunnable,
                payload as SettableFuture<*>?
            )
            19 -> UserMetadata.b(
                target as UserMetadata,
                payload as List<RolloutAssignment>?
            )
            20 -> DeviceCacheManager.a(
                target as DeviceCacheManager,
                payload as Context?
            )
            21 -> AppStartTrace.b(
                target as AppStartTrace,
                payload as TraceMetric.Builder?
            )
            22 -> {
                // Same as branch 15 but with target and payload swapped: here the payload is the
                // Runnable and the target the guard.
                val runnableToRunSafely = payload as Runnable
                val releasableGuard = target as ReleasableGuard
                try {
                    runnableToRunSafely.run()
                } finally {
                    releasableGuard.release()
                }
            }
            23 -> {
                val activity = target as ActivityCropImage
                // A finishing activity gets no dialog cancel and no ad, so nothing touches a
                // window that is going away.
                if (!activity.isFinishing()) {
                    val progressR = payload as Dialog
                    progressR.cancel()
                    // The interstitial is shown with a TaskDispatcher built from the activity as
                    // its callback.
                    MyApplication.getInstance().showInterstitial(
                        activity,
                        TaskDispatcher(22, activity)
                    )
                }
            }
            24 -> {
                val result = target as ConvertListObserver
                // Branches 24, 25 and the else branch do the same list update and differ only in
                // the owner activity and in how its binding is cast.
                val convert = result.owner as ActivityLockUnlockPDF
                val t = payload as List<*>?
                convert.adapter.originalItems = t
                if (t != null && !t.isEmpty()) {
                    // originalItems keeps the raw list, while items gets the padded copy only when
                    // the list has entries; the cast requires an ArrayList.
                    convert.adapter.items = AppUtils.padListWithNulls(t as ArrayList<Any>)
                } else {
                    // A null or empty list is stored unchanged, so items may become null.
                    convert.adapter.items = t
                }
                // The whole list is redrawn, then the progress bar is hidden because loading has
                // finished.
                convert.adapter.notifyDataSetChanged()
                (convert.binding as ActivityPdfPickerBinding).progressBar.visibility = View.GONE
            }
            25 -> {
                val result = target as ConvertListObserver
                val convert = result.owner as ActivityPDFPicker
                val t = payload as List<*>?
                convert.adapter.originalItems = t
                if (t != null && !t.isEmpty()) {
                    convert.adapter.items = AppUtils.padListWithNulls(t as ArrayList<Any>)
                } else {
                    convert.adapter.items = t
                }
                convert.adapter.notifyDataSetChanged()
                (convert.binding as ActivityPdfPickerBinding).progressBar.visibility = View.GONE
            }
            else -> {
                // Reached for every id not matched above, so an id outside 0 to 25 fails here with
                // a ClassCastException unless the target is a ConvertListObserver owned by
                // ActivitySinglePDFPicker.
                val result = target as ConvertListObserver
                val convert = result.owner as ActivitySinglePDFPicker
                val t = payload as List<*>?
                convert.adapter.originalItems = t
                if (t != null && !t.isEmpty()) {
                    convert.adapter.items = AppUtils.padListWithNulls(t as ArrayList<Any>)
                } else {
                    convert.adapter.items = t
                }
                convert.adapter.notifyDataSetChanged()
                // This owner's binding is used without a cast, unlike branches 24 and 25.
                convert.binding.progressBar.visibility = View.GONE
            }
        }
    }
}
