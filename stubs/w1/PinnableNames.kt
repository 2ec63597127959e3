// Library name: compose-ui's LocalPinnableContainer (androidx.compose.ui.layout) under w1.Z_2.a, which a focusable node's
// pinnable-container read (app.compose3.LambdaDispatcher kind 7) passes to currentValueOf.
package w1

import androidx.compose.ui.layout.LocalPinnableContainer

object Z_2 {
    @JvmField
    val a = LocalPinnableContainer
}
