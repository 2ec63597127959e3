/*
 * Lays out achievement badges in one of two ways: a single sideways-scrolling lazy row, or a
 * column of fixed rows of three. Each badge is drawn by the caller's item slot, with the spacer
 * slot between neighbours.
 */
package app.ui.chips

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.achievement.ui.AchievementRecord

/**
 * An achievements group's badges (AchievementGroupItem): a scrollable group is one row that scrolls sideways, any
 * other group rows of three; spacer stands between neighbours.
 */
@Composable
fun ActionChip(
    modifier: Modifier,
    achievements: List<AchievementRecord>,
    isScrollable: Boolean,
    spacer: @Composable () -> Unit,
    item: @Composable (AchievementRecord) -> Unit
) {
    if (isScrollable) {
        LazyRow(modifier) {
            // Each badge is its own lazy item and carries the spacer before it. The index comes
            // from the whole list, so every badge but the first gets one.
            achievements.forEachIndexed { index, achievement ->
                item {
                    Row {
                        if (index > 0) spacer()
                        item(achievement)
                    }
                }
            }
        }
    } else {
        Column(modifier) {
            // chunked(3) turns 7 badges into rows of 3, 3 and 1; the short row is not padded. An
            // empty list draws no rows.
            for (row in achievements.chunked(3)) {
                Row {
                    // The index restarts in each row, so no row starts with a spacer.
                    row.forEachIndexed { index, achievement ->
                        if (index > 0) spacer()
                        item(achievement)
                    }
                }
            }
        }
    }
}
