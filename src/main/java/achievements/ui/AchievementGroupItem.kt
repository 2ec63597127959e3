/*
 * Renders one achievement group as a start-aligned title above a centered ActionChip row of its
 * records. The group's isScrollable flag and a spacer of headerSpacing width are passed to
 * ActionChip. Each record is drawn by AchievementItem, using itemSpacing as its size.
 */
package achievements.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.achievement.ui.AchievementRecord
import app.ui.chips.ActionChip
import app.style.AppTextStyles

/**
 * onClick is only passed down to each item; this composable handles no taps itself.
 */
@Composable
fun AchievementGroupItem(
    item: AchievementAllData,
    headerSpacing: Dp,
    itemSpacing: Dp,
    onClick: (AchievementRecord) -> Unit
) {

    // fillMaxWidth gives the column the full row width, so the title can sit at the start edge
    // while the chip row centers.
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {

        // Category Header

        Text(
            text = item.title,
            style = AppTextStyles.primary.copy(color = Color.Black, fontSize = 17.sp),
            modifier = Modifier.align(Alignment.Start).padding(start = 20.dp)
        )

        // Chip Row

        ActionChip(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            achievements = item.list,
            isScrollable = item.isScrollable,
            { Spacer(Modifier.width(headerSpacing)) },
        ) { achievement ->
            AchievementItem(achievement, onClick, itemSpacing)
        }
    }
}
