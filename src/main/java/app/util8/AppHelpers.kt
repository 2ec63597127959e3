/*
 * Gathers static helpers in one singleton: accessors for the running application and Firebase,
 * lenient JSON readers that turn a missing key or a type mismatch into null, file, resource, array
 * and audio utilities, and Compose UI for a profile guide screen, its rows and an item tooltip.
 * Each function that opens with composer.Y(...) takes a Composer and a changed mask and folds
 * per-parameter checks into a dirty mask. It runs its body only when composer.O(...) returns true,
 * and ends by storing a restart lambda that carries its arguments. Parents hand slices of their
 * dirty mask to children, as showGuideScreen does for showButtons and showInfoRow, and as
 * showTooltip does for showTooltipHeader and showFooter.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util8

import U1.*
import w1.*
import V1.*
import g1.*
import J1.b

import Z0.a
import Z0.d
import J0.a
import U5.b
import k3.b
import l0.c
import l0.i
import q0.b
import q0.d
import q0.e
import q0.g
import flows.a
import flows.getValue
import runtime.getValue
import s1.a
import s1.b
import s1.c
import s1.d
import s1.h
import s5.a
import s5.b
import s5.c
import s5.d
import s5.f
import s5.i
import s5.j
import M0.*
import android.content.Context
import android.content.res.Resources
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.view.DragEvent
import androidx.compose.foundation.ScrollingLayoutElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.LocalContext
import avatar.AvatarItem
import com.facebook.FacebookException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import app.startup.BaseApplication as App
import features.FeatureFlags
import format.TimeFormat
import format.TimeLabels
import app.background.OnboardingViewModel as GuideViewModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import prefs.Prefs
import app.avatar.AvatarViewModel as ProfileViewModel
import sheet.SheetOptions
import stats.CountRepository
import app.ui.theme.AppColors
import theme.AppTypography
import time.TimeSetting
import time.TimeValue
import app.activities2.SettingsViewModel as TooltipViewModel
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.LinkedHashMap
import java.util.Locale
import androidx.compose.ui.graphics.Color

object AppHelpers {
    @JvmField
    var ready = false

    /**
     * Cache for getAudioManager. Every call there that has an application context clears it first.
     * On the background-thread path it is read back with !! after latch.b(), so
     * Ua.AudioManagerFetch has to have stored a manager by then or that read throws.
     */
    @JvmField
    var audioManager: AudioManager? = null

    @JvmField
    var cachedMethod: Method? = null

    /**
     * Looks up FirebaseCrashlytics.getInstance() on every read instead of holding it. The JvmName
     * renames the getter to crashlytics(), because its default JVM name getCrashlytics() would
     * clash with the function of that name below.
     */
    @JvmStatic
    @get:JvmName("crashlytics")
    val crashlytics: FirebaseCrashlytics
        get() = FirebaseCrashlytics.getInstance()

    /** The same instance under the name that most callers use (Java and Kotlin). */
    @JvmStatic
    fun getCrashlytics(): FirebaseCrashlytics = crashlytics

    /**
     * Renamed for the same reason as crashlytics: the default getter name getInstance() is already
     * taken by the getInstance() function below.
     */
    @JvmStatic
    @get:JvmName("instance")
    val instance: App
        get() = App.instance

    /** The application (app(), getInstance(), getInstance2() and getApplication() are its callers' names). */
    @JvmStatic
    fun app(): App = App.instance

    @JvmStatic
    fun getInstance(): App = App.instance

    @JvmStatic
    fun getInstance2(): App = App.instance

    @JvmStatic
    fun getApplication(): App = App.instance

    /** Whether this is a debuggable build (the application's probe). */
    @JvmStatic
    fun isDebuggable(): Boolean = App.instance.isDebuggable()

    /** The application as a Context (getAppContext(), getContext() and instance2 are its callers' names). */
    @JvmStatic
    fun getAppContext(): Context = App.instance

    @JvmStatic
    fun getContext(): Context = App.instance

    /**
     * The getter is renamed to instance2 because its default JVM name, getInstance2, is already
     * used by the function above.
     */
    @JvmStatic
    val instance2: Context
        @JvmName("instance2") get() = App.instance

    /** The application under the name getAnalytics: its only caller (WorkoutResourceDownloader) writes an "event: ..." line to
     *  its event log (logger), as WorkoutActionInfoActivity does through getInstance(). */
    @JvmStatic
    fun getAnalytics(): App = App.instance

    /** LaunchedEffect(key, block) in compiled form (NpsScreens' sheet animation, restarted when its step changes). */
    @JvmStatic
    fun launchEffect(key: Any?, block: Function2<*, *, *>, composer: androidx.compose.runtime.Composer, changed: Int) = M0.b_2.f(composer, key, block)

    /**
     * Each call resolves Crashlytics through the crashlytics getter and appends the message to its
     * log, which Crashlytics attaches to the next crash report it sends.
     */
    @JvmStatic
    fun logCrashlytics(message: String) = crashlytics.log(message)

    /** Firebase Performance, the third of the collection switches that consent turns on and off (register). */
    @JvmStatic
    fun consentRecorder(): FirebasePerformance = FirebasePerformance.getInstance()

    /** A price with its currency symbol in front, two decimals ("$9.99"). */
    @JvmStatic
    fun formatPrice(price: Float, unit: String): String = unit + String.format(Locale.US, "%.2f", price)

    /**
     * A null obj returns null without printing anything. A missing key or a value getInt cannot
     * read as an int throws inside the try, prints its stack trace and also leaves null, so
     * callers cannot tell these cases apart.
     */
    @JvmStatic
    fun optInt(name: String, obj: JSONObject?): Int? {
        var result: Int? = null
        if (obj == null) {
            return null
        }
        try {
            result = obj.getInt(name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Same contract as optInt, for arrays: a null obj, a missing name or a value that is not an
     * array all give null, and the last two print the exception first.
     */
    @JvmStatic
    fun optJSONArray(name: String, obj: JSONObject?): JSONArray? {
        if (obj != null) {
            try {
                return obj.getJSONArray(name)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        } else {
            return null
        }
    }

    /**
     * Mirrors optJSONArray for nested objects. A value that exists but is not an object counts as
     * a failure and yields null.
     */
    @JvmStatic
    fun optJSONObject(name: String, obj: JSONObject?): JSONObject? {
        if (obj != null) {
            try {
                return obj.getJSONObject(name)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        } else {
            return null
        }
    }

    /**
     * There is no separate null check here. A null obj makes obj!! throw NullPointerException
     * inside the try, and the catch turns that into a printed trace and a null result, just like a
     * missing key.
     */
    @JvmStatic
    fun optLong(name: String, obj: JSONObject?): Long? {
        try {
            return obj!!.getLong(name)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Returns whatever obj.get yields, untyped. toMap relies on it giving null for anything it
     * cannot read, and then drops that key.
     */
    @JvmStatic
    fun optValue(name: String, obj: JSONObject?): Any? {
        if (obj == null) {
            return null
        }
        try {
            return obj.get(name)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Packs the position of the DragEvent cast from event.b into one Long: the raw float bits of x
     * fill the upper 32 bits and those of y the lower 32. The pair can then travel as one
     * primitive and be split again by taking each half.
     */
    @JvmStatic
    fun packDragOffset(event: androidx.compose.ui.draganddrop.DragAndDropEvent): Long {
        val dragEvent = event.b as DragEvent
        val high = java.lang.Float.floatToRawIntBits(dragEvent.x).toLong()
        val low = java.lang.Float.floatToRawIntBits(dragEvent.y).toLong()
        // The mask is needed because toLong() sign-extends. y = -1f has bits 0xBF800000, which
        // widen to 0xFFFFFFFFBF800000 and would overwrite every upper bit holding x. After "and
        // 0xFFFF_FFFFL" only 0x00000000BF800000 is or-ed in.
        return (high shl 32) or (low and 0xFFFF_FFFFL)
    }

    /** The outlined no-parameter event call that answers its crash-log line (tracking.EventLogFormatter). */
    @JvmStatic
    fun optString(event: String, argumentName: String, label: String, prefix: String, name: String): String =
        tracking.EventLogFormatter.format(event, argumentName, label, prefix, name)

    /**
     * isNull is checked first, so a missing key or an explicit JSON null returns null quietly.
     * Only an exception thrown by getString itself prints a trace, and that case also ends with
     * null.
     */
    @JvmStatic
    fun optString(name: String, obj: JSONObject?): String? {
        var value: String? = null
        if (obj == null || obj.isNull(name)) {
            return null
        }
        try {
            val raw: String? = obj.getString(name)
            if (raw != null) {
                value = raw
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

    /**
     * Claims a new, empty file in the cache directory. Its name is built from the process id, the
     * thread id and a counter, e.g. ".font4120-4133-0", then "-1" and so on up to "-99".
     */
    @JvmStatic
    fun createTempFontFile(context: Context): File? {
        val cacheDir = context.cacheDir
        if (cacheDir == null) return null
        val prefix = ".font${Process.myPid()}-${Process.myTid()}-"
        for (i in 0..<100) {
            val file = File(cacheDir, "$prefix$i")
            try {
                // createNewFile makes the file only when no file of that name exists, and reports
                // which happened. A name already taken, by another thread or an earlier run, is
                // skipped rather than shared, and an IOException on one name also just moves on to
                // the next.
                if (file.createNewFile()) {
                    return file
                }
            } catch (_: IOException) {
                // retry
            }
        }
        // Reached after all 100 names were taken or failed. The caller then gets no file, the same
        // result as a null cacheDir.
        return null
    }

    /**
     * The infix shr and "and" have equal precedence and group left to right, so this is (value shr
     * shift) and 0x1F: the five bits starting at shift. For example, value 864 (binary 1101100000)
     * with shift 5 gives 27.
     */
    @JvmStatic
    fun extractBits(value: Int, shift: Int): Int {
        return value shr shift and 0x1F
    }

    /**
     * Copies elements in index order. A JSONException from any get prints the exception and makes
     * the whole result null, instead of returning the elements read so far. A null array gives
     * null; an empty one gives an empty list.
     */
    @JvmStatic
    fun toList(array: JSONArray?): ArrayList<Any>? {
        if (array == null) return null
        val list = ArrayList<Any>()
        var i = 0
        val length = array.length()
        while (i < length) {
            try {
                list.add(array.get(i))
            } catch (e: JSONException) {
                e.printStackTrace()
                return null
            }
            i++
        }
        return list
    }

    /**
     * Builds an insertion-ordered copy of obj in the order its keys iterator yields them. Each
     * value comes through optValue, and a key whose value comes back null is skipped by continue,
     * so the map can hold fewer entries than obj. A null obj gives null.
     */
    @JvmStatic
    fun toMap(obj: JSONObject?): LinkedHashMap<String, Any>? {
        if (obj == null) return null
        val map = LinkedHashMap<String, Any>()
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = optValue(key, obj) ?: continue
            map[key] = value
        }
        return map
    }

    /**
     * Null input returns null without a trace. Text that does not parse prints the JSONException
     * and also returns null: "{" gives null, while "{}" gives an empty object.
     */
    @JvmStatic
    fun parseJsonObject(s: String?): JSONObject? {
        if (s == null) return null

        val `object`: JSONObject?
        try {
            `object` = JSONObject(s)
        } catch (e: JSONException) {
            e.printStackTrace()
            return null
        }

        return `object`
    }

    /**
     * Goes the other way from toMap. Any exception thrown by the JSONObject(Map) constructor is
     * printed and becomes null, so callers get either the whole object or null.
     */
    @JvmStatic
    fun mapToJsonObject(map: LinkedHashMap<String, Any>?): JSONObject? {
        try {
            return JSONObject(map)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Maps the full content behind uri into memory read-only, from offset 0 to fileChannel.size().
     * The two use blocks close the stream and the descriptor as the return passes through them; a
     * mapped buffer stays valid after its channel is closed, so the returned buffer is still
     * readable. A null descriptor from the resolver, or any IOException such as
     * FileNotFoundException, gives null.
     */
    @JvmStatic
    fun mapUriToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
        try {
            val contentResolver = context.contentResolver
            contentResolver.openFileDescriptor(uri, "r", null).use { pfd ->
                if (pfd == null) {
                    return null
                }
                FileInputStream(pfd.fileDescriptor).use { inputStream ->
                    val fileChannel = inputStream.channel
                    return fileChannel.map(
                        FileChannel.MapMode.READ_ONLY,
                        0L,
                        fileChannel.size()
                    )
                }
            }
        } catch (_: IOException) {
            return null
        }
    }

    /**
     * Reuses the value composer.L() returns unless composer.d(0) is true or that value is
     * M0.m_2.a; only then does fi.a_2(15) build a new one, which goes to composer.h0. That value,
     * an empty inputs array and ScrollState.i go to W0.k_2.c, whose result is cast to ScrollState.
     * showGuideScreen passes the result straight to verticalScroll.
     */
    @JvmStatic
    fun rememberScrollState(composer: androidx.compose.runtime.Composer): androidx.compose.foundation.ScrollState {
        val inputs = arrayOfNulls<Any>(0)
        val changed = composer.d(0)
        var init = composer.L()
        if (changed || init === M0.m_2.a) {
            init = fi.a_2(15)
            composer.h0(init)
        }
        return W0.k_2.c(inputs, androidx.compose.foundation.ScrollState.i, init as Function0<*>, composer, 0) as androidx.compose.foundation.ScrollState
    }

    /**
     * Checks an event name and throws FacebookException when it is rejected. Length is tested
     * first: an empty identifier, or one of 41 or more characters, throws at once.
     */
    @JvmStatic
    fun validateIdentifier(identifier: String) {
        if (identifier.isEmpty() || identifier.length > 40) {
            throw FacebookException(
                String.format(
                    Locale.ROOT,
                    "Identifier '%s' must be less than %d characters",
                    identifier,
                    40
                )
            )
        }
        // Identifiers already contained in r6.e_2.f return here without running the regex. Both
        // this lookup and the later add synchronize on that same object.
        val validated = r6.e_2.f
        synchronized(validated) {
            if (identifier in validated) {
                return
            }
        }
        // A new identifier must start with a letter, digit or underscore, and may go on with those
        // plus spaces and hyphens. "level_up" and "a b-c" pass, while " start" and "-x" throw.
        if (!Regex("^[0-9a-zA-Z_]+[0-9a-zA-Z _-]*$").matches(identifier)) {
            throw FacebookException(
                String.format(
                    "Skipping event named '%s' due to illegal name - must be under 40 chars and alphanumeric, _, - or space, and not start with a space or hyphen.",
                    identifier
                )
            )
        }
        // Only identifiers that passed are added, so a rejected one is tested again on every call
        // rather than remembered.
        synchronized(validated) { validated.add(identifier) }
    }

    /**
     * Chains two modifiers onto one state: first the a_2.i call with Orientation.Vertical, then,
     * through d, a ScrollingLayoutElement built from the same state object. showGuideScreen pairs
     * this with rememberScrollState.
     */
    @JvmStatic
    fun verticalScroll(modifier: androidx.compose.ui.Modifier, state: androidx.compose.foundation.ScrollState): androidx.compose.ui.Modifier {
        return androidx.compose.foundation.a_2.i(modifier, state, androidx.compose.foundation.gestures.Orientation.Vertical, true, false, null, state.c, true, null)
            .d(ScrollingLayoutElement(state, false, true))
    }

    /**
     * Draws a box filled with AppColors.background through q0.g_2.a, with De.GuideBoxContent(7,
     * onClick, guideViewModel) as its content. The 6 or-ed into dirty sets bits 1 and 2 without
     * comparing modifier.
     */
    @JvmStatic
    fun showGuide(
        modifier: androidx.compose.ui.Modifier?,
        guideViewModel: GuideViewModel,
        onClick: () -> Unit,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        composer.Y(-416287068)
        // guideViewModel adds 32 or 16 and onClick adds 256 or 128, depending on their h checks.
        // Only 16 and 128 fall inside 0x93 (bits 0, 1, 4 and 7), so the second argument to
        // composer.O is false only when both checks gave their lower value and changed has bit 0
        // clear: 2 + 16 + 128 = 146.
        val dirty = changed or 6 or (if (composer.h(guideViewModel)) 32 else 16) or (if (composer.h(onClick)) 256 else 128)
        var currentModifier = modifier
        if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
            q0.g_2.a(
                androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c, AppColors.background, graphics.H_2.a),
                null,
                U0.e_2.d(1844066318, De.GuideBoxContent(7, onClick, guideViewModel), composer),
                composer,
                3072,
                6
            )
            currentModifier = androidx.compose.ui.Modifier.Companion.a
        } else {
            composer.R()
        }
        val finalModifier = currentModifier
        val restartScope = composer.r()
        if (restartScope != null) {
            // The restart lambda gets finalModifier: Modifier.Companion.a when the body ran on
            // this call, and the caller's modifier when it was skipped.
            restartScope.d = Ff.GuideRestart(finalModifier, guideViewModel, onClick, changed, 9)
        }
    }

    /**
     * Draws a background-coloured box like showGuide, but combines the caller's modifier into the
     * box and passes the result through q0.g_2.o. Its content is Oe.L_2(currentHaptic, onClick,
     * guideViewModel, 2).
     */
    @JvmStatic
    fun showBottomSection(
        changed: Int,
        guideViewModel: GuideViewModel,
        composer: androidx.compose.runtime.Composer,
        modifier: androidx.compose.ui.Modifier?,
        onClick: () -> Unit,
        haptic: Boolean,
    ) {
        composer.Y(2107815280)
        // 0x36 sets bits 1, 2, 4 and 5 without any check. guideViewModel adds 256 or 128 and
        // onClick 2048 or 1024. Masked with 0x493, the value equals 1170 (2 + 16 + 128 + 1024)
        // only when both h checks gave their lower value and changed has bit 0 clear.
        val dirty = changed or 0x36 or (if (composer.h(guideViewModel)) 256 else 128) or (if (composer.h(onClick)) 2048 else 1024)
        var currentModifier: androidx.compose.ui.Modifier = modifier ?: androidx.compose.ui.Modifier.Companion.a
        var currentHaptic = haptic
        if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
            composer.T()
            // The passed modifier and haptic are kept only when changed has bit 0 set and
            // composer.y() is false. Otherwise they become Modifier.Companion.a and true, so a
            // call with changed = 0 draws with haptic true whatever was passed.
            if ((changed and 1) != 0 && !composer.y()) {
                composer.R()
            } else {
                currentModifier = androidx.compose.ui.Modifier.Companion.a
                currentHaptic = true
            }
            composer.q()
            q0.g_2.a(
                q0.g_2.o(
                    androidx.compose.foundation.a_2.b(
                        currentModifier.d(androidx.compose.foundation.layout.d_2.c),
                        AppColors.background,
                        graphics.H_2.a
                    )
                ),
                null,
                U0.e_2.d(468826714, Oe.L_2(currentHaptic, onClick, guideViewModel, 2), composer),
                composer,
                3072,
                6
            )
        } else {
            composer.R()
        }
        val finalModifier = currentModifier
        val restartScope = composer.r()
        if (restartScope != null) {
            // The restart lambda gets currentModifier and currentHaptic, the values the body
            // actually used, rather than the arguments as passed.
            restartScope.d = Ne.BottomSectionRestart(finalModifier, currentHaptic, guideViewModel, onClick, changed, 21)
        }
    }

    /**
     * Draws one tappable row: a full-width clickable box holding an inner row with the title text,
     * the value text and a trailing image. After the row comes a thin coloured strip placed at
     * Z0.c_2.v inside the box. The value text carries LayoutWeightElement(1.0f, true), so it takes
     * the space its siblings leave along the row.
     */
    @JvmStatic
    fun showInfoRow(
        modifier: androidx.compose.ui.Modifier?,
        title: String,
        value: String,
        onClick: () -> Unit,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        composer.Y(2134848877)
        // Each check adds one of two bits: title 32 or 16, value 256 or 128, onClick 2048 or 1024;
        // 6 is fixed for modifier. composer.O gets false only when all three gave their lower
        // value and changed has bit 0 clear: 2 + 16 + 128 + 1024 = 1170.
        val dirty = changed or 6 or (if (composer.f(title)) 32 else 16) or (if (composer.f(value)) 256 else 128) or
            (if (composer.h(onClick)) 2048 else 1024)
        val finalModifier: androidx.compose.ui.Modifier?
        if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
            val companion = androidx.compose.ui.Modifier.Companion.a
            val rowSize = androidx.compose.foundation.layout.d_2.d(
                androidx.compose.foundation.layout.d_2.c(companion, 1.0f),
                72f
            )
            val cachedSource = composer.L()
            val empty = M0.m_2.a
            // The interaction source comes from k3.d_2.v(composer) only when composer.L() gives
            // M0.m_2.a. Otherwise the returned object is reused as is, with nothing compared.
            val interactionSource = (if (cachedSource === empty) k3.d_2.v(composer) else cachedSource) as androidx.compose.foundation.interaction.MutableInteractionSource
            // onClick's slot is 0x1c00, and 2048 is what its h check wrote when true. So
            // Bf.RowClick(25, onClick) is rebuilt only when that check was true or composer.L()
            // gave M0.m_2.a; in every other case the earlier wrapper keeps being used.
            val onClickChanged = (dirty and 0x1c00) == 2048
            var clickAction = composer.L()
            if (onClickChanged || clickAction === empty) {
                clickAction = Bf.RowClick(25, onClick)
                composer.h0(clickAction)
            }
            val clickable = androidx.compose.foundation.a_2.c(
                rowSize, interactionSource, null, false, null, clickAction as Function0<*>, 28
            )
            val boxPolicy = q0.r_2.d(Z0.c_2.a, false)
            val hash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = Z0.a_2.c(composer, clickable)
            val factory = y1.j_2.b
            // Each node here follows the same steps: composer.a0(), then composer.k(factory) or
            // composer.k0() depending on composer.S, then policy, locals, hash and modifier
            // through M0.b_2.z in that order. The inner row repeats these steps. Each a0() in this
            // function is matched by a composer.p(true) further down, so a new node needs both.
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            val setPolicy = y1.j_2.f
            M0.b_2.z(composer, boxPolicy, setPolicy)
            val setLocals = y1.j_2.e
            M0.b_2.z(composer, localMap, setLocals)
            val setHash = y1.j_2.g
            // The hash setter runs only when composer.S is true or the value from composer.L()
            // differs from the current hash.
            if (composer.S || composer.L() != hash) {
                com.appsflyer.internal.i_2.o(hash, composer, hash, setHash)
            }
            val setModifier = y1.j_2.d
            M0.b_2.z(composer, materialized, setModifier)
            val centerStart = Z0.c_2.f
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val rowModifier = androidx.compose.foundation.layout.d_2.b(boxScope.a(companion, centerStart), 1.0f)
            val rowAlignment = Z0.c_2.Y
            val rowPolicy = q0.e0_2.a(q0.m_2.a, rowAlignment, composer, 48)
            val rowHash = composer.T.hashCode()
            val rowLocalMap = composer.l()
            val rowMaterialized = Z0.a_2.c(composer, rowModifier)
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            M0.b_2.z(composer, rowPolicy, setPolicy)
            M0.b_2.z(composer, rowLocalMap, setLocals)
            if (composer.S || composer.L() != rowHash) {
                com.appsflyer.internal.i_2.o(rowHash, composer, rowHash, setHash)
            }
            M0.b_2.z(composer, rowMaterialized, setModifier)
            // The title's check bits sit at 0x70 of dirty. Shifting right by 3 and masking with
            // 0xe moves them into the text call's first slot, so 32 becomes 4 and 16 becomes 2,
            // with 0x180 or-ed in beside them.
            J0.N0_2.b(
                title, null, graphics.H_2.d(4281283130L), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                androidx.compose.ui.text.TextStyle.b(
                    AppTypography.emphasized, 0L, android.support.v4.media.session.a_2.o(15), null, null, 0L, null, null,
                    0, 0L, null, null, null, 16777213
                ),
                composer, (dirty shr 3) and 0xe or 0x180, 0, 65530
            )
            val valueColor = androidx.compose.ui.graphics.Color.b
            val valueStyle = androidx.compose.ui.text.TextStyle.b(
                AppTypography.regular, 0L, android.support.v4.media.session.a_2.o(15), null, null, 0L, null, null, 0, 0L,
                null, null, null, 16777213
            )
            val valuePadding = androidx.compose.foundation.layout.a_2.m(companion, 12f, 0.0f, 0.0f, 0.0f, 14)
            if (!(1.0f > 0.0)) {
                r0.a_2.a("invalid weight; must be greater than zero")
            }
            // The same move for value: its bits at 0x380 shift right by 6 into the first slot, so
            // 256 becomes 4 and 128 becomes 2.
            J0.N0_2.b(
                value, valuePadding.d(LayoutWeightElement(1.0f, true)), valueColor, 0L, null, 0L, null, androidx.compose.ui.text.style.TextAlign(6), 0L,
                2, false, 1, 0, valueStyle, composer, (dirty shr 6) and 0xe or 0x180, 3120, 54776
            )
            val arrowPadding = androidx.compose.foundation.layout.a_2.m(companion, 9f, 0.0f, 20f, 0.0f, 10)
            h.a_2.d(h.a_2.E(2131231557, 6, composer), null, arrowPadding, null, null, 0.0f, null, composer, 432, 120)
            // Closes the inner row opened by the second a0(), so the strip drawn next is a sibling
            // of the row inside the outer box.
            composer.p(true)
            // Divider line at the bottom of the row
            q0.r_2.a(
                androidx.compose.foundation.a_2.b(
                    Fd.e_2.f(
                        androidx.compose.foundation.layout.d_2.c(
                            androidx.compose.foundation.layout.d_2.d(boxScope.a(companion, Z0.c_2.v), 1f),
                            1.0f
                        ),
                        0.15f
                    ),
                    graphics.H_2.d(4288124823L),
                    graphics.H_2.a
                ),
                composer,
                0
            )
            // Closes the outer clickable box opened by the first a0().
            composer.p(true)
            finalModifier = companion
        } else {
            composer.R()
            finalModifier = modifier
        }
        val restartScope = composer.r()
        if (restartScope != null) {
            restartScope.d = Ff.InfoRowRestart(finalModifier, title, value, onClick, changed, 2)
        }
    }

    /**
     * Lays out a settings sheet with androidx.constraintlayout.compose parts, all created once and
     * then reused: a Measurer built from the current density, a ConstraintLayoutScope, a
     * ConstraintSetForInlineDsl built from that scope, a remeasure flag starting at false and a
     * content tracker. The measure policy and the semantics block are rebuilt when their inputs
     * change. Cf.f_2 receives the tracker, scope, callback and every parameter, and w1.i0_2.a
     * combines it with modifier and the policy.
     */
    @JvmStatic
    fun showSettingsSheet(
        modifier: androidx.compose.ui.Modifier,
        title: String,
        subtitle: String,
        sheet: SheetOptions,
        label: String,
        onSave: ((Any?, Any?) -> Unit)?,
        enabled: Boolean,
        onChanged: (Any) -> Unit,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.Y(780734682)
        val base = changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.f(title)) 32 else 16) or
            (if (composer.f(subtitle)) 256 else 128) or 0x6000 or (if (composer.f(label)) 131072 else 65536)
        // defaults marks parameters the caller left out. With 0x40 set the body uses null for
        // onSave, and with 0x80 set it uses false for enabled, whatever was passed; defaults =
        // 0xC0 replaces both. In those cases the matching dirty slot is filled with 0x180000 or
        // 0xc00000 instead of running a check.
        val onSaveDefault = defaults and 0x40
        var dirty: Int
        var currentOnSave: ((Any?, Any?) -> Unit)?
        if (onSaveDefault != 0) {
            dirty = base or 0x180000
            currentOnSave = onSave
        } else {
            currentOnSave = onSave
            dirty = base or (if (composer.h(onSave)) 1048576 else 524288)
        }
        val enabledDefault = defaults and 0x80
        if (enabledDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0xc00000) == 0) {
            // enabled is compared only when the caller left slot 0xc00000 of changed at zero.
            // Otherwise the caller's bits already in base are kept.
            dirty = dirty or (if (composer.g(enabled)) 8388608 else 4194304)
        }
        // 0x6000 and 0x30000000 are fixed without checks; onChanged adds 67108864 or 33554432.
        val fullDirty = dirty or (if (composer.h(onChanged)) 67108864 else 33554432) or 0x30000000
        var currentEnabled = enabled
        // 0x12492493 keeps bit 0 and the lowest bit of each three-bit slot. The masked value
        // equals 306783378 (0x12492492) only when every slot has its lowest bit set and bit 0 is
        // clear, which is the one case where composer.O gets false.
        if (composer.O(fullDirty and 1, (0x12492493 and fullDirty) != 306783378)) {
            // Defaults are applied inside the body, so the restart lambda below receives the
            // replaced onSave and enabled together with the original defaults mask.
            if (onSaveDefault != 0) {
                currentOnSave = null
            }
            if (enabledDefault != 0) {
                currentEnabled = false
            }
            k3.d_2.x(-1003410150, 212064437, composer, false)
            val density = composer.j(z1.l0_2.h) as androidx.compose.ui.unit.Density
            val cachedMeasurer = composer.L()
            val empty = M0.m_2.a
            val measurer = (if (cachedMeasurer === empty) k3.d_2.i(density, composer) else cachedMeasurer) as androidx.constraintlayout.compose.Measurer
            val cachedConstraintSet = composer.L()
            val constraintSet = (if (cachedConstraintSet === empty) k3.d_2.g(composer) else cachedConstraintSet) as androidx.constraintlayout.compose.ConstraintLayoutScope
            var cachedRemeasure = composer.L()
            if (cachedRemeasure === empty) {
                cachedRemeasure = M0.b_2.u(false)
                composer.h0(cachedRemeasure)
            }
            val remeasureState = cachedRemeasure as androidx.compose.runtime.MutableState<Any?>
            val cachedScope = composer.L()
            val layoutScope = (if (cachedScope === empty) k3.d_2.h(constraintSet, composer) else cachedScope) as androidx.constraintlayout.compose.ConstraintSetForInlineDsl
            val cachedTracker = composer.L()
            // neverEqualPolicy makes every write to this state count as a change, even when the
            // same Unit is written again.
            val contentTracker =
                (if (cachedTracker === empty) k3.d_2.d(Unit, androidx.compose.runtime.neverEqualPolicy(), composer) else cachedTracker) as androidx.compose.runtime.MutableState<Any?>
            // The measure policy is rebuilt when the h check on measurer or composer.d(257) is
            // true, or when nothing is stored yet. The helpers callback is built only once, and
            // the semantics block depends on the measurer check alone.
            val policyChanged = composer.h(measurer) or composer.d(257)
            var cachedPolicy = composer.L()
            if (policyChanged || cachedPolicy === empty) {
                cachedPolicy = Cf.c_2(contentTracker, measurer, layoutScope, remeasureState, 0)
                composer.h0(cachedPolicy)
            }
            val measurePolicy = cachedPolicy as androidx.compose.ui.layout.MeasurePolicy
            var cachedHelpers = composer.L()
            if (cachedHelpers === empty) {
                cachedHelpers = Cf.d_2(remeasureState, layoutScope, 0)
                composer.h0(cachedHelpers)
            }
            val onHelpersChanged = cachedHelpers as Function0<*>
            val measurerChanged = composer.h(measurer)
            var cachedSemantics = composer.L()
            if (measurerChanged || cachedSemantics === empty) {
                cachedSemantics = Cf.e_2(measurer, 0)
                composer.h0(cachedSemantics)
            }
            w1.i0_2.a(
                G1.l_2.a(modifier, cachedSemantics as Function1<*, *>),
                U0.e_2.d(
                    1200550679,
                    Cf.f_2(
                        contentTracker, constraintSet, onHelpersChanged, label, subtitle, sheet, onChanged,
                        currentEnabled, currentOnSave, title
                    ),
                    composer
                ),
                measurePolicy,
                composer,
                48
            )
            composer.p(false)
        } else {
            composer.R()
        }
        val restartScope = composer.r()
        if (restartScope != null) {
            restartScope.d = Cf.SettingsSheetRestart(
                modifier, title, subtitle, sheet, label, currentOnSave, currentEnabled, onChanged, changed, defaults
            )
        }
    }

    /**
     * Starts M0.ObserveValueEffect(block, state, null, 4) through M0.b_2.f keyed by value, the
     * same call launchEffect wraps. The effect object is rebuilt only when the h check on block is
     * true or nothing is stored. state is made once with M0.b_2.u(false) and shared by every run.
     * composer.O gets false when the checks gave 2 and 16 and bit 0 is clear (2 + 16 = 18).
     */
    @JvmStatic
    fun observeValue(value: Any?, block: (Any?, Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.Y(-2048622096)
        val dirty = (if (composer.h(value)) 4 else 2) or changed or (if (composer.h(block)) 32 else 16)
        if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
            var cachedState = composer.L()
            val empty = M0.m_2.a
            if (cachedState === empty) {
                cachedState = M0.b_2.u(false)
                composer.h0(cachedState)
            }
            val state = cachedState as androidx.compose.runtime.MutableState<Any?>
            val blockChanged = composer.h(block)
            var effect = composer.L()
            if (blockChanged || effect === empty) {
                effect = M0.ObserveValueEffect(block, state, null, 4)
                composer.h0(effect)
            }
            M0.b_2.f(composer, value, effect as Function2<*, *, *>)
        } else {
            composer.R()
        }
        val restartScope = composer.r()
        if (restartScope != null) {
            restartScope.d = Bf.l_2(value, block, changed, 22)
        }
    }

    /**
     * Shows the picture at url through Coil's ImageRequest.Builder with a
     * CircleCropTransformation, sized by d_2.l(..., 137f). The request is rebuilt on every run of
     * the body; only url and version decide whether the body runs, and composer.O gets false when
     * their checks gave 2 and 16 and bit 0 is clear.
     */
    @JvmStatic
    fun showImage(url: String, version: Long, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.Y(337001916)
        val dirty = (if (composer.f(url)) 4 else 2) or changed or (if (composer.e(version)) 32 else 16)
        if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
            val cacheKey = r6.g_2.s(url, version)
            val request = coil.request.ImageRequest.Builder(composer.j(LocalContext) as Context)
            request.c = cacheKey
            request.j = w5.b_2.a
            // The string built here adds "#v=" and the version to the url, so "a.png" with version
            // 3 gives "a.png#v=3". Raising version therefore gives the same url a different
            // string, both in request.c(...) and in request.f.
            request.c(url + "#v=" + version)
            request.f = url + "#v=" + version
            request.i = O.h_2.F(kotlin.collections.v_2.H(arrayOf<coil.transform.Transformation>(coil.transform.CircleCropTransformation())))
            request.b(2131231556)
            request.d(2131231556)
            h.a_2.d(
                i5.m_2.e(request.a(), composer), null,
                androidx.compose.foundation.layout.d_2.l(androidx.compose.ui.Modifier.Companion.a, 137f), null, null, 0.0f, null, composer, 432, 120
            )
        } else {
            composer.R()
        }
        val restartScope = composer.r()
        if (restartScope != null) {
            restartScope.d = app.avatar.ParamComposable(url, version, changed, 0)
        }
    }

    /**
     * Draws a square of size 20f. Inside it, a canvas drawn by J0.AvatarCircleDraw(data, density,
     * 1) sits under a centred image.
     */
    @JvmStatic
    fun showAvatar(modifier: androidx.compose.ui.Modifier, data: AvatarItem, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.Y(1305894548)
        val dirty = (if (composer.f(modifier)) 4 else 2) or changed or (if (composer.f(data)) 32 else 16)
        if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
            val size = 20f
            val boxModifier = androidx.compose.foundation.layout.d_2.o(modifier, size)
            val boxPolicy = q0.r_2.d(Z0.c_2.a, false)
            val hash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = Z0.a_2.c(composer, boxModifier)
            val factory = y1.j_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            M0.b_2.z(composer, boxPolicy, y1.j_2.f)
            M0.b_2.z(composer, localMap, y1.j_2.e)
            val setHash = y1.j_2.g
            if (composer.S || composer.L() != hash) {
                com.appsflyer.internal.i_2.o(hash, composer, hash, setHash)
            }
            M0.b_2.z(composer, materialized, y1.j_2.d)
            val density = (composer.j(z1.l0_2.h) as androidx.compose.ui.unit.Density).a()
            val companion = androidx.compose.ui.Modifier.Companion.a
            val canvasModifier = androidx.compose.foundation.layout.d_2.b(
                androidx.compose.foundation.layout.d_2.o(companion, size),
                1.0f
            )
            // The draw block is rebuilt when data's check wrote 32 into 0x70, when
            // composer.c(density) is true, or when nothing is stored. density here is the value of
            // Density.a() at this call.
            val drawChanged = ((dirty and 0x70) == 32) or composer.c(density)
            var drawBlock = composer.L()
            if (drawChanged || drawBlock === M0.m_2.a) {
                drawBlock = J0.AvatarCircleDraw(data, density, 1)
                composer.h0(drawBlock)
            }
            com.bumptech.glide.d_2.d(canvasModifier, drawBlock as Function1<*, *>, composer, 6)
            val center = Z0.c_2.e
            val iconModifier = androidx.compose.foundation.layout.d_2.l(
                androidx.compose.foundation.layout.b_2.a.a(companion, center),
                size
            )
            // The drawable is 2131231547 when data.isSelected is true and 2131231546 otherwise, so
            // toggling selection swaps only this image while the drawn circle follows data through
            // the draw block.
            h.a_2.d(
                h.a_2.E(if (data.isSelected) 2131231547 else 2131231546, 0, composer), null, iconModifier, null, null,
                0.0f, null, composer, 48, 120
            )
            composer.p(true)
        } else {
            composer.R()
        }
        val restartScope = composer.r()
        if (restartScope != null) {
            restartScope.d = Bf.l_2(modifier, data, changed, 18)
        }
    }

    /**
     * Full-screen tooltip for viewModel.picker. It starts coroutines.TooltipEntranceEffect keyed
     * by viewModel, then lays out the header, the item's image and the footer with the measure
     * policy app.workout.review.I. The single animatable is shared by all three, so they all read
     * the same value.
     */
    @JvmStatic
    fun showTooltip(viewModel: TooltipViewModel, onGotIt: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.Y(-1140704717)
        val dirty = (if (composer.h(viewModel)) 4 else 2) or changed or (if (composer.h(onGotIt)) 32 else 16)
        if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
            var cachedBack = composer.L()
            val empty = M0.m_2.a
            if (cachedBack === empty) {
                cachedBack = fi.a_2(21)
                composer.h0(cachedBack)
            }
            B6.x_2.a(false, cachedBack as Function0<*>, composer, 48, 1)
            val item = viewModel.picker
            // With no picker item the function stops here: after B6.x_2.a, but before any node is
            // opened. It therefore registers its own restart lambda (variant 0) and returns; the
            // normal path registers variant 1 at the end.
            if (item == null) {
                val restartScope = composer.r()
                if (restartScope != null) {
                    restartScope.d = app.workout.review.ButtonLambda(viewModel, onGotIt, changed, 0)
                }
                return
            }
            var cachedAnimatable = composer.L()
            if (cachedAnimatable === empty) {
                // The animatable starts at 1.0 when viewModel.enabled is true and at 0.0
                // otherwise. It is made only when nothing is stored, so later changes to enabled
                // do not reset it.
                cachedAnimatable = j0.d_2.a(if (viewModel.enabled) 1.0f else 0.0f)
                composer.h0(cachedAnimatable)
            }
            val animatable = cachedAnimatable as androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
            val effectChanged = composer.h(viewModel) or composer.h(animatable)
            var effect = composer.L()
            if (effectChanged || effect === empty) {
                effect = coroutines.TooltipEntranceEffect(viewModel, animatable, null, 20)
                composer.h0(effect)
            }
            val viewModelBits = dirty and 0xe
            M0.b_2.f(composer, viewModel, effect as Function2<*, *, *>)
            composer.j(z1.l0_2.h)
            val insets = q0.f_2.e(composer).g
            val topInset = insets.e().b
            val bottomInset = insets.e().d
            val largeOffset = com.bumptech.glide.c_2.x(108.0f, composer)
            val mediumOffset = com.bumptech.glide.c_2.x(41.0f, composer)
            val buttonHeight = com.bumptech.glide.c_2.x(56.0f, composer)
            val smallOffset = com.bumptech.glide.c_2.x(20.0f, composer)
            val rootModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.d_2.c,
                com.bumptech.glide.f_2.p(2131100493, composer),
                graphics.H_2.a
            )
            // The measure policy depends on the four converted offsets and both insets. It is
            // rebuilt when any of them changes: the insets are compared with composer.d and the
            // offsets with composer.c.
            val policyChanged = composer.c(smallOffset) or composer.c(buttonHeight) or composer.c(largeOffset) or
                composer.d(topInset) or composer.c(mediumOffset) or composer.d(bottomInset)
            var cachedPolicy = composer.L()
            if (policyChanged || cachedPolicy === empty) {
                cachedPolicy = app.workout.review.I(smallOffset, buttonHeight, largeOffset, mediumOffset, topInset, bottomInset)
                composer.h0(cachedPolicy)
            }
            val measurePolicy = cachedPolicy as androidx.compose.ui.layout.MeasurePolicy
            val hash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = Z0.a_2.c(composer, rootModifier)
            val factory = y1.j_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            M0.b_2.z(composer, measurePolicy, y1.j_2.f)
            M0.b_2.z(composer, localMap, y1.j_2.e)
            val setHash = y1.j_2.g
            if (composer.S || composer.L() != hash) {
                com.appsflyer.internal.i_2.o(hash, composer, hash, setHash)
            }
            M0.b_2.z(composer, materialized, y1.j_2.d)
            // Both children receive viewModel's bits from dirty and 0xe in their first slot, plus
            // 0x40 in the animatable slot.
            val childChanged = viewModelBits or 0x40
            showTooltipHeader(viewModel, animatable, composer, childChanged)
            // item.ordinal picks one of thirteen drawables, for ordinals 0 through 12. A larger
            // ordinal throws NoWhenBranchMatchedException, so a new item needs an entry here and
            // in the name table in showTooltipHeader.
            val iconRes = when (item.ordinal) {
                0 -> 2131231665
                1 -> 2131231666
                2 -> 2131231667
                3 -> 2131231668
                4 -> 2131231669
                5 -> 2131231670
                6 -> 2131231671
                7 -> 2131231672
                8 -> 2131231673
                9 -> 2131231674
                10 -> 2131231675
                11 -> 2131231676
                12 -> 2131231677
                else -> throw NoWhenBranchMatchedException()
            }
            val painter = h.a_2.E(iconRes, 0, composer)
            val layerOffset = com.bumptech.glide.c_2.x(16.0f, composer)
            val layerBlock = app.workout.review.TooltipEntranceLayer(animatable, layerOffset, true)
            h.a_2.d(
                painter, null, androidx.compose.ui.graphics.a_2.a(androidx.compose.ui.Modifier.Companion.a, layerBlock), null, androidx.compose.ui.layout.ContentScale.b, 0.0f, null,
                composer, 24624, 104
            )
            // onGotIt's bits at 0x70, shifted left by 6, land in showFooter's onClick slot at
            // 0x1c00: 32 becomes 2048 and 16 becomes 1024. Both are non-zero under 0xc00, so
            // showFooter keeps them instead of running its own h(onClick) check.
            showFooter(viewModel, animatable, buttonHeight, onGotIt, composer, childChanged or ((dirty shl 6) and 0x1c00))
            composer.p(true)
        } else {
            composer.R()
        }
        val restartScope = composer.r() ?: return
        restartScope.d = app.workout.review.ButtonLambda(viewModel, onGotIt, changed, 1)
    }

    /**
     * Shows content inside two stacked full-size boxes. The outer one gets background 2131100493;
     * the inner one gets a graphics layer built by Lf.AnimatedContentLayer from an animatable that
     * starts at 0.0. Bc.AnimatedContentEffect, keyed by visible, receives visible, the focus
     * manager, the software keyboard controller, the animatable and onFinished.
     */
    @JvmStatic
    fun showAnimatedContent(
        visible: Boolean,
        onFinished: () -> Unit,
        content: androidx.compose.runtime.internal.ComposableLambda,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        composer.Y(266054583)
        val dirty = (if (composer.g(visible)) 4 else 2) or changed or (if (composer.h(onFinished)) 32 else 16)
        if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
            var cachedAnimatable = composer.L()
            val empty = M0.m_2.a
            if (cachedAnimatable === empty) {
                cachedAnimatable = j0.d_2.a(0.0f)
                composer.h0(cachedAnimatable)
            }
            val animatable = cachedAnimatable as androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
            val focusManager = composer.j(z1.l0_2.i) as androidx.compose.ui.focus.FocusManager
            val keyboardController = composer.j(z1.l0_2.p) as androidx.compose.ui.platform.SoftwareKeyboardController
            // The effect is rebuilt when onFinished's bits equal 32, when visible's bits equal 4,
            // or when the checks on the focus manager, the keyboard controller or the animatable
            // are true.
            val effectChanged = ((dirty and 0x70) == 32) or
                (((dirty and 0xe) == 4) or composer.h(focusManager) or composer.f(keyboardController) or composer.h(animatable))
            var effect = composer.L()
            if (effectChanged || effect === empty) {
                val launched = Bc.AnimatedContentEffect(visible, focusManager, keyboardController, animatable, onFinished, null)
                composer.h0(launched)
                effect = launched
            }
            M0.b_2.f(composer, visible, effect as Function2<*, *, *>)
            val fill = androidx.compose.foundation.layout.d_2.c
            val outerModifier = androidx.compose.foundation.a_2.b(
                fill,
                com.bumptech.glide.f_2.p(2131100493, composer),
                graphics.H_2.a
            )
            val topStart = Z0.c_2.a
            val outerPolicy = q0.r_2.d(topStart, false)
            val hash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = Z0.a_2.c(composer, outerModifier)
            val factory = y1.j_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            val setPolicy = y1.j_2.f
            M0.b_2.z(composer, outerPolicy, setPolicy)
            val setLocals = y1.j_2.e
            M0.b_2.z(composer, localMap, setLocals)
            val setHash = y1.j_2.g
            if (composer.S || composer.L() != hash) {
                com.appsflyer.internal.i_2.o(hash, composer, hash, setHash)
            }
            val setModifier = y1.j_2.d
            M0.b_2.z(composer, materialized, setModifier)
            val layerChanged = composer.h(animatable)
            var layerBlock = composer.L()
            if (layerChanged || layerBlock === empty) {
                layerBlock = Lf.AnimatedContentLayer(animatable, 10)
                composer.h0(layerBlock)
            }
            val innerModifier = androidx.compose.ui.graphics.a_2.a(fill, layerBlock as Function1<*, *>)
            val innerPolicy = q0.r_2.d(topStart, false)
            val innerHash = composer.T.hashCode()
            val innerLocalMap = composer.l()
            val innerMaterialized = Z0.a_2.c(composer, innerModifier)
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            M0.b_2.z(composer, innerPolicy, setPolicy)
            M0.b_2.z(composer, innerLocalMap, setLocals)
            if (composer.S || composer.L() != innerHash) {
                com.appsflyer.internal.i_2.o(innerHash, composer, innerHash, setHash)
            }
            M0.b_2.z(composer, innerMaterialized, setModifier)
            // content is called after the inner box is set up. The two p(true) calls that follow
            // close the inner box and then the outer one.
            content.invoke(composer, 6)
            composer.p(true)
            composer.p(true)
        } else {
            composer.R()
        }
        val restartScope = composer.r()
        if (restartScope != null) {
            restartScope.d = app.plan.ui.ContentAction(visible, onFinished, content, changed)
        }
    }

    /**
     * Returns a new array two longer, with key and value at index and index + 1 and everything
     * from index onward moved two places right: [a, b, c, d] with index 2 gives [a, b, key, value,
     * c, d]. index may run from 0 to args.size; outside that range copyInto throws
     * IndexOutOfBoundsException. args itself is left unchanged.
     */
    @JvmStatic
    fun insertArgs(args: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
        val expanded = arrayOfNulls<Any>(args.size + 2)
        args.copyInto(expanded, endIndex = index)
        args.copyInto(expanded, index + 2, index, args.size)
        expanded[index] = key
        expanded[index + 1] = value
        return expanded
    }

    /**
     * Inverse of insertArgs: drops the pair at index and index + 1, so [a, b, k, v, c, d] with
     * index 2 gives [a, b, c, d]. It needs index + 2 <= args.size; anything else makes the new
     * size negative or the copy run out of range, and both throw.
     */
    @JvmStatic
    fun removeEntryAtIndex(index: Int, args: Array<Any?>): Array<Any?> {
        val shrunk = arrayOfNulls<Any>(args.size - 2)
        args.copyInto(shrunk, endIndex = index)
        args.copyInto(shrunk, index, index + 2, args.size)
        return shrunk
    }

    /**
     * Single-slot counterpart: drops only the element at index, so [a, b, c] with index 1 gives
     * [a, c]. index must be below args.size.
     */
    @JvmStatic
    fun removeNodeAtIndex(index: Int, args: Array<Any?>): Array<Any?> {
        val shrunk = arrayOfNulls<Any>(args.size - 1)
        args.copyInto(shrunk, endIndex = index)
        args.copyInto(shrunk, index, index + 1, args.size)
        return shrunk
    }

    /**
     * Scrolling profile column. It holds the avatar from showButtons, then a section with two
     * showTitle headings and five showInfoRow rows: name, a count, two time values and a time
     * setting. Each row's click goes to onAction through Ee.ProfileRowClick, with second arguments
     * 13 to 17 in row order.
     */
    @JvmStatic
    fun showGuideScreen(
        modifier: androidx.compose.ui.Modifier,
        onBack: () -> Unit,
        onAction: (Any) -> Unit,
        state: ProfileViewModel,
        guideViewModel: GuideViewModel,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        composer.Y(-1869300235)
        val dirty = changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.h(onBack)) 32 else 16) or
            (if (composer.h(onAction)) 256 else 128) or (if (composer.h(state)) 2048 else 1024) or
            (if (composer.h(guideViewModel)) 16384 else 8192)
        // Five parameters give five checks. 0x2493 keeps bit 0 and each slot's lowest bit, and
        // 9362 (2 + 16 + 128 + 1024 + 8192) is reached only when all five gave their lower value
        // and changed has bit 0 clear.
        if (composer.O(dirty and 1, (dirty and 0x2493) != 9362)) {
            composer.T()
            if ((changed and 1) != 0 && !composer.y()) {
                composer.R()
            }
            composer.q()
            // nameState follows state.name through M0.b_2.n, and its current value becomes the
            // name row's text below.
            val nameState = M0.b_2.n(state.name, composer)
            val scrollModifier = verticalScroll(
                androidx.compose.foundation.a_2.b(
                    modifier.d(androidx.compose.foundation.layout.d_2.c),
                    androidx.compose.ui.graphics.Color.f,
                    graphics.H_2.a
                ),
                rememberScrollState(composer)
            )
            val arrangement = q0.m_2.b
            val horizontalAlignment = Z0.c_2.j0
            val columnPolicy = q0.v_2.a(arrangement, horizontalAlignment, composer, 0)
            val hash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = Z0.a_2.c(composer, scrollModifier)
            val factory = y1.j_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            val setPolicy = y1.j_2.f
            M0.b_2.z(composer, columnPolicy, setPolicy)
            val setLocals = y1.j_2.e
            M0.b_2.z(composer, localMap, setLocals)
            val setHash = y1.j_2.g
            if (composer.S || composer.L() != hash) {
                com.appsflyer.internal.i_2.o(hash, composer, hash, setHash)
            }
            val setModifier = y1.j_2.d
            M0.b_2.z(composer, materialized, setModifier)
            val companion = androidx.compose.ui.Modifier.Companion.a
            val avatarPadding = androidx.compose.foundation.layout.a_2.m(companion, 0.0f, 11f, 0.0f, 0.0f, 13)
            // showButtons gets onBack's bits unchanged (0x70) and state's bits shifted down from
            // 0x1c00 to 0x380, so 2048 becomes 256. Its modifier slot stays 0, so it compares the
            // avatar modifier itself.
            showButtons(
                (dirty and 0x70) or ((dirty shr 3) and 0x380),
                composer,
                state,
                k3.d_2.e(Z0.c_2.k0, avatarPadding),
                onBack
            )
            val sectionPadding = androidx.compose.foundation.layout.a_2.m(companion, 32f, 0.0f, 0.0f, 0.0f, 14)
            val sectionPolicy = q0.v_2.a(arrangement, horizontalAlignment, composer, 0)
            val sectionHash = composer.T.hashCode()
            val sectionLocalMap = composer.l()
            val sectionMaterialized = Z0.a_2.c(composer, sectionPadding)
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            M0.b_2.z(composer, sectionPolicy, setPolicy)
            M0.b_2.z(composer, sectionLocalMap, setLocals)
            if (composer.S || composer.L() != sectionHash) {
                com.appsflyer.internal.i_2.o(sectionHash, composer, sectionHash, setHash)
            }
            M0.b_2.z(composer, sectionMaterialized, setModifier)
            showTitle(
                6,
                composer,
                androidx.compose.foundation.layout.a_2.m(companion, 0.0f, 29f, 0.0f, 0.0f, 13),
                r6.g_2.V(2131952983, 6, composer)
            )
            val nameTitle = r6.g_2.V(2131952985, 6, composer)
            val nameValue = nameState.getValue() as String
            // actionBits is onAction's slot. A value of 256 means its h check was true, and then
            // all four row wrappers that test it are rebuilt together; in other runs each reuses
            // its stored wrapper.
            val actionBits = dirty and 0x380
            val nameActionChanged = actionBits == 256
            var nameAction = composer.L()
            val empty = M0.m_2.a
            if (nameActionChanged || nameAction === empty) {
                nameAction = Ee.ProfileRowClick(onAction, 13)
                composer.h0(nameAction)
            }
            showInfoRow(null, nameTitle, nameValue, nameAction as () -> Unit, composer, 0)
            val countTitle = r6.g_2.V(2131952982, 6, composer)
            val count: Int
            // The count row reads Prefs.storedCount when FeatureFlags.isEnabled() is true and
            // CountRepository.currentCount() otherwise, and shows the number as plain digits.
            if (FeatureFlags.isEnabled()) {
                count = Prefs.storedCount
            } else {
                count = CountRepository.currentCount()
            }
            val countText = count.toString()
            val countActionChanged = actionBits == 256
            var countAction = composer.L()
            if (countActionChanged || countAction === empty) {
                countAction = Ee.ProfileRowClick(onAction, 14)
                composer.h0(countAction)
            }
            showInfoRow(null, countTitle, countText, countAction as () -> Unit, composer, 0)
            showTitle(
                6,
                composer,
                androidx.compose.foundation.layout.a_2.m(companion, 0.0f, 56f, 0.0f, 0.0f, 13),
                r6.g_2.V(2131952988, 6, composer)
            )
            val primaryTitle = r6.g_2.V(2131952984, 6, composer)
            val primaryTime = guideViewModel.primaryTime.a.getValue() as TimeValue
            // Ordinal 0 shows only TimeFormat.formatTime. Ordinal 1 passes that text, a space and
            // TimeFormat.formatUnit(unit) to M0.d0_2.f. Any other ordinal throws
            // NoWhenBranchMatchedException.
            val primaryText = when (primaryTime.unit.ordinal) {
                0 -> TimeFormat.formatTime(primaryTime)
                1 -> M0.d0_2.f(TimeFormat.formatTime(primaryTime), " ", TimeFormat.formatUnit(primaryTime.unit))
                else -> throw NoWhenBranchMatchedException()
            }
            val primaryActionChanged = actionBits == 256
            var primaryAction = composer.L()
            if (primaryActionChanged || primaryAction === empty) {
                primaryAction = Ee.ProfileRowClick(onAction, 15)
                composer.h0(primaryAction)
            }
            showInfoRow(null, primaryTitle, primaryText, primaryAction as () -> Unit, composer, 0)
            val secondaryTitle = r6.g_2.V(2131952987, 6, composer)
            val secondaryText = TimeLabels.label(guideViewModel.secondaryTime.a.getValue() as TimeValue)
            val secondaryActionChanged = actionBits == 256
            var secondaryAction = composer.L()
            if (secondaryActionChanged || secondaryAction === empty) {
                secondaryAction = Ee.ProfileRowClick(onAction, 16)
                composer.h0(secondaryAction)
            }
            showInfoRow(null, secondaryTitle, secondaryText, secondaryAction as () -> Unit, composer, 0)
            val settingTitle = r6.g_2.V(2131952989, 6, composer)
            val timeSetting = guideViewModel.timeSetting
            // Copies unit and value out of the current TimeSetting into a TimeValue, so
            // TimeLabels.label formats it the same way as the secondary row.
            val settingText = TimeLabels.label(
                TimeValue(
                    (timeSetting.a.getValue() as TimeSetting).unit,
                    (timeSetting.a.getValue() as TimeSetting).value
                )
            )
            val settingActionChanged = actionBits == 256
            var settingAction = composer.L()
            if (settingActionChanged || settingAction === empty) {
                settingAction = Ee.ProfileRowClick(onAction, 17)
                composer.h0(settingAction)
            }
            showInfoRow(null, settingTitle, settingText, settingAction as () -> Unit, composer, 0)
            // Closes the section column, then the outer scrolling column.
            composer.p(true)
            composer.p(true)
        } else {
            composer.R()
        }
        val restartScope = composer.r()
        if (restartScope != null) {
            restartScope.d = app.screens.ComposableLambda(modifier, onBack, onAction, state, guideViewModel, changed)
        }
    }

    /**
     * Full-width button of the given height, moved by the shared animatable through
     * TooltipEntranceLayer with an offset of 10. The label comes from string 2131952935 at font
     * size 18. Clicks reach onClick through u6.i_2.e0, which is given the enabled flag.
     */
    @JvmStatic
    fun showFooter(
        viewModel: TooltipViewModel,
        animatable: androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>,
        height: Float,
        onClick: () -> Unit,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        composer.Y(1773038025)
        var dirty = (if (composer.h(viewModel)) 4 else 2) or changed or (if (composer.h(animatable)) 32 else 16) or
            (if (composer.c(height)) 256 else 128)
        // onClick is compared only when the caller left slot 0xc00 of changed at zero. showTooltip
        // always fills that slot, so in that path the caller's bits are used as they are.
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(onClick)) 2048 else 1024)
        }
        if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
            val density = composer.j(z1.l0_2.h) as androidx.compose.ui.unit.Density
            composer.W(-1212466507)
            // Each conversion is wrapped between composer.W(...) and composer.p(false), the same
            // pairing showTooltipHeader uses around its three conversions.
            val fontSize = density.p(com.bumptech.glide.c_2.x(18.0f, composer))
            composer.p(false)
            // enabled is the inverse of viewModel.state, so state true gives a disabled button.
            // The semantics block is rebuilt only when composer.g(enabled) is true or nothing is
            // stored.
            val enabled = !(viewModel.state.getValue() as Boolean)
            val sizeModifier = androidx.compose.foundation.layout.d_2.d(
                androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion.a, 1.0f),
                height
            )
            val layerOffset = com.bumptech.glide.c_2.x(10.0f, composer)
            val buttonModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.ui.graphics.a_2.a(sizeModifier, app.workout.review.TooltipEntranceLayer(animatable, layerOffset, false)),
                com.bumptech.glide.f_2.p(2131100458, composer),
                w0.f_2.a(com.bumptech.glide.c_2.x(8.0f, composer))
            )
            val enabledChanged = composer.g(enabled)
            var semantics = composer.L()
            if (enabledChanged || semantics === M0.m_2.a) {
                semantics = Tg.TooltipButtonSemantics(5, enabled)
                composer.h0(semantics)
            }
            val clickModifier = u6.i_2.e0(G1.l_2.a(buttonModifier, semantics as Function1<*, *>), enabled, true, onClick)
            val boxPolicy = q0.r_2.d(Z0.c_2.e, false)
            val hash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = Z0.a_2.c(composer, clickModifier)
            val factory = y1.j_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            M0.b_2.z(composer, boxPolicy, y1.j_2.f)
            M0.b_2.z(composer, localMap, y1.j_2.e)
            val setHash = y1.j_2.g
            if (composer.S || composer.L() != hash) {
                com.appsflyer.internal.i_2.o(hash, composer, hash, setHash)
            }
            M0.b_2.z(composer, materialized, y1.j_2.d)
            val label = r6.g_2.V(2131952935, 6, composer)
            val style = androidx.compose.ui.text.TextStyle.b(
                AppTypography.regular, 0L, fontSize, null, null, 0L, null, null, 0, fontSize, null, null, null, 16646141
            )
            J0.N0_2.b(
                label, null, com.bumptech.glide.f_2.p(2131100493, composer), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                style, composer, 0, 0, 65530
            )
            composer.p(true)
        } else {
            composer.R()
        }
        val restartScope = composer.r()
        if (restartScope != null) {
            restartScope.d = app.guide3.ThemedContentLambda(viewModel, animatable, height, onClick, changed)
        }
    }

    /**
     * Header column above the tooltip image. It shows an optional count line, only when
     * viewModel.selected has a pathDayIndex, followed by a spacer, and then the item's name for
     * viewModel.picker. The column moves with the shared animatable through TooltipEntranceLayer
     * with an offset of 10.
     */
    @JvmStatic
    fun showTooltipHeader(viewModel: TooltipViewModel, animatable: androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.Y(-358488694)
        val dirty = changed or (if (composer.h(viewModel)) 4 else 2) or (if (composer.h(animatable)) 32 else 16)
        if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
            val density = composer.j(z1.l0_2.h) as androidx.compose.ui.unit.Density
            composer.W(-910244611)
            val countFontSize = density.p(com.bumptech.glide.c_2.x(16.004356f, composer))
            composer.p(false)
            composer.W(-910242218)
            val nameFontSize = density.p(com.bumptech.glide.c_2.x(26.0f, composer))
            composer.p(false)
            composer.W(-910239850)
            val nameLineHeight = density.p(com.bumptech.glide.c_2.x(30.0f, composer))
            composer.p(false)
            val companion = androidx.compose.ui.Modifier.Companion.a
            val paddedModifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.layout.d_2.c(companion, 1.0f),
                com.bumptech.glide.c_2.x(22.0f, composer),
                0.0f,
                com.bumptech.glide.c_2.x(24.0f, composer),
                0.0f,
                10
            )
            val layerOffset = com.bumptech.glide.c_2.x(10.0f, composer)
            val columnModifier = androidx.compose.ui.graphics.a_2.a(paddedModifier, app.workout.review.TooltipEntranceLayer(animatable, layerOffset, false))
            val columnPolicy = q0.v_2.a(q0.m_2.b, Z0.c_2.j0, composer, 0)
            val hash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = Z0.a_2.c(composer, columnModifier)
            val factory = y1.j_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            M0.b_2.z(composer, columnPolicy, y1.j_2.f)
            M0.b_2.z(composer, localMap, y1.j_2.e)
            val setHash = y1.j_2.g
            if (composer.S || composer.L() != hash) {
                com.appsflyer.internal.i_2.o(hash, composer, hash, setHash)
            }
            M0.b_2.z(composer, materialized, y1.j_2.d)
            val info = viewModel.selected
            val count: Number? = if (info != null) info.pathDayIndex else null
            // The two branches open W groups with different keys, and each closes its own group
            // with p(false); the null branch opens and closes an empty group.
            if (count == null) {
                composer.W(-473609054)
                composer.p(false)
            } else {
                composer.W(-473609053)
                val countText = r6.g_2.W(2131952934, arrayOf<Any>(count.toInt()), composer)
                val countModifier = androidx.compose.foundation.layout.d_2.d(
                    companion,
                    com.bumptech.glide.c_2.x(23.0f, composer)
                )
                val countStyle = androidx.compose.ui.text.TextStyle.b(
                    AppTypography.regular, 0L, countFontSize, null, null, 0L, null, null, 0, 0L, null, null, null, 16777213
                )
                J0.N0_2.b(
                    countText, countModifier, com.bumptech.glide.f_2.p(2131100468, composer), 0L, null, 0L, null, null, 0L,
                    0, false, 0, 0, countStyle, composer, 0, 0, 65528
                )
                q0.g_2.d(
                    composer,
                    androidx.compose.foundation.layout.d_2.d(companion, com.bumptech.glide.c_2.x(9.0f, composer))
                )
                composer.p(false)
            }
            // This branch opens its W group here, but the p(false) that closes it sits after the
            // if/else and serves both branches. Moving it into one branch would leave the other
            // branch's group open.
            val item = viewModel.picker
            if (item == null) {
                composer.W(-473110047)
            } else {
                composer.W(-473110046)
                // Thirteen string ids for ordinals 0 through 12, matching the drawable table in
                // showTooltip. A larger ordinal throws NoWhenBranchMatchedException.
                val nameRes = when (item.ordinal) {
                    0 -> 2131952942
                    1 -> 2131952943
                    2 -> 2131952944
                    3 -> 2131952945
                    4 -> 2131952946
                    5 -> 2131952947
                    6 -> 2131952948
                    7 -> 2131952949
                    8 -> 2131952950
                    9 -> 2131952951
                    10 -> 2131952952
                    11 -> 2131952953
                    12 -> 2131952954
                    else -> throw NoWhenBranchMatchedException()
                }
                val itemName = r6.g_2.V(nameRes, 0, composer)
                val nameModifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.d_2.c(companion, 1.0f),
                    com.bumptech.glide.c_2.x(2.0f, composer),
                    0.0f,
                    0.0f,
                    0.0f,
                    14
                )
                val nameStyle = androidx.compose.ui.text.TextStyle.b(
                    AppTypography.regular, 0L, nameFontSize, null, null, 0L, null, null, 0, nameLineHeight, null, null,
                    null, 16646141
                )
                J0.N0_2.b(
                    itemName, nameModifier, com.bumptech.glide.f_2.p(2131099681, composer), 0L, null, 0L, null, null, 0L,
                    0, false, 0, 0, nameStyle, composer, 0, 0, 65528
                )
            }
            // Closes the group opened in the picker branch; the p(true) after it closes the column
            // node.
            composer.p(false)
            composer.p(true)
        } else {
            composer.R()
        }
        val restartScope = composer.r()
        if (restartScope != null) {
            restartScope.d = nf.TooltipHeaderRestart(viewModel, animatable, changed, 2)
        }
    }

    /**
     * Surface wrapper. It provides two values to everything inside, the content colour and a
     * raised elevation, and passes the remaining parameters to J0.SurfaceBody. Each parameter is
     * compared only when the caller's bits for its slot are zero, so a caller that already set a
     * slot keeps its own bits.
     */
    @JvmStatic
    fun showSurface(
        onClick: () -> Unit,
        modifier: androidx.compose.ui.Modifier,
        enabled: Boolean,
        shape: androidx.compose.ui.graphics.Shape,
        color: Long,
        contentColor: Long,
        tonalElevation: Float,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
        content: androidx.compose.runtime.internal.ComposableLambda,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        composer.Y(2141308794)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.h(onClick)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.g(enabled)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.f(shape)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.e(color)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.e(contentColor)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.f(null)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (composer.c(tonalElevation)) 8388608 else 4194304)
        }
        if ((0x6000000 and changed) == 0) {
            dirty = dirty or (if (composer.f(interactionSource)) 67108864 else 33554432)
        }
        if ((0x30000000 and changed) == 0) {
            dirty = dirty or (if (composer.h(content)) 536870912 else 268435456)
        }
        if (composer.O(dirty and 1, (0x12492493 and dirty) != 306783378)) {
            composer.T()
            if ((changed and 1) != 0 && !composer.y()) {
                composer.R()
            }
            composer.q()
            val provided = arrayOfNulls<androidx.compose.runtime.ProvidedValue<*>>(2)
            val elevationLocal = J0.x_2.b
            // Elevation accumulates: the value currently provided by J0.x_2.b plus tonalElevation.
            // With 1 inherited and 3 passed, content sees 4, and a surface nested inside adds its
            // own value to that 4.
            val absoluteElevation = (composer.j(elevationLocal) as androidx.compose.ui.unit.Dp).a + tonalElevation
            provided[0] = J0.h_2.a.a(g1.s(contentColor))
            provided[1] = elevationLocal.a(androidx.compose.ui.unit.Dp(absoluteElevation))
            M0.b_2.b(
                provided,
                U0.e_2.d(
                    -1766606150,
                    J0.SurfaceBody(modifier, shape, color, absoluteElevation, tonalElevation, interactionSource, enabled, onClick, content),
                    composer
                ),
                composer,
                56
            )
        } else {
            composer.R()
        }
        val restartScope = composer.r()
        if (restartScope != null) {
            restartScope.d = J0.SurfaceRestart(
                onClick, modifier, enabled, shape, color, contentColor, tonalElevation, interactionSource, content, changed
            )
        }
    }

    /**
     * Section heading text in AppTypography.regular with a fixed colour; only title is compared,
     * adding 32 or 16. showGuideScreen passes 6, so when the title check gives 16 the value masked
     * by 0x13 is 2 + 16 = 18, and composer.O gets false.
     */
    @JvmStatic
    fun showTitle(changed: Int, composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier, title: String) {
        composer.Y(1230511233)
        val dirty = (if (composer.f(title)) 32 else 16) or changed
        if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
            J0.N0_2.b(
                title, modifier, graphics.H_2.d(4293918778L), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                androidx.compose.ui.text.TextStyle.b(
                    AppTypography.regular, 0L, android.support.v4.media.session.a_2.o(13), null, null, 0L, null, null, 0,
                    0L, null, null, null, 16777213
                ),
                composer, (dirty shr 3) and 0xe or 0x1b0, 0, 65528
            )
        } else {
            composer.R()
        }
        val restartScope = composer.r()
        if (restartScope != null) {
            restartScope.d = app.guide2.IconLambda(changed, 2, modifier, title)
        }
    }

    /**
     * Avatar button: a clickable box holding showImage for the url and version from state, with a
     * badge image aligned at Z0.c_2.w. Clicking calls onClick through Bf.RowClick(24, onClick),
     * and the click is enabled only while enabledState holds true.
     */
    @JvmStatic
    fun showButtons(changed: Int, composer: androidx.compose.runtime.Composer, state: ProfileViewModel, modifier: androidx.compose.ui.Modifier, onClick: () -> Unit) {
        composer.Y(1647995323)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.f(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(onClick)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(state)) 256 else 128)
        }
        if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
            var cachedEnabled = composer.L()
            val empty = M0.m_2.a
            if (cachedEnabled === empty) {
                cachedEnabled = M0.b_2.u(false)
                composer.h0(cachedEnabled)
            }
            val enabledState = cachedEnabled as androidx.compose.runtime.MutableState<Any?>
            var effect = composer.L()
            // The effect is built once and keyed by Unit. Ne.AvatarButtonEffect gets enabledState,
            // which starts false, so clicks stay off until that state holds true.
            if (effect === empty) {
                effect = Ne.AvatarButtonEffect(enabledState, null, 1)
                composer.h0(effect)
            }
            M0.b_2.f(composer, Unit, effect as Function2<*, *, *>)
            val sizeModifier = androidx.compose.foundation.layout.d_2.l(modifier, 137f)
            val clickEnabled = enabledState.getValue() as Boolean
            val cachedSource = composer.L()
            val interactionSource = (if (cachedSource === empty) k3.d_2.v(composer) else cachedSource) as androidx.compose.foundation.interaction.MutableInteractionSource
            val onClickChanged = (dirty and 0x70) == 32
            var clickAction = composer.L()
            if (onClickChanged || clickAction === empty) {
                clickAction = Bf.RowClick(24, onClick)
                composer.h0(clickAction)
            }
            val clickModifier = androidx.compose.foundation.a_2.c(
                sizeModifier, interactionSource, null, clickEnabled, null, clickAction as Function0<*>, 24
            )
            val boxPolicy = q0.r_2.d(Z0.c_2.a, false)
            val hash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = Z0.a_2.c(composer, clickModifier)
            val factory = y1.j_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            M0.b_2.z(composer, boxPolicy, y1.j_2.f)
            M0.b_2.z(composer, localMap, y1.j_2.e)
            val setHash = y1.j_2.g
            if (composer.S || composer.L() != hash) {
                com.appsflyer.internal.i_2.o(hash, composer, hash, setHash)
            }
            M0.b_2.z(composer, materialized, y1.j_2.d)
            val urlState = M0.b_2.n(state.avatarUrlFlow, composer)
            val versionState = M0.b_2.n(state.avatarVersionFlow, composer)
            // urlState and versionState follow the two avatar flows of state through M0.b_2.n. A
            // new version gives showImage a different request string for the same url.
            showImage(urlState.getValue() as String, (versionState.getValue() as Number).toLong(), composer, 0)
            val companion = androidx.compose.ui.Modifier.Companion.a
            val bottomEnd = Z0.c_2.w
            val badgeModifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.layout.b_2.a.a(companion, bottomEnd),
                0.0f,
                0.0f,
                7f,
                5f,
                3
            )
            h.a_2.d(h.a_2.E(2131231558, 6, composer), null, badgeModifier, null, null, 0.0f, null, composer, 48, 120)
            composer.p(true)
        } else {
            composer.R()
        }
        val restartScope = composer.r()
        if (restartScope != null) {
            restartScope.d = C0.q_2(modifier, onClick, state, changed)
        }
    }

    @JvmStatic
    @Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
    suspend fun awaitReady(scope: androidx.compose.ui.input.pointer.AwaitPointerEventScope): Any? {
        // Waits for an event whose changes all went down without being consumed
        while (true) {
            val event = scope.c(androidx.compose.ui.input.pointer.PointerEventPass.Main)
            val changes = event.a
            // Only events whose d has a bit of 0x42 set are examined. Within such an event, one
            // change that fails the check rejects the whole event, and the loop waits for the
            // next. On success it returns the first change, not the list.
            if ((event.d and 0x42) != 0) {
                var allDown = true
                for (index in 0 until changes.size) {
                    val change = changes[index]
                    if (change.b() || change.h || !change.d) {
                        allDown = false
                        break
                    }
                }
                if (allDown) {
                    return changes[0]
                }
            }
        }
    }

    /**
     * Overwrites destinationFile, with append set to false, with the raw resource, copying 1024
     * bytes at a time until read returns -1, and then returns true. An IOException while copying
     * gives false. An exception from openRawResource, such as Resources.NotFoundException, is not
     * caught here; the outer finally still runs closeQuietly on the null stream.
     */
    @JvmStatic
    fun copyRawResource(destinationFile: File, resources: Resources, resId: Int): Boolean {
        var inputStream: InputStream? = null
        return try {
            inputStream = resources.openRawResource(resId)
            // allowThreadDiskWrites returns the previous policy. The inner finally restores that
            // policy after closing the output, so the relaxed policy lasts only for the copy.
            val savedPolicy = StrictMode.allowThreadDiskWrites()
            var outputStream: FileOutputStream? = null
            try {
                outputStream = FileOutputStream(destinationFile, false)
                val buffer = ByteArray(1024)
                while (true) {
                    val len = inputStream.read(buffer)
                    if (len == -1) {
                        break
                    }
                    outputStream.write(buffer, 0, len)
                }
                true
            } catch (e: IOException) {
                e.message
                false
            } finally {
                closeQuietly(outputStream)
                StrictMode.setThreadPolicy(savedPolicy)
            }
        } finally {
            closeQuietly(inputStream)
        }
    }

    /**
     * Reads a dimension in pixels and divides it by density.a(). For example, 48 with a() of 3
     * gives 16.
     */
    @JvmStatic
    fun getDimensionScaled(resId: Int, composer: androidx.compose.runtime.Composer): Float {
        val density = composer.j(z1.l0_2.h) as androidx.compose.ui.unit.Density
        return (composer.j(LocalContext) as Context).resources.getDimension(resId) / density.a()
    }

    /**
     * canScale is true when scale is set or len is 2, 4 or 5. Only when canScale and
     * Constraints.d(constraints) are both true does maxLen come from Constraints.h; otherwise it
     * is Int.MAX_VALUE. When Constraints.j differs from maxLen, val2 comes from Vb.k_2.d;
     * otherwise it is maxLen itself.
     */
    @JvmStatic
    fun constrainSize(constraints: Long, scale: Boolean, len: Int, minLen: Float): Long {
        val canScale = scale || len == 2 || len == 4 || len == 5
        val maxLen = if (canScale && androidx.compose.ui.unit.Constraints.d(constraints)) androidx.compose.ui.unit.Constraints.h(constraints) else Int.MAX_VALUE
        val val1 = androidx.compose.ui.unit.Constraints.j(constraints)
        val val2 = if (val1 != maxLen) Vb.k_2.d(
            ui.compose.N_2.m(minLen), androidx.compose.ui.unit.Constraints.j(constraints),
            maxLen
        ) else maxLen
        return O.h_2.m(0, val2, 0, androidx.compose.ui.unit.Constraints.g(constraints))
    }

    @JvmStatic
    @Synchronized
    fun getAudioManager(context: Context): AudioManager {
        @Suppress("NAME_SHADOWING")
        val context = context.applicationContext
        // The cached manager is dropped whenever an application context is present
        if (context != null) {
            audioManager = null
        }
        val existing = audioManager
        if (existing != null) {
            return existing
        }
        // On a thread whose Looper is not the main one, the lookup is handed to
        // Ua.AudioManagerFetch on k3.b_2.r() together with latch. After latch.b() the field is
        // read with !!, which throws if it is still null.
        val looper = Looper.myLooper()
        if (looper != null && looper != Looper.getMainLooper()) {
            val latch = androidx.media3.common.util.ConditionVariable()
            k3.b_2.r().execute(
                Ua.AudioManagerFetch(
                    20, context, latch,
                )
            )
            latch.b()
            return audioManager!!
        } else {
            // On the main thread, or a thread with no Looper, the service is fetched here, cached
            // and returned. The !! throws if getSystemService gives null.
            val manager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            audioManager = manager
            return manager!!
        }
    }

    /**
     * Same contract as optInt: a null obj returns null without printing anything, while a missing
     * key or a value getBoolean cannot read prints the exception and returns null.
     */
    @JvmStatic
    fun optBoolean(name: String, obj: JSONObject?): Boolean? {
        var result: Boolean? = null
        if (obj == null) {
            return null
        }
        try {
            result = obj.getBoolean(name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * A null argument does nothing, which copyRawResource relies on when a stream was never
     * opened. Only IOException from close is swallowed; any other exception still propagates.
     */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (_: IOException) {
            }
        }
    }

    /**
     * Registers content under route through D6.e_2.A, passing two empty lists and the four values
     * J1.y_2(25) through J1.y_2(28) in that order.
     */
    @JvmStatic
    fun addDestination(builder: androidx.navigation.NavGraphBuilder, route: String, content: androidx.compose.runtime.internal.ComposableLambda) {
        D6.e_2.A(
            builder, route, emptyList(), emptyList(),
            J1.y_2(25), J1.y_2(26), J1.y_2(27), J1.y_2(28), content
        )
    }
}
