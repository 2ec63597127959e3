package app.compose.lambda

import M0.callComposable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feature.workout.WorkoutSettingsViewModel
import app.guide.ui2.GuideUiUtils
import sheets.PlanSheetData

/**
 * PlanSheetContent's box content (the first commit built it as `LambdaDispatcher2(focusArea, viewModel,
 * showLatestSheet, onClick, 1)`, but that class is a Function0 whose kind 1 is the sign-up submit, so the call names
 * this class instead): the plan's focus parts, with the chosen training time when [showLatestSheet], over the
 * page's button, which runs [onClick].
 */
class PlanSheetLambda(
    @JvmField val sheet: PlanSheetData,
    @JvmField val viewModel: WorkoutSettingsViewModel,
    @JvmField val showLatestSheet: Boolean,
    @JvmField val onClick: () -> Unit,
    @JvmField val kind: Int,
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        composer.callComposable {
            Column(Modifier.fillMaxWidth().padding(20.dp), verticalArrangement = Arrangement.spacedBy(13.dp)) {
                Text(sheet.focusAreas.joinToString(", ") { GuideUiUtils.getFocusAreaTitle(it) }, color = Color.Black, fontSize = 16.sp)
                if (showLatestSheet) {
                    val time = viewModel.selectedTime.collectAsState().value
                    Text(time.value, color = Color.Black, fontSize = 16.sp)
                }
                ActionButton(0, currentComposer, Modifier, onClick, true)
            }
        }
    }
}
