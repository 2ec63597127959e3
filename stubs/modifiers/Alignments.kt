// Library names: Alignment.Companion (androidx.compose.ui) under the name that compiled-form Compose
// code imports from modifiers; each member is the real alignment.
package modifiers

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val BOTTOM_CENTER: Alignment = Alignment.BottomCenter
    @JvmField val CENTER_HORIZONTALLY: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val TOP_END: Alignment = Alignment.TopEnd
    @JvmField val TOP_START: Alignment = Alignment.TopStart
}
