/*
 * Builds the LazyColumn content lambda, which emits one AchievementGroupItem per group in the
 * state's current list; an empty list yields no rows.
 */
package achievements.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import app.achievement.ui.AchievementRecord

fun AchievementListContent(
    achievementsState: State<List<AchievementAllData>>,
    headerSpacing: Dp,
    itemSpacing: Dp,
    onClick: (AchievementRecord) -> Unit
): LazyListScope.() -> Unit = {

    val groups = achievementsState.value

    items(groups.size) { index ->
        AchievementGroupItem(
            groups[index],
            headerSpacing,
            itemSpacing,
            onClick
        )

    }

}
