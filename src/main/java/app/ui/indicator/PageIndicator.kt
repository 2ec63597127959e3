package app.ui.indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Dots for a paged flow with the current one marked (the boost onboarding: page 0 Welcome, 1 Introduction, so two
 * pages unless told otherwise).
 */
@Composable
fun PageIndicator(currentPage: Int, modifier: Modifier = Modifier, pageCount: Int = 2) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        for (page in 0 until pageCount) {
            Box(
                Modifier.size(6.dp).background(
                    if (page == currentPage) Color(0xFFF0003A) else Color(0xFFD8D8D8),
                    CircleShape,
                )
            )
        }
    }
}
