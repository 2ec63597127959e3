package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** A picture loaded from [url], the [placeholder] colour while it loads or when it fails (ComposeParcelUtils.ActionRow). */
@Composable
fun NetworkImage(modifier: Modifier, url: String, placeholder: Color) {
    val painter = ColorPainter(placeholder)
    AsyncImage(
        model = url, contentDescription = null, modifier = modifier,
        placeholder = painter, error = painter, fallback = painter, contentScale = ContentScale.Crop
    )
}
