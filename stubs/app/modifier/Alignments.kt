// Library names: Alignment.Companion (androidx.compose.ui) under the name that compiled-form Compose
// code imports from app.modifier; each member is the real alignment.
package app.modifier

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val bottomCenter: Alignment = Alignment.BottomCenter
    @JvmField val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val top: Alignment.Vertical = Alignment.Top
    @JvmField val topCenter: Alignment = Alignment.TopCenter
    @JvmField val topStart: Alignment = Alignment.TopStart
}
