package app.training

import M0.callComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.preference.TrainingPreference
import app.user.TrainingEachTimeType

/**
 * One choice of the training time in compiled form (app.guide.ComposeLambda kind 16): the option's
 * title, by the same string per ordinal as the plan's TrainingEachTimeSection rows (the constant's
 * name where that list has none); a tap calls [onTimeSelected].
 */
@Suppress("UNUSED_PARAMETER")
fun trainingTimeOption(
    modifier: Modifier,
    option: TrainingEachTimeType,
    onTimeSelected: () -> Unit,
    composer: Composer,
    changed: Int,
) = composer.callComposable { TrainingTimeRow(modifier, option, false, onTimeSelected) }

/**
 * The training-time list in compiled form (app.guide.ComposeLambda kind 17, whose constructor takes
 * TrainingEachTimeSection's arguments): a row for each of [options], the one equal to [preference]
 * marked; a tap hands that option to [onTimeSelected].
 */
@Suppress("UNUSED_PARAMETER")
fun trainingTimeOptions(
    onTimeSelected: (Any?) -> Unit,
    options: List<*>,
    preference: TrainingPreference,
    composer: Composer,
    changed: Int,
) = composer.callComposable {
    Column(Modifier.fillMaxWidth()) {
        options.forEach { option ->
            option as TrainingEachTimeType
            TrainingTimeRow(Modifier, option, option == preference) { onTimeSelected(option) }
        }
    }
}

@Composable
private fun TrainingTimeRow(modifier: Modifier, option: TrainingEachTimeType, selected: Boolean, onClick: () -> Unit) {
    val title = if (option.ordinal <= 4) stringResource(2131951962 + option.ordinal) else option.name
    Text(
        title,
        modifier.fillMaxWidth().background(if (selected) Color(0xFFE5E6EB) else Color.Transparent)
            .clickable { onClick() }.padding(vertical = 16.dp, horizontal = 20.dp),
    )
}
