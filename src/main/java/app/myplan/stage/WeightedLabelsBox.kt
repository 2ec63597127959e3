/*
 * Composable body that lays out a day-based progress bar inside a BoxWithConstraints. It converts
 * the dp sizes to pixels, draws the track and then the fill through remembered drawer lambdas, and
 * places SegmentedRowContent over the same area. When showFooter is set, it also adds a row of day
 * labels below. All three layers get a modifier chain built the same way from horizontalPadding
 * and canvasHeight. Each drawer is rebuilt only when one of the values it captures changes. Footer
 * labels are separated by spacers weighted by the gap between consecutive weights.
 */
package app.myplan.stage

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import layout.LayoutWeightElement
import app.checks.Preconditions
import graphics.ColorUtils
import app.lambdas.ComposableLambdaFactory
import app.layout.Arrangements
import layout.ModifierHelpers
import app.layout.RowPolicies
import app.material.TextComponent
import app.range.MathUtils
import app.registry.ComposeNodeKey
import coil.request.ComposeRuntime
import coil.request.ComposerDefaults
import app.style.AppTextStyles
import app.ui.AlignmentSpec
import app.ui.ModifierCompanion
import app.ui.ModifierMaterializer
import app.ui2.StringResources
import app.ui.graphics.dpToPx
import coil.request.changedFloat
import coil.request.changedInt
import coil.request.changedLong
import coil.request.changedObject
import coil.request.currentCompositionLocalMap
import coil.request.endReplaceGroup
import coil.request.shouldExecute
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class WeightedLabelsBox(
    val density: Density,
    val tickSize: Float,
    val canvasHeight: Float,
    val weights: List<Int>,
    val steps: Int,
    val trackColor: Long,
    val progress: Float,
    val fillColor: Long,
    val showFooter: Boolean,
    val barHeight: Float,
    val activeIndex: Int,
    val labelCount: Int,
    val selectedIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        scope as BoxWithConstraintsScope
        val composer = composerArg as Composer
        val int1 = changedArg as Int
        // When shouldExecute, fed from the changed bits, returns false, the whole group is skipped
        // and Unit is returned without drawing; for example, int1 of 16 makes the second argument
        // false.
        if (!composer.shouldExecute(int1 and 1, (int1 and 0x11) != 16)) {
            composer.skipToGroupEnd()
            return Unit
        }

        val barHeightPx = density.dpToPx(barHeight)
        val tickSizePx = density.dpToPx(tickSize)
        // Example at density 2 with barHeight 8 and tickSize 14: barHeightPx is 16, tickSizePx and
        // maxPx are 28, so trackTop is 6 and tickTop is 0.
        val maxPx = density.dpToPx((MathUtils.maxOf(Dp(tickSize), Dp(barHeight)) as Dp).value)
        // Center the bar and the ticks vertically within the taller of the two
        val trackTop = (maxPx - barHeightPx) / 2
        val tickTop = (maxPx - tickSizePx) / 2
        // Half the tick size, passed as the first argument of each layer's modifier chain.
        val horizontalPadding = tickSize / 2
        val emptyModifier = ModifierCompanion.INSTANCE

        val qtrianglePosition = androidx.compose.foundation.layout.d_2.d(
            androidx.compose.foundation.layout.d_2.c(
                androidx.compose.foundation.layout.a_2.k(horizontalPadding, 0f, 2, emptyModifier),
                1f,
            ),
            canvasHeight,
        )
        // The non-short-circuit or runs every changed call on each composition, which keeps the
        // composer's comparisons in step; any true result rebuilds the drawer.
        val trackChanged = composer.changedFloat(trackTop) or composer.changedFloat(barHeightPx) or
            composer.changedObject(weights) or composer.changedInt(steps) or
            composer.changedFloat(tickSizePx) or composer.changedFloat(tickTop) or
            composer.changedLong(trackColor)
        var lambda = composer.rememberedValue()
        // ComposerDefaults.empty marks a slot with nothing remembered yet, so the first
        // composition always creates the drawer.
        if (trackChanged || lambda === ComposerDefaults.empty) {
            lambda = ProgressBarDrawer(trackTop, barHeightPx, weights, steps, tickSizePx, tickTop, trackColor)
            composer.updateRememberedValue(lambda)
        }
        com.bumptech.glide.d_2.d(qtrianglePosition, lambda as Function1<*, *>, composer, 0)

        val qorange = androidx.compose.foundation.layout.d_2.d(
            androidx.compose.foundation.layout.d_2.c(
                androidx.compose.foundation.layout.a_2.k(horizontalPadding, 0f, 2, emptyModifier),
                1f,
            ),
            canvasHeight,
        )
        // Checks the same inputs as the track, plus progress and fillColor, which only the fill
        // drawer captures.
        val fillChanged = composer.changedFloat(trackTop) or composer.changedFloat(progress) or
            composer.changedFloat(barHeightPx) or composer.changedObject(weights) or
            composer.changedInt(steps) or composer.changedFloat(tickSizePx) or
            composer.changedFloat(tickTop) or composer.changedLong(fillColor)
        var lambdaOrange = composer.rememberedValue()
        if (fillChanged || lambdaOrange === ComposerDefaults.empty) {
            lambdaOrange = ProgressBarFillDrawer(
                trackTop, progress, barHeightPx, weights,
                steps, tickSizePx, tickTop, fillColor,
            )
            composer.updateRememberedValue(lambdaOrange)
        }
        com.bumptech.glide.d_2.d(qorange, lambdaOrange as Function1<*, *>, composer, 0)

        val qtriangleContainer = androidx.compose.foundation.layout.d_2.d(
            androidx.compose.foundation.layout.d_2.c(
                androidx.compose.foundation.layout.a_2.k(horizontalPadding, 0f, 2, emptyModifier),
                1f,
            ),
            canvasHeight,
        )
        // The segmented content gets the same pixel tick geometry as the drawers, plus the index
        // and count values, wrapped in a composable lambda with a fixed key.
        ModifierHelpers.box(
            qtriangleContainer,
            null,
            ComposableLambdaFactory.create(
                -87180162,
                SegmentedRowContent(
                    weights, steps, tickSizePx, tickTop, activeIndex,
                    labelCount, selectedIndex, density,
                ),
                composer,
            ),
            composer,
            3072,
            6,
        )

        if (showFooter) {
            // Each branch of showFooter opens a replace group with its own key, so toggling the
            // flag swaps the footer content instead of reusing it.
            composer.startReplaceGroup(364496079)
            val qfooter = androidx.compose.foundation.layout.d_2.c(
                androidx.compose.foundation.layout.a_2.m(emptyModifier, 0f, canvasHeight + 12, 0f, 0f, 13),
                1f,
            )
            val rowPolicy = RowPolicies.measurePolicy(
                Arrangements.horizontal, AlignmentSpec.vertical, composer, 48,
            )
            val key = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap()
            val modifier = ModifierMaterializer.materialize(composer, qfooter)

            val factory = ComposeNodeKey.nodeFactory
            // Emits the row's layout node: a new node is created while inserting and the existing
            // one is reused otherwise, then its measure policy, composition locals, key hash and
            // modifier are set.
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(factory)
            else composer.useNode()
            ComposeRuntime.set(composer, rowPolicy, ComposeNodeKey.setMeasurePolicy)
            ComposeRuntime.set(composer, localMap, ComposeNodeKey.setLocalMap)
            val keyWriter = ComposeNodeKey.setKeyHash
            // The key hash is written only on insertion or when the remembered value differs from
            // the current key.
            if (composer.inserting || composer.rememberedValue() != key) {
                com.appsflyer.internal.i_2.o(key, composer, key, keyWriter)
            }
            ComposeRuntime.set(composer, modifier, ComposeNodeKey.setModifier)
            composer.startReplaceGroup(-912408068)

            // Holds the previous weight and is reassigned at the end of every iteration, including
            // the first.
            var prevWeight = 1
            weights.forEachIndexed { i, w ->
                if (i > 0) {
                    composer.startReplaceGroup(-1209409814)
                    // Gap between two labels is proportional to the day difference
                    val effectiveWeight = (w - prevWeight).toFloat()
                    // Weights must strictly increase, since an equal or smaller weight gives a gap
                    // of zero or less and throws. Example: weights 1, 4, 8 give spacer weights 3
                    // and 4.
                    if (!(effectiveWeight > 0f)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // The spacer's weight is capped at Float.MAX_VALUE and passed with true as the
                    // element's second argument.
                    ModifierHelpers.spacer(
                        composer,
                        LayoutWeightElement(
                            if (effectiveWeight > Float.MAX_VALUE) Float.MAX_VALUE
                            else effectiveWeight,
                            true,
                        ),
                    )
                } else {
                    composer.startReplaceGroup(-1216200829)
                }
                composer.endReplaceGroup(false)

                // Weight 1 shows a fixed string resource; any other weight formats a second
                // resource with the weight as its argument.
                val label = when (w) {
                    1 -> {
                        composer.startReplaceGroup(-1209188288)
                        val s = StringResources.get(2131952882, 6, composer)
                        composer.endReplaceGroup(false)
                        s
                    }
                    else -> {
                        composer.startReplaceGroup(-1209083911)
                        val s = StringResources.format(2131953063, arrayOf<Any>(w), composer)
                        composer.endReplaceGroup(false)
                        s
                    }
                }

                val textStyle = AppTextStyles.label
                val fontSize = com.bumptech.glide.c_2.q(11)
                // Each label is drawn in colour rgb(103, 101, 123) with the shared label text
                // style.
                TextComponent.text(
                    label, null, ColorUtils.rgb(103, 101, 123), fontSize, null, 0L, null, null,
                    0L, 0, false, 0, 0, textStyle, composer, 384, 1572864, 65522,
                )
                prevWeight = w
            }
            com.appsflyer.internal.i_2.r(composer, false, true, false)
        } else {
            // Without a footer, an empty group with its own key keeps the group structure
            // consistent across recompositions.
            composer.startReplaceGroup(358026906)
            composer.endReplaceGroup(false)
        }
        return Unit
    }
}
