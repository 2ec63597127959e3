/*
 * Collects static helpers in the companion of an abstract class whose own abstract members take
 * AbstractResolvableFuture nodes and reflection types. The helpers cover dp conversion and label
 * text, platform trace calls made through API 29 entry points or cached reflection, Compose
 * screens, Camera2 capture request building, Bundle packing, stream copying, com.facebook access
 * and ID token parsing, and drawing into a shared bitmap. State is shared through the companion's
 * trace fields and lateinit repository, and through the bitmap, canvas and draw scope cached in
 * u6.i_2. Several helpers build on others: GuidePager places DotsIndicator, SubscriptionPlans
 * places three PlanOption cards, SelectionHandle wraps HandlePopup, readBytes uses copyStream, and
 * buildCaptureRequest sets the capture intent before the generic options. Below API 29,
 * isTracingEnabled must have run before traceCounter can send a real tag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.util11

import M0.callComposable
import U1.*
import V1.*
import g1.*
import i1.*
import J1.b

import Z0.a
import Z0.d
import h7.j
import M0.*
import I0.F_2
import J0.L0_2
import J0.N0_2
import J0.y_2
import J6.K_2
import M.a
import M.c
import M.d
import M.e
import M.l
import C.a
import V8.b
import P4.u0_2
import d1.a
import Oe.t
import Oe.GuidePagerRestart
import Z1.D_2
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.os.Trace
import android.util.Base64
import android.util.Range
import android.util.Size
import android.util.SizeF
import android.view.Surface
import android.view.View
import androidx.compose.foundation.layout.HorizontalAlignElement
import layout.LayoutWeightElement
import app.device.ScreenSize
import app.bridelix.animation.BrideLixType
import app.units.UnitValuePair
import app.theme.AppColors
import app.style.AppTextStyles
import app.util9.AppUtils
import app.workout.BodyPart
import com.facebook.FacebookException
import graphics.H_2
import ha.Y_2
import ha.p_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Collections
import java.util.Date
import kotlin.math.roundToInt
import org.json.JSONException
import org.json.JSONObject
import layout.e0_2
import layout.h0_2
import layout.v_2
import layout.x_2
import subscribe.SkusInfo
import ui.l0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.DeferrableSurface
import com.facebook.LoggingBehavior

/**
 * Subclasses provide the abstract members. No helper in the companion calls them, so every static
 * helper works without an instance.
 */
abstract class SharedUtils {

    abstract fun reset()

    /**
     * The three compareAndSet members share one shape on an AbstractResolvableFuture and differ
     * only in the expect and update types: Any? here, Waiter for compareAndSetRefs and Listener
     * for compareAndSetFields.
     */
    abstract fun compareAndSetObjects(
        obj: androidx.concurrent.futures.AbstractResolvableFuture<*>, expect: Any?, update: Any?
    ): Boolean

    abstract fun compareAndSetRefs(
        obj: androidx.concurrent.futures.AbstractResolvableFuture<*>,
        expect: androidx.concurrent.futures.AbstractResolvableFuture.Waiter?, update: androidx.concurrent.futures.AbstractResolvableFuture.Waiter?
    ): Boolean

    abstract fun compareAndSetFields(
        obj: androidx.concurrent.futures.AbstractResolvableFuture<*>,
        expect: androidx.concurrent.futures.AbstractResolvableFuture.Listener?, update: androidx.concurrent.futures.AbstractResolvableFuture.Listener?
    ): Boolean

    abstract fun onEnter(
        node: androidx.concurrent.futures.AbstractResolvableFuture.Waiter,
        parent: androidx.concurrent.futures.AbstractResolvableFuture.Waiter?
    )

    abstract fun notifyThread(node: androidx.concurrent.futures.AbstractResolvableFuture.Waiter, thread: Thread?)

    abstract fun setActiveFlag(value: Boolean)

    abstract fun setDebugFlag(value: Boolean)

    /**
     * The four Class-based members each take a Class; findMethod also takes one of that class's
     * Fields.
     */
    abstract fun isSupported(clazz: Class<*>): Boolean

    abstract fun getFieldNames(clazz: Class<*>): Array<String>

    abstract fun findConstructor(clazz: Class<*>): Constructor<*>

    abstract fun findMethod(
        clazz: Class<*>,
        field: Field
    ): Method

    companion object {

        @JvmField
        var traceEnabled: Boolean = false

        /**
         * Only isTracingEnabled fills this, from Trace.TRACE_TAG_APP, on its first reflective pass
         * below API 29. traceCounter passes it on, so it stays 0 until that pass has run.
         */
        @JvmField
        var traceTag: Long = 0

        /**
         * Cached handle to Trace.isTagEnabled. Null means the lookup has not yet succeeded, so
         * isTracingEnabled repeats it on the next call.
         */
        @JvmField
        var isTagEnabledMethod: Method? = null

        /**
         * Cached handle to Trace.traceCounter(long, String, int), looked up on the first call of
         * traceCounter below API 29 and reused afterwards.
         */
        @JvmField
        var traceCounterMethod: Method? = null

        /**
         * Only initSessionRepository assigns this. Reading it earlier throws
         * UninitializedPropertyAccessException, so other readers need
         * ::sharedSessionRepository.isInitialized before touching it.
         */
        lateinit var sharedSessionRepository: Y_2

        /**
         * Uses the density of the system Resources, not of a Context, and does not round: 16 dp at
         * density 2.75 gives 44.0 px.
         */
        @JvmStatic
        fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

        /** A Bundle of [pairs] (androidx.core's bundleOf): the fragments' and dialogs' arguments. */
        @JvmStatic
        fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

        /**
         * The plan's stat item in compiled form (app.guide3.ThemedContentLambda variant 0): its title and value texts over the
         * count beside the progress bar (app.guide.ui2.PlanStatItem).
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun PlanStatItem(
            modifier: androidx.compose.ui.Modifier, count: Int, title: String, value: String, progress: Float,
            composer: androidx.compose.runtime.Composer, changed: Int,
        ) = composer.callComposable {
            androidx.compose.foundation.layout.Column(modifier) {
                androidx.compose.material3.Text(title)
                androidx.compose.material3.Text(value)
                // Only the Column receives the caller's modifier. The inner PlanStatItem gets the
                // bare Modifier companion, so sizing or padding in modifier does not reach it.
                app.guide.ui2.PlanStatItem(androidx.compose.ui.Modifier, count, progress)
            }
        }

        /**
         * Rounds with roundToInt after scaling: 3 dp at density 2.75 is 8.25, which gives 8.
         * Halves round up, so 2 dp at 2.25 is 4.5, which gives 5.
         */
        @JvmStatic
        fun dpToPxInt(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

        /** A number for display with at most one decimal, a whole number without one: 1.5 for 90 s in minutes, 2 for 120 s. */
        @JvmStatic
        fun formatNumber(value: Float): String = java.text.DecimalFormat("0.#").format(value.toDouble())

        /**
         * Each of the ten BodyPart ordinals, 0 to 9, has its own string ID fetched through
         * AppUtils.getLocalizedString. With showNoneTextForNull false the text is upper-cased with
         * the Locale from r6.g_2.F(); with true it is returned as fetched.
         */
        @JvmStatic
        fun getExercisePartTitle(
            exercisePart: BodyPart,
            showNoneTextForNull: Boolean
        ): String {
            // The match is on ordinal, so each branch is tied to declaration order in BodyPart.
            // Reordering the enum changes which title a part gets, and an eleventh entry throws
            // NoWhenBranchMatchedException.
            return when (exercisePart.ordinal) {
                0 -> AppUtils.getLocalizedString(2131951618).let {
                    if (showNoneTextForNull) it else it.uppercase(r6.g_2.F())
                }
                1 -> AppUtils.getLocalizedString(2131951769).let {
                    if (showNoneTextForNull) it else it.uppercase(r6.g_2.F())
                }
                2 -> AppUtils.getLocalizedString(2131952157).let {
                    if (showNoneTextForNull) it else it.uppercase(r6.g_2.F())
                }
                3 -> AppUtils.getLocalizedString(2131951761).let {
                    if (showNoneTextForNull) it else it.uppercase(r6.g_2.F())
                }
                4 -> AppUtils.getLocalizedString(2131951751).let {
                    if (showNoneTextForNull) it else it.uppercase(r6.g_2.F())
                }
                5 -> AppUtils.getLocalizedString(2131951773).let {
                    if (showNoneTextForNull) it else it.uppercase(r6.g_2.F())
                }
                6 -> AppUtils.getLocalizedString(2131952258).let {
                    if (showNoneTextForNull) it else it.uppercase(r6.g_2.F())
                }
                7 -> AppUtils.getLocalizedString(2131952283).let {
                    if (showNoneTextForNull) it else it.uppercase(r6.g_2.F())
                }
                8 -> AppUtils.getLocalizedString(2131952159).let {
                    if (showNoneTextForNull) it else it.uppercase(r6.g_2.F())
                }
                9 -> AppUtils.getLocalizedString(2131951832).let {
                    if (showNoneTextForNull) it else it.uppercase(r6.g_2.F())
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun getWorkoutPrefix(activity: BrideLixType): String {
            // This depends on ordinals in the same way as getExercisePartTitle: BrideLixType
            // entries 0 to 3 map to the four prefixes, e.g. ordinal 2 gives first_workout_chair_,
            // and any further entry throws.
            return when (activity.ordinal) {
                0 -> "first_workout_general_"
                1 -> "first_workout_home_"
                2 -> "first_workout_chair_"
                3 -> "first_workout_wall_"
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun isTracingEnabled(): Boolean {
            // From API 29 the answer comes from X4.a_2.a(), and no reflection or cached field is
            // touched.
            return if (Build.VERSION.SDK_INT >= 29) {
                X4.a_2.a()
            } else try {
                // On the first call, and on any call after a failed lookup, the TRACE_TAG_APP
                // constant and the isTagEnabled(long) method are read by reflection; later calls
                // reuse both.
                if (isTagEnabledMethod == null) {
                    traceTag = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
                }
                // The method is static, so it is invoked with a null receiver and traceTag as its
                // only argument.
                isTagEnabledMethod!!.invoke(null, traceTag) as Boolean
            } catch (e: Exception) {
                // A failure thrown inside isTagEnabled is rethrown: a RuntimeException cause as
                // itself, any other cause wrapped in a new RuntimeException. Lookup failures, such
                // as a missing field or method, fall through to false.
                if (e is InvocationTargetException) {
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    }
                    throw RuntimeException(cause)
                }
                false
            }
        }

        @JvmStatic
        fun openUrl(context: Context?, url: String) {
            // A null context does nothing. Uri.parse does not validate url, so a malformed string
            // still reaches startActivity.
            if (context != null) {
                try {
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse(url)
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    r6.g_2.a0(context, 2131953174)
                }
            }
        }

        @JvmStatic
        fun localizeLevel(level: String): String {
            // Matches the three English level names exactly and case-sensitively. Anything else,
            // such as beginner or an already localized text, is returned unchanged.
            return when (level) {
                "Intermediate" -> AppUtils.getLocalizedString(2131952003)
                "Advanced" -> AppUtils.getLocalizedString(2131952004)
                "Beginner" -> AppUtils.getLocalizedString(2131952002)
                else -> level
            }
        }

        @JvmStatic
        fun applyAlpha(alpha: Float, colorLong: Long): Long {
            // An alpha that is NaN or at least 1 returns colorLong untouched, e.g. 1.0 or 1.5. Any
            // lower alpha, including 0 and negative values, multiplies the result of Color.d by
            // alpha and passes that to Color.b with the original colour.
            if (!alpha.isNaN() && !(alpha >= 1.0f)) {
                return androidx.compose.ui.graphics.Color.b(androidx.compose.ui.graphics.Color.d(colorLong) * alpha, colorLong)
            }
            return colorLong
        }

        @JvmStatic
        fun initSessionRepository() {
            try {
                // The repository is resolved once, through the V8.g_2.d() lookup keyed by p_2's
                // class: the result is cast to ha.i_2 and its o provider is read. Later calls skip
                // this step.
                if (!::sharedSessionRepository.isInitialized) {
                    sharedSessionRepository =
                        (V8.g_2.d().b(p_2::class.java) as ha.i_2).o.get() as Y_2
                }
                // The i flag is checked on every call, not only the first, so b() runs again
                // whenever i is true.
                if (sharedSessionRepository.i) {
                    sharedSessionRepository.b()
                }
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readBytes(stream: InputStream): ByteArray {
            // The buffer starts at available() or 8192, whichever is larger. available() is only
            // an estimate, so the buffer still grows when the stream holds more.
            val output = ByteArrayOutputStream(Math.max(8192, stream.available()))
            // Reads until end of stream. The stream is left open for the caller to close.
            copyStream(stream, output)
            return output.toByteArray()
        }

        @JvmStatic
        fun setViewTag(view: View, tag: P4.f_2?) {
            // Stores the tag under the same fixed key that findViewTag reads; passing null clears
            // it.
            view.setTag(2131362939, tag)
        }

        @JvmStatic
        fun traceCounter(value: Int, name: String) {
            // The name is truncated on both paths, e.g. a 200-character name is cut to its first
            // 127 characters.
            if (Build.VERSION.SDK_INT >= 29) {
                X4.a_2.b(value, truncateTraceName(name))
                return
            }
            val truncatedName = truncateTraceName(name)
            try {
                // Below API 29 the counter goes out under traceTag, which only isTracingEnabled
                // fills. If that method has not run, the tag sent is 0.
                if (traceCounterMethod == null) {
                    traceCounterMethod = Trace::class.java.getMethod(
                        "traceCounter",
                        java.lang.Long.TYPE,
                        String::class.java,
                        Integer.TYPE
                    )
                }
                traceCounterMethod!!.invoke(
                    null,
                    traceTag,
                    truncatedName,
                    value
                )
            } catch (e: Exception) {
                // An exception thrown inside the traced call is unwrapped as in isTracingEnabled.
                // Lookup or access failures are dropped silently, and the counter is not recorded.
                if (e is InvocationTargetException) {
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    }
                    throw RuntimeException(cause)
                }
            }
        }

        @JvmStatic
        fun saveCloudBridgeCredentials(metadata: HashMap<String, Any?>) {
            // The ?.let skips all work when getSharedPreferences on q6.n_2.a() yields null.
            q6.n_2.a()
                .getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", Context.MODE_PRIVATE)
                ?.let { preferences ->
                    val datasetId = metadata["dataset_id"]
                    val endpointUri = metadata["endpoint"]
                    val accessKey = metadata["access_key"]

                    // All three of dataset_id, endpoint and access_key must be non-null; if any
                    // one is missing, the stored preferences stay untouched. Each value is stored
                    // with toString, so a number or a Uri is saved in its text form.
                    if (datasetId != null && endpointUri != null && accessKey != null) {
                        preferences.edit().apply {
                            putString("dataset_id", datasetId.toString())
                            putString("endpoint", endpointUri.toString())
                            putString("access_key", accessKey.toString())
                            // apply() commits asynchronously. A read right after this call sees
                            // the new values in memory, but they may not be on disk yet.
                            apply()
                        }

                        // the access key itself is not written to the log
                        D8.e_2.e(
                            LoggingBehavior.APP_EVENTS, "t6.c",
                            " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ",
                            datasetId, endpointUri, "****"
                        )
                    }
                }
        }

        @JvmStatic
        fun setTint(drawable: Drawable, color: Int) {
            drawable.setTint(color)
        }

        @JvmStatic
        fun truncateTraceName(traceName: String): String {
            val traceNameLen = traceName.length
            // Keeps at most 127 characters: a 127-character name is returned as it is, and a
            // 128-character name loses its last character.
            return if (traceNameLen <= 127) traceName else traceName.substring(0, 127)
        }

        /**
         * Lays out a column with the imageRes picture first, then a row holding a fixed icon and
         * the title, then the description. scale multiplies only the gaps above the row and above
         * the description. The title and description copy AppTextStyles.titleStyle with sizes
         * built from 11 and 13 through android.support.v4.media.session.a_2.o.
         */
        @JvmStatic
        fun FeatureCard(
            modifier: Modifier,
            imageRes: Int,
            description: String,
            title: String,
            scale: Float,
            composer: Composer,
            changed: Int
        ) {
            composer.Y(-1788061161)
            // Each argument has a three-bit slot: modifier 2 or 4, imageRes 16 or 32, description
            // 128 or 256, title 1024 or 2048, scale 8192 or 16384. The larger value is used when
            // the composer.f, d or c check returns true. The caller's changed bits are OR-ed in
            // unconditionally, so a slot the caller already filled can end up with both values
            // set.
            val dirty = changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.d(imageRes)) 32 else 16) or
                (if (composer.f(description)) 256 else 128) or (if (composer.f(title)) 2048 else 1024) or
                (if (composer.c(scale)) 16384 else 8192)
            // 0x2493 keeps bit 0 and the lowest bit of each of the five slots. The second argument
            // is false only when these bits read exactly 9362, which is 2 + 16 + 128 + 1024 +
            // 8192: every slot holds its smaller value and bit 0 is clear.
            if (composer.O(dirty and 1, (dirty and 0x2493) != 9362)) {
                // Every layout node in this file is built with the same sequence. First come the
                // measure policy, the composer.T hash, the composer.l() locals and a modifier from
                // Z0.a_2.c. Then a0() is called, followed by k(constructor) or k0() depending on
                // composer.S. Finally the y1.j_2 setters f, e and d are applied through M0.b_2.z.
                val columnPolicy = v_2.a(q0.m_2.b, Z0.c_2.j0, composer, 0)
                val columnHash = composer.T.hashCode()
                val columnLocals = composer.l()
                val columnModifier = Z0.a_2.c(composer, modifier)
                val constructor = y1.j_2.b
                composer.a0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }
                val setMeasurePolicy = y1.j_2.f
                M0.b_2.z(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = y1.j_2.e
                M0.b_2.z(composer, columnLocals, setLocalMap)
                val setHash = y1.j_2.g
                // The g setter runs through i_2.o only when composer.S is true or when
                // composer.L() differs from the hash read for this node.
                if (composer.S || composer.L() != columnHash) {
                    com.appsflyer.internal.i_2.o(columnHash, composer, columnHash, setHash)
                }
                val setModifier = y1.j_2.d
                M0.b_2.z(composer, columnModifier, setModifier)
                val base = androidx.compose.ui.Modifier.Companion.a
                val imageWidth = androidx.compose.foundation.layout.d_2.c(base, 1.0f)
                val imageCorner = 20f
                // The image modifier combines full width from d_2.c(base, 1.0f), 20 for the first
                // two corner arguments of w0.f_2.b and 0 for the other two, and 1.38 as the value
                // passed to a_2.c.
                val imageModifier = androidx.compose.foundation.layout.a_2.c(
                    V7.e_2.j(imageWidth, w0.f_2.b(imageCorner, imageCorner, 0.0f, 0.0f, 12)),
                    1.38f
                )
                // dirty shr 3 and 0xe moves the imageRes slot from bits 4 to 6 into bits 1 to 3,
                // e.g. 32 becomes 4. That is the form h.a_2.E receives beside the ID.
                h.a_2.d(
                    h.a_2.E(imageRes, dirty shr 3 and 0xe, composer), null, imageModifier, null, null, 0.0f, null,
                    composer, 48, 120
                )
                val titleGap = 21f
                // Only the gaps multiplied here follow scale: titleGap 21 becomes 10.5 at scale
                // 0.5. iconPadding 25 and the unscaled 21 passed with the title stay fixed.
                val rowModifier = androidx.compose.foundation.layout.a_2.m(base, 0.0f, titleGap * scale, 0.0f, 0.0f, 13)
                val rowPolicy = e0_2.a(q0.m_2.a, Z0.c_2.Y, composer, 48)
                val rowHash = composer.T.hashCode()
                val rowLocals = composer.l()
                val rowMaterialized = Z0.a_2.c(composer, rowModifier)
                composer.a0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }
                M0.b_2.z(composer, rowPolicy, setMeasurePolicy)
                M0.b_2.z(composer, rowLocals, setLocalMap)
                if (composer.S || composer.L() != rowHash) {
                    com.appsflyer.internal.i_2.o(rowHash, composer, rowHash, setHash)
                }
                M0.b_2.z(composer, rowMaterialized, setModifier)
                val iconPadding = 25f
                val iconModifier = androidx.compose.foundation.layout.a_2.m(base, iconPadding, 0.0f, 0.0f, 0.0f, 14)
                // The icon uses a fixed resource ID, so every card shows the same icon whatever
                // imageRes is.
                h.a_2.d(h.a_2.E(2131231098, 6, composer), null, iconModifier, null, null, 0.0f, null, composer, 432, 120)
                if (!(1.0f > 0.0)) {
                    r0.a_2.a("invalid weight; must be greater than zero")
                }
                q0.g_2.d(composer, LayoutWeightElement(1.0f, true))
                val titleModifier = androidx.compose.foundation.layout.a_2.m(base, 0.0f, 0.0f, titleGap, 0.0f, 11)
                val titleColor = H_2.d(4284966267L)
                val titleStyle = AppTextStyles.titleStyle
                // dirty shr 9 and 0xe moves the title slot from bits 10 to 12 into bits 1 to 3,
                // e.g. 2048 becomes 4. 0x1b0 fills the next two slots with fixed bits.
                N0_2.b(
                    title, titleModifier, titleColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle.b(
                        titleStyle, 0L, android.support.v4.media.session.a_2.o(11), null, null, 0L, null, null, 0, 0L,
                        null, null, null, 16777213
                    ), composer, dirty shr 9 and 0xe or 0x1b0, 0, 65528
                )
                // This p(true) follows the row's children, and the last one follows the column's,
                // matching the two a0() calls above.
                composer.p(true)
                // The description's modifier passes iconPadding 25, 11 times scale, 19 and 0 to
                // a_2.m. dirty shr 6 and 0xe carries its slot, e.g. 256 becomes 4.
                N0_2.b(
                    description,
                    androidx.compose.foundation.layout.a_2.m(base, iconPadding, 11 * scale, 19f, 0.0f, 8),
                    H_2.d(4279372858L), 0L, null, 0L, null, null, 0L, 2, false, 0, 0,
                    TextStyle.b(
                        titleStyle, 0L, android.support.v4.media.session.a_2.o(13), null, null, 0L, null, null, 0, 0L,
                        null, null, null, 16777213
                    ), composer, dirty shr 6 and 0xe or 0x180, 48, 63480
                )
                composer.p(true)
            } else {
                composer.R()
            }
            // Stores the original arguments and the caller's changed value, not dirty, through
            // composer.r()?.d.
            composer.r()?.d = Oe.s(modifier, imageRes, description, title, scale, changed)
        }

        @JvmStatic
        fun Overlay(changed: Int, composer: Composer, modifier: Modifier, onClose: () -> Unit, enabled: Boolean) {
            composer.Y(-470171760)
            // Only onClose is compared. 0x36 sets fixed bits in the first two slots, and onClose
            // adds 256 or 128 in the third.
            val dirty = changed or 0x36 or (if (composer.h(onClose)) 256 else 128)
            var currentModifier = modifier
            var currentEnabled = enabled
            if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                // The box modifier is built from d_2.c with AppColors.overlay, and the content
                // comes from Ce.OverlayBoxContent(2, onClose). The modifier and enabled arguments
                // do not reach this call.
                q0.g_2.a(
                    q0.g_2.o(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.d_2.c, AppColors.overlay, H_2.a
                        )
                    ), null, U0.e_2.d(633228646, Ce.OverlayBoxContent(2, onClose), composer), composer, 3072, 6
                )
                // When this branch runs, the restart is built with Modifier.Companion.a and true
                // instead of the caller's modifier and enabled. The skipped branch keeps the
                // caller's values.
                currentModifier = androidx.compose.ui.Modifier.Companion.a
                currentEnabled = true
            } else {
                composer.R()
            }
            composer.r()?.d = y_2(currentModifier, currentEnabled, onClose, changed, 4)
        }

        /**
         * Plays a JSON animation from Jsons/Guide whose placeholder texts are filled with goal
         * weight and day values. onClick is handed to AppUtils.JsonAnimation.
         */
        @JvmStatic
        fun GoalWeightCurve(
            modifier: Modifier,
            days: Int,
            goalWeightValuePair: UnitValuePair,
            enabled: Boolean,
            onClick: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.Y(940875686)
            // changed or 6 fixes the modifier slot. Each later slot is computed only when the
            // caller left it 0, e.g. a changed value with 0x30 already set skips the days check.
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.d(days)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(goalWeightValuePair)) 256 else 128)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(onClick)) 16384 else 8192)
            }
            val resultModifier: Modifier
            // 0x2093 keeps bit 0 and the low bits of the modifier, days, goalWeightValuePair and
            // onClick slots. 8338, which is 2 + 16 + 128 + 8192, is the pattern in which all four
            // hold their smaller value.
            if (composer.O(dirty and 1, (dirty and 0x2093) != 8338)) {
                // A current value below the goal picks the rise folder, and an equal or higher one
                // picks decline. Current 150 with goal 140 gives decline, and 140 against 140 also
                // gives decline.
                val folder = if (goalWeightValuePair.currentValue < goalWeightValuePair.goalValue) {
                    "Jsons/Guide/getPlan_curve_rise_imperial/"
                } else {
                    "Jsons/Guide/getPlan_curve_decline_imperial/"
                }
                val animationScope = r6.g_2.S(composer)
                val base = androidx.compose.ui.Modifier.Companion.a
                val animationModifier = androidx.compose.foundation.layout.a_2.c(
                    androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.a_2.m(base, 0.0f, 0.0f, 0.0f, 5f, 7), 1.0f
                    ), 1.63f
                )
                // Both paths are relative to folder. No slash is added because each folder string
                // already ends in one, so dataPath ends in /data.json and imagesPath in /images.
                val dataPath = folder + "data.json"
                val imagesPath = folder + "images"
                // placeholder texts of the animation mapped to the user's values
                val textReplacements = mapOf(
                    "126 LBS" to V8.b_2.i0(V8.b_2.H(goalWeightValuePair, 0.0f)),
                    "127 LBS" to V8.b_2.i0(V8.b_2.H(goalWeightValuePair, 0.2f)),
                    "128 LBS" to V8.b_2.i0(V8.b_2.H(goalWeightValuePair, 0.5f)),
                    "130 LBS" to V8.b_2.i0(V8.b_2.H(goalWeightValuePair, 0.8f)),
                    "132" to V8.b_2.j0(V8.b_2.H(goalWeightValuePair, 1.0f)),
                    "LBS" to V8.b_2.k0(V8.b_2.H(goalWeightValuePair, 1.0f).unitSystem),
                    "1 d" to h.a_2.L(days, 0.0f),
                    "6 d" to h.a_2.L(days, 0.2f),
                    "12 d" to h.a_2.L(days, 0.4f),
                    "18 d" to h.a_2.L(days, 0.6f),
                    "30 d" to h.a_2.L(days, 1.0f)
                )
                // Maps the weight names Bold, SemiBold and Medium to fixed IDs; the map is passed
                // under the family name Poppins.
                val poppins = mapOf(
                    "Bold" to 2131296258,
                    "SemiBold" to 2131296266,
                    "Medium" to 2131296263
                )
                // dirty shr 6 and 0x380 moves the onClick slot from bits 13 to 15 into bits 7 to
                // 9, e.g. 16384 becomes 256.
                AppUtils.JsonAnimation(
                    animationModifier, animationScope, dataPath, imagesPath, 0, false, textReplacements,
                    mapOf("Poppins" to poppins), null, null, null, onClick, null, composer, 100663296,
                    dirty shr 6 and 0x380, 11888
                )
                // When the content runs, the restart receives base rather than the caller's
                // modifier; the skipped branch keeps modifier.
                resultModifier = base
            } else {
                composer.R()
                resultModifier = modifier
            }
            composer.r()?.d = Je.GoalWeightCurveRestart(resultModifier, days, goalWeightValuePair, enabled, onClick, changed, 2)
        }

        /**
         * Passes content to Z1.n_2.a together with a HandlePositionProvider built from alignment
         * and offsetProvider, and D_2(false, SecureFlagPolicy.Inherit, false).
         */
        @JvmStatic
        fun HandlePopup(offsetProvider: androidx.compose.foundation.text.selection.OffsetProvider, alignment: androidx.compose.ui.Alignment, content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int) {
            composer.Y(-1090171650)
            // When the caller's offsetProvider slot is 0, bit 8 of changed decides whether
            // composer.h or composer.f checks it; either way 4 or 2 is added. A nonzero slot is
            // taken as given.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.f(offsetProvider) else composer.h(offsetProvider)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(alignment)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(content)) 256 else 128)
            }
            if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                // The provider is rebuilt when alignment's slot reads 32, when offsetProvider's
                // slot reads 4, or when bit 8 is set and composer.f(offsetProvider) is true.
                // Otherwise the value stored in the composer is reused.
                val invalid = ((dirty and 0x70) == 32) or
                    ((dirty and 0xe) == 4 || ((dirty and 8) != 0 && composer.f(offsetProvider)))
                var positionProvider = composer.L()
                // A stored value equal to M0.m_2.a also forces a new provider, which is then saved
                // with h0.
                if (invalid || positionProvider == M0.m_2.a) {
                    positionProvider = androidx.compose.foundation.text.selection.HandlePositionProvider(alignment, offsetProvider)
                    composer.h0(positionProvider)
                }
                // dirty shl 3 and 0x1c00 moves content's slot from bits 7 to 9 into bits 10 to 12,
                // e.g. 256 becomes 2048. 0x180 fixes the slot before it.
                Z1.n_2.a(
                    positionProvider as androidx.compose.foundation.text.selection.HandlePositionProvider, null, D_2(false, SecureFlagPolicy.Inherit, false), content, composer,
                    dirty shl 3 and 0x1c00 or 0x180, 2
                )
            } else {
                composer.R()
            }
            composer.r()?.d = C0.q_2(offsetProvider, alignment, content, changed, 2)
        }

        /**
         * Draws a row of four dots for guidePager. The dot whose index equals guidePager.j()
         * modulo 4 gets 10 for bubbleWidth instead of 4 and a different colour; every dot gets 4
         * from d_2.d.
         */
        @JvmStatic
        fun DotsIndicator(modifier: Modifier, guidePager: com.google.accompanist.pager.PagerState, composer: Composer, changed: Int) {
            composer.Y(1382109761)
            // The slot arithmetic follows the same pattern as in PlanOption. The third slot is
            // computed from the constant 4 rather than from an argument.
            var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(guidePager)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.d(4)) 256 else 128)
            }
            if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                val rowPolicy = e0_2.a(q0.m_2.d, Z0.c_2.Y, composer, 54)
                val rowHash = composer.T.hashCode()
                val rowLocals = composer.l()
                val rowModifier = Z0.a_2.c(composer, modifier)
                val constructor = y1.j_2.b
                composer.a0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }
                M0.b_2.z(composer, rowPolicy, y1.j_2.f)
                M0.b_2.z(composer, rowLocals, y1.j_2.e)
                val setHash = y1.j_2.g
                if (composer.S || composer.L() != rowHash) {
                    com.appsflyer.internal.i_2.o(rowHash, composer, rowHash, setHash)
                }
                M0.b_2.z(composer, rowModifier, y1.j_2.d)
                composer.W(796225880)
                // The count of four is fixed, so pagers with more pages repeat the pattern: page 5
                // highlights index 1, and page 7 highlights index 3.
                for (i in 0 until 4) {
                    // Each pass reads its own stored MutableState, seeded with Dp(4) when the
                    // stored value equals M0.m_2.a. The value is overwritten on every pass, so the
                    // seed matters only until the assignment below.
                    var stored = composer.L()
                    if (stored == M0.m_2.a) {
                        stored = M0.b_2.u(androidx.compose.ui.unit.Dp(4f))
                        composer.h0(stored)
                    }
                    val bubbleWidth = stored as MutableState<Any?>
                    val width = if (guidePager.j() % 4 == i) 10f else 4f
                    bubbleWidth.value = androidx.compose.ui.unit.Dp(width)
                    val color = H_2.d(if (guidePager.j() % 4 == i) 4279372858L else 4290229697L)
                    val shape = w0.f_2.a
                    val base = androidx.compose.ui.Modifier.Companion.a
                    q0.r_2.a(
                        androidx.compose.foundation.layout.d_2.o(
                            androidx.compose.foundation.layout.d_2.d(
                                androidx.compose.foundation.a_2.b(V7.e_2.j(base, shape), color, H_2.a), 4f
                            ), (bubbleWidth.value as androidx.compose.ui.unit.Dp).a
                        ), composer, 0
                    )
                    // A spacer of 3 follows every dot except index 3. The two branches open W with
                    // different keys; each is followed by the p(false) inside the loop, and the
                    // outer W(796225880) by the p(false) after the loop.
                    if (i != 3) {
                        composer.W(1838324795)
                        q0.g_2.d(composer, androidx.compose.foundation.layout.d_2.m(base, 3f, 0f))
                    } else {
                        composer.W(1829533133)
                    }
                    composer.p(false)
                }
                composer.p(false)
                composer.p(true)
            } else {
                composer.R()
            }
            composer.r()?.d = L0_2(modifier, guidePager, changed, 3)
        }

        /**
         * Stacks a pager built by com.bumptech.glide.f_2.d, whose pages come from t(progress),
         * then a DotsIndicator bound to the same pagerState, then a spacer of height 12.
         */
        @JvmStatic
        fun GuidePager(modifier: Modifier, autoScrollInterval: Long, progress: Float, composer: Composer, changed: Int) {
            composer.Y(-1864428287)
            val dirty = changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.c(progress)) 2048 else 1024)
            var interval = autoScrollInterval
            if (composer.O(dirty and 1, (dirty and 0x483) != 1154)) {
                // h.a_2.G(0, 1, composer) creates the state shared by the pager and DotsIndicator,
                // so both read the same page.
                val pagerState = h.a_2.G(0, 1, composer)
                val columnModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                val centerHorizontally = Z0.c_2.k0
                val columnPolicy = v_2.a(q0.m_2.d, centerHorizontally, composer, 54)
                val columnHash = composer.T.hashCode()
                val columnLocals = composer.l()
                val columnMaterialized = Z0.a_2.c(composer, columnModifier)
                val constructor = y1.j_2.b
                composer.a0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }
                M0.b_2.z(composer, columnPolicy, y1.j_2.f)
                M0.b_2.z(composer, columnLocals, y1.j_2.e)
                val setHash = y1.j_2.g
                if (composer.S || composer.L() != columnHash) {
                    com.appsflyer.internal.i_2.o(columnHash, composer, columnHash, setHash)
                }
                M0.b_2.z(composer, columnMaterialized, y1.j_2.d)
                val pagerModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                // The value passed with pagerModifier shrinks as progress grows and stops at 0.95.
                // Progress 0.3 gives 0.7 + 0.95 = 1.65, and progress 1.2 gives 0 + 0.95 = 0.95.
                val remaining = 1.0f - progress
                com.bumptech.glide.f_2.d(
                    12,
                    androidx.compose.foundation.layout.a_2.c(pagerModifier, (if (remaining < 0.0f) 0.0f else remaining) + 0.95f),
                    pagerState, -12f, androidx.compose.foundation.layout.a_2.a(2, 20f), null, null, null, false,
                    U0.e_2.d(720302332, t(progress), composer), composer, 221184, 968
                )
                val base = androidx.compose.ui.Modifier.Companion.a
                // 390 sets fixed bits in DotsIndicator's first and third slots. guidePager's slot
                // stays 0, so DotsIndicator checks pagerState itself.
                DotsIndicator(androidx.compose.foundation.layout.a_2.m(base, 0.0f, 8f, 0.0f, 0.0f, 13), pagerState, composer, 390)
                q0.g_2.d(composer, androidx.compose.foundation.layout.d_2.d(base, 12f))
                composer.p(true)
                interval = 2000L
            } else {
                composer.R()
            }
            composer.r()?.d = GuidePagerRestart(modifier, interval, progress, changed)
        }

        /**
         * Draws one plan card with a badge strip above it. The strip shows badgeText at
         * badgeTextSize and calls onClick through Ee.PlanBadgeClick. The card shows duration,
         * durationLabel and price above a divider, then secondaryPrice and caption. selected
         * changes the outer colour, the card's top offset and the card's colours and widths.
         */
        @JvmStatic
        fun PlanOption(
            modifier: Modifier,
            badgeText: String,
            badgeTextSize: Long,
            duration: Int,
            durationLabel: String,
            price: String,
            secondaryPrice: String,
            caption: String,
            selected: Boolean,
            onClick: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.Y(422861222)
            // Ten slots run from modifier at 4 or 2 up to onClick at 536870912 or 268435456. Each
            // slot is computed only when the caller's slot is 0.
            var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(badgeText)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.e(badgeTextSize)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.d(duration)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.f(durationLabel)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.f(price)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.f(secondaryPrice)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.f(caption)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.g(selected)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.h(onClick)) 536870912 else 268435456)
            }
            // 0x12492493 keeps bit 0 and the low bit of all ten slots. 306783378 is the same mask
            // without bit 0, which is the value when every slot holds its smaller setting.
            if (composer.O(dirty and 1, (dirty and 0x12492493) != 306783378)) {
                // An empty badgeText gives Color.i for the outer background. Otherwise selected
                // picks the fixed H_2.d colour and unselected picks Color.b.
                val badgeColor = if (badgeText.length == 0) androidx.compose.ui.graphics.Color.i else if (selected) H_2.d(4293918778L) else androidx.compose.ui.graphics.Color.b
                val corner = 4f
                val outerModifier = androidx.compose.foundation.a_2.b(modifier, badgeColor, w0.f_2.a(corner))
                val topStart = Z0.c_2.a
                val outerPolicy = q0.r_2.d(topStart, false)
                val outerHash = composer.T.hashCode()
                val outerLocals = composer.l()
                val outerMaterialized = Z0.a_2.c(composer, outerModifier)
                val constructor = y1.j_2.b
                composer.a0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }
                val setMeasurePolicy = y1.j_2.f
                M0.b_2.z(composer, outerPolicy, setMeasurePolicy)
                val setLocalMap = y1.j_2.e
                M0.b_2.z(composer, outerLocals, setLocalMap)
                val setHash = y1.j_2.g
                if (composer.S || composer.L() != outerHash) {
                    com.appsflyer.internal.i_2.o(outerHash, composer, outerHash, setHash)
                }
                val setModifier = y1.j_2.d
                M0.b_2.z(composer, outerMaterialized, setModifier)
                val base = androidx.compose.ui.Modifier.Companion.a
                // badgeHeight 30 is both the strip height and the card's top offset when
                // unselected. The selected card uses 29.5 and so starts 0.5 higher.
                val badgeHeight = 30f
                val badgeModifier = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.d_2.c(base, 1.0f), badgeHeight
                )
                val stored = composer.L()
                val empty = M0.m_2.a
                // The interaction source is read from the composer and replaced by a new one from
                // k3.d_2.v when the stored value equals M0.m_2.a.
                val badgeInteraction = (if (stored == empty) k3.d_2.v(composer) else stored) as androidx.compose.foundation.interaction.MutableInteractionSource
                // The badge click lambda is rebuilt when onClick's slot reads 536870912 or
                // badgeText's slot reads 32, or when the stored value equals M0.m_2.a.
                val invalid = ((dirty and 0x70000000) == 536870912) or ((dirty and 0x70) == 32)
                var onBadgeClick = composer.L()
                if (invalid || onBadgeClick == empty) {
                    onBadgeClick = Ee.PlanBadgeClick(badgeText, onClick, 0)
                    composer.h0(onBadgeClick)
                }
                @Suppress("UNCHECKED_CAST")
                val clickableBadge = androidx.compose.foundation.a_2.c(
                    badgeModifier, badgeInteraction, null, false, null, onBadgeClick as () -> Unit, 28
                )
                val center = Z0.c_2.e
                val badgePolicy = q0.r_2.d(center, false)
                val badgeHash = composer.T.hashCode()
                val badgeLocals = composer.l()
                val badgeMaterialized = Z0.a_2.c(composer, clickableBadge)
                composer.a0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }
                M0.b_2.z(composer, badgePolicy, setMeasurePolicy)
                M0.b_2.z(composer, badgeLocals, setLocalMap)
                if (composer.S || composer.L() != badgeHash) {
                    com.appsflyer.internal.i_2.o(badgeHash, composer, badgeHash, setHash)
                }
                M0.b_2.z(composer, badgeMaterialized, setModifier)
                val white = androidx.compose.ui.graphics.Color.f
                val labelStyle = AppTextStyles.labelStyle
                // dirty shr 3 and 0xe moves badgeText's slot from bits 4 to 6 into bits 1 to 3,
                // and 0x180 fixes the third slot.
                N0_2.b(
                    badgeText, null, white, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle.b(labelStyle, 0L, badgeTextSize, null, null, 0L, null, null, 0, 0L, null, null, null, 16777213),
                    composer, dirty shr 3 and 0xe or 0x180, 0, 65530
                )
                composer.p(true)
                val storedCard = composer.L()
                // The card modifier takes its click from onClick and a top value of 29.5 when
                // selected or 30 otherwise. It is then given white or a fixed colour, followed by
                // 2.5 or 1 with a second colour pair, all with corner 4 through
                // com.bumptech.glide.c_2.d.
                val cardModifier = com.bumptech.glide.c_2.d(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.a_2.c(
                                base,
                                (if (storedCard == empty) k3.d_2.v(composer) else storedCard) as androidx.compose.foundation.interaction.MutableInteractionSource,
                                null, false, null, onClick, 28
                            ).d(androidx.compose.foundation.layout.d_2.c),
                            0.0f, if (selected) 29.5f else badgeHeight, 0.0f, 0.0f, 13
                        ),
                        if (selected) white else H_2.d(4294309365L), w0.f_2.a(corner)
                    ),
                    if (selected) 2.5f else 1f,
                    if (selected) H_2.d(4293918778L) else H_2.d(4292664540L),
                    w0.f_2.a(corner)
                )
                val top = q0.m_2.b
                val cardPolicy = v_2.a(top, Z0.c_2.j0, composer, 0)
                val cardHash = composer.T.hashCode()
                val cardLocals = composer.l()
                val cardMaterialized = Z0.a_2.c(composer, cardModifier)
                composer.a0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }
                M0.b_2.z(composer, cardPolicy, setMeasurePolicy)
                M0.b_2.z(composer, cardLocals, setLocalMap)
                if (composer.S || composer.L() != cardHash) {
                    com.appsflyer.internal.i_2.o(cardHash, composer, cardHash, setHash)
                }
                M0.b_2.z(composer, cardMaterialized, setModifier)
                val contentModifier = androidx.compose.foundation.layout.d_2.c(x_2.a(base, 1.0f), 1.0f)
                val contentPolicy = q0.r_2.d(topStart, false)
                val contentHash = composer.T.hashCode()
                val contentLocals = composer.l()
                val contentMaterialized = Z0.a_2.c(composer, contentModifier)
                composer.a0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }
                M0.b_2.z(composer, contentPolicy, setMeasurePolicy)
                M0.b_2.z(composer, contentLocals, setLocalMap)
                if (composer.S || composer.L() != contentHash) {
                    com.appsflyer.internal.i_2.o(contentHash, composer, contentHash, setHash)
                }
                M0.b_2.z(composer, contentMaterialized, setModifier)
                // The info column is placed with Z0.c_2.e, the same value the badge box uses for
                // its content.
                val alignedModifier = androidx.compose.foundation.layout.b_2.a.a(base, center)
                val centerHorizontally = Z0.c_2.k0
                val infoPolicy = v_2.a(top, centerHorizontally, composer, 48)
                val infoHash = composer.T.hashCode()
                val infoLocals = composer.l()
                val infoMaterialized = Z0.a_2.c(composer, alignedModifier)
                composer.a0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }
                M0.b_2.z(composer, infoPolicy, setMeasurePolicy)
                M0.b_2.z(composer, infoLocals, setLocalMap)
                if (composer.S || composer.L() != infoHash) {
                    com.appsflyer.internal.i_2.o(infoHash, composer, infoHash, setHash)
                }
                M0.b_2.z(composer, infoMaterialized, setModifier)
                val durationModifier = androidx.compose.foundation.layout.d_2.d(base, 32f)
                // The duration is shown as plain digits, e.g. 12 becomes "12", with height 32 and
                // size 28 through a_2.o.
                N0_2.b(
                    duration.toString(), durationModifier, H_2.d(4281283130L), 0L, null, 0L, null, null, 0L, 0, false,
                    0, 0,
                    TextStyle.b(
                        labelStyle, 0L, android.support.v4.media.session.a_2.o(28), null, null, 0L, null, null, 0, 0L,
                        null, null, null, 16777213
                    ), composer, 432, 0, 65528
                )
                // Color.b is called with 0.6 and the same base colour as the duration text.
                val durationLabelColor = androidx.compose.ui.graphics.Color.b(0.6f, H_2.d(4281283130L))
                val bodyStyle = AppTextStyles.bodyStyle
                // Each text passes its own slot shifted into bits 1 to 3: durationLabel by 12,
                // price by 15, secondaryPrice by 18 and caption by 21. For example, price's 131072
                // becomes 4.
                N0_2.b(
                    durationLabel, base, durationLabelColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle.b(
                        bodyStyle, 0L, android.support.v4.media.session.a_2.o(10), null, null, 0L, null, null, 0, 0L,
                        null, null, null, 16777213
                    ), composer, dirty shr 12 and 0xe or 0x1b0, 0, 65528
                )
                N0_2.b(
                    price, androidx.compose.foundation.layout.a_2.m(base, 0.0f, 8f, 0.0f, 0.0f, 13),
                    H_2.d(4286743689L), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle.b(
                        bodyStyle, 0L, android.support.v4.media.session.a_2.o(11), null, null, 0L, null, null, 0, 0L,
                        null, null, null, 16777213
                    ), composer, dirty shr 15 and 0xe or 0x1b0, 0, 65528
                )
                composer.p(true)
                composer.p(true)
                val footerModifier = androidx.compose.foundation.layout.d_2.c(base, 1.0f)
                val footerPolicy = v_2.a(top, centerHorizontally, composer, 48)
                val footerHash = composer.T.hashCode()
                val footerLocals = composer.l()
                val footerMaterialized = Z0.a_2.c(composer, footerModifier)
                composer.a0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }
                M0.b_2.z(composer, footerPolicy, setMeasurePolicy)
                M0.b_2.z(composer, footerLocals, setLocalMap)
                if (composer.S || composer.L() != footerHash) {
                    com.appsflyer.internal.i_2.o(footerHash, composer, footerHash, setHash)
                }
                M0.b_2.z(composer, footerMaterialized, setModifier)
                // divider line
                q0.r_2.a(
                    androidx.compose.foundation.layout.d_2.d(
                        androidx.compose.foundation.layout.d_2.c(
                            androidx.compose.foundation.a_2.b(base, H_2.d(4292664540L), H_2.a), 1.0f
                        ), 1f
                    ), composer, 6
                )
                N0_2.b(
                    secondaryPrice, androidx.compose.foundation.layout.a_2.m(base, 0.0f, corner, 0.0f, 0.0f, 13),
                    H_2.d(4286743689L), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle.b(
                        bodyStyle, 0L, android.support.v4.media.session.a_2.o(10), null, null, 0L, null, null, 0, 0L,
                        null, null, null, 16777213
                    ), composer, dirty shr 18 and 0xe or 0x1b0, 0, 65528
                )
                N0_2.b(
                    caption, androidx.compose.foundation.layout.a_2.m(base, 0.0f, 0.0f, 0.0f, 6f, 7),
                    H_2.d(4286743689L), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle.b(
                        AppTextStyles.captionStyle, 0L, android.support.v4.media.session.a_2.w(11.5f, 4294967296L),
                        null, null, 0L, null, null, 0, 0L, null, null, null, 16777213
                    ), composer, dirty shr 21 and 0xe or 0x1b0, 0, 65528
                )
                // Together with the three true arguments here, the two p(true) after the price and
                // the one after the badge make six, one for each a0() above.
                com.appsflyer.internal.i_2.r(composer, true, true, true)
            } else {
                composer.R()
            }
            composer.r()?.d = Ee.PlanOptionRestart(
                modifier, badgeText, badgeTextSize, duration, durationLabel, price, secondaryPrice, caption, selected,
                onClick, changed, 0
            )
        }

        /**
         * Decides whether the handle counts as left, stores semantics built for it, and places the
         * popup through HandlePopup. The alignment is Z0.a_2.b for left or Z0.a_2.a for right, and
         * the content comes from I0.SelectionHandlePopupContent.
         */
        @JvmStatic
        fun SelectionHandle(
            offsetProvider: androidx.compose.foundation.text.selection.OffsetProvider,
            isStartHandle: Boolean,
            direction: androidx.compose.ui.text.style.ResolvedTextDirection,
            handlesCrossed: Boolean,
            minTouchTargetSize: Long,
            lineHeight: Float,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            composer.Y(-466280168)
            // offsetProvider's slot follows the same rule as in HandlePopup: bit 8 of changed
            // selects composer.h or composer.f when the slot is 0.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.f(offsetProvider) else composer.h(offsetProvider)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(isStartHandle)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // direction is compared by ordinal, so a change between Ltr and Rtl shows up as a
                // different enum position.
                dirty = dirty or (if (composer.d(direction.ordinal)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(handlesCrossed)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or 0x2000
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 1048576 else 524288)
            }
            val touchTargetSize: Long
            if (composer.O(dirty and 1, (dirty and 0x82493) != 533650)) {
                composer.T()
                val cleared: Int
                var size = minTouchTargetSize
                // When bit 0 of changed is set and composer.y() is false, minTouchTargetSize is
                // kept; otherwise it is replaced by the fixed long in the else branch. Both
                // branches clear bits 13 to 15 of dirty.
                if ((changed and 1) != 0 && !composer.y()) {
                    composer.R()
                    cleared = dirty and 0xe000.inv()
                } else {
                    cleared = dirty and 0xe000.inv()
                    size = 9205357640488583168L
                }
                composer.q()
                // A start handle counts as left for Ltr without crossing or for Rtl with crossing,
                // and an end handle is the opposite. For example, a start handle in uncrossed Rtl
                // text is right, and the end handle of that selection is left.
                val isLeft = if (isStartHandle) {
                    direction == androidx.compose.ui.text.style.ResolvedTextDirection.Ltr && !handlesCrossed || direction == androidx.compose.ui.text.style.ResolvedTextDirection.Rtl && handlesCrossed
                } else {
                    !(direction == androidx.compose.ui.text.style.ResolvedTextDirection.Ltr && !handlesCrossed || direction == androidx.compose.ui.text.style.ResolvedTextDirection.Rtl && handlesCrossed)
                }
                val alignment = if (isLeft) Z0.a_2.b else Z0.a_2.a
                val providerFlags = cleared and 0xe
                // Semantics are rebuilt when offsetProvider's slot reads 4 (or bit 8 is set and
                // composer.h(offsetProvider) is true), when isStartHandle's slot reads 32, or when
                // composer.g(isLeft) is true.
                val invalid = (providerFlags == 4 || (cleared and 8) != 0 && composer.h(offsetProvider)) or
                    ((cleared and 0x70) == 32) or composer.g(isLeft)
                var semantics = composer.L()
                if (invalid || semantics == M0.m_2.a) {
                    semantics = I0.SelectionHandleSemantics(offsetProvider, isStartHandle, isLeft)
                    composer.h0(semantics)
                }
                @Suppress("UNCHECKED_CAST")
                val semanticsModifier = G1.l_2.a(modifier, semantics as Function1<Any?, Unit>)
                val viewConfiguration = composer.j(l0_2.s) as ViewConfiguration
                touchTargetSize = size
                // providerFlags passes offsetProvider's slot through unchanged, and 0x180 fixes
                // the content slot.
                HandlePopup(
                    offsetProvider, alignment,
                    U0.e_2.d(
                        1365123137,
                        I0.SelectionHandlePopupContent(viewConfiguration, touchTargetSize, isLeft, semanticsModifier, offsetProvider),
                        composer
                    ), composer, providerFlags or 0x180
                )
            } else {
                composer.R()
                touchTargetSize = minTouchTargetSize
            }
            // touchTargetSize, which may have been replaced above, goes into the restart in place
            // of minTouchTargetSize.
            composer.r()?.d = I0.SelectionHandleRestart(
                offsetProvider, isStartHandle, direction, handlesCrossed, touchTargetSize, lineHeight, modifier, changed
            )
        }

        /**
         * Emits an element through q0.g_2.d sized from F_2.a and F_2.b on top of modifier, with
         * I0.HandleSpacerDrawing(iconVisible, isLeft) added through Z0.a_2.a.
         */
        @JvmStatic
        fun HandleSpacer(changed: Int, composer: Composer, modifier: Modifier, iconVisible: () -> Boolean, isLeft: Boolean) {
            composer.Y(2111672474)
            // iconVisible and isLeft are always checked, even when the caller filled their slots.
            // Only modifier honours a nonzero caller slot.
            val dirty = (if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed) or
                (if (composer.h(iconVisible)) 32 else 16) or (if (composer.g(isLeft)) 256 else 128)
            if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                q0.g_2.d(
                    composer,
                    Z0.a_2.a(androidx.compose.foundation.layout.d_2.m(modifier, F_2.a, F_2.b), I0.HandleSpacerDrawing(iconVisible, isLeft))
                )
            } else {
                composer.R()
            }
            composer.r()?.d = Df.HandleSpacerRestart(changed, modifier, iconVisible, isLeft)
        }

        /**
         * Shows a title over a row of three PlanOption cards for one, twelve and three months, in
         * that order, each fed from the matching SkusInfo item.
         */
        @JvmStatic
        fun SubscriptionPlans(
            onOneMonthClick: () -> Unit,
            onThreeMonthsClick: () -> Unit,
            onTwelveMonthsClick: () -> Unit,
            skusInfo: SkusInfo,
            scale: Float,
            composer: Composer,
            changed: Int
        ) {
            composer.Y(1951397903)
            var dirty = if ((changed and 6) == 0) (if (composer.h(onOneMonthClick)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onThreeMonthsClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onTwelveMonthsClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(skusInfo)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.c(scale)) 16384 else 8192)
            }
            if (composer.O(dirty and 1, (dirty and 0x2493) != 9362)) {
                val columnPolicy = v_2.a(q0.m_2.b, Z0.c_2.j0, composer, 0)
                val columnHash = composer.T.hashCode()
                val columnLocals = composer.l()
                val base = androidx.compose.ui.Modifier.Companion.a
                val columnModifier = Z0.a_2.c(composer, base)
                val constructor = y1.j_2.b
                composer.a0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }
                val setMeasurePolicy = y1.j_2.f
                M0.b_2.z(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = y1.j_2.e
                M0.b_2.z(composer, columnLocals, setLocalMap)
                val setHash = y1.j_2.g
                if (composer.S || composer.L() != columnHash) {
                    com.appsflyer.internal.i_2.o(columnHash, composer, columnHash, setHash)
                }
                val setModifier = y1.j_2.d
                M0.b_2.z(composer, columnModifier, setModifier)
                // The title size depends on scale and screen: small screens get 2 × scale + 20 and
                // others 6 × scale + 22. At scale 1 that is 22 or 28 before
                // com.bumptech.glide.c_2.p.
                val titleSize = if (ScreenSize.isSmall()) {
                    com.bumptech.glide.c_2.p(2 * scale + 20)
                } else {
                    com.bumptech.glide.c_2.p(6 * scale + 22)
                }
                // The gap under the title follows the same split: 2 × scale + 10 on small screens
                // and 20 + 12 × scale elsewhere, so scale 1 gives 12 or 32.
                val titleBottom = if (ScreenSize.isSmall()) 2 * scale + 10 else 20 + 12 * scale
                val centerHorizontally = Z0.c_2.k0
                val element = HorizontalAlignElement(centerHorizontally)
                val horizontalPadding = 20f
                val titleModifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.a_2.k(horizontalPadding, 0.0f, 2, element),
                    0.0f, 0.0f, 0.0f, titleBottom, 7
                )
                val title = r6.g_2.V(2131952622, 6, composer)
                val titleColor = H_2.d(4281283130L)
                val titleStyle = TextStyle.b(
                    AppTextStyles.bodyStyle, 0L, titleSize, null, null, 0L, null, null, 0, titleSize, null, null, null,
                    16646141
                )
                N0_2.b(
                    title, titleModifier, titleColor, 0L, null, 0L, null, androidx.compose.ui.text.style.TextAlign(3), 0L, 0, false, 0, 0, titleStyle,
                    composer, 384, 0, 65016
                )
                val rowModifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(base, 1.0f), 164f),
                    horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10
                )
                // The row is 164 high, has 20 on both outer sides and uses 10 in q0.m_2.g between
                // its cards.
                val rowPolicy = e0_2.a(q0.m_2.g(10f), Z0.c_2.X, composer, 6)
                val rowHash = composer.T.hashCode()
                val rowLocals = composer.l()
                val rowMaterialized = Z0.a_2.c(composer, rowModifier)
                composer.a0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }
                M0.b_2.z(composer, rowPolicy, setMeasurePolicy)
                M0.b_2.z(composer, rowLocals, setLocalMap)
                if (composer.S || composer.L() != rowHash) {
                    com.appsflyer.internal.i_2.o(rowHash, composer, rowHash, setHash)
                }
                M0.b_2.z(composer, rowMaterialized, setModifier)
                // Each option is compared with selectedSkuItemInfo through ==, which calls equals.
                // If the selection equals none of the three items, no card is selected.
                val selected = skusInfo.selectedSkuItemInfo
                val oneMonth = skusInfo.monthSkuItemInfo
                val twelveMonths = skusInfo.yearSkuItemInfo
                val threeMonths = skusInfo.seasonSkuItemInfo
                // dirty shl 27 and 0x70000000 moves onOneMonthClick's slot from bits 1 to 3 into
                // PlanOption's onClick slot at bits 28 to 30, e.g. 4 becomes 536870912. 0xdb0
                // fixes the three slots after modifier.
                PlanOption(
                    h0_2.a(androidx.compose.foundation.layout.d_2.b(base, 1.0f), 1.0f), "",
                    android.support.v4.media.session.a_2.o(13), 1, r6.g_2.V(2131953117, 6, composer),
                    com.bumptech.glide.f_2.G(oneMonth, composer), com.bumptech.glide.f_2.H(oneMonth),
                    r6.g_2.V(2131953125, 6, composer), selected == oneMonth, onOneMonthClick, composer,
                    dirty shl 27 and 0x70000000 or 0xdb0
                )
                // onTwelveMonthsClick sits in bits 7 to 9, so shl 21 moves it to bits 28 to 30:
                // 256 becomes 536870912.
                PlanOption(
                    h0_2.a(androidx.compose.foundation.layout.d_2.b(base, 1.0f), 1.0f), "",
                    android.support.v4.media.session.a_2.o(13), 12, r6.g_2.V(2131953119, 6, composer),
                    com.bumptech.glide.f_2.G(twelveMonths, composer), com.bumptech.glide.f_2.H(twelveMonths),
                    r6.g_2.V(2131953126, 6, composer), selected == twelveMonths, onTwelveMonthsClick, composer,
                    dirty shl 21 and 0x70000000 or 0xdb0
                )
                // Only this card has a badge text, from r6.g_2.W with "50%" as its argument. Its
                // 0xd80 leaves badgeText's slot at 0, so PlanOption checks it. onThreeMonthsClick
                // moves from bits 4 to 6 by shl 24, e.g. 32 becomes 536870912.
                PlanOption(
                    h0_2.a(androidx.compose.foundation.layout.d_2.b(base, 1.0f), 1.0f),
                    r6.g_2.W(2131953142, arrayOf<Any>("50%"), composer), android.support.v4.media.session.a_2.o(13), 3,
                    r6.g_2.V(2131953119, 6, composer), com.bumptech.glide.f_2.G(threeMonths, composer),
                    com.bumptech.glide.f_2.H(threeMonths), r6.g_2.V(2131953124, 6, composer),
                    selected == threeMonths, onThreeMonthsClick, composer, dirty shl 24 and 0x70000000 or 0xd80
                )
                composer.p(true)
                composer.p(true)
            } else {
                composer.R()
            }
            composer.r()?.d = Ee.SubscriptionPlansRestart(onOneMonthClick, onThreeMonthsClick, onTwelveMonthsClick, skusInfo, scale, changed)
        }

        /**
         * Adds ci.AdvancedShadowDraw to modifier through androidx.compose.ui.draw.a_2.a with
         * Color.b, spread 0, and the given alpha, corner radius and blur. Of mask, only bit 4 is
         * read.
         */
        @JvmStatic
        fun advancedShadow(
            modifier: Modifier,
            alpha: Float,
            offsetX: Float,
            cornersRadius: Float,
            shadowBlurRadius: Float,
            mask: Int
        ): Modifier {
            val color = androidx.compose.ui.graphics.Color.b
            // mask 4, or any value with that bit such as 6, sets the offset to 0; mask 0 or 2
            // keeps offsetX.
            val offset = if ((mask and 4) != 0) 0f else offsetX
            val spread = 0f
            return androidx.compose.ui.draw.a_2.a(
                modifier, ci.AdvancedShadowDraw(color, alpha, cornersRadius, spread, shadowBlurRadius, offset)
            )
        }

        /**
         * Copies every option from the Config into the builder, using each option's c as the
         * CaptureRequest key.
         */
        @JvmStatic
        fun applyCameraParams(
            requestBuilder: CaptureRequest.Builder,
            parameters: Config
        ) {
            val options = C.a_2.c(parameters).a()

            @Suppress("UNCHECKED_CAST")
            for (option in options.d() as Set<androidx.camera.core.impl.Config.Option<*>>) {
                @Suppress("UNCHECKED_CAST")
                val key = option.c as CaptureRequest.Key<Any?>
                // Each set is tried on its own. An IllegalArgumentException for one key calls
                // D6.e_2.D with the tag and moves on, so one rejected option does not stop the
                // rest.
                try {
                    requestBuilder.set(key, options.e(option))
                } catch (e: IllegalArgumentException) {
                    D6.e_2.D("Camera2CaptureRequestBuilder")
                }
            }
        }

        @JvmStatic
        fun applyCaptureIntent(
            requestBuilder: CaptureRequest.Builder,
            templateType: Int,
            captureIntentsCompat: H.a_2
        ) {
            // Only two cases set CONTROL_CAPTURE_INTENT: template 3 with captureIntentsCompat.a
            // true gives 1, and template 4 with captureIntentsCompat.b true gives 2. Every other
            // combination, e.g. template 3 with a false, sets nothing.
            val params: Map<CaptureRequest.Key<*>, Any?> = when {
                templateType == 3 && captureIntentsCompat.a -> Collections.unmodifiableMap(
                    HashMap<CaptureRequest.Key<*>, Any?>().apply {
                        put(CaptureRequest.CONTROL_CAPTURE_INTENT, 1)
                    }
                )
                templateType == 4 -> when {
                    captureIntentsCompat.b -> Collections.unmodifiableMap(
                        HashMap<CaptureRequest.Key<*>, Any?>().apply {
                            put(CaptureRequest.CONTROL_CAPTURE_INTENT, 2)
                        }
                    )
                    else -> Collections.emptyMap()
                }

                else -> Collections.emptyMap()
            }

            for ((key, value) in params) {
                @Suppress("UNCHECKED_CAST")
                requestBuilder.set(key as CaptureRequest.Key<Any?>, value)
            }
        }

        /**
         * Builds a request for config's surfaces. It sets the template, intent, frame rate,
         * stabilization, JPEG values and generic options, then adds the targets and the tag.
         */
        @JvmStatic
        @Throws(CameraAccessException::class)
        fun buildCaptureRequest(
            config: M.E_2,
            device: CameraDevice?,
            configuredSurfaceMap: HashMap<DeferrableSurface, Surface>,
            templateStillCapture: Boolean,
            captureIntentsCompat: H.a_2
        ): CaptureRequest? {
            // Returns null without touching config when there is no device.
            if (device == null) return null

            val deferrableSurfaces = config.a
            val parameters = config.b
            val templateType = config.c

            val sessionConfig = parameters.a
            // mapNotNull never drops an entry here, because a missing one throws first; a single
            // surface absent from configuredSurfaceMap fails the whole request.
            @Suppress("UNCHECKED_CAST")
            val surfacesToUse = (Collections.unmodifiableList(deferrableSurfaces) as List<DeferrableSurface>).mapNotNull { deferrableSurface ->
                configuredSurfaceMap[deferrableSurface]
                    ?: throw IllegalArgumentException("DeferrableSurface not in configuredSurfaceMap")
            }

            // An empty surface list yields null rather than a request with no targets.
            if (surfacesToUse.isEmpty()) return null

            val requestBuilder = when {
                // Template 5 becomes a reprocess request only when config.g?.l() is a
                // TotalCaptureResult. Otherwise template 5 is replaced by 1 when
                // templateStillCapture is true and by 2 when it is false; every other template is
                // used as given.
                templateType == 5 && config.g?.l() is TotalCaptureResult -> {
                    D6.e_2.P(3, "Camera2CaptureRequestBuilder")
                    device.createReprocessCaptureRequest(config.g!!.l() as TotalCaptureResult)
                }
                else -> {
                    D6.e_2.P(3, "Camera2CaptureRequestBuilder")
                    device.createCaptureRequest(
                        if (templateType == 5) {
                            if (templateStillCapture) 1 else 2
                        } else templateType
                    )
                }
            }

            // The intent is set before the generic options, so an intent key also present in
            // parameters is overwritten by applyCameraParams.
            applyCaptureIntent(requestBuilder, templateType, captureIntentsCompat)

            var frameRate: Any? = M.g_2.f
            try {
                frameRate = parameters.e(M.E_2.j)
            } catch (e: IllegalArgumentException) {
            }
            // M.g_2.f is the fallback when the option is absent. The AE target range is set only
            // when the value read differs from it by equals.
            if ((frameRate as Range<*>) != M.g_2.f) {
                var targetFrameRate: Any? = M.g_2.f
                try {
                    targetFrameRate = parameters.e(M.E_2.j)
                } catch (e: IllegalArgumentException) {
                }
                @Suppress("UNCHECKED_CAST")
                requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, targetFrameRate as Range<Int>)
            }

            when {
                // A value of 1 from either config.a() or config.b() turns stabilization off and
                // wins over any 2. Otherwise a() of 2 selects preview stabilization before b() of
                // 2 selects the on mode, and with neither the key is left unset.
                config.a() == 1 || config.b() == 1 -> requestBuilder.set(
                    CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
                    CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_OFF
                )
                config.a() == 2 -> requestBuilder.set(
                    CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
                    CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_PREVIEW_STABILIZATION
                )
                config.b() == 2 -> requestBuilder.set(
                    CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
                    CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_ON
                )
            }

            // Orientation and quality are set only when sessionConfig contains their option;
            // quality is narrowed with toByte, e.g. 95 stays 95.
            if (sessionConfig.containsKey(M.E_2.h)) {
                requestBuilder.set(
                    CaptureRequest.JPEG_ORIENTATION,
                    parameters.e(M.E_2.h) as Int
                )
            }

            if (sessionConfig.containsKey(M.E_2.i)) {
                requestBuilder.set(
                    CaptureRequest.JPEG_QUALITY,
                    (parameters.e(M.E_2.i) as Int).toByte()
                )
            }

            // The generic options are applied last among the settings, so an option in parameters
            // that repeats a key set above replaces that value.
            applyCameraParams(requestBuilder, parameters)

            // Targets are added in the order of config.a, and config.f becomes the request tag.
            surfacesToUse.forEach { requestBuilder.addTarget(it) }

            requestBuilder.setTag(config.f)
            return requestBuilder.build()
        }

        /**
         * Works like buildCaptureRequest but without surfaces, frame rate, stabilization or JPEG
         * handling, and without remapping template 5. Only the intent and the generic options are
         * applied.
         */
        @JvmStatic
        @Throws(CameraAccessException::class)
        fun buildTemplateCaptureRequest(
            config: M.E_2,
            device: CameraDevice?,
            captureIntentsCompat: H.a_2
        ): CaptureRequest? {
            if (device == null) return null
            val templateType = config.c
            D6.e_2.P(3, "Camera2CaptureRequestBuilder")
            val requestBuilder = device.createCaptureRequest(templateType)
            applyCaptureIntent(requestBuilder, templateType, captureIntentsCompat)
            applyCameraParams(requestBuilder, config.b)
            return requestBuilder.build()
        }

        /**
         * Packs each pair by its runtime type, taking the first matching branch in the listed
         * order. An unsupported value or array element type throws IllegalArgumentException naming
         * the key.
         */
        @JvmStatic
        fun toBundle(vararg pairs: Pair<String, Any?>): Bundle =
            Bundle(pairs.count()).apply {
                for ((key, value) in pairs) {
                    // Order matters: Bundle is Parcelable and String is a CharSequence, so both
                    // are caught before broader branches, and a String goes through
                    // putCharSequence.
                    when (value) {
                        null -> putString(key, null) // Any nullable type will suffice.

                        // Scalars
                        is Boolean -> putBoolean(key, value)
                        is Byte -> putByte(key, value)
                        is Char -> putChar(key, value)
                        is Double -> putDouble(key, value)
                        is Float -> putFloat(key, value)
                        is Int -> putInt(key, value)
                        is Long -> putLong(key, value)
                        is Short -> putShort(key, value)

                        // References
                        is Bundle -> putBundle(key, value)
                        is CharSequence -> putCharSequence(key, value)
                        is Parcelable -> putParcelable(key, value)

                        // Scalar arrays
                        is BooleanArray -> putBooleanArray(key, value)
                        is ByteArray -> putByteArray(key, value)
                        is CharArray -> putCharArray(key, value)
                        is DoubleArray -> putDoubleArray(key, value)
                        is FloatArray -> putFloatArray(key, value)
                        is IntArray -> putIntArray(key, value)
                        is LongArray -> putLongArray(key, value)
                        is ShortArray -> putShortArray(key, value)

                        // Reference arrays
                        is Array<*> -> {
                            // The array's declared element type decides, not its contents.
                            // arrayOf<Any>("a") has component java.lang.Object and throws, while
                            // an empty Array<String> still becomes a string array.
                            val componentType = value::class.java.componentType!!
                            @Suppress("UNCHECKED_CAST") // Checked by reflection.
                            when {
                                Parcelable::class.java.isAssignableFrom(componentType) -> {
                                    putParcelableArray(key, value as Array<Parcelable>)
                                }
                                // String is checked before CharSequence, so string arrays are
                                // stored with putStringArray.
                                String::class.java.isAssignableFrom(componentType) -> {
                                    putStringArray(key, value as Array<String>)
                                }
                                CharSequence::class.java.isAssignableFrom(componentType) -> {
                                    putCharSequenceArray(key, value as Array<CharSequence>)
                                }
                                // Any other array whose element type is Serializable, e.g. an
                                // Array<Int> with component java.lang.Integer, is stored whole
                                // with putSerializable.
                                Serializable::class.java.isAssignableFrom(componentType) -> {
                                    putSerializable(key, value)
                                }
                                else -> {
                                    val valueType = componentType.canonicalName
                                    throw IllegalArgumentException(
                                        "Illegal value array type $valueType for key \"$key\"",
                                    )
                                }
                            }
                        }

                        // Last resort. Also we must check this after Array<*> as all arrays are
                        // serializable.
                        is Serializable -> putSerializable(key, value)

                        is IBinder -> putBinder(key, value)

                        is Size -> x2.a_2.a(this, key, value)

                        is SizeF -> x2.a_2.b(this, key, value)

                        else -> {
                            // canonicalName can be null for anonymous or local classes, in which
                            // case the message shows null.
                            val valueType = value::class.java.canonicalName
                            throw IllegalArgumentException(
                                "Illegal value type $valueType for key \"$key\"",
                            )
                        }
                    }
                }
            }

        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: OutputStream) {
            // Copies in 8192-byte chunks until read returns a negative value. A read of 0 writes
            // nothing and loops again, and neither stream is closed or flushed.
            val bytes = ByteArray(8192)
            var length: Int = input.read(bytes)
            while (length >= 0) {
                output.write(bytes, 0, length)
                length = input.read(bytes)
            }
        }

        @JvmStatic
        fun createAccessTokenFromBundle(bundle: Bundle, applicationId: String): com.facebook.AccessToken? {
            // Both expiry fields fall back to Date(0L) through K_2.n when they are absent from the
            // bundle.
            val expires = K_2.n(bundle, "com.facebook.platform.extra.EXPIRES_SECONDS_SINCE_EPOCH", Date(0L))
            // An absent PERMISSIONS list leaves permissions null, and that null is passed on as it
            // is.
            val permissions = bundle.getStringArrayList("com.facebook.platform.extra.PERMISSIONS")
            val token = bundle.getString("com.facebook.platform.extra.ACCESS_TOKEN")
            val dataAccessExpirationTime =
                K_2.n(bundle, "com.facebook.platform.extra.EXTRA_DATA_ACCESS_EXPIRATION_TIME", Date(0L))

            // Both ACCESS_TOKEN and USER_ID must be non-empty, otherwise the result is null.
            // Declined and expired permissions are always null here, and the refresh time is the
            // moment of the call.
            if (token.isNullOrEmpty()) {
                return null
            }

            val userId = bundle.getString("com.facebook.platform.extra.USER_ID")
            if (userId.isNullOrEmpty()) {
                return null
            }

            val graphDomain = bundle.getString("graph_domain")
            return com.facebook.AccessToken(
                token,
                applicationId,
                userId,
                permissions,
                null,
                null,
                com.facebook.AccessTokenSource.FACEBOOK_APPLICATION_SERVICE,
                expires,
                Date(),
                dataAccessExpirationTime,
                graphDomain
            )
        }

        @JvmStatic
        fun createAccessTokenFromResponse(
            permissions: Collection<String>?,
            bundle: Bundle,
            source: com.facebook.AccessTokenSource,
            applicationId: String
        ): com.facebook.AccessToken? {
            // expires_in falls back to the current time, unlike the Date(0L) used for
            // data_access_expiration_time; a missing access_token returns null at once.
            val expires = K_2.n(bundle, "expires_in", Date())
            val token = bundle.getString("access_token")
                ?: return null

            val dataAccessExpirationTime = K_2.n(bundle, "data_access_expiration_time", Date(0L))

            var overridePermissions: Collection<String>? = permissions
            val overriddenPermissions = bundle.getString("granted_scopes")
            // A non-empty granted_scopes replaces the permissions argument. The split does not
            // trim, so "email, public_profile" yields "email" and " public_profile".
            if (overriddenPermissions?.isNotEmpty() == true) {
                overridePermissions = arrayListOf(*overriddenPermissions.split(",").toTypedArray())
            }

            var overrideDeclinedPermissions: List<String>? = null
            val overrideDeclinedPermissionsString = bundle.getString("denied_scopes")
            // denied_scopes and expired_scopes are split the same way and stay null when absent or
            // empty.
            if (overrideDeclinedPermissionsString?.isNotEmpty() == true) {
                overrideDeclinedPermissions = arrayListOf(*overrideDeclinedPermissionsString.split(",").toTypedArray())
            }

            var overrideExpiredPermissions: List<String>? = null
            val overrideExpiredPermissionsString = bundle.getString("expired_scopes")
            if (overrideExpiredPermissionsString?.isNotEmpty() == true) {
                overrideExpiredPermissions = arrayListOf(*overrideExpiredPermissionsString.split(",").toTypedArray())
            }

            // When K_2.B(token) is true, null is returned before signed_request is read, so a
            // missing signed_request throws only for a token that passes this check.
            if (K_2.B(token)) return null
            val graphDomain = bundle.getString("graph_domain")

            val signedRequest = bundle.getString("signed_request")
            if (signedRequest.isNullOrEmpty()) {
                throw FacebookException("Authorization response does not contain the signed_request")
            }

            val userId: String? = try {
                val signedRequestParts = signedRequest.split(".").toTypedArray()
                // signed_request must split into exactly two dot-separated parts. The second part
                // is Base64-decoded as UTF-8 JSON, and user_id is read from it.
                if (signedRequestParts.size == 2) {
                    val bytes = Base64.decode(signedRequestParts[1], Base64.DEFAULT)
                    JSONObject(String(bytes, Charsets.UTF_8)).getString("user_id")
                } else {
                    null
                }
            } catch (ex: UnsupportedEncodingException) {
                null
            } catch (ex: JSONException) {
                null
            }
            if (userId == null) {
                throw FacebookException("Failed to retrieve user_id from signed_request")
            }

            return com.facebook.AccessToken(
                token,
                applicationId,
                userId,
                overridePermissions,
                overrideDeclinedPermissions,
                overrideExpiredPermissions,
                source,
                expires,
                Date(),
                dataAccessExpirationTime,
                graphDomain
            )
        }

        @JvmStatic
        fun createIdToken(
            bundle: Bundle,
            expectedNonce: String?
        ): com.facebook.AuthenticationToken? {
            val idTokenString = bundle.getString("id_token")
            // Returns null when id_token or expectedNonce is null or empty, without building a
            // token.
            if (idTokenString.isNullOrEmpty() || expectedNonce.isNullOrEmpty()) {
                return null
            }
            return try {
                com.facebook.AuthenticationToken(idTokenString, expectedNonce)
            } catch (e: Exception) {
                // Any exception from the AuthenticationToken constructor is rethrown as
                // FacebookException with the same message and cause.
                throw FacebookException(e.message, e)
            }
        }

        /**
         * Draws into the bitmap cached in u6.i_2 and returns that same instance, so each call
         * reuses and overwrites it. The cached CanvasDrawScope's parameters are swapped in for the
         * drawing and put back afterwards.
         */
        @JvmStatic
        fun drawToBitmap(
            drawScope: androidx.compose.ui.draw.CacheDrawScope,
            width: Float
        ): androidx.compose.ui.graphics.ImageBitmap {
            // The side is twice the rounded-up width: width 10.3 gives 11, then 22.
            val w = Math.ceil(width.toDouble()).toInt() * 2
            var src = u6.i_2.a
            var canvas = u6.i_2.b
            var params = u6.i_2.c

            // the cached bitmap is reused while it is large enough
            if (src == null || canvas == null || w > src.a.width || w > src.a.height) {
                // A new square bitmap and canvas replace the cache only when either is missing or
                // w exceeds the cached width or height. A larger cached bitmap is kept, so the
                // result can be bigger than w.
                src = H_2.f(w, w, 1)
                u6.i_2.a = src
                canvas = H_2.a(src)
                u6.i_2.b = canvas
            }

            // The draw scope is created once and kept in u6.i_2.c for later calls.
            if (params == null) {
                params = androidx.compose.ui.graphics.drawscope.CanvasDrawScope()
                u6.i_2.c = params
            }

            val save = params.a
            val layoutDirection = drawScope.a.layoutDirection
            val bitmap = src.a
            val bitmapWidth = bitmap.width.toFloat()
            val bitmapHeight = bitmap.height.toFloat()
            // Packs two floats into one Long, with the width's raw bits in the high 32 and the
            // height's in the low 32. A 22 by 22 bitmap gives the bits of 22.0f in both halves.
            val bitmapSize = (bitmapWidth.toRawBits().toLong() shl 32) or (bitmapHeight.toRawBits().toLong() and 0xFFFFFFFFL)
            val saveDensity = save.a
            val saveLayoutDirection = save.b
            val saveCanvas = save.c
            val saveSize = save.d
            // The previous density, layout direction, canvas and size were read just above, so
            // they can be written back after drawing and the cached scope keeps its earlier
            // values.
            save.a = drawScope
            save.b = layoutDirection
            save.c = canvas
            save.d = bitmapSize

            canvas.h()

            androidx.compose.ui.graphics.drawscope.DrawScope.u(params, androidx.compose.ui.graphics.Color.b, 0L, params.d(), 0.0f, 58)
            // This call and the next pack width into both halves, a square of side width; the
            // first call uses the value from params.d() instead.
            androidx.compose.ui.graphics.drawscope.DrawScope.u(
                params,
                H_2.d(4278190080L),
                0L,
                (width.toRawBits().toLong() shl 32) or (width.toRawBits().toLong() and 0xFFFFFFFFL),
                0.0f,
                120
            )
            androidx.compose.ui.graphics.drawscope.DrawScope.B0(
                params,
                H_2.d(4278190080L),
                width,
                (width.toRawBits().toLong() shl 32) or (width.toRawBits().toLong() and 0xFFFFFFFFL),
                null,
                120
            )

            canvas.r()

            save.a = saveDensity
            save.b = saveLayoutDirection
            save.c = saveCanvas
            save.d = saveSize
            // The caller receives the shared cached bitmap, not a copy.
            return src
        }

        @JvmStatic
        fun findViewTag(view: View): P4.f_2? {
            var current: View? = view
            // Checks view first, then each value u0_2.v yields for the previous one, and stops at
            // the first tag under the key setViewTag uses. It returns null when u0_2.v gives null
            // or something that is not a View.
            while (current != null) {
                val tag = current.getTag(2131362939) as? P4.f_2
                if (tag != null) return tag
                val parent = u0_2.v(current)
                current = parent as? View
            }
            return null
        }
    }
}
