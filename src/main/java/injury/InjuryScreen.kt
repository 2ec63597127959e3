package injury

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import app.user.UserPrefs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import life.enerjoy.justfit.R
import profile.InjuredAreaSet

/** The injured-area answer (app.json.AppUtils.InjuredAreaScreen): the guide's InjuredAreaSet. */
typealias InjuredArea = InjuredAreaSet

/**
 * The injured-area screen's state: the areas offered (in the guide's order) and those chosen, stored
 * under UserPrefs "userInjuriesAreas" as the guide's answer task stores them.
 */
class InjuryViewModel : ViewModel() {
    val injuredAreas: StateFlow<List<InjuredArea>> = MutableStateFlow(
        listOf(
            InjuredAreaSet.None,
            InjuredAreaSet.Knee,
            InjuredAreaSet.LowerBack,
            InjuredAreaSet.Ankle,
            InjuredAreaSet.Wrist,
            InjuredAreaSet.Hip,
            InjuredAreaSet.Shoulder,
        ),
    ).asStateFlow()

    private val selectedSource = MutableStateFlow<Set<InjuredArea>>(UserPrefs.getUserInjuriesAreas().toSet())
    val selectedInjuredAreas: StateFlow<Set<InjuredArea>> = selectedSource.asStateFlow()

    /** Adds the area to the chosen ones, or takes it out when it is chosen, and stores the result. */
    fun toggleInjuredArea(area: InjuredArea) {
        val selected = selectedSource.value
        val next = if (area in selected) selected - area else selected + area
        UserPrefs.setUserInjuriesAreas(next.toList())
        selectedSource.value = next
    }
}

/** One area row: its name, on a dark fill while chosen and a light one otherwise; a tap reports it. */
@Composable
fun InjuredAreaItem(area: InjuredArea, selected: Boolean, onClick: () -> Unit) {
    Box(
        Modifier
            .padding(horizontal = 20.dp, vertical = 6.dp)
            .fillMaxWidth()
            .background(if (selected) Color(0xFF2F3A4A) else Color(0xFFEFF1F4), RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(16.dp),
    ) {
        Text(area.value, color = if (selected) Color.White else Color(0xFF1C1C1E))
    }
}

/** The screen's bottom button. */
@Composable
fun ContinueButton(onClick: () -> Unit) {
    Button(onClick = onClick, modifier = Modifier.padding(20.dp).fillMaxWidth()) {
        Text(stringResource(R.string.continue_text))
    }
}
