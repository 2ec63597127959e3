// Library names: Compose's ContentScale values under the names ScreenContentLambda reads from scaling.ContentScales.
package scaling

import androidx.compose.ui.layout.ContentScale

object ContentScales {
    @JvmField val fillWidth: ContentScale = ContentScale.FillWidth
    @JvmField val fillHeight: ContentScale = ContentScale.FillHeight
    @JvmField val crop: ContentScale = ContentScale.Crop
}
