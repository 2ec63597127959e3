package sizing

import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

/** A width of the given fraction of the screen's width. */
fun Modifier.screenWidthFraction(fraction: Float): Modifier = composed {
    width((LocalConfiguration.current.screenWidthDp * fraction).dp)
}
