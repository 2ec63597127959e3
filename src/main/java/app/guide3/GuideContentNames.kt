package app.guide3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.style.AppTextStyles
import app.ui.util.UiHelpers
import profile.BodyType

// GuideContentLambda's body type card (kind 1): its level labels and the level shown over the slider.

/**
 * A body type level's band, by the score bands app.background.LevelMapper sorts a score into (Level0 under 16,
 * Level1 16-20 ... Level5 41 and above).
 */
@Suppress("UnusedReceiverParameter")
fun UiHelpers.levelText(level: BodyType): String = when (level) {
    BodyType.Level0 -> "<16"
    BodyType.Level1 -> "16-20"
    BodyType.Level2 -> "21-25"
    BodyType.Level3 -> "26-30"
    BodyType.Level4 -> "31-40"
    BodyType.Level5 -> ">40"
}

/**
 * The level the body type slider stands on ([level]'s value, a BodyType), written above the slider at the slider's
 * position ([slider], 0..1) across the row's width.
 */
class BodyTypeLevelContent(val slider: MutableState<Float>, val level: State<Any?>, val kind: Int) {
    @Composable
    fun invoke(scope: BoxWithConstraintsScope) {
        val current = level.value as BodyType? ?: return
        Box(Modifier.offset(x = scope.maxWidth * slider.value.coerceIn(0f, 1f))) {
            Text(UiHelpers.levelText(current), color = Color.Black, style = AppTextStyles.label.copy(fontSize = 12.sp))
        }
    }
}
