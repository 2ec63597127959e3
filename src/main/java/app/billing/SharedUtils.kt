package app.billing

import M0.callComposable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import life.enerjoy.justfit.R
import util.noRippleClickable
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.coroutine.state.TrustpilotPromptConfig
import app.util7.getMarginRect
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject
import java.io.Reader
import kotlin.math.roundToInt

/** Helpers shared by the billing screens and the rest of the app: units, insets, JSON, permissions. */
object SharedUtils {
    private val gson = Gson()

    /**
     * A page's top bar in compiled form (the restart lambda app.guide3.ToggleActionLambda re-runs it with): the back arrow at
     * the start ([onBack]), as the sign-in pages' LoginTopBar draws it, and [title] in the middle.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun TopBar(modifier: Modifier, title: String, onBack: Function0<*>, composer: Composer, changed: Int) =
        composer.callComposable {
            Box(modifier.fillMaxWidth().height(56.dp)) {
                Image(
                    painterResource(R.drawable.ic_back),
                    null,
                    Modifier.align(Alignment.CenterStart).padding(start = 16.dp).noRippleClickable { onBack() },
                )
                Text(title, Modifier.align(Alignment.Center), color = Color.Black, fontSize = 18.sp)
            }
        }

    /**
     * The unit value page's number picker in compiled form (app.guide3.SliderItemContent): app.guide3.UnitValuePicker
     * over [minValue]..[maxValue] starting at [value]; [onValueChange] gets the picked value with [unitSystem]. [step]
     * and [precision] are not drawn.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun sliderRow(
        modifier: Modifier, enabled: Boolean, value: Int, unitSystem: units.UnitSystem, onValueChange: Function1<*, *>,
        minValue: Int, maxValue: Int, step: Int, precision: Int, composer: Composer, changed: Int,
    ) = composer.callComposable {
        app.guide3.UnitValuePicker(
            modifier, enabled, value, unitSystem, onValueChange as (app.units.UnitValue) -> Unit, minValue, maxValue,
        )
    }

    /**
     * The unit value page's progress bar in compiled form, flags and composer before the modifier (app.guide3
     * SliderItemContent; its restart app.guide3.PositionLambda): [progress] (0..1) filled, 8dp x [scale] high.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ProgressIndicator(progress: Float, scale: Float, changed: Int, composer: Composer, modifier: Modifier) =
        composer.callComposable {
            androidx.compose.material3.LinearProgressIndicator(
                progress = { progress },
                modifier = modifier.height((8 * scale).dp),
                color = Color.Black,
                trackColor = Color(0xFFEBEBEB),
            )
        }

    /** ProgressIndicator under the name app.guide3.SliderItemContent calls it by. */
    @JvmStatic
    fun progressIndicator(progress: Float, scale: Float, changed: Int, composer: Composer, modifier: Modifier) =
        ProgressIndicator(progress, scale, changed, composer, modifier)

    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dpToPx(dp: Int): Float = dpToPx(dp.toFloat())

    @JvmStatic
    fun dpToPxInt(dp: Int): Int = dpToPx(dp.toFloat()).roundToInt()

    /** [view]'s layout margins as a Rect (app.util7's getMarginRect; the offer pages' close buttons). */
    @JvmStatic
    fun getMarginRect(view: View): android.graphics.Rect = view.getMarginRect()

    /** Calls [listener] with each window insets dispatch; the insets are passed on unconsumed. */
    @JvmStatic
    fun setInsetsListener(view: View, listener: (WindowInsetsCompat) -> Any?) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            listener(insets)
            insets
        }
    }

    @JvmStatic
    fun setInsetsListener(view: View, listener: (View, WindowInsetsCompat) -> Any?) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            listener(v, insets)
            insets
        }
    }

    /**
     * Hands [apply] the view's own padding plus the system bars' insets, each time the insets
     * change; the padding from before the first dispatch is the base.
     */
    @JvmStatic
    fun applyInsetPadding(view: View, apply: (View, Int, Int, Int, Int) -> Unit) {
        val left = view.paddingLeft
        val top = view.paddingTop
        val right = view.paddingRight
        val bottom = view.paddingBottom
        setInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            apply(v, left + bars.left, top + bars.top, right + bars.right, bottom + bars.bottom)
        }
    }

    @JvmStatic
    fun hasPermission(context: Context?, permission: String): Boolean =
        context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Nested objects become maps and arrays lists; JSON null becomes null. */
    @JvmStatic
    fun jsonObjectToMap(json: JSONObject): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        for (key in json.keys()) {
            map[key] = unwrap(json.opt(key))
        }
        return map
    }

    @JvmStatic
    fun jsonArrayToList(array: JSONArray): List<Any?> = (0 until array.length()).map { unwrap(array.opt(it)) }

    private fun unwrap(value: Any?): Any? = when (value) {
        is JSONObject -> jsonObjectToMap(value)
        is JSONArray -> jsonArrayToList(value)
        JSONObject.NULL -> null
        else -> value
    }

    /** Reads the map into [type] through its JSON form; null when the map doesn't fit the type. */
    @JvmStatic
    fun <T> fromMap(map: Map<String, Any?>, type: Class<T>): T? = try {
        gson.fromJson(gson.toJson(map), type)
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun readToString(reader: Reader): String = reader.readText()

    /** The trustpilot prompt config JSON; null when it is no JSON object of that shape. */
    @JvmStatic
    fun parseConfig(json: String): TrustpilotPromptConfig? = try {
        val obj = JSONObject(json)
        val excluded = obj.optJSONArray("excludedPathIds")
        TrustpilotPromptConfig(
            obj.getBoolean("enabled"),
            if (excluded == null) emptyList<Any?>() else jsonArrayToList(excluded),
            obj.getDouble("matureUserMinCompletedTrainingCount"),
            obj.getDouble("minTrainingProgressPercent"),
            obj.getDouble("minDaysSinceAppStoreReviewPrompt"),
        )
    } catch (e: Exception) {
        null
    }

    /** The system back press runs [action] while [enabled]. */
    @JvmStatic
    @Composable
    fun composeBackHandler(enabled: Boolean = true, action: () -> Unit) {
        BackHandler(enabled, action)
    }

    /**
     * [composeBackHandler] in its compiled form, as compiled Kotlin callers call it with their
     * composer; Java callers reach the composable above under its JVM signature.
     */
    @JvmStatic
    @JvmName("composeBackHandlerCompiled")
    fun composeBackHandler(enabled: Boolean, action: Function0<*>, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = {
            BackHandler(if (defaults and 1 != 0) true else enabled) { action.invoke() }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed and 14)
    }
}
