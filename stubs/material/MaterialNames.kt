// Library names: Compose material (M2) names in WorkoutComposables' compiled-form slider and progress code:
// Colors, MaterialTheme (LocalColors,
// contentColorFor(packed, composer)), ContentColors.LocalContentColor, SliderColors(ten packed colours) = a SliderColors
// of those colours, Sliders.Slider and ProgressIndicators.Circular in compiled form, handed on to the real composables.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package material

import M0.callComposable
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Slider
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

private fun Color.packed(): Long = value.toLong()
private fun color(packed: Long) = Color(packed.toULong())

object MaterialTheme {
    @JvmField val LocalColors = androidx.compose.material.LocalColors

    @JvmStatic fun contentColorFor(background: Long, composer: Composer): Long =
        composer.callComposable { contentColorFor(color(background)) }.packed()
}

object ContentColors {
    @JvmField val LocalContentColor = androidx.compose.material.LocalContentColor
}

fun SliderColors(
    thumb: Long, disabledThumb: Long, activeTrack: Long, inactiveTrack: Long, disabledActiveTrack: Long,
    disabledInactiveTrack: Long, activeTick: Long, inactiveTick: Long, disabledActiveTick: Long, disabledInactiveTick: Long,
): androidx.compose.material.SliderColors = object : androidx.compose.material.SliderColors {
    @Composable
    override fun thumbColor(enabled: Boolean): State<Color> = rememberUpdatedState(color(if (enabled) thumb else disabledThumb))

    @Composable
    override fun trackColor(enabled: Boolean, active: Boolean): State<Color> = rememberUpdatedState(
        color(if (enabled) (if (active) activeTrack else inactiveTrack) else (if (active) disabledActiveTrack else disabledInactiveTrack))
    )

    @Composable
    override fun tickColor(enabled: Boolean, active: Boolean): State<Color> = rememberUpdatedState(
        color(if (enabled) (if (active) activeTick else inactiveTick) else (if (active) disabledActiveTick else disabledInactiveTick))
    )
}

object Sliders {
    /** Slider(value, onValueChange, modifier, enabled, valueRange (null: 0..1), onValueChangeFinished, colors). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Slider(
        value: Float, onValueChange: (Float) -> Unit, modifier: Modifier, enabled: Boolean, valueRange: ClosedFloatingPointRange<Float>?,
        onValueChangeFinished: (() -> Unit)?, colors: androidx.compose.material.SliderColors, composer: Composer, changed: Int,
    ) {
        composer.callComposable {
            Slider(value, onValueChange, modifier, enabled, valueRange ?: 0f..1f, 0, onValueChangeFinished, null, colors)
        }
    }
}

object ProgressIndicators {
    /** CircularProgressIndicator(modifier, color, strokeWidth, backgroundColor, strokeCap); default bits 2, 3, 4 leave them. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Circular(
        modifier: Modifier, color: Long, strokeWidth: Float, backgroundColor: Long, strokeCap: Int, composer: Composer,
        changed: Int, default: Int,
    ) {
        // Default bits 0 and 1 are not read in this stub, so the modifier and colour passed in are
        // always used. Material's CircularProgressIndicator instead falls back to Modifier and
        // MaterialTheme.colors.primary when those defaults are taken.
        composer.callComposable {
            CircularProgressIndicator(
                modifier, color(color),
                if (default and 4 != 0) ProgressIndicatorDefaults.StrokeWidth else strokeWidth.dp,
                if (default and 8 != 0) Color.Transparent else color(backgroundColor),
                if (default and 16 != 0) StrokeCap.Square else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[strokeCap],
            )
        }
    }

    /** Circular under the name ComposeSlotBlock calls. */
    @JvmStatic
    fun circular(
        modifier: Modifier, color: Long, strokeWidth: Float, backgroundColor: Long, strokeCap: Int, composer: Composer,
        changed: Int, default: Int,
    ) = Circular(modifier, color, strokeWidth, backgroundColor, strokeCap, composer, changed, default)
}
