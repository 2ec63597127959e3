package achievement.ui

import achievement.Achievement
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The get page's share sheet: the badge's share card (ShareScreen) with its name, the got text and its picture;
 * showing it logs the share page view, a share button tracks the share, back closes the sheet.
 */
@Composable
fun BadgeShareSheet(achievement: Achievement, gotText: String, isFromPopup: Boolean, onDismiss: () -> Unit) {
    ShareScreen(
        titleText = achievement.displayText,
        dateText = gotText,
        backgroundColor = Color.Black,
        imageRes = achievement.imageRes,
        onBackPressed = onDismiss,
        onShareClick = AchievementShareAction(isFromPopup, achievement),
        onShareSuccess = {},
        onShown = AchievementShareAction(achievement, isFromPopup),
    )
}
