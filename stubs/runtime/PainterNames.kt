// Library names: Compose runtime's RememberObserver under the names painter.DrawablePainter implements (startAndAttach =
// onRemembered, stopAndDetach = onForgotten, dispose = onAbandoned), and mutableStateOf under runtime.
package runtime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver

interface PainterLifecycle : RememberObserver {
    fun startAndAttach()

    fun stopAndDetach()

    fun dispose()

    override fun onRemembered() = startAndAttach()

    override fun onForgotten() = stopAndDetach()

    override fun onAbandoned() = dispose()
}

fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)
