package app.util7

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.telephony.TelephonyManager
import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import graphics.ShadowGraphicsLayerElement
import life.enerjoy.justfit.R
import app.beatmap.CursorUtil
import app.compose.FragmentBackCallback
import app.dispatch2.SpanStyleRange
import app.dispatch2.TextColor
import app.eventmapping.PathNode
import app.filters.FilterGroup
import app.font.CombinedStyle
import font.emphasized
import app.graph.ContextHelper
import com.facebook.HttpMethod
import app.graph.StagingFile
import app.guide3.GuideContent
import app.helpers.AppUtils
import app.input.annotated
import app.instrument.CrashReport
import app.layout.Box
import app.mainthread.MainThreadHelper
import androidx.compose.ui.Modifier
import app.network.PreviewBinding
import app.background.OnboardingViewModel
import app.runtime.collectAsState
import app.schema.TableInfo
import app.schema.TableInfoColumn
import androidx.sqlite.SQLiteConnection
import app.style.ColorPalette
import app.ui.compose.BulletItems
import app.layout.ColumnScopeInstance
import app.ui2.StringResources
import app.util5.ColorRounding
import com.bumptech.glide.c_2
import com.bumptech.glide.A
import com.facebook.FacebookException
import enums.EnumEntriesList
import graphics.ColorUtils
import graphics.ShadowDefaults
import java.io.File
import java.io.FileNotFoundException
import java.util.Locale
import life.enerjoy.parrot.db.ParrotStringsEntity
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.appevents.codeless.internal.EventBinding
import com.facebook.appevents.codeless.internal.ParameterComponent
import com.facebook.internal.instrument.InstrumentData

internal var lookupKeys: Array<String>? = null

/**
 * Any exception from string() yields an empty string, so a caller cannot tell a failed read from
 * an empty body.
 */
internal fun ResponseBody.readBodyString(): String {
    return try {
        this.string()
    } catch (ignored: Exception) {
        ""
    }
}

@Composable
internal fun formatMinutesLabel(totalMinutes: Int): String {
    // Totals of 60 or more are shown in hours, so 90 minutes becomes 90 / 60.0f = 1.5f before
    // ColorRounding.round; anything below 60, including zero or negative values, is passed through
    // as whole minutes.
    return if (totalMinutes >= 60) {
        val hours = ColorRounding.round(totalMinutes / 60.0f)
        StringResources.formatStringResource(R.string.tasklog_hours_format, arrayOf(hours))
    } else {
        StringResources.formatStringResource(R.string.tasklog_minutes_label, arrayOf(totalMinutes))
    }
}

/**
 * clip defaults to true exactly when elevation is positive, so callers usually pass only elevation
 * and shape.
 */
internal fun Modifier.shadowModifier(
    elevation: Float,
    shape: Shape,
    clip: Boolean = elevation.compareTo(0f) > 0
): Modifier {
    val ambientColor = ShadowDefaults.unspecifiedColor
    val spotColor = ShadowDefaults.unspecifiedColor
    // The layer element is added when elevation is positive or clipping was asked for; zero
    // elevation with clip false returns the receiver unchanged, so no graphics layer is created.
    // Both shadow colors stay unspecified.
    return if (elevation.compareTo(0f) > 0 || clip) {
        this.then(ShadowGraphicsLayerElement(elevation, shape, clip, ambientColor, spotColor))
    } else {
        this
    }
}

// Converts the bits as an unsigned 64-bit value.
internal fun unsignedToDouble(long: Long): Double {
    // Splitting off the low 11 bits keeps highBits below 2^53, so its conversion to Double is
    // exact and the scaled sum rounds only once. For -1L, highBits is 2^53 - 1 and lowBits is
    // 2047, giving 2^64 - 1, which rounds to 2^64.
    val highBits = long ushr 11
    val lowBits = long and 0x7FFL
    return highBits.toDouble() * 2048.0 + lowBits.toDouble()
}

// Formats the bits as an unsigned 64-bit value in the given radix.
internal fun unsignedLongToString(radix: Int, long: Long): String {
    // Non-negative values need no unsigned handling. For a negative input, ushr halves the
    // unsigned value so the signed division never sees a negative number, and doubling the result
    // gives a quotient that is exact or one too small.
    if (long >= 0L) return long.toString(radix)
    val base = radix.toLong()
    val quotient = ((long ushr 1) / base) shl 1
    val remainder = (long - quotient * base).toInt()
    var high = quotient
    var low = remainder.toLong()
    // remainder is below 2 * base, so one correction is enough. Trace radix 10 with -1L (unsigned
    // 18446744073709551615): quotient 1844674407370955160, remainder 15, corrected to high
    // 1844674407370955161 and low 5, printed as "1844674407370955161" followed by "5". Because low
    // < base, it always adds exactly one digit.
    if (low >= base) {
        low -= base
        high += 1
    }
    return high.toString(radix) + low.toString(radix)
}

/**
 * The fonts keep their vararg order in the list handed to CombinedStyle.
 */
internal fun combineStyles(vararg styles: Font): FontFamily {
    return CombinedStyle(styles.asList())
}

@Composable
internal fun showTimeLeftDialog(
    viewModel: OnboardingViewModel,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    darkBackground: Boolean = true
) {
    val weightDelta = viewModel.weightDeltaFlow.collectAsState()
    val weightLabel = viewModel.weightDeltaLabelFlow.collectAsState()
    val unitText = AppUtils.formatDistanceWithUnit(viewModel.heightRangeFlow.value)
    // toInt truncates toward zero, so -12.7 becomes -12 and picks the medium-loss text. 0 picks
    // the stay text, -1 to -9 small loss, -10 to -19 medium loss, and every other value, whether
    // -20 or below or any positive delta, the large-loss text.
    val deltaInt = weightDelta.value.toInt()

    val template = when {
        deltaInt == 0 -> StringResources.stringResource(R.string.onboarding_quote_motivation_stay)
        deltaInt in -9..-1 -> StringResources.stringResource(R.string.onboarding_quote_motivation_small_loss)
        deltaInt in -19..-10 -> StringResources.stringResource(R.string.onboarding_quote_motivation_medium_loss)
        else -> StringResources.stringResource(R.string.onboarding_quote_motivation_large_loss)
    }

    // The template must contain at least one "%s": segments[1] is read below, so a template
    // without one throws IndexOutOfBoundsException, and any text after a second "%s" is dropped.
    val segments = template.split("%s")
    val annotatedString = AnnotatedString.Builder().apply {
        append(segments[0])
        val highlightStyle = SpanStyleRange(
            color = androidx.compose.ui.graphics.Color(ColorUtils.color(4293856312L).toULong()),
            fontWeight = FontWeight.emphasized
        )
        // The try/finally pops the highlight style even if the append fails, for example when the
        // label is not a String and the cast throws. The highlight covers the weight label when
        // the delta is non-zero and the formatted height-unit text otherwise.
        val styleIndex = pushStyle(highlightStyle)
        try {
            append(if (weightDelta.value.toInt() != 0) weightLabel.value as String else unitText)
        } finally {
            pop(styleIndex)
        }
        append(segments[1])
    }.toAnnotatedString()

    // remember keyed on onDismiss keeps the same click lambda across recompositions until a
    // different onDismiss is passed.
    val onClick = remember(onDismiss) { { onDismiss() } }
    showAnnotatedMessage(modifier, darkBackground, annotatedString, onClick)
}

/**
 * Renders the given annotated text through GuideContent inside a Box whose modifier adds the
 * palette gray and the default shape to the caller's modifier. showTimeLeftDialog uses it.
 */
@Composable
internal fun showAnnotatedMessage(
    modifier: Modifier,
    darkBackground: Boolean,
    message: androidx.compose.ui.text.AnnotatedString,
    onDismiss: () -> Unit
) {
    Box(
        modifier = a_2.b(
            modifier.then(d_2.c),
            ColorPalette.colorGray,
            ColorUtils.defaultShape
        )
    ) {
        GuideContent(message, darkBackground, onDismiss)
    }
}

/**
 * Starts the permission manager by explicit component name. If startActivity throws, for instance
 * because that component is not installed, the app-details screen opens instead.
 */
internal fun openHuaweiPermissionSettings(activity: Activity) {
    try {
        val intent = Intent()
        intent.flags = 268435456
        intent.putExtra("packageName", activity.applicationInfo.packageName)
        intent.component = ComponentName(
            "com.huawei.systemmanager",
            "com.huawei.permissionmanager.ui.MainActivity"
        )
        activity.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
        openAppDetailsSettings(activity)
    }
}

/**
 * Uses the same pattern with a MAIN action aimed at a settings lock screen, and falls back to the
 * app-details screen on any exception.
 */
internal fun openAccessLockSettings(activity: Activity) {
    try {
        val intent = Intent("android.intent.action.MAIN")
        intent.flags = 268435456
        intent.putExtra("packageName", activity.packageName)
        intent.component = ComponentName(
            "com.android.settings",
            "com.android.settings.Settings\$AccessLockSummaryActivity"
        )
        activity.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
        openAppDetailsSettings(activity)
    }
}

/**
 * This function has no try/catch, so a failed startActivity reaches the caller. Inside
 * openManufacturerPermissionSettings, the outer catch only prints that failure and gives no
 * app-details fallback.
 */
internal fun openVivoPermissionSettings(activity: Activity) {
    val model = Build.MODEL
    // Because && binds tighter than ||, the test reads (first model AND NOT its excluded variant)
    // OR the second model. Matching models get the tab screen with tabId "1", and every other
    // model gets the detail screen with the custom action.
    if (model.contains("Y85") && !model.contains("Y85A") || model.contains("vivo Y53L")) {
        val intent = Intent()
        intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.PurviewTabActivity")
        intent.putExtra("packagename", activity.packageName)
        intent.putExtra("tabId", "1")
        activity.startActivity(intent)
    } else {
        val intent = Intent()
        intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity")
        intent.action = "secure.intent.action.softPermissionDetail"
        intent.putExtra("packagename", activity.packageName)
        activity.startActivity(intent)
    }
}

/**
 * val1's raw bits fill the high 32 bits and val2's the low 32. The mask is needed because toLong
 * sign-extends: -1f has raw bits 0xBF800000, a negative Int whose Long form would fill the high
 * half with ones. packFloats(1f, -1f) gives 0x3F800000BF800000.
 */
internal fun packFloats(val1: Float, val2: Float): Long {
    return val1.toRawBits().toLong() shl 32 or (val2.toRawBits().toLong() and 0xFFFFFFFFL)
}

/**
 * Reports the whole text, never a changed range: startOffset is 0, partialStartOffset is -1, which
 * the platform reads as a full replacement, and the selection is copied through TextColor. flags
 * is 1 only when the text has no newline.
 */
internal fun toExtractedText(selectorState: TextFieldValue): ExtractedText {
    return ExtractedText().apply {
        text = selectorState.annotated.text
        startOffset = 0
        partialEndOffset = selectorState.annotated.text.length
        partialStartOffset = -1
        selectionStart = TextColor.start(selectorState.selection)
        selectionEnd = TextColor.end(selectorState.selection)
        flags = if (!selectorState.annotated.text.contains('\n')) 1 else 0
    }
}

/**
 * With an owner, registration goes through addLifecycleCallback so the callback follows that
 * owner's lifecycle. With null, addCallback keeps it registered until it is removed. The callback
 * is returned so the caller can disable or remove it.
 */
internal fun OnBackPressedDispatcher.addBackPressCallback(
    owner: LifecycleOwner?,
    onBackPressed: FragmentBackCallback.() -> Unit
): FragmentBackCallback {
    val callback = FragmentBackCallback(onBackPressed, 4)
    if (owner != null) {
        this.addLifecycleCallback(owner, callback)
    } else {
        this.addCallback(callback)
    }
    return callback
}

/**
 * appVersion is null when the package lookup fails. The timestamp is in seconds and also names the
 * file, so 12345 gives "anr_log_12345.json", the prefix readLogFile maps to AnrReport.
 */
internal fun createAnrReport(reason: String, callstack: String): CrashReport {
    val report = CrashReport()
    report.source = InstrumentData.Type.AnrReport

    val context = ContextHelper.applicationContext()
    val packageName = context.packageName
    val versionName = try {
        context.packageManager.getPackageInfo(packageName, 0)?.versionName
    } catch (ignored: PackageManager.NameNotFoundException) {
        null
    }

    report.appVersion = versionName
    report.reason = reason
    report.callstack = callstack
    report.timestamp = System.currentTimeMillis() / 1000

    val filenameBuilder = StringBuffer("anr_log_")
    filenameBuilder.append(report.timestamp.toString()).append(".json")
    report.fileName = filenameBuilder.toString()

    return report
}

internal fun createCrashReport(throwable: Throwable?, source: InstrumentData.Type): CrashReport {
    val report = CrashReport()
    report.source = source

    val context = ContextHelper.applicationContext()
    val packageName = context.packageName
    val versionName = try {
        context.packageManager.getPackageInfo(packageName, 0)?.versionName
    } catch (ignored: PackageManager.NameNotFoundException) {
        null
    }
    report.appVersion = versionName

    // The reason is the direct cause's toString when a cause exists, otherwise the throwable's
    // own. A null throwable leaves both reason and callstack null.
    var reason: String? = null
    if (throwable != null) {
        reason = if (throwable.cause == null) throwable.toString() else throwable.cause.toString()
    }
    report.reason = reason

    var callstack: String? = null
    if (throwable != null) {
        // Frames of each throwable in the chain go into one flat JSON array, outermost first. For
        // A caused by B, A's frames precede B's with no marker between them.
        val array = JSONArray()
        var current: Throwable? = throwable
        var previous: Throwable? = null
        // Walks the cause chain, stopping when a throwable is its own cause.
        while (current != null && current !== previous) {
            for (element in current.stackTrace) {
                array.put(element.toString())
            }
            val cause = current.cause
            previous = current
            current = cause
        }
        callstack = array.toString()
    }
    report.callstack = callstack
    report.timestamp = System.currentTimeMillis() / 1000

    // The prefix depends on the enum constant's ordinal, not its name, so reordering the constants
    // changes the file names. Ordinals outside 1 to 5 give "Unknown" with no underscore, for
    // example "Unknown12345.json", which readLogFile reads as Unknown.
    val prefix = when (source.ordinal) {
        1 -> "analysis_log_"
        2 -> "anr_log_"
        3 -> "crash_log_"
        4 -> "shield_log_"
        5 -> "thread_check_log_"
        else -> "Unknown"
    }

    val filenameBuilder = StringBuffer(prefix)
    filenameBuilder.append(report.timestamp.toString()).append(".json")
    report.fileName = filenameBuilder.toString()

    return report
}

internal fun createParrotString(
    language: String,
    key: String,
    value: String
): ParrotStringsEntity {
    // Turns escaped sequences of the stored text into their characters.
    val unescaped = value.replace("\\\"", "\"")
        .replace("\\'", "'")
        .replace("'", "'")
        .replace("\\n", "\n")
        .replace("\\r", "\r")
        .replace("\\t", "\t")

    // updateUnix is stamped with the current time in milliseconds.
    return ParrotStringsEntity(
        language = language,
        key = key,
        value = unescaped,
        updateUnix = System.currentTimeMillis(),
        // id keeps its default (the compiled call's mask 1)
    )
}

/**
 * Casting to Call<Any?> lets one untyped block serve a call of any type. The cast is unchecked
 * because generic types are erased, so the block receives the response value typed only as Any?.
 */
internal fun Call<*>.enqueueHttpCall(httpResponseBlock: (Any?) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (this as Call<Any?>).enqueue(PreviewBinding(httpResponseBlock, 25))
}

/**
 * Delegates to enumutil.enumEntriesOf and casts the result, which throws ClassCastException if
 * that result is not an EnumEntriesList.
 */
internal fun enumEntriesOf(entries: Array<Enum<*>>): EnumEntriesList<*> {
    return enumutil.enumEntriesOf(entries) as EnumEntriesList<*>
}

@Composable
internal fun localizedFormatString(text: Int): String {
    return StringResources.formatStringResource(R.string.onboarding_motivation_expected_loss, arrayOf(text))
}

/**
 * The SIM country is preferred, trimmed and uppercased with Locale.ROOT. Both an exception, such
 * as a failed service lookup or cast, and an empty SIM value fall through to ifEmpty, which uses
 * the default locale's country uppercased with that locale. The result can still be empty.
 */
internal fun getCountryCode(): String {
    return try {
        val tm = MainThreadHelper.getMainContext().getSystemService("phone") as TelephonyManager
        tm.simCountryIso.trim().uppercase(Locale.ROOT)
    } catch (e: Exception) {
        ""
    }.ifEmpty { Locale.getDefault().country.trim().uppercase(Locale.getDefault()) }
}

@Throws(JSONException::class)
internal fun parseEventMapping(mapping: JSONObject): EventBinding {
    // getString and getJSONArray throw JSONException when a required key is missing. method and
    // event_type are uppercased with Locale.ENGLISH so a lowercase name matches its constant, and
    // an unknown name makes valueOf throw IllegalArgumentException.
    val eventName = mapping.getString("event_name")
    val eventMethod = EventBinding.MappingMethod.valueOf(mapping.getString("method").uppercase(Locale.ENGLISH))
    val eventType = EventBinding.ActionType.valueOf(mapping.getString("event_type").uppercase(Locale.ENGLISH))
    val appVersion = mapping.getString("app_version")
    val pathArray = mapping.getJSONArray("path")
    val pathList = mutableListOf<PathNode>()
    for (i in 0 until pathArray.length()) {
        pathList.add(PathNode(pathArray.getJSONObject(i)))
    }
    // Optional keys: path_type falls back to "absolute", a missing parameters array gives an empty
    // list, and activity_name and component_id take optString's default.
    val pathType = mapping.optString("path_type", "absolute")
    val paramArray = mapping.optJSONArray("parameters")
    val paramsList = mutableListOf<ParameterComponent>()
    if (paramArray != null) {
        for (i in 0 until paramArray.length()) {
            paramsList.add(ParameterComponent(paramArray.getJSONObject(i)))
        }
    }
    val activityName = mapping.optString("activity_name")
    val optString = mapping.optString("component_id")
    // The component id is passed before the path type and activity name, following the
    // constructor's parameter order.
    return EventBinding(
        eventName,
        eventMethod,
        eventType,
        appVersion,
        pathList,
        paramsList,
        optString,
        pathType,
        activityName
    )
}

internal fun openAppDetailsSettings(activity: Activity) {
    // This is the last step of every fallback chain here. It opens the system details screen for
    // this app through a package: URI, and a failure is only printed.
    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
    intent.data = Uri.fromParts("package", activity.packageName, null)
    try {
        activity.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

internal fun openManufacturerPermissionSettings(activity: Activity) {
    val targetPackage = activity.packageName

    try {
        // Build.MANUFACTURER is compared exactly and case-sensitively. Each matched branch
        // returns, so the generic intent below runs only for unmatched makers. Branches with their
        // own try fall back to openAppDetailsSettings, while the delegated helpers handle failures
        // themselves, except openVivoPermissionSettings, whose exceptions reach the outer catch.
        when (Build.MANUFACTURER) {
            "Xiaomi" -> {
                try {
                    val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                    intent.putExtra("extra_pkgname", targetPackage)
                    intent.component = ComponentName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.PermissionsEditorActivity"
                    )
                    activity.startActivity(intent)
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                    openAppDetailsSettings(activity)
                    return
                }
            }

            "LG" -> {
                openAccessLockSettings(activity)
                return
            }

            "OPPO" -> {
                try {
                    val intent = Intent()
                    intent.flags = 268435456
                    intent.putExtra("packageName", activity.packageName)
                    intent.component = ComponentName(
                        "com.coloros.securitypermission",
                        "com.coloros.securitypermission.permission.PermissionAppAllPermissionActivity"
                    )
                    activity.startActivity(intent)
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                    openAppDetailsSettings(activity)
                    return
                }
            }

            "Sony" -> {
                try {
                    val intent = Intent()
                    intent.flags = 268435456
                    intent.putExtra("packageName", activity.packageName)
                    intent.component = ComponentName(
                        "com.sonymobile.cta",
                        "com.sonymobile.cta.SomcCTAMainActivity"
                    )
                    activity.startActivity(intent)
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                    openAppDetailsSettings(activity)
                    return
                }
            }

            "vivo" -> {
                openVivoPermissionSettings(activity)
                return
            }

            "Meizu" -> {
                try {
                    val intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
                    intent.addCategory("android.intent.category.DEFAULT")
                    intent.putExtra("packageName", targetPackage)
                    activity.startActivity(intent)
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                    openAppDetailsSettings(activity)
                    return
                }
            }

            "HUAWEI" -> {
                openHuaweiPermissionSettings(activity)
                return
            }
        }

        // Opens the same app-details screen as openAppDetailsSettings but with an added flag. A
        // failure here lands in the outer catch and is only printed.
        val intent = Intent()
        intent.addFlags(268435456)
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.fromParts("package", targetPackage, null)
        activity.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

// Reads the 5-bit field that starts at the given shift.
internal fun extractBits(packed: Int, shift: Int): Int {
    // shr is arithmetic, but the mask keeps five bits, so results range from 0 to 31. For packed
    // 352 (binary 101100000) and shift 5, 352 shr 5 is 11, and masking keeps 11.
    return packed shr shift and 0x1F
}

@Composable
internal fun showItemsWithSeparator(
    items: List<Any>,
    separator: @Composable ColumnScope.() -> Unit
) {
    var index = 0
    val scope: ColumnScope = ColumnScopeInstance
    // Each item is drawn by BulletItems.itemContent in the shared ColumnScopeInstance.
    val itemContent = BulletItems.itemContent

    val iterator = items.iterator()
    while (iterator.hasNext()) {
        val item = iterator.next()
        val nextIndex = index + 1
        // index turns negative only after Int overflow wraps it, and this check turns that into
        // ArithmeticException.
        if (index < 0) {
            throw ArithmeticException("Index overflow has happened.")
        }
        itemContent(scope, item)
        // The separator follows every item except the last: three items give item, separator,
        // item, separator, item. An empty list draws nothing.
        if (index != items.lastIndex) {
            separator(scope)
        }
        index = nextIndex
    }
}

/**
 * Works like showItemsWithSeparator, except the caller's content draws each item and receives its
 * zero-based index.
 */
@Composable
internal fun showIndexedItemsWithSeparator(
    items: List<Any>,
    separator: @Composable ColumnScope.() -> Unit,
    content: @Composable ColumnScope.(Int, Any) -> Unit
) {
    var index = 0
    val scope: ColumnScope = ColumnScopeInstance

    val iterator = items.iterator()
    while (iterator.hasNext()) {
        val item = iterator.next()
        val nextIndex = index + 1
        if (index < 0) {
            throw ArithmeticException("Index overflow has happened.")
        }
        content(scope, index, item)
        if (index != items.lastIndex) {
            separator(scope)
        }
        index = nextIndex
    }
}

internal fun readLogFile(file: File): CrashReport {
    val report = CrashReport()
    val filename = file.name
    report.fileName = filename
    // No prefix is the start of another, so the order of checks does not matter. A name with no
    // known prefix becomes Unknown.
    report.source = when {
        filename.startsWith("crash_log_") -> InstrumentData.Type.CrashReport
        filename.startsWith("shield_log_") -> InstrumentData.Type.CrashShield
        filename.startsWith("thread_check_log_") -> InstrumentData.Type.ThreadCheck
        filename.startsWith("analysis_log_") -> InstrumentData.Type.Analysis
        filename.startsWith("anr_log_") -> InstrumentData.Type.AnrReport
        else -> InstrumentData.Type.Unknown
    }

    // Fields are filled only when a JSON object comes back for the name, otherwise the report
    // carries only its file name and source. Inside the object, a missing timestamp reads as 0 and
    // missing strings as null.
    val json = c_2.A(filename)
    if (json != null) {
        report.timestamp = json.optLong("timestamp", 0L)
        report.appVersion = json.optString("app_version", null)
        report.reason = json.optString("reason", null)
        report.callstack = json.optString("callstack", null)
        report.featureNames = json.optJSONArray("feature_names")
    }
    return report
}

@Throws(FileNotFoundException::class)
internal fun createStagingResourceRequest(
    requestContext: AccessToken,
    imageUri: Uri,
    selector: GraphRequest.Callback
): GraphRequest {
    val uriPath = imageUri.path
    return when {
        "file".equals(imageUri.scheme, ignoreCase = true) && uriPath != null -> {
            val pfd = ParcelFileDescriptor.open(
                File(uriPath),
                ParcelFileDescriptor.MODE_READ_ONLY
            )
            val stagingFile = StagingFile(pfd)
            val params = Bundle(1)
            params.putParcelable("file", stagingFile)
            // Both branches POST a one-entry Bundle holding the staging file under "file" to
            // me/staging_resources, with the caller's callback.
            GraphRequest(
                requestContext,
                "me/staging_resources",
                params,
                HttpMethod.POST,
                selector
            )
        }

        "content".equals(imageUri.scheme, ignoreCase = true) -> {
            // A content Uri is wrapped as it is, without being opened here.
            val stagingFile = StagingFile(imageUri)
            val params = Bundle(1)
            params.putParcelable("file", stagingFile)
            GraphRequest(
                requestContext,
                "me/staging_resources",
                params,
                HttpMethod.POST,
                selector
            )
        }

        else -> {
            throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        }
    }
}

internal fun readTableInfo(
    connection: SQLiteConnection,
    tableName: String
): TableInfo {
    val tableStatement = connection.prepare("PRAGMA table_info(`$tableName`)")
    val tableColumns = tableStatement.use {
        // step() already moves to the first row, hence the do-while below. No rows, as for a table
        // that does not exist, gives an empty column map.
        if (!tableStatement.step()) {
            emptyMap<String, androidx.room.util.TableInfo.Column>()
        } else {
            val nameIndex = CursorUtil.getColumnIndex(tableStatement, "name")
            val typeIndex = CursorUtil.getColumnIndex(tableStatement, "type")
            val notNullIndex = CursorUtil.getColumnIndex(tableStatement, "notnull")
            val pkIndex = CursorUtil.getColumnIndex(tableStatement, "pk")
            val defaultIndex = CursorUtil.getColumnIndex(tableStatement, "dflt_value")

            buildMap {
                do {
                    val name = tableStatement.getText(nameIndex)
                    val type = tableStatement.getText(typeIndex)
                    // notnull becomes a Boolean, and pk is the column's position within the
                    // primary key, 0 for non-key columns.
                    val notNull = tableStatement.getLong(notNullIndex) != 0L
                    val primary = tableStatement.getLong(pkIndex).toInt()
                    val defaultValue = if (tableStatement.isNull(defaultIndex)) null else tableStatement.getText(defaultIndex)

                    put(name, TableInfoColumn(primary, 2, name, type, defaultValue, notNull))
                } while (tableStatement.step())
            }
        }
    }

    val foreignKeyStatement = connection.prepare("PRAGMA foreign_key_list(`$tableName`)")
    val foreignKeys = foreignKeyStatement.use {
        val idIndex = CursorUtil.getColumnIndex(foreignKeyStatement, "id")
        val seqIndex = CursorUtil.getColumnIndex(foreignKeyStatement, "seq")
        val targetIndex = CursorUtil.getColumnIndex(foreignKeyStatement, "table")
        val onDeleteIndex = CursorUtil.getColumnIndex(foreignKeyStatement, "on_delete")
        val onUpdateIndex = CursorUtil.getColumnIndex(foreignKeyStatement, "on_update")
        // The statement is handed to readForeignKeyColumns before the loop, and reset() rewinds it
        // so the loop below reads from the first row again.
        val foreignKeyColumns = AppUtils.readForeignKeyColumns(foreignKeyStatement)
        foreignKeyStatement.reset()

        buildList<androidx.room.util.TableInfo.ForeignKey> {
            while (foreignKeyStatement.step()) {
                // Only the first row of each key (seq 0) starts a new foreign key.
                if (foreignKeyStatement.getLong(seqIndex) != 0L) continue

                val id = foreignKeyStatement.getLong(idIndex).toInt()
                val columnNames = ArrayList<String>()
                val referenceNames = ArrayList<String>()

                // A composite key has one row per column, all sharing its id. For key 0 on columns
                // (a, b), rows seq 0 and seq 1 exist, and only seq 0 builds a ForeignKey, whose
                // column lists [a, b] come from the pre-read list matched by id.
                for (column in foreignKeyColumns.filter { it.id == id }) {
                    columnNames.add(column.column)
                    referenceNames.add(column.referenceColumn)
                }

                add(
                    androidx.room.util.TableInfo.ForeignKey(
                        foreignKeyStatement.getText(targetIndex),
                        foreignKeyStatement.getText(onDeleteIndex),
                        foreignKeyStatement.getText(onUpdateIndex),
                        columnNames,
                        referenceNames
                    )
                )
            }
        }
    }

    val indexStatement = connection.prepare("PRAGMA index_list(`$tableName`)")
    val indexes = indexStatement.use {
        val nameIndex = CursorUtil.getColumnIndex(indexStatement, "name")
        val originIndex = CursorUtil.getColumnIndex(indexStatement, "origin")
        val uniqueIndex = CursorUtil.getColumnIndex(indexStatement, "unique")
        // If any of the three expected columns is missing, indexes becomes null rather than an
        // empty list.
        if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
            null
        } else {
            buildList<androidx.room.util.TableInfo.Index> {
                while (indexStatement.step()) {
                    // Only indexes created with CREATE INDEX are read.
                    if ("c" != indexStatement.getText(originIndex)) continue
                    val name = indexStatement.getText(nameIndex)
                    // Only a unique value of exactly 1 marks the index unique.
                    val unique = indexStatement.getLong(uniqueIndex) == 1L

                    // One unreadable index leaves the whole index list unknown.
                    add(AppUtils.readIndexInfo(connection, name, unique) ?: return@use null)
                }
            }
        }
    }

    return TableInfo(tableName, tableColumns, foreignKeys, indexes)
}

internal fun combineFilters(
    rootGroup: FilterGroup?,
    filterNames: Array<String>?,
    filterMap: Map<String, FilterGroup>
): FilterGroup? {
    // With no root: null names give null, one name gives that map entry (null if absent), and more
    // names give a fresh group with each lookup added as a child, a missing name adding null. An
    // empty array falls through to the final return and yields null.
    if (rootGroup == null) {
        if (filterNames == null) return null
        if (filterNames.size == 1) return filterMap[filterNames[0]]
        if (filterNames.size > 1) {
            val newRoot = FilterGroup()
            for (name in filterNames) {
                newRoot.addChild(filterMap[name])
            }
            return newRoot
        }
    } else if (filterNames != null) {
        if (filterNames.size == 1) {
            rootGroup.addChild(filterMap[filterNames[0]])
        } else if (filterNames.size > 1) {
            for (name in filterNames) {
                rootGroup.addChild(filterMap[name])
            }
        }
    }
    return rootGroup
}
