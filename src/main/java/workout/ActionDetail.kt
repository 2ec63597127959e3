package workout

import actioninfo.ActionInfoItem
import actioninfo.ActionTitle
import actioninfo.PlaceholderLine
import actioninfo.SectionHeader
import actioninfo.SectionLine
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util8.AppHelpers
import app.workout.sync.WorkoutRepository
import repositories.Repositories
import workout.remote.ActionData

/**
 * An action's details as the action-info sheet shows them: the sections of the action's remote data
 * (find_detail) in the sheet's order, and its videos (the response holds none).
 */
class ActionDetail(val data: ActionData, val videos: List<ActionVideo> = emptyList()) {
    /**
     * The sheet's rows: the title, then each section's header and lines; a section whose title a video
     * also has gets that video's text ([sectionTexts], title to text) as a last line.
     */
    fun toInfoItems(name: String, parrotKey: String, sectionTexts: Map<String, String>): List<ActionInfoItem> {
        val items = ArrayList<ActionInfoItem>()
        items.add(ActionTitle(name, parrotKey))
        val sections = listOf(
            2131951623 to data.actionSteps,
            2131951620 to data.breathRhythm,
            2131951622 to data.commonMistakes,
            2131951621 to data.actionFeeling,
        )
        for ((titleId, lines) in sections) {
            val title = AppHelpers.getApplication().getString(titleId)
            items.add(SectionHeader(title))
            lines.forEach { items.add(SectionLine(it)) }
            sectionTexts[title]?.let { items.add(SectionLine(it)) }
        }
        return items
    }
}

/** One row of the action-info sheet. */
@Composable
fun ActionInfoItemRow(item: ActionInfoItem) {
    val rowModifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)
    when (item) {
        is ActionTitle -> Text(
            item.name, rowModifier.padding(top = 20.dp, bottom = 8.dp),
            color = Color.Black, fontSize = 20.sp, fontWeight = FontWeight.Bold,
        )
        is SectionHeader -> Text(
            item.title, rowModifier.padding(top = 16.dp, bottom = 6.dp),
            color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.SemiBold,
        )
        is SectionLine -> Text(item.text, rowModifier.padding(vertical = 2.dp), color = Color(0xFF555555), fontSize = 14.sp)
        is PlaceholderLine -> Box(rowModifier.padding(top = 4.dp, bottom = if (item.spaced) 12.dp else 4.dp)) {
            Box(
                Modifier.fillMaxWidth(item.widthPercent / 100f).height(12.dp)
                    .background(Color(0xFFEAEBEF), RoundedCornerShape(6.dp))
            )
        }
    }
}

/** The action's details (the workout repository's cached or fetched find_detail), or null when none come. */
suspend fun WorkoutViewModel.loadActionDetail(actionId: String): ActionDetail? =
    (Repositories.templateRepository.value as WorkoutRepository).getWorkout(actionId)?.actionData?.let { ActionDetail(it) }
