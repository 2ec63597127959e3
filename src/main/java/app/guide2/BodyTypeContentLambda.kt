/*
 * Runs one of three composable bodies, chosen by mode. Modes 0 and 1 pass the stored listener, two
 * ranges, a mutable state and topOffset to one of two RangeSlider functions. The mode 2 path comes
 * from the first constructor. It emits a full-width column holding Header, Selector and Footer,
 * separated by scaled spacers, and the top spacer shrinks by topOffset. Each field holds a
 * different type depending on the constructor used, so invoke casts the fields back for each mode.
 */
package app.guide2

import coil.request.currentLocalMap
import coil.request.end
import coil.request.shouldExecute
import androidx.compose.foundation.layout.d_2
import androidx.compose.animation.core.Animatable
import app.activities2.FeedbackViewModel
import layout.BoxAligner
import layout.BoxMeasurePolicy
import layout.LayoutComposables
import material.GraphicsComposables
import node.NodeSetters
import app.range.ClosedFloatRange
import ranges.Ranges
import app.workout.review.SelectorComponentsKt
import runtime.ComposeHelpers
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import ui.ModifierCompanion
import ui.ModifierMaterializer
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

class BodyTypeContentLambda : (Composer, Int) -> Unit {
    /**
     * Selects the branch in invoke. The first constructor fixes it at 2 and the second copies the
     * caller's value: 0 and 1 pick a RangeSlider call, and any other value picks the column.
     */
    val mode: Int
    val topOffset: Float
    /**
     * Typed Any? so it can hold the Animatable of mode 2 or the ClosedFloatRange of the other
     * modes. A cast in invoke that does not match the constructor used throws ClassCastException.
     */
    val bodyTypeState: Any?
    val scrollState: Any?
    val onBodyTypeChange: Function1<*, *>
    /**
     * Holds the Function1 that is handed to Footer in mode 2, and the MutableState that is handed
     * to RangeSlider in modes 0 and 1.
     */
    val lazyListState: Any?

    constructor(
        topOffset: Float,
        bodyTypeState: Animatable<Float, AnimationVector1D>,
        scrollState: FeedbackViewModel,
        onBodyTypeChange: Function1<*, *>,
        lazyListState: Function1<*, *>
    ) {
        mode = 2
        this.topOffset = topOffset
        this.bodyTypeState = bodyTypeState
        this.scrollState = scrollState
        this.onBodyTypeChange = onBodyTypeChange
        this.lazyListState = lazyListState
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            // Modes 0 and 1 pass the same arguments in the same order and differ only in which
            // RangeSlider receives them.
            0 -> DispatcherSelector.RangeSlider(onBodyTypeChange, bodyTypeState as ClosedFloatRange, scrollState as ClosedFloatRange, lazyListState as MutableState<*>, topOffset, composer, ComposeHelpers.updateChangedFlags(3073))
            1 -> GraphicsComposables.RangeSlider(onBodyTypeChange, bodyTypeState as ClosedFloatRange, scrollState as ClosedFloatRange, lazyListState as MutableState<*>, topOffset, composer, ComposeHelpers.updateChangedFlags(3073))
            else -> {
                val animatedValue = bodyTypeState as Animatable<Float, AnimationVector1D>
                val feedbackViewModel = scrollState as FeedbackViewModel
                val onAnimation = lazyListState as Function1<*, *>
                // When shouldExecute returns false, skipToGroupEnd in the else branch keeps the
                // previously composed content instead of emitting the column again.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifierCompanion = ModifierCompanion.INSTANCE
                    val fillWidth = d_2.c(modifierCompanion, 1.0f)
                    val centerHorizontally = Alignment.CenterHorizontally
                    val columnPolicy = BoxAligner.columnMeasurePolicy(BoxMeasurePolicy.Top, centerHorizontally, composer, 48)
                    val hashCode = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, fillWidth)
                    val factory = NodeSetters.Constructor
                    // Emits the column node. On first composition a node is created from the
                    // factory, and on recomposition the existing one is reused. The setters then
                    // push the measure policy, composition locals, key hash and modifier onto it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.set(composer, columnPolicy, NodeSetters.SetMeasurePolicy)
                    ComposeHelpers.set(composer, localMap, NodeSetters.SetCompositionLocalMap)
                    val setKeyHash = NodeSetters.SetCompositeKeyHash
                    // The key hash is written only when inserting or when it differs from the
                    // remembered value, so an unchanged hash costs no write.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        com.appsflyer.internal.i_2.o(hashCode, composer, hashCode, setKeyHash)
                    }
                    ComposeHelpers.set(composer, materialized, NodeSetters.SetModifier)
                    // Top space shrinks by the offset but never goes below zero
                    val topSpace = SelectorComponentsKt.scaledDp(85.0f, composer) - topOffset
                    // Example: if scaledDp(85) yields 85 and topOffset is 100, topSpace is -15 and
                    // the spacer gets 0. With a topOffset of 30 the spacer gets 55.
                    LayoutComposables.Spacer(
                        composer,
                        d_2.d(modifierCompanion, (Ranges.coerceAtLeast(Dp(topSpace), Dp(0f)) as Dp).value)
                    )
                    // Header and Selector receive the same Animatable from the first constructor,
                    // so both read one animated value.
                    SelectorComponentsKt.Header(animatedValue, composer, 8)
                    LayoutComposables.Spacer(composer, d_2.d(modifierCompanion, SelectorComponentsKt.scaledDp(47.0f, composer)))
                    SelectorComponentsKt.Selector(feedbackViewModel, animatedValue, onBodyTypeChange, composer, 64)
                    LayoutComposables.Spacer(composer, d_2.d(modifierCompanion, SelectorComponentsKt.scaledDp(48.0f, composer)))
                    SelectorComponentsKt.Footer(feedbackViewModel, onAnimation, composer, 0)
                    // Closes the node opened by startReusableNode. It must come after Footer so
                    // that every spacer and child lands inside the column.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Used for the RangeSlider modes: mode comes from the caller, and each other argument fills
     * the field of the same name.
     */
    constructor(
        onBodyTypeChange: Function1<*, *>,
        bodyTypeState: ClosedFloatRange,
        scrollState: ClosedFloatRange,
        lazyListState: MutableState<*>,
        topOffset: Float,
        flags: Int,
        mode: Int
    ) {
        this.mode = mode
        this.onBodyTypeChange = onBodyTypeChange
        this.bodyTypeState = bodyTypeState
        this.scrollState = scrollState
        this.lazyListState = lazyListState
        this.topOffset = topOffset
    }
}
