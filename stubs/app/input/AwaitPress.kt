// Stand-in: the press that starts a tap in Compose foundation's gesture code (its first unconsumed down), over the
// stand-in app.pointer.AwaitPointerEventScope, under the name app.flow.FlowCollectorCoroutine variant 0 imports.
package app.input

import androidx.compose.ui.input.pointer.PointerInputChange
import app.gestures.awaitFirstDown
import app.pointer.AwaitPointerEventScope

suspend fun AwaitPointerEventScope.awaitPress(): PointerInputChange = awaitFirstDown()
