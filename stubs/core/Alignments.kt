// Library names: Alignment.Companion (androidx.compose.ui) under the name that compiled-form Compose
// code imports from core; each member is the real alignment.
package core

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val boxAlignment: Alignment = Alignment.TopStart
    @JvmField val boxContentAlignment: Alignment = Alignment.Center
    @JvmField val columnAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val rowAlignment: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val titleRowAlignment: Alignment.Vertical = Alignment.CenterVertically
}
