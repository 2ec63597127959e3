/*
 * Lays out two clickable icon images in one row, drawing both painter resources with the same
 * colour tint; the caller supplies the icons, their clicks and the tint.
 */
package share

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** The share card's two action buttons (the achievement share screen): two tinted icons side by side, each with its click. */
@Composable
fun ShareActionButtons(
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
    firstIconRes: Int,
    secondIconRes: Int,
    tint: Color,
) {
    // The 24 dp gap falls only between the two icons, and both are centred vertically within the
    // row.
    Row(horizontalArrangement = Arrangement.spacedBy(24.dp), verticalAlignment = Alignment.CenterVertically) {
        // With a null contentDescription, accessibility services read no label for this icon; the
        // 48 dp size is also the area that takes the click.
        Image(
            painter = painterResource(firstIconRes),
            contentDescription = null,
            modifier = Modifier.size(48.dp).clickable(onClick = onFirstClick),
            colorFilter = ColorFilter.tint(tint),
        )
        // Same size and tint as the first icon; only the resource and the click differ.
        Image(
            painter = painterResource(secondIconRes),
            contentDescription = null,
            modifier = Modifier.size(48.dp).clickable(onClick = onSecondClick),
            colorFilter = ColorFilter.tint(tint),
        )
    }
}
