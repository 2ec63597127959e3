package app.training

import M0.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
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
) = composer.callComposable {
    val title = if (option.ordinal <= 4) stringResource(2131951962 + option.ordinal) else option.name
    Text(title, modifier.fillMaxWidth().clickable { onTimeSelected() }.padding(vertical = 16.dp, horizontal = 20.dp))
}
