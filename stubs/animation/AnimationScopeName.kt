// Stand-in for animation-core's AnimationScope as compiled code reads it (its internal valueState, velocity() and
// cancelAnimation()): the decay step of account.login.ComposeLambda kind 25; nothing in the app makes one.
package animation

import androidx.compose.runtime.State

interface AnimationScope {
    val valueState: State<Any?>
    fun velocity(): Any?
    fun cancelAnimation()
}
