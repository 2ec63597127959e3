package app.boost.recipe

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The recipe widgets (ComposeWidgetsKt.kt's composables) in compiled form, under the names that their compiled
 * callers use (ComposeSlotBlock, LazyItemRenderer and the recipe lambdas): each runs the widget with the given
 * composer.
 */
object ComposeWidgetsKt {
    /** The caller's changed flags describe the widget's parameters, not this wrapper: the wrapper always runs. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    private fun run(composer: Composer, changed: Int, content: @Composable () -> Unit) =
        (content as (Composer, Int) -> Unit).invoke(composer, 0)

    /** showSectionHeader: the icon and the title of a recipe section. */
    @JvmStatic
    fun contactRow(iconRes: Int, titleRes: Int, changed: Int, composer: Composer, modifier: Modifier) =
        run(composer, changed) { showSectionHeader(iconRes, titleRes, modifier) }

    /** showIngredientAmount: an ingredient with its amount and unit. */
    @JvmStatic
    fun TextBlock(name: String, amount: Float, unit: String, modifier: Modifier, composer: Composer, changed: Int) =
        run(composer, changed) { showIngredientAmount(name, amount, unit, modifier) }

    /** showStepItem: a cooking step (its index, title, subtitle, whether it is the current one). */
    @JvmStatic
    fun LabelBlock(index: Int, title: String, subtitle: String, active: Boolean, modifier: Modifier, onClick: (Int) -> Unit, composer: Composer, changed: Int) =
        run(composer, changed) { showStepItem(index, title, subtitle, active, modifier, onClick) }

    /** showProgressIndicator: a nutrient's grams and its share in a ring, the ring's colours and the label (MetricsLambda). */
    @JvmStatic
    fun MetricsBlock(amount: Int, percent: Int, progressColor: Long, trackColor: Long, labelRes: Int, modifier: Modifier, composer: Composer, changed: Int) =
        run(composer, changed) { showProgressIndicator(amount, percent, Color(progressColor.toULong()), Color(trackColor.toULong()), labelRes, modifier) }

    /** showProgressBar: the ring's progress, its stroke width in dp, its track and progress colours (GradientLambda). */
    @JvmStatic
    fun GradientBlock(progress: Float, modifier: Modifier, strokeWidth: Float, trackColor: Long, progressColor: Long, composer: Composer, changed: Int) =
        run(composer, changed) { showProgressBar(progress, modifier, strokeWidth.dp, Color(trackColor.toULong()), Color(progressColor.toULong())) }
}
