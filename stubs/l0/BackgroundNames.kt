// Stand-ins for Compose foundation's internal BackgroundNode and FocusableNode (androidx.compose.foundation), under the
// short names that app.compose3.LambdaDispatcher kinds 6 and 7 use: l_2 the background node's shape (o0) and its last
// outline (t0), which kind 6 computes for the draw scope's size; the focusable node as a
// CompositionLocalConsumerModifierNode (kind 7 reads its pinnable container), the library's public node interface.
package l0

import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape

class l_2(@JvmField var o0: Shape) {
    @JvmField var t0: Outline? = null
}
