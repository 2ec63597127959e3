// Library names: Alignment.Companion (androidx.compose.ui) under the name that compiled-form Compose
// code imports from uicore; each member is the real alignment.
package uicore

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val BottomCenter: Alignment = Alignment.BottomCenter
    @JvmField val CenterHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val CenterVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val Start: Alignment.Horizontal = Alignment.Start
    @JvmField val Top: Alignment.Vertical = Alignment.Top
}
