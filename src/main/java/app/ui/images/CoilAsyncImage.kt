package app.ui.images

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.rememberAsyncImagePainter

/** The painter of a remote image (the badge's icon URL), loaded by Coil. */
@Composable
fun CoilAsyncImage(url: String): Painter = rememberAsyncImagePainter(url)
