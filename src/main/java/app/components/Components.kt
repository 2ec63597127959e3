package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.analytics.ScreenShownEffect
import app.style.AppTextStyles
import app.style.ColorPalette

/** The page-shown effect of the plan calendar's screens (app.exercise.CalendarScreen): onShown runs once on first composition. */
@Composable
fun ScreenEffect(onShown: () -> Unit) = ScreenShownEffect(null, onShown)

/** A white rounded card with a title over its content (the plan calendar's profile, calendar and program sections). */
@Composable
fun SectionCard(
    modifier: Modifier = Modifier,
    title: String,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .padding(horizontal = 20.dp, vertical = 10.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(Color.White)
            .padding(16.dp),
    ) {
        Text(text = title, color = ColorPalette.text, style = AppTextStyles.title)
        content()
    }
}

/**
 * The page's main button (the plan calendar's continue): the brand colour when [isPrimary], white otherwise, grey and
 * not clickable while not [enabled].
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    isPrimary: Boolean = true,
    enabled: Boolean = true,
) {
    val background = when {
        !enabled -> Color(0xFFEBEBEB)
        isPrimary -> ColorPalette.primary
        else -> Color.White
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp)
            .clip(RoundedCornerShape(30.dp))
            .background(background)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = if (isPrimary && enabled) Color.White else ColorPalette.text,
            style = AppTextStyles.button,
        )
    }
}
