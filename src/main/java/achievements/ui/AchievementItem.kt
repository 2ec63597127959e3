/*
 * Draws one achievement as an icon, its name and its date text, stacked and centered. The icon
 * comes from one of two local drawable ids chosen by unlock state. When the chosen id is 0, the
 * icon is loaded remotely from doneIconUrl instead. Tapping the icon reports the record through
 * onClick.
 */
package achievements.ui

import achievement.AchievementManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.achievement.ui.AchievementRecord
import app.style.AppTextStyles
import app.ui.helpers.clickableItem
import app.ui.images.CoilAsyncImage

/**
 * padding sets both the square icon size and the maximum width of both text lines, so long names
 * wrap within the icon's width.
 */
@Composable
fun AchievementItem(
    achievement: AchievementRecord,
    onClick: (AchievementRecord) -> Unit,
    padding: Dp
) {

    Column(
        modifier = Modifier.padding(top = 10.dp, bottom = 30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // name is the achievement definition, not a string; the unlock time, drawable ids, icon
        // URL and display name all come from it.
        val name = achievement.achievement

        val date = achievement.dateText

        // A positive unlock time selects gridX, otherwise gridY; either may be 0, which sends
        // the item to the remote icon.
        val resId = if (AchievementManager.getUnlockTime(name) > 0L) {
            name.gridX
        } else {
            name.gridY
        }

        // Falls back to the remote icon when no local drawable is set
        val imageResource = if (resId != 0) {
            painterResource(resId)
        } else {
            // The remote path uses doneIconUrl whether or not the achievement is unlocked.
            CoilAsyncImage(name.doneIconUrl)
        }

        Image(
            painter = imageResource,
            contentDescription = null,
            modifier = Modifier.size(padding).clickableItem(onClick = { onClick(achievement) })
        )

        val nameText = name.displayName()

        Text(
            text = nameText,
            style = AppTextStyles.primary.copy(color = Color.Black, fontSize = 11.sp),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 6.dp).widthIn(max = padding)
        )

        // The date is capped to the icon width like the name, so it wraps rather than widening the
        // column.
        Text(
            text = date,
            style = AppTextStyles.secondary.copy(color = Color.Black.copy(alpha = 0.4f), fontSize = 11.sp),
            modifier = Modifier.padding(top = 3.dp).widthIn(max = padding)
        )

    }

}
