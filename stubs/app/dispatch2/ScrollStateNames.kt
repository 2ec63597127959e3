// Library member as app.dispatch2.LambdaDispatcher kind 26 (ScrollState's saver) reads it (same package): the scroll
// state's value holder a, whose f() is the current value.
package app.dispatch2

import androidx.compose.foundation.ScrollState

internal class ScrollValue(private val state: ScrollState) {
    fun f(): Int = state.value
}

internal val ScrollState.a: ScrollValue get() = ScrollValue(this)
