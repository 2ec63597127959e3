// Library name: Coil's rememberAsyncImagePainter (coil.compose) under the name app.imaging.rememberRemotePainter:
// a painter that loads the image at the given address (nothing drawn while it loads or when there is none).
package app.imaging

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.rememberAsyncImagePainter

@Composable
fun rememberRemotePainter(url: String?): Painter = rememberAsyncImagePainter(url)
