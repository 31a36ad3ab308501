/*
 * A single class implements many unrelated callback and functional interfaces; an integer tag
 * fixed at construction and a loosely typed target object decide which behaviour applies.
 * Constructors and the two companion factories each set the tag and build or store the target.
 * Every override then casts target to the type it expects, so calling a method that does not match
 * how the instance was built fails at that cast. Only apply(obj) and onActivityResult branch on
 * tag. decodeErrors is the one substantial algorithm: it checks a received codeword against the
 * field object held in target and XORs corrections into the codeword in place.
 */
package app.wrapper

import bindings.ViewBindingHelper
import A3.v6
import F3.E0_2
import F3.G0_2
import F3.Q1_2
import F3.V1_2
import F3.r0_2
import J3.e_2
import J3.g_2
import M7.d_2
import N4.a_2
import N6.k
import Q0.j
import Q6.f_2
import Q6.n_2
import a0.t_2
import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.ContentInfo
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.android.billingclient.api.ProxyBillingActivity
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.ads.internal.client.zzbd
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.zzv
import com.google.android.gms.ads.nonagon.signalgeneration.zzaa
import com.google.android.gms.ads.nonagon.signalgeneration.zzau
import com.google.android.gms.internal.ads.F7_2
import com.google.android.gms.internal.ads.Px
import com.google.android.gms.internal.play_billing.o_2
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCamera
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityImageFilter
import com.jalnolin.docxviewer.documenteditor.ActivitySplash
import f7.i_2
import o.a0_2
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Shared callback object: [tag] selects the behaviour, [target] holds the wrapped object. */
class TaggedDelegate : V1_2, g_2<Any?>, F2.b_2<Any?>, d_2<Any?>, R.c_2, R3.a_2, n_2<Any?, Any?>, f_2<Any?>, Px<Any?>,
    Q6.c_2<Any?, Any?, Any?>, e_2<Any?>, ActivityResultCallback<ActivityResult>, a0_2 {

    /**
     * Set once by each constructor; only apply(obj) and onActivityResult read it, so the other
     * overrides depend on target's type alone.
     */
    @JvmField
    val tag: Int

    /**
     * Each override casts this to its own expected type; the tag-only constructor leaves it null.
     */
    @JvmField
    var target: Any? = null

    /**
     * target stays null here, so any override that casts target fails until something assigns it.
     */
    constructor(tag: Int) {
        this.tag = tag
    }

    constructor(tag: Int, target: Any?) {
        this.tag = tag
        this.target = target
    }

    /**
     * Every element is put under the same key, G3.b_2's class object, so only the last element's
     * component.a remains and an empty set leaves the map empty; each element must be an a_2 or
     * the cast fails.
     */
    constructor(set: Set<*>) {
        tag = 0
        target = HashMap<Any?, Any?>()
        for (item in set) {
            val map = target as HashMap<Any?, Any?>
            val component = item as a_2
            map.put(G3.b_2::class.java, component.a)
        }
    }

    constructor(text: EditText) {
        tag = 21
        target = V4.b_2(text)
    }

    /**
     * The wrapper is chosen by platform level: API 25 and above uses W.f_2, older releases use
     * E6.d_2, and both receive the same arguments, with uri2 allowed to be null.
     */
    constructor(uri: Uri, clipDescription: ClipDescription, uri2: Uri?) {
        tag = 15
        if (Build.VERSION.SDK_INT >= 25) {
            target = W.f_2(uri, clipDescription, uri2)
        } else {
            target = E6.d_2(uri, clipDescription, uri2)
        }
    }

    /**
     * The d, f, e and a overrides below cast target to ContentInfo.Builder, so they work only when
     * target holds one.
     */
    constructor(clip: ClipData, source: Int) {
        tag = 10
        target = Q3.a_2.n(clip, source)
    }

    /**
     * Reads the package name of the Context stored in the b field of a b1.d_2 target; a null name
     * throws NullPointerException with the message below instead of being returned.
     */
    override fun get(): Any? {
        val packageName = ((target as b1.d_2).b as Context).packageName
        if (packageName != null) {
            return packageName
        }
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    /**
     * Returns true only when host.b is empty and the logger passes F(3); r0_2.e is applied to the
     * logger before it is queried, and a non-empty b always gives false.
     */
    fun isPendingEmpty(): Boolean {
        val host = target as r0_2
        if (TextUtils.isEmpty(host.b)) {
            val logger = host.E
            r0_2.e(logger)
            if (logger.F(3)) {
                return true
            }
        }
        return false
    }

    // Reed-Solomon error correction over the field in target; corrects received in place.
    @Throws(b5.c_2::class)
    fun decodeErrors(received: IntArray, twoS: Int) {
        // coefficients may become a trimmed copy while received keeps its length for the
        // corrections; positions are counted from the end, so both views agree.
        var coefficients = received
        if (received.isEmpty()) {
            throw IllegalArgumentException()
        }
        val length = received.size
        // Leading zeros are stripped: [0, 0, 5, 3] becomes [5, 3], and an all-zero array such as
        // [0, 0] collapses to [0].
        if (length > 1 && received[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < length && received[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == length) {
                coefficients = intArrayOf(0)
            } else {
                val trimmedLength = length - firstNonZero
                coefficients = IntArray(trimmedLength)
                System.arraycopy(received, firstNonZero, coefficients, 0, trimmedLength)
            }
        }
        // Syndromes are stored in reverse: the value for index 0 lands in the last slot, so the
        // first entry is the highest-order one handed to b5.b_2.
        val syndromeCoefficients = IntArray(twoS)
        var noError = true
        val field = target as b5.a_2
        for (index in 0 until twoS) {
            val point = field.a[field.g + index]
            val evaluation: Int
            // At point 0 only the last coefficient survives; at point 1 every coefficient
            // contributes unchanged, so [5, 3] evaluates to 5 xor 3 = 6.
            if (point == 0) {
                evaluation = coefficients[coefficients.size - 1]
            } else if (point == 1) {
                var sum = 0
                for (coefficient in coefficients) {
                    sum = sum xor coefficient
                }
                evaluation = sum
            } else {
                // Other points fold from the highest coefficient down, combining the running
                // result with point through field.c and XOR-ing in the next coefficient.
                var result = coefficients[0]
                for (position in 1 until coefficients.size) {
                    result = field.c(point, result) xor coefficients[position]
                }
                evaluation = result
            }
            syndromeCoefficients[twoS - 1 - index] = evaluation
            if (evaluation != 0) {
                noError = false
            }
        }
        // When all twoS syndromes are zero, received is left untouched.
        if (noError) {
            return
        }
        var dividend = b5.b_2(field, syndromeCoefficients)
        var divisor = field.a(twoS, 1)
        // The two polynomials are ordered so that dividend holds the higher degree before the
        // reduction loop starts.
        if (divisor.d() >= dividend.d()) {
            val swap = divisor
            divisor = dividend
            dividend = swap
        }
        val zero = field.c
        var t = field.d
        var tLast = zero
        // Reduction stops once the remainder's degree drops below twoS / 2; with twoS = 4, the
        // loop ends at degree 1 or lower.
        while (divisor.d() >= twoS / 2) {
            // A zero divisor means no further reduction is possible and is reported as the checked
            // b5.c_2.
            if (divisor.e()) {
                throw b5.c_2("r_{i-1} was zero")
            }
            val dltInverse = field.b(divisor.c(divisor.d()))
            var quotient = zero
            // Scaled, shifted copies of divisor are subtracted until dividend's degree falls below
            // the divisor's or dividend is zero; each step's term is accumulated into quotient.
            while (dividend.d() >= divisor.d() && !dividend.e()) {
                val degreeDiff = dividend.d() - divisor.d()
                val scale = field.c(dividend.c(dividend.d()), dltInverse)
                quotient = quotient.a(field.a(degreeDiff, scale))
                dividend = dividend.a(divisor.h(degreeDiff, scale))
            }
            // t and tLast advance in step with the remainder sequence, so t ends as the polynomial
            // paired with the final remainder.
            val nextT = quotient.g(t).a(tLast)
            if (dividend.d() >= divisor.d()) {
                throw IllegalStateException("Division algorithm failed to reduce polynomial?")
            }
            // The old divisor becomes the next dividend and the remainder becomes the next
            // divisor.
            val remainder = dividend
            dividend = divisor
            divisor = remainder
            tLast = t
            t = nextT
        }
        // t's constant term must be nonzero; both t and the final remainder are scaled by the
        // value field.b returns for it, giving sigma and omega.
        val sigmaTildeAtZero = t.c(0)
        if (sigmaTildeAtZero == 0) {
            throw b5.c_2("sigmaTilde(0) was zero")
        }
        val inverse = field.b(sigmaTildeAtZero)
        val sigma = t.f(inverse)
        val omega = divisor.f(inverse)
        val numErrors = sigma.d()
        val errorLocations: IntArray
        // A single error is read straight from sigma's degree-1 coefficient; otherwise candidates
        // 1 through field.e - 1 are tested in order, stopping early once numErrors roots are
        // found.
        if (numErrors == 1) {
            errorLocations = intArrayOf(sigma.c(1))
        } else {
            errorLocations = IntArray(numErrors)
            var found = 0
            var candidate = 1
            while (candidate < field.e && found < numErrors) {
                if (sigma.b(candidate) == 0) {
                    errorLocations[found] = field.b(candidate)
                    found++
                }
                candidate++
            }
            // Fewer roots than sigma's degree means the errors cannot be located.
            if (found != numErrors) {
                throw b5.c_2("Error locator degree does not match number of roots")
            }
        }
        val errorCount = errorLocations.size
        val errorMagnitudes = IntArray(errorCount)
        for (i in 0 until errorCount) {
            val xiInverse = field.b(errorLocations[i])
            var denominator = 1
            for (other in 0 until errorCount) {
                if (i != other) {
                    val term = field.c(errorLocations[other], xiInverse)
                    // This flips the lowest bit, so it equals term xor 1: 6 becomes 7 and 7
                    // becomes 6.
                    denominator = field.c(denominator, if ((term and 1) == 0) term or 1 else term and 1.inv())
                }
            }
            val magnitude = field.c(omega.b(xiInverse), field.b(denominator))
            errorMagnitudes[i] = magnitude
            // A nonzero field.g adds one more combination with xiInverse.
            if (field.g != 0) {
                errorMagnitudes[i] = field.c(magnitude, xiInverse)
            }
        }
        // Corrections go into the original array, counted back from its last index by
        // field.b[location], so zeros trimmed earlier shift nothing; with 10 entries and
        // field.b[location] = 3, index 6 is XOR-ed.
        for (i in errorLocations.indices) {
            val lastIndex = received.size - 1
            val location = errorLocations[i]
            // A location of 0 is rejected before the table lookup.
            if (location == 0) {
                throw IllegalArgumentException()
            }
            val position = lastIndex - field.b[location]
            if (position < 0) {
                throw b5.c_2("Bad error location")
            }
            received[position] = received[position] xor errorMagnitudes[i]
        }
    }

    /**
     * The d, f and e overrides forward to Q3.a_2 with the builder in target; a builds the
     * ContentInfo and wraps it in j and then R.f_2.
     */
    override fun d(bundle: Bundle?) {
        Q3.a_2.z(target as ContentInfo.Builder, bundle)
    }

    override fun f(i: Int) {
        Q3.a_2.x(target as ContentInfo.Builder, i)
    }

    override fun e(uri: Uri?) {
        Q3.a_2.y(target as ContentInfo.Builder, uri)
    }

    override fun a(): R.f_2 {
        return R.f_2(j((target as ContentInfo.Builder).build()))
    }

    /**
     * Only when flag E9 reads true, an sgs event with the current attempt count is logged and Y is
     * set, which later stops the failure path from calling D1.
     */
    override fun b(obj: Any?) {
        zzo.zze("Initialized webview successfully for SDKCore.")
        if (zzbd.zzc().a(F7_2.E9) as Boolean) {
            val generator = target as zzau
            val am = generator.G
            zzaa.zzd(
                am, null, "sgs",
                Pair("se", "query_g"),
                Pair("ad_format", AdFormat.BANNER.name),
                Pair("rtype", Integer.toString(6)),
                Pair("scar", "true"),
                Pair("sgi_rn", Integer.toString(generator.Z.get()))
            )
            generator.Y.set(true)
        }
    }

    /**
     * An sgf event with the exception message is always logged. If E9 is on and Y is unset,
     * getAndIncrement returns the count before this failure, and D1 runs only while that count is
     * below F9; with F9 = 3, counts 0, 1 and 2 call D1, and count 3 does not.
     */
    override fun i(th: Throwable) {
        zzv.zzp().h("SignalGeneratorImpl.initializeWebViewForSignalCollection", th)
        val generator = target as zzau
        val am = generator.G
        val attempts = generator.Z
        zzaa.zzd(
            am, null, "sgf",
            Pair("sgf_reason", th.message),
            Pair("se", "query_g"),
            Pair("ad_format", AdFormat.BANNER.name),
            Pair("rtype", Integer.toString(6)),
            Pair("scar", "true"),
            Pair("sgi_rn", Integer.toString(attempts.get()))
        )
        zzo.zzh("Failed to initialize webview for loading SDKCore. ", th)
        if (zzbd.zzc().a(F7_2.E9) as Boolean && !generator.Y.get()) {
            val attempt = attempts.getAndIncrement()
            if (attempt < (zzbd.zzc().a(F7_2.F9) as Int)) {
                generator.D1()
            }
        }
    }

    // Runs the flow body with a wrapping collector and releases that collector afterwards.
    override suspend fun collect(collector: M7.e_2<Any?>) {
        // The block in target receives the wrapped collector and the raw continuation.
        val safeCollector = N7.j(collector, coroutineContext)
        try {
            suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                (target as t_2).invoke(safeCollector, continuation)
            }
        } finally {
            // Sits in finally so release happens whether the body completes or throws.
            safeCollector.releaseIntercepted()
        }
    }

    /**
     * Tag 12 casts obj to the Class in target and throws if obj is not an instance. Any other tag
     * runs the mapper in target, rejects a null result, and passes the Iterable to U6.j with 7.
     */
    override fun apply(obj: Any?): Any? {
        when (tag) {
            12 -> return (target as Class<*>).cast(obj)
            else -> {
                val objApply = (target as n_2<Any?, Any?>).apply(obj)
                Objects.requireNonNull(objApply, "The mapper returned a null Iterable")
                val iterable = objApply as Iterable<*>
                return U6.j(7, iterable)
            }
        }
    }

    /**
     * A non-Throwable fails at the cast and null fails the check; otherwise the error is wrapped
     * in i_2 and then k and given to the consumer in target.
     */
    override fun accept(obj: Any?) {
        val error = obj as Throwable?
        Objects.requireNonNull(error, "error is null")
        (target as f_2<Any?>).accept(k<Any?>(i_2(error)))
    }

    /**
     * obj2 must be an N6.e_2 or null; obj is returned unchanged after both arguments are
     * forwarded.
     */
    override fun apply(obj: Any?, obj2: Any?): Any? {
        (target as Q6.b_2<Any?, Any?>).accept(obj, obj2 as N6.e_2<*>?)
        return obj
    }

    override fun onActivityResult(obj: ActivityResult) {
        // resultCode -1 is RESULT_OK. Any tag other than 22, 23 and 26 falls to the last branch,
        // which refreshes the watermark list on RESULT_OK.
        when (tag) {
            // The receiver n gets the parsed response code and the intent's extras, or null when
            // there is no intent. A failed result or a nonzero code only triggers a logging check,
            // and the activity finishes in every case.
            22 -> {
                val activityResult = obj as ActivityResult
                val proxyBillingActivity = target as ProxyBillingActivity
                val intent = activityResult.data
                val responseCode = o_2.b(intent, "ProxyBillingActivity").b
                val resultReceiver = proxyBillingActivity.n
                if (resultReceiver != null) {
                    resultReceiver.send(responseCode, if (intent != null) intent.extras else null)
                }
                if (activityResult.resultCode != -1 || responseCode != 0) {
                    Log.isLoggable("ProxyBillingActivity", 5)
                }
                proxyBillingActivity.finish()
            }
            // A cancelled result does nothing; only RESULT_OK opens pendingUri.
            23 -> if ((obj as ActivityResult).resultCode == -1) {
                val activitySplash = target as ActivitySplash
                activitySplash.openDocumentFromUri(activitySplash.pendingUri)
            }
            // RESULT_OK is passed back with the activity's own intent before it finishes.
            26 -> if ((obj as ActivityResult).resultCode == -1) {
                val activityCamera = target as ActivityCamera
                activityCamera.setResult(-1, activityCamera.intent)
                activityCamera.finish()
            }
            else -> if ((obj as ActivityResult).resultCode == -1) {
                (target as ActivityImageFilter).setupWatermarkList()
            }
        }
    }

    /**
     * The task is not inspected, so the latch counts down on success and failure alike.
     */
    override fun onComplete(task: J3.j<Any?>) {
        (target as CountDownLatch).countDown()
    }

    override fun onSuccess(obj: Any?) {
        ((target as B1.c_2).b as J3.k<*>).a.p()
    }

    /**
     * An empty appId only logs through the host's logger, and nothing happens when host is null;
     * otherwise a v6 built from this delegate and the arguments is handed to zzl().G.
     */
    override fun zza(appId: String?, eventName: String?, bundle: Bundle?) {
        val empty = TextUtils.isEmpty(appId)
        val measurement = target as Q1_2
        if (empty) {
            val host = measurement.H
            if (host != null) {
                val logger = host.E
                r0_2.e(logger)
                logger.x.c(eventName, "AppId not known when logging event")
                return
            }
        } else {
            measurement.zzl().G(v6(this, appId, eventName, bundle))
        }
    }

    companion object {
        @JvmStatic
        fun bind(view: View): TaggedDelegate {
            // The child with this ID must be an ImageView found under view, or the error names its
            // resource; view itself must be a LinearLayout, which becomes the tag-2 target.
            if ((ViewBindingHelper.findChildViewById(view, 2131362246) as ImageView?) == null) {
                val resourceName = view.resources.getResourceName(2131362246)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            val layout = view as LinearLayout
            return TaggedDelegate(2, layout)
        }

        @JvmStatic
        fun fromFirstChar(str: String?): TaggedDelegate {
            // Only a one-character string goes through E0_2.e: "a" maps via E0_2.e('a'), while
            // null, "" or "ab" yields UNINITIALIZED.
            val state = if (!TextUtils.isEmpty(str) && str!!.length <= 1) E0_2.e(str[0]) else G0_2.UNINITIALIZED
            return TaggedDelegate(3, state)
        }
    }
}
