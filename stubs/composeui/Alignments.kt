// Library names: Alignment.Companion (androidx.compose.ui) under the name that compiled-form Compose
// code imports from composeui; each member is the real alignment.
package composeui

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val bottomCenter: Alignment = Alignment.BottomCenter
    @JvmField val center: Alignment = Alignment.Center
    @JvmField val top: Alignment.Vertical = Alignment.Top
    @JvmField val topStart: Alignment = Alignment.TopStart
}
