/*
 * Composes a constraint-based card inside a BoxWithConstraints scope. It first settles the card's
 * width, height and scale, then keeps the measurer, constraint scope, effect holder and a
 * MutableState<Unit> across recompositions, and finally passes them with the constructor's
 * callbacks to one layout call. The same remembered instances go both into the measure policy and
 * into the content lambda, so both work on identical objects. Remembered values are read from the
 * composer's slot table by position, so the order of the rememberedValue calls must stay the same
 * on every run.
 */
package app.guide3

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.d_2
import composable.ComposableLambdaFactory
import constraint.AnalyticsEventBuilder
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.util7.MeasureStateHolder
import app.util7.ScrollEffectHolder
import androidx.compose.ui.unit.Density
import app.auth.form.DispatchLambda
import app.auth.form.LazyMeasurePolicy
import app.auth.form.ToggleLambda
import ui.CompositionLocals
import measure.BoxWithConstraintsHelper
import androidx.compose.ui.layout.MeasurePolicy
import coil.request.ComposeRuntime
import androidx.compose.runtime.Composer
import coil.request.ComposerDefaults
import coil.request.EmptyMarker
import androidx.compose.runtime.MutableState
import coil.request.changedInt
import coil.request.endGroup
import coil.request.shouldExecute
import semantics.ModifierClipKt
import sizing.CardMetrics
import slots.ContentSlot
import app.units.BarStyle
import app.units.UnitValue

class ConstrainedBoxContent(
    val state: BarStyle?,
    val isNotificationEnabled: Boolean,
    val triggerNotification: UnitValue,
    val exerciseSetBackground: Function1<Any?, Unit>,
    val onSetLabelChanged: Function1<Any?, Unit>,
    val isSetLabelEnabled: Boolean,
    val setPreviewContainer: () -> Unit
) : ContentSlot {
    /**
     * Runs as the slot's composable body. f8 is the BoxWithConstraints scope, composer is the
     * active Composer and changed is the change-flag int. The result is always Unit.
     */
    override fun invoke(
        f8: Any?,
        composer: Any?,
        changed: Any?
    ): Any {
        val scope = f8 as BoxWithConstraintsScope
        val composer_ = composer as Composer
        var changed_ = changed as Int

        // While the bits for the scope argument are still unset (changed & 6 == 0), the composer
        // is asked whether the scope differs from last time. It then merges in 4 (changed) or 2
        // (same), so the skip test below sees a decided value.
        if (changed_ and 6 == 0) {
            changed_ = changed_ or (if (composer_.changed(scope)) 4 else 2)
        }

        // The layout is built only when shouldExecute allows it. Otherwise the else branch calls
        // skipToGroupEnd and the previous composition is kept as it is.
        if (composer_.shouldExecute(changed_ and 1, changed_ and 0x13 != 18)) {
            var state_ = state
            // A null state is replaced by padding computed from the scope. The two branches open
            // replace groups with different keys, so their slot contents never mix when state
            // switches between null and non-null.
            if (state_ == null) {
                composer_.startReplaceGroup(779832303)
                state_ = CardMetrics.computeCardPadding(scope)
            } else {
                composer_.startReplaceGroup(779831683)
            }
            composer_.endGroup(false)

            // width, height and scale come from whichever BarStyle was settled above. They reach
            // the content lambda unchanged.
            val width = state_.width
            val height = state_.height
            val scale = state_.scale
            val modifier = d_2.c

            AnalyticsEventBuilder.startGroups(-1003410150, 212064437, composer_, false)

            val density = composer_.consume(CompositionLocals.localDensity) as Density
            // On first composition the slot holds the empty sentinel, so a measurer is built from
            // the current density. Later runs reuse the stored instance.
            val state_3 = composer_.rememberedValue()
            val empty = ComposerDefaults.empty
            val measurer = (
                if (state_3 === empty) AnalyticsEventBuilder.rememberMeasurer(density, composer_) else state_3
                ) as MeasureStateHolder

            val state_4 = composer_.rememberedValue()
            val constraintScope = (
                if (state_4 === empty) AnalyticsEventBuilder.rememberConstraintScope(composer_) else state_4
                ) as ConstraintLayoutScope

            // effectHolder starts as false and is created once. It is handed to both the measure
            // policy and the toggle lambda.
            var state_5 = composer_.rememberedValue()
            if (state_5 === empty) {
                state_5 = ComposeRuntime.mutableStateOf(false)
                composer_.updateRememberedValue(state_5)
            }
            val effectHolder = state_5 as MutableState<Boolean>

            val state_6 = composer_.rememberedValue()
            val next = (
                if (state_6 === empty) {
                    AnalyticsEventBuilder.rememberEffectHolder(constraintScope, composer_)
                } else {
                    state_6
                }
                ) as ScrollEffectHolder

            // sharedFlow is a MutableState<Unit> made with EmptyMarker.neverEqual as its second
            // argument. It goes into the measure policy and into the content lambda.
            val state_7 = composer_.rememberedValue()
            val sharedFlow = (
                if (state_7 === empty) {
                    AnalyticsEventBuilder.rememberState(Unit, EmptyMarker.neverEqual, composer_)
                } else {
                    state_7
                }
                ) as MutableState<Unit>

            // The measure policy is rebuilt whenever the measurer instance changes or
            // changedInt(257) reports a change, so it never holds an earlier measurer.
            val changed2 = composer_.changedInstance(measurer) or composer_.changedInt(257)
            var state_8 = composer_.rememberedValue()
            if (changed2 || state_8 === empty) {
                state_8 = LazyMeasurePolicy(sharedFlow, measurer, next, effectHolder, 19)
                composer_.updateRememberedValue(state_8)
            }
            val measurePolicy = state_8 as MeasurePolicy

            // ToggleLambda is built only on first composition. Its inputs, effectHolder and next,
            // are themselves read from remembered slots.
            var state_9 = composer_.rememberedValue()
            if (state_9 === empty) {
                state_9 = ToggleLambda(effectHolder, next, 19)
                composer_.updateRememberedValue(state_9)
            }
            val toggleLambda = state_9 as () -> Unit

            // DispatchLambda is tied to the measurer the same way the measure policy is. It feeds
            // the semantics modifier below.
            val changed3 = composer_.changedInstance(measurer)
            var state_11 = composer_.rememberedValue()
            if (changed3 || state_11 === empty) {
                state_11 = DispatchLambda(measurer, 19)
                composer_.updateRememberedValue(state_11)
            }

            // The content lambda receives the constraint scope, the shared state, the toggle and
            // every constructor field except state. state has already been resolved into width,
            // height and scale.
            BoxWithConstraintsHelper.layout(
                ModifierClipKt.withSemantics(modifier, state_11 as Function1<Any?, Unit>),
                ComposableLambdaFactory.composableLambda(
                    1200550679,
                    WorkoutCardLayout(
                        sharedFlow,
                        constraintScope,
                        toggleLambda,
                        width,
                        height,
                        isNotificationEnabled,
                        triggerNotification,
                        exerciseSetBackground,
                        scale,
                        onSetLabelChanged,
                        isSetLabelEnabled,
                        setPreviewContainer
                    ),
                    composer_
                ),
                measurePolicy,
                composer_,
                48
            )
            composer_.endGroup(false)
        } else {
            composer_.skipToGroupEnd()
        }

        return Unit
    }
}
