// Library names: Alignment.Companion (androidx.compose.ui) under the name that compiled-form Compose
// code imports from ui.modifier; each member is the real alignment.
package ui.modifier

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val topStart: Alignment = Alignment.TopStart
}
