// Library names: ContentScale's scales (androidx.compose.ui.layout) under the name measure.ContentScales.
package measure

import androidx.compose.ui.layout.ContentScale

object ContentScales {
    @JvmField val Fit: ContentScale = ContentScale.Fit
    @JvmField val fit: ContentScale = ContentScale.Fit
    @JvmField val Crop: ContentScale = ContentScale.Crop
    /** The template popup's image scale (TemplateCardContent; its box already has the image's aspect ratio). */
    @JvmField val IMAGE_SCALE: ContentScale = ContentScale.Crop
}
