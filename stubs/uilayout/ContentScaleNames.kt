// Library name: Compose's ContentScale constants under the name LazyItemContent reads its cover background's scale
// from (imageScale = Crop: the background fills the square cover box).
package uilayout

import androidx.compose.ui.layout.ContentScale

object ColorFilter2 {
    @JvmField val imageScale: ContentScale = ContentScale.Crop
}
