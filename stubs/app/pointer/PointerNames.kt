// Library names: Compose ui's pointer pass and pointer id under the names app.flow.FlowCollectorCoroutine imports
// (PointerEventType.Main / Initial are the passes of the same names).
// Stand-in: AwaitPointerEventScope for Compose's restricted scope of the same name, which the handlers' source form
// takes as a plain parameter (the real scope's restricted suspension allows its calls only inside its own block): the
// next pointer event of a pass, as the real scope's awaitPointerEvent gives it.
package app.pointer

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass

typealias PointerEventType = PointerEventPass

interface AwaitPointerEventScope {
    suspend fun awaitPointerEvent(pass: PointerEventPass = PointerEventPass.Main): PointerEvent
}
