// Library name: compose-ui's PlatformTextInputModifierNode.establishTextInputSession(block), which never returns, called
// with the caller's continuation (PlanSuspendTask task 4, as TextInputBridge launches its input session).
@file:Suppress("UNCHECKED_CAST")

package app.ui.gesture

import androidx.compose.ui.platform.PlatformTextInputModifierNode
import androidx.compose.ui.platform.PlatformTextInputSessionScope
import androidx.compose.ui.platform.establishTextInputSession
import kotlin.coroutines.Continuation

object GestureLoops {
    @JvmStatic fun detectForever(node: PlatformTextInputModifierNode, block: Function2<*, *, *>, continuation: Continuation<*>): Any? {
        val session: suspend () -> Any? = {
            node.establishTextInputSession(block as suspend PlatformTextInputSessionScope.() -> Nothing)
        }
        return (session as Function1<Continuation<*>, Any?>).invoke(continuation)
    }
}
