/*
 * Turns one class into many small callbacks: the constructor fixes an integer kind and an untyped
 * target. Each interface method casts target to the type its branch needs and forwards the call,
 * so a kind paired with the wrong target fails with ClassCastException only when the callback
 * fires. The larger bodies do real work. One loads a packed weights file into a Model and hands
 * rule files to follow-up dispatchers. Others run SQLite transactions over the event store or send
 * a gzipped JSON POST and turn the reply into a SendResponse. Methods that do not switch on kind
 * ignore it, and unmatched kinds fall into each method's last branch.
 */
package app.task

import app.norralix.FolderViewModel
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.util.Base64
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import builders.DeliveryContextBuilder
import com.google.android.gms.internal.ads.Sc
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.encoders.EncodingException
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.google.gson.Gson
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCamera
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCropImage
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityFileConverted
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityGallery
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityImageFilter
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityIntro
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityMain
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityOCR
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFMaker
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPdfPreview
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPermission
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityReportBug
import com.jalnolin.docxviewer.documenteditor.Activity.ActivitySelectPageSize
import com.jalnolin.docxviewer.documenteditor.CollageView.CollageAsyncTask
import com.jalnolin.docxviewer.documenteditor.Model.FileFolder
import com.jalnolin.docxviewer.documenteditor.MyApplication
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils
import com.jalnolin.docxviewer.documenteditor.Utils.MediaScanListener
import common.InstrumentFiles
import common.TransportLog
import androidx.core.content.PermissionChecker
import consent.ConsentCallback
import content.ContentHolder
import crashshield.CrashShield
import app.classify.FileCallback
import download.FileDownloadTask
import events.DialogButtonListener
import features.FeatureCallback
import functions.CursorHandler
import handlers.ResultHandler
import inputcontent.InputContentInfoImpl
import instrument.CrashReport
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import load.LoadResult
import metrics.EventDropReason
import metrics.MetricsSnapshot
import model.Model
import model.ModelFiles
import model.TaskEntry
import model.Tensor
import app.adsplash.ActionCallback
import org.json.JSONObject
import app.listeners.FilterTask
import app.listeners.PdfMakerResultHandler
import persistence.CleanableStore
import persistence.EventStore
import persistence.MetricsStore
import priority.PriorityMapping
import response.LogResponse
import runtime.DeliveryContext
import scheduling.RescheduleTask
import scheduling.TaskDispatcher as DispatchTaskDispatcher
import scheduling.UploadWorker
import app.recent.AppSettings
import synchronization.GuardedSection
import tasks.CompletionCallback
import tasks.PendingResult
import tasks.ResultCallback
import tasks.ResultSource
import text.Strings
import viewcompat.ContentInfoBuilder
import viewcompat.ContentInfoBuilderImpl
import viewcompat.ContentPayload
import viewcompat.ViewCompatCache
import widget.ContentEditText

/**
 * kind is read only by the methods that branch on it, and target is stored untyped. The pair must
 * therefore be chosen together when the object is built, and each method documents the target type
 * it expects.
 */
class TaskDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) :
    DialogButtonListener,
    GuardedSection,
    FileCallback,
    Deferred.DeferredHandler<Any>,
    CompletionCallback,
    ResultCallback,
    FeatureCallback,
    ActivityResultCallback<Any?>,
    ConsentCallback,
    ActionCallback {

    /**
     * Parses the weights file, renames tensors through Model.keyMapping and builds a Model. For
     * every TaskEntry it then passes a rule file to a kind-5 dispatcher. Any failure before the
     * model exists means no task is dispatched at all.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(file: File) {
        // The unchecked cast only fails here if target is not an ArrayList; wrong element types
        // would surface later, inside the task loop.
        val tasks = target as ArrayList<TaskEntry>
        var weights: HashMap<String, Tensor>? = null
        // When CrashShield already marks ModelFiles as crashing, parsing is skipped. weights then
        // stays null and the method ends without dispatching anything.
        if (!CrashShield.isObjectCrashing(ModelFiles::class.java)) {
            try {
                // Layout: 4-byte little-endian header length, JSON header of tensor shapes, then float data.
                val stream: InputStream = FileInputStream(file)
                // The buffer is sized from available() and filled with readFully, so the whole
                // file must be readable in one pass.
                val available = stream.available()
                val dataStream = DataInputStream(stream)
                val bytes = ByteArray(available)
                dataStream.readFully(bytes)
                dataStream.close()
                // Files shorter than the 4-byte length header are ignored and leave weights null.
                if (available >= 4) {
                    val header = ByteBuffer.wrap(bytes, 0, 4)
                    header.order(ByteOrder.LITTLE_ENDIAN)
                    val jsonLength = header.getInt()
                    // offset points at the first float block. For example, a header length of 20
                    // gives an offset of 24, right after the prefix and the JSON.
                    var offset = jsonLength + 4
                    // The JSON header must fit inside the file; otherwise nothing is parsed.
                    if (available >= offset) {
                        val json = JSONObject(String(bytes, 4, jsonLength, Charsets.UTF_8))
                        val names = json.names()
                        val length = names.length()
                        val keys = arrayOfNulls<String>(length)
                        for (i in 0 until length) {
                            keys[i] = names.getString(i)
                        }
                        // Data blocks are consumed in ascending key order, not JSON order. A file
                        // must therefore store its tensors sorted by name for the offsets to line
                        // up.
                        if (length > 1) {
                            Arrays.sort(keys)
                        }
                        val parsed = HashMap<String, Tensor>()
                        var complete = true
                        for (key in keys) {
                            if (key == null) {
                                continue
                            }
                            val shapeArray = json.getJSONArray(key)
                            val shape = IntArray(shapeArray.length())
                            // size is the product of the shape's dimensions. For example, shape
                            // [3, 4] gives 12 floats, which is 48 bytes.
                            var size = 1
                            for (i in shape.indices) {
                                shape[i] = shapeArray.getInt(i)
                                size *= shape[i]
                            }
                            val byteCount = size * 4
                            val next = offset + byteCount
                            // A block running past the end of the file marks the set incomplete.
                            // All tensors parsed so far are discarded, not just the broken one.
                            if (next > available) {
                                complete = false
                                break
                            }
                            val buffer = ByteBuffer.wrap(bytes, offset, byteCount)
                            buffer.order(ByteOrder.LITTLE_ENDIAN)
                            val tensor = Tensor(shape)
                            // Copies size little-endian floats into the tensor's own data array,
                            // starting at index 0.
                            buffer.asFloatBuffer().get(tensor.data, 0, size)
                            parsed[key] = tensor
                            offset = next
                        }
                        if (complete) {
                            weights = parsed
                        }
                    }
                }
            } catch (e: Exception) {
            } catch (e: Throwable) {
                // Ordinary Exceptions are swallowed by the catch above and simply leave weights
                // null. Only other Throwables are reported to CrashShield.
                CrashShield.handleThrowable(ModelFiles::class.java, e)
            }
        }
        var renamed: HashMap<String, Tensor>? = null
        if (weights != null) {
            val mapped = HashMap<String, Tensor>()
            var mapping: Map<String, String>? = null
            // The key mapping is read under its own CrashShield guard; a failure there leaves
            // mapping null.
            if (!CrashShield.isObjectCrashing(Model::class.java)) {
                try {
                    mapping = Model.keyMapping
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(Model::class.java, e)
                    mapping = null
                }
            }
            var valid = true
            for (entry in weights.entries) {
                var finalKey = entry.key
                // Keys present in the mapping are renamed and all other keys are kept as they are.
                // For example, with mapping {a→b}, tensor "a" is stored as "b". A key mapped to
                // null rejects the whole set.
                if (mapping!!.containsKey(entry.key)) {
                    val mappedKey = mapping[entry.key]
                    if (mappedKey == null) {
                        valid = false
                        break
                    }
                    finalKey = mappedKey
                }
                // If two source keys end up with the same final name, the one iterated later
                // replaces the earlier tensor.
                mapped[finalKey] = entry.value
            }
            if (valid) {
                renamed = mapped
            }
        }
        var model: Model? = null
        if (renamed != null) {
            try {
                // Any Exception thrown by the Model constructor leaves model null, so no rule
                // files are processed.
                model = Model(renamed)
            } catch (e: Exception) {
                model = null
            }
        }
        if (model != null) {
            for (task in tasks) {
                // The rule file name is built from the task's useCase, an underscore, its
                // versionId and the suffix "_rule". The file lives in ModelFiles.getDirectory().
                val ruleName = Strings.concat(StringBuilder().append(task.useCase).append('_'), task.versionId, "_rule")
                // Each task gets its own kind-5 callback that carries the task and the shared
                // model. The same callback is used whether the file is downloaded or already
                // present.
                val callback = DispatchTaskDispatcher(5, task, model)
                val ruleFile = File(ModelFiles.getDirectory(), ruleName)
                val ruleUri = task.ruleUri
                // A download starts only when the task has a rule URI and the file is missing. The
                // continue hands the callback to the download task instead. Without a URI, the
                // callback receives the path even if no file exists there.
                if (ruleUri != null && !ruleFile.exists()) {
                    FileDownloadTask(ruleUri, ruleFile, callback).execute(*arrayOf<String>())
                    continue
                }
                callback.accept(ruleFile)
            }
        }
    }

    /**
     * For kind 18, the ActivityResult is passed to a ResultHandler target. Every other kind treats
     * the result as a picked Uri for an ActivityReportBug screen.
     */
    override fun onActivityResult(it: Any?) {
        when (kind) {
            18 -> {
                val result = it as ActivityResult
                (target as ResultHandler).invoke(result)
            }
            else -> {
                val uri = it as Uri?
                val bug = target as ActivityReportBug
                // A null Uri, as when the picker is cancelled, leaves the report screen unchanged.
                if (uri != null) {
                    // Hides the attach hint (8 is View.GONE) and shows the attachment layout (0 is
                    // View.VISIBLE).
                    bug.binding.attachHint.setVisibility(8)
                    bug.binding.attachmentLayout.setVisibility(0)
                    // bugDescription holds the resolved file path of the attachment. Glide and the
                    // name label both read it from there.
                    bug.bugDescription = AppUtils.getFilePathFromUri(bug, uri)
                    val name = File(bug.bugDescription).getName()
                    com.bumptech.glide.Glide.with(bug).load(bug.bugDescription).centerCrop()
                        .into(bug.binding.attachmentPreview)
                    bug.binding.attachmentName.setText(name)
                    // The check is case-insensitive and matches ".mp4" anywhere in the name. For
                    // example, "Clip.MP4" shows the video icon, while "clip.png" hides it again.
                    if (name.lowercase(Locale.getDefault()).contains(".mp4")) {
                        bug.binding.videoIcon.setVisibility(0)
                    } else {
                        bug.binding.videoIcon.setVisibility(8)
                    }
                }
            }
        }
    }

    /**
     * Casts the argument to SessionEvent and forwards it, together with the EventGDTLogger target,
     * to a static helper, returning that helper's result.
     */
    override fun apply(`object`: Any?): Any? {
        return EventGDTLogger.a(target as EventGDTLogger, `object` as SessionEvent)
    }

    /**
     * Forwards the ConfigContainer argument and the FetchResponse target to a static
     * ConfigFetchHandler helper and returns the PendingResult it gives.
     */
    override fun then(`object`: Any?): PendingResult {
        return ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, `object` as ConfigContainer)
    }

    /**
     * Kind 8 sends the provider to the native-component proxy target. Every other kind treats
     * target as a CrashlyticsRemoteConfigListener.
     */
    override fun handle(provider: Provider<Any>) {
        when (kind) {
            8 -> CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
            else -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
        }
    }

    /**
     * Kinds 10 to 13 each pick a different target type. Any other kind falls through to
     * FirebaseRemoteConfig with a ResultSource target.
     */
    override fun onTaskComplete(task: PendingResult): Any? {
        return when (kind) {
            10 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
            11 -> Utils.a(target as CountDownLatch, task)
            12 -> CrashlyticsWorker.d(target as Runnable, task)
            13 -> CrashlyticsWorker.e(target as ResultCallback, task)
            else -> FirebaseRemoteConfig.e(target as ResultSource, task)
        }
    }

    /**
     * Each kind from 20 to 27 drives a specific screen. Every other kind is handled as an
     * ActivitySelectPageSize finishing with its chosen size.
     */
    override fun onComplete() {
        when (kind) {
            20 -> {
                val camera = target as ActivityCamera
                val intent = Intent(camera, ActivityGallery::class.java)
                camera.pickerLauncher.launch(intent)
            }
            22 -> {
                val activity: Activity = target as ActivityCropImage
                // Clears the shared inProgress flag before returning RESULT_OK (-1) with the
                // activity's own launch intent.
                AppSettings.inProgress = false
                activity.setResult(-1, activity.getIntent())
                activity.finish()
            }
            23 -> {
                val filter = target as ActivityImageFilter
                FilterTask(filter).execute()
            }
            24 -> {
                val intro = target as ActivityIntro
                // From SDK 30 on, the next screen depends on all-files access: the permission
                // screen with "which" 5 when it is missing, the main screen otherwise.
                if (Build.VERSION.SDK_INT >= 30) {
                    if (!Environment.isExternalStorageManager()) {
                        intro.startActivity(Intent(intro, ActivityPermission::class.java).putExtra("which", 5))
                    } else {
                        intro.startActivity(Intent(intro, ActivityMain::class.java))
                    }
                } else if (PermissionChecker.checkSelfPermission(intro, "android.permission.WRITE_EXTERNAL_STORAGE") != 0
                    && PermissionChecker.checkSelfPermission(intro, "android.permission.READ_EXTERNAL_STORAGE") != 0
                ) {
                    // This branch runs only when both the write and the read storage permissions
                    // are not granted (0 is PERMISSION_GRANTED). Having either one leads to the
                    // main screen.
                    intro.startActivity(Intent(intro, ActivityPermission::class.java).putExtra("which", 5))
                } else {
                    intro.startActivity(Intent(intro, ActivityMain::class.java))
                }
                // The intro finishes on every path, so it is never left on the back stack.
                intro.finish()
            }
            25 -> {
                val activity: Activity = target as ActivityOCR
                activity.setResult(-1, activity.getIntent())
                activity.finish()
            }
            26 -> {
                // The target is a CollageAsyncTask, and its owner must be a PdfMakerResultHandler
                // to reach the PDF maker activity.
                val maker: ActivityPDFMaker = ((target as CollageAsyncTask).owner as PdfMakerResultHandler).activity
                val launcher = maker.outputLauncher
                val folder: FileFolder = (maker.model as FolderViewModel).getFolder()
                val intent = Intent(maker, ActivityImageFilter::class.java)
                // Sends the current folder to the filter screen with "from" set to "edit". The
                // screen is started through outputLauncher, so its result returns to the maker.
                intent.putExtra("KEY_FILE_FOLDER", folder)
                launcher.launch(intent.putExtra("from", "edit"))
            }
            27 -> {
                val preview = target as ActivityPdfPreview
                val name = preview.file.getName()
                // The copy keeps the preview file's name inside MyApplication.jalnoLinDir. An
                // existing file with that name there is overwritten.
                val file = File(MyApplication.jalnoLinDir, name)
                try {
                    FileInputStream(preview.file).use { input ->
                        FileOutputStream(file).use { output ->
                            val buffer = ByteArray(1024)
                            // Copies in 1024-byte chunks until read returns -1 at end of stream;
                            // any non-positive count also stops the loop.
                            while (true) {
                                val read = input.read(buffer)
                                if (read <= 0) {
                                    break
                                }
                                output.write(buffer, 0, read)
                            }
                            // Scanning, the toast and navigation all happen inside the use blocks,
                            // after the copy finishes and before the streams close.
                            MediaScannerConnection.scanFile(preview, arrayOf(file.getAbsolutePath()), null, MediaScanListener())
                            Toast.makeText(preview, preview.getString(2131952122) + " " + file.getAbsolutePath(), 0).show()
                            val intent = Intent(preview, ActivityFileConverted::class.java)
                            intent.putExtra("file_path", file.getAbsolutePath())
                            preview.startActivity(intent)
                            preview.setResult(-1)
                            preview.finish()
                        }
                    }
                } catch (e: FileNotFoundException) {
                    // On a missing file or an I/O error, only an error toast appears and the
                    // preview screen stays open.
                    e.printStackTrace()
                    Toast.makeText(preview, preview.getString(2131951881), 0).show()
                } catch (e: IOException) {
                    e.printStackTrace()
                    Toast.makeText(preview, preview.getString(2131951881), 0).show()
                }
            }
            else -> {
                val size = target as ActivitySelectPageSize
                AppSettings.inProgress = false
                // Returns the chosen page size as Gson JSON under "pdf_page_size", after clearing
                // inProgress as the crop branch does.
                size.setResult(-1, Intent().putExtra("pdf_page_size", Gson().toJson(size.pageSize)))
                size.finish()
            }
        }
    }

    /**
     * target is a file path. When enabled, a CrashReport is built from it and written only if both
     * metadata and content are present. Any Exception drops the report silently.
     */
    override fun logIfEnabled(isEnabled: Boolean) {
        val path = target as String
        if (isEnabled) {
            try {
                val report = CrashReport(path)
                if (report.metadata != null && report.content != null) {
                    InstrumentFiles.writeFile(report.filename, report.toString())
                }
            } catch (unused: Exception) {
            }
        }
    }

    /**
     * Passes the load result unchanged to the ActionCallback held as target.
     */
    override fun forwardEvent(loadResult: LoadResult?) {
        (target as ActionCallback).onLoaded(loadResult)
    }

    /**
     * Posts the request body as gzipped JSON to the request URL. Transport failures map to 500 or
     * 400 codes. A 200 reply yields the server's wait time, and 301, 302 or 307 yield the redirect
     * target.
     */
    @Throws(IOException::class)
    fun sendHttpRequest(`object`: Any?): SendResponse {
        val request = `object` as SendRequest
        val backend = target as HttpBackend
        val url = request.url
        if (Log.isLoggable(TransportLog.getTag("CctTransportBackend"), 4)) {
            String.format("Making request to: %s", url)
        }
        val connection = request.url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend.
        connection.setConnectTimeout(30000)
        connection.setReadTimeout(backend.readTimeout)
        connection.setDoOutput(true)
        // Redirects are not followed here. The Location header is returned to the caller instead.
        connection.setInstanceFollowRedirects(false)
        connection.setRequestMethod("POST")
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        // The API key header is sent only when the request carries a key.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // Nested use blocks close the gzip stream before the response is read, which writes
            // the gzip trailer that the server needs.
            connection.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    backend.dataEncoder.encode(request.body, BufferedWriter(OutputStreamWriter(stream)))
                }
            }
        } catch (e: ConnectException) {
            Log.isLoggable(TransportLog.getTag("CctTransportBackend"), 6)
            // ConnectException and UnknownHostException are IOException subclasses, so they must
            // be caught before the final IOException clause. There they are reported as 500 rather
            // than 400.
            return SendResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            Log.isLoggable(TransportLog.getTag("CctTransportBackend"), 6)
            return SendResponse(500, null, 0L)
        } catch (e: EncodingException) {
            Log.isLoggable(TransportLog.getTag("CctTransportBackend"), 6)
            // Encoding and other write failures are reported as 400 with no redirect and no wait
            // time.
            return SendResponse(400, null, 0L)
        } catch (e: IOException) {
            Log.isLoggable(TransportLog.getTag("CctTransportBackend"), 6)
            return SendResponse(400, null, 0L)
        }
        val responseCode = connection.getResponseCode()
        if (Log.isLoggable(TransportLog.getTag("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", responseCode)
        }
        TransportLog.d("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        TransportLog.d("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // Only 301, 302 and 307 take the redirect path. Any other code except 200, such as 503,
        // returns SendResponse(503, null, 0) without reading the body.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return SendResponse(responseCode, null, 0L)
            }
            return connection.getInputStream().use { inputStream ->
                val stream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use { body ->
                    val waitMillis = LogResponse.fromJson(BufferedReader(InputStreamReader(body))).nextRequestWaitMillis
                    SendResponse(responseCode, null, waitMillis)
                }
            }
        }
        // The redirect target is parsed from the Location header, and the wait time is 0.
        val location = connection.getHeaderField("Location")
        return SendResponse(responseCode, URL(location), 0L)
    }

    /**
     * Kinds 2, 3 and 4 run SQL maintenance on an EventStore; any other kind reschedules delivery
     * contexts. Each branch does its database work inside one transaction.
     */
    override fun execute(): Any? {
        when (kind) {
            2 -> {
                // Clears all dropped-event counts and stamps the current clock time as the last
                // metrics upload. Both changes commit together or not at all.
                val store = (target as UploadWorker).metricsStore as EventStore
                val database: SQLiteDatabase = store.getDatabase()
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            // Reads every dropped-event row through a kind-3 CursorHandler, which also receives
            // the Sc instance and an empty map. The MetricsSnapshot it returns is this branch's
            // result.
            3 -> {
                val store = (target as MetricsStore) as EventStore
                val builder = Sc(7, false)
                builder.b = null
                builder.i = ArrayList<Any?>()
                builder.n = null
                builder.c = ""
                val map = HashMap<Any, Any>()
                val database: SQLiteDatabase = store.getDatabase()
                database.beginTransaction()
                val metrics: MetricsSnapshot = try {
                    val result = EventStore.tryWithCursor(
                        database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>()),
                        CursorHandler(3, store, map, builder)
                    ) as MetricsSnapshot
                    // The transaction is marked successful only if the cursor handling returns
                    // without throwing.
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                return metrics
            }
            4 -> {
                val store = (target as CleanableStore) as EventStore
                // cutoff is now minus eventCleanUpAge. For example, a clock time of 1,000,000 with
                // an age of 600,000 selects events older than 400,000.
                val cutoff = store.clock.getTime() - store.config.eventCleanUpAge
                val database: SQLiteDatabase = store.getDatabase()
                database.beginTransaction()
                val deleted: Int = try {
                    val args = arrayOf(cutoff.toString())
                    val cursor: Cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    // Before deleting, old events are counted per transport name and recorded as
                    // dropped with MESSAGE_TOO_OLD. The count and the delete share the same
                    // arguments and transaction, so they cover the same rows.
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.recordLogEventDropped(count, EventDropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    // delete returns the number of removed rows, which is the value this branch
                    // returns.
                    val removed = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    removed
                } finally {
                    database.endTransaction()
                }
                return deleted
            }
            else -> {
                val task = target as RescheduleTask
                val database: SQLiteDatabase = (task.store as EventStore).getDatabase()
                database.beginTransaction()
                val list: ArrayList<DeliveryContext> = try {
                    // The distinct join selects only transport contexts that still have at least
                    // one stored event.
                    val cursor: Cursor = database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    )
                    val contexts = try {
                        val found = ArrayList<DeliveryContext>()
                        while (cursor.moveToNext()) {
                            val builder: DeliveryContextBuilder = DeliveryContext.builder()
                            builder.setBackendName(cursor.getString(1))
                            // The stored integer priority is converted back through
                            // PriorityMapping.
                            builder.priority = PriorityMapping.fromValue(cursor.getInt(2))
                            val extras = cursor.getString(3)
                            // Extras are stored as Base64 text and decoded with flag 0 (DEFAULT).
                            // A null column stays null.
                            builder.extras = if (extras == null) null else Base64.decode(extras, 0)
                            found.add(builder.build())
                        }
                        found
                    } finally {
                        cursor.close()
                    }
                    database.setTransactionSuccessful()
                    contexts
                } finally {
                    database.endTransaction()
                }
                // Scheduling runs after the transaction has ended, so the database is not held
                // while each context is scheduled with 1 and false.
                for (context in list) {
                    task.scheduler.schedule(context, 1, false)
                }
                return null
            }
        }
    }

    /**
     * The target must be a ContentEditText. The content's URI is wrapped in a ClipData payload and
     * offered to it. The result is true only when performReceiveContent returns null.
     */
    fun commitContentInput(context: ContentHolder, flags: Int, opts: Bundle?): Boolean {
        var bundle = opts
        val sdk = Build.VERSION.SDK_INT
        var committed = false
        // Flag 1 asks for read permission on the content URI before handing it on.
        if (sdk >= 25 && (flags and 1) != 0) {
            try {
                (context.content as InputContentInfoImpl).requestPermission()
            } catch (e: Exception) {
                // If the permission request throws, the method returns false and nothing is
                // delivered.
                return committed
            }
            val parcelable = (context.content as InputContentInfoImpl).unwrap() as Parcelable
            bundle = if (bundle == null) {
                Bundle()
            } else {
                // Extras are copied into a new Bundle, so the caller's bundle is never changed by
                // the added entry.
                Bundle(bundle)
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val info = context.content as InputContentInfoImpl
        val data = ClipData((context.content as InputContentInfoImpl).getDescription(), ClipData.Item(info.getContentUri()))
        val builder: ContentInfoBuilder
        // From SDK 31 on, the payload builder is a ContentHolder; below that, a compat builder is
        // filled by hand. Both use the same clip and source value 2.
        if (sdk >= 31) {
            builder = ContentHolder(data, 2)
        } else {
            val compatBuilder = ContentInfoBuilderImpl()
            builder = compatBuilder
            compatBuilder.clip = data
            compatBuilder.source = 2
        }
        // The link URI and the possibly extended extras go into both builder kinds before the
        // payload is built.
        builder.setLinkUri(info.getLinkUri())
        builder.setExtras(bundle)
        val payload: ContentPayload = builder.build()
        if (ViewCompatCache.performReceiveContent(target as ContentEditText, payload) == null) {
            committed = true
        }
        return committed
    }
}
