/*
 * invoke runs Panel in the composer it is handed. Panel reads the fragment's view model each time
 * it composes, picks an option list and a selection flow by kind, and passes them to OptionSheet
 * with a label and a tap action. Each tap first runs PlanSettingLambda, then writes a toggled copy
 * of the set back to the flow, which recomposes the rows. openPanel is shared with the fragment:
 * writing null to it is how the panel closes.
 */
package myplanui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lambdas2.PlanSettingLambda
import app.util11.SharedUtils
import app.util9.AppUtils
import app.workout.BodyPart
import life.enerjoy.justfit.feature.myplan.MyPlanSettingFragment
import profile.InjuredAreaSet

/**
 * The plan settings' choice panels (MyPlanSettingFragment shows one while its open-panel state holds it; AnimatedVisibility
 * content: scope, composer, changed). [kind] 0 is the physical limitations (the fragment's options), any other the muscle
 * groups (the body parts). A tap on a row toggles it: PlanSettingLambda (1 for an area, 2 for a part) saves it, the view
 * model's set follows and the page's save turns on. A tap beside the sheet closes the panel.
 */
class PanelContentLambda(
    private val fragment: MyPlanSettingFragment,
    private val openPanel: MutableState<SettingPanel?>,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // A composable lambda compiles to a function of a composer and a changed flags word, so
        // the cast lets it run in the given composer; the flags are passed as 0.
        val content: @Composable () -> Unit = { Panel() }
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
        return Unit
    }

    @Composable
    private fun Panel() {
        val viewModel = fragment.viewModel
        if (kind == 0) {
            // collectAsState ties this composition to the flow, so the set written below recolors
            // the rows on the next composition.
            val selected = viewModel.selectedLimitations.collectAsState().value as Set<*>
            // The lambda passes each option to limitationLabel, so the fragment's options are read
            // as InjuredAreaSet values.
            OptionSheet(fragment.physicalLimitationOptions, { limitationLabel(it) }, { it in selected }) { area ->
                PlanSettingLambda(fragment, 1).invoke(area)
                // selected is the set read at this composition; toggled builds a new set instead
                // of changing it, so the flow holds a value that differs by equals from the old
                // one.
                viewModel.selectedLimitations.value = toggled(selected, area)
                // This is set on every tap, even when a second tap undoes the first.
                viewModel.isSaveEnabled.value = true
            }
        } else {
            val selected = viewModel.selectedMuscleGroups.collectAsState().value as Set<*>
            // The rows follow BodyPart.entries, every part in declaration order.
            OptionSheet(BodyPart.entries, { SharedUtils.getExercisePartTitle(it, true) }, { it in selected }) { part ->
                PlanSettingLambda(fragment, 2).invoke(part)
                viewModel.selectedMuscleGroups.value = toggled(selected, part)
                viewModel.isSaveEnabled.value = true
            }
        }
    }

    @Composable
    private fun <T> OptionSheet(options: List<T>, label: (T) -> String, isSelected: (T) -> Boolean, onClick: (T) -> Unit) {
        // The half-transparent black backdrop fills the screen, and a tap on it closes the panel.
        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)).clickable { openPanel.value = null }) {
            Column(
                Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .clickable(enabled = false) {}
                    .navigationBarsPadding().padding(vertical = 12.dp)
            ) {
                // Each option gets one row, in list order; a selected row takes the first color
                // and any other row the second.
                for (option in options) {
                    Text(
                        text = label(option),
                        modifier = Modifier.fillMaxWidth().clickable { onClick(option) }.padding(horizontal = 24.dp, vertical = 14.dp),
                        color = if (isSelected(option)) Color(0xFFF0003A) else Color(0xFF2F323A),
                        fontSize = 16.sp,
                    )
                }
            }
        }
    }

    /**
     * Membership is by equals: with {a, b}, toggling b gives {a}, and toggling c gives {a, b, c}.
     */
    private fun toggled(selected: Set<*>, item: Any?): Set<Any?> = if (item in selected) selected - item else selected + item

    /** The area's label, as the plan settings' summary names it (PlanSettingsCoroutine kind 2). */
    private fun limitationLabel(area: InjuredAreaSet): String = AppUtils.getLocalizedString(
        when (area.ordinal) {
            // The area's ordinal picks the string: ordinals 0 to 5 each have their own id, and any
            // other ordinal takes the last one.
            0 -> 2131951939
            1 -> 2131951934
            2 -> 2131951935
            3 -> 2131951937
            4 -> 2131951938
            5 -> 2131951941
            else -> 2131951942
        }
    )
}
