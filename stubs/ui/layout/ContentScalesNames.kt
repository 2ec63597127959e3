// Library names: Compose's ContentScale scales (androidx.compose.ui.layout) as app.helpers.AppUtils' remote image
// reads them: defaultScale = Fit (the default of Image and of Coil's AsyncImage).
package ui.layout

import androidx.compose.ui.layout.ContentScale

object ContentScales {
    @JvmField
    val defaultScale: ContentScale = ContentScale.Fit
}
