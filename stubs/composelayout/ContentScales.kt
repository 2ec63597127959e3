// Library name: Compose's ContentScale (crop = ContentScale.Crop) under the name app.boost.recipe.LazyItemContent2 imports.
package composelayout

import androidx.compose.ui.layout.ContentScale

object ContentScales {
    @JvmField val crop: ContentScale = ContentScale.Crop
}
