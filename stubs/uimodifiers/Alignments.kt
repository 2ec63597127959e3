// Library names: Alignment.Companion (androidx.compose.ui) under the name that compiled-form Compose
// code imports from uimodifiers; each member is the real alignment.
package uimodifiers

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val CENTER: Alignment = Alignment.Center
    @JvmField val TOP_START: Alignment = Alignment.TopStart
}
