package app.plan

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import app.guide2.ToggleButton

/**
 * The guide plan page's box under its title (app.guide.PlanLayoutLambda kind 1, [kind] 1): the chosen plan
 * ([planState]) and days ([daysState]) as rows, a tap on either shows the settings ([settingsState] set true), and
 * the page's button runs [onAction]. [viewModel] and [extraState] are the page's, held for it.
 */
@Suppress("UNCHECKED_CAST")
fun PlanBoxContent(
    viewModel: ViewModel?,
    onAction: () -> Unit,
    planState: MutableState<*>,
    daysState: MutableState<*>,
    settingsState: MutableState<*>,
    extraState: MutableState<*>,
    kind: Int,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        val showSettings = Modifier.fillMaxWidth().clickable { (settingsState as MutableState<Any?>).value = true }
        Text(planState.value?.toString().orEmpty(), showSettings.padding(vertical = 8.dp), fontSize = 18.sp)
        Text(daysState.value?.toString().orEmpty(), showSettings.padding(vertical = 8.dp), fontSize = 18.sp)
        ToggleButton(modifier = Modifier.fillMaxWidth(), enabled = true, onClick = onAction)
    }
}
