/*
 * A single callback class whose integer kind and target object, both set by the chosen
 * constructor, decide what each method does. Most methods cast target to the type they need, so a
 * method only works on a handler built by the matching constructor. Otherwise the cast throws
 * ClassCastException. One group of methods drives a buffered 16-byte block cipher: construct, then
 * call updateCipher any number of times, then finalBlock once. Other groups build cache file names
 * and files, record and expire measurement sessions, count down a latch from task listeners, look
 * up view models, forward menu events and handle camera or crop activity results.
 */
package app.docviewer

import accessibility.ViewAction
import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.viewpager2.widget.ViewPager2
import caching.CacheContext
import ciphers.BufferedCipher
import com.google.android.gms.internal.ads.Sc
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCamera
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCropImage
import com.jalnolin.docxviewer.documenteditor.CameraViews.LockableViewPager
import com.jalnolin.docxviewer.documenteditor.Utility.BufferedImagesHelper
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils
import compat.CompatActivity
import compat.CompatDelegate
import compat.PanelState
import creation.CreationExtras
import creation.EmptyExtras
import disposables.Disposable
import disposal.DisposableHelper
import engines.BlockEngine
import failures.OutputLengthException
import functions.Action
import functions.BiConsumer
import functions.Consumer
import functions.Mapper
import functions.Predicate
import gestures.GestureHandler
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.CountDownLatch
import keys.IvParams
import keys.KeyParam
import listeners.TaskCallback
import measurement.MeasurementCore
import measurement.MeasurementFlags
import tasks.Tracker
import menus.MenuPresenterCallback
import menus.MenuTree
import modes.ChainingMode
import app.helpers.SnackbarHelper
import observers.CompletableObserver
import app.dispatch2.TaskDispatcher
import streams.SubscriptionHolder
import tasks.CanceledListener
import tasks.FailureListener
import tasks.SuccessListener
import viewmodels.ViewModelLookup

/**
 * Multi-purpose callback: [kind] selects the behaviour and [target] holds the object it works on.
 */
class TaskHandler : SuccessListener<Any?>, FailureListener, CanceledListener, ViewAction, Predicate<Any?>,
    BiConsumer<Any?, Any?>, Action, Consumer<Any?>, TaskCallback, MenuPresenterCallback,
    ActivityResultCallback<ActivityResult> {
    /**
     * Only onActivityResult reads kind; everywhere else the behaviour follows from the runtime
     * type of target, so the two must be set together.
     */
    @JvmField
    var kind: Int = 0

    /**
     * The shared object every method works on; it is cast on each use rather than stored typed.
     */
    @JvmField
    var target: Any? = null

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * The flag is ignored and target stays null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 10 keeps a null target and kind 14 an empty set. Any other kind gets a latch of count
     * one, which onSuccess, onFailure or onCanceled releases, so a waiter wakes after the first of
     * them.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> {
                this.target = null
            }
            14 -> {
                this.target = HashSet<Any>()
            }
            else -> {
                this.target = CountDownLatch(1)
            }
        }
    }

    /**
     * The builder's map is copied into a new HashMap and wrapped read-only, so later changes to
     * the builder do not show through.
     */
    constructor(builder: com.bumptech.glide.f_2) {
        this.kind = 23
        this.target = Collections.unmodifiableMap(HashMap<Any?, Any?>(builder.a))
    }

    /**
     * Only the edit text is kept; the layout and both text views are not stored.
     */
    constructor(layout: LinearLayout, editText: EditText, textView: TextView, textView2: TextView) {
        this.kind = 2
        this.target = editText
    }

    /**
     * Uses the empty extras when the caller supplies none.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) :
        this(store, factory, EmptyExtras.instance)

    /**
     * Kind 22; createViewModel casts target to this lookup.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultCreationExtras: CreationExtras) {
        this.kind = 22
        this.target = ViewModelLookup(store, factory, defaultCreationExtras)
    }

    // Sets up a buffered block cipher with a 16-byte buffer, keyed with the given key and IV.
    constructor(forEncryption: Boolean, key: ByteArray, iv: ByteArray) {
        this.kind = 3
        val engine = BlockEngine()
        val cipherMode = ChainingMode(engine)
        val cipher = BufferedCipher(0)
        cipher.mode = cipherMode
        // This 16-byte buffer fixes the block size: updateCipher and finalBlock read it through
        // buffer.size.
        cipher.buffer = ByteArray(16)
        cipher.bufferOffset = 0
        this.target = cipher
        val keyParam = KeyParam(key)
        val ivParams = IvParams()
        // The IV is copied into its own array, so later changes by the caller to iv do not affect
        // the cipher.
        val ivCopy = ByteArray(iv.size)
        ivParams.iv = ivCopy
        ivParams.parameters = keyParam
        System.arraycopy(iv, 0, ivCopy, 0, iv.size)
        cipher.forEncryption = forEncryption
        // The cipher is reset before the chaining mode is initialised with key and IV, so it
        // starts with an empty buffer.
        cipher.reset()
        cipherMode.init(forEncryption, ivParams)
    }

    /**
     * Draws the store, factory and creation extras from the activity itself.
     */
    constructor(activity: CompatActivity) : this(
        activity.viewModelStore,
        activity.defaultViewModelProviderFactory,
        activity.defaultViewModelCreationExtras
    )

    /**
     * Kind 13; target holds a gesture detector fed by the given handler.
     */
    constructor(context: Context, listener: GestureHandler) {
        this.kind = 13
        this.target = GestureDetector(context, listener, null)
    }

    companion object {
        @JvmStatic
        fun cacheFileName(url: String, type: CacheType, isTemp: Boolean): String {
            var cacheFileExtension = type.extension

            if (isTemp) {
                // A temp name puts ".temp" in front of the normal extension, so temp and final
                // files of one key differ only there.
                cacheFileExtension = ".temp$cacheFileExtension"
            }

            var safeUrl = url.replace(Regex("\\W+"), "")

            // The 13-character prefix plus at most 242 characters of key and extension keeps the
            // name at 255 characters or fewer.
            val sha1MaxLength = 242 - cacheFileExtension.length
            if (safeUrl.length > sha1MaxLength) {
                val digest: MessageDigest
                try {
                    digest = MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    // Without MD5 the cleaned key is cut to the allowed length instead of hashed.
                    return "lottie_cache_" + safeUrl.substring(0, sha1MaxLength) + cacheFileExtension
                }

                // The 16-byte MD5 digest becomes 32 lowercase hex characters, which always fits
                // the limit.
                val sha1 = digest.digest(safeUrl.toByteArray())
                val sb = StringBuilder()

                for (b in sha1) {
                    // Masking with 0xFF makes negative bytes positive, for example -1 becomes
                    // "ff". A one-digit result such as "a" is padded to "0a", so each byte gives
                    // exactly two characters.
                    val hex = Integer.toHexString(b.toInt() and 0xFF)
                    if (hex.length == 1) {
                        sb.append('0')
                    }
                    sb.append(hex)
                }

                safeUrl = sb.toString()
            }

            // Keys short enough to fit keep their cleaned text unchanged.
            return "lottie_cache_$safeUrl$cacheFileExtension"
        }
    }

    /**
     * Finds the panel owning the menu that closed, or its root menu for a submenu, and closes that
     * panel. A closing submenu reports the panel closed with the root menu and forces the panel
     * shut. A top-level menu closes its panel only as far as allMenusAreClosing says. If no panel
     * matches, nothing happens; null panels count as zero.
     */
    override fun onMenuClosed(menu: MenuTree, allMenusAreClosing: Boolean) {
        val rootMenu: MenuTree = menu.getRootMenu()
        val targetPanel = rootMenu !== menu
        val parentMenu = if (targetPanel) rootMenu else menu
        val panels = (target as CompatDelegate).panels
        val panelCount = panels?.size ?: 0
        var panel: PanelState? = null
        for (i in 0 until panelCount) {
            val p = panels?.get(i)
            if (p != null && p.menu === parentMenu) {
                panel = p
                break
            }
        }

        if (panel != null) {
            if (targetPanel) {
                (target as CompatDelegate).callOnPanelClosed(panel.featureId, panel, rootMenu)
                (target as CompatDelegate).closePanel(panel, true)
            } else {
                (target as CompatDelegate).closePanel(panel, allMenusAreClosing)
            }
        }
    }

    /**
     * Puts key into the map under the name the mapper derives from it. A later key that maps to
     * the same name replaces the earlier entry.
     */
    override fun accept(obj: Any?, key: Any?) {
        val map = obj as MutableMap<Any?, Any?>
        val name = (target as Mapper<Any?, Any?>).apply(key)
        map[name] = key
    }

    /**
     * Finishes the buffered cipher and returns the remaining output.
     */
    fun finalBlock(): ByteArray {
        // Rounds the buffered byte count up to a whole block before calling doFinal. With 5 bytes
        // buffered and block size 16 it sizes 16. With 0 bytes it sizes 16 when encrypting, for
        // the padding block, and 0 when decrypting. With 32 bytes while encrypting it sizes 48.
        val cipher = target as BufferedCipher
        // Amount of data
        var blockOutBufferSize = cipher.bufferOffset

        // See how much space we need to fill out a block.
        val bs = (cipher.buffer as ByteArray).size // Block size for Cipher
        val leftOver = blockOutBufferSize % bs
        if (leftOver == 0) {
            if (cipher.forEncryption) { // then we pad or insert dummy block
                blockOutBufferSize += bs
            }
        } else {
            blockOutBufferSize = blockOutBufferSize - leftOver + bs
        }

        val output = ByteArray(blockOutBufferSize)

        val len = cipher.doFinal(output)
        // doFinal may write fewer bytes than sized, for instance once padding is stripped when
        // decrypting, so the result is trimmed to len.
        if (len == blockOutBufferSize) {
            return output
        }
        val returnedData = ByteArray(len)
        System.arraycopy(output, 0, returnedData, 0, len)
        return returnedData
    }

    /**
     * Go to the next page
     *
     * @param page is the page view to scroll
     */
    override fun onNextClick(page: View?): Boolean {
        // The page moves only when the referenced pager takes user input. Either way the click is
        // reported as handled.
        val currentIndex = (page as ViewPager2).currentItem + 1
        (target as Sc).c.let { viewPagerRef ->
            if ((viewPagerRef as ViewPager2).isUserInputEnabled) {
                // Asks for an animated scroll to the page after the one shown in the pager passed
                // in.
                viewPagerRef.setCurrentItem(currentIndex, true)
            }
        }
        return true
    }

    /**
     * Rejects local and anonymous classes because they have no qualified name. The lookup key
     * joins the androidx default key prefix with that name, so one class always maps to one key.
     */
    fun createViewModel(cls: Class<*>): ViewModel {
        val kClass = cls.kotlin
        val jClass = cls
        val name = if (jClass.isAnonymousClass || jClass.isLocalClass) null else kClass.qualifiedName
        require(name != null) { "Local and anonymous classes can not be ViewModels" }
        return (target as ViewModelLookup).getViewModel(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$name")
    }

    /**
     * Only the root menu is forwarded to the window callback, and only when an action bar exists
     * and the delegate is not destroyed. The method returns true in every case.
     */
    override fun onMenuOpened(menu: MenuTree): Boolean {
        if (menu === menu.getRootMenu()) {
            val actualMenu = target as CompatDelegate
            if (actualMenu.hasActionBar) {
                val callback = actualMenu.window.callback
                if (callback != null && !actualMenu.isDestroyed) {
                    callback.onMenuOpened(108, menu)
                }
            }
        }
        return true
    }

    /**
     * Checks JSON first, then ZIP, then GZIP, and returns the first existing file or null. Only
     * final names are tried, so a temp file from writeToCache is not matched here.
     */
    fun findCachedFile(cacheKey: String): File? {
        // Prioritize json over zip
        var file = File(networkCacheDir, cacheFileName(cacheKey, CacheType.JSON, false))

        if (file.exists()) {
            return file
        }

        file = File(networkCacheDir, cacheFileName(cacheKey, CacheType.ZIP, false))

        if (file.exists()) {
            return file
        }

        file = File(
            networkCacheDir, cacheFileName(cacheKey, CacheType.GZIP, false)
        )

        return if (file.exists()) {
            file
        } else null
    }

    /**
     * On each access, a plain file occupying the directory's path is deleted and the directory is
     * created if absent. The result of mkdirs is not checked.
     */
    val networkCacheDir: File
        get() {
            val file =
                File((target as CacheContext).context.cacheDir, "lottie_network_cache")
            if (file.isFile) {
                file.delete()
            }

            if (!file.exists()) {
                file.mkdirs()
            }

            return file
        }

    /**
     * Feeds input into the buffered cipher and returns the complete blocks processed, if any.
     */
    fun updateCipher(inOff: Int, len: Int, input: ByteArray): ByteArray? {
        val cipher = target as BufferedCipher
        // Output holds only whole blocks, and one full block is always held back for finalBlock.
        // With 5 bytes buffered, 30 new and block size 16, 35 leaves 3 over, so 32 bytes are
        // produced. With 0 buffered and 32 new, leftOver is 0, so only 16 are produced and 16
        // stay. With 16 or fewer in total the result is null.
        val amountNeeded = cipher.bufferOffset + len

        // See how much space we need to fill out a block.
        val bs = (cipher.buffer as ByteArray).size // Block size for Cipher
        val leftOver = amountNeeded % bs
        val blockOutBufferSize = if (leftOver == 0) {
            maxOf(0, amountNeeded - bs)
        } else {
            amountNeeded - leftOver
        }

        var output: ByteArray? = null

        if (blockOutBufferSize > 0) {
            output = ByteArray(blockOutBufferSize)
        }

        // The length check comes after the size sums, so those sums may already have used a
        // negative len.
        if (len < 0) {
            throw IllegalArgumentException("Can't have a negative input length!")
        }

        val cipherMode = cipher.mode as ChainingMode

        // Output size needed for this update.
        val totalLength = cipher.bufferOffset + len
        // Repeats the size sum above to check that the allocated output is large enough.
        val tail = totalLength % (cipher.buffer as ByteArray).size
        val outputLength = if (tail == 0) {
            maxOf(0, totalLength - (cipher.buffer as ByteArray).size)
        } else {
            totalLength - tail
        }

        if (outputLength > 0 && outputLength > output!!.size) {
            throw OutputLengthException("output buffer too short")
        }

        val buffer = cipher.buffer as ByteArray
        val gapFill = buffer.size - cipher.bufferOffset
        var dataLeft = len
        var inOff_ = inOff

        // Blocks are processed only when the input overflows the free space. Input that exactly
        // fills it stays buffered, so a full final block still reaches finalBlock.
        if (dataLeft > gapFill) {
            // Grab whatever we can to fill out the block.
            System.arraycopy(input, inOff_, buffer, cipher.bufferOffset, gapFill)

            // The now-full buffer becomes the first output block, at offset 0.
            cipherMode.processBlock(buffer, output, 0, 0)

            cipher.bufferOffset = 0
            dataLeft -= gapFill
            inOff_ += gapFill

            // Later blocks follow the first one at 16-byte steps, matching the buffer size.
            var outOff = 16

            // As long as there is more than a block left, process it directly from the input.
            while (dataLeft > buffer.size) {
                cipherMode.processBlock(input, output, inOff_, outOff)
                outOff += 16
                dataLeft -= 16
                inOff_ += 16
            }
        }

        // We add the remainder data to the buffer
        System.arraycopy(input, inOff_, buffer, cipher.bufferOffset, dataLeft)

        // Increase the amount stored in the buffer.
        cipher.bufferOffset += dataLeft

        return output
    }

    /**
     * Writes the input stream to disk and returns the file.
     */
    @Throws(IOException::class)
    fun writeToCache(cacheKey: String, inputStream: InputStream, extension: CacheType): File {
        // Reads the directory once; each access of networkCacheDir checks the disk again.
        val parent = networkCacheDir
        // The temp name is used, so findCachedFile does not see this file.
        val file: File = File(
            parent, cacheFileName(
                cacheKey, extension, true
            )
        )
        // use closes both streams even when reading or writing throws. An existing file with the
        // same name is overwritten.
        inputStream.use { input ->
            FileOutputStream(file).use { output ->
                val buffer = ByteArray(1024)
                var length: Int
                // Copies in 1024-byte chunks until read returns -1 at end of stream.
                while (input.read(buffer).also { length = it } != -1) {
                    output.write(buffer, 0, length)
                }
                output.flush()
            }
        }
        return file
    }

    fun logEvent(eventName: String, params: Bundle) {
        val scheduler = (target as MeasurementCore).scheduler
        MeasurementCore.ensureActive(scheduler)
        scheduler.checkOnWorkerThread()
        // When suppressed, no event time or URI is recorded.
        if ((target as MeasurementCore).isSuppressed()) return

        // An empty bundle gives null, so neither the URI nor the event time is updated. Otherwise
        // the name, or "auto" when it is empty, becomes the path, with each bundle key as a query
        // parameter. Bundle.getString gives null for values that are not strings.
        val formattedParams: String? = if (params.isEmpty) {
            null
        } else {
            val finalEventName = if (eventName.isEmpty()) "auto" else eventName
            val builder = Uri.Builder()
            builder.path(finalEventName)
            for (key in params.keySet()) {
                builder.appendQueryParameter(key, params.getString(key))
            }
            builder.build().toString()
        }

        if (!TextUtils.isEmpty(formattedParams)) {
            val state = (target as MeasurementCore).state
            MeasurementCore.ensureInitialized(state)
            // The URI is stored before the time, and both come from the same call.
            state.lastEventUri.set(formattedParams)

            MeasurementCore.ensureInitialized(state)
            val currentTimeMillis = System.currentTimeMillis()
            state.lastEventTime.set(currentTimeMillis)
        }
    }

    fun getSessionTracker(): Tracker {
        // Here target must be a Service, unlike the other measurement methods, which expect a
        // MeasurementCore.
        val tracker = MeasurementCore.getInstance(target as Service, null, null).tracker
        MeasurementCore.ensureActive(tracker)
        return tracker
    }

    fun hasSession(): Boolean {
        val state = (target as MeasurementCore).state
        MeasurementCore.ensureInitialized(state)
        // A session exists once logEvent has stored a positive event time.
        return state.lastEventTime.get() > 0L
    }

    /**
     * Without a prior event this is false. Otherwise it compares the time since the last event
     * with the configured timeout: with the last event at 1000, now 5000 and a timeout of 3000,
     * 4000 exceeds 3000, so it is true.
     */
    fun isSessionExpired(): Boolean {
        if (!hasSession()) {
            return false
        }

        val currentTimeMillis = System.currentTimeMillis()
        val state = (target as MeasurementCore).state
        MeasurementCore.ensureInitialized(state)
        return currentTimeMillis - state.lastEventTime.get() > (target as MeasurementCore).config.getLong(
            null,
            MeasurementFlags.SESSION_TIMEOUT
        )
    }

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            // Kind 28 handles images returned to the camera screen; any other kind handles a
            // result returned to the crop screen.
            28 -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    ArrayList<String>()
                    val intent = activityResult.data
                    if (intent != null) {
                        val paths = intent.getStringArrayListExtra("list")

                        if (paths != null && paths.isNotEmpty()) {
                            val currentActivity = target as ActivityCamera
                            var ok: Bitmap? = null

                            // With a position extra, the first image replaces the buffer slot at
                            // that position. The activity then returns that position and finishes.
                            if (currentActivity.intent.hasExtra("position")) {
                                ok = AppUtils.shrinkBitmapForDevice(BitmapFactory.decodeFile(paths[0]))
                                BufferedImagesHelper.addImageToBuffer(
                                    currentActivity.intent.getIntExtra("position", 0), ok, ok
                                )

                                val resultIntent = Intent()
                                resultIntent.putExtra("position", currentActivity.intent.getIntExtra("position", 0))
                                currentActivity.setResult(Activity.RESULT_OK, resultIntent)
                                currentActivity.finish()
                            } else {
                                // From Android Q onward every returned path uses the modern
                                // shrink, and below it the legacy one. Each image is added to the
                                // buffer.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    for (path in paths) {
                                        val bitmap = BitmapFactory.decodeFile(path)
                                        ok = AppUtils.shrinkBitmapModern(bitmap)
                                        BufferedImagesHelper.addImageToBuffer(ok, ok)
                                    }
                                } else {
                                    for (path in paths) {
                                        val bitmap = BitmapFactory.decodeFile(path)
                                        ok = AppUtils.shrinkBitmapLegacy(bitmap)
                                        BufferedImagesHelper.addImageToBuffer(ok, ok)
                                    }
                                }
                            }

                            // The limit flag and message are triggered when the buffer holds
                            // 10 or more images.
                            if (BufferedImagesHelper.getBufferedImages().size >= 10) {
                                currentActivity.imageLimitReached = true
                                SnackbarHelper.show(currentActivity.activity, currentActivity.getString(2131952302))
                            }

                            // Passes the last processed bitmap to TaskDispatcher with code 20, run
                            // on the UI thread.
                            currentActivity.runOnUiThread(TaskDispatcher(this, ok, 20, false))
                        }
                    }
                }
            }
            else -> {
                val activityResult = result as ActivityResult
                // Resets the pager to the position sent back by the crop result. Clearing and
                // reassigning the adapter makes the pager rebuild its pages before it moves to
                // that position.
                val screenSet = target as ActivityCropImage
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data = activityResult.data
                    try {
                        screenSet.startPosition = data!!.getIntExtra("position", 0)
                        (screenSet.binding.pager as LockableViewPager).adapter = null
                        (screenSet.binding.pager as LockableViewPager).adapter = screenSet.pagerAdapter
                        (screenSet.binding.pager as LockableViewPager).currentItem = screenSet.startPosition
                    } catch (e: Exception) {
                        // Any failure, such as missing result data, is printed and otherwise
                        // ignored.
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Canceled, failure and success each count the latch down once. With a count of one, the first
     * call releases waiters and later calls change nothing.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onFailure(ex: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onSuccess(obj: Any?) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Completes the observer held in target.
     */
    override fun run() {
        (target as CompletableObserver).onComplete()
    }

    override fun test(obj: Any?): Boolean {
        // Null-safe equality with target, so a null target matches only null.
        return Objects.equals(obj, target)
    }

    override fun accept(obj: Any?) {
        val disposable = obj as Disposable
        // Hands the disposable to DisposableHelper together with the holder in target.
        DisposableHelper.set(target as SubscriptionHolder, disposable)
    }
}
