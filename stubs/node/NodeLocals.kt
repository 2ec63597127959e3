// Library names: CompositionLocalConsumerModifierNode.currentValueOf (compose-ui) in its static compiled form, and the
// composition local that compose-ui's AndroidCompositionLocals file gives as `b` (LocalContext), for
// account.login.MultiActionFunction kind 4 (the file facade AndroidCompositionLocals_androidKt can't be named in Kotlin).
package node

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalContext

object NodeLocals {
    @JvmStatic
    fun <T> currentValueOf(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)
}

object AndroidLocals {
    @JvmField
    val b = LocalContext
}
