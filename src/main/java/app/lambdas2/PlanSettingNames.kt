package app.lambdas2

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.injury.ChoiceSheet
import app.ui.util.UiHelpers
import app.user.UserPrefs
import app.util11.SharedUtils
import app.workout.BodyPart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import life.enerjoy.justfit.feature.myplan.MyPlanSettingFragment
import profile.InjuredAreaSet

// The plan settings sheets' names as PlanSettingContent (id 0 limitations, any other id focus areas) reads them, over the
// page's own model (the same sheets myplanui.PanelContentLambda draws).

/** The chosen limitations (the injured areas): the view model's selectedLimitations. */
@Suppress("UNCHECKED_CAST")
val MyPlanSettingViewModel.injuredAreas: StateFlow<Any?>
    get() = selectedLimitations as StateFlow<Any?>

/** The chosen focus areas (the muscle groups): the view model's selectedMuscleGroups. */
@Suppress("UNCHECKED_CAST")
val MyPlanSettingViewModel.focusAreas: StateFlow<Any?>
    get() = selectedMuscleGroups as StateFlow<Any?>

/** The stages waiting to be applied (StateEmitter id 0): the view model's pendingStages. */
@Suppress("UNCHECKED_CAST")
val MyPlanSettingViewModel.pendingSelection: StateFlow<Any?>
    get() = pendingStages as StateFlow<Any?>

/** The stages in use (StateEmitter id 1): the view model's currentStages. */
@Suppress("UNCHECKED_CAST")
val MyPlanSettingViewModel.currentSelection: StateFlow<Any?>
    get() = currentStages as StateFlow<Any?>

/** Pushes [value] into an update flow without suspending (StateEmitter): the flow keeps the newest value. */
@Suppress("UNCHECKED_CAST")
fun kotlinx.coroutines.flow.MutableSharedFlow<*>.emitValue(value: Any?): Boolean =
    (this as kotlinx.coroutines.flow.MutableSharedFlow<Any?>).tryEmit(value)

/** The limitations the sheet offers: the page's options. */
val MyPlanSettingFragment.injuredAreaItems: List<InjuredAreaSet>
    get() = physicalLimitationOptions

/** LaunchedEffect in compiled form for a block typed as the Java view of Function2 (PlanSettingContent's import). */
fun runtime.Effects.launchedEffect(composer: Composer, key: Any?, block: kotlin.jvm.functions.Function2<*, *, *>) =
    launchedEffect(composer, key, block as Any as Function2<*, *, *>)

/**
 * The focus-area sheet in compiled form (modifier, the chosen parts, the user's gender, a flag, onSelect, onDismiss,
 * composer, changed): a row per body part, the chosen ones marked; a tap hands the part to onSelect, OK to onDismiss.
 * The gender (a body figure's) and the flag are not drawn.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun UiHelpers.focusAreaPicker(
    modifier: Modifier, selected: Set<*>, gender: Any?, flag: Boolean, onSelect: kotlin.jvm.functions.Function1<*, *>,
    onDismiss: kotlin.jvm.functions.Function0<*>, composer: Composer, changed: Int,
) {
    val select = onSelect as Any as (Any?) -> Any?
    val dismiss = onDismiss as Any as () -> Any?
    composer.callComposable {
        ChoiceSheet(modifier, BodyPart.entries, { SharedUtils.getExercisePartTitle(it as BodyPart, true) }, { it in selected },
            { select(it) }, { dismiss() })
    }
}

/**
 * The sheet's effect when it opens (PlanSettingContent, keyed on Unit): the view model's choices of that sheet (kind 0
 * the limitations, 1 the focus areas) are read again from the stored ones, which the sheet's taps change through
 * PlanSettingLambda (nothing else tells what the effect does).
 */
class PlanSettingEffect(
    private val caller: MyPlanSettingFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = caller.viewModel
        if (kind == 0) {
            viewModel.selectedLimitations.value = UserPrefs.getUserInjuriesAreas().toSet()
        } else {
            viewModel.selectedMuscleGroups.value = UserPrefs.getUserExerciseParts().toSet()
        }
    }
}

/** The sheet's OK (PlanSettingContent, kind 0 limitations, 1 focus areas): the sheet closes (its state back to null). */
class PlanSettingAction(
    private val caller: MyPlanSettingFragment,
    private val expandedState: MutableState<Boolean?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        expandedState.value = null
    }
}
