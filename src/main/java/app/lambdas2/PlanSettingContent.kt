/*
 * Draws one of two animated panels for MyPlanSettingFragment as a content slot: id 0 the
 * injured-area selector, any other id the focus-area picker. Each branch collects the view model
 * state it shows, starts a PlanSettingEffect keyed on Unit, registers a back handler over
 * expandedState, emits a clickable backdrop box, then draws the selector with its toggle and
 * dismiss callbacks. Callbacks are cached in composer slots. Those built from caller are rebuilt
 * when composer.changed reports a new caller; the rest are made once. Slots are read by position,
 * so the rememberedValue calls must keep the same order on every composition.
 */
package app.lambdas2

import androidx.compose.foundation.layout.d_2
import app.actions.ActionLambda
import androidx.compose.animation.AnimatedVisibilityScope
import app.back.BackPress
import app.catalog.BodyParts
import app.compose.ComposeEffects
import androidx.compose.runtime.Composer
import app.compose.ComposerConstants
import androidx.compose.runtime.MutableState
import app.functions.ContentSlot
import app.injury.InjuredAreaSelector
import app.layout.Boxes
import app.modifier.ClickModifiers
import app.plan.ui.StateAction
import app.ui.util.UiHelpers
import app.user.UserPrefs
import app.workout.BodyPart
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import life.enerjoy.justfit.feature.myplan.MyPlanSettingFragment

class PlanSettingContent(
    @JvmField val caller: MyPlanSettingFragment,
    @JvmField val expandedState: MutableState<Boolean?>,
    @JvmField val id: Int
) : ContentSlot {
    /**
     * p1 is cast only to check that it is an AnimatedVisibilityScope; p3 is not read.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        p1 as AnimatedVisibilityScope
        val composer = p2 as Composer
        when(id){
            0->{
                // collectAsState ties the selector's current set to caller.viewModel.injuredAreas,
                // so new emissions recompose this slot.
                val injuredAreasState = ComposeEffects.collectAsState(caller.viewModel.injuredAreas, composer)
                val changedEffect = composer.changed(caller)
                var effect = composer.rememberedValue()
                val empty = ComposerConstants.empty
                // The effect is rebuilt when caller changes, so it never holds a stale fragment;
                // the empty marker means the slot was never filled.
                if (changedEffect || effect === empty) {
                    effect = PlanSettingEffect(caller, null, 0)
                    composer.updateRememberedValue(effect)
                }
                // The key Unit never changes, so a recomposition alone always passes the same key.
                ComposeEffects.launchedEffect(composer, Unit, effect as Function2<*, *, *>)
                var limitationsVisibility = composer.rememberedValue()
                // No changed check is made here, because StateAction captures only expandedState,
                // which this instance fixes for its whole life.
                if (limitationsVisibility === empty) {
                    // Cast to the MutableState<Any?> that StateAction takes (kinds 8/9 set it to null).
                    limitationsVisibility = StateAction(expandedState as MutableState<Any?>, 8)
                    composer.updateRememberedValue(limitationsVisibility)
                }
                BackPress.handler(false, limitationsVisibility as Function0<*>, composer, 48, 1)
                val fill = d_2.c
                var onBackdropClick = composer.rememberedValue()
                if (onBackdropClick === empty) {
                    // Kind 24 captures nothing, so one instance serves every composition.
                    onBackdropClick = ActionLambda(24)
                    composer.updateRememberedValue(onBackdropClick)
                }
                // The backdrop takes fill plus its own click handler and is emitted before the
                // selector.
                Boxes.box(ClickModifiers.withClick(3, fill, onBackdropClick as Function0<*>, false), composer, 0)
                val maxDuration = caller.injuredAreaItems
                // The cast throws ClassCastException if the flow emits anything but a Set.
                val currentDuration = injuredAreasState.value as Set<*>
                val changedToggle = composer.changed(caller)
                var onToggleUpdate = composer.rememberedValue()
                if (changedToggle || onToggleUpdate === empty) {
                    // Kind 1 of PlanSettingLambda launches SuspendTaskLambda kind 19 on
                    // viewModelScope with the tapped InjuredArea.
                    onToggleUpdate = PlanSettingLambda(caller, 1)
                    composer.updateRememberedValue(onToggleUpdate)
                }
                val onToggle = onToggleUpdate as Function1<*, *>
                val changedDismiss = composer.changed(caller)
                var onDismiss = composer.rememberedValue()
                if (changedDismiss || onDismiss === empty) {
                    // The dismiss action receives expandedState as well as caller.
                    onDismiss = PlanSettingAction(caller, expandedState, 0)
                    composer.updateRememberedValue(onDismiss)
                }
                InjuredAreaSelector.render(fill, maxDuration, currentDuration, false, onToggle, onDismiss as Function0<*>, composer, 6, 8)
            }
            else->{
                // Mirrors branch 0 with focusAreas, ActionLambda 25 and StateAction 9, but reads
                // the StateAction slot after the backdrop slot.
                val focusAreasState = ComposeEffects.collectAsState(caller.viewModel.focusAreas, composer)
                val changedEffect = composer.changed(caller)
                var effect = composer.rememberedValue()
                val empty = ComposerConstants.empty
                if (changedEffect || effect === empty) {
                    effect = PlanSettingEffect(caller, null, 1)
                    composer.updateRememberedValue(effect)
                }
                ComposeEffects.launchedEffect(composer, Unit, effect as Function2<*, *, *>)
                val fill = d_2.c
                var onBackdropClick = composer.rememberedValue()
                if (onBackdropClick === empty) {
                    onBackdropClick = ActionLambda(25)
                    composer.updateRememberedValue(onBackdropClick)
                }
                Boxes.box(ClickModifiers.withClick(3, fill, onBackdropClick as Function0<*>, false), composer, 0)
                var limitationsVisibility = composer.rememberedValue()
                if (limitationsVisibility === empty) {
                    limitationsVisibility = StateAction(expandedState as MutableState<Any?>, 9)
                    composer.updateRememberedValue(limitationsVisibility)
                }
                BackPress.handler(false, limitationsVisibility as Function0<*>, composer, 48, 1)
                val value = focusAreasState.value as Set<*>
                // If the state holds FullBody, selected becomes every selectable part plus
                // FullBody, with toSet dropping a duplicate FullBody; any set without it passes
                // through unchanged.
                val fullBody = BodyPart.FullBody
                // Full body stands for every selectable body part.
                val selected = if (value.contains(fullBody)) (BodyParts.allSelectableBodyParts() + fullBody).toSet()
                    else focusAreasState.value as Set<*>
                // Read straight from UserPrefs on each composition.
                val gender = UserPrefs.getUserGender()
                val changedSelect = composer.changed(caller)
                var onItemsSelected = composer.rememberedValue()
                if (changedSelect || onItemsSelected === empty) {
                    // Kind 2 launches SuspendTaskLambda kind 18 with the picked BodyPart.
                    onItemsSelected = PlanSettingLambda(caller, 2)
                    composer.updateRememberedValue(onItemsSelected)
                }
                val onSelect = onItemsSelected as Function1<*, *>
                val changedDismiss = composer.changed(caller)
                var onDismiss = composer.rememberedValue()
                if (changedDismiss || onDismiss === empty) {
                    onDismiss = PlanSettingAction(caller, expandedState, 1)
                    composer.updateRememberedValue(onDismiss)
                }
                // The picker gets the expanded selection, not the raw state.
                UiHelpers.focusAreaPicker(fill, selected, gender, true, onSelect, onDismiss as Function0<*>, composer, 3078)
            }
        }
        return Unit
    }
}
