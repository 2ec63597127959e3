// Library names: Alignment.Companion (androidx.compose.ui) under the name that compiled-form Compose
// code imports from modifier; each member is the real alignment.
package modifier

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val center: Alignment = Alignment.Center
    @JvmField val centerStart: Alignment = Alignment.CenterStart
    @JvmField val topStart: Alignment = Alignment.TopStart
}
