/*
 * Abstract base for layout nodes with a fixed width and height that both default to zero;
 * subclasses must implement layout, may override createSpec (null by default), and print as their
 * simple class name.
 */
package app.layout

import app.context.LayoutContext
import app.event.EventDispatcher
import androidx.compose.runtime.State
import coil.request.LayoutResult
import androidx.compose.ui.layout.MeasureScope

abstract class BaseLayoutNode(
    val width: Int = 0,
    val height: Int = 0
) {
    final override fun toString(): String =
        this::class.simpleName ?: ""

    abstract fun layout(
        layoutContext: LayoutContext,
        measureScope: MeasureScope,
        composeState: State<Any?>,
        eventDispatcher: EventDispatcher,
        avatarFetchContinuation: AvatarFetchContinuation
    )

    open fun createSpec(layoutContext: LayoutContext?): LayoutResult? = null
}
